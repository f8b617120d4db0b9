/*
 * Describes one store in a search result list, as Gson builds it from each JSON object inside
 * store_list; each field takes the value under its annotated key, with id and status as ints and
 * the minimum amount and rating as doubles. The setters and getters only store and return values,
 * so any formatting of the offer, delivery or product text is left to callers.
 */
package com.fenralor.user.pojo.searchStore;

import com.google.gson.annotations.SerializedName;

public class StoreListItem {

    @SerializedName("store_id")
    private int storeId;

    @SerializedName("offer")
    private String offer;

    @SerializedName("store_banner")
    private String storeBanner;

    @SerializedName("delivery_string")
    private String deliveryString;

    @SerializedName("order_delivery_time")
    private String orderDeliveryTime;

    /**
     * Held as a double, so amounts such as 0.1 are binary approximations; a missing key leaves
     * 0.0.
     */
    @SerializedName("order_min_amount")
    private double orderMinAmount;

    /**
     * An int code from the server; an absent key reads as 0, which cannot be told from a real 0.
     */
    @SerializedName("store_status")
    private int storeStatus;

    @SerializedName("store_name")
    private String storeName;

    /**
     * A single string, not a list, so Gson fails to parse a reply that carries a JSON array under
     * this key.
     */
    @SerializedName("store_products")
    private String storeProducts;

    @SerializedName("average_ratings")
    private double averageRatings;

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setStoreBanner(String storeBanner) {
        this.storeBanner = storeBanner;
    }

    public void setDeliveryString(String deliveryString) {
        this.deliveryString = deliveryString;
    }

    public void setOrderDeliveryTime(String orderDeliveryTime) {
        this.orderDeliveryTime = orderDeliveryTime;
    }

    public void setOrderMinAmount(double orderMinAmount) {
        this.orderMinAmount = orderMinAmount;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreProducts(String storeProducts) {
        this.storeProducts = storeProducts;
    }

    public void setAverageRatings(double averageRatings) {
        this.averageRatings = averageRatings;
    }

    /**
     * Lists all ten fields through their getters; doubles print with Java's default formatting, so
     * a 4.5 rating appears as 4.5 and a minimum amount of 100 as 100.0.
     */
    @Override
    public String toString() {
        return "StoreListItem(storeId=" + this.getStoreId() + ", offer=" + this.getOffer() + ", storeBanner=" + this.getStoreBanner() + ", deliveryString=" + this.getDeliveryString() + ", orderDeliveryTime=" + this.getOrderDeliveryTime() + ", orderMinAmount=" + this.getOrderMinAmount() + ", storeStatus=" + this.getStoreStatus() + ", storeName=" + this.getStoreName() + ", storeProducts=" + this.getStoreProducts() + ", averageRatings=" + this.getAverageRatings() + ")";
    }

    public int getStoreId() {
        return this.storeId;
    }

    public String getOffer() {
        return this.offer;
    }

    public String getStoreBanner() {
        return this.storeBanner;
    }

    public String getDeliveryString() {
        return this.deliveryString;
    }

    public String getOrderDeliveryTime() {
        return this.orderDeliveryTime;
    }

    public double getOrderMinAmount() {
        return this.orderMinAmount;
    }

    public int getStoreStatus() {
        return this.storeStatus;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public String getStoreProducts() {
        return this.storeProducts;
    }

    public double getAverageRatings() {
        return this.averageRatings;
    }
}
