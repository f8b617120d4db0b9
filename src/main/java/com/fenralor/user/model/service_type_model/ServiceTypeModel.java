/*
 * Gson response holding the service types list, the total amount, promo code details, payment
 * flags, a status and a message.
 */
package com.fenralor.user.model.service_type_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Setter
@Getter
public class ServiceTypeModel{

	@SerializedName("promo_code_id")
	private int promoCodeId;

	@SerializedName("service_type")
	private List<ServiceTypeItem> serviceType;

	/**
	 * This flag and is_cash are ints, not booleans, so Lombok names their getters
	 * getIsPurchaseDelivery and getIsCash, returning int.
	 */
	@SerializedName("is_purchase_delivery")
	private int isPurchaseDelivery;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("total_amount")
	private double totalAmount;

	@SerializedName("promo_code")
	private String promoCode;

	@SerializedName("message")
	private String message;

	@SerializedName("is_cash")
	private int isCash;

	@SerializedName("status")
	private int status;
}
