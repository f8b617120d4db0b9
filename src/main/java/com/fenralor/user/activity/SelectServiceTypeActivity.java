/*
 * Lets a user choose a vehicle service type for a courier order that arrives as a JSON intent
 * extra, shows its route on a map with price, time and distance, and books it. When the map is
 * ready, the stop list is parsed and sent to a directions query. The decoded route is drawn, and
 * the first leg's distance and duration feed a service-type request whose response fills the
 * adapter, the price and the payment options. Booking sends the order with the chosen service,
 * payment, optional promo and optional schedule time, then opens a card payment page, returns to
 * MainActivity, or starts a timed driver search. During the search, a 5-second poll and a local
 * broadcast receiver watch the ride.
 */
package com.fenralor.user.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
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
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.PolyUtil;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.Rider_RideCarAdapter;
import com.fenralor.user.customView.CourierServiceDialog;
import com.fenralor.user.customView.RiderCommonDialog;
import com.fenralor.user.customView.RippleBackground;
import com.fenralor.user.model.map_model.LegsItem;
import com.fenralor.user.model.map_model.MapDataModel;
import com.fenralor.user.model.map_model.RoutesItem;
import com.fenralor.user.model.map_model.StepsItem;
import com.fenralor.user.model.service_type_model.CostPerKM;
import com.fenralor.user.model.service_type_model.ServiceTypeItem;
import com.fenralor.user.model.service_type_model.ServiceTypeModel;
import com.fenralor.user.pojo.WalletModel;
import com.fenralor.user.pojo.apply_promo_code.ApplyPromoCodeModel;
import com.fenralor.user.pojo.orderDetails.CourierDetailsPojo;
import com.fenralor.user.pojo.promocode.PromoCodeList;
import com.fenralor.user.pojo.promocode.PromoCodeModel;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.rider.CustomView.LayManager;
import com.fenralor.user.rider.activity.RiderRideDetailsActivity;
import com.fenralor.user.rider.models.MultiAddress;
import com.fenralor.user.rider.models.RideBookingModel;
import com.fenralor.user.rider.pojo.riderReceiptDetail.RideReceiptDetailsPojo;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.Constant;
import com.fenralor.user.utill.MapQuery;
import com.fenralor.user.utill.SimpleDialogUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the map's ready callback and as the adapter's service-type click listener. Retrofit
 * callbacks on Android run on the main thread, so the shared fields below always hold whatever the
 * most recent response wrote, such as rideId, servicePosition and rideCost.
 */
public class SelectServiceTypeActivity extends BaseActivity implements OnMapReadyCallback, Rider_RideCarAdapter.ServiceTypeInterface {

