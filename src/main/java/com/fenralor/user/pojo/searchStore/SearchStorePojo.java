/*
 * Receives a store search reply from JSON through Gson: a count, a list of StoreListItem entries
 * and the status, message and message_code fields, each bound to the snake_case key in its
 * annotation.
 */
package com.fenralor.user.pojo.searchStore;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchStorePojo {

    /**
     * Read from the reply as given; nothing here checks it against the size of storeList.
     */
    @SerializedName("no_of_store")
    private int noOfStore;

    /**
     * Null when the key is missing or null in the JSON, while an empty JSON array yields an empty
     * list, so callers must handle both.
     */
    @SerializedName("store_list")
    private List<StoreListItem> storeList;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;

    public void setNoOfStore(int noOfStore) {
        this.noOfStore = noOfStore;
    }

    public void setStoreList(List<StoreListItem> storeList) {
        this.storeList = storeList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    @Override
    public String toString() {
        return "SearchStorePojo(noOfStore=" + this.getNoOfStore() + ", storeList=" + this.getStoreList() + ", message=" + this.getMessage() + ", status=" + this.getStatus() + ", messageCode=" + this.getMessageCode() + ")";
    }

    public int getNoOfStore() {
        return this.noOfStore;
    }

    public List<StoreListItem> getStoreList() {
        return this.storeList;
    }

    public String getMessage() {
        return this.message;
    }

    public int getStatus() {
        return this.status;
    }

    public int getMessageCode() {
        return this.messageCode;
    }
}
