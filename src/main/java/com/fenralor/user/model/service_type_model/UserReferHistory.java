/*
 * Gson shape for refer and user discounts, each an int amount with an int type, given Lombok
 * getters, setters and toString.
 */
package com.fenralor.user.model.service_type_model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
public class UserReferHistory{

	@SerializedName("refer_discount_type")
	private int referDiscountType;

	@SerializedName("refer_discount")
	private int referDiscount;

	@SerializedName("user_discount_type")
	private int userDiscountType;

	@SerializedName("user_discount")
	private int userDiscount;
}
