/*
 * Describes one store in HomeStoreListPojo's list, with Gson binding ten keys to fields and
 * hand-written getters returning them unchanged; Lombok adds setters and toString. Amount and
 * rating values are doubles, while time and delivery details arrive as text.
 */
package com.fenralor.user.pojo.homestorelist;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class StoreListItem {

    @SerializedName("store_id")
    private int storeId;

    @SerializedName("store_products")
    private String storeProducts;

    @SerializedName("offer")
    private String offer;

    @SerializedName("store_banner")
    private String storeBanner;

    /**
     * Kept as a String, so any arithmetic on delivery time needs parsing first.
     */
    @SerializedName("order_delivery_time")
    private String orderDeliveryTime;

    /**
     * Stored as a double, so decimal amounts such as 0.1 are approximations and may need rounding
     * when shown; a missing key reads as 0.0.
     */
    @SerializedName("order_min_amount")
    private double orderMinAmount;

    @SerializedName("store_status")
    private int storeStatus;

    @SerializedName("delivery_string")
    private String deliveryString;

    @SerializedName("store_name")
    private String storeName;

    @SerializedName("average_ratings")
    private double averageRatings;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreProducts() {
        return storeProducts;
    }

    public String getOffer() {
        return offer;
    }

    public String getStoreBanner() {
        return storeBanner;
    }

    public String getOrderDeliveryTime() {
        return orderDeliveryTime;
    }

    public double getOrderMinAmount() {
        return orderMinAmount;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public String getDeliveryString() {
        return deliveryString;
    }

    public String getStoreName() {
        return storeName;
    }

    public double getAverageRatings() {
        return averageRatings;
    }
}
