/*
 * Gson shape for one custom product: its name, an int type and a list of add-on items, with
 * setters, getters and a hand-written toString.
 */
package com.fenralor.user.model.orderPreviewString;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomProductListItem{

	@SerializedName("add_ons")
	private List<AddOnsItem> addOns;

	/**
	 * Defaults to 0 when the JSON has no type key.
	 */
	@SerializedName("type")
	private int type;

	@SerializedName("product_name")
	private String productName;

	public void setAddOns(final List<AddOnsItem> addOns) {
		this.addOns = addOns;
	}

	public void setProductName(final String productName) {
		this.productName = productName;
	}

	public void setType(final int type) {
		this.type = type;
	}

	public List<AddOnsItem> getAddOns(){
		return addOns;
	}

	public int getType(){
		return type;
	}

	public String getProductName(){
		return productName;
	}

	/**
	 * Labels use the JSON key names; the add-on list prints each element through its own toString,
	 * or prints null when unset.
	 */
	@Override
 	public String toString(){
		return 
			"CustomProductListItem{" + 
			"add_ons = '" + addOns + '\'' + 
			",type = '" + type + '\'' + 
			",product_name = '" + productName + '\'' + 
			"}";
		}
}
