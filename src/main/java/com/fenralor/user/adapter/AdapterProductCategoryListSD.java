/*
 * Shows product categories with each one's name and product count. The row at itemSelectedPos is
 * coloured with the primary colour and all others with the common text colour. Tapping a row's
 * container reports its position and a fixed source tag to the RViewClickListner passed in. This
 * adapter never changes the selection, so callers set itemSelectedPos and must rebind rows for the
 * colours to change.
 */
package com.fenralor.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralor.user.R;
import com.fenralor.user.interfaces.RViewClickListner;
import com.fenralor.user.pojo.storeDetails.CategoryWiseProductListItem;

import java.util.List;

public class AdapterProductCategoryListSD extends RecyclerView.Adapter<AdapterProductCategoryListSD.ViewHolder> {

    private Activity activity;
    private List<CategoryWiseProductListItem> listCategoryWiseProduct;
    /**
     * -1 matches no position, so no row is highlighted until a caller sets it.
     */
    public int itemSelectedPos = -1;
    private RViewClickListner rvClickListener;

    public AdapterProductCategoryListSD(Activity activity, List<CategoryWiseProductListItem> listCategoryWiseProduct, RViewClickListner rvClickListener) {
        this.activity = activity;
        this.listCategoryWiseProduct = listCategoryWiseProduct;
        this.rvClickListener = rvClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //This method will be used for inflating layout...
        View view = LayoutInflater.from(activity).inflate(R.layout.item_custom_product_category_list_sd, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        CategoryWiseProductListItem product = listCategoryWiseProduct.get(i);

        // Both branches set colours because a recycled row would otherwise keep the colour of the
        // item it showed before.
        if (i == itemSelectedPos) {
            holder.tvProductCateName.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.tvProductCateSize.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvProductCateName.setTextColor(activity.getResources().getColor(R.color.colorTextCommon));
            holder.tvProductCateSize.setTextColor(activity.getResources().getColor(R.color.colorTextCommon));
        }

        holder.tvProductCateName.setText(product.getCategoryName());
        // String.valueOf turns the count into text; setText given a plain int would treat it as a
        // string resource ID.
        holder.tvProductCateSize.setText(String.valueOf(product.getProductCount()));
    }

    @Override
    public int getItemCount() {
        return listCategoryWiseProduct.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ds_rl_main_product_cate_list_sd)
        RelativeLayout rlMainProductCateList;
        @BindView(R.id.ds_tv_product_cate_name_sd)
        TextView tvProductCateName;
        @BindView(R.id.ds_tv_product_cate_size_sd)
        TextView tvProductCateSize;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields before the listener below uses rlMainProductCateList.
            ButterKnife.bind(ViewHolder.this, itemView);

            // The fixed tag lets a shared listener tell this list's clicks apart, and the position
            // is read when the tap happens.
            rlMainProductCateList.setOnClickListener(view -> rvClickListener.onClickListener(getAdapterPosition(),"dsAdapterStoreProductCategorySD" ));

        }
    }
}
