/*
 * Carries one stop as text, coordinates, contact name and number, and can be passed between
 * Android components as a Parcelable. The public constructor sets all five values, and the setters
 * can change any of them later. writeToParcel and the Parcel constructor, reached through CREATOR,
 * must read and write the same fields in the same order.
 */
package com.fenralor.user.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiAddress implements Parcelable {

    /**
     * Package-private, so other classes in this package can read or write the fields without the
     * accessors.
     */
    String address;
    double address_lat;
    double address_long;
    String name;
    String contact_number;

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setAddress_lat(final double address_lat) {
        this.address_lat = address_lat;
    }

    public void setAddress_long(final double address_long) {
        this.address_long = address_long;
    }

    public void setContact_number(final String contact_number) {
        this.contact_number = contact_number;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Lists name and contact before the coordinates, unlike the field order; this has no effect on
     * the parcel.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("MultiAddress(address=")
                .append(getAddress())
                .append(", name=")
                .append(getName())
                .append(", contact_number=")
                .append(getContact_number())
                .append(", address_lat=")
                .append(getAddress_lat())
                .append(", address_long=")
                .append(getAddress_long())
                .append(")")
                .toString();
    }

    public String getAddress() {
        return address;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getName() {
        return name;
    }

    public double getAddress_lat() {
        return address_lat;
    }

    public double getAddress_long() {
        return address_long;
    }


    /**
     * No value is checked, so null text and 0.0 coordinates are accepted.
     */
    public MultiAddress(String address, double address_lat, double address_long, String name, String contact_number){
        super();
        this.address = address;
        this.address_lat = address_lat;
        this.address_long = address_long;
        this.name = name;
        this.contact_number = contact_number;
    }

    /**
     * Reads string, double, double, string, string. Any change here must match writeToParcel
     * exactly, or every later value is read from the wrong bytes.
     */
    protected MultiAddress(Parcel in) {
        address = in.readString();
        address_lat = in.readDouble();
        address_long = in.readDouble();
        name = in.readString();
        contact_number = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here fixes the parcel layout that the Parcel constructor relies on.
        dest.writeString(address);
        dest.writeDouble(address_lat);
        dest.writeDouble(address_long);
        dest.writeString(name);
        dest.writeString(contact_number);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<MultiAddress> CREATOR = new Creator<MultiAddress>() {
        @Override
        public MultiAddress createFromParcel(Parcel in) {
            return new MultiAddress(in);
        }

        @Override
        public MultiAddress[] newArray(int size) {
            return new MultiAddress[size];
        }
    };
}
