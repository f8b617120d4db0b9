/*
 * Holds the reply to an order-cancel request as Gson reads it. A list of DsOrderStatusListItem
 * entries for the order's status steps sits next to the current status code, the store name and
 * the message fields. Gson fills the private fields reflectively through the implicit no-argument
 * constructor, so keys absent from the reply leave null or 0.
 */
package com.fenralor.user.pojo.orderCancel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DsOrderCancelPojo {

    /**
     * The list is stored and returned as the same reference with no copy, so a caller that changes
     * the returned list changes this object. It stays null when the key is absent.
     */
    @SerializedName("order_status_list")
    private List<DsOrderStatusListItem> orderStatusList;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("order_cancel_reject_title")
    private String orderCancelRejectTitle;

    @SerializedName("order_current_status")
    private int orderCurrentStatus;

    @SerializedName("store_name")
    private String storeName;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setOrderCancelRejectTitle(String orderCancelRejectTitle) {
        this.orderCancelRejectTitle = orderCancelRejectTitle;
    }

    public String getOrderCancelRejectTitle() {
        return orderCancelRejectTitle;
    }

    public void setOrderCurrentStatus(int orderCurrentStatus) {
        this.orderCurrentStatus = orderCurrentStatus;
    }

    public int getOrderCurrentStatus() {
        return orderCurrentStatus;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setOrderStatusList(List<DsOrderStatusListItem> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public List<DsOrderStatusListItem> getOrderStatusList() {
        return orderStatusList;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, which calls DsOrderStatusListItem.toString on
        // each entry; messageCode is not part of the output.
        return "DsOrderCancelPojo{" +
                "order_cancel_reject_title = '" + orderCancelRejectTitle + '\'' +
                ",order_current_status = '" + orderCurrentStatus + '\'' +
                ",store_name = '" + storeName + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                ",order_status_list = '" + orderStatusList + '\'' +
                "}";
    }
}
