/*
 * Holds one quantity entry of a preview product as Gson maps it from JSON: a quantity, an amount
 * and a discount, an int size, add-ons as a single string, and options and toppings as lists of
 * integers. Nothing here turns those integers or the size into names; they are kept as sent.
 */
package com.fenralor.user.pojo.orderPreview;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ds_ProductQuantityListItem{

	/**
	 * Add-ons arrive as one string, unlike options and toppings, which are lists.
	 */
	@SerializedName("product_add_ons")
	private String productAddOns;

	@SerializedName("product_amount")
	private double productAmount;

	@SerializedName("product_discount")
	private double productDiscount;

	/**
	 * A list of Integer objects that Gson fills from a JSON array of numbers; it is null when the
	 * key is absent.
	 */
	@SerializedName("product_options")
	private List<Integer> productOptions;

	@SerializedName("product_quantity")
	private int productQuantity;

	@SerializedName("product_size")
	private int productSize;

	@SerializedName("product_toppings")
	private List<Integer> productToppings;

	public void setProductAddOns(final String productAddOns){
		this.productAddOns = productAddOns;
	}

	public void setProductAmount(final double productAmount){
		this.productAmount = productAmount;
	}

	public void setProductDiscount(final double productDiscount){
		this.productDiscount = productDiscount;
	}

	public void setProductOptions(final List<Integer> productOptions){
		this.productOptions = productOptions;
	}

	public void setProductQuantity(final int productQuantity){
		this.productQuantity = productQuantity;
	}

	public void setProductSize(final int productSize){
		this.productSize = productSize;
	}

	public void setProductToppings(final List<Integer> productToppings){
		this.productToppings = productToppings;
	}

	@Override
 	public String toString(){
		// Prints the fields in a different order from their declarations; the lists appear through
		// their own toString.
		return 
			"Ds_ProductQuantityListItem(productAddOns=" + getProductAddOns() + 
			", productDiscount=" + getProductDiscount() + 
			", productOptions=" + getProductOptions() + 
			", productSize=" + getProductSize() + 
			", productQuantity=" + getProductQuantity() + 
			", productAmount=" + getProductAmount() + 
			", productToppings=" + getProductToppings() + 
			")";
		}

	public String getProductAddOns() {
		return productAddOns;
	}

	public double getProductDiscount() {
		return productDiscount;
	}

	public List<Integer> getProductOptions() {
		return productOptions;
	}

	public int getProductSize() {
		return productSize;
	}

	public int getProductQuantity() {
		return productQuantity;
	}

	public double getProductAmount() {
		return productAmount;
	}

	public List<Integer> getProductToppings() {
		return productToppings;
	}
}
