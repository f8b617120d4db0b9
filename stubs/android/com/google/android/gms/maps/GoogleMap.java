// Stand-in for the Google Maps SDK's GoogleMap: keeps markers, polylines and the camera; calls the camera listeners on the main looper.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;
        void onCameraMoveStarted(int reason);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private boolean myLocationEnabled;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveListener moveListener;
    private OnCameraMoveStartedListener moveStartedListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** The markers and polylines now on the map (stand-in only: lets a run see what was drawn). */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void moveCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * Unlike the SDK there is no animation: the camera holds its end position at once, and each
     * listener runs once, later, on the main looper.
     */
    public void animateCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** Moves the camera as a user's drag would (stand-in only, for runs that play the user). */
    public void moveCameraByGesture(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_GESTURE);
    }

    private void move(CameraUpdate update, int reason) {
        camera = update.apply(camera);
        handler.post(() -> {
            if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
            if (moveListener != null) moveListener.onCameraMove();
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The SDK throws SecurityException without location permission; this stub only stores the
     * flag.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The map counts as loaded at once, so the callback runs on the next turn of the main looper. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) handler.post(callback::onMapLoaded);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }
}
