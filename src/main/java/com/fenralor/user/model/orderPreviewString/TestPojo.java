/*
 * Gson wrapper around the custom_product_list array; its toString prints that list under its JSON
 * key name.
 */
package com.fenralor.user.model.orderPreviewString;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestPojo{

	@SerializedName("custom_product_list")
	private List<CustomProductListItem> customProductList;

	public void setCustomProductList(final List<CustomProductListItem> customProductList) {
		this.customProductList = customProductList;
	}

	public List<CustomProductListItem> getCustomProductList(){
		return customProductList;
	}

	/**
	 * Each element prints through CustomProductListItem.toString, giving nested labelled output.
	 */
	@Override
 	public String toString(){
		return 
			"TestPojo{" + 
			"custom_product_list = '" + customProductList + '\'' + 
			"}";
		}
}
