/*
 * Holds one store's details as decoded from a JSON response by Gson, which fills the annotated
 * fields through their @SerializedName keys and leaves any absent key at its Java default (0, 0.0
 * or null). The response mixes store data, such as name, address, hours, charges, tax and
 * coordinates, with the reply fields status, message and message_code, and carries the store's
 * products grouped by category in a nested list. Two fields are not bound to JSON keys and are
 * meant to be set in code through their setters. Every getter and setter reads or writes its field
 * directly with no checks, and toString prints all fields through the getters.
 */
package com.fenralor.user.pojo.storeDetails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreDetailsPojo {

    private String cartsSelectedStoreCateName;
    private String cartsSelectedStoreCateIcon;
    /**
     * Unlike the name and icon above, the id is bound to the JSON key
     * carts_selected_store_cate_id, so it can arrive from the server while its name and icon are
     * filled in code.
     */
    @SerializedName("carts_selected_store_cate_id")
    private int cartsSelectedStoreCateId;
    @SerializedName("store_id")
    private int storeId;
    @SerializedName("packaging_charges")
    private double packagingCharges;
    @SerializedName("store_banner")
    private String storeBanner;
    @SerializedName("address")
    private String address;
    /**
     * Gson builds an ArrayList of CategoryWiseProductListItem from the JSON array. The field stays
     * null, not empty, when category_wise_product_list is missing, so iterating it without a null
     * check throws NullPointerException.
     */
    @SerializedName("category_wise_product_list")
    private ArrayList<CategoryWiseProductListItem> categoryWiseProductList;
    /**
     * Read from store_status, a separate key from the status field further down; the two are
     * independent ints and neither is range-checked here.
     */
    @SerializedName("store_status")
    private int storeStatus;
    @SerializedName("tax_in_percentage")
    private double taxInPercentage;
    /**
     * Latitude and longitude are doubles read from their own keys with no range check. A missing
     * key leaves 0.0 for each, which still forms a valid coordinate.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("open_time")
    private String openTime;
    @SerializedName("description")
    private String description;
    /**
     * Declared float, unlike the other numeric values, which are double, so Gson reads
     * average_rating at float precision.
     */
    @SerializedName("average_rating")
    private float averageRating;
    @SerializedName("close_time")
    private String closeTime;
    @SerializedName("delivery_time")
    private String deliveryTime;
    @SerializedName("message")
    private String message;
    @SerializedName("offer")
    private String offer;
    @SerializedName("order_min_amount")
    private double orderMinAmount;
    @SerializedName("delivery_charges")
    private double deliveryCharges;
    @SerializedName("store_name")
    private String storeName;
    /**
     * offer_percentage is kept exactly as read; nothing in this class relates it to offer or
     * offerMinAmount or applies it to an amount.
     */
    @SerializedName("offer_percentage")
    private double offerPercentage;
    @SerializedName("product_category")
    private String productCategory;
    @SerializedName("status")
    private int status;
    @SerializedName("offer_min_amount")
    private double offerMinAmount;
    @SerializedName("longitude")
    private double longitude;
    /**
     * message_code is stored as a plain int beside message and status, and reads 0 when the key is
     * absent.
     */
    @SerializedName("message_code")
    private int messageCode;

    public void setCartsSelectedStoreCateName(String cartsSelectedStoreCateName) {
        this.cartsSelectedStoreCateName = cartsSelectedStoreCateName;
    }

    public void setCartsSelectedStoreCateIcon(String cartsSelectedStoreCateIcon) {
        this.cartsSelectedStoreCateIcon = cartsSelectedStoreCateIcon;
    }

    public void setCartsSelectedStoreCateId(int cartsSelectedStoreCateId) {
        this.cartsSelectedStoreCateId = cartsSelectedStoreCateId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setPackagingCharges(double packagingCharges) {
        this.packagingCharges = packagingCharges;
    }

    public void setStoreBanner(String storeBanner) {
        this.storeBanner = storeBanner;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are seen through
     * getCategoryWiseProductList.
     */
    public void setCategoryWiseProductList(ArrayList<CategoryWiseProductListItem> categoryWiseProductList) {
        this.categoryWiseProductList = categoryWiseProductList;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public void setTaxInPercentage(double taxInPercentage) {
        this.taxInPercentage = taxInPercentage;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setOrderMinAmount(double orderMinAmount) {
        this.orderMinAmount = orderMinAmount;
    }

    public void setDeliveryCharges(double deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setOfferPercentage(double offerPercentage) {
        this.offerPercentage = offerPercentage;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOfferMinAmount(double offerMinAmount) {
        this.offerMinAmount = offerMinAmount;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    /**
     * Builds the text by concatenating every getter result in declaration order. The product list
     * prints via ArrayList.toString, which calls each item's toString, and a null list or string
     * prints as "null".
     */
    @Override
    public String toString() {
        return "StoreDetailsPojo(cartsSelectedStoreCateName=" + this.getCartsSelectedStoreCateName() + ", cartsSelectedStoreCateIcon=" + this.getCartsSelectedStoreCateIcon() + ", cartsSelectedStoreCateId=" + this.getCartsSelectedStoreCateId() + ", storeId=" + this.getStoreId() + ", packagingCharges=" + this.getPackagingCharges() + ", storeBanner=" + this.getStoreBanner() + ", address=" + this.getAddress() + ", categoryWiseProductList=" + this.getCategoryWiseProductList() + ", storeStatus=" + this.getStoreStatus() + ", taxInPercentage=" + this.getTaxInPercentage() + ", latitude=" + this.getLatitude() + ", openTime=" + this.getOpenTime() + ", description=" + this.getDescription() + ", averageRating=" + this.getAverageRating() + ", closeTime=" + this.getCloseTime() + ", deliveryTime=" + this.getDeliveryTime() + ", message=" + this.getMessage() + ", offer=" + this.getOffer() + ", orderMinAmount=" + this.getOrderMinAmount() + ", deliveryCharges=" + this.getDeliveryCharges() + ", storeName=" + this.getStoreName() + ", offerPercentage=" + this.getOfferPercentage() + ", productCategory=" + this.getProductCategory() + ", status=" + this.getStatus() + ", offerMinAmount=" + this.getOfferMinAmount() + ", longitude=" + this.getLongitude() + ", messageCode=" + this.getMessageCode() + ")";
    }

    public String getCartsSelectedStoreCateName() {
        return this.cartsSelectedStoreCateName;
    }

    public String getCartsSelectedStoreCateIcon() {
        return this.cartsSelectedStoreCateIcon;
    }

    public int getCartsSelectedStoreCateId() {
        return this.cartsSelectedStoreCateId;
    }

    public int getStoreId() {
        return this.storeId;
    }

    public double getPackagingCharges() {
        return this.packagingCharges;
    }

    public String getStoreBanner() {
        return this.storeBanner;
    }

    public String getAddress() {
        return this.address;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object's contents.
     */
    public ArrayList<CategoryWiseProductListItem> getCategoryWiseProductList() {
        return this.categoryWiseProductList;
    }

    public int getStoreStatus() {
        return this.storeStatus;
    }

    public double getTaxInPercentage() {
        return this.taxInPercentage;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public String getOpenTime() {
        return this.openTime;
    }

    public String getDescription() {
        return this.description;
    }

    public float getAverageRating() {
        return this.averageRating;
    }

    public String getCloseTime() {
        return this.closeTime;
    }

    public String getDeliveryTime() {
        return this.deliveryTime;
    }

    public String getMessage() {
        return this.message;
    }

    public String getOffer() {
        return this.offer;
    }

    public double getOrderMinAmount() {
        return this.orderMinAmount;
    }

    public double getDeliveryCharges() {
        return this.deliveryCharges;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public double getOfferPercentage() {
        return this.offerPercentage;
    }

    public String getProductCategory() {
        return this.productCategory;
    }

    public int getStatus() {
        return this.status;
    }

    public double getOfferMinAmount() {
        return this.offerMinAmount;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public int getMessageCode() {
        return this.messageCode;
    }
}
