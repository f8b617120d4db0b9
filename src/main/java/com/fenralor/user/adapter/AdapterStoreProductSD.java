/*
 * Shows a store's products grouped by category in a RecyclerView: one card per category, with that
 * category's product rows inflated into a LinearLayout on every bind. update() loads the full data
 * into both a master list and the filtered list that actually backs the rows, and getFilter()
 * narrows the filtered list by product name before publishing it. setRes() chooses between two row
 * builders: a restaurant path with cart add, plus and minus controls and an optional veg-only
 * pass, and a plainer store path. Taps are reported through AddStoreProductListener, which callers
 * register with addOnStoreProduct().
 */
package com.fenralor.user.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenralor.user.R;
import com.fenralor.user.pojo.storeDetails.CategoryWiseProductListItem;
import com.fenralor.user.pojo.storeDetails.ProductListItem;
import com.fenralor.user.utill.CommonUtill;

import java.util.ArrayList;
import java.util.List;

public class AdapterStoreProductSD extends RecyclerView.Adapter<AdapterStoreProductSD.MyViewHolder> implements Filterable {
    private static final String TAG = "===aStoreProduct";
    /**
     * Master list of every category as last passed to update(). The filter always searches this
     * list, never the filtered one.
     */
    public ArrayList<CategoryWiseProductListItem> listCategoryWiseProduct = new ArrayList<>();
    private Activity activity;
    private AddStoreProductListener addStoreProductListener;
    /**
     * Categories currently shown. getItemCount and every bind read this list, so adapter positions
     * index into it and not into the master list.
     */
    private List<CategoryWiseProductListItem> listCategoryWiseProductFiltered = new ArrayList<>();
    /**
     * Defaults to true, so rows take the restaurant path with cart controls until setRes(false) is
     * called.
     */
    private boolean isFromRestaurant = true;
    /**
     * When true, restaurant rows show only products whose isShowItem() is true. A change affects
     * rows only when they are next bound.
     */
    public boolean isCheckOnlyVeg;
    /**
     * Holds the add button of the product row most recently inflated by setRestSubData. Each new
     * row overwrites it.
     */
    private TextView tvAddProduct;

    public AdapterStoreProductSD(Activity activity) {
        this.activity = activity;
    }

    public void setRes(boolean fromRestaurant) {
        isFromRestaurant = fromRestaurant;
    }

    /**
     * Copies the given items into both lists, which drops any active filter and shows every
     * category again. The caller's list object itself is not kept.
     */
    public void update(ArrayList<CategoryWiseProductListItem> listCategoryWiseProduct) {
        this.listCategoryWiseProduct.clear();
        this.listCategoryWiseProduct.addAll(listCategoryWiseProduct);
        this.listCategoryWiseProductFiltered.clear();
        this.listCategoryWiseProductFiltered.addAll(listCategoryWiseProduct);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_store_product, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Position i indexes the filtered list, so after a search, position 2 can be a different
        // category than position 2 of the master list.
        ArrayList<ProductListItem> listProduct = listCategoryWiseProductFiltered.get(i).getProductList();
        if (isFromRestaurant) {
            setRestAllData(listProduct, i, myViewHolder);
        } else {
            setStoreAllData(listProduct, i, myViewHolder);
        }
    }

