/*
 * Gson model of a product size, holding only its id.
 */
package com.fenralor.user.pojo.reOrder;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class ProductSizeItem {

	@SerializedName("id")
	private int id;
}
