// Stand-in for the Google Maps SDK's Polyline: one line kept by a GoogleMap.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> mapPolylines;
    private final List<LatLng> points;
    private int color;
    private float width;
    private Cap endCap;
    private int jointType;

    /** Made by GoogleMap.addPolyline; {@code mapPolylines} is the map's list of polylines. */
    public Polyline(PolylineOptions options, List<Polyline> mapPolylines) {
        this.mapPolylines = mapPolylines;
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
        endCap = options.endCap;
        jointType = options.jointType;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setEndCap(Cap cap) {
        endCap = cap;
    }

    public void setJointType(int jointType) {
        this.jointType = jointType;
    }

    public void remove() {
        mapPolylines.remove(this);
    }
}
