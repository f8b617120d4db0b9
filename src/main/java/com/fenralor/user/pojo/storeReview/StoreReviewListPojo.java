/*
 * Wraps a response envelope whose message, message_code and status fields sit beside a
 * store_rating_list array; Gson turns each element of that array into a StoreRatingListItem.
 */
package com.fenralor.user.pojo.storeReview;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreReviewListPojo {

    @SerializedName("message")
    private String message;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("status")
    private int status;

    /**
     * Stays null when the JSON has no store_rating_list key, but becomes an empty list for an
     * empty array, so callers need to handle both before iterating.
     */
    @SerializedName("store_rating_list")
    private List<StoreRatingListItem> storeRatingList;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreRatingList(List<StoreRatingListItem> storeRatingList) {
        this.storeRatingList = storeRatingList;
    }

    public List<StoreRatingListItem> getStoreRatingList() {
        return storeRatingList;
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
}
