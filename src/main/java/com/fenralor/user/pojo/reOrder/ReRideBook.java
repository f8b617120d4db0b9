/*
 * Gson reads a response into this class, covering status and message fields, parcel dimensions and
 * weight, payment details, and two nested lists, purchase_items and address_list. Lombok adds
 * getters and toString, and every field has a hand-written setter that only assigns it, so an
 * instance can be changed after parsing. toString prints each nested item through that item's own
 * Lombok toString.
 */
package com.fenralor.user.pojo.reOrder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class ReRideBook {

    @SerializedName("service_type_id")
    private int serviceTypeId;

    /**
     * Prices and amounts are doubles, so sums of them can pick up binary rounding; any key absent
     * from the JSON leaves 0.
     */
    @SerializedName("eta_item_price")
    private double etaItemPrice;

    @SerializedName("description")
    private String description;

    @SerializedName("message")
    private String message;

    @SerializedName("service_category_id")
    private int serviceCategoryId;

    /**
     * Both lists stay null when their key is missing, and their setters store the list passed in
     * rather than a copy, so later changes to that list show through.
     */
    @SerializedName("purchase_items")
    private List<PurchaseItemsItem> purchaseItems;

    @SerializedName("address_list")
    private List<AddressListItem> addressList;

    /**
     * The goods size and weight fields accept any double, including 0 when the key is absent.
     */
    @SerializedName("goods_length")
    private double goodsLength;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("goods_height")
    private double goodsHeight;

    @SerializedName("goods_width")
    private double goodsWidth;

    /**
     * courierType, status and paymentCollectionType are raw ints, and a missing key reads as 0,
     * which cannot be told apart from a 0 that was sent.
     */
    @SerializedName("courier_type")
    private int courierType;

    @SerializedName("status")
    private int status;

    @SerializedName("payment_collection_type")
    private int paymentCollectionType;

    @SerializedName("parcel_name")
    private String parcelName;

    @SerializedName("goods_weight")
    private double goodsWeight;

    @SerializedName("amount_to_pay")
    private double amountToPay;

    public void setAddressList(final List<AddressListItem> addressList) {
        this.addressList = addressList;
    }

    public void setAmountToPay(final double amountToPay) {
        this.amountToPay = amountToPay;
    }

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

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setMessageCode(final int messageCode) {
        this.messageCode = messageCode;
    }

    public void setParcelName(final String parcelName) {
        this.parcelName = parcelName;
    }

    public void setPaymentCollectionType(final int paymentCollectionType) {
        this.paymentCollectionType = paymentCollectionType;
    }

    public void setPurchaseItems(final List<PurchaseItemsItem> purchaseItems) {
        this.purchaseItems = purchaseItems;
    }

    public void setServiceCategoryId(final int serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }

    public void setServiceTypeId(final int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setStatus(final int status) {
        this.status = status;
    }
}
