// Stand-in for the Google Maps SDK's CameraUpdate: a change that GoogleMap applies to its camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    CameraPosition apply(CameraPosition current) {
        if (bounds != null) {
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    Math.abs(bounds.northeast.longitude - bounds.southwest.longitude));
            // Unlike the SDK, which fits view size and padding, zoom is log2(360/span): a 1° span
            // gives 8.49.
            float fit = (float) Math.min(21, Math.log(360 / Math.max(span, 1e-6)) / Math.log(2));
            return new CameraPosition(bounds.getCenter(), fit, current.tilt, current.bearing);
        }
        return new CameraPosition(target, zoom != null ? zoom : current.zoom, current.tilt, current.bearing);
    }
}
