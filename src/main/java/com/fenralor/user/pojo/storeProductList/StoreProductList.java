/*
 * One page of a store's products for one category, as decoded by Gson. The page position and
 * totals come from current_page, last_page and total, and the items come from product_list as
 * ProductListItem objects from the storeDetails package. The status, message and message_code
 * fields hold the reply's outcome, and every accessor reads or writes its field directly with no
 * checks.
 */
package com.fenralor.user.pojo.storeProductList;

import com.google.gson.annotations.SerializedName;
import com.fenralor.user.pojo.storeDetails.ProductListItem;

import java.util.ArrayList;

public class StoreProductList {

    @SerializedName("category_id")
    private int categoryId;

    /**
     * current_page, last_page and total are copied as given. Nothing here checks that currentPage
     * is at most lastPage or that total matches the list size, and each reads 0 when its key is
     * absent.
     */
    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("last_page")
    private int lastPage;

    @SerializedName("message")
    private String message;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("product_list")
    private ArrayList<ProductListItem> productList;

    @SerializedName("status")
    private int status;

    @SerializedName("store_id")
    private int storeId;

    @SerializedName("total")
    private int total;


    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setProductList(ArrayList<ProductListItem> productList) {
        this.productList = productList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    public int getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public int getMessageCode() {
        return this.messageCode;
    }

    public int getStoreId() {
        return this.storeId;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public int getLastPage() {
        return this.lastPage;
    }

    public int getTotal() {
        return this.total;
    }

    /**
     * Returns the stored list itself, which is null when product_list was missing from the JSON.
     */
    public ArrayList<ProductListItem> getProductList() {
        return this.productList;
    }
}
