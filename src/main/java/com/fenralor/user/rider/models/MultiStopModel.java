/*
 * Pairs a stop name with a map coordinate and makes the pair Parcelable. writeToParcel writes the
 * name and then the LatLng, and the private Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.fenralor.user.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class MultiStopModel implements Parcelable {
    private String name;
    private LatLng stopLatLng;

    public void setName(final String name) {
        this.name = name;
    }

    public void setStopLatLng(final LatLng stopLatLng) {
        this.stopLatLng = stopLatLng;
    }

    public String getName() {
        return name;
    }

    public LatLng getStopLatLng() {
        return stopLatLng;
    }

    public MultiStopModel(String name, LatLng stopLatLng) {
        this.name = name;
        this.stopLatLng = stopLatLng;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public MultiStopModel() {
    }

    private MultiStopModel(Parcel in) {
        name = in.readString();
        // Uses LatLng's class loader so the nested Parcelable can be rebuilt.
        stopLatLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    public static final Creator<MultiStopModel> CREATOR = new Creator<MultiStopModel>() {
        @Override
        public MultiStopModel createFromParcel(Parcel in) {
            return new MultiStopModel(in);
        }

        @Override
        public MultiStopModel[] newArray(int size) {
            return new MultiStopModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Passes the caller's flags on to the nested LatLng.
        dest.writeParcelable(stopLatLng,flags);
    }

    @Override
    public String toString() {
        // Builds JSON-like text with the name left unquoted. String.valueOf prints null when no
        // coordinate has been set.
        return ""
                + "{"
                + "\"name\":"
                + name
                + ","
                + "\"stopLatLng\":"
                + String.valueOf(stopLatLng)
                + "}";
    }
}
