/*
 * Gson shape pairing one product id with a list of quantity entries, each carrying its own size,
 * options and toppings.
 */
package com.fenralor.user.model.orderPreviewString;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestResponse{

	@SerializedName("product_id")
	private int productId;

	/**
	 * Null when product_quantity is absent; the setter stores the given list without copying it.
	 */
	@SerializedName("product_quantity")
	private List<ProductQuantityItem> productQuantity;

	public void setProductId(final int productId) {
		this.productId = productId;
	}

	public void setProductQuantity(final List<ProductQuantityItem> productQuantity) {
		this.productQuantity = productQuantity;
	}

	public int getProductId(){
		return productId;
	}

	public List<ProductQuantityItem> getProductQuantity(){
		return productQuantity;
	}
}
