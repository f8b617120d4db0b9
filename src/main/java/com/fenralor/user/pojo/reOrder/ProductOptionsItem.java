/*
 * One option or topping of an ordered product, read by Gson; Lombok adds getters and toString
 * only.
 */
package com.fenralor.user.pojo.reOrder;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class ProductOptionsItem {

	@SerializedName("amount")
	private int amount;

	@SerializedName("category_id")
	private int categoryId;

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private int id;
}
