/*
 * One ordered product inside an order-details reply, with Lombok generating getters, setters and
 * toString. The price is kept for a single unit alongside the quantity, and no line total is
 * computed here.
 */
package com.fenralor.user.pojo.orderDetails;

import com.google.gson.annotations.SerializedName;

@lombok.Setter
@lombok.ToString
@lombok.Getter
public class ProductListItem {
    @SerializedName("product_price_for_one")
    private double productPriceForOne;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("product_quantity")
    private int productQuantity;

    @SerializedName("add_ons")
    private String addOns;
}
