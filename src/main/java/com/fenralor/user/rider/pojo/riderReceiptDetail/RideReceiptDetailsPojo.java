/*
 * Holds a ride receipt that Gson builds from one JSON object through the @SerializedName keys. It
 * covers the envelope values message, message_code and status, ride and booking identifiers, fare
 * parts, payment codes, driver and vehicle details, a nested CourierDetails and the list of
 * AddressListItem stops. Every field has a plain setter and getter, nothing is computed or checked
 * here, and toString prints all of them, expanding the nested objects through their own toString.
 * Because Gson fills fields by reflection, a missing key leaves numbers at 0 and objects, lists
 * and strings at null.
 */
package com.fenralor.user.rider.pojo.riderReceiptDetail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RideReceiptDetailsPojo {

	@SerializedName("cost_per_km")
	private double costPerKm;

	/**
	 * The distance arrives as text rather than a number, so any calculation needs it parsed first;
	 * pickupDateTime and estimatedTime are likewise kept as unparsed strings.
	 */
	@SerializedName("total_distance")
	private String totalDistance;

	@SerializedName("pickup_date_time")
	private String pickupDateTime;

	@SerializedName("refer_discount")
	private double referDiscount;

	/**
	 * payment, paymentStatus and paymentCollectionType are int codes whose meanings are not
	 * spelled out in this class; 0 is also what an absent key yields.
	 */
	@SerializedName("payment")
	private int payment;

	@SerializedName("payment_status")
	private int paymentStatus;

	@SerializedName("cancel_by")
	private String cancelBy;

	@SerializedName("driver_fcm_token")
	private String driverFcmToken;

	@SerializedName("vehicle_manufacture_name")
	private String vehicleManufactureName;

	@SerializedName("vehicle_plat_no")
	private String vehiclePlatNo;

	@SerializedName("vehicle_model_year")
	private String vehicleModelYear;

	@SerializedName("vehicle_model_name")
	private String vehicleModelName;

	@SerializedName("vehicle_color")
	private String vehicleColor;

	/**
	 * Nested object parsed as a CourierDetails; null when the reply carries no courier_details
	 * key, so callers must check before reading parcel data.
	 */
	@SerializedName("courier_details")
	private CourierDetails courierDetails;

	/**
	 * The fare parts (baseFare, rideFare, timeFareAmount, subtotal, tax, serviceCharge, discount,
	 * referDiscount, tip, cancelCharge, minAdjustmentAmount, totalPay) are each stored as sent.
	 * None is derived from the others here, so the receipt shows whatever totals the reply
	 * contained.
	 */
	@SerializedName("ride_fare")
	private double rideFare;

	@SerializedName("promocode_name")
	private String promocodeName;

	@SerializedName("driver_image")
	private String driverImage;

	@SerializedName("ride_status")
	private int rideStatus;

	@SerializedName("payment_collection_type")
	private int paymentCollectionType;

	/**
	 * rideRatings is an int while driverRating is a float, so a JSON value such as 4.5 fits
	 * driver_rating, but the same value under ride_ratings makes Gson's parse fail.
	 */
	@SerializedName("ride_ratings")
	private int rideRatings;

	@SerializedName("ride_id")
	private int rideId;

	@SerializedName("base_fare")
	private double baseFare;

	@SerializedName("driver_rating")
	private float driverRating;

	@SerializedName("tax")
	private double tax;

	@SerializedName("service_charge")
	private double serviceCharge;

	@SerializedName("message")
	private String message;

	@SerializedName("driver_name")
	private String driverName;

	@SerializedName("total_pay")
	private double totalPay;

	@SerializedName("cancel_reason")
	private String cancelReason;

	@SerializedName("service_type")
	private String serviceType;

	@SerializedName("service_type_icon")
	private String serviceTypeIcon;

	/**
	 * Gson builds one AddressListItem per array element, keeping the array order; null when the
	 * key is absent.
	 */
	@SerializedName("address_list")
	private ArrayList<AddressListItem> addressList;

	/**
	 * message, message_code and status use the same JSON keys as the NearestDriver reply, so both
	 * types read the same envelope values.
	 */
	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("booking_no")
	private String bookingNo;

	@SerializedName("track_ride")
	private String trackRide;

	@SerializedName("subtotal")
	private double subtotal;

	@SerializedName("driver_selected_service_string")
	private String driverSelectedServiceString;

	@SerializedName("status")
	private int status;

	@SerializedName("estimated_time")
	private String estimatedTime;

	@SerializedName("cancel_charge")
	private double cancelCharge;

	@SerializedName("discount")
	private double discount;

	@SerializedName("time_fare_amount")
	private double timeFareAmount;

	@SerializedName("tip")
	private double tip;

	@SerializedName("driver_selected_service_cat_id")
	private int driverSelectedServiceCatId;

	@SerializedName("driver_contact_number")
	private String driverContactNumber;

	@SerializedName("min_adjustment_amount")
	private double minAdjustmentAmount;

	@SerializedName("driver_id")
	private int driverId;

	/**
	 * Keeps the caller's list, not a copy, so later changes to it are seen through getAddressList.
	 */
	public void setAddressList(final ArrayList<AddressListItem> addressList) {
		this.addressList = addressList;
	}

	public void setBaseFare(final double baseFare) {
		this.baseFare = baseFare;
	}

	public void setBookingNo(final String bookingNo) {
		this.bookingNo = bookingNo;
	}

	public void setCancelBy(final String cancelBy) {
		this.cancelBy = cancelBy;
	}

	public void setCancelCharge(final double cancelCharge) {
		this.cancelCharge = cancelCharge;
	}

	public void setCancelReason(final String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public void setCostPerKm(final double costPerKm) {
		this.costPerKm = costPerKm;
	}

	/**
	 * Writes the costPerMin field declared among the getters further down; Java resolves a field
	 * regardless of where it is declared.
	 */
	public void setCostPerMin(final double costPerMin) {
		this.costPerMin = costPerMin;
	}

	public void setCourierDetails(final CourierDetails courierDetails) {
		this.courierDetails = courierDetails;
	}

	public void setDiscount(final double discount) {
		this.discount = discount;
	}

	public void setDriverContactNumber(final String driverContactNumber) {
		this.driverContactNumber = driverContactNumber;
	}

	public void setDriverFcmToken(final String driverFcmToken) {
		this.driverFcmToken = driverFcmToken;
	}

	public void setDriverId(final int driverId) {
		this.driverId = driverId;
	}

	public void setDriverImage(final String driverImage) {
		this.driverImage = driverImage;
	}

	public void setDriverName(final String driverName) {
		this.driverName = driverName;
	}

	public void setDriverRating(final float driverRating) {
		this.driverRating = driverRating;
	}

	public void setDriverSelectedServiceCatId(final int driverSelectedServiceCatId) {
		this.driverSelectedServiceCatId = driverSelectedServiceCatId;
	}

	public void setDriverSelectedServiceString(final String driverSelectedServiceString) {
		this.driverSelectedServiceString = driverSelectedServiceString;
	}

	public void setEstimatedTime(final String estimatedTime) {
		this.estimatedTime = estimatedTime;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	public void setMessageCode(final int messageCode) {
		this.messageCode = messageCode;
	}

	public void setMinAdjustmentAmount(final double minAdjustmentAmount) {
		this.minAdjustmentAmount = minAdjustmentAmount;
	}

	public void setPayment(final int payment) {
		this.payment = payment;
	}

	public void setPaymentCollectionType(final int paymentCollectionType) {
		this.paymentCollectionType = paymentCollectionType;
	}

	public void setPaymentStatus(final int paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public void setPickupDateTime(final String pickupDateTime) {
		this.pickupDateTime = pickupDateTime;
	}

	public void setPromocodeName(final String promocodeName) {
		this.promocodeName = promocodeName;
	}

	public void setReferDiscount(final double referDiscount) {
		this.referDiscount = referDiscount;
	}

	public void setRideFare(final double rideFare) {
		this.rideFare = rideFare;
	}

	public void setRideId(final int rideId) {
		this.rideId = rideId;
	}

	public void setRideRatings(final int rideRatings) {
		this.rideRatings = rideRatings;
	}

	public void setRideStatus(final int rideStatus) {
		this.rideStatus = rideStatus;
	}

	public void setServiceCharge(final double serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public void setServiceType(final String serviceType) {
		this.serviceType = serviceType;
	}

	public void setServiceTypeIcon(final String serviceTypeIcon) {
		this.serviceTypeIcon = serviceTypeIcon;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public void setSubtotal(final double subtotal) {
		this.subtotal = subtotal;
	}

	public void setTax(final double tax) {
		this.tax = tax;
	}

	public void setTimeFareAmount(final double timeFareAmount) {
		this.timeFareAmount = timeFareAmount;
	}

	public void setTip(final double tip) {
		this.tip = tip;
	}

	public void setTotalDistance(final String totalDistance) {
		this.totalDistance = totalDistance;
	}

	public void setTotalPay(final double totalPay) {
		this.totalPay = totalPay;
	}

	public void setTrackRide(final String trackRide) {
		this.trackRide = trackRide;
	}

	public void setVehicleColor(final String vehicleColor) {
		this.vehicleColor = vehicleColor;
	}

	public void setVehicleManufactureName(final String vehicleManufactureName) {
		this.vehicleManufactureName = vehicleManufactureName;
	}

	public void setVehicleModelName(final String vehicleModelName) {
		this.vehicleModelName = vehicleModelName;
	}

	public void setVehicleModelYear(final String vehicleModelYear) {
		this.vehicleModelYear = vehicleModelYear;
	}

	public void setVehiclePlatNo(final String vehiclePlatNo) {
		this.vehiclePlatNo = vehiclePlatNo;
	}

	@Override
	public String toString() {
		// Fields appear in an order unlike their declarations; courierDetails and addressList
		// expand through their own toString, and null references print as null.
		return "RideReceiptDetailsPojo(driverContactNumber=" + this.getDriverContactNumber() + ", driverId=" + this.getDriverId() + ", minAdjustmentAmount=" + this.getMinAdjustmentAmount() + ", driverSelectedServiceCatId=" + this.getDriverSelectedServiceCatId() + ", discount=" + this.getDiscount() + ", referDiscount=" + this.getReferDiscount() + ", costPerKm=" + this.getCostPerKm() + ", totalDistance=" + this.getTotalDistance() + ", tip=" + this.getTip() + ", payment=" + this.getPayment() + ", paymentStatus=" + this.getPaymentStatus() + ", cancelBy=" + this.getCancelBy() + ", vehicleManufactureName=" + this.getVehicleManufactureName() + ", vehiclePlatNo=" + this.getVehiclePlatNo() + ", vehicleModelYear=" + this.getVehicleModelYear() + ", vehicleModelName=" + this.getVehicleModelName() + ", vehicleColor=" + this.getVehicleColor() + ", courierDetails=" + this.getCourierDetails() + ", rideFare=" + this.getRideFare() + ", costPerMin=" + this.getCostPerMin() + ", timeFareAmount=" + this.getTimeFareAmount() + ", promocodeName=" + this.getPromocodeName() + ", driverImage=" + this.getDriverImage() + ", rideStatus=" + this.getRideStatus() + ", paymentCollectionType=" + this.getPaymentCollectionType() + ", rideRatings=" + this.getRideRatings() + ", rideId=" + this.getRideId() + ", baseFare=" + this.getBaseFare() + ", driverRating=" + this.getDriverRating() + ", tax=" + this.getTax() + ", serviceCharge=" + this.getServiceCharge() + ", message=" + this.getMessage() + ", driverName=" + this.getDriverName() + ", totalPay=" + this.getTotalPay() + ", cancelReason=" + this.getCancelReason() + ", serviceType=" + this.getServiceType() + ", serviceTypeIcon=" + this.getServiceTypeIcon() + ", addressList=" + this.getAddressList() + ", messageCode=" + this.getMessageCode() + ", bookingNo=" + this.getBookingNo() + ", trackRide=" + this.getTrackRide() + ", subtotal=" + this.getSubtotal() + ", pickupDateTime=" + this.getPickupDateTime() + ", driverSelectedServiceString=" + this.getDriverSelectedServiceString() + ", driverFcmToken=" + this.getDriverFcmToken() + ", status=" + this.getStatus() + ", estimatedTime=" + this.getEstimatedTime() + ", cancelCharge=" + this.getCancelCharge() + ")";
	}

	public String getDriverContactNumber() {
		return this.driverContactNumber;
	}

	public int getDriverId() {
		return this.driverId;
	}

	public double getMinAdjustmentAmount() {
		return this.minAdjustmentAmount;
	}

	public int getDriverSelectedServiceCatId() {
		return this.driverSelectedServiceCatId;
	}

	public double getDiscount() {
		return this.discount;
	}

	public double getReferDiscount() {
		return this.referDiscount;
	}

	public double getCostPerKm() {
		return this.costPerKm;
	}

	public String getTotalDistance() {
		return this.totalDistance;
	}

	public double getTip() {
		return this.tip;
	}

	public int getPayment() {
		return this.payment;
	}

	public int getPaymentStatus() {
		return this.paymentStatus;
	}

	public String getCancelBy() {
		return this.cancelBy;
	}

	public String getVehicleManufactureName() {
		return this.vehicleManufactureName;
	}

	public String getVehiclePlatNo() {
		return this.vehiclePlatNo;
	}

	public String getVehicleModelYear() {
		return this.vehicleModelYear;
	}

	public String getVehicleModelName() {
		return this.vehicleModelName;
	}

	public String getVehicleColor() {
		return this.vehicleColor;
	}

	public CourierDetails getCourierDetails() {
		return this.courierDetails;
	}

	public double getRideFare() {
		return this.rideFare;
	}

	public double getCostPerMin() {
		return this.costPerMin;
	}

	@SerializedName("cost_per_min")
	private double costPerMin;

	public double getTimeFareAmount() {
		return this.timeFareAmount;
	}

	public String getPromocodeName() {
		return this.promocodeName;
	}

	public String getDriverImage() {
		return this.driverImage;
	}

	public int getRideStatus() {
		return this.rideStatus;
	}

	public int getPaymentCollectionType() {
		return this.paymentCollectionType;
	}

	public int getRideRatings() {
		return this.rideRatings;
	}

	public int getRideId() {
		return this.rideId;
	}

	public double getBaseFare() {
		return this.baseFare;
	}

	public float getDriverRating() {
		return this.driverRating;
	}

	public double getTax() {
		return this.tax;
	}

	public double getServiceCharge() {
		return this.serviceCharge;
	}

	public String getMessage() {
		return this.message;
	}

	public String getDriverName() {
		return this.driverName;
	}

	public double getTotalPay() {
		return this.totalPay;
	}

	public String getCancelReason() {
		return this.cancelReason;
	}

	public String getServiceType() {
		return this.serviceType;
	}

	public String getServiceTypeIcon() {
		return this.serviceTypeIcon;
	}

	public ArrayList<AddressListItem> getAddressList() {
		return this.addressList;
	}

	public int getMessageCode() {
		return this.messageCode;
	}

	public String getBookingNo() {
		return this.bookingNo;
	}

	public String getTrackRide() {
		return this.trackRide;
	}

	public double getSubtotal() {
		return this.subtotal;
	}

	public String getPickupDateTime() {
		return this.pickupDateTime;
	}

	public String getDriverSelectedServiceString() {
		return this.driverSelectedServiceString;
	}

	public String getDriverFcmToken() {
		return this.driverFcmToken;
	}

	public int getStatus() {
		return this.status;
	}

	public String getEstimatedTime() {
		return this.estimatedTime;
	}

	public double getCancelCharge() {
		return this.cancelCharge;
	}
}
