// Stand-in for the Google Maps SDK's PolylineOptions.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;
    float width = 10;
    boolean geodesic;
    Cap startCap = new Cap(), endCap = new Cap();
    int jointType = JointType.DEFAULT;
    List<PatternItem> pattern;

    public PolylineOptions add(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    /**
     * The geodesic, start-cap and pattern values are kept, but the Polyline built from these
     * options ignores them, so no great-circle arcs, start caps or dash patterns appear as they
     * would in the Maps SDK.
     */
    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions startCap(Cap cap) {
        startCap = cap;
        return this;
    }

    public PolylineOptions jointType(int jointType) {
        this.jointType = jointType;
        return this;
    }

    public PolylineOptions pattern(List<PatternItem> pattern) {
        this.pattern = pattern;
        return this;
    }
}
