// Stand-in for the Google Maps SDK's Cap (the end of a polyline; plain butt cap).
package com.google.android.gms.maps.model;

public class Cap {
}
