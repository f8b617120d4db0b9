/*
 * Shows a courier booking on a Google map. Once location permissions are granted, the map fragment
 * loads and a marker is placed for each stop passed in the launching intent. A directions query
 * through those stops is then fetched, its decoded step polylines are drawn as one line, and the
 * camera fits the markers. Separately, a Firebase listener on the booking's node under "courier"
 * moves a driver marker, animating its position and turning it toward its heading. The calls must
 * run in the order onCreate, requestPermission, initialization, onMapReady, because gpsTracker,
 * reference and googleMap are set only along that chain. markersList is shared by the route and
 * driver code and feeds every camera fit.
 */
package com.fenralor.user.rider.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.maps.android.PolyUtil;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.fenralor.user.R;
import com.fenralor.user.activity.BaseActivity;
import com.fenralor.user.model.map_model.LegsItem;
import com.fenralor.user.model.map_model.MapDataModel;
import com.fenralor.user.model.map_model.RoutesItem;
import com.fenralor.user.model.map_model.StepsItem;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.rider.pojo.riderReceiptDetail.AddressListItem;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.GPSTrackerUtill;
import com.fenralor.user.utill.LatLngInterpolator;
import com.fenralor.user.utill.MapQuery;
import com.fenralor.user.utill.MarkerAnimation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with LocationManager as the platform LocationListener, but received locations are
 * only logged. The map is driven by the intent's stops and the Firebase driver node instead.
 */
