/*
 * Wraps a card-list JSON response: Gson fills the four fields from their snake_case keys, the
 * hand-written getters expose them, and Lombok supplies setters and toString.
 */
package com.fenralor.user.pojo.cardPojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class CardModel implements Serializable {

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CardListItem> getCardList() {
        return cardList;
    }

    public int getStatus() {
        return status;
    }

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("message")
    private String message;

    /**
     * Stays null when the response has no card_list key, so callers should check before iterating.
     */
    @SerializedName("card_list")
    private List<CardListItem> cardList;

    @SerializedName("status")
    private int status;
}
