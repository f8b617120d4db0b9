package com.fenralor.user.utill;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Moves a map marker smoothly to a new position.
 */
public class MarkerAnimation {
    private static final long DURATION = 3000;

    /**
     * Handler-driven animation (about 60 steps a second) over DURATION ms, from the marker's
     * current position to finalPosition along the interpolator's path.
     */
    public static void animateMarkerToGB(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator) {
        final LatLng startPosition = marker.getPosition();
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) DURATION);
                float v = interpolator.getInterpolation(t);
                marker.setPosition(latLngInterpolator.interpolate(v, startPosition, finalPosition));
                if (t < 1f) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
}
