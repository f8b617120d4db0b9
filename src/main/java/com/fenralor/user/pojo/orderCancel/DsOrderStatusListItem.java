/*
 * One entry of the status list in an order-cancel reply, pairing an int status code with the time
 * it was set. The time stays the raw string from the JSON and is never parsed here.
 */
package com.fenralor.user.pojo.orderCancel;

import com.google.gson.annotations.SerializedName;

public class DsOrderStatusListItem {

    @SerializedName("order_status")
    private int orderStatus;

    @SerializedName("update_status_time")
    private String updateStatusTime;

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setUpdateStatusTime(String updateStatusTime) {
        this.updateStatusTime = updateStatusTime;
    }

    public String getUpdateStatusTime() {
        return updateStatusTime;
    }

    @Override
    public String toString() {
        // Both values are wrapped in single quotes, numbers included, and a null time prints as
        // null inside the quotes.
        return
                "DsOrderStatusListItem{" +
                        "order_status = '" + orderStatus + '\'' +
                        ",update_status_time = '" + updateStatusTime + '\'' +
                        "}";
    }
}
