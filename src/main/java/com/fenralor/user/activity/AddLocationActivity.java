/*
 * Lets the user pick a place either by typing, which fetches autocomplete predictions into a list,
 * or by moving the map, whose resting centre is turned into an address on a background thread.
 * Choosing a prediction fetches its coordinates and flies the camera there with the camera-move
 * listener detached, so the flight starts no reverse lookup that would replace the chosen name.
 * Three fields coordinate these paths: isSearched marks a text change made by code so it starts no
 * search, isSetLocationText marks that the next camera rest should be geocoded, and latestGeocode
 * discards stale lookups. Confirming returns the stored coordinates and the box's text to the
 * caller as the activity result.
 */
package com.fenralor.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterPlace;
import com.fenralor.user.customView.EditTextField;
import com.fenralor.user.interfaces.RecyclerPlaceItemClick;
import com.fenralor.user.model.place_id_model.Geometry;
import com.fenralor.user.model.place_id_model.Location;
import com.fenralor.user.model.place_id_model.PlaceName;
import com.fenralor.user.model.place_id_model.Result;
import com.fenralor.user.model.place_model.PlacesModel;
import com.fenralor.user.model.place_model.Prediction;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.AppUtil;
import com.fenralor.user.utill.GPSTrackerUtill;
import com.fenralor.user.utill.MapQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own map, camera, prediction-click and location listener, so every callback below
 * reads and writes the same fields.
 */
