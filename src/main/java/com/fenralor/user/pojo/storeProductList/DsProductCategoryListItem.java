/*
 * One product category entry from a JSON list, with its name and id filled by Gson from
 * product_category_name and product_category_id, plus a checked flag that code toggles.
 */
package com.fenralor.user.pojo.storeProductList;

import com.google.gson.annotations.SerializedName;

public class DsProductCategoryListItem {

    @SerializedName("product_category_name")
    private String productCategoryName;

    @SerializedName("product_category_id")
    private int productCategoryId;
    private boolean isStoreProductChecked;

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }


    @Override
    public String toString() {
        return "DsProductCategoryListItem(productCategoryName=" + this.getProductCategoryName() + ", productCategoryId=" + this.getProductCategoryId() + ", isStoreProductChecked=" + this.isStoreProductChecked() + ")";
    }

    public String getProductCategoryName() {
        return this.productCategoryName;
    }

    public int getProductCategoryId() {
        return this.productCategoryId;
    }

    public boolean isStoreProductChecked() {
        return this.isStoreProductChecked;
    }

    public void setStoreProductChecked(boolean cuisineChecked) {
        isStoreProductChecked = cuisineChecked;
    }


}
