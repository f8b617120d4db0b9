// Stand-in for Google Play services' FusedLocationProviderClient: hands on to Android's LocationManager (GPS and network providers).
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known location of the GPS and network providers, or null. */
    public Task<Location> getLastLocation() {
        Location best = null;
        try {
            for (String provider : PROVIDERS) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException | IllegalArgumentException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(best);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        Looper target = looper != null ? looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        try {
            for (String provider : PROVIDERS) {
                if (locationManager.getAllProviders().contains(provider)) {
                    // Unlike the fused provider, the request is ignored: each available provider
                    // reports as often as it can (0 ms, 0 m), so GPS and network fixes arrive
                    // interleaved, each as a one-location result.
                    locationManager.requestLocationUpdates(provider, 0, 0, listener, target);
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        synchronized (listeners) {
            LocationListener old = listeners.put(callback, listener);
            if (old != null) locationManager.removeUpdates(old);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