    private void setRestAllData(List<ProductListItem> listProduct, int pos, MyViewHolder hold2) {

        LayoutInflater layoutInflater = LayoutInflater.from(hold2.itemView.getContext());
        // Product rows are inflated fresh on each bind, so a recycled holder must first drop the
        // rows of whatever category it showed before.
        hold2.llDynamicLayoutStoreProduct.removeAllViews();
        int size = listProduct.size();
        boolean flagCheckIsItem = false;
        for (int i = 0; i < size; i++) {
            ProductListItem productListItem = listProduct.get(i);
            // With the veg-only flag set, a product gets a row only if isShowItem() is true.
            // flagCheckIsItem records whether at least one row was added.
            if (isCheckOnlyVeg) {
                if (productListItem.isShowItem()) {
                    flagCheckIsItem = true;
                    setRestSubData(productListItem, layoutInflater, hold2, i);
                }
            } else {
                flagCheckIsItem = true;
                setRestSubData(productListItem, layoutInflater, hold2, i);
            }
            if (tvAddProduct != null) {
                tvAddProduct.setTag(i);
            }
        }

        // Example: veg-only is on and a category has three products, none with isShowItem() true.
        // No rows are added, so the title and the view-all card are both hidden and the card shows
        // nothing.
        if (flagCheckIsItem) {
            hold2.tvStoreProductTitle.setVisibility(View.VISIBLE);
            hold2.tvStoreProductTitle.setText(listCategoryWiseProductFiltered.get(pos).getCategoryName());
            if (listCategoryWiseProductFiltered.get(pos).isShowMore()) {
                hold2.cardViewAll.setVisibility(View.VISIBLE);
            } else {
                hold2.cardViewAll.setVisibility(View.GONE);
            }
        } else {
            hold2.tvStoreProductTitle.setVisibility(View.GONE);
            hold2.cardViewAll.setVisibility(View.GONE);
        }

        // The listener receives pos as captured at bind time, which is an index into the filtered
        // list. If no listener is set, the tap does nothing.
        hold2.cardViewAll.setOnClickListener(v -> {
            if (addStoreProductListener != null) {
                addStoreProductListener.showStoreProductList(pos);
            }
        });
    }

    /**
     * Builds one product row: image, veg badge, name, price, struck-through discount price, and
     * either an add button or a plus/minus counter depending on the cart quantity. productPos is
     * the product's index in the category's full product list, so with veg-only filtering the
     * indices of the shown rows can skip numbers.
     */
    private void setRestSubData(ProductListItem productListItem, LayoutInflater layoutInflater, MyViewHolder hold2, int productPos) {

        View addView = layoutInflater.inflate(R.layout.dynamic_product_list_sd, null, false);
        ImageView ivProductImage = addView.findViewById(R.id.ds_iv_product_img_SD);
        ImageView ivVegNon = addView.findViewById(R.id.ds_iv_veg_non_SD);
        TextView tvProductName = addView.findViewById(R.id.ds_tv_product_name_SD);
        TextView tvProductPrice = addView.findViewById(R.id.ds_tv_product_price_SD);
        TextView tvDiscountPrice = addView.findViewById(R.id.ds_tv_product_discount_price_SD);
        tvAddProduct = addView.findViewById(R.id.sd_tv_add_product_DS);
        ImageView ivPlus = addView.findViewById(R.id.iv_plus_SD);
        ImageView ivMinus = addView.findViewById(R.id.iv_minus_SD);
        TextView tvProductCount = addView.findViewById(R.id.tv_product_count_SD);
        ConstraintLayout clPlusMinusLayout = addView.findViewById(R.id.cl_plus_minus_layout_SD);

        if (!TextUtils.isEmpty(productListItem.getProductImage())) {
            Glide.with(activity.getApplicationContext()).load(productListItem.getProductImage()).into(ivProductImage);
        }

        Log.d(TAG, "setRestSubData: "+productListItem.getProductCartQuantity());

        // Quantity 2 shows the plus/minus block with a count of 2 and hides the add button.
        // Quantity 0 shows add and makes the block INVISIBLE, which keeps its space in the layout
        // instead of collapsing it as GONE would.
        if (productListItem.getProductCartQuantity() > 0) {
            clPlusMinusLayout.setVisibility(View.VISIBLE);
            tvAddProduct.setVisibility(View.GONE);
            tvProductCount.setText(String.valueOf(productListItem.getProductCartQuantity()));
        } else {
            tvAddProduct.setVisibility(View.VISIBLE);
            clPlusMinusLayout.setVisibility(View.INVISIBLE);
        }

        tvAddProduct.setOnClickListener(v -> {
            // The category position is read with getAdapterPosition() at tap time, so it follows
            // the holder when rows shift, and it can be RecyclerView.NO_POSITION while the holder
            // has no bound item. Add and plus both report isAdd true and minus reports false, each
            // with the same product index and item. These calls do not check for a null listener,
            // so addOnStoreProduct must be called before rows are tapped.
            addStoreProductListener.onProductAddListener(true, hold2.getAdapterPosition(), productPos, productListItem);
        });
        ivPlus.setOnClickListener(v -> addStoreProductListener.onProductAddListener(true, hold2.getAdapterPosition(), productPos, productListItem));
        ivMinus.setOnClickListener(v -> addStoreProductListener.onProductAddListener(false, hold2.getAdapterPosition(), productPos, productListItem));

        // Food type 0 hides the badge, 1 loads the veg icon, and any other value loads the non-veg
        // icon.
        if (productListItem.getFoodType() == 0) {
            ivVegNon.setVisibility(View.GONE);
        } else if (productListItem.getFoodType() == 1) {
            Glide.with(activity.getApplicationContext()).load(R.drawable.ic_veg).into(ivVegNon);
        } else {
            Glide.with(activity.getApplicationContext()).load(R.drawable.ic_non_veg).into(ivVegNon);
        }

        tvProductName.setText(productListItem.getProductName());
        tvProductPrice.setText(CommonUtill.getAmountWithCurrency(productListItem.getProductAmount()));

        double discountAmount = productListItem.getDiscountAmount();
        // A discount of 0 or less leaves the discount view as the layout defines it. Each row is
        // newly inflated, so there is no older value to clear.
        if (discountAmount > 0) {
            tvDiscountPrice.setText(CommonUtill.getAmountWithCurrency(discountAmount));
            CommonUtill.drawMiddleLineInTextView(tvDiscountPrice);
        }

        hold2.llDynamicLayoutStoreProduct.addView(addView);
    }

