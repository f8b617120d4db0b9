/*
 * Holds the reply to an order-details request as Gson reads it: order identity and status, store
 * and category data, the delivery address, the assigned driver, a cost breakdown and the ordered
 * products as a list of ProductListItem. Each field maps to a snake_case key through
 * SerializedName, and Gson fills the private fields reflectively through the implicit no-argument
 * constructor, so setters play no part in parsing. Every cost arrives already computed, and no
 * getter derives one value from another. No toString is declared, so printing an instance gives
 * Object's class name and hash code rather than its fields.
 */
package com.fenralor.user.pojo.orderDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailsPojo {

    /**
     * A missing driver_id key leaves 0, which the class cannot tell apart from an explicit 0.
     */
    @SerializedName("driver_id")
    private int driverId;

    /**
     * Two order numbers are kept side by side, newOrderNo here and orderNo further down, each from
     * its own key; the class never relates one to the other.
     */
    @SerializedName("new_order_no")
    private String newOrderNo;

    @SerializedName("payment_type")
    private int paymentType;

    /**
     * totalPay is taken as sent. It is not checked against or rebuilt from the item, tax,
     * delivery, packaging and discount fields below.
     */
    @SerializedName("total_pay")
    private double totalPay;

    @SerializedName("tax_cost")
    private double taxCost;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("category_name")
    private String categoryName;

    /**
     * orderStatus and status are separate codes read from separate keys, and messageCode is a
     * third int beside them; the class attaches no meaning to any of them.
     */
    @SerializedName("order_status")
    private int orderStatus;

    @SerializedName("user_rating_status")
    private int userRatingStatus;

    @SerializedName("nit")
    private String nit;

    /**
     * cancelReason and cancelBy are plain strings that stay null whenever the reply omits their
     * keys.
     */
    @SerializedName("cancel_reason")
    private String cancelReason;

    /**
     * The JSON key is driver_ratings, while the field and its accessors use the
     * deliveryPeopleRatings name. It is also the only float here; the store rating is held as a
     * double.
     */
    @SerializedName("driver_ratings")
    private float deliveryPeopleRatings;

    @SerializedName("delivery_people_image")
    private String deliveryPeopleImage;

    /**
     * The promo, refer and plain discounts are three separate doubles, each read from its own key
     * and never combined by this class.
     */
    @SerializedName("promo_code_discount")
    private double promoCodeDiscount;

    @SerializedName("delivery_people_contact")
    private String deliveryPeopleContact;

    @SerializedName("used_promo_code_name")
    private String usedPromoCodeName;

    @SerializedName("refer_discount")
    private double referDiscount;

    @SerializedName("delivery_people_name")
    private String deliveryPeopleName;

    @SerializedName("discount_cost")
    private double discountCost;

    /**
     * The address is split across deliveryAddress, flatNo and landmark, each a separate string
     * that may be null when its key is absent.
     */
    @SerializedName("delivery_address")
    private String deliveryAddress;

    @SerializedName("additional_info")
    private String additionalInfo;

    @SerializedName("total_item_cost")
    private double totalItemCost;

    @SerializedName("cancel_by")
    private String cancelBy;

    @SerializedName("store_name")
    private String storeName;

    @SerializedName("category_icon")
    private String categoryIcon;

    @SerializedName("message")
    private String message;

    @SerializedName("delivery_cost")
    private double deliveryCost;

    @SerializedName("store_image")
    private String storeImage;

    @SerializedName("store_id")
    private int storeId;

    /**
     * packagingCost is a double like the other costs, so any sum of these values carries binary
     * floating-point rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("packaging_cost")
    private double packagingCost;

    @SerializedName("landmark")
    private String landmark;

    @SerializedName("order_no")
    private String orderNo;

    /**
     * A missing product_list key leaves this null rather than an empty list, so callers need to
     * check for null before iterating.
     */
    @SerializedName("product_list")
    private List<ProductListItem> productList;

    @SerializedName("order_id")
    private int orderId;

    @SerializedName("flat_no")
    private String flatNo;

    @SerializedName("store_average_ratings")
    private double storeAverageRatings;

    @SerializedName("invoice_instruction")
    private String invoiceInstruction;

    /**
     * prescription and invoiceInstruction are free strings, stored exactly as received with no
     * check on content or format.
     */
    @SerializedName("prescription")
    private String prescription;

    @SerializedName("status")
    private int status;

    public void setAdditionalInfo(final String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setCancelBy(final String cancelBy) {
        this.cancelBy = cancelBy;
    }

    public void setCancelReason(final String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCategoryIcon(final String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryName(final String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDeliveryAddress(final String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryCost(final double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public void setDeliveryPeopleContact(final String deliveryPeopleContact) {
        this.deliveryPeopleContact = deliveryPeopleContact;
    }

    public void setDeliveryPeopleImage(final String deliveryPeopleImage) {
        this.deliveryPeopleImage = deliveryPeopleImage;
    }

    public void setDeliveryPeopleName(final String deliveryPeopleName) {
        this.deliveryPeopleName = deliveryPeopleName;
    }

    /**
     * The setter keeps the float type of the field, so a caller holding a double rating must
     * narrow it before passing it in.
     */
    public void setDeliveryPeopleRatings(final float deliveryPeopleRatings) {
        this.deliveryPeopleRatings = deliveryPeopleRatings;
    }

    public void setDiscountCost(final double discountCost) {
        this.discountCost = discountCost;
    }

    public void setDriverId(final int driverId) {
        this.driverId = driverId;
    }

    public void setFlatNo(final String flatNo) {
        this.flatNo = flatNo;
    }

    public void setInvoiceInstruction(final String invoiceInstruction) {
        this.invoiceInstruction = invoiceInstruction;
    }

    public void setLandmark(final String landmark) {
        this.landmark = landmark;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setMessageCode(final int messageCode) {
        this.messageCode = messageCode;
    }

    public void setNewOrderNo(final String newOrderNo) {
        this.newOrderNo = newOrderNo;
    }

    public void setNit(final String nit) {
        this.nit = nit;
    }

    public void setOrderId(final int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(final String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(final int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPackagingCost(final double packagingCost) {
        this.packagingCost = packagingCost;
    }

    public void setPaymentType(final int paymentType) {
        this.paymentType = paymentType;
    }

    public void setPrescription(final String prescription) {
        this.prescription = prescription;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getProductList.
     */
    public void setProductList(final List<ProductListItem> productList) {
        this.productList = productList;
    }

    public void setPromoCodeDiscount(final double promoCodeDiscount) {
        this.promoCodeDiscount = promoCodeDiscount;
    }

    public void setReferDiscount(final double referDiscount) {
        this.referDiscount = referDiscount;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setStoreAverageRatings(final double storeAverageRatings) {
        this.storeAverageRatings = storeAverageRatings;
    }

    public void setStoreId(final int storeId) {
        this.storeId = storeId;
    }

    public void setStoreImage(final String storeImage) {
        this.storeImage = storeImage;
    }

    public void setStoreName(final String storeName) {
        this.storeName = storeName;
    }

    public void setTaxCost(final double taxCost) {
        this.taxCost = taxCost;
    }

    public void setTotalItemCost(final double totalItemCost) {
        this.totalItemCost = totalItemCost;
    }

    public void setTotalPay(final double totalPay) {
        this.totalPay = totalPay;
    }

    public void setUsedPromoCodeName(final String usedPromoCodeName) {
        this.usedPromoCodeName = usedPromoCodeName;
    }

    public void setUserRatingStatus(final int userRatingStatus) {
        this.userRatingStatus = userRatingStatus;
    }

    /**
     * The getters follow their own order, not the field order, and each simply returns the stored
     * value.
     */
    public int getStoreId() {
        return storeId;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getNewOrderNo() {
        return newOrderNo;
    }

    public double getPackagingCost() {
        return packagingCost;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public String getPrescription() {
        return prescription;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDeliveryPeopleImage() {
        return deliveryPeopleImage;
    }

    public String getDeliveryPeopleName() {
        return deliveryPeopleName;
    }

    public String getDeliveryPeopleContact() {
        return deliveryPeopleContact;
    }

    public double getTotalItemCost() {
        return totalItemCost;
    }

    public double getDiscountCost() {
        return discountCost;
    }

    public String getMessage() {
        return message;
    }

    public double getStoreAverageRatings() {
        return storeAverageRatings;
    }

    /**
     * Returns the value Gson read from the driver_ratings key.
     */
    public float getDeliveryPeopleRatings() {
        return deliveryPeopleRatings;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getUserRatingStatus() {
        return userRatingStatus;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public double getTaxCost() {
        return taxCost;
    }

    public String getUsedPromoCodeName() {
        return usedPromoCodeName;
    }

    public double getPromoCodeDiscount() {
        return promoCodeDiscount;
    }

    public double getReferDiscount() {
        return referDiscount;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public double getDeliveryCost() {
        return deliveryCost;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCancelBy() {
        return cancelBy;
    }

    /**
     * Hands out the stored list itself, so changes made through it change this object.
     */
    public List<ProductListItem> getProductList() {
        return productList;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getInvoiceInstruction() {
        return invoiceInstruction;
    }

    /**
     * nit is held as a string, so any leading zeros or separators in it are kept as sent.
     */
    public String getNit() {
        return nit;
    }

    /**
     * Returns additionalInfo as received, or null when its key is absent.
     */
    public String getAdditionalInfo() {
        return additionalInfo;
    }
}
