/*
 * Holds the reply to a login request as Gson reads it from JSON, with each field bound to a
 * snake_case key by its SerializedName annotation. No constructor is declared, so Gson builds the
 * object through the implicit no-argument one and fills the private fields reflectively, without
 * calling the setters. Any key the reply lacks leaves its field at the Java default, which is null
 * for strings and 0 for the int fields. The getters and setters expose each field one to one, and
 * toString reads each value back through the getters.
 */
package com.fenralor.user.pojo.login;

import com.google.gson.annotations.SerializedName;

public class LoginPojo {

    /**
     * The JSON key in the annotation decides what Gson reads and writes, not the field name. A
     * field can be renamed freely, but a changed key breaks the mapping in both directions.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("emergency_contact")
    private String emergencyContact;

    @SerializedName("message")
    private String message;

    @SerializedName("referral_code")
    private String referralCode;

    /**
     * Read as an int, so a missing key leaves 0. A JSON value that Gson cannot turn into a number
     * makes the whole parse fail, not just this field.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("select_country_code")
    private String selectCountryCode;

    @SerializedName("contact_number")
    private String contactNumber;

    /**
     * status and messageCode are separate ints filled from separate keys; this class gives neither
     * any meaning and checks no range.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("last_name")
    private String lastName;

    /**
     * userVerified is an int as well, so a missing key reads as 0, the same as an explicit 0, and
     * the two cannot be told apart here.
     */
    @SerializedName("user_verified")
    private int userVerified;

    @SerializedName("select_currency")
    private String selectCurrency;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("select_language")
    private String selectLanguage;

    @SerializedName("email")
    private String email;

    @SerializedName("login_type")
    private String loginType;

    /**
     * gender is kept as a plain int code, so its value comes from the reply unchanged.
     */
    @SerializedName("gender")
    private int gender;

    @SerializedName("first_name")
    private String firstName;

    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    public void setContactNumber(final String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setEmergencyContact(final String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setGender(final int gender) {
        this.gender = gender;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setLoginType(final String loginType) {
        this.loginType = loginType;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setMessageCode(final int messageCode) {
        this.messageCode = messageCode;
    }

    public void setProfileImage(final String profileImage) {
        this.profileImage = profileImage;
    }

    public void setReferralCode(final String referralCode) {
        this.referralCode = referralCode;
    }

    public void setSelectCountryCode(final String selectCountryCode) {
        this.selectCountryCode = selectCountryCode;
    }

    public void setSelectCurrency(final String selectCurrency) {
        this.selectCurrency = selectCurrency;
    }

    public void setSelectLanguage(final String selectLanguage) {
        this.selectLanguage = selectLanguage;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setUserId(final int userId) {
        this.userId = userId;
    }

    public void setUserVerified(final int userVerified) {
        this.userVerified = userVerified;
    }

    @Override
    public String toString() {
        // Fields are printed in an order of their own, not the declaration order, starting with
        // selectCurrency and ending with emergencyContact. All eighteen fields appear, and a null
        // string field prints as the word null.
        return "LoginPojo(selectCurrency=" + this.getSelectCurrency() + ", gender=" + this.getGender() + ", loginType=" + this.getLoginType() + ", selectLanguage=" + this.getSelectLanguage() + ", lastName=" + this.getLastName() + ", message=" + this.getMessage() + ", contactNumber=" + this.getContactNumber() + ", accessToken=" + this.getAccessToken() + ", profileImage=" + this.getProfileImage() + ", messageCode=" + this.getMessageCode() + ", userId=" + this.getUserId() + ", referralCode=" + this.getReferralCode() + ", selectCountryCode=" + this.getSelectCountryCode() + ", firstName=" + this.getFirstName() + ", email=" + this.getEmail() + ", status=" + this.getStatus() + ", userVerified=" + this.getUserVerified() + ", emergencyContact=" + this.getEmergencyContact() + ")";
    }

    public String getSelectCurrency() {
        return this.selectCurrency;
    }

    public int getGender() {
        return this.gender;
    }

    public String getLoginType() {
        return this.loginType;
    }

    public String getSelectLanguage() {
        return this.selectLanguage;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMessage() {
        return this.message;
    }

    public String getContactNumber() {
        return this.contactNumber;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getProfileImage() {
        return this.profileImage;
    }

    public int getMessageCode() {
        return this.messageCode;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getReferralCode() {
        return this.referralCode;
    }

    public String getSelectCountryCode() {
        return this.selectCountryCode;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getEmail() {
        return this.email;
    }

    public int getStatus() {
        return this.status;
    }

    public int getUserVerified() {
        return this.userVerified;
    }

    public String getEmergencyContact() {
        return this.emergencyContact;
    }
}
