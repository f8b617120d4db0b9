/*
 * Describes one product line of an order preview, mapped by Gson from JSON: its id, name, total
 * amount, discount and total quantity. It also holds a list of Ds_ProductQuantityListItem entries,
 * each with its own quantity, size, options and toppings. Values are stored as received.
 */
package com.fenralor.user.pojo.orderPreview;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ds_ProductListItem{

	@SerializedName("product_total_amount")
	private double productTotalAmount;

	/**
	 * Null when product_quantity_list is absent; the getter returns the same list reference that
	 * Gson or the setter stored.
	 */
	@SerializedName("product_quantity_list")
	private List<Ds_ProductQuantityListItem> productQuantityList;

	@SerializedName("product_discount")
	private double productDiscount;

	@SerializedName("product_id")
	private int productId;

	/**
	 * productTotalQuantity comes from its own key and is not summed here from the entries'
	 * productQuantity values.
	 */
	@SerializedName("product_total_quantity")
	private int productTotalQuantity;

	@SerializedName("product_name")
	private String productName;

	public void setProductDiscount(final double productDiscount){
		this.productDiscount = productDiscount;
	}

	public void setProductId(final int productId){
		this.productId = productId;
	}

	public void setProductName(final String productName){
		this.productName = productName;
	}

	public void setProductQuantityList(final List<Ds_ProductQuantityListItem> productQuantityList){
		this.productQuantityList = productQuantityList;
	}

	public void setProductTotalAmount(final double productTotalAmount){
		this.productTotalAmount = productTotalAmount;
	}

	public void setProductTotalQuantity(final int productTotalQuantity){
		this.productTotalQuantity = productTotalQuantity;
	}

	@Override
 	public String toString(){
		// Nests the quantity list's own toString, so each entry is printed in full.
		return 
			"Ds_ProductListItem(productTotalAmount=" + getProductTotalAmount() + 
			", productQuantityList=" + getProductQuantityList() + 
			", productDiscount=" + getProductDiscount() + 
			", productId=" + getProductId() + 
			", productTotalQuantity=" + getProductTotalQuantity() + 
			", productName=" + getProductName() + 
			")";
		}

	public double getProductTotalAmount() {
		return productTotalAmount;
	}

	public List<Ds_ProductQuantityListItem> getProductQuantityList() {
		return productQuantityList;
	}

	public double getProductDiscount() {
		return productDiscount;
	}

	public int getProductId() {
		return productId;
	}

	public int getProductTotalQuantity() {
		return productTotalQuantity;
	}

	public String getProductName() {
		return productName;
	}
}
