/*
 * Maps a version-check response with Gson; there are getters but no setters, so the fields are
 * filled only by Gson's reflective field access or stay at their defaults.
 */
package com.fenralor.user.pojo.updateApp;

import com.google.gson.annotations.SerializedName;

public class UpdateAppPojo {

    @SerializedName("app_version")
    private int appVersion;

    @SerializedName("message_code")
    private int messageCode;

    /**
     * An int rather than a boolean, so the value is kept as whatever number the JSON holds.
     */
    @SerializedName("update_app")
    private int updateApp;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    public int getAppVersion() {
        return appVersion;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public int getUpdateApp() {
        return updateApp;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
