/*
 * Wallet response that Gson reads from JSON, carrying the balance together with the same status,
 * message and redirect URL fields as the base response. Lombok supplies the setters and toString;
 * missing keys leave numbers at 0 and strings null.
 */
package com.fenralor.user.pojo;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;
import lombok.ToString;

@ToString
@Setter
public class WalletModel {

	@SerializedName("message_code")
	private int messageCode;

	/**
	 * Held as a double, so a balance such as 10.1 is kept as the nearest binary value, not as an
	 * exact decimal.
	 */
	@SerializedName("wallet_balance")
	private double walletBalance;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	@SerializedName("redirect_url")
	private String redirectUrl;

	@SerializedName("success_url")
	private String successUrl;

	@SerializedName("failed_url")
	private String failedUrl;

	public int getMessageCode() {
		return messageCode;
	}

	public double getWalletBalance() {
		return walletBalance;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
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
