/*
 * Models a response that Gson parses into a list of ServicesItem entries plus integer counters,
 * flags and an app_version string. Lombok supplies setters and toString, and each getter returns
 * its field unchanged.
 */
package com.fenralor.user.pojo.homecategory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class HomeCatePojo {

    public int getMessageCode() {
        return messageCode;
    }

    public int getTotalOngoingOrder() {
        return totalOngoingOrder;
    }

    public List<ServicesItem> getServices() {
        return services;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getIsPurchaseDelivery() {
        return isPurchaseDelivery;
    }

    public int getIsCash() {
        return isCash;
    }

    public int getTotalUnreadMessage() {
        return totalUnreadMessage;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getUpdateApp() {
        return updateApp;
    }

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("total_ongoing_order")
    private int totalOngoingOrder;

    /**
     * Null when services is absent; an empty JSON array yields an empty list instead.
     */
    @SerializedName("services")
    private List<ServicesItem> services;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    /**
     * Flags such as this, is_cash and update_app are plain ints, not booleans, so callers compare
     * values rather than test truth; a missing key reads as 0.
     */
    @SerializedName("is_purchase_delivery")
    private int isPurchaseDelivery;

    @SerializedName("is_cash")
    private int isCash;

    @SerializedName("total_unread_message")
        private int totalUnreadMessage;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("update_app")
    private int updateApp;
}