    /**
     * Store-mode row building: the same image, badge, name and prices as the restaurant path, but
     * no cart count, no veg-only check and no per-product tap reporting. Every product is shown,
     * and the category title text is always set.
     */
    private void setStoreAllData(List<ProductListItem> listProduct, int pos, MyViewHolder hold2) {

        LayoutInflater layoutInflater = LayoutInflater.from(hold2.itemView.getContext());
        hold2.llDynamicLayoutStoreProduct.removeAllViews();

        for (int i = 0; i < listProduct.size(); i++) {
            ProductListItem productListItem = listProduct.get(i);
            View addView = layoutInflater.inflate(R.layout.dynamic_product_list_sd, null, false);

            ImageView ivProductImage = addView.findViewById(R.id.ds_iv_product_img_SD);
            ImageView ivVegNon = addView.findViewById(R.id.ds_iv_veg_non_SD);
            TextView tvProductName = addView.findViewById(R.id.ds_tv_product_name_SD);
            TextView tvProductPrice = addView.findViewById(R.id.ds_tv_product_price_SD);
            TextView tvDiscountPrice = addView.findViewById(R.id.ds_tv_product_discount_price_SD);
            TextView tvAddProduct = addView.findViewById(R.id.sd_tv_add_product_DS);

            if (!TextUtils.isEmpty(productListItem.getProductImage())) {
                Glide.with(activity.getApplicationContext()).load(productListItem.getProductImage()).into(ivProductImage);
            }

            if (productListItem.getFoodType() == 0) {
                ivVegNon.setVisibility(View.GONE);
            } else if (productListItem.getFoodType() == 1) {
                Glide.with(activity.getApplicationContext()).load(R.drawable.ic_veg).into(ivVegNon);
            } else {
                Glide.with(activity.getApplicationContext()).load(R.drawable.ic_non_veg).into(ivVegNon);
            }

            tvProductName.setText(productListItem.getProductName());
            tvProductPrice.setText(CommonUtill.getAmountWithCurrency(productListItem.getProductAmount()));

            double discountAmount = productListItem.getDiscountAmount();
            if (discountAmount > 0) {
                tvDiscountPrice.setText(CommonUtill.getAmountWithCurrency(discountAmount));
                CommonUtill.drawMiddleLineInTextView(tvDiscountPrice);
            }

            // Each row is tagged with its index in the category's product list.
            addView.setTag(i);
            hold2.llDynamicLayoutStoreProduct.addView(addView);
        }

        hold2.tvStoreProductTitle.setText(listCategoryWiseProductFiltered.get(pos).getCategoryName());
        if (listCategoryWiseProductFiltered.get(pos).isShowMore()) {
            hold2.cardViewAll.setVisibility(View.VISIBLE);
        } else {
            hold2.cardViewAll.setVisibility(View.GONE);
        }

        hold2.cardViewAll.setOnClickListener(v -> {
            if (addStoreProductListener != null) {
                addStoreProductListener.showStoreProductList(pos);
            }
        });
    }