public class TrackCourierRideActivity extends BaseActivity implements OnMapReadyCallback, LocationListener,
        com.google.android.gms.location.LocationListener {
    private static final String TAG = "TrackCourier";
    /**
     * Root node in Firebase Realtime Database; trackDriver reads the driver position from the
     * child named by the booking id.
     */
    public static final String COURIER_SERVICE = "courier";
    public static final String RENTAL_ID = "rentalId";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_map_rideHome)
    RelativeLayout rlMapRideHome;
    @BindView(R.id.iv_option)
    ImageView ivOption;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    private GPSTrackerUtill gpsTrackerUtill;
    private DatabaseReference reference;
    ArrayList<AddressListItem> addressListItems;
    /**
     * Booking id from the intent; when it is null or empty, onMapReady skips driver tracking.
     */
    private String rideBookingID = "";
    private String shareRideLink;
    private static final int POLYLINE_STROKE_WIDTH_PX = 12;
    /**
     * Decoded points of all route steps, cleared and refilled by each directions response.
     */
    private ArrayList<LatLng> latLngs;
    Polyline polylineDraw;
    private GoogleMap googleMap;
    private Marker markerDestination;
    private LocationManager locationManager;
    private Location currentLocation;
    private GPSTrackerUtill gpsTracker;
    public static final int LOC_PER_CODE = 324;
    private LatLng latLngDriver;
    private LatLng latLngOldDriver;
    private Marker markerDriver;
    /**
     * True while rotateMarker's animation runs, so a bearing that arrives mid-turn is ignored
     * instead of starting a second, competing animation.
     */
    private boolean isMarkerRotating;
    private Marker markerPickUp;
    /**
     * Positions that define the camera bounds in setMapFocus; it holds the stop markers, and the
     * driver marker is appended on every driver update.
     */
    private List<Marker> markersList = new ArrayList<>();
    private int serviceCategoryId;
    private LatLng[] paths;
    List<RoutesItem> routes;
    private DatabaseReference driverReference;
    /**
     * Kept together with driverReference so onDestroy can detach this exact listener.
     */
    private ValueEventListener driverListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_courier_ride);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        rideBookingID = intent.getStringExtra("ride_book_id");
        // The launching intent must carry a bundle under "ride_address_list"; if it is absent,
        // bundle is null and the next line throws.
        Bundle bundle = intent.getBundleExtra("ride_address_list");
        addressListItems = (ArrayList<AddressListItem>) bundle.getSerializable("ARRAYLIST");
        shareRideLink = intent.getStringExtra("ride_share_link");
        Log.d(TAG, "onCreate: =============== " + rideBookingID);
        Log.d(TAG, "onCreate: =============== " + addressListItems);
        serviceCategoryId = 4;


        // Nothing map-related starts here; initialization and then onMapReady run only after the
        // permission grant.
        requestPermission();
        ivOption.setVisibility(View.VISIBLE);
        ivOption.setImageResource(R.drawable.ic_share_ride);
        // Created before any directions response can arrive; getDirection clears it before each
        // refill.
        latLngs = new ArrayList<>();
    }

    /**
     * Adds one marker per stop and requests a route through them. For example, with 4 stops, index
     * 0 is titled "picked up", index 3 gets the destination pin, and indexes 1 and 2 become "way
     * stop 1" and "way stop 2" as well as the two waypoints. Coordinates must be numeric strings,
     * or parseDouble throws NumberFormatException.
     */
    private void mapPrepare(ArrayList<AddressListItem> addressListing) {
        int s = addressListing.size();
        List<LatLng> waypointsLatLngs = new ArrayList<>();
        for (int i = 0; i < s; i++) {
            // Default title with the stop index; the first and last stops override it below.
            String title = getString(R.string.way_stop) + " " + i;
            AddressListItem data = addressListing.get(i);
            Log.d(TAG, "mapPrepare: ======================= " +data.getAddress());
            Log.d(TAG, "mapPrepare: ======================= " +data.getName());
            if (data == null) {
                return;
            }
            LatLng latLng = new LatLng(Double.parseDouble(data.getAddressLat()), Double.parseDouble(data.getAddressLong()));
            data.getName();
            // Only the stops between pickup and destination are route waypoints
            if (i != 0 && i != s - 1) {
                waypointsLatLngs.add(latLng);
            }
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location);
            if (i == s - 1) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_destination_location);
                title = getString(R.string.destination);
            }
            // This check comes after the last-stop check, so a single-stop list shows the pickup
            // icon and title, and origin equals destination.
            if (i == 0) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location);
                title = getString(R.string.picked_up);
            }
            Marker marker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(bitmapDescriptor).snippet(data.getAddress()).title(title));
            markersList.add(marker);
        }

        AddressListItem source = addressListing.get(0);
        AddressListItem dest = addressListing.get(s - 1);

        // Origin and destination are sent as the raw stored strings in "lat,long" form.
        String origin = source.getAddressLat() + "," + source.getAddressLong();
        String destination = dest.getAddressLat() + "," + dest.getAddressLong();


        // Holds only the interior stops, so for two stops the array is empty.
        LatLng[] waypoints = waypointsLatLngs.toArray(new LatLng[0]);
        Log.d(TAG, "mapPrepare: =============== " + waypoints.length);
        String query = MapQuery.getRouteWithMultiStop(origin, destination, getString(R.string.google_api_key), waypoints);
        MapApiCall(query);

    }

    /**
     * Shows the full-screen progress view while the request runs and hides it in both callbacks.
     * On a non-success response or a null body nothing is drawn and the screen stays open.
     */
    private void MapApiCall(String query) {
        Log.d(TAG, "MapApiCall: query===" + query);
        rlProgressbarFull.setVisibility(View.VISIBLE);
        Call<MapDataModel> mapDataModelCall = RetrofitClient.getMapApiInterface().getMapData(query);
        mapDataModelCall.enqueue(new Callback<MapDataModel>() {
            @Override
            public void onResponse(Call<MapDataModel> call, Response<MapDataModel> response) {

                Log.d(TAG, "onResponse:Map => " + response);
                if (response.isSuccessful()) {
                    MapDataModel mapDataModel = response.body();
                    if (mapDataModel != null)
                        getDirection(mapDataModel);
                }
                rlProgressbarFull.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<MapDataModel> call, Throwable t) {
                Log.d(TAG, "onFailure:Map => " + t.toString());
                rlProgressbarFull.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The steps of every leg of the first route are joined into the line. An empty route
     * list shows a toast and closes the screen.
     */
    private void getDirection(MapDataModel body) {
        if (body != null) {
            routes = body.getRoutes();
            if (routes.size() > 0) {
                List<StepsItem> stepsItems = new ArrayList<>();
                for (LegsItem leg : routes.get(0).getLegs())
                    stepsItems.addAll(leg.getSteps());
                Log.d(TAG, "getDirection: =========================");

                // Cleared so that a second response replaces the line instead of extending it.
                latLngs.clear();
                for (int i = 0; i < stepsItems.size(); i++) {
                    String polyline = stepsItems.get(i).getPolyline().getPoints();
                    // Each step carries an encoded polyline; the decoded points are appended in
                    // leg and step order, so the line follows the route from start to end.
                    List<LatLng> mList = PolyUtil.decode(polyline);
                    latLngs.addAll(mList);
                }

                // Kept in paths as an array so drawPoly can pass it straight to
                // PolylineOptions.add.
                paths = latLngs.toArray(new LatLng[0]);
                drawPoly(paths);

            } else {
                Toast.makeText(this, getString(R.string.noRouteFound), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void drawPoly(final LatLng[] path) {

        // Removes the previous line so only one route is ever on the map.
        if (polylineDraw != null)
            polylineDraw.remove();
        PolylineOptions options = new PolylineOptions().add(path);
        polylineDraw = googleMap.addPolyline(options);
        polylineDraw.setEndCap(new RoundCap());
        polylineDraw.setWidth(POLYLINE_STROKE_WIDTH_PX);
        polylineDraw.setColor(getResources().getColor(R.color.colorPrimary));

        polylineDraw.setJointType(JointType.ROUND);
        setMapFocus();
        runOnUiThread(() -> {
        });
    }

    /**
     * Builds bounds from every marker in markersList. At least one marker is required, because
     * LatLngBounds.Builder.build throws IllegalStateException when nothing was included.
     */
    private void setMapFocus() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (markersList != null) {
            for (Marker marker : markersList) {
                builder.include(marker.getPosition());
            }
        }
        //the include method will calculate the min and max bound.
        int int_padding = (int) (rlMapRideHome.getHeight() * 0.15);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), int_padding);
        // Waits for the map-loaded callback because bounds-based camera updates need the map laid
        // out. The setter keeps a single callback, so a later call replaces the pending one.
        googleMap.setOnMapLoadedCallback(() -> {
            googleMap.animateCamera(cu);
        });
    }

    /**
     * Opens a chooser that sends the share link as plain text, with the app name as subject;
     * onClick calls this only for a non-empty link.
     */
    private void shareLink() {
        Log.d(TAG, "shareLink: =============" + shareRideLink);
        Intent share = new Intent(Intent.ACTION_SEND);
        String subject = getResources().getString(R.string.app_name);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.putExtra(Intent.EXTRA_TEXT, shareRideLink);
        startActivity(Intent.createChooser(share, subject));
    }

    /**
     * Adds a flat destination-pin marker at the parsed coordinates and stores it in
     * markerDestination. It also appends it to markersList so camera fits include it.
     */
    private void setDestinationMatker(AddressListItem destinationAddress) {
        Marker marker = markerDestination = googleMap.addMarker(new MarkerOptions()
                .position(CommonUtill.convertStringLatLongToLatlongObject(destinationAddress.getAddressLat(), destinationAddress.getAddressLong()))
                .flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_destination_location)).title(""));
        markersList.add(marker);

    }

    /**
     * Same as the destination marker but with the user-location icon, stored in markerPickUp.
     */
    private void setPickUpMarker(AddressListItem pickupAddress) {
        Marker marker = markerPickUp = googleMap.addMarker(new MarkerOptions()
                .position(CommonUtill.convertStringLatLongToLatlongObject(pickupAddress.getAddressLat(), pickupAddress.getAddressLong()))
                .flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location)).title(""));
        markersList.add(marker);

    }

    /**
     * Asks for both coarse and fine location through Dexter. If every permission is granted it
     * proceeds to initialization; otherwise it shows the settings dialog with LOC_PER_CODE after a
     * 100 ms delay.
     */
    private void requestPermission() {
        Log.d(TAG, "requestPermission:int ");
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    initialization();
                } else {
                    new Handler().postDelayed(() -> CommonUtill.showSettingsDialog(TrackCourierRideActivity.this, true, LOC_PER_CODE), 100);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                Log.d(TAG, "onPermissionRationaleShouldBeShown: ");
                // Continues straight to the system prompt without showing a custom rationale.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Creates the GPS tracker and the Firebase "courier" reference, then asks the map fragment for
     * its map. The later onMapReady depends on all three.
     */
    private void initialization() {
        gpsTracker = new GPSTrackerUtill(this);
        tvToolbarTitle.setText(getString(R.string.track_ride));
        reference = FirebaseDatabase.getInstance().getReference(COURIER_SERVICE);
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_trackRent);
        supportMapFragment.getMapAsync(this);
        Log.d(TAG, "initialization: " + rideBookingID);
    }

    /**
     * Order matters: googleMap is stored first, because mapPrepare and trackDriver both draw on
     * it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(TAG, "onMapReady: ");
        this.googleMap = googleMap;
        // A last known fix is forwarded to onLocationChanged, which only logs it.
        Location location = gpsTracker.getLocation();
        if (location != null) {
            onLocationChanged(location);
        }
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager != null) {
            // From Android M, runtime grants must be checked before requestLocationUpdates; below
            // M, permissions are granted at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Asks for GPS updates at most every 1000 ms and only after 10 m of movement.
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER, 1000, 10, this);
                }
            } else {
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 1000, 10, this);

            }
        }
        // The route and stop markers are drawn before tracking starts, so the driver's camera fits
        // include the stops.
        if (addressListItems != null && addressListItems.size() > 0) {
            mapPrepare(addressListItems);
        }
        if (!TextUtils.isEmpty(rideBookingID))
            trackDriver(rideBookingID);
    }

    /**
     * Both views share this handler and are told apart by id.
     */
    @OnClick({R.id.btn_toolbar_back, R.id.iv_option})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
            case R.id.iv_option:
                if (!TextUtils.isEmpty(shareRideLink))
                    shareLink();
                break;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(TAG, "onLocationChanged: " + location);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Detaches the GPS updates and the Firebase listener so neither calls into a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (locationManager != null)
            locationManager.removeUpdates(this);
        if (driverReference != null && driverListener != null)
            driverReference.removeEventListener(driverListener);
        super.onDestroy();
    }

    /**
     * The listener stays attached until the screen is destroyed, so every change under this booking's node moves the driver
     * marker.
     */
    private void trackDriver(String rideBookingID) {
        // Each booking has its own child node under "courier".
        DatabaseReference reference1 = reference.child(rideBookingID);
        Log.d(TAG, "trackDriver:========== " + reference);
        Log.d(TAG, "trackDriver:========== " + reference1);
        if (reference1 == null)
            return;
        driverReference = reference1;
        reference1.addValueEventListener(driverListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Firebase maps the node's driverId, latitude and longitude through the setters. A
                // missing node yields null, and a driverId of 0 is treated as no driver yet.
                DbModelDriver driverModel = dataSnapshot.getValue(DbModelDriver.class);
                if (driverModel == null || driverModel.getDriverId() == 0)
                    return;
                double lat = driverModel.getLatitude();
                double lng = driverModel.getLongitude();
                latLngDriver = new LatLng(lat, lng);
                //Its first time to add driver marker to g-maps
                if (markerDriver == null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngDriver, 15f));
                    markerDriver = googleMap.addMarker(new MarkerOptions().position(latLngDriver).anchor(0.5f, 0.5f).flat(true).icon(getDriverMarkerBitmap()));
                } else { //Else we have to animate marker to its destination lat lang
                    // Animates and rotates only when the position differs from the last stored
                    // one. The first update after the marker is created only records
                    // latLngOldDriver.
                    if (latLngOldDriver != null && (lat != latLngOldDriver.latitude || lng != latLngOldDriver.longitude)) {
                        MarkerAnimation.animateMarkerToGB(markerDriver, latLngDriver, new LatLngInterpolator.Spherical());
                        double bearing = bearingBetweenLocations(latLngOldDriver, latLngDriver);
                        rotateMarker(markerDriver, (float) bearing);
                    }
                }
                latLngOldDriver = latLngDriver;
                // Appended on every update, so the bounds in setMapFocus include the driver's
                // current marker position.
                markersList.add(markerDriver);
                setMapFocus();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d(TAG, "onCancelled: " + databaseError.getMessage());
            }
        });
    }

    private BitmapDescriptor getDriverMarkerBitmap() {
        return CommonUtill.bitmapDescriptorFromVector(this, R.drawable.ic_bike_new);
    }

    /**
     * Shape of the driver node: a numeric driverId plus coordinates, where any field missing from
     * the node stays 0.
     */
    private static class DbModelDriver {

        private int driverId;
        private double latitude, longitude;

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getDriverId() {
            return driverId;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }

    /**
     * Initial great-circle bearing, in degrees clockwise from north. For example, from (0,0) to
     * (0,1): y = sin(dLon), x = 0, so atan2 gives 90°, which is east.
     */
    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {

        double PI = 3.14159;
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        // Maps atan2's range of -180 to 180 onto 0 to 360; for example, -90 becomes 270.
        brng = (brng + 360) % 360;

        return brng;
    }

    /**
     * Interpolates linearly over 2000 ms from the marker's current rotation to the target, with
     * frames posted every 16 ms on the main-thread handler. For example, from 0 to 90, after 1000
     * ms t is 0.5 and the rotation is 45.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if (!isMarkerRotating) {
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 2000;

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    float rot = t * toRotation + (1 - t) * startRotation;

                    float bearing = -rot > 180 ? rot / 2 : rot;

                    marker.setRotation(bearing);

                    // t reaches 1 once 2000 ms have elapsed; the flag is then cleared so the next
                    // bearing can animate.
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }
}
