/*
 * Carries one order summary as mapped from JSON by Gson: each field's @SerializedName gives the
 * snake_case key it is read from and written to. Gson fills the private fields directly, so the
 * setters and getters serve code that builds or reads items by hand. Values are kept as received;
 * nothing here parses the date or time strings or checks the numeric codes.
 */
package com.fenralor.user.pojo.orderHistory;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one lets Gson create instances; fields
 * missing from the JSON stay at 0, 0.0 or null.
 */
public class OrderListItem {

	@SerializedName("order_no")
	private long orderNo;

	/**
	 * serviceTime and serviceDate are separate strings taken as sent, with no parsing or combining
	 * in this class.
	 */
	@SerializedName("service_time")
	private String serviceTime;

	@SerializedName("total_pay")
	private double totalPay;

	@SerializedName("order_status")
	private int orderStatus;

	@SerializedName("delivery_address")
	private String deliveryAddress;

	@SerializedName("pickup_address")
	private String pickupAddress;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("category_id")
	private int categoryId;

	@SerializedName("service_date")
	private String serviceDate;

	@SerializedName("category_icon")
	private String categoryIcon;

	@SerializedName("order_id")
	private int orderId;

	/**
	 * Kept as the int the JSON sends, not a boolean; this class does no conversion.
	 */
	@SerializedName("is_reorder")
	private int isReorder;

	@SerializedName("store_name")
	private String storeName;

	public void setCategoryIcon(final String categoryIcon){
		this.categoryIcon = categoryIcon;
	}

	public void setCategoryId(final int categoryId){
		this.categoryId = categoryId;
	}

	public void setCategoryName(final String categoryName){
		this.categoryName = categoryName;
	}

	public void setDeliveryAddress(final String deliveryAddress){
		this.deliveryAddress = deliveryAddress;
	}

	public void setIsReorder(final int isReorder){
		this.isReorder = isReorder;
	}

	public void setOrderId(final int orderId){
		this.orderId = orderId;
	}

	public void setOrderNo(final long orderNo){
		this.orderNo = orderNo;
	}

	public void setOrderStatus(final int orderStatus){
		this.orderStatus = orderStatus;
	}

	public void setPickupAddress(final String pickupAddress){
		this.pickupAddress = pickupAddress;
	}

	public void setServiceDate(final String serviceDate){
		this.serviceDate = serviceDate;
	}

	public void setServiceTime(final String serviceTime){
		this.serviceTime = serviceTime;
	}

	public void setStoreName(final String storeName){
		this.storeName = storeName;
	}

	public void setTotalPay(final double totalPay){
		this.totalPay = totalPay;
	}

	@Override
 	public String toString(){
		// Reads every field through its getter, so a null string field appears as the text null.
		return 
			"OrderListItem(orderNo=" + getOrderNo() + 
			", serviceTime=" + getServiceTime() + 
			", totalPay=" + getTotalPay() + 
			", orderStatus=" + getOrderStatus() + 
			", deliveryAddress=" + getDeliveryAddress() + 
			", pickupAddress=" + getPickupAddress() + 
			", categoryName=" + getCategoryName() + 
			", categoryId=" + getCategoryId() + 
			", serviceDate=" + getServiceDate() + 
			", categoryIcon=" + getCategoryIcon() + 
			", orderId=" + getOrderId() + 
			", isReorder=" + getIsReorder() + 
			", storeName=" + getStoreName() + 
			")";
		}

	public long getOrderNo() {
		return orderNo;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public double getTotalPay() {
		return totalPay;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public String getPickupAddress() {
		return pickupAddress;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public String getServiceDate() {
		return serviceDate;
	}

	public String getCategoryIcon() {
		return categoryIcon;
	}

	public int getOrderId() {
		return orderId;
	}

	public int getIsReorder() {
		return isReorder;
	}

	public String getStoreName() {
		return storeName;
	}
}
