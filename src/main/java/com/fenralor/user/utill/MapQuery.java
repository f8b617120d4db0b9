package com.fenralor.user.utill;

import com.google.android.gms.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Urls of the Maps web services (Directions, Place Autocomplete, Place Details). They are relative:
 * Retrofit resolves them against the map_base_url setting of RetrofitClient.getMapApiInterface().
 */
public class MapQuery {

    public static String getQuery(String originLatLong, String destinationLatLong, String apiKey) {
        return "directions/json?origin=" + originLatLong + "&destination=" + destinationLatLong + "&key=" + encode(apiKey);
    }

    /**
     * Route from origin to destination through the waypoints in order; no waypoints parameter when
     * there are none.
     */
    public static String getRouteWithMultiStop(String origin, String destination, String apiKey, LatLng[] waypoints) {
        StringBuilder query = new StringBuilder("directions/json?origin=" + origin + "&destination=" + destination);
        if (waypoints != null && waypoints.length > 0) {
            StringBuilder points = new StringBuilder();
            for (LatLng latLng : waypoints) {
                if (points.length() > 0)
                    points.append("|");
                points.append(latLng.latitude).append(",").append(latLng.longitude);
            }
            query.append("&waypoints=").append(encode(points.toString()));
        }
        return query.append("&key=").append(encode(apiKey)).toString();
    }

    /**
     * Autocomplete predictions for the typed text, biased to the given position.
     */
    public static String getPlaceQuery(CharSequence input, double lat, double lng, String apiKey) {
        return "place/autocomplete/json?input=" + encode(String.valueOf(input)) + "&location=" + lat + "," + lng + "&key=" + encode(apiKey);
    }

    public static String getPlaceIDQuery(String placeId, String apiKey) {
        return "place/details/json?place_id=" + encode(placeId) + "&key=" + encode(apiKey);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
