/*
 * Gson builds this from a promo code response, which holds top-level status fields and a list of
 * PromoCodeList entries.
 */
package com.fenralor.user.pojo.promocode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Getter
public class PromoCodeModel {

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    /**
     * Null when the key is absent.
     */
    @SerializedName("promocode_list")
    private List<PromoCodeList> promocodeList;
}
