/*
 * Top-level response read by Gson, with status and message fields plus the store, the service
 * category and the list of order lines; it has no setters.
 */
package com.fenralor.user.pojo.reOrder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class ReOrder {

    @SerializedName("store_id")
	private int storeId;

    @SerializedName("service_category_id")
	private int serviceCategoryId;

    @SerializedName("message_code")
	private int messageCode;

    @SerializedName("message")
	private String message;

    @SerializedName("order_detail")
	private List<OrderDetailItem> orderDetail;

    @SerializedName("status")
	private int status;
}
