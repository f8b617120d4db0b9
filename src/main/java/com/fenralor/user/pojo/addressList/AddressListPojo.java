/*
 * Response wrapping a list of saved addresses plus the status and message fields, read by Gson.
 * The list getter returns null when the key is absent and an empty list when the JSON array is
 * empty.
 */
package com.fenralor.user.pojo.addressList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Setter;

@Setter
public class AddressListPojo{

	/**
	 * Gson builds each element as an AddressListItem using that class's keys.
	 */
	@SerializedName("address_list")
	private List<AddressListItem> addressList;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public List<AddressListItem> getAddressList() {
		return addressList;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}
}
