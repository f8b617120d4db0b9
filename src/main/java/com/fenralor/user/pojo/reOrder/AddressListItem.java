/*
 * One entry of the address_list array held by ReRideBook; Lombok supplies getters and toString,
 * and each setter is hand-written and only assigns its field.
 */
package com.fenralor.user.pojo.reOrder;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class AddressListItem {

	@SerializedName("user_sorting")
	private int userSorting;

	@SerializedName("address")
	private String address;

	@SerializedName("name")
	private String name;

	/**
	 * Coordinates stay strings as sent, so parse them before using them as numbers.
	 */
	@SerializedName("address_lat")
	private String addressLat;

	@SerializedName("address_long")
	private String addressLong;

	@SerializedName("contact_number")
	private String contactNumber;

	/**
	 * Gson sets fields by reflection, so parsing uses none of these setters; they let an item be
	 * changed afterwards.
	 */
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

	public void setName(final String name) {
		this.name = name;
	}

	public void setUserSorting(final int userSorting) {
		this.userSorting = userSorting;
	}
}
