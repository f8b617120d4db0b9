/*
 * Result of applying a promo code: the code's name and id, the discount, the amount left to pay
 * and the minimum order amount, with the usual status and message fields. Gson fills it through
 * the SerializedName keys, and Lombok provides setters and toString.
 */
package com.fenralor.user.pojo.apply_promo_code;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class ApplyPromoCodeModel {

    @SerializedName("promocode_name")
    private String promocodeName;

    @SerializedName("promocode_id")
    private int promocodeId;

    /**
     * Taken from the server as sent; nothing here recomputes it from the discount.
     */
    @SerializedName("total_pay")
    private double totalPay;

    @SerializedName("discount_amount")
    private double discountAmount;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    /**
     * A value of 0 results both from an absent key and from a sent zero.
     */
    @SerializedName("min_order_amount")
    private double minOrderAmount;

    public String getPromocodeName() {
        return promocodeName;
    }

    public int getPromocodeId() {
        return promocodeId;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public double getMinOrderAmount() {
        return minOrderAmount;
    }
}
