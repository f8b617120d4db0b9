/*
 * Holds one address entry that Gson fills from JSON through the @SerializedName keys, with a
 * setter and getter per field and a toString that lists all nine values. Implementing Serializable
 * lets instances pass through Java serialization. Since no version id is declared, the runtime
 * derives one from the class shape, so adding, removing or retyping fields changes it.
 */
package com.fenralor.user.rider.pojo.riderReceiptDetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressListItem implements Serializable {

	@SerializedName("address")
	private String address;

	/**
	 * Coordinates are kept as text, so a caller must parse them before doing any arithmetic, and a
	 * missing key leaves them null.
	 */
	@SerializedName("address_lat")
	private String addressLat;

	@SerializedName("address_long")
	private String addressLong;

	@SerializedName("name")
	private String name;

	@SerializedName("contact_number")
	private String contactNumber;

	/**
	 * The two sorting values and dropStatus are ints that stay 0 when their keys are absent, so a
	 * sent 0 cannot be told apart from a missing value.
	 */
	@SerializedName("user_sorting")
	private int userSorting;

	@SerializedName("driver_sorting")
	private int driverSorting;

	@SerializedName("drop_status")
	private int dropStatus;

	@SerializedName("failed_reason")
	private String failedReason;

	public void setAddress(final String address) {
		this.address = address;
	}

	public void setAddressLat(final String addressLat) {
		this.addressLat = addressLat;
	}

	public void setAddressLong(final String addressLong) {
		this.addressLong = addressLong;
	}

	public void setContactNumber(final String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setDriverSorting(final int driverSorting) {
		this.driverSorting = driverSorting;
	}

	public void setDropStatus(final int dropStatus) {
		this.dropStatus = dropStatus;
	}

	public void setFailedReason(final String failedReason) {
		this.failedReason = failedReason;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setUserSorting(final int userSorting) {
		this.userSorting = userSorting;
	}

	@Override
	public String toString() {
		// Reads each value through its getter, so a null string or reason prints as null.
		return "AddressListItem(address=" + this.getAddress() + ", addressLat=" + this.getAddressLat() + ", addressLong=" + this.getAddressLong() + ", name=" + this.getName() + ", contactNumber=" + this.getContactNumber() + ", userSorting=" + this.getUserSorting() + ", driverSorting=" + this.getDriverSorting() + ", dropStatus=" + this.getDropStatus() + ", failedReason=" + this.getFailedReason() + ")";
	}

	public String getAddress() {
		return this.address;
	}

	public String getAddressLat() {
		return this.addressLat;
	}

	public String getAddressLong() {
		return this.addressLong;
	}

	public String getName() {
		return this.name;
	}

	public String getContactNumber() {
		return this.contactNumber;
	}

	public int getUserSorting() {
		return this.userSorting;
	}

	public int getDriverSorting() {
		return this.driverSorting;
	}

	public int getDropStatus() {
		return this.dropStatus;
	}

	public String getFailedReason() {
		return this.failedReason;
	}
}
