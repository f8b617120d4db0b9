// Stand-in for the Google Maps SDK's Dash.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
        super(length);
    }
}
