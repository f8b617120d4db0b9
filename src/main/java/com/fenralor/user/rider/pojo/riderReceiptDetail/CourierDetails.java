/*
 * Holds the courier part of a receipt, which Gson parses from the courier_details object through
 * the @SerializedName keys. It carries sender, recipient and shop contact data, parcel
 * measurements and weight, a price and a list of purchased items. Each field has a plain setter
 * and getter, and toString joins all seventeen values. Unlike AddressListItem it does not
 * implement Serializable.
 */
package com.fenralor.user.rider.pojo.riderReceiptDetail;

import com.google.gson.annotations.SerializedName;
import com.fenralor.user.model.PurchaseItemModel;

import java.util.ArrayList;

public class CourierDetails {

	@SerializedName("description")
	private String description;

	@SerializedName("sender_name")
	private String senderName;

	@SerializedName("recipient_landmark")
	private String recipientLandmark;

	@SerializedName("shop_name")
	private String shopName;

	@SerializedName("recipient_contact_number")
	private String recipientContactNumber;

	@SerializedName("house_name")
	private String houseName;

	/**
	 * The four goods measurements are doubles, so a value such as 12.5 keeps its fraction; a
	 * missing key leaves 0.0, the same as an explicit zero.
	 */
	@SerializedName("goods_height")
	private double goodsHeight;

	@SerializedName("goods_width")
	private double goodsWidth;

	@SerializedName("shop_landmark")
	private String shopLandmark;

	@SerializedName("recipient_name")
	private String recipientName;

	@SerializedName("sender_contact_number")
	private String senderContactNumber;

	/**
	 * An int code whose meanings are not defined in this class; 0 results both from an absent key
	 * and from a sent 0.
	 */
	@SerializedName("courier_type")
	private int courierType;

	@SerializedName("parcel_name")
	private String parcelName;

	@SerializedName("goods_weight")
	private double goodsWeight;

	@SerializedName("goods_length")
	private double goodsLength;

	/**
	 * Kept as a double exactly as received; nothing here derives it from the purchase items.
	 */
	@SerializedName("eta_item_price")
	private double etaItemPrice;

	/**
	 * Gson builds each PurchaseItemModel element of this list from the JSON array; the field is
	 * null, not empty, when the key is missing, while an empty array gives an empty list.
	 */
	@SerializedName("purchase_item_list")
	private ArrayList<PurchaseItemModel> purchaseItemList;

	public void setCourierType(final int courierType) {
		this.courierType = courierType;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setEtaItemPrice(final double etaItemPrice) {
		this.etaItemPrice = etaItemPrice;
	}

	public void setGoodsHeight(final double goodsHeight) {
		this.goodsHeight = goodsHeight;
	}

	public void setGoodsLength(final double goodsLength) {
		this.goodsLength = goodsLength;
	}

	public void setGoodsWeight(final double goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public void setGoodsWidth(final double goodsWidth) {
		this.goodsWidth = goodsWidth;
	}

	public void setHouseName(final String houseName) {
		this.houseName = houseName;
	}

	public void setParcelName(final String parcelName) {
		this.parcelName = parcelName;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getPurchaseItemList.
	 */
	public void setPurchaseItemList(final ArrayList<PurchaseItemModel> purchaseItemList) {
		this.purchaseItemList = purchaseItemList;
	}

	public void setRecipientContactNumber(final String recipientContactNumber) {
		this.recipientContactNumber = recipientContactNumber;
	}

	public void setRecipientLandmark(final String recipientLandmark) {
		this.recipientLandmark = recipientLandmark;
	}

	public void setRecipientName(final String recipientName) {
		this.recipientName = recipientName;
	}

	public void setSenderContactNumber(final String senderContactNumber) {
		this.senderContactNumber = senderContactNumber;
	}

	public void setSenderName(final String senderName) {
		this.senderName = senderName;
	}

	public void setShopLandmark(final String shopLandmark) {
		this.shopLandmark = shopLandmark;
	}

	public void setShopName(final String shopName) {
		this.shopName = shopName;
	}

	@Override
	public String toString() {
		// The item list prints through ArrayList.toString, which calls each PurchaseItemModel's
		// own toString; a null list prints as null.
		return "CourierDetails(description=" + this.getDescription() + ", senderName=" + this.getSenderName() + ", recipientLandmark=" + this.getRecipientLandmark() + ", shopName=" + this.getShopName() + ", recipientContactNumber=" + this.getRecipientContactNumber() + ", houseName=" + this.getHouseName() + ", goodsHeight=" + this.getGoodsHeight() + ", goodsWidth=" + this.getGoodsWidth() + ", shopLandmark=" + this.getShopLandmark() + ", recipientName=" + this.getRecipientName() + ", senderContactNumber=" + this.getSenderContactNumber() + ", courierType=" + this.getCourierType() + ", parcelName=" + this.getParcelName() + ", goodsWeight=" + this.getGoodsWeight() + ", goodsLength=" + this.getGoodsLength() + ", etaItemPrice=" + this.getEtaItemPrice() + ", purchaseItemList=" + this.getPurchaseItemList() + ")";
	}

	public String getDescription() {
		return this.description;
	}

	public String getSenderName() {
		return this.senderName;
	}

	public String getRecipientLandmark() {
		return this.recipientLandmark;
	}

	public String getShopName() {
		return this.shopName;
	}

	public String getRecipientContactNumber() {
		return this.recipientContactNumber;
	}

	public String getHouseName() {
		return this.houseName;
	}

	public double getGoodsHeight() {
		return this.goodsHeight;
	}

	public double getGoodsWidth() {
		return this.goodsWidth;
	}

	public String getShopLandmark() {
		return this.shopLandmark;
	}

	public String getRecipientName() {
		return this.recipientName;
	}

	public String getSenderContactNumber() {
		return this.senderContactNumber;
	}

	public int getCourierType() {
		return this.courierType;
	}

	public String getParcelName() {
		return this.parcelName;
	}

	public double getGoodsWeight() {
		return this.goodsWeight;
	}

	public double getGoodsLength() {
		return this.goodsLength;
	}

	public double getEtaItemPrice() {
		return this.etaItemPrice;
	}

	public ArrayList<PurchaseItemModel> getPurchaseItemList() {
		return this.purchaseItemList;
	}
}
