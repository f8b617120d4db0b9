package com.fenralor.user.utill;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

/**
 * Position between a and b at the given fraction (0 gives a, 1 gives b).
 */
public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /**
     * Along the great circle.
     */
    class Spherical implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            return SphericalUtil.interpolate(a, b, fraction);
        }
    }
}
