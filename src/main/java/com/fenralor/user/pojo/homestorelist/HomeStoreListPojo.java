/*
 * Wraps a store-list response: Gson fills the StoreListItem list and the no_of_store count
 * alongside status, message and message_code, while Lombok adds setters and toString.
 */
package com.fenralor.user.pojo.homestorelist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class HomeStoreListPojo {

    /**
     * Read from its own JSON key, not computed from storeList, so it can differ from
     * storeList.size().
     */
    public int getNoOfStore() {
        return noOfStore;
    }

    public List<StoreListItem> getStoreList() {
        return storeList;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getMessageCode() {
        return messageCode;
    }

    @SerializedName("no_of_store")
    private int noOfStore;

    @SerializedName("store_list")
    private List<StoreListItem> storeList;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;
}
