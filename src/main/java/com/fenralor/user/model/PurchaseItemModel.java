package com.fenralor.user.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One purchase item (name and value) of a courier buy-and-deliver order; same JSON as
 * pojo.reOrder.PurchaseItemsItem.
 */
@Getter
@Setter
@ToString
public class PurchaseItemModel {

    @SerializedName("item_name")
    private String itemName;

    @SerializedName("item_value")
    private String itemValue;

    public PurchaseItemModel(String itemName, String itemValue) {
        this.itemName = itemName;
        this.itemValue = itemValue;
    }
}
