/*
 * Shows products in a RecyclerView list, one row each with name, currency-formatted total amount,
 * a quantity padded to two digits and, only in the food-delivery category, a veg or non-veg icon.
 * The category is read once when the adapter is built. Plus and minus taps are not handled here:
 * each holder reports the row position, the direction and itself to a ProductCalcListener, which
 * the caller must set with setOnProductCalcListener before any tap, since the click lambdas call
 * it directly.
 */
package com.fenralor.user.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.storeDetails.ProductListItem;
import com.fenralor.user.utill.CommonUtill;

import java.util.List;

public class AdapterProductList extends RecyclerView.Adapter<AdapterProductList.MyViewHolder> {

    /**
     * Public so the caller can read or change items by the positions the listener reports.
     */
    public List<ProductListItem> listProductItems;
    private Activity activity;
    private ProductCalcListener productCalcListener;
    /**
     * Fixed at construction; a category change later does not affect an existing adapter.
     */
    private boolean isFromFoodDeliveryService;

    public AdapterProductList(Activity activity, List<ProductListItem> listProductItems) {
        this.activity = activity;
        this.listProductItems = listProductItems;
        // Service category 5 is food delivery
        if (MyApp.prefUtill.getSelectedServiceCateId() == 5) {
            isFromFoodDeliveryService = true;
        } else {
            isFromFoodDeliveryService = false;
        }
    }


    @NonNull
    @Override
    public AdapterProductList.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_product_list_edit_cart, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterProductList.MyViewHolder holder, int position) {
        final ProductListItem productListItem = listProductItems.get(position);

        if (isFromFoodDeliveryService) {
            // A foodType of 1 shows the veg icon; any other value shows the non-veg icon.
            if (productListItem.getFoodType() == 1) {
                holder.ivVegNon.setImageResource(R.drawable.ic_veg);
            } else {
                holder.ivVegNon.setImageResource(R.drawable.ic_non_veg);
            }
        } else {
            // Outside food delivery the icon is hidden and takes no space.
            holder.ivVegNon.setVisibility(View.GONE);
        }

        holder.tvProductName.setText(productListItem.getProductName());
        holder.tvProductTotalAmount.setText(CommonUtill.getAmountWithCurrency(productListItem.getProductTotalAmount()));

        // Pads to two digits, e.g. 3 shows "03" while 12 shows "12".
        if (productListItem.getProductSize() <= 9) {
            holder.tvProductSize.setText("0" + productListItem.getProductSize());
        } else {
            holder.tvProductSize.setText(String.valueOf(productListItem.getProductSize()));
        }

    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows.
        if (listProductItems.size() > 0) {
            return listProductItems.size();
        } else {
            return 0;
        }
    }

    public void setOnProductCalcListener(ProductCalcListener productCalcListener) {
        this.productCalcListener = productCalcListener;
    }

    /**
     * Inner, not static, so its click lambdas can reach the adapter's productCalcListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ds_tv_product_name_EC)
        TextView tvProductName;

        @BindView(R.id.ds_tv_product_total_amount_EC)
        public
        TextView tvProductTotalAmount;

        @BindView(R.id.ds_tv_product_size_EC)
        public
        TextView tvProductSize;

        @BindView(R.id.ds_iv_veg_non_EC)
        ImageView ivVegNon;

        @BindView(R.id.ds_iv_minus_EC)
        ImageView ivMinus;

        @BindView(R.id.ds_iv_plus_EC)
        ImageView ivPlus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Passes the holder along so the listener can update the public size and amount text
            // views in place; getAdapterPosition gives the row's current position at tap time.
            ivPlus.setOnClickListener(view -> productCalcListener.onProductCalcListener(getAdapterPosition(), true, MyViewHolder.this));

            ivMinus.setOnClickListener(view -> productCalcListener.onProductCalcListener(getAdapterPosition(), false, MyViewHolder.this));

        }
    }

    /**
     * isPlusCalc is true for the plus icon and false for the minus icon.
     */
    public interface ProductCalcListener {
        void onProductCalcListener(int pos, boolean isPlusCalc, MyViewHolder viewHolder);
    }
}
