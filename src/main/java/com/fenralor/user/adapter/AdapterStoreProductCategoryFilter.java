/*
 * Lists product categories as checkable cards for filtering, with each card's colors following its
 * checked state. A row's initial check comes from the item's isStoreProductChecked flag, which the
 * adapter never writes. A click only reports the row's adapter position to the RvClickListener
 * passed in, and that listener decides what changes.
 */
package com.fenralor.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralor.user.R;
import com.fenralor.user.customView.MyCheckBox;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.pojo.storeProductList.DsProductCategoryListItem;

import java.util.List;

public class AdapterStoreProductCategoryFilter extends RecyclerView.Adapter<AdapterStoreProductCategoryFilter.ViewHolder> {

    private Activity activity;
    private List<DsProductCategoryListItem> listProductCategory;
    private RvClickListener rvClickListener;

    /**
     * The list is kept by reference, so the caller's edits show after a notify call.
     */
    public AdapterStoreProductCategoryFilter(Activity activity, List<DsProductCategoryListItem> listProductCategory, RvClickListener rvClickListener) {
        this.activity = activity;
        this.listProductCategory = listProductCategory;
        this.rvClickListener = rvClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_product_cat_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DsProductCategoryListItem productCategoryListItem = listProductCategory.get(position);

        holder.cbProductCateFilter.setText(productCategoryListItem.getProductCategoryName());

        // Resets to the unchecked style first, because a recycled holder may still carry another
        // category's checked colors.
        holder.cvCateFilter.setBackgroundResource(R.drawable.main_edt_bg_border);

        holder.cbProductCateFilter.setTypeface(ResourcesCompat.getFont(activity, R.font.roboto_regular));
        // The listener from this holder's previous bind is still attached at this point; it only
        // restyles this same holder, so the colors still match the box.
        holder.cbProductCateFilter.setChecked(false);
        holder.cbProductCateFilter.setTextColor(activity.getResources().getColor(R.color.colorBlack));

        if (productCategoryListItem.isStoreProductChecked()) {
            holder.cbProductCateFilter.setChecked(productCategoryListItem.isStoreProductChecked());
            holder.cvCateFilter.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.cbProductCateFilter.setTextColor(activity.getResources().getColor(R.color.colorWhite));

        }
        // A new listener on each bind ties the card to the box: primary background and white text
        // when checked, bordered background and black text otherwise.
        holder.cbProductCateFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    holder.cvCateFilter.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                    holder.cbProductCateFilter.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                } else {
                    holder.cvCateFilter.setBackgroundResource(R.drawable.main_edt_bg_border);
                    holder.cbProductCateFilter.setTextColor(activity.getResources().getColor(R.color.colorBlack));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listProductCategory.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_product_cate_filter)
        CardView cvCateFilter;
        @BindView(R.id.ds_custom_check_product_cate_filter)
        MyCheckBox cbProductCateFilter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Set once per holder. getAdapterPosition returns RecyclerView.NO_POSITION (-1) while
            // the row is being removed, and that value is passed on as it is.
            cbProductCateFilter.setOnClickListener(view -> {
                rvClickListener.onClickListener(getAdapterPosition());
            });
        }
    }
}
