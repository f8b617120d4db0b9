/*
 * Shows the products of one order, each row with name, quantity, unit price formatted with
 * currency and optional add-ons text. The product list is fixed at construction and read directly
 * on each bind and count. setAmountWidth stores a width and redraws all rows only when the value
 * changes.
 */
package com.fenralor.user.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralor.user.R;
import com.fenralor.user.pojo.orderDetails.ProductListItem;
import com.fenralor.user.utill.CommonUtill;

import java.util.List;

public class AdapterOrderDetailsList extends RecyclerView.Adapter<AdapterOrderDetailsList.MyViewHolder> {
    private static final String TAG = "AdapterOrderDetailsList";
    private Activity activity;
    private List<ProductListItem> listProduct;
    private int amountWidth = 0;

    public AdapterOrderDetailsList(Activity activity, List<ProductListItem> listProduct) {
        this.activity = activity;
        this.listProduct = listProduct;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_custom_order_details_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ProductListItem productBean = listProduct.get(position);
        holder.tvCustomOrderDetailProductName.setText(productBean.getProductName());
        // Quantity gets an x prefix, so a quantity of 2 reads "x2".
        holder.tvCustomOrderDetailProductQty.setText("x" + productBean.getProductQuantity());
        // The price shown is for one unit, not the line total; the same formatted text is also
        // written to the log.
        holder.tvCustomOrderDetailProductPrice.setText(CommonUtill.getAmountWithCurrency(productBean.getProductPriceForOne()));
        Log.d(TAG, "onBindViewHolder: " + CommonUtill.getAmountWithCurrency(productBean.getProductPriceForOne()));

        String addOns = listProduct.get(position).getAddOns();
        // Visibility is set in both branches because rows are recycled: a row that showed add-ons
        // must be hidden again when reused for a product whose add-ons are null or empty.
        if (!TextUtils.isEmpty(addOns)) {
            holder.tvProductAddOns.setVisibility(View.VISIBLE);
            holder.tvProductAddOns.setText(addOns);
        } else {
            holder.tvProductAddOns.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listProduct.size();
    }

    public void setAmountWidth(int width) {
        // An unchanged width is skipped so every row is not rebound needlessly; since the field
        // starts at 0, an initial call with 0 does nothing.
        if (width != amountWidth) {
            this.amountWidth = width;
            notifyDataSetChanged();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ds_tv_customOrderDetail_ProductName)
        TextView tvCustomOrderDetailProductName;
        @BindView(R.id.tv_product_adOns)
        TextView tvProductAddOns;
        @BindView(R.id.ds_tv_customOrderDetail_ProductQty)
        TextView tvCustomOrderDetailProductQty;
        @BindView(R.id.ds_tv_customOrderDetail_ProductPrice)
        TextView tvCustomOrderDetailProductPrice;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
