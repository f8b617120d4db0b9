/*
 * Shows a rider's map screen in one of two modes, chosen from the intent extras. With a running
 * order it loads ride details from the server, fills the driver card, pins pickup and destination,
 * and follows a driver position node in Firebase Realtime Database to animate a driver marker.
 * Without one it tracks the device location and asks the server once for nearby drivers to pin.
 * The map and the ride details arrive asynchronously in either order, so each path checks whether
 * the other is already there before placing markers or starting tracking. Order-status broadcasts
 * registered in onResume update the toolbar and show a status dialog whose button leads to the
 * main screen or the invoice. onDestroy detaches the receiver, the Firebase listener and the
 * location updates.
 */
package com.fenralor.user.rider.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.activity.BaseActivity;
import com.fenralor.user.activity.ChattingActivity;
import com.fenralor.user.activity.MainActivity;
import com.fenralor.user.customView.RiderCommonDialog;
import com.fenralor.user.model.Ds_ModelDriverLocation;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.rider.CustomView.VehicleInfoDialogUtil;
import com.fenralor.user.rider.models.nearest_driver.ActiveDriverLatLongItem;
import com.fenralor.user.rider.models.nearest_driver.NearestDriver;
import com.fenralor.user.rider.pojo.riderReceiptDetail.AddressListItem;
import com.fenralor.user.rider.pojo.riderReceiptDetail.RideReceiptDetailsPojo;
import com.fenralor.user.utill.AppUtil;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.GPSTrackerUtill;
import com.fenralor.user.utill.LatLngInterpolator;
import com.fenralor.user.utill.MarkerAnimation;
import com.fenralor.user.utill.PermissionUtill;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both location interfaces declare onLocationChanged(Location), so the single override below
 * serves the fused provider, the platform LocationManager and the last-location success listener
 * alike.
 */
