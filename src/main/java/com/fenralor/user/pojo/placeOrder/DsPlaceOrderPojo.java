/*
 * Gson reads a place-order response into this holder, mapping each JSON key named in
 * @SerializedName onto its field, while Lombok adds getters, setters and toString.
 */
package com.fenralor.user.pojo.placeOrder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
public class DsPlaceOrderPojo {

    @SerializedName("order_no")
    private String orderNo;

    @SerializedName("order_min_amount")
    private double orderMinAmount;

    @SerializedName("message")
    private String message;

    @SerializedName("order_id")
    private int orderId;

    @SerializedName("status")
    private int status;

    /**
     * Stays null, not empty, when the response has no unavailable_products key; each entry is a
     * DsUnavailableProduct.
     */
    @SerializedName("unavailable_products")
    private List<DsUnavailableProduct> unavailableProductList;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("redirect_url")
    private String redirectUrl;

    @SerializedName("success_url")
    private String successUrl;

    @SerializedName("failed_url")
    private String failedUrl;
}
