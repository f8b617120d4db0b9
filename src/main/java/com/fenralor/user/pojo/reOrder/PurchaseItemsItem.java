/*
 * A name and value pair from purchase_items, both kept as strings; Lombok gives getters and
 * toString, and the two setters are written by hand.
 */
package com.fenralor.user.pojo.reOrder;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class PurchaseItemsItem {

    @SerializedName("item_name")
    private String itemName;

    @SerializedName("item_value")
    private String itemValue;

    public void setItemName(final String itemName) {
        this.itemName = itemName;
    }

    public void setItemValue(final String itemValue) {
        this.itemValue = itemValue;
    }
}
