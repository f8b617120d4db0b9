/*
 * Holds the parsed response to a ride booking, with fields mapped by Gson to snake_case JSON keys
 * through @SerializedName. Besides ride identity and addresses, it carries an acceptance timeout,
 * a message and message code, a payment status and three URL strings. There is no logic beyond
 * setters, getters and a toString listing every field. A key that is absent leaves its field at
 * the Java default: null for strings and 0 for ints.
 */
package com.fenralor.user.rider.models;

import com.google.gson.annotations.SerializedName;

/**
 * Turns off every lint warning for this class.
 */
@SuppressWarnings("ALL")
public class RideBookingModel {

    /**
     * Here ride_status is parsed as a String, so compare it as text; an int in the JSON is read as
     * its text.
     */
    @SerializedName("ride_status")
    private String rideStatus;

    @SerializedName("ride_id")
    private int rideId;

    @SerializedName("destination_address")
    private String destinationAddress;

    @SerializedName("notify")
    private String notify;

    /**
     * A plain int with no unit stated in this class. It stays 0 when the key is absent.
     */
    @SerializedName("accept_time_out")
    private int acceptTimeOut;

    @SerializedName("booking_no")
    private String bookingNo;

    @SerializedName("pickup_date_time")
    private String pickupDateTime;

    @SerializedName("pickup_address")
    private String pickupAddress;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    @SerializedName("ride_type")
    private int rideType;

    /**
     * Separate from status, and both are 0 when missing, so a caller cannot tell absent from zero.
     */
    @SerializedName("message_code")
    private int messageCode;

    /**
     * The three URL fields are kept as raw strings, with no parsing or checks here.
     */
    @SerializedName("redirect_url")
    private String redirectUrl;

    @SerializedName("success_url")
    private String successUrl;

    @SerializedName("failed_url")
    private String failedUrl;

    /**
     * An int code that is stored and returned unchanged.
     */
    @SerializedName("payment_status")
    private int paymentStatus;

    /**
     * Setters only assign, so a hand-built model has no checks on ranges or nulls.
     */
    public void setAcceptTimeOut(final int acceptTimeOut) {
        this.acceptTimeOut = acceptTimeOut;
    }

    public void setBookingNo(final String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public void setDestinationAddress(final String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public void setFailedUrl(final String failedUrl) {
        this.failedUrl = failedUrl;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setMessageCode(final int messageCode) {
        this.messageCode = messageCode;
    }

    public void setNotify(final String notify) {
        this.notify = notify;
    }

    public void setPaymentStatus(final int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPickupAddress(final String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setPickupDateTime(final String pickupDateTime) {
        this.pickupDateTime = pickupDateTime;
    }

    public void setRedirectUrl(final String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRideId(final int rideId) {
        this.rideId = rideId;
    }

    public void setRideStatus(final String rideStatus) {
        this.rideStatus = rideStatus;
    }

    public void setRideType(final int rideType) {
        this.rideType = rideType;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setSuccessUrl(final String successUrl) {
        this.successUrl = successUrl;
    }

    /**
     * Goes through the getters, so a getter override would change this output. Null strings appear
     * as the text null.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("RideBookingModel(rideStatus=")
                .append(getRideStatus())
                .append(", rideId=")
                .append(getRideId())
                .append(", destinationAddress=")
                .append(getDestinationAddress())
                .append(", notify=")
                .append(getNotify())
                .append(", acceptTimeOut=")
                .append(getAcceptTimeOut())
                .append(", bookingNo=")
                .append(getBookingNo())
                .append(", pickupDateTime=")
                .append(getPickupDateTime())
                .append(", pickupAddress=")
                .append(getPickupAddress())
                .append(", message=")
                .append(getMessage())
                .append(", status=")
                .append(getStatus())
                .append(", rideType=")
                .append(getRideType())
                .append(", messageCode=")
                .append(getMessageCode())
                .append(", redirectUrl=")
                .append(getRedirectUrl())
                .append(", successUrl=")
                .append(getSuccessUrl())
                .append(", failedUrl=")
                .append(getFailedUrl())
                .append(", paymentStatus=")
                .append(getPaymentStatus())
                .append(")")
                .toString();
    }


    /**
     * Getters return the stored values directly, without defaults or conversion.
     */
    public String getRideStatus() {
        return rideStatus;
    }

    public int getRideId() {
        return rideId;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getNotify() {
        return notify;
    }

    public int getAcceptTimeOut() {
        return acceptTimeOut;
    }

    public String getBookingNo() {
        return bookingNo;
    }

    public String getPickupDateTime() {
        return pickupDateTime;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getRideType() {
        return rideType;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public String getFailedUrl() {
        return failedUrl;
    }

    /**
     * 0 when the JSON has no payment_status key.
     */
    public int getPaymentStatus() {
        return paymentStatus;
    }
}
