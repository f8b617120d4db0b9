package com.fenralor.user.pojo;

import com.google.gson.annotations.SerializedName;

import lombok.ToString;

/**
 * Forgot-password request response: the base status/message plus the user id that the
 * change-password call sends back.
 */
@ToString(callSuper = true)
public class ForgotPassword extends BaseModel {

	@SerializedName("user_id")
	private int userId;

	public int getUserId() {
		return userId;
	}
}
