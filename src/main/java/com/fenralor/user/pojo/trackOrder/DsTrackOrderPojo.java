/*
 * Describes the tracking state of one order as returned in a JSON response: order identity and
 * time, store, pickup and destination addresses with their coordinates, the delivery person,
 * totals, cancellation details and a history of status changes. Gson maps each field from the
 * snake_case key in its annotation, and every method either stores or returns one field, so
 * nothing is computed or checked here. Keys absent from the JSON leave the numeric fields at zero
 * and the strings and list null. toString prints all eighteen fields in declaration order.
 */
package com.fenralor.user.pojo.trackOrder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DsTrackOrderPojo {

    @SerializedName("order_cancel_reject_title")
    private String orderCancelRejectTitle;

    /**
     * A double, so a charge such as 12.5 keeps its fraction; when the key is missing it reads as
     * 0.0, which cannot be told apart from a charge of zero.
     */
    @SerializedName("cancel_charge")
    private double cancelCharge;

    /**
     * An int code; the class stores whatever number the JSON holds without checking it against any
     * set of values.
     */
    @SerializedName("order_current_status")
    private int orderCurrentStatus;

    @SerializedName("store_name")
    private String storeName;

    /**
     * Kept as a string, separate from the numeric order_id, so leading zeros or letters in the
     * order number are preserved.
     */
    @SerializedName("order_no")
    private String orderNo;

    @SerializedName("delivery_people_name")
    private String deliveryPeopleName;

    @SerializedName("destination_address")
    private String destinationAddress;

    /**
     * Coordinates arrive as one string rather than two numbers, so a caller needing latitude and
     * longitude separately has to split and parse it.
     */
    @SerializedName("destination_lat_long")
    private String destinationLatLong;

    @SerializedName("pickup_address")
    private String pickupAddress;

    /**
     * Stored as the raw JSON string; no date parsing or time-zone handling happens here.
     */
    @SerializedName("order_time")
    private String orderTime;

    @SerializedName("message")
    private String message;

    @SerializedName("total_items")
    private int totalItems;

    /**
     * Each array element becomes an OrderStatusListItem with a status text and its update time,
     * kept in the order of the JSON array.
     */
    @SerializedName("order_status_list")
    private List<OrderStatusListItem> orderStatusList;

    @SerializedName("total_pay")
    private double totalPay;

    @SerializedName("pickup_lat_long")
    private String pickupLatLong;

    /**
     * Numeric identifier, distinct from the order_no string above.
     */
    @SerializedName("order_id")
    private int orderId;

    /**
     * Envelope fields shared with the other response classes: status and message_code are plain
     * ints and message a string, stored without interpretation.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;

    public void setCancelCharge(double cancelCharge) {
        this.cancelCharge = cancelCharge;
    }

    public void setDeliveryPeopleName(String deliveryPeopleName) {
        this.deliveryPeopleName = deliveryPeopleName;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public void setDestinationLatLong(String destinationLatLong) {
        this.destinationLatLong = destinationLatLong;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setOrderCancelRejectTitle(String orderCancelRejectTitle) {
        this.orderCancelRejectTitle = orderCancelRejectTitle;
    }

    public void setOrderCurrentStatus(int orderCurrentStatus) {
        this.orderCurrentStatus = orderCurrentStatus;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatusList(List<OrderStatusListItem> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setPickupLatLong(String pickupLatLong) {
        this.pickupLatLong = pickupLatLong;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    @Override
    public String toString() {
        // Each list element prints through OrderStatusListItem.toString, so the whole status
        // history appears inline; null strings and a null list print as the word null.
        return "DsTrackOrderPojo(orderCancelRejectTitle=" + this.getOrderCancelRejectTitle() + ", cancelCharge=" + this.getCancelCharge() + ", orderCurrentStatus=" + this.getOrderCurrentStatus() + ", storeName=" + this.getStoreName() + ", orderNo=" + this.getOrderNo() + ", deliveryPeopleName=" + this.getDeliveryPeopleName() + ", destinationAddress=" + this.getDestinationAddress() + ", destinationLatLong=" + this.getDestinationLatLong() + ", pickupAddress=" + this.getPickupAddress() + ", orderTime=" + this.getOrderTime() + ", message=" + this.getMessage() + ", totalItems=" + this.getTotalItems() + ", orderStatusList=" + this.getOrderStatusList() + ", totalPay=" + this.getTotalPay() + ", pickupLatLong=" + this.getPickupLatLong() + ", orderId=" + this.getOrderId() + ", status=" + this.getStatus() + ", messageCode=" + this.getMessageCode() + ")";
    }

    public String getOrderCancelRejectTitle() {
        return orderCancelRejectTitle;
    }

    public double getCancelCharge() {
        return cancelCharge;
    }

    public int getOrderCurrentStatus() {
        return orderCurrentStatus;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getDeliveryPeopleName() {
        return deliveryPeopleName;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getDestinationLatLong() {
        return destinationLatLong;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public List<OrderStatusListItem> getOrderStatusList() {
        return orderStatusList;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public String getPickupLatLong() {
        return pickupLatLong;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public int getMessageCode() {
        return messageCode;
    }
}
