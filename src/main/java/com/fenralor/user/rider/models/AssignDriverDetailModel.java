/*
 * Holds one driver-assignment record parsed by Gson, with each field mapped to a snake_case JSON
 * key through @SerializedName. It has no logic beyond get/set pairs and a toString for logging.
 * Coordinates arrive as strings and the two status values as ints, so callers parse or compare
 * them as those types. A key that is absent from the JSON leaves its field at the Java default:
 * null for strings, 0 for ints and 0.0 for the float.
 */
package com.fenralor.user.rider.models;

import com.google.gson.annotations.SerializedName;

/**
 * Silences every lint warning for the whole class, for example about setters that may go unused.
 */
@SuppressWarnings("ALL")
public class AssignDriverDetailModel {

    /**
     * Gson matches the JSON key, not the Java field name, so renaming a field is safe but changing
     * the annotation text breaks parsing.
     */
    @SerializedName("ride_id")
    private int rideId;

    @SerializedName("destination_address")
    private String destinationAddress;

    @SerializedName("pickup_address")
    private String pickupAddress;

    /**
     * Parsed as a float, so a fractional JSON number keeps its fraction.
     */
    @SerializedName("driver_rating")
    private float driverRating;

    @SerializedName("message")
    private String message;

    @SerializedName("driver_name")
    private String driverName;

    /**
     * Stored as plain text and never checked here. It stays null when the response has no
     * cancellation.
     */
    @SerializedName("cancel_reason")
    private String cancelReason;

    @SerializedName("service_type")
    private String serviceType;

    @SerializedName("service_type_icon")
    private String serviceTypeIcon;

    @SerializedName("booking_no")
    private String bookingNo;

    /**
     * All four coordinates are strings. A caller that needs a LatLng must parse both halves and
     * handle null or malformed text.
     */
    @SerializedName("pickup_long")
    private String pickupLong;

    @SerializedName("destination_lat")
    private String destinationLat;

    @SerializedName("destination_long")
    private String destinationLong;

    /**
     * Kept as raw text with no date parsing, so any formatting is up to the caller.
     */
    @SerializedName("pickup_date_time")
    private String pickupDateTime;

    @SerializedName("cancel_by")
    private String cancelBy;

    @SerializedName("pickup_lat")
    private String pickupLat;

    @SerializedName("driver_image")
    private String driverImage;

    /**
     * status and ride_status are separate JSON keys. Each defaults to 0 when absent, so 0 can also
     * mean the key was missing.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("ride_status")
    private int rideStatus;

    @SerializedName("driver_contact_number")
    private String driverContactNumber;

    /**
     * The setters only assign, without validation, so a model built by hand can hold any values.
     */
    public void setRideId(int rideId) {
        this.rideId = rideId;
    }

    public int getRideId() {
        return rideId;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    /**
     * Any float is accepted, including values outside whatever range the display expects.
     */
    public void setDriverRating(float driverRating) {
        this.driverRating = driverRating;
    }

    public float getDriverRating() {
        return driverRating;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceTypeIcon(String serviceTypeIcon) {
        this.serviceTypeIcon = serviceTypeIcon;
    }

    public String getServiceTypeIcon() {
        return serviceTypeIcon;
    }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public String getBookingNo() {
        return bookingNo;
    }

    /**
     * Takes text as is, for example "77.5946", with no numeric check.
     */
    public void setPickupLong(String pickupLong) {
        this.pickupLong = pickupLong;
    }

    public String getPickupLong() {
        return pickupLong;
    }

    public void setDestinationLat(String destinationLat) {
        this.destinationLat = destinationLat;
    }

    public String getDestinationLat() {
        return destinationLat;
    }

    public void setDestinationLong(String destinationLong) {
        this.destinationLong = destinationLong;
    }

    public String getDestinationLong() {
        return destinationLong;
    }

    public void setPickupDateTime(String pickupDateTime) {
        this.pickupDateTime = pickupDateTime;
    }

    public String getPickupDateTime() {
        return pickupDateTime;
    }

    public void setCancelBy(String cancelBy) {
        this.cancelBy = cancelBy;
    }

    public String getCancelBy() {
        return cancelBy;
    }

    public void setPickupLat(String pickupLat) {
        this.pickupLat = pickupLat;
    }

    public String getPickupLat() {
        return pickupLat;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public String getDriverImage() {
        return driverImage;
    }

    /**
     * Stores the int unchanged; meanings of the codes are defined by whoever reads them.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setRideStatus(int rideStatus) {
        this.rideStatus = rideStatus;
    }

    public int getRideStatus() {
        return rideStatus;
    }

    public void setDriverContactNumber(String driverContactNumber) {
        this.driverContactNumber = driverContactNumber;
    }

    public String getDriverContactNumber() {
        return driverContactNumber;
    }

    /**
     * Labels each value with a key-style name in single quotes, for example ride_id = '42'. Null
     * strings print as 'null', so every field is always listed.
     */
    @Override
    public String toString() {
        return
                "AssignDriverDetailModel{" +
                        "ride_id = '" + rideId + '\'' +
                        ",destination_address = '" + destinationAddress + '\'' +
                        ",pickup_address = '" + pickupAddress + '\'' +
                        ",driver_rating = '" + driverRating + '\'' +
                        ",message = '" + message + '\'' +
                        ",driver_name = '" + driverName + '\'' +
                        ",cancel_reason = '" + cancelReason + '\'' +
                        ",service_type = '" + serviceType + '\'' +
                        ",service_type_icon = '" + serviceTypeIcon + '\'' +
                        ",booking_no = '" + bookingNo + '\'' +
                        ",pickup_long = '" + pickupLong + '\'' +
                        ",destination_lat = '" + destinationLat + '\'' +
                        ",destination_long = '" + destinationLong + '\'' +
                        ",pickup_date_time = '" + pickupDateTime + '\'' +
                        ",cancel_by = '" + cancelBy + '\'' +
                        ",pickup_lat = '" + pickupLat + '\'' +
                        ",driver_image = '" + driverImage + '\'' +
                        ",status = '" + status + '\'' +
                        ",ride_status = '" + rideStatus + '\'' +
                        ",driver_contect_number = '" + driverContactNumber + '\'' +
                        "}";
    }
}