public class Rider_HomeActivity extends BaseActivity implements OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback, LocationListener, android.location.LocationListener {
    /**
     * ButterKnife fills these view fields in onCreate, so they are null until bind runs and must
     * not be touched earlier.
     */
    @BindView(R.id.rLay_homeRider_driverAccepted)
    RelativeLayout rLayHomeRiderDriverAccepted;
    @BindView(R.id.rl_map_rideHome)
    RelativeLayout rlMap;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_toolbar_back)
    ImageView btnToolbarBack;
    @BindView(R.id.tv_homeRider_WTG)
    TextView tvHomeRiderWTG;
    @BindView(R.id.tv_homeRider_destination)
    TextView tvHomeRiderDestination;
    @BindView(R.id.btn_home_chat)
    LinearLayout btnHomeChat;
    @BindView(R.id.toolbar_HomeRider)
    ConstraintLayout commonToolbar;
    @BindView(R.id.btn_homeRiderMainNavigation)
    ImageButton btnHomeRiderMainNavigation;
    @BindView(R.id.btn_homeRiderMainFocus)
    ImageButton btnHomeRiderMainFocus;
    @BindView(R.id.lay_driverAccept_cancel)
    LinearLayout layDriverAcceptCancel;
    @BindView(R.id.iv_driverServiceType)
    ImageView ivDriverServiceType;
    @BindView(R.id.tv_driverServiceType)
    TextView tvDriverServiceType;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.iv_driverAccept_profilePic)
    ImageView ivDriverAcceptProfilePic;
    @BindView(R.id.tv_driverAcceptName)
    TextView tvDriverAcceptName;
    @BindView(R.id.rating_driverAccept)
    RatingBar ratingDriverAccept;
    @BindView(R.id.tv_driverAccept_rating)
    TextView tvDriverAcceptRating;
    @BindView(R.id.lay_driverAccept_share)
    LinearLayout layDriverAcceptShare;
    @BindView(R.id.lay_driverAccept_call)
    LinearLayout layDriverAcceptCall;

    private static final String TAG = "Rider_HomeActivity";
    /**
     * Request code for the location permission prompt in getPermission, which
     * onRequestPermissionsResult tells apart from the call permission code.
     */
    private static final int PERMISSION_CODE = 112;


    /**
     * Last entry of the ride's address list; null until ride details have been applied by
     * setDriverData.
     */
    AddressListItem destinationAddress;
    /**
     * First entry of the ride's address list; onMapReady treats a non-null value as the sign that
     * ride details arrived before the map.
     */
    AddressListItem pickupAddress;
    private VehicleInfoDialogUtil vehicleInfoDialogUtil;
    /**
     * Derived once in checkRideRunningOrNot; it picks the start-up branch, makes onBackPressed do
     * nothing and makes onLocationChanged ignore fixes.
     */
    private boolean isRideRunning;

    private boolean isOpenFromNotificationClick;
    /**
     * Filled from preferences in initialization; getNearestDriver reads its own local of the same
     * name instead.
     */
    int selectedServiceCateId = 0;
    /**
     * These three come from the intent and are overwritten by each order-status broadcast;
     * orderStatus is also replaced by the ride status from the server response.
     */
    private int orderStatus;
    private int orderId;
    private int serviceCateId;
    private Bundle bundle;
    /**
     * Null until onMapReady; code that can run earlier checks it, while the marker helpers assume
     * it is set.
     */
    private GoogleMap googleMap = null;
    private FirebaseDatabase database;
    private DatabaseReference reference;
    /**
     * Held so onDestroy can detach the same listener from the reference.
     */
    private ValueEventListener driverLocationListener;
    private PermissionUtill permissionUtil;
    private GPSTrackerUtill gpsTrackerUtill;

    /**
     * Both stay 0.0 until the first location fix, which is why nearby drivers are only requested
     * after a fix.
     */
    private double latitude, longitude;
    /**
     * Null until the first fix; the focus button does nothing while it is null.
     */
    private LatLng currentLatLng;
    private Marker currentMarker;
    /**
     * Created on the first Firebase snapshot and moved on each later one.
     */
    private Marker markerDriver;
    private Marker markerPickUp;
    private Marker markerDestination;

    private RiderCommonDialog riderCommonDialog;
    private RideReceiptDetailsPojo rideReceiptDetailsPojo;
    private boolean isScheduleRide;
    private boolean isRideCancel;
    int driverSelectedServiceCatId;
    private boolean isCompleteRide;
    /**
     * Becomes true after the first nearby-driver response with a success status; until then every
     * location fix triggers another lookup.
     */
    private boolean setNearestDriver;
    /**
     * Holds the markers placed for nearby drivers; created in initialization so it exists before
     * any response can add to it.
     */
    ArrayList<Marker> nearestDriverMarker;

    private static final int RIDE_BOOKING_REQUEST_CODE = 101;
    /**
     * Zoom used to centre on the user and the minimum zoom enforced when following the driver.
     */
    private static final float CAMERA_ZOOM = 15.0f;
    private String rideRequestId = "";
    /**
     * Read from preferences when the activity object is built, before onCreate, and used as the
     * initial toolbar title.
     */
    String selectedServiceCateName = MyApp.prefUtill.getSelectedServiceCateName();
    /**
     * Null until the first driver snapshot, so that first update only places the marker; later
     * ones animate and rotate from this point.
     */
    private LatLng driverPreviousLatLng;
    /**
     * Set while a rotation animation runs; rotateMarker ignores new bearings until it clears.
     */
    private boolean isMarkerRotating;

    /**
     * Built in initialization with buttons that open the app's permission settings or go back.
     */
    AlertDialog alertDialog;
    AlertDialog.Builder dialogBuilder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_activity_home);
        // Binding must come before initUI, since initUI writes to the bound views.
        ButterKnife.bind(this);
        initUI();

    }

    private void initUI() {
        // Reads the extras and sets isRideRunning, which the branch below depends on.
        getIntentData();
        initialization();

        //if already ride running then call ride receipt details api
        // otherwise no need to call ride receipt details api
        if (isRideRunning) {
            callRideReceiptDetailsApi();
        } else {
            // Drivers are looked up only once a location has arrived, since latitude and longitude
            // hold their default 0.0 until then. onLocationChanged asks on each fix until one
            // response has placed the driver markers.
            if (currentLatLng != null) {
                getNearestDriver();
            }
        }
    }

    private void getNearestDriver() {

        // User id, token and service category come from preferences; the coordinates are the last
        // fix stored by onLocationChanged.
        int userId = MyApp.prefUtill.getUserId();
        String accessToken = MyApp.prefUtill.getAccessToken();
        int selectedServiceCateId = MyApp.prefUtill.getSelectedServiceCateId();
        Log.d(TAG, "getNearestDriver:  userId " + userId + " selectedServiceCateId " + selectedServiceCateId + "latitude" + latitude + "longitude" + longitude);

        // Asynchronous call; Retrofit on Android delivers the callback on the main thread, so the
        // marker code can touch the map directly.
        RetrofitClient.getApiInterface().getNearestDriverPosition(userId, accessToken, selectedServiceCateId, latitude, longitude)
                .enqueue(new Callback<NearestDriver>() {
                    @Override
                    public void onResponse(Call<NearestDriver> call,
                                           Response<NearestDriver> response) {
                        Log.d(TAG, "onResponse: " + response);
                        // Only a successful HTTP response with a body reaches the marker code;
                        // anything else leaves setNearestDriver false so the next fix asks again.
                        if (response.isSuccessful()) {
                            NearestDriver body = response.body();
                            if (body != null) {
                                setNearestDriverMarker(body);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NearestDriver> call, Throwable t) {
                        // Failures are only logged; the next location fix retries because
                        // setNearestDriver is unchanged.
                        Log.d(TAG, "onFailure: " + t.getMessage());
                    }
                });


    }

    /**
     * initialization :  this method is used for initialization objects
     */
    private void initialization() {


        /* Initialization vehicle dialog object*/
        vehicleInfoDialogUtil = new VehicleInfoDialogUtil(this);

        /* Initialization toolbar title... it will be static...and not from server */
        tvToolbarTitle.setText(selectedServiceCateName);

        // The dialog's OK button opens the app's permission settings and Cancel runs
        // onBackPressed, which returns without effect while a ride is running.
        dialogBuilder = new AlertDialog.Builder(this);
        // Used later for the immediate fix in onMapReady and the place name shared from the share
        // button.
        gpsTrackerUtill = new GPSTrackerUtill(this);

        dialogBuilder.setMessage(getString(R.string.permission_not_granted));

        nearestDriverMarker = new ArrayList<Marker>();
        dialogBuilder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
            AppUtil.permissionSetting(this);
        });


        dialogBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            onBackPressed();
        });


        //Creating an alert dialog
        alertDialog = dialogBuilder.create();

        /* Initialization intent ext bundle object....for pass data between two activity */
        bundle = new Bundle();

        /* Initialization selected service cat id......set in prefs .... and get here */
        selectedServiceCateId = MyApp.prefUtill.getSelectedServiceCateId();
        Log.d(TAG, "initialization: " + selectedServiceCateId);

        // One dialog instance serves both the cancel prompt and the status dialogs, so each use
        // resets every field it set before.
        riderCommonDialog = new RiderCommonDialog(this);

        /*getMapAsync must be called on the main thread.*/
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_homeRider);
        if (mapFragment != null) {
            // onMapReady is called later on the main thread; nothing in this method may depend on
            // the map.
            mapFragment.getMapAsync(this);
        }

        // The prompt is asynchronous and its result arrives after this method has returned, by
        // which point permissionUtil below is set.
        getPermission();
        permissionUtil = new PermissionUtill(this);
    }

    private void getPermission() {

        // Below Android M, permissions are granted at install time, so no prompt is needed; only
        // the fine permission is checked, though both are requested.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Marshmallow+ Permission APIs
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // We don't have permission so prompt the user
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_CODE);
            }
        }
    }


    /**
     * callRideReceiptDetailsApi : get ride data from server
     */
    private void callRideReceiptDetailsApi() {

        // Without a connection only a snackbar is shown; the ride details are not loaded and this
        // method is not retried here.
        if (CommonUtill.isInternetConnected(this)) {
            /*Start showing the progress bar */
            loadingVisibility(true, "");
            Log.d(TAG, "callRideReceiptDetailsApi: uId::" + MyApp.prefUtill.getUserId() + " orderId::" + orderId);
            // Looks up the ride by the orderId taken from the intent.
            RetrofitClient.getApiInterface().getRideReceiptDetail(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), orderId).enqueue(new Callback<RideReceiptDetailsPojo>() {
                @Override
                public void onResponse(Call<RideReceiptDetailsPojo> call, Response<RideReceiptDetailsPojo> response) {
                    if (response.isSuccessful()) {
                        rideReceiptDetailsPojo = response.body();
                        if (rideReceiptDetailsPojo != null) {
                            int status = rideReceiptDetailsPojo.getStatus();
                            String apiMsg = CommonUtill.getApiMsg(getApplicationContext(), rideReceiptDetailsPojo.getMessageCode(), rideReceiptDetailsPojo.getMessage());
                            if (CommonUtill.isApiStatus(Rider_HomeActivity.this, status, apiMsg, true)) {
                                //on below line get the booking no
                                Log.d(TAG, "onResponse: oNum::" + rideReceiptDetailsPojo.getBookingNo());

                                // Stored before setDriverData, whose toolbar title update reads
                                // orderStatus.
                                orderStatus = rideReceiptDetailsPojo.getRideStatus();
                                visibleRunningRideLayout();
                                setDriverData(rideReceiptDetailsPojo);
                                // Opened from a notification, the current status dialog is shown
                                // with its default text, hence the null message.
                                if (isOpenFromNotificationClick) {
                                    openOrderStatusDialog(orderStatus, null);
                                }
                            } else {
                                CommonUtill.showToast(Rider_HomeActivity.this, apiMsg);
                            }
                            // The progress bar is hidden for both the accepted and the rejected
                            // API status.
                            loadingVisibility(false, "");
                        } else {

                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }
                    } else {
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<RideReceiptDetailsPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: rideReceiptDetails::" + t.getMessage());
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            });
        } else {
            CommonUtill.snackbarToast(rlProgressbarFull, getString(R.string.internet_conn_lost_title));

        }

    }

    /**
     * Reveals the chat button, destination line, driver card and navigation button; the navigation
     * button reads destinationAddress, which is set right after this.
     */
    private void visibleRunningRideLayout() {
        btnHomeChat.setVisibility(View.VISIBLE);
        tvHomeRiderDestination.setVisibility(View.VISIBLE);
        rLayHomeRiderDriverAccepted.setVisibility(View.VISIBLE);
        btnHomeRiderMainNavigation.setVisibility(View.VISIBLE);
    }

    /**
     * setDriverData : set driver data.
     *
     * @param driverData ride api response
     */


    private void setDriverData(RideReceiptDetailsPojo driverData) {
        driverSelectedServiceCatId = driverData.getDriverSelectedServiceCatId();
        List<AddressListItem> addressList = driverData.getAddressList();
        // The first entry becomes pickup and the last destination; with three entries index 0 is
        // pickup, index 2 destination and index 1 is ignored, and with one entry both point to it.
        for (int i = 0, addressListSize = addressList.size(); i < addressListSize; i++) {
            if (i == 0) {
                //1st tab get startAddress and location
                pickupAddress = addressList.get(i);
            }
            if (i == addressListSize - 1) {
                //last tab get endAddress and location
                destinationAddress = addressList.get(i);

            }
        }

        tvHomeRiderWTG.setText(pickupAddress.getAddress());
        tvHomeRiderDestination.setText(destinationAddress.getAddress());

        /* show data on service info dialog */
        serviceTypeInfo(driverData.getVehicleColor(), driverData.getVehicleManufactureName(), driverData.getVehicleModelName(), driverData.getVehicleModelYear(),
                driverData.getVehiclePlatNo());
        // An empty image URL leaves the image view unchanged.
        if (!TextUtils.isEmpty(driverData.getDriverImage())) {
            Glide.with(getApplicationContext()).load(driverData.getDriverImage()).into(ivDriverAcceptProfilePic);
        }

        if (!TextUtils.isEmpty(driverData.getServiceTypeIcon())) {
            Glide.with(getApplicationContext()).load(driverData.getServiceTypeIcon()).into(ivDriverServiceType);
        }
        tvDriverAcceptName.setText(driverData.getDriverName());
        ratingDriverAccept.setRating(driverData.getDriverRating());
        tvDriverServiceType.setText(driverData.getServiceType());

        // setMapData and createFirebaseDataBase use googleMap directly, so when this response
        // arrives before onMapReady, onMapReady starts them instead.
        if (googleMap != null) {
            setMapData();

            createFirebaseDataBase();
        }


        // Uses the server's ride status so the cancel option hides for rides already started.
        rideCancelVisibility(driverData.getRideStatus());
        setToolbarTitle();

        // Back and focus buttons are hidden for a running ride; onBackPressed also returns early
        // in that state.
        btnToolbarBack.setVisibility(View.GONE);

        btnHomeRiderMainFocus.setVisibility(View.GONE);
        if (googleMap != null) {
            // The user's location layer is turned off in favour of the pickup, destination and
            // driver markers.
            googleMap.setMyLocationEnabled(false);
        }


    }

    /**
     * Both markers must exist before setMapFocus reads their positions.
     */
    private void setMapData() {
        setPickUpMarker();
        setDestinationMatker();
        setMapFocus();

    }


    /**
     * serviceTypeInfo : set vehicle info data on vehicle info dialog
     *
     * @param vehicleColor
     * @param vehicleManufactureName
     * @param vehicleModelName
     * @param vehicleModelYear
     * @param vehiclePlatNo
     */
    private void serviceTypeInfo(String vehicleColor, String vehicleManufactureName, String vehicleModelName, String vehicleModelYear, String vehiclePlatNo) {
        // Guarded in case this runs before the dialog helper exists.
        if (vehicleInfoDialogUtil != null) {
            vehicleInfoDialogUtil.setTvVehicleInfoColor(vehicleColor);
            vehicleInfoDialogUtil.setTvVehicleInfoManufactureName(vehicleManufactureName);
            vehicleInfoDialogUtil.setTvVehicleInfoModelName(vehicleModelName);
            vehicleInfoDialogUtil.setTvVehicleInfoModelYear(vehicleModelYear);
            vehicleInfoDialogUtil.setTvVehicleInfoPlatNo(vehiclePlatNo);
        }
    }

    /**
     * setDestinationMatker : set destination marker
     */
    private void setDestinationMatker() {
        // The position comes from the address's string coordinates, converted by CommonUtill.
        markerDestination = googleMap.addMarker(new MarkerOptions()
                .position(CommonUtill.convertStringLatLongToLatlongObject(destinationAddress.getAddressLat(), destinationAddress.getAddressLong()))
                .flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_destination_location))
                .title(""));
    }

    /**
     * setPickUpMarker : set pickup marker
     */
    private void setPickUpMarker() {
        markerPickUp = googleMap.addMarker(new MarkerOptions()
                .position(CommonUtill.convertStringLatLongToLatlongObject(pickupAddress.getAddressLat(), pickupAddress.getAddressLong()))
                .flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location))
                .title(""));
    }


    /**
     * setMapFocus : fit the map camera to the pickup and destination markers
     */
    private void setMapFocus() {
        // The bounds cover just the pickup and destination points.
        List<Marker> markerList = new ArrayList<Marker>();
        markerList.add(markerPickUp);
        markerList.add(markerDestination);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markerList) {
            builder.include(marker.getPosition());
        }
        int mapHeight = rlMap.getHeight();
        // Padding is 10% of the map container height; a 1200 px tall container gives 120 px, and a
        // container not yet laid out gives 0.
        int padding = (int) (mapHeight * .10);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        // The animation waits for the map-loaded callback, since a bounds update needs a map with
        // a size; a later call replaces this callback.
        googleMap.setOnMapLoadedCallback(() -> googleMap.animateCamera(cameraUpdate));
    }


    /**
     * setToolbarTitle : this method set dynammic toolbar title
     */
    private void setToolbarTitle() {

        // Status below 3 shows Arriving, exactly 3 shows En route, and anything higher, such as 5
        // or 9, shows Running.
        if (orderStatus < 3) {
            setToolbarTitle(getString(R.string.arriving));
        } else if (orderStatus == 3) {
            setToolbarTitle(getString(R.string.en_route));
        } else {
            setToolbarTitle(getString(R.string.running));
        }
    }

    /**
     * setToolbarTitle : set the toolbar tile
     *
     * @param title title of toolbar
     */
    private void setToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }


    /**
     * rideCancelVisibility :
     * once the ride has started (status 5 or above) the ride cancel lay visibility is gone
     *
     * @param rideStatus ride status
     */
    private void rideCancelVisibility(int rideStatus) {
        // Statuses below 5 leave the visibility as it is; nothing here makes the layout visible
        // again.
        if (rideStatus >= 5) {
            layDriverAcceptCancel.setVisibility(View.GONE);
        }
    }

    /**
     * createFirebaseDataBase : get ride data for shown driver current
     * position on map
     */
    private void createFirebaseDataBase() {
        database = FirebaseDatabase.getInstance();

        // serviceCateId comes from the intent or the latest broadcast; category 4 reads
        // courier/<bookingNo>, all others rides/<bookingNo>.
        if (serviceCateId == 4) {
            // if service cat id == 4 then goto child courier
            reference = database.getReference().child("courier").child(rideReceiptDetailsPojo.getBookingNo());
        } else {
            // of every other services cat id then goto child rides
            reference = database.getReference().child("rides").child(rideReceiptDetailsPojo.getBookingNo());
        }
        
        reference.orderByKey().equalTo(rideReceiptDetailsPojo.getBookingNo());
        // The listener fires once with the current value and again on every change, on the main
        // thread, until onDestroy removes it.
        reference.addValueEventListener(driverLocationListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.d(TAG, "onDataChange: ======" + dataSnapshot.toString());
                // The node is mapped to a latitude and longitude holder; a missing node gives null
                // and the snapshot is skipped.
                Ds_ModelDriverLocation snapShot = dataSnapshot.getValue(Ds_ModelDriverLocation.class);
                if (snapShot != null) {

                    LatLng driverCurrentLatLng = new LatLng(snapShot.latitude, snapShot.longitude);
                    // The first snapshot places the marker at the reported point without
                    // animation.
                    if (markerDriver == null) {
                        markerDriver = googleMap.addMarker(new MarkerOptions().position(driverCurrentLatLng).icon(getDriverMarkerBitmap())
                                .title(pickupAddress.getAddress()));
                    }


                    // From the second snapshot on, the marker glides to the new point and turns to
                    // face the direction of travel.
                    if (driverPreviousLatLng != null) {
                        MarkerAnimation.animateMarkerToGB(markerDriver, driverCurrentLatLng, new LatLngInterpolator.Spherical());
                        double bearing = bearingBetweenLocations(driverPreviousLatLng, driverCurrentLatLng);
                        rotateMarker(markerDriver, (float) bearing);
                    }
                    // Saved after the animation so the next snapshot measures its bearing from
                    // this point.
                    driverPreviousLatLng = driverCurrentLatLng;

                    if (markerDriver != null) {
                        /* this condition for google map zomm level */
                        if (googleMap.getCameraPosition().zoom < CAMERA_ZOOM) {
                            /* here we focus in map accoding to bike position marker..*/
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerDriver.getPosition(), CAMERA_ZOOM));
                        } else {
                            /* here we focus in map according to bike position and not change zoom level of google map*/
                            googleMap.animateCamera(CameraUpdateFactory.newLatLng(markerDriver.getPosition()));
                        }
                    }
                    Log.d(TAG, "onDataChange: snapShot===" + snapShot.latitude);
                }
            }


            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.d(TAG, "onCancelled: firebase::" + databaseError.getMessage());
            }
        });
    }

    /**
     * Returns the initial great-circle bearing from the first point to the second in degrees from
     * north, 0 to under 360.
     */
    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {

        // Degrees are converted to radians with this rounded pi rather than Math.PI, so results
        // differ slightly from Math.toRadians.
        double PI = 3.14159;

        double lat1 = latLng1.latitude * PI / 180;

        double long1 = latLng1.longitude * PI / 180;

        double lat2 = latLng2.latitude * PI / 180;

        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);

        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        // atan2 gives a result between -180 and 180 degrees once converted below.
        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);

        // Shifts negative bearings into range: moving from (0,0) to (0,1) gives 90 (east), and to
        // (0,-1) gives -90, which becomes 270 (west).
        brng = (brng + 360) % 360;

        return brng;

    }


    /**
     * Turns the marker from its current rotation to toRotation over one second, one frame every 16
     * ms on the calling thread's Handler.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if (!isMarkerRotating) {

            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 1000;

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    // With a linear interpolator t is just the elapsed fraction; 500 ms in gives t
                    // = 0.5.
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    // Straight blend of start and target, so from 10 to 90 the rotation at t = 0.5
                    // is 50; it moves through the numeric difference, so 350 to 10 sweeps back
                    // through 180.
                    float rot = t * toRotation + (1 - t) * startRotation;

                    // Rotations below -180 are halved; any other value is used unchanged.
                    float bearing = -rot > 180 ? rot / 2 : rot;

                    marker.setRotation(bearing);

                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        // Cleared only after the final frame, so bearings arriving mid-animation
                        // are skipped.
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }

    /**
     * getDriverMarkerBitmap : get driver running marker
     *
     * @return marker icon of the running driver
     */
    private BitmapDescriptor getDriverMarkerBitmap() {
        // Both driver marker helpers load the same vector drawable through CommonUtill.
        return CommonUtill.bitmapDescriptorFromVector(this, R.drawable.ic_bike_new);
    }

    private BitmapDescriptor getNearestDriverMarkerBitmap() {
        return CommonUtill.bitmapDescriptorFromVector(this, R.drawable.ic_bike_new);
    }


    /**
     * Missing extras default to 0 or false, which is what marks the no-ride case.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderStatus = intent.getIntExtra("keyOrderStatus", 0);
            orderId = intent.getIntExtra("keyOrderId", 0);
            serviceCateId = intent.getIntExtra("keyServiceCateId", 0);
            isOpenFromNotificationClick = intent.getBooleanExtra("keyIsFromNotificationClick", false);

            isRideCancel = intent.getBooleanExtra("keyIsRideCancel", false);
            isScheduleRide = intent.getBooleanExtra("keyIsScheduleRide", false);

            isCompleteRide = intent.getBooleanExtra("keyIsCompleteRide", false);
            Log.d(TAG, "getIntentData: orderId====" + orderId);
        }
        // Must run after the extras are read, since it decides from them.
        checkRideRunningOrNot();


    }

    /**
     * checkRideRunningOrNot :
     * if order id and order status and service cate id is equal to zero
     * then no ride running on background.. DONE(if)
     * else ride running on background... DONE (else)
     */
    private void checkRideRunningOrNot() {
        // A ride counts as running if any of the three values is non-zero; orderId 57 with the
        // other two at 0 is still a running ride.
        if (orderStatus == 0 && orderId == 0 && serviceCateId == 0) {
            isRideRunning = false;
        } else {
            isRideRunning = true;
        }
    }

    /**
     * onCLick : here all clicks
     *
     * @param view current view
     */
    @OnClick({R.id.btn_toolbar_back, R.id.info_driver_vehicle, R.id.btn_homeRiderMainFocus, R.id.btn_homeRiderMainNavigation,
            R.id.btn_home_chat, R.id.lay_driverAccept_cancel, R.id.lay_driverAccept_share, R.id.lay_driverAccept_call, R.id.toolbar_HomeRider})
    public void onCLick(View view) {

        // The toolbar id is bound to this handler but has no case, so clicking it does nothing.
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
            case R.id.info_driver_vehicle:
                vehicleInfoDialogUtil.show();
                break;
            case R.id.btn_homeRiderMainFocus:
                // Needs both the map and at least one location fix.
                if (googleMap != null && currentLatLng != null) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(currentLatLng));
                }
                break;
            case R.id.btn_homeRiderMainNavigation:
                // Passes the destination as a "lat,long" string; this button only becomes visible
                // after ride details set destinationAddress.
                CommonUtill.navigateRunningRide(this,destinationAddress.getAddressLat()+","+destinationAddress.getAddressLong());
                break;
            case R.id.btn_home_chat:
                openChatActivity();
                break;
            case R.id.lay_driverAccept_cancel:
                // cancelRide returns at once if ride details have not loaded.
                cancelRide();
                break;
            case R.id.lay_driverAccept_share:
                // Shares the place name the GPS helper resolves for the current location.
                CommonUtill.shareRide(this, gpsTrackerUtill.getCurrentLocationName());
                break;
            case R.id.lay_driverAccept_call:
                callingToDriver();
                break;


        }
    }

    private void callingToDriver() {
        Log.d(TAG, "callingToDriver: getDriverContactNumber " + rideReceiptDetailsPojo.getDriverContactNumber());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On M and above the call happens only when CALL_PHONE is already granted; otherwise
            // nothing is dialed from this tap.
            if (checkPermission())
                CommonUtill.call(this, rideReceiptDetailsPojo.getDriverContactNumber());
        } else {
            CommonUtill.call(this, rideReceiptDetailsPojo.getDriverContactNumber());
        }
    }

    /*
     * Check Permission
     * */
    private boolean checkPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The CALL_PHONE check is delegated to PermissionUtill.
            return permissionUtil.checkPermission(new String[]{Manifest.permission.CALL_PHONE});
        }
        // Reached only below M, where callingToDriver does not call this method.
        return false;
    }

    /* Permission Result */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: ==========================");
        // Request code 1001 is the call permission. The location request from getPermission uses
        // PERMISSION_CODE; once the map is ready, its location setup is run again.
        if (requestCode == PermissionUtill.PERMISSION_REQUEST_CODE) {
            // If CALL_PHONE is still not granted after the prompt, PermissionUtill's custom dialog
            // is shown.
            if (!permissionUtil.isCheck(new String[]{Manifest.permission.CALL_PHONE})) {
                permissionUtil.createPermCustomDialog().show();
            }
        } else if (requestCode == PERMISSION_CODE && googleMap != null) {
            // Re-running onMapReady enables the location layer and updates; its pickup-marker
            // check keeps ride markers from being added twice.
            onMapReady(googleMap);
        }
    }

    /**
     * onBackPressed : if (isRideRunning)=true this means ride is running on background
     * so not goto previous activity. Otherwise goto previous activity
     */

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: ========" + isCompleteRide);
        // A running ride keeps the user on this screen.
        if (isRideRunning) {
            return;
        } else if (isRideCancel) {
            // Finishes and starts the main screen on top of the existing back stack.
            finish();
            startActivity(new Intent(this, MainActivity.class));
        } else if (isScheduleRide) {
            // Scheduled and completed rides both return to the main screen with the previous
            // activities cleared.
            CommonUtill.openActivityWithClearPreviousActivity(this, new MainActivity());
        } else if (isCompleteRide) {
            CommonUtill.openActivityWithClearPreviousActivity(this, new MainActivity());
        } else {
            super.onBackPressed();
        }

    }


    /**
     * toolbarSet : here we set toolbar title
     *
     * @param title             toolbar title
     * @param isToolbarSetEqual true for disable back button press
     */
    private void toolbarSet(String title, boolean isToolbarSetEqual) {
        // true removes the back listener and shows the given title; false restores the listener
        // and the service category name from preferences.
        if (isToolbarSetEqual) {
            btnToolbarBack.setOnClickListener(null);
            tvToolbarTitle.setText(title);
        } else {
            btnToolbarBack.setOnClickListener(this::onCLick);

            String selectedServiceCateName = MyApp.prefUtill.getSelectedServiceCateName();
            tvToolbarTitle.setText(selectedServiceCateName);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The built-in location button is hidden; the focus button handles recentring.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        // Ride details that arrived before the map was ready get their markers and tracking here.
        if (pickupAddress != null && markerPickUp == null) {
            setMapData();
            createFirebaseDataBase();
        }


        // Applies any fix the GPS helper already has, so the user marker can appear before fresh
        // updates arrive.
        Location gpsLocation = gpsTrackerUtill.getLocation();
        if (gpsLocation != null) {
            //initialize the lat lng on location received
            onLocationChanged(gpsLocation);
        }


        // Without fine location nothing below runs; the permission result handler calls onMapReady
        // again once answered.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            // The last known location may be null, which onLocationChanged ignores.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, this::onLocationChanged);
            // Enabling the location layer needs the permission, hence its place inside this check.
            googleMap.setMyLocationEnabled(true);

            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // GPS updates at most every 1000 ms and only after 1 m of movement, sent to this
                // activity's onLocationChanged.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, this);
            }

        }

    }

    private void cancelRide() {
        // Nothing to cancel until ride details have loaded.
        if (rideReceiptDetailsPojo == null) {
            return;
        }

        (riderCommonDialog).setTitle(getString(R.string.cancelBooking))
                .setIvDialogImage(R.drawable.dialog_cancel_img)
                .setMessage(getString(R.string.rideCancelReason))
                .setPositiveButton(getString(R.string.submit))
                .setNegativeButton(getString(R.string.cancel))
                .setEditText(getString(R.string.reason), false)
                .setDialogActionListener((title, reason, isOk) -> {
                    if (isOk) {
                        Log.d(TAG, "cancelRide: " + rideRequestId + "," + reason);

                        riderCommonDialog.showDialog(false);
                        // Cancels by the rideId from the server's ride details, not by the
                        // intent's orderId.
                        callCancelRideApi(rideReceiptDetailsPojo.getRideId(), reason);
                    }
                })
                .showDialog(true);
    }

    /**
     * callCancelRideApi : if user cancel his ride then service call this api
     *
     * @param rideRequestId  ride request id
     * @param cancelMsg cancel reason msg
     */

    private void callCancelRideApi(int rideRequestId, String cancelMsg) {
        if (CommonUtill.isInternetConnected(this)) {
            /*Start showing the progress bar */
            loadingVisibility(true, "");

            Log.d(TAG, "callCancelRideApi: uId::" + MyApp.prefUtill.getUserId() + " rideId::" + rideRequestId);
            // Sends the ride id as a string together with the reason and a fixed 0.
            RetrofitClient.getApiInterface().cancelRideBooking(MyApp.prefUtill.getUserId(),
                    MyApp.prefUtill.getAccessToken(),
                    String.valueOf(rideRequestId),
                    cancelMsg,
                    0)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                            if (response.isSuccessful()) {
                                JsonObject jsonObject = response.body();
                                if (jsonObject != null) {
                                    // The body is read as loose JSON, with status and message_code
                                    // turned into a display message.
                                    int status = jsonObject.get("status").getAsInt();
                                    int messageCode = jsonObject.get("message_code").getAsInt();
                                    String apiMsg = CommonUtill.getApiMsg(getApplicationContext(), messageCode);
                                    if (CommonUtill.isApiStatus(Rider_HomeActivity.this, status, apiMsg, true)) {
                                        Log.d(TAG, "onResponse: successfully cancel ride");
                                        // On success the user goes to the main screen with this
                                        // task cleared.
                                        reOpenThisActivity();
                                        loadingVisibility(false, "");
                                    } else {
                                        loadingVisibility(false, apiMsg);
                                    }

                                }
                            } else {
                                loadingVisibility(false, getString(R.string.api_fail_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            loadingVisibility(false, getString(R.string.api_fail_msg));

                        }
                    });

        } else {
            CommonUtill.snackbarToast(rlProgressbarFull, getString(R.string.internet_conn_lost_title));
        }
    }


    private void reOpenThisActivity() {
        // Clears notifications, finishes this activity and starts the main screen in a fresh task,
        // so Back cannot return here.
        CommonUtill.clearAllNotification(this);
        finish();
        Intent myIntent = new Intent(this, MainActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);

    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(TAG, "onLocationChanged: "+location);
        // Fixes are ignored during a running ride, so the ride map is never recentred on the user.
        if (!isRideRunning && location != null) {

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            currentLatLng = new LatLng(latitude, longitude);
            // The first fix creates the user marker; later fixes only move it.
            if (currentMarker == null) {
                currentMarker = googleMap.addMarker(new MarkerOptions()
                        .position(currentLatLng)
                        .flat(true)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location))
                        .title(""));

            } else {
                currentMarker.setPosition(currentLatLng);
            }
            // moveCamera jumps rather than animates and sets zoom 15 on every fix.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, CAMERA_ZOOM));
            Log.d(TAG, "onLocationChanged:setNearestDriver  "+setNearestDriver);
            Log.d(TAG, "onLocationChanged:isRideRunning  "+isRideRunning);
            // Repeats the lookup on every fix until one response has been accepted.
            if (!setNearestDriver && !isRideRunning){
                getNearestDriver();
            }
        }
    }

    /**
     * loadingVisibility : set loading visibility view
     *
     * @param isLoad   true = visible progress bar
     *                 false  = invisible progress bar
     * @param errorMsg error msg to show
     */
    private void loadingVisibility(boolean isLoad, String errorMsg) {
        // An empty message hides the progress bar without a snackbar.
        if (isLoad) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(errorMsg)) {
                CommonUtill.snackbarToast(rlProgressbarFull, errorMsg);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Listens for the "riderReceiver" action; RECEIVER_NOT_EXPORTED keeps other apps'
        // broadcasts out.
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("riderReceiver"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver, the Firebase listener and the GPS updates so none of them call
        // into this activity after it is destroyed.
        unregisterReceiver(broadcastReceiver);
        if (reference != null && driverLocationListener != null) {
            reference.removeEventListener(driverLocationListener);
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Extras absent from a broadcast reset these values to 0.
            orderStatus = intent.getIntExtra("keyOrderStatus", 0);
            orderId = intent.getIntExtra("keyOrderId", 0);
            serviceCateId = intent.getIntExtra("keyServiceCateId", 0);
            String statusMessage = intent.getStringExtra("statusMessage");
            Log.d(TAG, "onReceive: orderId=========" + orderId);
            // The dialog comes first; then the cancel layout and toolbar are refreshed from the
            // new status.
            openOrderStatusDialog(orderStatus, statusMessage);

            rideCancelVisibility(orderStatus);
            setToolbarTitle();
        }
    };


    /**
     * Picks an image, title and message for the status, varying them by service category where
     * needed.
     */
    private void openOrderStatusDialog(int orderStatus, String messageBody) {
        int imgId = 0;
        String title = null, message = null;

        Log.d(TAG, "onReceive: ===orderStatus::" + orderStatus);

        // Category 1 and 4 get their own images and texts for statuses 5 and 6, and category 4 for
        // status 3; other categories keep the defaults set first.
        switch (orderStatus) {

            case 3:
                setToolbarTitle(getString(R.string.en_route));
                imgId = R.drawable.dialog_driver_arrived_img;
                title = getString(R.string.driver_arrived);
                message = getString(R.string.driver_arrived_msg);
                if (serviceCateId == 4) {
                    imgId = R.drawable.dialog_courier_delivery_person_arrived_img;
                    title = getString(R.string.courier_driver_arrived);
                    message = getString(R.string.courier_driver_arrived_msg);
                }
                break;
            case 5:
                setToolbarTitle(getString(R.string.running));
                imgId = R.drawable.dialog_ride_started_img;
                title = getString(R.string.ride_started);
                message = getString(R.string.ride_started_msg);
                if (serviceCateId == 1) {
                    imgId = R.drawable.dialog_bike_ride_started_img;
                    title = getString(R.string.ride_started);
                    message = getString(R.string.bike_ride_started_msg);
                }
                if (serviceCateId == 4) {
                    imgId = R.drawable.dialog_courier_started_img;
                    title = getString(R.string.courier_delivery_started);
                    message = getString(R.string.courier_delivery_started_msg);
                }
                break;
            case 6:
                imgId = R.drawable.dialog_ride_finish_img;
                title = getString(R.string.ride_finish);
                message = getString(R.string.ride_finish_msg);
                if (serviceCateId == 1) {
                    imgId = R.drawable.dialog_bike_ride_finish_img;
                    title = getString(R.string.ride_finish);
                    message = getString(R.string.bike_ride_finish_msg);
                }
                if (serviceCateId == 4) {
                    imgId = R.drawable.dialog_courier_delivery_finish_img;
                    title = getString(R.string.courier_delivery_finish);
                    message = getString(R.string.courier_delivery_finish_msg);
                }
                break;
            case 4:
                imgId = R.drawable.dialog_cancel_img;
                title = getString(R.string.driver_cancel_ride);
                message = getString(R.string.driver_cancel_ride_msg);
                // use the message sent with the status when there is one
                if (!TextUtils.isEmpty(messageBody)) {
                    message = messageBody;
                }
                break;

            // dialog shown when the ride is successfully finished
            case 9:
                imgId = R.drawable.dialog_successful_finished_img;
                title = getString(R.string.ride_successfully_finished);
                message = getString(R.string.ride_successfully_finished_msg);
                break;
        }

        // Statuses below 3 show no dialog.
        if (orderStatus >= 3) {
            (riderCommonDialog).setIvDialogImage(imgId)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.done))
                    .setNegativeButton(null)
                    .setEditText(null, false)
                    .setDialogActionListener((dialogTitle, data, isOk) -> {
                        // orderStatus here is the method parameter, captured when the dialog was
                        // set up, not the field.
                        riderCommonDialog.showDialog(false);
                        /*after click on done of cancel ride dialog this method to reset the activity*/
                        if (orderStatus == 4) {
                            reOpenThisActivity();
                        } else if (orderStatus == 6) {
                            openRideInVoiceActivity();
                        } else if (orderStatus == 9) {
                            CommonUtill.openActivityWithClearPreviousActivity(this, new MainActivity());
                        }

                    })
                    .showDialog(true);
        }
    }

    private void openRideInVoiceActivity() {
        CommonUtill.clearAllNotification(this);
        Intent intent = new Intent(this, RiderRideInvoice.class);
        // The invoice receives the orderId from the intent or last broadcast as its ride id.
        intent.putExtra("ride_id", orderId);
        intent.putExtra("keyServiceCateId", serviceCateId);
        startActivity(intent);
    }

    private void openChatActivity() {
        // Chat opens only after ride details load, since all driver fields come from them.
        if (rideReceiptDetailsPojo != null) {

            Intent intent = new Intent(this, ChattingActivity.class);
            // First and last name are joined with no separator between them.
            intent.putExtra("keyUserName", MyApp.prefUtill.getFirstName() + MyApp.prefUtill.getLastName());
            intent.putExtra("keyUserId", MyApp.prefUtill.getUserId());
            intent.putExtra("keyChatWithId", rideReceiptDetailsPojo.getDriverId());
            intent.putExtra("keyChatWithName", rideReceiptDetailsPojo.getDriverName());
            intent.putExtra("keyChatWithImage", rideReceiptDetailsPojo.getDriverImage());
            intent.putExtra("keyChatWithFCMToken", rideReceiptDetailsPojo.getDriverFcmToken());
            intent.putExtra("keyChatWithServicesName", rideReceiptDetailsPojo.getDriverSelectedServiceString());

            startActivity(intent);
        }
    }

    private void setNearestDriverMarker(NearestDriver body) {
        String apiMsg = CommonUtill.getApiMsg(Rider_HomeActivity.this, body.getMessageCode(), body.getMessage());
        if (CommonUtill.isApiStatus(Rider_HomeActivity.this, body.getStatus(), apiMsg, true)) {

            // The server's list of active drivers, each with its coordinates as strings.
            List<ActiveDriverLatLongItem> activeDriverPosition = body.getActiveDriverLatLong();

            // A null or empty list places nothing, yet the lookup still counts as done.
            if (activeDriverPosition != null && activeDriverPosition.size() > 0) {
                LatLng driverCurrentLatLng;
                if (nearestDriverMarker != null) {
                    nearestDriverMarker.clear();
                }
                for (ActiveDriverLatLongItem activeDriverLatLongItem : activeDriverPosition) {
                    String currentLat = activeDriverLatLongItem.getCurrentLat();
                    String currentLong = activeDriverLatLongItem.getCurrentLong();
                    // Drivers with an empty latitude or longitude are skipped.
                    if (!TextUtils.isEmpty(currentLat) && !TextUtils.isEmpty(currentLong)) {

                        double driverLat = Double.parseDouble(currentLat);
                        double driverLong = Double.parseDouble(currentLong);

                        driverCurrentLatLng = new LatLng(driverLat, driverLong);
                        Marker marker = googleMap.addMarker(new MarkerOptions().position(driverCurrentLatLng).icon(getNearestDriverMarkerBitmap()));
                        nearestDriverMarker.add(marker);
                    }
                }
            }
            // Set for any accepted status, so later location fixes stop asking for drivers.
            setNearestDriver=true;
        } else {
            // A rejected status shows its message and leaves the flag false, so the next fix tries
            // again.
            CommonUtill.snackbarToast(tvToolbarTitle, apiMsg);
        }
    }

    /**
     * Empty bodies for the platform LocationListener's provider callbacks; only location changes
     * are handled.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }


}
