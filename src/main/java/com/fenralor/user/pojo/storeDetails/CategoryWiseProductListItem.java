/*
 * Groups the products of one store category as Gson reads them, and adds isShowCategoryTitle, a
 * flag with no annotation that callers set to control display. clone gives a shallow copy, so a
 * copy shares its productList with the original and changes to that list or its products show in
 * both.
 */
package com.fenralor.user.pojo.storeDetails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryWiseProductListItem implements Cloneable {

    @SerializedName("category_id")
    private int categoryId;

    private boolean isShowCategoryTitle = true;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("product_count")
    private int productCount;

    @SerializedName("product_list")
    private ArrayList<ProductListItem> productList;

    /**
     * Starts false unless the JSON carries is_show_more.
     */
    @SerializedName("is_show_more")
    private boolean isShowMore = false;


    @Override
    public String toString() {
        return "CategoryWiseProductListItem(isShowCategoryTitle=" + this.isShowCategoryTitle() + ", categoryName=" + this.getCategoryName() + ", categoryId=" + this.getCategoryId() + ", productCount=" + this.getProductCount() + ", productList=" + this.getProductList() + ", isShowMore=" + this.isShowMore() + ")";
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductList(ArrayList<ProductListItem> productList) {
        this.productList = productList;
    }

    public void setShowCategoryTitle(boolean showCategoryTitle) {
        isShowCategoryTitle = showCategoryTitle;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean isShowCategoryTitle() {
        return this.isShowCategoryTitle;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public int getProductCount() {
        return this.productCount;
    }

    public ArrayList<ProductListItem> getProductList() {
        return this.productList;
    }

    public boolean isShowMore() {
        return this.isShowMore;
    }
}
