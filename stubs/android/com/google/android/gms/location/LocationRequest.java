// Stand-in for Google Play services' LocationRequest (its defaults only: updates as often as they come).
package com.google.android.gms.location;

public class LocationRequest {
    public LocationRequest() {
    }
}
