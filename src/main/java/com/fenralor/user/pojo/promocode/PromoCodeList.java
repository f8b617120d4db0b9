/*
 * One entry of the promocode_list array, filled by Gson and given getters, setters and toString by
 * Lombok.
 */
package com.fenralor.user.pojo.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Setter
@Getter
public class PromoCodeList {

    @SerializedName("promocode_id")
    @Expose
    private int promocodeId;

    @SerializedName("promocode_description")
    @Expose
    private String promocodeDescription;

    @SerializedName("min_order_amount")
    @Expose
    private double minOrderAmount;

    @SerializedName("discount_type")
    @Expose
    private int discountType;

    @SerializedName("discount_amount")
    @Expose
    private double discountAmount;

    @SerializedName("promocode_name")
    @Expose
    private String promocodeName;
}