    public void addOnStoreProduct(AddStoreProductListener addStoreProduct) {
        addStoreProductListener = addStoreProduct;
    }

    @Override
    public int getItemCount() {
        return listCategoryWiseProductFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // As with any android.widget.Filter, performFiltering runs on a worker thread and
        // publishResults on the main thread. Only publishResults replaces the filtered list and
        // notifies the adapter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charSequenceString = charSequence.toString();
                List<CategoryWiseProductListItem> filtered;

                // An empty query shows the whole master list again.
                if (charSequenceString.isEmpty()) {
                    filtered = listCategoryWiseProduct;
                } else {

                    ArrayList<CategoryWiseProductListItem> listProduct = new ArrayList<>();

                    // Searches the list returned by CommonUtill.cloneObj for the master list.
                    // These are the items whose product lists are replaced with the matches below.
                    List<CategoryWiseProductListItem> listCategory = CommonUtill.cloneObj(listCategoryWiseProduct);
                    for (CategoryWiseProductListItem categoryWiseProductListItem : listCategory) {

                        ArrayList<ProductListItem> listProductItem = new ArrayList<>();
                        List<ProductListItem> productList = new ArrayList<>(categoryWiseProductListItem.getProductList());

                        for (ProductListItem productListItem : productList) {
                            // Matching is a case-insensitive substring test. For example, the
                            // query "pa" keeps "Paneer Tikka" and "Pasta" but not "Dal". A
                            // category with no matching product is left out entirely.
                            if (productListItem.getProductName().toLowerCase().contains(charSequenceString.toLowerCase())) {
                                listProductItem.add(productListItem);
                            }
                        }
                        if (listProductItem.size() > 0) {
                            categoryWiseProductListItem.setProductList(listProductItem);
                            listProduct.add(categoryWiseProductListItem);
                        }
                    }
                    filtered = new ArrayList<>(listProduct);
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Both branches of performFiltering produce an ArrayList, so this cast holds. All
                // rows then rebind against the new list.
                listCategoryWiseProductFiltered = (ArrayList<CategoryWiseProductListItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Callbacks from the rows. showStoreProductList receives the filtered-list position of a
     * category whose view-all card was tapped. onProductAddListener reports an add or a removal
     * for one product.
     */
    public interface AddStoreProductListener {
        void showStoreProductList(int pos);

        void onProductAddListener(boolean isAdd, int categoryPosition, int productPos, ProductListItem productListItem);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ds_tv_store_product_title_SD)
        TextView tvStoreProductTitle;
        @BindView(R.id.ds_ll_dynamic_layout_store_product_SD)
        LinearLayout llDynamicLayoutStoreProduct;
        @BindView(R.id.card_view_all)
        CardView cardViewAll;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView. They stay null until this call runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
