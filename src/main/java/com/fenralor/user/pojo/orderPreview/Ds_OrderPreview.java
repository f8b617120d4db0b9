/*
 * Models the order-preview response that Gson builds from JSON: store details, a cost breakdown,
 * promocode data, a status and message pair, and the list of products. Each product is a
 * Ds_ProductListItem, which in turn holds Ds_ProductQuantityListItem entries. Gson writes the
 * private fields through the @SerializedName keys, so the setters serve code that fills a preview
 * by hand. Every amount is stored as received; no total is computed or checked against its parts
 * here.
 */
package com.fenralor.user.pojo.orderPreview;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * With no declared constructor, the implicit one lets Gson instantiate the class; any key absent
 * from the JSON leaves its field at 0, 0.0 or null.
 */
public class Ds_OrderPreview{

	/**
	 * applyPromocodeAmount and promocodeDiscount come from separate keys; neither is worked out
	 * from the other or from promocodeName in this class.
	 */
	@SerializedName("apply_promocode_amount")
	private double applyPromocodeAmount;

	@SerializedName("delivery_cost")
	private double deliveryCost;

	@SerializedName("discount_cost")
	private double discountCost;

	@SerializedName("message")
	private String message;

	/**
	 * message and messageCode arrive together in the response; the class stores both as sent and
	 * attaches no meaning to the code.
	 */
	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("packaging_cost")
	private double packagingCost;

	/**
	 * Holds the list object Gson creates, or null when product_list is missing; the getter and
	 * setter pass that same reference, so a change made through one holder is seen by all.
	 */
	@SerializedName("product_list")
	private List<Ds_ProductListItem> productList;

	@SerializedName("promocode_discount")
	private double promocodeDiscount;

	@SerializedName("promocode_name")
	private String promocodeName;

	/**
	 * Stored as the int that is sent, not as a boolean; any test of its value is left to callers.
	 */
	@SerializedName("required_prescription")
	private int requiredPrescription;

	@SerializedName("status")
	private int status;

	@SerializedName("store_banner")
	private String storeBanner;

	@SerializedName("store_delivery_time")
	private int storeDeliveryTime;

	@SerializedName("store_id")
	private int storeId;

	@SerializedName("store_name")
	private String storeName;

	/**
	 * The only float field; every cost uses double.
	 */
	@SerializedName("store_rating")
	private float storeRating;

	@SerializedName("tax_cost")
	private double taxCost;

	@SerializedName("total_item_cost")
	private double totalItemCost;

	/**
	 * totalPay is read from its own key, not summed from item, packaging, tax, delivery and
	 * discount costs, so it stays whatever the server sent.
	 */
	@SerializedName("total_pay")
	private double totalPay;

	public void setApplyPromocodeAmount(final double applyPromocodeAmount){
		this.applyPromocodeAmount = applyPromocodeAmount;
	}

	public void setDeliveryCost(final double deliveryCost){
		this.deliveryCost = deliveryCost;
	}

	public void setDiscountCost(final double discountCost){
		this.discountCost = discountCost;
	}

	public void setMessage(final String message){
		this.message = message;
	}

	public void setMessageCode(final int messageCode){
		this.messageCode = messageCode;
	}

	public void setPackagingCost(final double packagingCost){
		this.packagingCost = packagingCost;
	}

	public void setProductList(final List<Ds_ProductListItem> productList){
		this.productList = productList;
	}

	public void setPromocodeDiscount(final double promocodeDiscount){
		this.promocodeDiscount = promocodeDiscount;
	}

	public void setPromocodeName(final String promocodeName){
		this.promocodeName = promocodeName;
	}

	public void setRequiredPrescription(final int requiredPrescription){
		this.requiredPrescription = requiredPrescription;
	}

	public void setStatus(final int status){
		this.status = status;
	}

	public void setStoreBanner(final String storeBanner){
		this.storeBanner = storeBanner;
	}

	public void setStoreDeliveryTime(final int storeDeliveryTime){
		this.storeDeliveryTime = storeDeliveryTime;
	}

	public void setStoreId(final int storeId){
		this.storeId = storeId;
	}

	public void setStoreName(final String storeName){
		this.storeName = storeName;
	}

	public void setStoreRating(final float storeRating){
		this.storeRating = storeRating;
	}

	public void setTaxCost(final double taxCost){
		this.taxCost = taxCost;
	}

	public void setTotalItemCost(final double totalItemCost){
		this.totalItemCost = totalItemCost;
	}

	public void setTotalPay(final double totalPay){
		this.totalPay = totalPay;
	}

	@Override
 	public String toString(){
		// Appends productList through List.toString, which prints each Ds_ProductListItem and,
		// inside it, each quantity entry, so the result grows with the size of the order.
		return 
			"Ds_OrderPreview(storeId=" + getStoreId() + 
			", packagingCost=" + getPackagingCost() + 
			", storeBanner=" + getStoreBanner() + 
			", requiredPrescription=" + getRequiredPrescription() + 
			", totalItemCost=" + getTotalItemCost() + 
			", discountCost=" + getDiscountCost() + 
			", applyPromocodeAmount=" + getApplyPromocodeAmount() + 
			", storeRating=" + getStoreRating() + 
			", storeDeliveryTime=" + getStoreDeliveryTime() + 
			", message=" + getMessage() + 
			", totalPay=" + getTotalPay() + 
			", taxCost=" + getTaxCost() + 
			", deliveryCost=" + getDeliveryCost() + 
			", messageCode=" + getMessageCode() + 
			", promocodeDiscount=" + getPromocodeDiscount() + 
			", promocodeName=" + getPromocodeName() + 
			", storeName=" + getStoreName() + 
			", productList=" + getProductList() + 
			", status=" + getStatus() + 
			")";
		}

	public int getStoreId() {
		return storeId;
	}

	public double getPackagingCost() {
		return packagingCost;
	}

	public String getStoreBanner() {
		return storeBanner;
	}

	public int getRequiredPrescription() {
		return requiredPrescription;
	}

	public double getTotalItemCost() {
		return totalItemCost;
	}

	public double getDiscountCost() {
		return discountCost;
	}

	public double getApplyPromocodeAmount() {
		return applyPromocodeAmount;
	}

	public float getStoreRating() {
		return storeRating;
	}

	public int getStoreDeliveryTime() {
		return storeDeliveryTime;
	}

	public String getMessage() {
		return message;
	}

	public double getTotalPay() {
		return totalPay;
	}

	public double getTaxCost() {
		return taxCost;
	}

	public double getDeliveryCost() {
		return deliveryCost;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public double getPromocodeDiscount() {
		return promocodeDiscount;
	}

	public String getPromocodeName() {
		return promocodeName;
	}

	public String getStoreName() {
		return storeName;
	}

	public List<Ds_ProductListItem> getProductList() {
		return productList;
	}

	public int getStatus() {
		return status;
	}
}
