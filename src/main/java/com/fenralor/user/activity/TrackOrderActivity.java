/*
 * Shows the live progress of one order by polling a tracking endpoint every seven seconds, drawing
 * a five-step timeline, and plotting pickup, destination and a moving driver marker on a Google
 * map. The first successful tracking response does one-time setup: toolbar text, coordinates and
 * the map (guarded by isDataAlreadySet), and the Firebase Realtime Database listener for driver
 * positions (guarded by isCalledTrackOrderApiOneTime). Each later response only redraws the
 * timeline and refreshes the cancel menu item. A route-duration request is repeated on each poll
 * until one succeeds. Cancelling goes through a reason dialog and a cancel endpoint whose response
 * redraws the same timeline. Polling stops once the status is 3 or 4, and in onDestroy, which also
 * detaches the Firebase listener.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.model.Ds_ModelDriverLocation;
import com.fenralor.user.model.map_model.LegsItem;
import com.fenralor.user.model.map_model.MapDataModel;
import com.fenralor.user.model.map_model.RoutesItem;
import com.fenralor.user.pojo.orderCancel.DsOrderCancelPojo;
import com.fenralor.user.pojo.orderCancel.DsOrderStatusListItem;
import com.fenralor.user.pojo.trackOrder.DsTrackOrderPojo;
import com.fenralor.user.pojo.trackOrder.OrderStatusListItem;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.LatLngInterpolator;
import com.fenralor.user.utill.MapQuery;
import com.fenralor.user.utill.MarkerAnimation;
import com.fenralor.user.utill.ReviewDialogUtil;
import com.fenralor.user.utill.SimpleDialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackOrderActivity extends BaseActivity implements OnMapReadyCallback {


    private static final String TAG = "===ds_TrackOrder";

    /**
     * Latest tracking response, replaced on every successful poll. Map setup, the driver listener,
     * the review dialog and the cancel dialog all read it, so they see the newest data.
     */
    private DsTrackOrderPojo trackOrderPojo;

    /**
     * Order id from the "dsKeyOrderId" extra; stays 0 when the extra is absent, and that 0 is
     * still sent to the tracking and cancel endpoints.
     */
    private int orderId = 0;
    /**
     * Read from the intent. It decides where back navigation goes and whether the order-details
     * menu item opens a new screen or just finishes this one.
     */
    private boolean isFromPlacedOrder = false;
    /**
     * Makes toolbar, coordinate parsing and map initialisation run only on the first successful
     * poll, so later polls do not re-parse or re-request the map.
     */
    private boolean isDataAlreadySet = false;
    /**
     * Becomes true on the first 2xx route response, which stops setData from re-sending the route
     * request on every poll. It stays false while requests fail, so they are retried each tick.
     */
    private boolean isCalledPlaceApi = false;
    /**
     * True after the first successful tracking response. Before that, loading and errors use the
     * full-screen shimmer and no-data panel; after it, polls update silently. It also keeps the
     * Firebase listener from being attached twice.
     */
    private boolean isCalledTrackOrderApiOneTime = false;

    /**
     * Route duration text taken from the first leg of the first route. It is empty until a route
     * request succeeds and is only shown when timeline index 3 is drawn.
     */
    private String etaTime = "";

    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    /**
     * Both points are parsed from "lat,lng" strings in splitLatLong. splitLatLong runs before the
     * map is requested, so they are set by the time onMapReady uses them.
     */
    private LatLng pickUpLatLong;
    private LatLng destinationLatLng;
    private PopupMenu popupMenu;
    private SimpleDialogUtil simpleDialogUtil;

    private FirebaseDatabase database;
    private DatabaseReference reference;
    /**
     * Created on the first driver location that arrives after the map is ready. Later locations
     * animate this one marker instead of adding new ones.
     */
    private Marker markerDriver;
    /**
     * The previous position is kept only to compute the heading toward the current one; it is null
     * until the first update, so the first update neither animates nor rotates.
     */
    private LatLng driverCurrentLatLong, driverPreviousLatLng;
    /**
     * True while a rotation animation is running. rotateMarker ignores new targets during that
     * second instead of starting a second animation on the same marker.
     */
    private boolean isMarkerRotating = false;
    private DataSnapshot dataSnapshot;
    private ValueEventListener driverLocationListener;

    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;

    //View
    @BindView(R.id.ds_iv_option_TO)
    ImageView ivOptionMenuBtn;
    @BindView(R.id.ds_rl_main_TO)
    RelativeLayout rlMain;
    @BindView(R.id.ds_rl_full_content_TO)
    RelativeLayout rlFullContent;
    @BindView(R.id.ds_rl_map_TO)
    RelativeLayout rlMap;
    @BindView(R.id.ds_tv_order_no_To)
    TextView tvOrderNoTo;
    @BindView(R.id.ds_tv_order_details_TO)
    TextView tvOrderDetailsTO;
    @BindView(R.id.ds_tv_eta_time_TO)
    TextView tvEtaTimeTO;

    //Track Order Layout
    @BindView(R.id.ds_iv_order_placed_TO)
    ImageView ivOrderPlacedTO;
    @BindView(R.id.ds_tv_process_time_1_To)
    TextView tvProcessTime1To;
    @BindView(R.id.ds_view_process_1_To)
    View viewProcess1To;

    @BindView(R.id.ds_iv_accept_by_store_TO)
    ImageView ivAcceptByStoreTO;
    @BindView(R.id.ds_tv_process_2_title)
    TextView tvProcess2Title;
    @BindView(R.id.ds_tv_process_2_msg)
    TextView tvProcess2Msg;
    @BindView(R.id.ds_tv_process_time_2_TO)
    TextView tvProcessTime2TO;

    @BindView(R.id.ds_view_process_2_TO)
    View viewProcess2TO;
    @BindView(R.id.ds_iv_accept_by_delivery_man_TO)
    ImageView ivAcceptByDeliveryManTO;
    @BindView(R.id.ds_tv_process_3_title_TO)
    TextView tvProcess3TitleTO;
    @BindView(R.id.ds_tv_process_3_msg_TO)
    TextView tvProcess3MsgTO;
    @BindView(R.id.ds_tv_process_time_3_TO)
    TextView tvProcessTime3TO;


    @BindView(R.id.ds_view_process_3_TO)
    View viewProcess3TO;
    @BindView(R.id.ds_iv_order_pick_up_TO)
    ImageView ivOrderPickUpTO;
    @BindView(R.id.ds_tv_process_4_title_TO)
    TextView tvProcess4TitleTO;
    @BindView(R.id.ds_tv_process_4_msg_TO)
    TextView tvProcess4MsgTO;
    @BindView(R.id.ds_tv_process_time_4_TO)
    TextView tvProcessTime4TO;


    @BindView(R.id.ds_view_process_4_To)
    View viewProcess4To;
    @BindView(R.id.ds_iv_delivered_TO)
    ImageView ivDeliveredTO;
    @BindView(R.id.ds_tv_process_5_title_TO)
    TextView tvProcess5TitleTO;
    @BindView(R.id.ds_tv_process_5_msg_TO)
    TextView tvProcess5Msg;
    @BindView(R.id.ds_tv_process_time_5_TO)
    TextView tvProcessTime5TO;

    @BindView(R.id.ds_tv_picked_up_time_TO)
    TextView tvPickedUpTimeTO;


    @BindView(R.id.ll_review_btn_layout_TO)
    LinearLayout llReviewBtnLayoutTO;

    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;
    /**
     * Main-thread handler that carries the self-reposting poll. Clearing its callbacks (in
     * isOrderCancelled and onDestroy) is the only way the loop ends.
     */
    private Handler handlerTrackOrderApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_order);
        ButterKnife.bind(this);
        initUI();
        simpleDialogUtil = new SimpleDialogUtil(this);

        // Resets the timeline to its starting look: only the first circle is filled and the other
        // four use the outlined, primary-tinted style. The first poll was only queued by initUI,
        // so its response always arrives after this reset.
        setImageResourece(ivOrderPlacedTO, true, R.drawable.ic_right_success, false);
        setImageResourece(ivAcceptByStoreTO, false, R.drawable.ic_store_white, false);
        setImageResourece(ivAcceptByDeliveryManTO, false, R.drawable.ic_delivery_man_white, false);
        setImageResourece(ivOrderPickUpTO, false, R.drawable.ic_delivery_bike_white, false);
        setImageResourece(ivDeliveredTO, false, R.drawable.ic_right_success, false);
    }

    /**
     * getIntentData must run before the poll is scheduled because each request sends orderId. The
     * popup menu must exist before the first response, because setData changes its cancel item.
     */
    private void initUI() {
        getIntentData();
        createPopUpMenu();

        // Poll the track order api every 7 seconds
        handlerTrackOrderApi = new Handler();
        // Each run sends a request and then reposts itself 7000 ms later. It does not wait for the
        // previous request to finish, so slow responses can overlap.
        final Runnable r = new Runnable() {
            public void run() {
                callTrackOrderApi();
                handlerTrackOrderApi.postDelayed(this, 1000 * 7);
            }

        };
        // A delay of 0 still goes through the main looper, so the first request is sent right
        // after onCreate returns rather than inside it.
        handlerTrackOrderApi.postDelayed(r, 0);

    }

    /**
     * Sends the prepared query string to the map API through RetrofitClient. From a successful
     * body it keeps only routes[0].legs[0].duration text in etaTime; nothing is drawn here,
     * because timeline index 3 reads etaTime on the next redraw.
     */
    private void callPlaceApi(String query){

        Log.d(TAG,"callPlaceApi: query::"+query);

        Call<MapDataModel> call=RetrofitClient.getMapApiInterface().getMapData(query);
        call.enqueue(new Callback<MapDataModel>() {
            @Override
            public void onResponse(Call<MapDataModel> call, Response<MapDataModel> response) {

                Log.d(TAG,"onResponse:Map => "+response);

                if (response.isSuccessful()){

                    // Set for any 2xx response, even when the body is null or has no routes. Such
                    // a response also ends the retries and leaves etaTime empty.
                    isCalledPlaceApi=true;

                    MapDataModel mapDataModel=response.body();
                    if (mapDataModel!=null){

                        Log.d(TAG, "onResponse: time::"+mapDataModel.toString());

                        List<RoutesItem> routesList=mapDataModel.getRoutes();
                        // With an empty route or leg list, etaTime keeps its previous value, which
                        // is the empty string unless an earlier call filled it.
                        if (routesList.size()>0){

                            List<LegsItem> legsList=routesList.get(0).getLegs();
                            if (legsList.size()>0){
                                etaTime=legsList.get(0).getDuration().getText();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MapDataModel> call, Throwable t) {
                Log.d(TAG,"onFailure:Map => "+t.toString());
            }
        });

    }

    /**
     * Runs on every poll tick. Failures are shown as full-screen messages only until the first
     * success; after that, failed polls are silent and the last drawn state stays on screen. When
     * offline, a snackbar appears on each tick instead of a request.
     */
    private void callTrackOrderApi() {

        if (CommonUtill.isInternetConnected(this)) {

            // Only the first attempt shows the shimmer and hides the content, so background
            // refreshes do not make the screen flicker.
            if (!isCalledTrackOrderApiOneTime)
                loadingVisibility(true, true, "");

            Log.d(TAG, "callTrackOrderApi================: uID::" + MyApp.prefUtill.getUserId() + " oId::" + orderId);
            Call<DsTrackOrderPojo> call = RetrofitClient.getApiInterface().dsCallTrackOrderApi
                    (MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), orderId);
            call.enqueue(new Callback<DsTrackOrderPojo>() {
                @Override
                public void onResponse(Call<DsTrackOrderPojo> call, Response<DsTrackOrderPojo> response) {

                    if (response.isSuccessful()) {
                        trackOrderPojo = response.body();

                        if (trackOrderPojo != null) {
                            String apiMsg = CommonUtill.getApiMsg(getApplicationContext(), trackOrderPojo.getMessageCode());

                            // When the status check fails, its message is shown as a snackbar and
                            // the poll keeps running; the timeline is left as it was.
                            if (CommonUtill.isApiStatus(TrackOrderActivity.this, trackOrderPojo.getStatus(), apiMsg, true)) {

                                Log.d(TAG, "onResponse: size=========" + trackOrderPojo.getOrderStatusList().size());

                                // setData runs before the one-time block because
                                // createFireBaseDatabase needs the order number from the response
                                // just stored in trackOrderPojo.
                                setData(trackOrderPojo);

                                if(!isCalledTrackOrderApiOneTime) {
                                    createFireBaseDatabase();
                                    // Hides the shimmer and reveals the content; an empty message
                                    // selects the content view rather than the no-data panel.
                                    loadingVisibility(true, false, "");
                                }

                                isCalledTrackOrderApiOneTime=true;

                            } else
                                CommonUtill.snackbarToast(rlFullContent, apiMsg);
                        }

                    } else {
                        // A non-2xx answer before any success replaces the shimmer with the
                        // no-data panel; after a success it is ignored.
                        if (!isCalledTrackOrderApiOneTime)
                            loadingVisibility(true, false, getString(R.string.record_not_found));
                    }
                }

                @Override
                public void onFailure(Call<DsTrackOrderPojo> call, Throwable t) {
                    if (!isCalledTrackOrderApiOneTime)
                        loadingVisibility(true, false, getString(R.string.api_fail_msg));
                }
            });

        } else
            CommonUtill.snackbarToast(rlFullContent, getString(R.string.internet_conn_lost_title));
    }

    /**
     * Listens on deliveries/<orderNo> and reads each value as a Ds_ModelDriverLocation. After
     * moving the marker it deletes the node, so each pushed location is handled once. That
     * deletion raises another change with no value, which the null check ignores. The listener
     * stays attached until onDestroy removes it.
     */
    private void createFireBaseDatabase() {
        database = FirebaseDatabase.getInstance();
        reference = database.getReference().child("deliveries").child(trackOrderPojo.getOrderNo());

        reference.orderByKey().equalTo(trackOrderPojo.getOrderNo());
        driverLocationListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                Ds_ModelDriverLocation firebaseDataDriverLocation=snapshot.getValue(Ds_ModelDriverLocation.class);
                if (firebaseDataDriverLocation != null) {

                    driverCurrentLatLong = new LatLng(firebaseDataDriverLocation.latitude,
                            firebaseDataDriverLocation.longitude);

                    // If the map is not ready yet, no marker is made, and the next update tries
                    // again. The first marker appears at the reported point without animation.
                    if (markerDriver == null && mMap != null)
                        markerDriver = mMap.addMarker(new MarkerOptions()
                                .position(driverCurrentLatLong)
                                .icon(getDriverMarkerBitmap())
                                .title(trackOrderPojo.getDestinationAddress()));

                    if (driverPreviousLatLng != null && markerDriver != null) {
                        // From the second update on, the marker glides along a spherical path to
                        // the new point and turns toward the heading from the previous point; for
                        // example, a move due north gives bearing 0.
                        MarkerAnimation.animateMarkerToGB(markerDriver, driverCurrentLatLong, new LatLngInterpolator.Spherical());
                        double bearing = bearingBetweenLocations(driverPreviousLatLng, driverCurrentLatLong);
                        rotateMarker(markerDriver, (float) bearing);
                    }

                    // Stored only after the animation call, so the next update computes its
                    // bearing from this point.
                    driverPreviousLatLng = driverCurrentLatLong;
                    Log.d(TAG, "onDataChange: snapShot===" + firebaseDataDriverLocation.latitude);

                    snapshot.getRef().removeValue();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.d(TAG, "onCancelled: " + error.getMessage());
            }
        };
        reference.addValueEventListener(driverLocationListener);
    }

    /**
     * Computes the initial great-circle bearing from the first point to the second, in degrees
     * clockwise from north. atan2 returns -180..180, and (b + 360) % 360 maps it to 0..360; for
     * example, due west gives -90, which becomes 270. Along the equator with a positive longitude
     * change, y = sin(dLon) and x = 0, so the result is 90 (east).
     */
    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {

        double PI = 3.14159;
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        brng = (brng + 360) % 360;

        return brng;
    }

    /**
     * Turns the marker from its current rotation to toRotation over 1000 ms with linear timing,
     * redrawing about every 16 ms. For example, from 0 toward 90, at 500 ms elapsed t is 0.5 and
     * rot is 45.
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
                    // The flag is set on the first frame and cleared on the frame where t reaches
                    // 1, which covers the whole animation.
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    float rot = t * toRotation + (1 - t) * startRotation;

                    float bearing = -rot > 180 ? rot / 2 : rot;

                    marker.setRotation(bearing);

                    // Frames stop once the elapsed time reaches the duration, because the linear
                    // interpolator returns elapsed/duration unchanged.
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

    /**
     * Called on every successful poll. The one-time block needs the popup menu (created in initUI)
     * and the views already bound. The timeline redraw and the cancel item update run on every
     * call, so each status change appears within one poll.
     */
    private void setData(DsTrackOrderPojo trackOrderPojo) {


        if (!isDataAlreadySet) {

            setToolbarData(trackOrderPojo);
            splitLatLong(trackOrderPojo);
            // Runs after splitLatLong, because the map callback places markers at the coordinates
            // parsed there.
            initializeMap(trackOrderPojo);

            isDataAlreadySet = true;
        }

        if (!isCalledPlaceApi)
            callPlaceApi(MapQuery.getQuery(trackOrderPojo.getPickupLatLong(),trackOrderPojo.getDestinationLatLong(),"YOUR_GOOGLE_MAPS_API_KEY"));


        setTrackProcessNew(true, trackOrderPojo);
        setCancelOrderVisibility(trackOrderPojo.getOrderCurrentStatus());
    }

    /**
     * Statuses 0 to 2 show the cancel item and anything above 2 hides it. For example, status 3
     * (treated as cancelled in isOrderCancelled) hides it.
     */
    private void setCancelOrderVisibility(int orderCurrentStatus) {

        if (orderCurrentStatus > 2)
            popupMenu.getMenu().findItem(R.id.ds_menu_cancel_order_TO).setVisible(false);
        else
            popupMenu.getMenu().findItem(R.id.ds_menu_cancel_order_TO).setVisible(true);

    }

    /**
     * When the flag is true, obj is read as a DsTrackOrderPojo; otherwise it is read as a
     * DsOrderCancelPojo, and the cast fails for any other type. The cancel response has no
     * delivery person name, so that text stays empty on that path. Each status entry is drawn in
     * order, and only the last one can be drawn as cancelled. For example, three entries with
     * status 4 draw indices 0 and 1 normally and index 2 red. Calling isOrderCancelled here also
     * stops polling for statuses 3 and 4.
     */
    private void setTrackProcessNew(boolean isCallTrackOrderApi, Object obj) {

        List<OrderStatusListItem> listTrackOrder = null;
        List<DsOrderStatusListItem> listCancelReject = null;
        boolean isOrderCancelled = false;
        String titleText = "", storeName = "", deliveryPeopleName = "";
        int statusListSize = 0;

        if (isCallTrackOrderApi) {
            DsTrackOrderPojo trackOrderPojo = (DsTrackOrderPojo) obj;
            listTrackOrder = trackOrderPojo.getOrderStatusList();
            isOrderCancelled = isOrderCancelled(trackOrderPojo.getOrderCurrentStatus());
            titleText = trackOrderPojo.getOrderCancelRejectTitle();
            storeName = trackOrderPojo.getStoreName();
            deliveryPeopleName = trackOrderPojo.getDeliveryPeopleName();
            statusListSize = listTrackOrder.size();
        } else {
            DsOrderCancelPojo orderCancelPojo = (DsOrderCancelPojo) obj;
            listCancelReject = orderCancelPojo.getOrderStatusList();
            isOrderCancelled = isOrderCancelled(orderCancelPojo.getOrderCurrentStatus());
            titleText = orderCancelPojo.getOrderCancelRejectTitle();
            storeName = orderCancelPojo.getStoreName();
            statusListSize = listCancelReject.size();
        }

        Log.d("===status","setTrackProcessNew: statusSize::"+statusListSize+ " status::"+  trackOrderPojo.getOrderStatusList().get(trackOrderPojo.getOrderStatusList().size()-1).getOrderStatus());

        // Only the last reached step can show the cancelled/rejected state
        for (int position = 0; position < statusListSize; position++)
            changeTracker(position, isCallTrackOrderApi ? listTrackOrder.get(position).getUpdateStatusTime() : listCancelReject.get(position).getUpdateStatusTime(), statusListSize - 1 != position ? false : isOrderCancelled, titleText, storeName, deliveryPeopleName);

    }

    /**
     * Fills one timeline step: it colours the connector above the step, shows its time split onto
     * two lines and fills its icon. On the cancelled path the title turns red and shows the reject
     * text, and the later steps are collapsed through orderCancelledLayoutNew with stopPosition =
     * position + 1. Positions outside 0..4 change nothing.
     */
    private void changeTracker(int position, String updateStatusTime, boolean isOrderCancelled, String rejectMsgTitle, String storeName, String deliveryPersonName) {

        int primaryColor = getResources().getColor(R.color.colorPrimary);
        int redColor = getResources().getColor(R.color.colorRed);

        switch (position) {

            // The first step has no connector above it and never shows a cancelled state.
            case 0:

                setImageResourece(ivOrderPlacedTO, true, R.drawable.ic_right_success, false);
                tvProcessTime1To.setText(getSplitTrackTime(updateStatusTime));

                break;

            case 1:

                viewProcess1To.setBackgroundColor(primaryColor);
                tvProcessTime2TO.setVisibility(View.VISIBLE);
                tvProcessTime2TO.setText(getSplitTrackTime(updateStatusTime));
                setImageResourece(ivAcceptByStoreTO, true, R.drawable.ic_store_white, isOrderCancelled);
                if (isOrderCancelled) {
                    tvProcess2Title.setTextColor(redColor);
                    tvProcess2Title.setText(rejectMsgTitle);
                    orderCancelledLayoutNew(2);
                } else {
                    viewProcess1To.setBackgroundColor(primaryColor);
                    tvProcess2Title.setTextColor(primaryColor);
                    tvProcess2Msg.setText(getString(R.string.store)+" "+storeName+" "+getString(R.string.confirmYourOrder));
                    tvProcessTime2TO.setVisibility(View.VISIBLE);
                    tvProcessTime2TO.setText(getSplitTrackTime(updateStatusTime));
                }
                break;

            case 2:

                viewProcess2TO.setBackgroundColor(primaryColor);
                tvProcessTime3TO.setVisibility(View.VISIBLE);
                tvProcessTime3TO.setText(getSplitTrackTime(updateStatusTime));
                setImageResourece(ivAcceptByDeliveryManTO, true, R.drawable.ic_delivery_man_white, isOrderCancelled);
                if (isOrderCancelled) {
                    tvProcess3TitleTO.setTextColor(redColor);
                    tvProcess3TitleTO.setText(rejectMsgTitle);
                    orderCancelledLayoutNew(3);
                } else {
                    viewProcess2TO.setBackgroundColor(primaryColor);
                    tvProcess3TitleTO.setTextColor(primaryColor);
                    tvProcess3MsgTO.setText(getString(R.string.yourOrderAcceptedBy)+" "+deliveryPersonName);
                    tvProcessTime3TO.setVisibility(View.VISIBLE);
                    tvProcessTime3TO.setText(getSplitTrackTime(updateStatusTime));


                }
                break;

            case 3:

                Log.d(TAG, "setTrackProcessNew: etaTrack==="+etaTime);

                // Shows the route duration when this step is reached. If the route request has not
                // succeeded yet, this is blank until a later poll redraws it.
                tvEtaTimeTO.setText(etaTime);
                viewProcess3TO.setBackgroundColor(primaryColor);
                tvProcessTime4TO.setVisibility(View.VISIBLE);
                tvProcessTime4TO.setText(getSplitTrackTime(updateStatusTime));
                setImageResourece(ivOrderPickUpTO, true, R.drawable.ic_delivery_bike_white, isOrderCancelled);
                if (isOrderCancelled) {
                    tvProcess4TitleTO.setTextColor(redColor);
                    tvProcess4TitleTO.setText(rejectMsgTitle);
                    orderCancelledLayoutNew(4);
                } else {
                    tvProcess4TitleTO.setTextColor(primaryColor);
                    tvProcess4MsgTO.setText(getString(R.string.orderPickUpBy)+" "+deliveryPersonName);
                    // Unlike the step times, this view gets the time string exactly as received,
                    // without the line split.
                    tvPickedUpTimeTO.setText(updateStatusTime);


                }
                break;

            case 4:


                viewProcess4To.setBackgroundColor(primaryColor);
                tvProcessTime5TO.setVisibility(View.VISIBLE);
                tvProcessTime5TO.setText(getSplitTrackTime(updateStatusTime));
                setImageResourece(ivDeliveredTO, true, R.drawable.ic_right_success, isOrderCancelled);
                if (isOrderCancelled) {
                    tvProcess5TitleTO.setTextColor(redColor);
                    tvProcess5TitleTO.setText(rejectMsgTitle);
                    orderCancelledLayoutNew(5);
                } else {
                    tvProcess5TitleTO.setTextColor(primaryColor);
                    // Reaching the last step without cancellation reveals the review button
                    // layout; repeated polls leave it visible.
                    setReviewBtnLayout();
                }
                break;

        }

    }

    /**
     * isSet picks between a filled primary circle with white tint and a white circle with primary
     * tint. isOrderReject then replaces the background with a red circle and the icon with a
     * cross, keeping the tint chosen above. A null view is ignored.
     */
    private void setImageResourece(ImageView ivTrackProcess, boolean isSet, int drwId, boolean isOrderReject) {
        if (ivTrackProcess != null) {
            int primaryColor = getResources().getColor(R.color.colorPrimary);
            int whiteColor = getResources().getColor(R.color.colorWhite);
            if (isSet) {
                ivTrackProcess.setBackgroundResource(R.drawable.round_bg_primary);
                ivTrackProcess.setColorFilter(whiteColor);
            } else {
                ivTrackProcess.setBackgroundResource(R.drawable.round_bg_track_white);
                ivTrackProcess.setColorFilter(primaryColor);
            }

            if (isOrderReject) {
                ivTrackProcess.setBackgroundResource(R.drawable.shape_circle_red);
                ivTrackProcess.setImageResource(R.drawable.ic_reject_cross);
            } else
                ivTrackProcess.setImageResource(drwId);
        }
    }

    /**
     * Hides every connector, icon, title and message after the step where the order stopped, so
     * the timeline ends at the red step. stopPosition counts steps from 1: 2 hides from the second
     * connector on (and the store message), 4 hides only the last step's parts, and 5 hides just
     * the last message. Nothing shows these views again afterwards.
     */
    private void orderCancelledLayoutNew(int stopPosition) {


        if (stopPosition == 2) {
            viewProcess2TO.setVisibility(View.GONE);
            ivAcceptByDeliveryManTO.setVisibility(View.GONE);
            tvProcess3TitleTO.setVisibility(View.GONE);
            tvProcess2Msg.setVisibility(View.GONE);
            viewProcess3TO.setVisibility(View.GONE);
            ivOrderPickUpTO.setVisibility(View.GONE);
            tvProcess4TitleTO.setVisibility(View.GONE);
            tvProcess4MsgTO.setVisibility(View.GONE);
            tvProcess3MsgTO.setVisibility(View.GONE);
            ivDeliveredTO.setVisibility(View.GONE);
            viewProcess4To.setVisibility(View.GONE);
            tvProcess5TitleTO.setVisibility(View.GONE);
            tvProcess5Msg.setVisibility(View.GONE);
            tvProcess4MsgTO.setVisibility(View.GONE);

        } else if (stopPosition == 3) {
            viewProcess3TO.setVisibility(View.GONE);
            ivOrderPickUpTO.setVisibility(View.GONE);
            tvProcess4TitleTO.setVisibility(View.GONE);
            tvProcess4MsgTO.setVisibility(View.GONE);
            tvProcess3MsgTO.setVisibility(View.GONE);
            ivDeliveredTO.setVisibility(View.GONE);
            viewProcess4To.setVisibility(View.GONE);
            tvProcess5TitleTO.setVisibility(View.GONE);
            tvProcess5Msg.setVisibility(View.GONE);
            tvProcess4MsgTO.setVisibility(View.GONE);

        } else if (stopPosition == 4) {
            ivDeliveredTO.setVisibility(View.GONE);
            viewProcess4To.setVisibility(View.GONE);
            tvProcess5TitleTO.setVisibility(View.GONE);
            tvProcess5Msg.setVisibility(View.GONE);
            tvProcess4MsgTO.setVisibility(View.GONE);


        } else if (stopPosition == 5) {
            tvProcess5Msg.setVisibility(View.GONE);

        }

    }

    /**
     * Shows the layout only when it is GONE; an INVISIBLE layout is left as it is.
     */
    private void setReviewBtnLayout() {
        if (llReviewBtnLayoutTO.getVisibility() == View.GONE)
            llReviewBtnLayoutTO.setVisibility(View.VISIBLE);
    }


    /**
     * Statuses 3 and 4 count as cancelled or rejected. Besides returning true, this clears the
     * poll handler, so the first redraw with either status ends polling for good; a successful
     * cancel response has the same effect.
     */
    private boolean isOrderCancelled(int orderCurrentStatus) {
        boolean isOrderCancelled = false;
        if (orderCurrentStatus == 3 ||
                orderCurrentStatus == 4) {
            isOrderCancelled = true;
            // Stop polling once the order is cancelled or rejected
            handlerTrackOrderApi.removeCallbacksAndMessages(null);
        }

        return isOrderCancelled;
    }

    /**
     * Expects "lat,lng" strings, for example "12.5,77.1" becomes LatLng(12.5, 77.1). A string
     * without a comma throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
     * NumberFormatException, on the main thread.
     */
    private void splitLatLong(DsTrackOrderPojo trackOrderPojo) {
        String[] pickUpLatLongArray = trackOrderPojo.getPickupLatLong().split(",");
        String[] destinationLatLongArray = trackOrderPojo.getDestinationLatLong().split(",");
        pickUpLatLong = new LatLng(Double.parseDouble(pickUpLatLongArray[0]), Double.parseDouble(pickUpLatLongArray[1]));
        destinationLatLng = new LatLng(Double.parseDouble(destinationLatLongArray[0]), Double.parseDouble(destinationLatLongArray[1]));


    }

    /**
     * Builds "<orderCAP>#<orderNo>" and "<orderTime> | <count><item>,<amount>", with the amount
     * formatted by CommonUtill.getAmountWithCurrency.
     */
    private void setToolbarData(DsTrackOrderPojo orderModel) {
        tvOrderNoTo.setText(getString(R.string.orderCAP) + "#" + orderModel.getOrderNo());
        tvOrderDetailsTO.setText(orderModel.getOrderTime() + " | " + String.valueOf(orderModel.getTotalItems()) + getString(R.string.item) + "," + CommonUtill.getAmountWithCurrency(orderModel.getTotalPay()));


    }

    /**
     * Asks for the map only after the first tracking response, so trackOrderPojo and both
     * coordinates are already set when onMapReady runs. If the fragment is missing, no map or
     * markers appear.
     */
    private void initializeMap(DsTrackOrderPojo trackOrderPojo) {

        mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.ds_map_To));
        if (mapFragment != null)
            mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.mMap = googleMap;
        mSetUpMap();
    }

    /**
     * Clears the map, adds pickup and destination markers titled with their addresses, and fits
     * the camera around both. The padding is 35% of the map container height; for example, 1000 px
     * gives 350 px. The camera move waits for the map-loaded callback so the map is laid out
     * before the bounds are applied.
     */
    public void mSetUpMap() {
        mMap.clear();

        List<Marker> markerList = new ArrayList<>();

        Marker markerPickup = mMap.addMarker(new MarkerOptions()
                .position(pickUpLatLong)
                .icon(getPickUpMarkerBitmap())
                .title(trackOrderPojo.getPickupAddress()));

        Marker markerDestination = mMap.addMarker(new MarkerOptions()
                .position(destinationLatLng)
                .icon(getDestUpMarkerBitmap())
                .title(trackOrderPojo.getDestinationAddress()));

        markerList.add(markerPickup);
        markerList.add(markerDestination);


        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markerList) {
            builder.include(marker.getPosition());
        }


        int padding = (int) (rlMap.getHeight() * 0.35); // padding of 35% of the map layout height
        final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mMap.animateCamera(cu);
            }
        });

    }

    private BitmapDescriptor getPickUpMarkerBitmap() {

        return BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location);
    }

    private BitmapDescriptor getDestUpMarkerBitmap() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_destination_location);
    }

    /**
     * The driver icon comes from a vector drawable through CommonUtill, while the pickup and
     * destination icons use BitmapDescriptorFactory.fromResource.
     */
    private BitmapDescriptor getDriverMarkerBitmap() {
        return CommonUtill.bitmapDescriptorFromVector(this, R.drawable.ic_bike_new);
    }

    private void showPolyline() {
        // Create a stroke pattern of a dash followed by a gap.
        List<PatternItem> pattern = Arrays.asList(new Dash(30), new Gap(20));
        mMap.addPolyline(new PolylineOptions()
                .add(pickUpLatLong)
                .add(destinationLatLng)
                .color(getResources().getColor(R.color.colorMainGray))
                .geodesic(true)
                .startCap(new RoundCap())
                .width(7)
                .jointType(JointType.BEVEL)
                .pattern(pattern));

    }

    /**
     * Missing extras leave orderId at 0 and isFromPlacedOrder false.
     */
    private void getIntentData() {

        Intent intent = getIntent();

        if (intent != null) {
            orderId = intent.getIntExtra("dsKeyOrderId", 0);
            isFromPlacedOrder = intent.getBooleanExtra("dsKeyIsFromPlacedOrder", false);
            Log.d(TAG, "getIntentData: oId::" + orderId);
        }
    }


    @OnClick({R.id.ds_iv_back_TO, R.id.ds_iv_option_TO, R.id.btn_got_it_TO})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ds_iv_back_TO:
                onBackPressed();
                break;
            case R.id.ds_iv_option_TO:
                popupMenu.show();
                break;
            case R.id.btn_got_it_TO:
                // Uses the latest polled response, so the dialog gets the current store and
                // delivery person names.
                ReviewDialogUtil reviewDialogUtil = new ReviewDialogUtil(TrackOrderActivity.this, trackOrderPojo.getDeliveryPeopleName(), trackOrderPojo.getStoreName(), trackOrderPojo.getOrderId(), true);
                reviewDialogUtil.show();
                break;
        }
    }


    /**
     * Inflates the track-order menu anchored to the option icon. Cancel opens the reason dialog.
     * Order details opens OrderDetailsActivity only when this screen came from placing an order;
     * otherwise it finishes this screen.
     */
    private void createPopUpMenu() {
        popupMenu = new PopupMenu(this, ivOptionMenuBtn);

        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.ds_menu_track_order, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.ds_menu_cancel_order_TO:
                    cancelOrder();
                    break;

                case R.id.ds_menu_order_details:

                    if (isFromPlacedOrder)
                        openOrderDetailsActivity();
                    else
                        finish();

                    break;
            }

            return true;
        });
    }

    /**
     * Does nothing until the first tracking response has arrived. The message includes the cancel
     * charge from that response. In the dialog, a positive reply with an empty reason shows an
     * error and keeps the dialog open; a negative reply, or a missing edit text, just closes it.
     */
    private void cancelOrder() {
        if (trackOrderPojo != null) {
            double cancelCharge = trackOrderPojo.getCancelCharge();
            String msg = getString(R.string.order_cancel_msg) + " " + CommonUtill.getAmountWithCurrency(cancelCharge) + " " + getString(R.string.order_cancel_msg1);

            simpleDialogUtil.setTitle(getString(R.string.order_cancel))
                    .setRightBtn(true, getString(R.string.ok))
                    .setLeftBtn(true, getString(R.string.cancel))
                    .setText(msg)
                    .setEditText(getString(R.string.reason))
                    .setOnDialogConnListener((isPositiveReply, editText, customDialog) -> {
                        if (isPositiveReply)
                            if (editText != null) {
                                String reason = editText.getText().toString();
                                if (TextUtils.isEmpty(reason)) {
                                    // Keep the dialog open until a reason is entered
                                    editText.setError(getString(R.string.enter_cancel_reason));
                                    return;
                                }
                                callCancelOrderApi(reason);
                            }
                        customDialog.dismiss();
                    }).show();

        }
    }

    /**
     * Uses the small progress overlay instead of the shimmer, so the timeline stays visible. On
     * success it redraws the timeline from the cancel response, refreshes the cancel item and
     * hides the overlay. Every failure path hides the overlay and shows a snackbar with the API
     * message or the generic failure text.
     */
    private void callCancelOrderApi(String reason) {
        if (CommonUtill.isInternetConnected(this)) {
            loadingVisibility(false, true, "");
            Call<DsOrderCancelPojo> call = RetrofitClient.getApiInterface().dsCallOrderCancelsApi(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), reason, orderId);
            call.enqueue(new Callback<DsOrderCancelPojo>() {
                @Override
                public void onResponse(Call<DsOrderCancelPojo> call, Response<DsOrderCancelPojo> response) {

                    if (response.isSuccessful()) {

                        DsOrderCancelPojo cancelOrderPojo = response.body();
                        if (cancelOrderPojo != null) {
                            String apiMsg = CommonUtill.getApiMsg(getApplicationContext(), cancelOrderPojo.getMessageCode(), cancelOrderPojo.getMessage());

                            if (CommonUtill.isApiStatus(TrackOrderActivity.this, cancelOrderPojo.getStatus(), apiMsg, true)) {

                                // The cancel response takes the DsOrderCancelPojo branch of
                                // setTrackProcessNew, and a cancelled status there also stops
                                // polling.
                                setTrackProcessNew(false, cancelOrderPojo);

                                setCancelOrderVisibility(cancelOrderPojo.getOrderCurrentStatus());

                                loadingVisibility(false, false, "");

                            } else
                                loadingVisibility(false, false, apiMsg);


                        } else
                            loadingVisibility(false, false, getString(R.string.api_fail_msg));

                    } else
                        loadingVisibility(false, false, getString(R.string.api_fail_msg));
                }

                @Override
                public void onFailure(Call<DsOrderCancelPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: cancelOrder::" + t.getMessage());
                    loadingVisibility(false, false, getString(R.string.api_fail_msg));

                }
            });
        } else
            CommonUtill.snackbarToast(rlMain, getString(R.string.internet_conn_lost_title));
    }

    /**
     * Passes "dsKeyIsFromTrackOrder" so the details screen knows it was opened from tracking.
     */
    private void openOrderDetailsActivity() {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("dsKeyOrderId", orderId);
        intent.putExtra("dsKeyIsFromTrackOrder", true);
        startActivity(intent);
    }

    /**
     * When opened right after placing an order, back goes to MainActivity through the CommonUtill
     * helper instead of returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        if (isFromPlacedOrder)
            CommonUtill.openActivityWithClearPreviousActivity(this, new MainActivity());
        else
            super.onBackPressed();
    }

    /**
     * isShimmerLoading chooses the full-screen shimmer or the small progress overlay, and
     * isLoading chooses show or hide. Hiding the shimmer reveals the content when errorMsg is
     * empty, and otherwise shows the no-data panel with that message. Hiding the overlay shows
     * errorMsg as a snackbar when it is not empty.
     */
    private void loadingVisibility(boolean isShimmerLoading, boolean isLoading, String errorMsg) {

        if (isLoading) {
            if (isShimmerLoading) {
                shimmerView.setVisibility(View.VISIBLE);
                shimmerView.startShimmer();
                rlFullContent.setVisibility(View.GONE);
            } else rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            if (isShimmerLoading) {
                shimmerView.setVisibility(View.GONE);
                shimmerView.stopShimmer();
                // With an error, the content stays hidden, because it was hidden when the shimmer
                // started.
                if (TextUtils.isEmpty(errorMsg)) rlFullContent.setVisibility(View.VISIBLE);
                else {
                    llNoData.setVisibility(View.VISIBLE);
                    tvNotDataMessage.setText(errorMsg);
                }
            } else {
                rlProgressbarFull.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(errorMsg))
                    CommonUtill.snackbarToast(rlMain, errorMsg);
            }
        }
    }

    /**
     * Puts the first two space-separated parts on separate lines; for example, "10:30 AM" becomes
     * "10:30\nAM". Extra parts are dropped, and a string with no space throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getSplitTrackTime(String time) {

        String[] splitTime = time.split(" ");
        return splitTime[0] + "\n" + splitTime[1];
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Clearing the handler ends the self-reposting poll, which would otherwise keep firing after
     * the screen closes. Removing the Firebase listener stops driver updates and the node
     * deletions they trigger.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handlerTrackOrderApi!=null){
            handlerTrackOrderApi.removeCallbacksAndMessages(null);
            Log.d(TAG, "onStop: "+handlerTrackOrderApi);
        }

        if (dataSnapshot!=null)
            dataSnapshot.getRef().removeValue();

        if (reference != null && driverLocationListener != null)
            reference.removeEventListener(driverLocationListener);

    }
}
