// Stand-in for the Google Maps SDK's Marker: one marker kept by a GoogleMap.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mapMarkers;
    private LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private float rotation;

    /** Made by GoogleMap.addMarker; {@code mapMarkers} is the map's list of markers. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.mapMarkers = mapMarkers;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void remove() {
        mapMarkers.remove(this);
    }

    @Override
    public String toString() {
        return "Marker{position=" + position + ", title=" + title + "}";
    }
}
