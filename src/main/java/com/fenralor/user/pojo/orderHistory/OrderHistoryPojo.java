package com.fenralor.user.pojo.orderHistory;

import com.google.gson.annotations.SerializedName;
import com.fenralor.user.pojo.BaseModel;

import java.util.List;

import lombok.ToString;

/**
 * Order history response. orderList is null when its key is missing.
 */
@ToString(callSuper = true)
public class OrderHistoryPojo extends BaseModel {

	@SerializedName("order_list")
	private List<OrderListItem> orderList;

	public List<OrderListItem> getOrderList() {
		return orderList;
	}
}
