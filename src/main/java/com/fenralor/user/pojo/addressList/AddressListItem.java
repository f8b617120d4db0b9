/*
 * One saved address as Gson reads it from the address list JSON. It implements Serializable so the
 * whole object can be passed where Java serialization is required. Lombok generates the setters,
 * and every getter returns the stored value unchanged.
 */
package com.fenralor.user.pojo.addressList;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Setter;

@Setter
public class AddressListItem implements Serializable {

	@SerializedName("address")
	private String address;

	@SerializedName("flat_no")
	private String flatNo;

	@SerializedName("address_id")
	private int addressId;

	@SerializedName("type")
	private String type;

	@SerializedName("landmark")
	private String landmark;

	@SerializedName("postal_code")
	private String postalCode;

	/**
	 * Coordinates are kept as strings exactly as sent, so callers must parse them before doing any
	 * arithmetic.
	 */
	@SerializedName("lat")
	private String lat;

	/**
	 * The JSON key long is a Java keyword, so the field takes another name and SerializedName maps
	 * it.
	 */
	@SerializedName("long")
	private String lng;

	public String getAddress() {
		return address;
	}

	public String getFlatNo() {
		return flatNo;
	}

	public int getAddressId() {
		return addressId;
	}

	public String getType() {
		return type;
	}

	public String getLandmark() {
		return landmark;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}
}
