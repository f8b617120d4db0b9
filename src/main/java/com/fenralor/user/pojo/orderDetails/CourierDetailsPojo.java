/*
 * Carries the details of a courier order. Lombok generates the getters, setters and toString, plus
 * both a no-argument and an all-arguments constructor.
 */
package com.fenralor.user.pojo.orderDetails;

import com.fenralor.user.rider.models.Address;

@lombok.Setter
@lombok.ToString
@lombok.Getter
@lombok.AllArgsConstructor
@lombok.NoArgsConstructor
public class CourierDetailsPojo {
    /**
     * The all-arguments constructor takes all twenty-two fields in this declaration order, so
     * moving or adding a field changes its parameter list for every caller.
     */
    private String amountToPay;
    private String address;
    private String recipientName;
    private String houseName;
    private String recipientContactNo;
    private String goodsHeight;
    private String goodsWidth;
    private String goodsWeight;
    private String goodsLength;
    private String description;
    private String shopName;
    private String shopLandmark;
    private String senderName;
    private String senderContactNo;
    private String recipientLandmark;
    private String parcelName;
    // Lower rank: printed after itemPurchase and itemETA_Price in toString
    @lombok.ToString.Include(rank = -1)
    private int courierType;
    @lombok.ToString.Include(rank = -1)
    private int collectCashType;
    @lombok.ToString.Include(rank = -1)
    private Address addressPickUp;
    @lombok.ToString.Include(rank = -1)
    private Address addressDrop;
    private String itemPurchase;
    /**
     * Lombok derives getItemETA_Price and setItemETA_Price from this name as written.
     */
    private double itemETA_Price;
}
