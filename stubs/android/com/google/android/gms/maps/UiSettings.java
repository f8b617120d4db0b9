// Stand-in for the Google Maps SDK's UiSettings.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled = true;
    private boolean compassEnabled = true;

    /**
     * Only stored here; no button is shown or hidden.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
