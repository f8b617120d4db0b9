/*
 * Carries one delivery address parsed by Gson, with read access through explicit getters and write
 * access through Lombok setters; coordinates arrive as strings, not numbers.
 */
package com.fenralor.user.pojo.deliveryAddress;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class DeliveryAddressPojo {

    public String getAddress() {
        return address;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLat() {
        return lat;
    }

    public String getJsonMemberLong() {
        return jsonMemberLong;
    }

    @SerializedName("address")
    private String address;

    @SerializedName("flat_no")
    private String flatNo;

    @SerializedName("address_id")
    private int addressId;

    @SerializedName("landmark")
    private String landmark;

    @SerializedName("lat")
    private String lat;

    /**
     * The JSON key long is a Java keyword, so it is bound to this differently named field.
     */
    @SerializedName("long")
    private String jsonMemberLong;
}
