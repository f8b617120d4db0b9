/*
 * Gson fills one entry of the unavailable_products array; each int field reads 0 if its key is
 * absent.
 */
package com.fenralor.user.pojo.placeOrder;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
public class DsUnavailableProduct {

    @SerializedName("type")
    private int type;

    @SerializedName("product_id")
    private int productId;

    @SerializedName("size")
    private String size;
}
