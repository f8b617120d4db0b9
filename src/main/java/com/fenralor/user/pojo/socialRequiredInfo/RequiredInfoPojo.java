/*
 * Carries a reply holding an email, a contact number, a city id and a country code, plus the
 * shared status, message and message_code fields, each read by Gson from its annotated JSON key.
 * Every field is plain state; nothing here checks or derives values.
 */
package com.fenralor.user.pojo.socialRequiredInfo;

import com.google.gson.annotations.SerializedName;

public class RequiredInfoPojo {

    @SerializedName("message")
    private String message;

    @SerializedName("email")
    private String email;

    @SerializedName("contact_number")
    private String contactNumber;

    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;

    /**
     * An int, unlike the string country code beside it; Gson reads a quoted numeric string such as
     * "12" into it, a non-numeric text fails parsing, and an absent key leaves 0.
     */
    @SerializedName("select_city")
    private int selectCity;

    @SerializedName("select_country_code")
    private String selectCountryCode;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setSelectCity(int selectCity) {
        this.selectCity = selectCity;
    }

    public void setSelectCountryCode(String selectCountryCode) {
        this.selectCountryCode = selectCountryCode;
    }

    /**
     * Prints every field through its getter in declaration order.
     */
    @Override
    public String toString() {
        return "RequiredInfoPojo(message=" + this.getMessage() + ", email=" + this.getEmail() + ", contactNumber=" + this.getContactNumber() + ", status=" + this.getStatus() + ", messageCode=" + this.getMessageCode() + ", selectCity=" + this.getSelectCity() + ", selectCountryCode=" + this.getSelectCountryCode() + ")";
    }

    public String getMessage() {
        return this.message;
    }

    public String getEmail() {
        return this.email;
    }

    public String getContactNumber() {
        return this.contactNumber;
    }

    public int getStatus() {
        return this.status;
    }

    public int getMessageCode() {
        return this.messageCode;
    }

    public int getSelectCity() {
        return this.selectCity;
    }

    public String getSelectCountryCode() {
        return this.selectCountryCode;
    }
}