    @BindView(R.id.btn_toolbar_back)
    ImageView btnToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_requestRide_user)
    ImageView ivRequestRideUser;
    @BindView(R.id.btn_rideNow)
    TextView btnRideNow;
    @BindView(R.id.iv_ridePaymentMethod_icon)
    ImageView ivRidePaymentMethodIcon;
    @BindView(R.id.tv_ridePaymentMethod_text)
    TextView tvRidePaymentMethodText;
    @BindView(R.id.iv_apply_promo)
    ImageView ivApplyPromo;
    @BindView(R.id.iv_cancel_promo)
    ImageView ivCancelPromo;
    @BindView(R.id.txt_ride_amount)
    TextView txtRideAmount;
    @BindView(R.id.txt_ride_time)
    TextView txtRideTime;
    @BindView(R.id.txt_ride_distance)
    TextView txtRideDistance;
    @BindView(R.id.ripple_requestDriver)
    RippleBackground rippleRequestDriver;
    @BindView(R.id.rv_rideRider_cars)
    RecyclerView rvRideRiderCars;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.tv_rideSelectedPromoCode)
    TextView tvRideSelectedPromoCode;
    @BindView(R.id.rl_map_rider)
    RelativeLayout rlMapRider;

    /**
     * Filled by getPromoCodeApi; promoCodes holds the same codes' names copied into an array.
     */
    List<PromoCodeList> promoCodeList;
    private String[] promoCodes;
    /**
     * Id of the promo currently applied; reset to 0 whenever a different service type is selected.
     */
    private int promoCodeAppliedID;
    /**
     * The three views of the highlighted adapter item, kept so the next selection can clear their
     * styling before highlighting the new one.
     */
    private TextView selectionActiveText;
    private double serviceCharge;
    private View selectionActiveView;
    private ImageView serviceSelected;
    /**
     * Starts as an empty list in initialization and is replaced by each successful service-type
     * response; servicePosition indexes into it.
     */
    private List<ServiceTypeItem> serviceTypeItems;
    private int servicePosition = 0;
    /**
     * Seconds from the booking response; bookingRequested multiplies it by 1000 to schedule
     * retryRequest.
     */
    private int acceptTimeOut;
    /**
     * True once the driver-search timer has run out; only then does a tap on the request icon
     * resend the booking.
     */
    boolean isRequestTimeOut = false;
    /**
     * Seeded from intent extras, then overwritten by every successful service-type response.
     */
    boolean isCashOn = false;
    boolean isPurchaseDeliver = false;
    /**
     * 0 means no payment method chosen yet, and bookRidePrepare refuses to book while it is 0.
     */
    private int paymentType = 0;
    /**
     * Display strings for the route; they stay empty until setServiceData runs with a non-empty
     * service list.
     */
    private String rideDistance = "";
    private String rideEst = "";
    /**
     * 0 until a booking succeeds; a nonzero id turns back into a cancel prompt, lets polling run
     * and is resent by the retry tap.
     */
    private int rideId;
    /**
     * From the booking response; the value 1 sends the user back to MainActivity instead of
     * starting a driver search.
     */
    private int rideType;
    private int courierType;
    /**
     * Parsed once in initialization, checked against the selected service's limits in isValidGoods
     * and sent with every booking.
     */
    private double goodsLength;
    private double goodsWidth;
    private double goodsHeight;
    private double goodsWeight;
    private RiderCommonDialog riderCommonDialog;
    private Handler handler;
    private SimpleDialogUtil internetConnDialog;
    private CourierDetailsPojo courierDetailsPojo;

    /**
     * Request code for the payment page, matched in onActivityResult.
     */
    private final int REQUEST_PAYMENT = 1542;
    private Rider_RideCarAdapter riderRideCarAdapter;

    private static final String TAG = "SelectServiceType";
    private GoogleMap googleMap;
    List<RoutesItem> routes;
    /**
     * Decoded route points, drawn as the polyline and used to compute the camera bounds.
     */
    private LatLng[] paths;
    private static final int POLYLINE_STROKE_WIDTH_PX = 12;
    private static final float CAMERA_ZOOM = 15f;
    /**
     * Accumulates decoded points from every step; getDirection clears it before rebuilding, so
     * earlier routes never mix in.
     */
    private ArrayList<LatLng> latLngs;
    /**
     * English locale keeps the digits of the schedule time ASCII, whatever the device language.
     */
    private SimpleDateFormat mFormatter;
    /**
     * Null while no promo is applied; sent with both service-type and booking requests.
     */
    private String promocodeName;
    /**
     * The route currently on the map; removed before each redraw so only one polyline exists.
     */
    Polyline polylineDraw;
    /**
     * Stays 0 until the wallet request succeeds.
     */
    private double walletBalance;
    /**
     * routeTime is in whole minutes and routeDistance in kilometres, both taken from the first
     * route leg and sent to the service-type request.
     */
    private double routeTime;
    private double routeDistance;
    /**
     * Total from the last service-type response; it is the base amount for promo requests and for
     * the wallet balance check.
     */
    private double rideCost;
    /**
     * Gates the 5-second poll; set by bookingRequested and cleared when the poll sees the ride
     * status 1.
     */
    private boolean isRideBooked = false;

    /**
     * Ensures the adapter is filled only from the first service-type response; it also decides
     * whether setServiceData sends the selected service id or 0.
     */
    private boolean isServiceTypeCallOnce = false;

    /**
     * False for the first selection, so the limits dialog is skipped then and shown for every
     * later one.
     */
    private boolean showCourierDialog = false;
    private double rideFinalCost;
    CourierServiceDialog courierServiceDialog;
    /**
     * Last accepted schedule time, reused when the driver search is retried; null for an immediate
     * ride.
     */
    private String scheduleDateTime;

    /**
     * Null until the first successful service-type response builds it.
     */
    String[] stringsPaymentMethods;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service_type);
        ButterKnife.bind(this);

        // Must run before the logs and initialization, since both read courierDetailsPojo.
        getIntentData();
        Log.d(TAG, "onCreate: s " + new Gson().toJson(courierDetailsPojo));
        Log.d(TAG, "onCreate: " + courierDetailsPojo.getAddressPickUp());
        Log.d(TAG, "onCreate: " + courierDetailsPojo.getAddressDrop());
        initialization();

        // The runnable reposts itself before checking anything, so it ticks every 5000 ms from the
        // first run at delay 0 until onDestroy removes it; it only queries when a ride is booked
        // and has an id.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: =============================");
                handler.postDelayed(this, 5000);
                if (isRideBooked) {
                    if (rideId != 0) {
                        getRideDetail(rideId);
                    }
                }
            }
        }, 0);

    }

    /**
     * Polls the ride receipt; when the status field equals 1 it opens RiderRideDetailsActivity in
     * a new task with the ride id and the courier-service label.
     */
    private void getRideDetail(int rideId) {
        if (checkInternetConn()) {
            Log.d(TAG, "getRideDetail: ===================");
            int USER_ID = MyApp.prefUtill.getUserId();
            String accessToken = MyApp.prefUtill.getAccessToken();
            Call<RideReceiptDetailsPojo> call = RetrofitClient.getApiInterface().getRideReceiptDetail(USER_ID, accessToken, rideId);
            call.enqueue(new Callback<RideReceiptDetailsPojo>() {
                @Override
                public void onResponse(Call<RideReceiptDetailsPojo> call, Response<RideReceiptDetailsPojo> response) {
                    if (response.isSuccessful()) {
                        RideReceiptDetailsPojo pojo = response.body();
                        // A null body ends this tick silently, and failures are ignored; the next
                        // poll tick simply asks again.
                        if (pojo == null) {
                            return;
                        }
                        String msg = CommonUtill.getApiMsg(getApplicationContext(), pojo.getMessageCode(), pojo.getMessage());
                        if (CommonUtill.isApiStatus(SelectServiceTypeActivity.this, pojo.getStatus(), msg, true)) {
                            if (pojo.getRideStatus() == 1) {
                                Log.d(TAG, "getRideDetail: =================== success");
                                // Cleared before launching so the next poll tick cannot open the
                                // detail screen a second time.
                                isRideBooked = false;
                                Intent rideDetailIntent = new Intent(SelectServiceTypeActivity.this, RiderRideDetailsActivity.class);
                                rideDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                rideDetailIntent.putExtra("rideId", pojo.getRideId());
                                rideDetailIntent.putExtra("rideType", getString(R.string.courier_service));
                                rideDetailIntent.putExtra("keyIsFromNotificationClick", false);
                                startActivity(rideDetailIntent);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RideReceiptDetailsPojo> call, Throwable t) {

                }
            });
        }
    }

    private void initialization() {
        tvToolbarTitle.setText(getResources().getString(R.string.select_vehicle_type));
        // Created here, before onCreate posts the polling runnable on it.
        handler = new Handler();
        mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        courierServiceDialog = new CourierServiceDialog(this);
        latLngs = new ArrayList<>();
        riderCommonDialog = new RiderCommonDialog(this);
        riderCommonDialog.setIvDialogImage(R.drawable.dialog_cancel_img);
        serviceTypeItems = new ArrayList<>();
        riderRideCarAdapter = new Rider_RideCarAdapter(this);
        internetConnDialog = new SimpleDialogUtil(this);

        if (courierDetailsPojo != null) {
            String strHeight = courierDetailsPojo.getGoodsHeight();
            String strWidth = courierDetailsPojo.getGoodsWidth();
            String strWeight = courierDetailsPojo.getGoodsWeight();
            String strLength = courierDetailsPojo.getGoodsLength();

            // Null or empty strings become 0, so a missing dimension always passes its limit check
            // in isValidGoods.
            goodsHeight = Double.parseDouble(TextUtils.isEmpty(strHeight) ? "0" : strHeight);
            goodsWidth = Double.parseDouble(TextUtils.isEmpty(strWidth) ? "0" : strWidth);
            goodsWeight = Double.parseDouble(TextUtils.isEmpty(strWeight) ? "0" : strWeight);
            goodsLength = Double.parseDouble(TextUtils.isEmpty(strLength) ? "0" : strLength);
        }

        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_rideRider);
        // Map work is asynchronous; markers, the route query and pricing all start from
        // onMapReady, not from here.
        fragment.getMapAsync(this);
        setRideAdapter();

        if (checkInternetConn()) {

            if (courierDetailsPojo != null) {
                Log.d(TAG, "initialization: " + new Gson().toJson(courierDetailsPojo));
            }

            // The wallet balance is requested once, and only if the device was online at start.
            getWalletBalance();
        }
    }


    private void setRideAdapter() {
        // Lays the service-type cards out in a horizontal row.
        LayManager layoutManager = new LayManager(this, RecyclerView.HORIZONTAL, false);
        rvRideRiderCars.setLayoutManager(layoutManager);
        rvRideRiderCars.setAdapter(riderRideCarAdapter);
    }

    /*
     * getIntentData method
     * This method use for get data from intent */
    private void getIntentData() {
        Intent intent = getIntent();

        if (intent != null) {
            String courierDataPojo = intent.getStringExtra("csKeyCourierDetails");
            isCashOn = intent.getBooleanExtra("is_cash", false);
            isPurchaseDeliver = intent.getBooleanExtra("is_on_purchase_and_deliver", false);
            // Decodes the order from its JSON string; the two flags read above are only initial
            // values that the service-type response later replaces.
            courierDetailsPojo = new Gson().fromJson(courierDataPojo, CourierDetailsPojo.class);//from string to Object
        }
    }


    /*
     * method for get item click of service
     * Callback When a service type is changed , its id is called from adapter
     * */
    @Override
    public void onServiceSelectListener(int position, Rider_RideCarAdapter.CarHolder holder, String strKeySelectedServiceCateName) {
        // The adapter hands over the clicked holder so its views can be restyled directly.
        setServiceSelection(position, holder, strKeySelectedServiceCateName);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stored before mapPrepare, which adds markers through this field.
        googleMap = map;
        mapPrepare();
    }


    private void mapPrepare() {
        if (courierDetailsPojo != null) {
            // Holds only the intermediate stops, which go to the route query as waypoints.
            List<LatLng> waypointLatLngs = new ArrayList<>();

            // The address JSON is an ordered list of stops: the first is the pickup and the last
            // is the destination.
            String userAddress = courierDetailsPojo.getAddress();
            Type address_type = new TypeToken<List<MultiAddress>>() {
            }.getType();
            List<MultiAddress> addressList = new Gson().fromJson(userAddress, address_type);
            int size = addressList.size();
            for (int i = 0; i < size; i++) {
                String stopName = getString(R.string.way_stop) + " " + i;
                MultiAddress multiAddress = addressList.get(i);
                Log.d(TAG, "mapPrepare: ======================= " + multiAddress.getAddress());
                Log.d(TAG, "mapPrepare: ======================= " + multiAddress.getName());
                Log.d(TAG, "mapPrepare: ======================= " + multiAddress.getContact_number());
                LatLng latLng = new LatLng(multiAddress.getAddress_lat(), multiAddress.getAddress_long());
                String name = multiAddress.getName();
                // Only the stops between the ends become waypoints; with 4 stops, indices 1 and 2
                // are sent and markers are titled with the way-stop label plus 1 and 2.
                if (i != 0 && i != size - 1) {
                    waypointLatLngs.add(latLng);
                }
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location);

                if (i == size - 1) {
                    icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_destination_location);
                    stopName = getString(R.string.destination);
                }

                // With a single address, index 0 is also the last; this block runs second, so the
                // pickup icon and title win.
                if (i == 0) {
                    icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location);
                    stopName = getString(R.string.picked_up);
                }

                googleMap.addMarker(new MarkerOptions().position(latLng).icon(icon).snippet(multiAddress.getAddress()).title(stopName));

            }

            MultiAddress multiAddress = addressList.get(0);
            LatLng latLngPick = new LatLng(multiAddress.getAddress_lat(), multiAddress.getAddress_long());

            MultiAddress multiAddressDrop = addressList.get(size - 1);
            LatLng latLngDrop = new LatLng(multiAddressDrop.getAddress_lat(), multiAddressDrop.getAddress_long());

            // Origin and destination go to the query as plain "lat,long" text.
            String orgin = multiAddress.getAddress_lat() + "," + multiAddress.getAddress_long();
            String dest = multiAddressDrop.getAddress_lat() + "," + multiAddressDrop.getAddress_long();

            LatLng[] waypoints = waypointLatLngs.toArray(new LatLng[0]);
            Log.d(TAG, "mapPrepare: =============== " + waypoints.length);
            // For a two-stop order the waypoint array is empty.
            String query = MapQuery.getRouteWithMultiStop(orgin, dest, getString(R.string.google_api_key), waypoints);
            MapApiCall(query);
        }

    }


    private void MapApiCall(String query) {
        Log.d(TAG, "MapApiCall: query===" + query);
        // The overlay stays up until a response or failure arrives; both paths hide it, including
        // unsuccessful HTTP responses.
        rlProgressbarFull.setVisibility(View.VISIBLE);
        Call<MapDataModel> call = RetrofitClient.getMapApiInterface().getMapData(query);
        call.enqueue(new Callback<MapDataModel>() {
            @Override
            public void onResponse(Call<MapDataModel> call, Response<MapDataModel> response) {
                Log.d(TAG, "onResponse:Map => " + response);
                if (response.isSuccessful()) {
                    MapDataModel body = response.body();
                    if (body != null) {
                        getDirection(body);
                    }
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


    private void getDirection(MapDataModel body) {
        if (body != null) {
            // Only the first route and its first leg are read, both for the drawn steps and,
            // through setServiceData, for distance and duration.
            routes = body.getRoutes();

            if (routes.size() > 0) {
                RoutesItem routesItem = routes.get(0);
                LegsItem legsItem = routesItem.getLegs().get(0);
                List<StepsItem> stepsItems = legsItem.getSteps();
                Log.d(TAG, "getDirection: =========================");
                // Pricing is requested before the drawing starts, so the service-type request and
                // the polyline work overlap.
                setServiceData(routes);
                latLngs.clear();
                // Each step carries its own encoded polyline; PolyUtil.decode turns each into
                // points, which are appended in order to form one continuous path.
                for (int i = 0; i < stepsItems.size(); i++) {
                    StepsItem step = stepsItems.get(i);
                    String polyPoints = step.getPolyline().getPoints();
                    List<LatLng> latLngData = PolyUtil.decode(polyPoints);
                    latLngs.addAll(latLngData);
                }
                paths = latLngs.toArray(new LatLng[0]);
                drawPoly(paths);
            } else {
                Toast.makeText(this, getString(R.string.noRouteFound), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void drawPoly(LatLng[] paths) {
        // Removing the old line first keeps repeated route loads from stacking polylines.
        if (polylineDraw != null) {
            polylineDraw.remove();
        }
        polylineDraw = googleMap.addPolyline((new PolylineOptions()).add(paths));
        polylineDraw.setEndCap(new RoundCap());
        polylineDraw.setWidth(POLYLINE_STROKE_WIDTH_PX);
        polylineDraw.setColor(getResources().getColor(R.color.colorPrimary));
        polylineDraw.setJointType(JointType.ROUND);

        // move camera to zoom on map...
        runOnUiThread(() -> {

            LatLngBounds bounds = null;
            bounds = createBoundsWithMinDiagonal(paths);
            // Padding is 15% of the map container's height, for example 120 px for an 800 px tall
            // map.
            int padding = (int) (rlMapRider.getHeight() * 0.15); // offset from edges of the
            // map in pixels
            Log.d(TAG, "drawPoly: height::" + rlMapRider.getHeight());
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

            // The camera move waits for the map-loaded callback because bounds with padding need a
            // laid-out map; each call replaces any earlier callback.
            googleMap.setOnMapLoadedCallback(() -> googleMap.moveCamera(cu));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onStart; the second call drops the polling runnable so it
        // stops touching a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /*
     * method for set background of selected view in adapter when user click
     * */

    private void setServiceSelection(int position, Rider_RideCarAdapter.CarHolder holder, String strKeySelectedServiceCateName) {
        Log.d(TAG, "itemClick: ");
        servicePosition = position;
        Log.d(TAG, "setServiceSelection: ");
        View viewRideCarItemSelection = holder.viewRideCarItemSelection;
        ImageView carImageView = holder.carImageView;
        TextView carNameTextView = holder.carNameTextView;
        //set default previous selected one at first time
        if (serviceSelected != carImageView && selectionActiveView != viewRideCarItemSelection && selectionActiveText != carNameTextView) {
            // Switching service drops any promo: the id and name are cleared and the chip is reset
            // through appliedPromoCode with an empty name.
            promoCodeAppliedID = 0;
            promocodeName = null;
            appliedPromoCode(0, "");
            // Previous styling is cleared only when an earlier selection exists.
            if (serviceSelected != null && selectionActiveView != null && selectionActiveText != null) {
                serviceSelected.setBackground(null);
                selectionActiveView.setBackground(null);
                selectionActiveText.setTextColor(getResources().getColor(R.color.rider_text_color));
            }

            //set selection at current view
            viewRideCarItemSelection.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            carImageView.setBackgroundResource(R.drawable.round_bg_track_white);
            carNameTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            // servicePosition was already updated above, so setServiceData sends the newly
            // selected service id in its pricing request.
            setServiceData(routes);
            serviceSelected = carImageView;
            selectionActiveView = viewRideCarItemSelection;
            selectionActiveText = carNameTextView;

        }


        // The selected service's size and weight limits are shown with two decimals, from the
        // second selection onward.
        if (showCourierDialog) {
            setCourierDetail(serviceTypeItems.get(position).getImage(), serviceTypeItems.get(position).getName(), CommonUtill.getTwoDecimalAmount(serviceTypeItems.get(position).getHeightLimit()), CommonUtill.getTwoDecimalAmount(serviceTypeItems.get(position).getWidthLimit()),
                    CommonUtill.getTwoDecimalAmount(serviceTypeItems.get(position).getWeightLimit()), CommonUtill.getTwoDecimalAmount(serviceTypeItems.get(position).getLengthLimit()));
        }

        showCourierDialog = true;

    }

    /*
     * method for click listeners
     * */
    @OnClick({R.id.iv_requestRide_user, R.id.btn_rideLater, R.id.btn_rideNow, R.id.lay_ridePaymentMethod, R.id.lay_ridePromoCode,
            R.id.btn_cancel_driver_req, R.id.btn_toolbar_back, R.id.iv_cancel_promo, R.id.ripple_requestDriver, R.id.rl_progressbar_full})
    public void onViewClicked(View view) {

        // ripple_requestDriver and rl_progressbar_full have no case, so taps on them are consumed
        // and do nothing.
        switch (view.getId()) {

            case R.id.btn_rideLater:
                showDateTimePicker();
                break;

            case R.id.btn_rideNow:
                bookRidePrepare(null);
                break;

            case R.id.lay_ridePaymentMethod:
                paymentMethodDialog();
                break;

            case R.id.lay_ridePromoCode:
                promoCodeDialog();
                break;
            case R.id.btn_cancel_driver_req:

                cancelRideDialog();

                break;

            case R.id.iv_requestRide_user:
                // Resends only after the search timer expired, reusing the existing rideId; the
                // icon stays disabled until the next retryRequest enables it.
                if (isRequestTimeOut) {
                    rideBookingApiCall(rideId);
                    ivRequestRideUser.setEnabled(false);
                }
                Log.d(TAG, "onViewClicked:iv_requestRide_user ");
                break;

            case R.id.btn_toolbar_back:
                onBackPressed();
                break;

            case R.id.iv_cancel_promo:
                // Removing a promo is done by applying an empty code against the current rideCost.
                applyPromoCodeApiCall("", rideCost);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: " + rideId);
        // Once a ride has an id, back opens the cancel prompt instead of leaving.
        if (rideId != 0) {
            cancelRideDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Checks height, width, weight and length in that order and reports only the first dimension
     * over its limit; for example, a height limit of 50 with goods 60 tall shows the height
     * message with 50 and returns false. An empty service list also returns false.
     */
    private boolean isValidGoods() {
        if (serviceTypeItems != null && serviceTypeItems.size() > 0) {
            if (serviceTypeItems.get(servicePosition).getHeightLimit() < goodsHeight) {
                String message = getResources().getString(R.string.goods_not_match_message, getResources().getString(R.string.goods_height)) + " " + serviceTypeItems.get(servicePosition).getHeightLimit();
                CommonUtill.snackbarToast(tvToolbarTitle, message);
                return false;
            } else if (serviceTypeItems.get(servicePosition).getWidthLimit() < goodsWidth) {
                String message = getResources().getString(R.string.goods_not_match_message, getResources().getString(R.string.goods_width)) + " " + serviceTypeItems.get(servicePosition).getWidthLimit();
                CommonUtill.snackbarToast(tvToolbarTitle, message);
                return false;
            } else if (serviceTypeItems.get(servicePosition).getWeightLimit() < goodsWeight) {
                String message = getResources().getString(R.string.goods_not_match_message, getResources().getString(R.string.goods_weight)) + " " + serviceTypeItems.get(servicePosition).getWeightLimit();
                CommonUtill.snackbarToast(tvToolbarTitle, message);
                return false;
            } else if (serviceTypeItems.get(servicePosition).getLengthLimit() < goodsLength) {
                String message = getResources().getString(R.string.goods_not_match_message, getResources().getString(R.string.goods_length)) + " " + serviceTypeItems.get(servicePosition).getLengthLimit();
                CommonUtill.snackbarToast(tvToolbarTitle, message);
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }

    }


    private void serviceDataApiCall(int serviceTypeId) {

        int USER_ID = MyApp.prefUtill.getUserId();
        String accessToken = MyApp.prefUtill.getAccessToken();

        // Without an address list no pricing request is sent.
        String userAddress = courierDetailsPojo.getAddress();
        if (userAddress == null)
            return;

        Type address_type = new TypeToken<List<MultiAddress>>() {
        }.getType();
        List<MultiAddress> addressList = new Gson().fromJson(userAddress, address_type);
        double pickUpLat = addressList.get(0).getAddress_lat();
        double pickUpLng = addressList.get(0).getAddress_long();
        // Stops minus pickup and destination; 4 stops give 2, and a two-stop order gives 0.
        int totalWayPoints = addressList.size() - 2;

        courierType = courierDetailsPojo.getCourierType();
        // The item price is only sent for courierType 2; any other type sends 0.
        double itemETA_Price = courierType == 2 ? courierDetailsPojo.getItemETA_Price() : 0;

        Log.d(TAG, "serviceDataApiCall: ================\n" +
                "userId : " + USER_ID + "\n" +
                "routeDistance : " + routeDistance + "\n" +
                "courierType : " + courierType + "\n" +
                "itemETAPrice : " + itemETA_Price + "\n" +
                "wayPointCount : " + totalWayPoints + "\n" +
                "routeTime : " + routeTime + "\n" +
                "serviceTypeID : " + serviceTypeId + "\n" +
                "promocodeName : " + promocodeName);

        // The fixed value 4 is the same argument the promo calls in this class send.
        Call<ServiceTypeModel> call = RetrofitClient.getApiInterface().getTransportServiceType(USER_ID, accessToken, 4, routeDistance, courierType, itemETA_Price, totalWayPoints, routeTime, serviceTypeId, promocodeName);
        call.enqueue(new Callback<ServiceTypeModel>() {

            @Override
            public void onResponse(Call<ServiceTypeModel> call, Response<ServiceTypeModel> response) {
                if (response.isSuccessful()) {

                    Log.d(TAG, "onResponse: " + response);
                    ServiceTypeModel body = response.body();
                    if (body != null) {
                        Log.d(TAG, "onResponse: " + body.toString());
                        int status = body.getStatus();
                        int messageCode = body.getMessageCode();
                        String msg = CommonUtill.getApiMsg(SelectServiceTypeActivity.this, messageCode);

                        if (CommonUtill.isApiStatus(SelectServiceTypeActivity.this, status, msg, true)) {

                            serviceTypeItems = body.getServiceType();
                            double totalAmount = body.getTotalAmount();
                            // Server flags override the intent extras from here on.
                            isCashOn = body.getIsCash() == 1;
                            isPurchaseDeliver = body.getIsPurchaseDelivery() == 1;
                            Log.d(TAG, "onResponse: ============================= " + body.getIsCash());
                            Log.d(TAG, "onResponse: ============================= " + body.getIsPurchaseDelivery());
                            Log.d(TAG, "onResponse: ============================= " + courierType);

                            // Cash is left out only when purchase-and-deliver is on, courierType
                            // is 2 and the server disallows cash; every other case gets all three
                            // methods.
                            if (isPurchaseDeliver && courierType == 2) {
                                if (isCashOn) {
                                    stringsPaymentMethods = new String[]{getString(R.string.cash), getString(R.string.wallet), getString(R.string.card)};
                                } else {
                                    stringsPaymentMethods = new String[]{getString(R.string.wallet), getString(R.string.card)};
                                }
                            } else {
                                stringsPaymentMethods = new String[]{getString(R.string.cash), getString(R.string.wallet), getString(R.string.card)};
                            }

                            Log.d(TAG, "onResponse: =====================" + serviceTypeItems);
                            if (serviceTypeItems != null) {
                                // Only the first list reaches the adapter; later responses replace
                                // serviceTypeItems but leave the adapter's items as they were.
                                if (!isServiceTypeCallOnce) {
                                    isServiceTypeCallOnce = true;
                                    riderRideCarAdapter.updateServices(serviceTypeItems);
                                }
                            }

                            // Each response overwrites rideCost, so after a promo is applied this
                            // holds the total the server returned with promocodeName sent.
                            rideCost = totalAmount;
                            txtRideAmount.setText(CommonUtill.getAmountWithCurrency(totalAmount));

                        } else {
                            // On a failed status the message is shown and rideCost keeps its
                            // previous value.
                            snackbarToastShow(msg);
                        }


                    }

                } else {
                    Log.d(TAG, "onResponse: " + response);
                }
            }

            @Override
            public void onFailure(Call<ServiceTypeModel> call, Throwable t) {

                Log.d(TAG, "onFailure: ==================== " + t.getMessage());

            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();

        // Listens for local broadcasts whose action is FoxIntent, handled by mMessageReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("FoxIntent"));


    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: " + intent);
            if (intent != null && intent.getExtras() != null) {
                // Both values arrive as strings; the ride id is compared with the current rideId's
                // text, so while no ride exists only "0" would match.
                String rideStatus = intent.getExtras().getString("ride_status");
                String rideId1 = intent.getExtras().getString("ride_id");
                intent.getExtras().getString("message");

                if (rideStatus != null && rideId1 != null) {
                    if (rideStatus.equals("2") && rideId1.equalsIgnoreCase(rideId + "")) {

                        // The received intent itself, carrying ride_id and ride_status, becomes
                        // the RESULT_OK result before the screen closes.
                        intent.putExtra("ride_id", rideId1);
                        intent.putExtra("ride_status", rideStatus);
                        SelectServiceTypeActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

        }
    };


    private void getWalletBalance() {
        int userId = MyApp.prefUtill.getUserId();
        String accessToken = MyApp.prefUtill.getAccessToken();

        Call<WalletModel> call = RetrofitClient.getApiInterface().getWalletBalance(userId, accessToken);
        call.enqueue(new Callback<WalletModel>() {
            @Override
            public void onResponse(Call<WalletModel> call, Response<WalletModel> response) {
                if (response.isSuccessful()) {
                    WalletModel body = response.body();
                    if (body != null) {
                        if (CommonUtill.isApiStatus(SelectServiceTypeActivity.this, body.getStatus(), "", true)) {
                            // On any failure the balance stays 0, so wallet payment is refused in
                            // bookRidePrepare for any positive cost.
                            walletBalance = body.getWalletBalance();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WalletModel> call, Throwable t) {

            }
        });
    }


    private void retryRequest() {
        // Runs when the accept timeout ends: shows the reload icon, stops the ripple and allows
        // the retry tap. isRideBooked is left set, so polling continues.
        ivRequestRideUser.setImageResource(R.drawable.ic_rider_request_reload_green);
        rippleRequestDriver.stopRippleAnimation();
        isRequestTimeOut = true;
        ivRequestRideUser.setEnabled(true);
    }

    private void cancelRequest() {
        // Hides the search animation; used before a retry and after a successful cancel.
        rippleRequestDriver.setVisibility(View.GONE);
        rippleRequestDriver.stopRippleAnimation();
    }

    /*
     * cancel driver search dialog
     * It will show when user cancel driver search
     * */
    private void cancelRideDialog() {
        // The shared dialog also serves payment and promo, so the spinner and edit text are reset
        // here. isOk is sent as cancel type 1, otherwise 0, and nothing is sent while rideId is 0.
        riderCommonDialog.setSpinnerData(null).setGoneEditText().setIvDialogImage(R.drawable.dialog_cancel_img).setTitle(getString(R.string.cancel_request)).setMessage(getString(R.string.cancelCourierRequestMsg)).setNegativeButton(getString(R.string.yes_cancel_my_transaction)).setPositiveButton(getString(R.string.no_wait_for_driver)).setCancelable().setDialogActionListener((title, data, isOk) -> {
            if (rideId != 0)
                cancelRideBookingApiCall(rideId, riderCommonDialog, isOk ? 1 : 0);
        }).showDialog(true);
    }


    /*
     * payment method change dialog
     * This dialog use for show option about payment
     * */
    private void paymentMethodDialog() {
        // The flags passed to setIsCashOn come from the last service-type response, or from the
        // intent if none succeeded.
        riderCommonDialog.setSpinnerData(stringsPaymentMethods).setIvDialogImage(R.drawable.dialog_payment_img).setTitle(getString(R.string.changePaymentMethod)).setMessage("").setIsCashOn(isCashOn, isPurchaseDeliver, courierType).setDialogActionListener((title, selectedKey, isOk) -> {
            if (isOk) {
                Log.d(TAG, "setListeners: " + title + "," + selectedKey);

                // Keys "0", "1" and "2" map to cash, wallet and card; any other key changes
                // nothing and leaves the dialog open.
                if (selectedKey.equals("0")) {
                    ivRidePaymentMethodIcon.setImageResource(R.drawable.ic_rider_cash);
                    tvRidePaymentMethodText.setText(getString(R.string.cash));
                    paymentType = Constant.PAYMENT_TYPE_CASH;
                    riderCommonDialog.showDialog(false);
                }
                else if (selectedKey.equals("1")) {
                    ivRidePaymentMethodIcon.setImageResource(R.drawable.ic_rider_wallet);
                    tvRidePaymentMethodText.setText(getString(R.string.wallet));
                    paymentType = Constant.PAYMENT_TYPE_WALLET;
                    riderCommonDialog.showDialog(false);
                }
                else if (selectedKey.equals("2")) {
                    ivRidePaymentMethodIcon.setImageResource(R.drawable.ic_credit_card);
                    tvRidePaymentMethodText.setText(getString(R.string.card));
                    paymentType = Constant.PAYMENT_TYPE_CARD;
                    riderCommonDialog.showDialog(false);
                }

            }
        }).setPositiveButton(getString(R.string.done)).setNegativeButton(getString(R.string.cancel)).showDialog(true);
    }


    /*
     * promo code dialog to enter and apply promo
     * */
    private void promoCodeDialog() {
        // The entered code is applied against the current rideCost; the empty negative label
        // leaves only the apply button.
        riderCommonDialog.setEditText(getString(R.string.enter_promo_code), true).setTitle(getString(R.string.enter_promo_code)).setMessage("").setCancelable().setIvDialogImage(R.drawable.dialog_promo_code_image)
                .setPositiveButton(getString(R.string.apply))
                .setDialogActionListener((title, promocode, isOk) -> {
                    if (isOk) {
                        applyPromoCodeApiCall(promocode, rideCost);
                    }
                })

                .setNegativeButton("").showDialog(true);

    }


    /*
     * set all values in textview
     * This all data is from route map api
     * */
    private void setServiceData(List<RoutesItem> routes) {

        if (routes != null && routes.size() > 0) {
            RoutesItem routesItem = routes.get(0);
            List<LegsItem> legs = routesItem.getLegs();
            if (legs != null && legs.size() > 0) {
                LegsItem legsItem = legs.get(0);
                // Leg values are metres and seconds, so 12345 m becomes 12.345 km before rounding,
                // and 1530 s becomes 25.5 min, which Math.round turns into 26.
                int distance = legsItem.getDistance().getValue();
                int duration = legsItem.getDuration().getValue();
                Log.d(TAG, "setServiceData: " + legsItem.toString());
                double totalRouteKm = distance / 1000f;
                String userAddress = courierDetailsPojo.getAddress();
                Type address_type = new TypeToken<List<MultiAddress>>() {
                }.getType();
                List<MultiAddress> addressList = new Gson().fromJson(userAddress, address_type);
                int size = addressList.size();
                double timeInMin = duration / 60f;
                routeDistance = CommonUtill.round(totalRouteKm);
                routeTime = Math.round(timeInMin);

                // Sends 0 until the first service list has reached the adapter; after that it
                // sends the id of the item at servicePosition.
                int serviceTypeId = isServiceTypeCallOnce ? (serviceTypeItems != null ? serviceTypeItems.get(servicePosition).getId() : 0) : 0;

                serviceDataApiCall(serviceTypeId);
                // On the call from getDirection the list is still the empty initial one, because
                // pricing is asynchronous, so the texts stay empty until a later call such as a
                // service selection.
                if (!serviceTypeItems.isEmpty()) {
                    rideDistance = CommonUtill.round(totalRouteKm) + " km";
                    rideEst = Math.round(timeInMin) + " " + getString(R.string.min);
                }

            }

        }

        // Runs even when routes is null, showing whatever strings were stored last.
        txtRideTime.setText(rideEst);
        txtRideDistance.setText(rideDistance);
    }

    /**
     * Tiered charging over costPerKmList. Every visited tier adds its share because isRangeFinish
     * ends up true on each pass. Tiers [0–5 at 10, from 5 with close 0 at 8] and 8 km: tier 0 adds
     * round(5−0)×10 = 50, then the open tier matches and adds (8−5)×8 = 24, giving 74. For 3 km,
     * tier 0 matches at once, adds 3×10 = 30 and stops.
     */
    private double getCostPerKM(double totalKM, List<CostPerKM> costPerKmList) {
        double cost = 0;
        boolean isRangeFinish = false;
        for (int i = 0; i < costPerKmList.size(); i++) {
            double charges = costPerKmList.get(i).getCharges();
            double startLimit = costPerKmList.get(i).getStartLimit();
            double closeLimit = costPerKmList.get(i).getCloseLimit();
            Log.d(TAG, "setServiceData: =======i " + i);
            Log.d(TAG, "setServiceData: =======charges " + charges);
            Log.d(TAG, "setServiceData: =======startLimit " + startLimit);
            Log.d(TAG, "setServiceData: =======closeLimit " + closeLimit);
            boolean isLessThanClose = false;
            boolean checkIfRangeMax = false;

            if (totalKM >= startLimit && totalKM <= closeLimit) {
                isLessThanClose = true;
                checkIfRangeMax = true;
                isRangeFinish = true;
            }
            // A close limit of 0 marks an open-ended tier that matches any distance at or above
            // its start.
            if (totalKM >= startLimit && closeLimit == 0) {
                isLessThanClose = true;
                checkIfRangeMax = true;
                isRangeFinish = true;
            }
            if (!checkIfRangeMax)
                isRangeFinish = true;


            if (isRangeFinish) {
                double totalKmPerMax;
                if (i == 0) {
                    // The first tier charges its rounded full width when the distance goes past
                    // it, or the whole distance when the distance falls inside it.
                    totalKmPerMax = totalKM > closeLimit ? Math.round(closeLimit - startLimit) : totalKM;
                } else {
                    // Later tiers charge only the part above their start when the distance falls
                    // inside them, otherwise their rounded full width.
                    totalKmPerMax = isLessThanClose ? (totalKM - startLimit) : Math.round(closeLimit - startLimit);
                }
                cost += (totalKmPerMax * charges);
                Log.d(TAG, "getCostPerKM: ================== " + cost);
            }

            if (isLessThanClose) {
                break;
            }


        }
        return cost;

    }

    /**
     * Builds bounds that include all of the given {@code latLngs}.
     */
    public LatLngBounds createBoundsWithMinDiagonal(LatLng... latLngs) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.length; i++) {
            builder.include(latLngs[i]);

        }

        // LatLngBounds.Builder.build throws IllegalStateException if no point was included.
        return builder.build();
    }


    private void showDateTimePicker() {

        // Sets the process-wide default locale to the app's configured locale before the picker is
        // built.
        Locale.setDefault(getResources().getConfiguration().locale);

        Calendar instance = Calendar.getInstance();

        Date minDate = instance.getTime();
        // Selectable range runs from now to 30 days ahead.
        instance.add(Calendar.DAY_OF_MONTH, 30);
        Date maxDate = instance.getTime();

        SlideDateTimeListener listenerMultiCompleted = new SlideDateTimeListener() {

            @Override
            public void onDateTimeSet(Date date) {
                Calendar calendar = Calendar.getInstance();
                // The chosen time must be strictly later than now plus 15 minutes; at 10:00,
                // picking 10:10 is rejected and picking 10:20 is booked.
                calendar.add(Calendar.MINUTE, 15);
                Date nextTime = calendar.getTime();

                if (date.after(nextTime)) {
                    String scheduleTime = mFormatter.format(date);
                    // Stored so a later driver-search retry resends the same schedule time.
                    scheduleDateTime = scheduleTime;
                    Log.d(TAG, "onDateTimeSet: " + scheduleTime);
                    bookRidePrepare(scheduleTime);
                } else {
                    snackbarToastShow(getString(R.string.invalidScheduleTime));
                }


                Log.d(TAG, "onDateTimeSet:use time  " + mFormatter.format(nextTime));

                Log.d(TAG, "onDateTimeSet:next time  " + mFormatter.format(date));

            }

            @Override
            public void onDateTimeCancel() {
                Log.d(TAG, "onDateTimeCancel: Cancelled");
            }

        };

        new SlideDateTimePicker.Builder(getSupportFragmentManager()).setListener(listenerMultiCompleted).setInitialDate(new Date()).setMinDate(minDate).setMaxDate(maxDate).setIs24HourTime(false).build().show();
    }

    /*
     * method for prepare data get service type
     * */
    private void bookRidePrepare(String scheduleTime) {
        // With no service types loaded, the tap does nothing.
        if (serviceTypeItems.size() > 0) {
            int serviceId = serviceTypeItems.get(servicePosition).getId();
            Log.d(TAG, "onViewClicked:serviceId=> " + serviceId);

            Log.d(TAG, "bookRidePrepare: " + paymentType + "<=>" + walletBalance + "<=>" + rideCost);
            if (paymentType == 0) {
                snackbarToastShow(getString(R.string.select_payment_method));
                return;
            }
            // The wallet check compares against rideCost, which already reflects an applied promo.
            if (paymentType == Constant.PAYMENT_TYPE_WALLET && walletBalance < rideCost) {
                snackbarToastShow(getString(R.string.api_msg_109));
                return;
            }
            // rideId 0 tells rideBookingApiCall to send no ride id, which makes this a new
            // booking.
            rideBookingApiCall(0, paymentType, rideEst, rideDistance, serviceId, scheduleTime);
        }
    }

    private void rideBookingApiCall(int rideId) {
        // Hides the ripple first; the retry sends payment 0, null texts and service 0, reusing
        // only the stored schedule time, so the ride id identifies the booking.
        cancelRequest();
        rideBookingApiCall(rideId, 0, null, null, 0, scheduleDateTime);
    }

    /*
     * ride booking api call, also used with a ride id to search for a driver again
     * */
    private void rideBookingApiCall(int rideId, int paymentType, String etaText, String distanceText, int serviceId, String scheduleTime) {

        if (courierDetailsPojo != null) {

            // The overlay is hidden by rideBookingResponse or by the error branches below.
            showProgress(true, null);

            Log.d(TAG, "rideBookingApiCall: ===================");

            // Accessing user data from preferences
            int USER_ID = MyApp.prefUtill.getUserId();
            String accessToken = MyApp.prefUtill.getAccessToken();

            String sender_name = courierDetailsPojo.getSenderName();
            String shop_name = courierDetailsPojo.getShopName();
            String shop_landmark = courierDetailsPojo.getShopLandmark();
            String sender_contact_no = courierDetailsPojo.getSenderContactNo();
            String recipient_name = courierDetailsPojo.getRecipientName();
            String house_name = courierDetailsPojo.getHouseName();
            String recipient_landmark = courierDetailsPojo.getRecipientLandmark();
            String recipient_contact_no = courierDetailsPojo.getRecipientContactNo();
            String description = courierDetailsPojo.getDescription();
            String parcel_name = courierDetailsPojo.getParcelName();
            String item_amount_to_pay = courierDetailsPojo.getAmountToPay();
            String addresses = courierDetailsPojo.getAddress();
            int collectCashType = courierDetailsPojo.getCollectCashType();
            Log.d(TAG, "rideBookingApiCall:addresses====== " + addresses);
            int courierType = courierDetailsPojo.getCourierType();
            // the selected payment method decides, not the one passed for this call
            int collect_cash_type = courierType == 1 ? (this.paymentType == Constant.PAYMENT_TYPE_CASH ? collectCashType : 0) : 0;
            String item_purchase = courierDetailsPojo.getItemPurchase();
            double itemETA_Price = courierDetailsPojo.getItemETA_Price();

            // The device's last stored location from preferences goes with the booking as
            // coordinate text and address.
            String strAddress = MyApp.prefUtill.getCurrentLocation();
            String latLng = MyApp.prefUtill.getCurrentLat() + "," + MyApp.prefUtill.getCurrentLong();

            // A rideId of 0 is sent as null, so only retries carry an id.
            Call<RideBookingModel> call = RetrofitClient.getApiInterface().rideBooking(rideId != 0 ? rideId + "" : null, item_amount_to_pay, parcel_name, item_purchase, itemETA_Price, USER_ID, accessToken, 4, collect_cash_type, addresses, latLng, strAddress, paymentType, etaText, distanceText, serviceId, promocodeName, recipient_name, house_name, recipient_contact_no, goodsHeight, goodsWidth, goodsWeight, goodsLength, description, shop_name, shop_landmark, sender_name, sender_contact_no, recipient_landmark, courierType, scheduleTime);
            call.enqueue(new Callback<RideBookingModel>() {
                @Override
                public void onResponse(Call<RideBookingModel> call, Response<RideBookingModel> response) {
                    if (response.isSuccessful()) {
                        RideBookingModel body = response.body();
                        if (body != null) {
                            rideBookingResponse(body);
                        }
                    } else {
                        Log.d(TAG, "onResponse: " + response);
                        showProgress(false, getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<RideBookingModel> call, Throwable throwable) {
                    Log.d(TAG, "onFailure: " + throwable.toString());
                    showProgress(false, getString(R.string.please_retry));
                }
            });


        }
    }

    /*
     * method for
     * process the response
     * */
    private void rideBookingResponse(RideBookingModel body) {
        Log.d(TAG, "rideBookingApiCall onResponse: " + body.toString());

        String msg = CommonUtill.getApiMsg(getApplicationContext(), body.getMessageCode(), body.getMessage());

        if (CommonUtill.isApiStatus(SelectServiceTypeActivity.this, body.getStatus(), msg, true)) {
            Log.d(TAG, "onResponse: accTimeOut===" + body.getAcceptTimeOut());
            // These are stored before branching because retry, cancel, polling and
            // onActivityResult read them later.
            acceptTimeOut = body.getAcceptTimeOut();

            rideId = body.getRideId();
            rideType = body.getRideType();
            Log.d(TAG, "rideBookingResponse:======================  " + rideType);
            int paymentStatus = body.getPaymentStatus();
            // Checks the field set by the payment dialog; an unpaid card booking opens the payment
            // page, and onActivityResult continues from there.
            if (paymentType == Constant.PAYMENT_TYPE_CARD && paymentStatus == 0) {
                openPaymentActivity(body.getRedirectUrl(), body.getSuccessUrl(), body.getFailedUrl());
            } else {
                if (rideType == 1) {
                    Intent intent = new Intent(SelectServiceTypeActivity.this, MainActivity.class);
                    intent.putExtra("is_from_booking", true);
                    // CLEAR_TOP returns to an existing MainActivity instead of stacking a new one
                    // above this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    bookingRequested(acceptTimeOut);
                }
            }

            showProgress(false, null);

        } else {
            showProgress(false, msg);
        }

    }

    private void openPaymentActivity(String redirectUrl, String successUrl, String faiUrl) {
        // The three URLs go to WebViewActivity, whose result comes back under REQUEST_PAYMENT.
        Intent webIntent = new Intent(this, WebViewActivity.class);
        webIntent.putExtra("redirectUrl", redirectUrl);
        webIntent.putExtra("successUrl", successUrl);
        webIntent.putExtra("failUrl", faiUrl);
        startActivityForResult(webIntent, REQUEST_PAYMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful payment continues; any other result leaves this screen as it is, with
        // rideId already set.
        if (requestCode == REQUEST_PAYMENT && resultCode == RESULT_OK) {
            if (rideType == 1) {
                Intent intent = new Intent(SelectServiceTypeActivity.this, MainActivity.class);
                intent.putExtra("is_from_booking", true);
                startActivity(intent);
            } else {
                bookingRequested(acceptTimeOut);
            }
        }


    }


    private void bookingRequested(int acceptTimeOut) {
        // Resets the timeout flag and starts the ripple; setting isRideBooked lets the 5-second
        // poll query this ride.
        isRequestTimeOut = false;
        ivRequestRideUser.setImageResource(R.drawable.ic_app_icon);

        rippleRequestDriver.setVisibility(View.VISIBLE);
        rippleRequestDriver.startRippleAnimation();
        isRideBooked = true;
        // The timeout, for example 30 s, becomes 30000 ms, posted on a new Handler that is
        // separate from the polling handler.
        new Handler().postDelayed(() -> retryRequest(), acceptTimeOut * 1000);
    }


    /*
     * method to cancel booking
     */
    private void cancelRideBookingApiCall(int rideId, RiderCommonDialog riderCommonDialog, int cancelType) {

        // Accessing user data from preferences
        int USER_ID = MyApp.prefUtill.getUserId();
        rlProgressbarFull.setVisibility(View.VISIBLE);

        String accessToken = MyApp.prefUtill.getAccessToken();
        // The cancel reason is sent as null; only the cancel type differs between the two dialog
        // buttons.
        Call<JsonObject> callCancel = RetrofitClient.getApiInterface().cancelRideBooking(USER_ID, accessToken, rideId + "", null, cancelType);
        callCancel.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d(TAG, "onResponse: " + response);
                rlProgressbarFull.setVisibility(View.GONE);
                JsonObject body = response.body();
                if (body != null) {
                    // Status and message code are read straight from the raw JSON fields status
                    // and message_code.
                    int statusCode = body.get("status").getAsInt();
                    int messageCode = body.get("message_code").getAsInt();
                    String msg = CommonUtill.getApiMsg(getApplicationContext(), messageCode);

                    if (CommonUtill.isApiStatus(SelectServiceTypeActivity.this, statusCode, msg, true)) {
                        Log.d(TAG, "onResponse:body " + body);
                        cancelRequest();
                        riderCommonDialog.showDialog(false);

                        rlProgressbarFull.setVisibility(View.GONE);

                        riderCommonDialog.showDialog(false);
                        // A successful cancel returns to MainActivity and closes this screen.
                        Intent intent = new Intent(SelectServiceTypeActivity.this, MainActivity.class);
                        intent.putExtra("is_from_booking", true);
                        startActivity(intent);
                        finish();
                    } else {
                        // A failed status only shows a toast, and the dialog stays open.
                        CommonUtill.showToast(SelectServiceTypeActivity.this, msg);
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // A network failure hides both the overlay and the dialog without retrying.
                rlProgressbarFull.setVisibility(View.GONE);
                riderCommonDialog.showDialog(false);
            }
        });
    }


    private boolean checkInternetConn() {
        if (CommonUtill.isInternetConnected(this)) {
            return true;
        } else {
            // Returns false at once, so the caller skips its work. Retry re-checks, which shows
            // the dialog again if still offline, but never re-runs the caller's work; cancel
            // closes the screen.
            internetConnDialog.setTitle(getString(R.string.internet_conn_lost_title))
                    .setRightBtn(true, getString(R.string.retry))
                    .setLeftBtn(true, getString(R.string.cancel))
                    .setCancelable(false).setOnDialogConnListener((isRetry, editText, dialog) -> {
                if (isRetry) {
                    checkInternetConn();
                    internetConnDialog.dismiss();
                } else {
                    finish();
                }
            }).setButtonStyle(true)
                    .show();
            return false;
        }
    }


    private void setCourierDetail(String serviceImg, String serviceName, String serviceHeight, String serviceWidth, String serviceWeight, String serviceLength) {
        // The limits arrive already formatted with two decimals by setServiceSelection.
        courierServiceDialog.setServiceIcon(serviceImg).setServiceName(serviceName).setServiceHeightLimit(serviceHeight).setServiceWidthLimit(serviceWidth).setServiceWeightLimit(serviceWeight).setServiceLengthLimit(serviceLength).showDialog(true);
    }


    private void getPromoCodeApi() {
        int userId = MyApp.prefUtill.getUserId();
        String accessToken = MyApp.prefUtill.getAccessToken();

        Log.d(TAG, "getPromoCodeApi: userId = " + userId + "selectedServiceCateId = 4");
        Call<PromoCodeModel> call = RetrofitClient.getApiInterface().getPromoCodeList(userId, accessToken, 4);
        call.enqueue(new Callback<PromoCodeModel>() {
            @Override
            public void onResponse(Call<PromoCodeModel> call, Response<PromoCodeModel> response) {
                Log.d(TAG, "onResponse: " + response);

                if (response.isSuccessful()) {
                    PromoCodeModel body = response.body();
                    if (body != null) {
                        Log.d(TAG, "onResponse: " + body.toString());
                        int status = body.getStatus();
                        int messageCode = body.getMessageCode();
                        String msg = CommonUtill.getApiMsg(SelectServiceTypeActivity.this, messageCode);
                        if (CommonUtill.isApiStatus(SelectServiceTypeActivity.this, status, msg, true)) {
                            promoCodeList = body.getPromocodeList();

                            // An AbstractList view maps each promo item to its name, and toArray
                            // copies those names into a plain array.
                            promoCodes = new AbstractList<String>() {
                                @Override
                                public String get(int position) {
                                    return promoCodeList.get(position).getPromocodeName();
                                }

                                @Override
                                public int size() {
                                    return promoCodeList.size();
                                }
                            }.toArray(new String[0]);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<PromoCodeModel> call, Throwable throwable) {
                Log.d(TAG, "onFailure: " + throwable.getMessage());
            }
        });

    }

    private void applyPromoCodeApiCall(String promocode, double totalAmount) {
        int userId = MyApp.prefUtill.getUserId();
        String accessToken = MyApp.prefUtill.getAccessToken();

        // The spinner shows on the shared dialog, not on the full-screen overlay.
        riderCommonDialog.showProgress(true);
        Log.d(TAG, "ApplyPromoCodeApiCall: userId = " + userId + "selectedServiceCateId = 4");
        Call<ApplyPromoCodeModel> call = RetrofitClient.getApiInterface().applyPromoCode(userId, accessToken, 4, promocode, totalAmount);
        call.enqueue(new Callback<ApplyPromoCodeModel>() {
            @Override
            public void onResponse(Call<ApplyPromoCodeModel> call, Response<ApplyPromoCodeModel> response) {
                Log.d(TAG, "onResponse: " + response);

                if (response.isSuccessful()) {
                    ApplyPromoCodeModel body = response.body();
                    if (body != null) {
                        Log.d(TAG, "onResponse: " + body.toString());
                        int status = body.getStatus();
                        int messageCode = body.getMessageCode();
                        String msg = CommonUtill.getApiMsg(SelectServiceTypeActivity.this, messageCode);

                        double minOrderAmount = body.getMinOrderAmount();
                        // A positive minimum order amount is appended with currency, so a failure
                        // message shows the threshold, for example the message text followed by
                        // the formatted amount.
                        msg += minOrderAmount > 0 ? " " + CommonUtill.getAmountWithCurrency(minOrderAmount) : "";

                        if (CommonUtill.isApiStatus(SelectServiceTypeActivity.this, status, msg, true)) {
                            promocodeName = body.getPromocodeName();
                            promoCodeAppliedID = body.getPromocodeId();
                            // Shows the applied code on the chip before re-pricing.
                            appliedPromoCode(promoCodeAppliedID, promocodeName);

                            body.getDiscountAmount();

                            int serviceId = serviceTypeItems.get(servicePosition).getId();
                            // Re-prices the selected service with promocodeName set, so rideCost
                            // and the shown amount come from the server's discounted total.
                            serviceDataApiCall(serviceId);
                            snackbarToastShow("");
                            riderCommonDialog.showDialog(false);
                        } else {
                            snackbarToastShow(msg);
                        }
                        // The edit text is cleared and the dialog hidden after any parsed
                        // response, whatever its status.
                        riderCommonDialog.clearEditText();
                        riderCommonDialog.showDialog(false);

                    } else {
                        snackbarToastShow(getString(R.string.api_fail_msg));
                        riderCommonDialog.showProgress(false);
                    }
                } else {
                    snackbarToastShow(getString(R.string.api_fail_msg));
                    riderCommonDialog.showProgress(false);
                }
            }

            @Override
            public void onFailure(Call<ApplyPromoCodeModel> call, Throwable throwable) {
                Log.d(TAG, "onFailure: " + throwable.getMessage());
                snackbarToastShow(getString(R.string.api_fail_msg));
                riderCommonDialog.showProgress(false);
            }
        });
    }


    private void appliedPromoCode(int promoCodeAppliedID, String promocodeName) {

        // The id is stored only when a name is present; an empty name resets the chip to the
        // default label and apply icon.
        if (!TextUtils.isEmpty(promocodeName)) {
            this.promoCodeAppliedID = promoCodeAppliedID;
            tvRideSelectedPromoCode.setText(promocodeName);
            ivApplyPromo.setVisibility(View.GONE);
            ivCancelPromo.setVisibility(View.VISIBLE);
        } else {
            tvRideSelectedPromoCode.setText(getString(R.string.promo_code));
            ivApplyPromo.setVisibility(View.VISIBLE);
            ivCancelPromo.setVisibility(View.GONE);
        }
    }


    /*
     * method for showing progressbar
     * */
    private void showProgress(boolean isShown, String msg) {
        // A message is shown only when hiding, via a snackbar anchored to the toolbar title.
        if (isShown)
            rlProgressbarFull.setVisibility(View.VISIBLE);
        else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (msg != null)
                CommonUtill.snackbarToast(tvToolbarTitle, msg);
        }
    }


    private void snackbarToastShow(String msg) {
        // Snackbars are anchored to the toolbar title view.
        CommonUtill.snackbarToast(tvToolbarTitle, msg);
    }


}
