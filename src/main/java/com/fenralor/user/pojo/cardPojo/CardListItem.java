/*
 * Holds one card entry that Gson fills from JSON keys; Lombok generates accessors and toString,
 * and Serializable lets it travel inside CardModel.
 */
package com.fenralor.user.pojo.cardPojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CardListItem implements Serializable {

    @SerializedName("card_holder_name")
    private String cardHolderName;

    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("card_id")
    private int cardId;
}
