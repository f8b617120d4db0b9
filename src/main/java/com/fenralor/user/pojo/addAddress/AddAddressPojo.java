/*
 * Reply to adding an address, holding the new address id and the status and message fields, filled
 * by Gson through the SerializedName keys. Lombok adds setters only, so there is no generated
 * toString.
 */
package com.fenralor.user.pojo.addAddress;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;

@Setter
public class AddAddressPojo {

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("address_id")
	private int addressId;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public int getMessageCode() {
		return messageCode;
	}

	public int getAddressId() {
		return addressId;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

}
