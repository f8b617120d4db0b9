/*
 * Describes one product of a store as Gson reads it, plus four fields with no annotation
 * (isShowItem, productSize, productTotalAmount, productCartQuantity) that hold client display and
 * cart state, though Gson still binds them by their Java names if the JSON has such keys. clone is
 * shallow: the copy shares customize_list and its CustomizeItem objects, so a change to a
 * customization through the copy shows in the original.
 */
package com.fenralor.user.pojo.storeDetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductListItem implements Serializable, Cloneable {

	/**
	 * Starts true through the initializer, which runs because Gson uses the implicit no-arg
	 * constructor.
	 */
	private boolean isShowItem = true;

	/**
	 * Not computed anywhere here; productSize, productTotalAmount and productCartQuantity keep
	 * whatever their setters last stored, starting at 0.
	 */
	private int productSize;

	private double productTotalAmount;

	private int productCartQuantity;

	@SerializedName("product_image")
	private String productImage;

	/**
	 * Named in snake case like its key, hence the accessors setCustomize_list and
	 * getCustomize_list; the annotation, not the field name, fixes the JSON key.
	 */
	@SerializedName("customize_list")
	private List<CustomizeItem> customize_list;

	@SerializedName("discount_amount")
	private double discountAmount;

	@SerializedName("product_id")
	private int productId;

	@SerializedName("offer_discount")
	private double offerDiscount;

	@SerializedName("description")
	private String description;

	@SerializedName("food_type")
	private int foodType;

	@SerializedName("product_name")
	private String productName;

	@SerializedName("product_amount")
	private double productAmount;

	public void setCustomize_list(List<CustomizeItem> customize_list) {
		this.customize_list = customize_list;
	}

	public void setDiscountAmount(double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setOfferDiscount(double offerDiscount) {
		this.offerDiscount = offerDiscount;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFoodType(int foodType) {
		this.foodType = foodType;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductAmount(double productAmount) {
		this.productAmount = productAmount;
	}

	public void setProductImage(String productImage) {
		this.productImage = productImage;
	}

	public void setProductSize(int productSize) {
		this.productSize = productSize;
	}

	public void setProductTotalAmount(double productTotalAmount) {
		this.productTotalAmount = productTotalAmount;
	}

	public void setProductCartQuantity(int productCartQuantity) {
		this.productCartQuantity = productCartQuantity;
	}


	/**
	 * Lists thirteen values through getters with customize_list last, so each CustomizeItem and
	 * its options print through their own toString.
	 */
	@Override
	public String toString() {
		return "ProductListItem(isShowItem=" + this.isShowItem() + ", productSize=" + this.getProductSize() + ", productTotalAmount=" + this.getProductTotalAmount() + ", productCartQuantity=" + this.getProductCartQuantity() + ", productImage=" + this.getProductImage() + ", discountAmount=" + this.getDiscountAmount() + ", productId=" + this.getProductId() + ", offerDiscount=" + this.getOfferDiscount() + ", description=" + this.getDescription() + ", foodType=" + this.getFoodType() + ", productName=" + this.getProductName() + ", productAmount=" + this.getProductAmount() + ", customize_list=" + this.getCustomize_list() + ")";
	}

	public int getProductSize() {
		return this.productSize;
	}

	public double getProductTotalAmount() {
		return this.productTotalAmount;
	}

	public int getProductCartQuantity() {
		return this.productCartQuantity;
	}

	public boolean isShowItem() {
		return this.isShowItem;
	}

	public void setShowItem(boolean showItem) {
		isShowItem = showItem;
	}

	public String getProductImage() {
		return this.productImage;
	}

	public double getDiscountAmount() {
		return this.discountAmount;
	}

	public int getProductId() {
		return this.productId;
	}

	public double getOfferDiscount() {
		return this.offerDiscount;
	}

	public String getDescription() {
		return this.description;
	}

	public int getFoodType() {
		return this.foodType;
	}

	public String getProductName() {
		return this.productName;
	}

	public double getProductAmount() {
		return this.productAmount;
	}

	public List<CustomizeItem> getCustomize_list() {
		return this.customize_list;
	}

	/**
	 * super.clone copies fields one for one, so the copy's quantity and totals can change
	 * independently, but its customize_list is the same list object as the original's.
	 */
	@Override
	public ProductListItem clone() throws CloneNotSupportedException {

		return (ProductListItem) super.clone();
	}
}
