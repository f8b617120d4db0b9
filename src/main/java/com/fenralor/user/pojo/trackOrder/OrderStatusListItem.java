/*
 * Holds one entry of an order's status history: a status label and the time of that update, both
 * kept as the raw JSON strings Gson reads from the annotated keys.
 */
package com.fenralor.user.pojo.trackOrder;

import com.google.gson.annotations.SerializedName;

public class OrderStatusListItem {

    @SerializedName("order_status")
    private String orderStatus;

    @SerializedName("update_status_time")
    private String updateStatusTime;

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setUpdateStatusTime(String updateStatusTime) {
        this.updateStatusTime = updateStatusTime;
    }

    @Override
    public String toString() {
        // Prints both fields through their getters; DsTrackOrderPojo.toString reaches this for
        // each entry when it prints its list.
        return "OrderStatusListItem(orderStatus=" + this.getOrderStatus() + ", updateStatusTime=" + this.getUpdateStatusTime() + ")";
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getUpdateStatusTime() {
        return updateStatusTime;
    }
}
