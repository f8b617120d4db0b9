package com.fenralor.user.model.cart_model;

import lombok.Getter;
import lombok.ToString;

/**
 * The store the cart currently belongs to, kept as JSON in the preferences (see PrefStoreDataUtil).
 */
@Getter
@ToString
public class ModelSelectedStoreDetails {
    private int storeId;
    private String storeName;
    private double latitude;
    private double longitude;

    public ModelSelectedStoreDetails(int storeId, String storeName, double latitude, double longitude) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
