package com.fenralor.user.utill;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Reads the device's last known position. Nothing is requested from the providers, so the fix can
 * be old, and it is null without the location permission or without any fix yet.
 */
public class GPSTrackerUtill {
    private static final String TAG = "===gpsTracker";
    private Context context;

    public GPSTrackerUtill(Context context) {
        this.context = context;
    }

    /**
     * The newer of the GPS and network last known fixes, or null.
     */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return null;
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime()))
                    best = location;
            } catch (Exception e) {
                Log.d(TAG, "getLocation: " + provider + " " + e);
            }
        }
        return best;
    }

    /**
     * Address line of the current position, or "" when there is no fix or no address.
     */
    public String getCurrentLocationName() {
        Location location = getLocation();
        if (location == null)
            return "";
        return CommonUtill.getAddressFromLatLng(context, location.getLatitude(), location.getLongitude());
    }
}