public class AddLocationActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, RecyclerPlaceItemClick,
        GoogleMap.OnCameraMoveStartedListener, LocationListener {
    /**
     * Request code checked in onRequestPermissionsResult; a grant under this code runs the setup
     * again.
     */
    private static final int PERMISSION_CODE = 101;
    GPSTrackerUtill gpsTrackerUtill;
    GoogleMap googleMap;
    AdapterPlace placeAdapter;
    /**
     * List handed to the adapter at setup; responses reach the adapter through updateData rather
     * than through this list.
     */
    List<Prediction> predictions;
    /**
     * The most recent predictions request; it is cancelled when a newer one starts or when a
     * code-driven text change clears the list.
     */
    private Call<PlacesModel> placeCall;
    /** Counts text changes and address lookups; a lookup fills the box only if nothing came after it. */
    private int latestGeocode;
    /**
     * Set just before code writes into the search box, so the text change that follows clears the
     * list instead of searching; the watcher then resets it to false.
     */
    private boolean isSearched = false;
    /**
     * Coordinates returned on confirm; they start at 0,0 and change only from the device location,
     * a picked prediction or a reverse lookup that found an address.
     */
    private double latitude = 0.0, longitude = 0.0;
    /**
     * True means the next camera rest should be reverse-geocoded into the search box; it starts
     * true so the first rest fills the box, and onCameraMove sets it again.
     */
    private boolean isSetLocationText = true;
    @BindView(R.id.edt_addLocationRider_search)
    EditTextField edtAddLocationRiderSearch;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_addLocationRider_Places)
    RecyclerView rvAddLocationRiderPlaces;
    /**
     * Reused to carry the result extras back on the launching intent.
     */
    private Bundle bundle;

    private static final String TAG = "AddLocationActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Runs from onCreate and again after a permission grant; it starts the asynchronous map load,
     * primes the GPS helper that onLocationChanged falls back on, and wires the prediction list
     * and search watcher.
     */
    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.select_location));
        bundle = new Bundle();
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_AddLocation);
        // googleMap stays null until onMapReady runs.
        supportMapFragment.getMapAsync(AddLocationActivity.this);

        gpsTrackerUtill = new GPSTrackerUtill(this);
        gpsTrackerUtill.getLocation();

        rvAddLocationRiderPlaces.setLayoutManager(new LinearLayoutManager(AddLocationActivity.this));
        predictions = new ArrayList<>();
        placeAdapter = new AdapterPlace(predictions, AddLocationActivity.this, AddLocationActivity.this);
        rvAddLocationRiderPlaces.setAdapter(placeAdapter);


        edtAddLocationRiderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts its own request and cancels the previous one; only the
                // latest response fills the list.
                Log.d(TAG, "beforeTextChanged: " + s);
                // Any text change, typed or set by code, invalidates a reverse lookup still in
                // flight; see onCameraIdle.
                latestGeocode++;
                // Example: tapping a prediction sets isSearched, the resulting change lands here,
                // drops the old list and resets the flag, so the chosen name is not searched
                // again.
                if (isSearched) {
                    if (placeCall != null) placeCall.cancel();
                    placeAdapter.updateData(null);
                    isSearched = false;
                } else {
                    placeApiCall(MapQuery.getPlaceQuery(s, latitude, longitude, getString(R.string.google_api_key)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * Cancels the previous request before starting a new one, so at most one predictions call is
     * live.
     */
    private void placeApiCall(String query) {
        Log.d(TAG, "placeApiCall: " + query);
        if (placeCall != null) placeCall.cancel();
        placeCall = RetrofitClient.getMapApiInterface().getPlaceData(query);
        placeCall.enqueue(new Callback<PlacesModel>() {
            @Override
            public void onResponse(Call<PlacesModel> call, Response<PlacesModel> response) {
                Log.d(TAG, "onResponse: " + response);
                // A late response from a superseded call would overwrite newer predictions, so it
                // is dropped.
                if (call.isCanceled() || call != placeCall) return;
                PlacesModel placesModel = response.body();
                // A missing body, such as on an error status, leaves the current list unchanged;
                // failures are only logged.
                if (placesModel != null) {
                    List<Prediction> predictions = placesModel.getPredictions();
                    placeAdapter.updateData(predictions);
                }
            }

            
            @Override
            public void onFailure(Call<PlacesModel> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.toString());
            }
        });
    }

    @OnClick({R.id.btn_AddLocationRider_ConfirmPlace, R.id.btn_toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_AddLocationRider_ConfirmPlace:
                // Requires non-blank text; the coordinates sent are those last stored, not
                // necessarily the camera's current centre.
                if (!TextUtils.isEmpty(edtAddLocationRiderSearch.getText().toString().trim())) {
                    // The result rides on the intent that started this screen, under the keys
                    // lat_long and current_place.
                    Intent intent = getIntent();
                    LatLng latLng = new LatLng(latitude, longitude);
                    Log.d(TAG, "onViewClicked: " + latLng);
                    String currentPlace = AppUtil.getText(edtAddLocationRiderSearch);
                    bundle.putParcelable("lat_long", latLng);
                    bundle.putString("current_place", currentPlace);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(this, getString(R.string.placeNotFound), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap gMap) {
        Log.d(TAG, "onMapReady: ");
        googleMap = gMap;
        // The move listener is left unset here; onCameraIdle and user gestures attach it, which
        // lets onClick detach it during its camera flight.
        googleMap.setOnCameraIdleListener(AddLocationActivity.this);
        googleMap.setOnCameraMoveStartedListener(AddLocationActivity.this);
        // Centres on 0,0 at zoom 13 until a real location arrives.
        latitude = 0.0;
        longitude = 0.0;
        LatLng mylocation = new LatLng(latitude, longitude);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mylocation, 13));
        int permissionCheck = ContextCompat.checkSelfPermission(AddLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(AddLocationActivity.this);
            // Without fine location permission the map stays at 0,0; with it, the last known
            // location, which may be null, goes to onLocationChanged.
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, this::onLocationChanged);
        }
    }

    @Override
    public void onClick(String name, String placeId) {
        isSearched = true;
        isSetLocationText = false;
        edtAddLocationRiderSearch.setText(name);
        String placeIDQuery = MapQuery.getPlaceIDQuery(placeId, getString(R.string.google_api_key));
        RetrofitClient.getMapApiInterface().getPlaceNameFormID(placeIDQuery).
                enqueue(new Callback<PlaceName>() {
                    @Override
                    public void onResponse(Call<PlaceName> call, Response<PlaceName> response) {
                        Log.d(TAG, "onResponse: " + response);
                        if (response.isSuccessful()) {
                            PlaceName placeName = response.body();
                            Log.d(TAG, "onResponse: " + placeName);
                            if (placeName != null) {
                                Result result = placeName.getResult();
                                if (result != null) {
                                    Geometry geometry = result.getGeometry();
                                    if (geometry != null) {
                                        Location location = geometry.getLocation();
                                        latitude = location.getLat();
                                        longitude = location.getLng();
                                        // Detaching the move listener stops the animation from
                                        // setting isSetLocationText, so onCameraIdle leaves the
                                        // chosen name in place.
                                        googleMap.setOnCameraMoveListener(null);
                                        CameraUpdate updatedLocation = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15);
                                        googleMap.animateCamera(updatedLocation);
                                        hiddenKeyboard();
                                    }
                                }
                            }
                        }
                    }


                    @Override
                    public void onFailure(Call<PlaceName> call, Throwable t) {
                        Log.d(TAG, "onFailure:PlaceName " + t.toString());
                        // The box is emptied without starting a search, so a confirm tap then
                        // shows the not-found toast.
                        isSearched = true;
                        edtAddLocationRiderSearch.setText("");
                    }
                });

    }

    private void hiddenKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        // Hides the soft keyboard only when both the service and a focused view exist.
        if (inputManager != null && focusedView != null)
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    initialization();
                }
        }
    }

    @Override
    public void onCameraIdle() {

        CameraPosition cameraPosition = googleMap.getCameraPosition();
        final double latitude = cameraPosition.target.latitude;
        final double longitude = cameraPosition.target.longitude;
        // Geocodes only if the camera moved since the last lookup; the flag is cleared first so
        // idle calls without movement do nothing.
        if (isSetLocationText) {
            isSetLocationText = false;
            // Attached here so any later camera move arms the next lookup.
            googleMap.setOnCameraMoveListener(AddLocationActivity.this);
            // Ticket for this lookup: if idle takes 5 and a keystroke then raises the counter to
            // 6, the result returns with 5 != 6 and is dropped.
            int geocode = ++latestGeocode;
            // Geocoder lookups block, so the work runs off the UI thread and posts its text back.
            new Thread(() -> {
                String place = getPlaceFromLatLong(latitude, longitude);
                runOnUiThread(() -> {
                    if (geocode != latestGeocode) return;
                    // Marks the setText as code-driven so it clears the list instead of searching.
                    isSearched = true;
                    edtAddLocationRiderSearch.setText(place);
                });
            }).start();
        }
    }

    /**
     * Runs on the worker thread from onCameraIdle; returns the first address line of the first of
     * up to five matches, or an empty string when the lookup throws or finds nothing.
     */
    private String getPlaceFromLatLong(double latitude, double longitude) {
        Log.d(TAG, "getPlacefromLatLong: " + latitude + " , " + longitude);
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 5);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String address = "";
        if (addresses != null && addresses.size() > 0) {
            address = addresses.get(0).getAddressLine(0);
            // The stored coordinates move only when an address was found, so confirm sends the
            // point whose address is shown.
            this.latitude = latitude;
            this.longitude = longitude;
        }
        return address;


    }

    @Override
    public void onCameraMove() {
        // Fires only while the move listener is attached; it arms the next onCameraIdle to
        // geocode.
        isSetLocationText = true;
        Log.d(TAG, "onCameraMove: ");
    }

    @Override
    public void onCameraMoveStarted(int i) {
        // Only user gestures reattach the move listener; programmatic moves such as the
        // picked-place flight leave it detached.
        if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            Log.d(TAG, "onCameraMoveStarted: " + "The user gestured on the map.");
            googleMap.setOnCameraMoveListener(AddLocationActivity.this);
        }
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        Log.d(TAG, "onLocationChanged: " + location);
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            LatLng mylocation = new LatLng(latitude, longitude);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mylocation, 15));
        } else {
            android.location.Location gpsTrackerUtillLocation = gpsTrackerUtill.getLocation();
            if (gpsTrackerUtillLocation != null) {
                latitude = gpsTrackerUtillLocation.getLatitude();
                longitude = gpsTrackerUtillLocation.getLongitude();
                LatLng mylocation = new LatLng(latitude, longitude);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mylocation, 15));

            }
        }
    }
}
