/*
 * Common response shape that Gson fills from JSON: a status, message and message code, plus an
 * optional ride status and payment redirect URLs. Lombok generates a setter for each field and the
 * toString, while the getters are written by hand. Keys absent from the JSON leave ints at 0 and
 * strings null.
 */
package com.fenralor.user.pojo;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;
import lombok.ToString;

/**
 * Base model to get response
 */
@Setter
@ToString
public class BaseModel {

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("ride_status")
	private int rideStatus;

	/**
	 * The three URL fields are only filled when the response carries them; otherwise their getters
	 * return null.
	 */
	@SerializedName("redirect_url")
	private String redirectUrl;

	@SerializedName("success_url")
	private String successUrl;

	@SerializedName("failed_url")
	private String failedUrl;

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public int getRideStatus() {
		return rideStatus;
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
}
