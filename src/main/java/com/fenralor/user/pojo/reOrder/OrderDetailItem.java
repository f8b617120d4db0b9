/*
 * Gson fills one order line of a ReOrder response; it has getters and toString but no setters.
 */
package com.fenralor.user.pojo.reOrder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class OrderDetailItem {

	@SerializedName("product")
	private Product product;

	@SerializedName("product_options")
	private List<ProductOptionsItem> productOptions;

	@SerializedName("product_size")
	private List<ProductSizeItem> productSize;

	@SerializedName("product_quantity")
	private int productQuantity;

	/**
	 * Toppings reuse ProductOptionsItem, so options and toppings share one shape.
	 */
	@SerializedName("product_toppings")
	private List<ProductOptionsItem> productToppings;
}
