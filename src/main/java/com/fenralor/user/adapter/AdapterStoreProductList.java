/*
 * Shows a store's products, each with image, name, price, an optional struck-through discount
 * price and a veg/non-veg marker. Each row also shows either an add button or a quantity stepper,
 * depending on the item's cart quantity. The adapter holds the caller's list by reference and
 * never changes quantities itself. The add, plus and minus controls pass the item, an
 * add-or-remove flag and the position to an optional AddStoreProductListener.
 */
package com.fenralor.user.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenralor.user.R;
import com.fenralor.user.pojo.storeDetails.ProductListItem;
import com.fenralor.user.utill.CommonUtill;

import java.util.List;

public class AdapterStoreProductList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "AdpProductLS>>>";
    private Activity mContext;
    private AddStoreProductListener addStoreProductListener;

    /**
     * This is the caller's list itself, not a copy; changes become visible after the caller
     * notifies the adapter.
     */
    List<ProductListItem> listProduct;

    public AdapterStoreProductList(List<ProductListItem> listProduct, Activity mContext) {
        this.listProduct = listProduct;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_product_list_pagination, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ProductListItem productListItem = listProduct.get(pos);
            Log.d(TAG, "onBindViewHolder: " + pos);

            // Clearing the image when there is no URL stops a recycled row from showing the
            // previous product's picture or finishing an older load into it.
            if (!TextUtils.isEmpty(productListItem.getProductImage())) {
                Glide.with(mContext.getApplicationContext()).load(productListItem.getProductImage()).into(viewHolder.ivProductImg);
            } else {
                Glide.with(mContext.getApplicationContext()).clear(viewHolder.ivProductImg);
            }

            // A quantity above zero shows the stepper with the count and hides the add button;
            // zero or less shows only the add button.
            if (productListItem.getProductCartQuantity() > 0) {
                viewHolder.clPlusMinusLayoutSD.setVisibility(View.VISIBLE);
                viewHolder.tvAddProduct.setVisibility(View.GONE);
                viewHolder.tvProductCountSD.setText(String.valueOf(productListItem.getProductCartQuantity()));
            } else {
                viewHolder.tvAddProduct.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the stepper's space, so the row's layout does not
                // shift when it toggles.
                viewHolder.clPlusMinusLayoutSD.setVisibility(View.INVISIBLE);
            }

            // foodType 0 hides the marker, 1 shows the veg icon, and any other value shows the
            // non-veg icon.
            if (productListItem.getFoodType() == 0) {
                viewHolder.ivVegNon.setVisibility(View.GONE);
            } else if (productListItem.getFoodType() == 1) {
                viewHolder.ivVegNon.setVisibility(View.VISIBLE);
                viewHolder.ivVegNon.setImageResource(R.drawable.ic_veg);
            } else {
                viewHolder.ivVegNon.setVisibility(View.VISIBLE);
                viewHolder.ivVegNon.setImageResource(R.drawable.ic_non_veg);
            }

            viewHolder.tvProductName.setText(productListItem.getProductName());
            viewHolder.tvProductPrice.setText(CommonUtill.getAmountWithCurrency(productListItem.getProductAmount()));

            double discountAmount = productListItem.getDiscountAmount();
            // The discount price is shown struck through only when it is above zero; a reused row is
            // cleared otherwise.
            if (discountAmount > 0) {
                viewHolder.tvProductDiscountPrice.setText(CommonUtill.getAmountWithCurrency(discountAmount));
                CommonUtill.drawMiddleLineInTextView(viewHolder.tvProductDiscountPrice);
            } else {
                viewHolder.tvProductDiscountPrice.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return listProduct.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add_product)
        TextView tvAddProduct;
        @BindView(R.id.tv_product_count_SD)
        TextView tvProductCountSD;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_product_discount_price)
        TextView tvProductDiscountPrice;
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.iv_veg_non)
        ImageView ivVegNon;
        @BindView(R.id.iv_plus_SD)
        ImageView ivPlusSD;
        @BindView(R.id.iv_minus_SD)
        ImageView ivMinusSD;
        @BindView(R.id.cl_plus_minus_layout_SD)
        ConstraintLayout clPlusMinusLayoutSD;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The add button and the plus icon both report true, and only the minus icon reports
            // false. The item comes from getLayoutPosition but the reported position is
            // getAdapterPosition; these match unless an adapter update is still waiting for
            // layout.
            tvAddProduct.setOnClickListener(view -> {
                if (addStoreProductListener != null) {
                    addStoreProductListener.onAddStoreProductListener(listProduct.get(getLayoutPosition()), true,getAdapterPosition());
                }
            });

            ivPlusSD.setOnClickListener(view -> {
                if (addStoreProductListener != null) {
                    addStoreProductListener.onAddStoreProductListener(listProduct.get(getLayoutPosition()), true,getAdapterPosition());
                }
            });

            ivMinusSD.setOnClickListener(view -> {
                if (addStoreProductListener != null) {
                    addStoreProductListener.onAddStoreProductListener(listProduct.get(getLayoutPosition()), false,getAdapterPosition());
                }
            });
        }
    }

    public interface AddStoreProductListener {
        void onAddStoreProductListener(ProductListItem productListItem, boolean isProductAdd,int position);
    }

    /**
     * Until this is called, the add, plus and minus clicks do nothing.
     */
    public void addOnStoreProduct(AddStoreProductListener addStoreProductListener) {
        this.addStoreProductListener = addStoreProductListener;
    }
}
