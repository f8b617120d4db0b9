/*
 * Response shape for a running service: its order id, order status and service category id,
 * alongside the usual status and message fields. Gson fills it from JSON, Lombok adds setters and
 * toString, and any missing numeric key reads back as 0.
 */
package com.fenralor.user.pojo;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class GetRunningServicePojo {

	@SerializedName("order_status")
	private int orderStatus;

	@SerializedName("message")
	private String message;

	/**
	 * An order id of 0 is what a response without this key produces.
	 */
	@SerializedName("order_id")
	private int orderId;

	@SerializedName("service_cat_id")
	private int serviceCatId;

	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

	public int getOrderStatus() {
		return orderStatus;
	}

	public String getMessage() {
		return message;
	}

	public int getOrderId() {
		return orderId;
	}

	public int getServiceCatId() {
		return serviceCatId;
	}

	public int getStatus() {
		return status;
	}

	public int getMessageCode() {
		return messageCode;
	}
}
