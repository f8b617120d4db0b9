/*
 * Holds a store's product categories as read by Gson from product_category_list, together with the
 * reply fields status, message and message_code. Two further flags, for open-now and offers, are
 * not bound to JSON keys and are read and written through their own accessors. toString prints
 * every field through the getters.
 */
package com.fenralor.user.pojo.storeProductList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreProductListPojo {

    /**
     * Typed as List, for which Gson builds an ArrayList; the field stays null when
     * product_category_list is absent.
     */
    @SerializedName("product_category_list")
    private List<DsProductCategoryListItem> productCategoryList;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;
    private boolean isOpenNowChecked, isOffersChecked;


    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setProductCategoryList(List<DsProductCategoryListItem> productCategoryList) {
        this.productCategoryList = productCategoryList;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public String toString() {
        return "StoreProductListPojo(productCategoryList=" + this.getProductCategoryList() + ", message=" + this.getMessage() + ", status=" + this.getStatus() + ", messageCode=" + this.getMessageCode() + ", isOpenNowChecked=" + this.isOpenNowChecked() + ", isOffersChecked=" + this.isOffersChecked() + ")";
    }

    public List<DsProductCategoryListItem> getProductCategoryList() {
        return this.productCategoryList;
    }

    public String getMessage() {
        return this.message;
    }

    public int getStatus() {
        return this.status;
    }

    public int getMessageCode() {
        return this.messageCode;
    }

    public boolean isOpenNowChecked() {
        return this.isOpenNowChecked;
    }

    public void setOpenNowChecked(boolean openNowChecked) {
        isOpenNowChecked = openNowChecked;
    }

    public boolean isOffersChecked() {
        return this.isOffersChecked;
    }

    public void setOffersChecked(boolean offersChecked) {
        isOffersChecked = offersChecked;
    }
}
