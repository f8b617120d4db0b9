/*
 * Shows one ride's live details to the rider: status banner, driver card, stops, fare breakdown,
 * courier parcel data, tip, payment state and rating prompt. onCreate binds the views, reads the
 * ride id from the launching intent and starts a main-thread Handler loop that calls getRideDetail
 * at once and then every 10 seconds until onDestroy. Each successful response is stored in
 * rideDetailsPojo and redrawn by setRideDetails, which fans out to setTip, setStatus and ridePaid.
 * Click handlers, the cancel menu, the tip dialog and the payment and rating calls all read that
 * shared field, along with driverId and bookingNo that setRideDetails copies out of it. When the
 * ride reaches a closing state, or the rider finishes rating, the Firebase chat nodes between
 * rider and driver are deleted.
 */
package com.fenralor.user.rider.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.fenralor.user.activity.WebViewActivity;
import com.fenralor.user.adapter.AdapterKeyValue;
import com.fenralor.user.customView.RiderCommonDialog;
import com.fenralor.user.model.KeyValueModel;
import com.fenralor.user.model.PurchaseItemModel;
import com.fenralor.user.pojo.BaseModel;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.rider.CustomView.AddTipDialog;
import com.fenralor.user.rider.adapter.RiderRidesAddressAdapter;
import com.fenralor.user.rider.adapter.RiderRidesAllAddressAdapter;
import com.fenralor.user.rider.pojo.riderReceiptDetail.AddressListItem;
import com.fenralor.user.rider.pojo.riderReceiptDetail.CourierDetails;
import com.fenralor.user.rider.pojo.riderReceiptDetail.RideReceiptDetailsPojo;
import com.fenralor.user.utill.AppUtil;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.Constant;
import com.fenralor.user.utill.PermissionUtill;
import com.fenralor.user.utill.SimpleDialogUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state is driven by the latest server response, not by local edits, so any view a handler
 * changes can be overwritten on the next 10-second refresh.
 */
public class RiderRideDetailsActivity extends BaseActivity {
    private static final String TAG = "RideDetailsActivity";
    @BindView(R.id.rv_locations)
    RecyclerView rvLocations;
    @BindView(R.id.rv_all_locations)
    RecyclerView rvAllLocations;
    @BindView(R.id.ll_purchase_parcel)
    LinearLayout llPurchaseParcel;
    @BindView(R.id.rv_purchase_item)
    RecyclerView rvPurchaseItem;
    @BindView(R.id.tv_courierParcelName)
    TextView tvCourierDetailParcelName;
    @BindView(R.id.tv_courierParcelNameText)
    TextView tvCourierDetailParcelNameText;
    @BindView(R.id.tv_courierDetail_item_eta)
    TextView tvCourierDetailItemEta;
    @BindView(R.id.tv_courierDetailGoodsWeight)
    TextView tvCourierDetailGoodsWeight;
    @BindView(R.id.tv_courierDetailGoodsWeightText)
    TextView tvCourierDetailGoodsWeightText;
    @BindView(R.id.tv_courierDetailGoodsDimension)
    TextView tvCourierDetailGoodsDimension;
    @BindView(R.id.tv_courierDetailGoodsDimensionText)
    TextView tvCourierDetailGoodsDimensionText;
    @BindView(R.id.tv_courierDetailRemark)
    TextView tvCourierDetailRemarks;
    @BindView(R.id.tv_courierDetailRemarkText)
    TextView tvCourierDetailRemarksText;
    @BindView(R.id.card_courierDetail)
    CardView cardCourierDetail;
    @BindView(R.id.rv_transport_invoice)
    RecyclerView rvTransportInvoice;
    @BindView(R.id.edt_rideInvoice_comment)
    EditText edtRideInvoiceComment;
    @BindView(R.id.ratingBar_rideInvoice)
    RatingBar ratingBarRideInvoice;
    @BindView(R.id.cl_rating_review_dialog)
    ConstraintLayout clRatingReviewDialog;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.ll_rideDetailStatus)
    LinearLayout ll_rideDetailStatus;
    @BindView(R.id.tv_rideDetailTrack)
    TextView tvRideDetailTrack;
    @BindView(R.id.iv_rideDetailTrack)
    ImageView ivRideDetailTrack;
    @BindView(R.id.tv_rideDetailServiceName)
    TextView tvRideDetailServiceName;
    @BindView(R.id.iv_rideDetailServiceImg)
    ImageView ivRideDetailServiceImg;
    @BindView(R.id.tv_rideDetailDriveName)
    TextView tvRideDetailDriveName;
    @BindView(R.id.rating_rideDetailDriverRate)
    RatingBar ratingRideDetailDriverRate;
    @BindView(R.id.iv_rideDetail_DriverPic)
    ImageView ivRideDetailDriverPic;
    @BindView(R.id.tv_rideDetailDriverCall)
    TextView tvRideDetailDriverCall;
    @BindView(R.id.iv_rideDetailStatus)
    ImageView ivRideDetailStatus;
    @BindView(R.id.tv_rideDetailStatus)
    TextView tvRideDetailStatus;
    @BindView(R.id.iv_option)
    ImageView ivOption;
    @BindView(R.id.tv_rideDetailBookingId)
    TextView tvRideDetailBookingId;
    @BindView(R.id.btn_chat_RD)
    Button btnChatRD;
    @BindView(R.id.lay_rideDetailDriverRating)
    ConstraintLayout layRideDetailDriverRating;
    @BindView(R.id.tv_rideDetailTotalValue)
    TextView tvRideDetailTotalValue;

    @BindView(R.id.tv_rideDetailPaymentTypeValue)
    TextView tvRideDetailPaymentTypeValue;

    @BindView(R.id.tv_rideDetail_tip)
    TextView tvRideDetailTip;
    @BindView(R.id.tv_rideDetail_tipButton)
    TextView tvRideDetailTipButton;

    @BindView(R.id.l_layout_rideDetailCancelReason)
    LinearLayout l_layout_rideDetailCancelReason;

    @BindView(R.id.tv_rideDetail_cancelReason)
    TextView tvRideDetailCancelReason;
    @BindView(R.id.tv_rideDetailCashTypeTitle)
    TextView tvRideDetailCashTypeTitle;
    @BindView(R.id.tv_rideDetailCashTypeValue)
    TextView tvRideDetailCashTypeValue;
    @BindView(R.id.btn_pay_btn_RI)
    Button btnPayBtnRI;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.cv_driver_details)
    CardView cvDriverDetails;
    /**
     * Booking number from the latest response, copied to the clipboard by the booking row; it
     * stays null until the first response has been drawn.
     */
    private String bookingNo;
    AdapterKeyValue adapterKeyValue;
    AdapterKeyValue adapterInvoiceKeyValue;
    /**
     * Latest ride response, written by both the refresh call and the tip call; click handlers
     * null-check it because they can run before the first response arrives.
     */
    private RideReceiptDetailsPojo rideDetailsPojo;
    private PermissionUtill permissionUtill;
    /**
     * Main-thread handler that owns the repeating refresh task; onDestroy clears it.
     */
    private Handler handler;
    private int paymentType = 0;
    /**
     * Driver id from the latest response; 0 means no response has been drawn yet, and the rating
     * submit button treats 0 as "fetch first, rate later".
     */
    private int driverId = 0;
    private double estimatePrice;
    private SimpleDialogUtil internetConnDialog;
    private PopupMenu popupMenu;
    /**
     * True when the intent extra keyIsFromNotificationClick was set; onBackPressed then opens
     * MainActivity instead of returning to a back stack that may not exist.
     */
    private boolean isFromNotification = false;
    /**
     * Chooses the icon and text of the finished-ride dialog; with this starting value of 4 the
     * courier variant is shown.
     */
    private int serviceCateId = 4;
    /**
     * Request code checked in onActivityResult for a payment-choice result carrying a paymentType
     * extra.
     */
    private static final int REQ_PAYMENT_PROCESS_CODE = 654;
    /**
     * Request code used to start the payment web view and to match its result.
     */
    private final int REQUEST_PAYMENT = 1542;
    RiderRidesAddressAdapter riderRidesAddressAdapter;
    RiderRidesAllAddressAdapter riderAllRidesAddressAdapter;
    /**
     * Stops from the latest response, shared with the tracking screen through the intent extras.
     */
    ArrayList<AddressListItem> addressList;
    private String rideTypeTitle;
    private AddTipDialog addTipDialog;
    /**
     * Ride id taken from the "rideId" intent extra (0 when absent); every API call on this screen
     * sends it.
     */
    private int intExtra;
    /**
     * Becomes true after the first refresh request, so only that first request shows the
     * full-screen progress overlay and the background polls stay silent.
     */
    private boolean isApiCalledOneTime = false;
    private RiderCommonDialog riderCommonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run right after setContentView so every @BindView field is filled
        // before initialization touches the views.
        setContentView(R.layout.activity_rider_ride_details);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Order matters here: the intent data must be read and every adapter and dialog created before
     * the refresh task is posted, because the first response goes straight into those objects.
     */
    private void initialization() {

        // Placeholder title; getIntentData replaces it with the ride type plus the detail suffix a
        // few lines below.
        tvToolbarTitle.setText(getString(R.string.rideDetail));

        handler = new Handler();

        getIntentData();
        internetConnDialog = new SimpleDialogUtil(this);
        // The popup is anchored to ivOption, so it can only be built after binding.
        createPopUpMenu();
        permissionUtill = new PermissionUtill(this);

        adapterKeyValue = new AdapterKeyValue();
        adapterInvoiceKeyValue = new AdapterKeyValue();

        rvPurchaseItem.setLayoutManager(new LinearLayoutManager(this));
        // Ors the underline flag into the existing paint flags so the track text keeps its other
        // flags and reads as a link.
        tvRideDetailTrack.setPaintFlags(tvRideDetailTrack.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        rvTransportInvoice.setLayoutManager(new LinearLayoutManager(this));
        rvTransportInvoice.setAdapter(adapterInvoiceKeyValue);

        riderRidesAddressAdapter = new RiderRidesAddressAdapter();
        rvLocations.setLayoutManager(new LinearLayoutManager(this));
        rvLocations.setAdapter(riderRidesAddressAdapter);
        //All Address for User
        riderAllRidesAddressAdapter = new RiderRidesAllAddressAdapter();
        rvAllLocations.setLayoutManager(new LinearLayoutManager(this));
        rvAllLocations.setAdapter(riderAllRidesAddressAdapter);
        //common Dialog
        riderCommonDialog = new RiderCommonDialog(this);

        addTipDialog = new AddTipDialog(this);

        // The tip dialog reports the entered tip as a string; it is sent as-is and the dialog is
        // hidden right after the request is queued, without waiting for the reply.
        addTipDialog.setOnTipBtnClickListener(tip -> {
            Log.d(TAG, "onTipBtnClickListener: tip::" + tip);
            callTipApi(tip);
            addTipDialog.show(false);
        });

        // refresh the ride details right away and then every 10 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: =============================");
                // Rescheduling happens before the fetch, so a slow or failed request never stops
                // the loop; each tick posts a new method-reference Runnable, which is why
                // onDestroy clears the queue with a null token instead of a single Runnable.
                handler.postDelayed(this::run, 10 * 1000);
                getRideDetail(intExtra);
            }
        }, 0);
    }

    /**
     * From Android M on, calls need the runtime CALL_PHONE permission; below M it was granted at
     * install, so the number is dialled straight away.
     */
    private void callingToDriver(String contactNumber) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                CommonUtill.call(this, contactNumber);
            }
        } else {
            CommonUtill.call(this, contactNumber);
        }
    }

    /**
     * Only reached on M and above from callingToDriver; the false branch for older versions does
     * not affect dialling, which skips this check there.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return permissionUtill.checkPermission(new String[]{Manifest.permission.CALL_PHONE});
        } else {
            return false;
        }
    }

    /**
     * Only handles the shared PermissionUtill request code; when CALL_PHONE is still not granted,
     * a custom dialog is shown. A grant here does not place the call itself; the next tap on the
     * number does.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: ==========================");
        if (requestCode == PermissionUtill.PERMISSION_REQUEST_CODE) {
            if (!permissionUtill.isCheck(new String[]{Manifest.permission.CALL_PHONE})) {

                permissionUtill.createPermCustomDialog().show();
            }
        }
    }

    /**
     * Reads the launch extras once; intExtra must be set before the refresh task first runs, since
     * every request uses it.
     */
    private void getIntentData() {


        Intent mIntent = getIntent();
        intExtra = mIntent.getIntExtra("rideId", 0);
        Log.d(TAG, "getIntentData: =============== " + mIntent.getBooleanExtra("keyIsFromNotificationClick", false));
        isFromNotification = mIntent.getBooleanExtra("keyIsFromNotificationClick", false);

        rideTypeTitle = mIntent.getStringExtra("rideType");
        // The toolbar title is the rideType extra followed by the localized detail word, for
        // example a ride type of "Courier" gives "Courier " plus that word.
        tvToolbarTitle.setText(rideTypeTitle + " " + getString(R.string.detail));
    }

    /**
     * Sends the tip for this ride; the server answers with the full ride details, so a successful
     * reply replaces rideDetailsPojo and redraws the screen, which then shows the tip amount
     * instead of the add-tip button.
     */
    private void callTipApi(String tip) {
        showProgress(true, null);
        RetrofitClient
                .getApiInterface()
                .addTip(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(),
                        intExtra, tip
                ).enqueue(new Callback<RideReceiptDetailsPojo>() {
            @Override
            public void onResponse(Call<RideReceiptDetailsPojo> call, Response<RideReceiptDetailsPojo> response) {
                // Stays empty on success, so hiding the progress shows no failure message; any
                // failure path sets the generic API failure text.
                String apiMsg = "";
                if (response.isSuccessful()) {
                    rideDetailsPojo = response.body();
                    if (rideDetailsPojo != null) {
                        setRideDetails(rideDetailsPojo);
                    } else {
                        apiMsg = getString(R.string.api_fail_msg);
                    }
                } else {
                    apiMsg = getString(R.string.api_fail_msg);
                }
                showProgress(false, apiMsg);
            }

            @Override
            public void onFailure(Call<RideReceiptDetailsPojo> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                showProgress(false, getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * One ButterKnife handler covers all of these view ids; ids not listed here never reach the
     * switch.
     */
    @OnClick({R.id.btn_toolbar_back, R.id.tv_rideDetailTrack, R.id.cc_booking, R.id.tv_rideDetailDriverCall,
            R.id.btn_chat_RD,
            R.id.btn_pay_btn_RI, R.id.iv_option, R.id.tv_rideDetail_tipButton, R.id.tv_review,
            R.id.btn_rideInvoice_ratingSubmit, R.id.btn_rideInvoice_ratingCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rideDetail_tipButton:
                Log.d(TAG, "onClick: ==============");
                addTipDialog.show(true);
                break;
            case R.id.iv_option:
                popupMenu.show();
                break;
            case R.id.btn_rideInvoice_ratingSubmit:
                // A non-zero driverId means at least one response has been drawn, so the rating
                // can name the driver; otherwise the details are fetched again and the rider has
                // to press submit once more.
                if (driverId != 0) {
                    giveRating();
                } else {
                    getRideDetail(intExtra);
                }
                break;
            case R.id.btn_rideInvoice_ratingCancel:
                // Skipping the rating still runs the finished-ride dialog, which also deletes the
                // chat nodes.
                rideSuccessfullyDialog();
                break;

            case R.id.btn_toolbar_back:
                onBackPressed();
                break;

            case R.id.tv_rideDetailDriverCall:
                if (rideDetailsPojo != null) {
                    Log.d(TAG, "onClick: ============== " + rideDetailsPojo.getDriverContactNumber());
                    callingToDriver(rideDetailsPojo.getDriverContactNumber());
                }
                break;

            case R.id.cc_booking:
                // bookingNo is null until the first response arrives.
                CommonUtill.copyToClipboard(bookingNo, this);
                break;

            // Tracking needs the booking number, share link and stops from the latest response, so
            // the tap is ignored until one has arrived.
            case R.id.tv_rideDetailTrack:
                if (rideDetailsPojo == null) {
                    break;
                }
                Intent intent = new Intent(this, TrackCourierRideActivity.class);
                Log.d(TAG, "onClick:====== " + rideDetailsPojo.getDriverId());
                intent.putExtra("ride_book_id", rideDetailsPojo.getBookingNo());
                intent.putExtra("ride_share_link", rideDetailsPojo.getTrackRide());

                // The stop list is passed twice: as a nested Bundle under ride_address_list, and
                // merged into the intent extras under ARRAYLIST, so the receiver can read it
                // either way.
                Bundle args = new Bundle();
                args.putSerializable("ARRAYLIST", addressList);
                intent.putExtra("ride_address_list", args);
                intent.putExtras(args);
                startActivity(intent);
                break;

            case R.id.btn_chat_RD:
                openChatActivity();
                break;

            case R.id.btn_pay_btn_RI:
                // Uses the cash transaction call; the card flow goes through the no-argument
                // payForRide instead.
                payForRide(intExtra);
                break;

            case R.id.tv_review:
                // Opens the inline rating panel and hides the prompt that opened it.
                clRatingReviewDialog.setVisibility(View.VISIBLE);
                tvReview.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Rating values above 0 are sent with the comment typed so far; a zero rating means no star
     * was chosen, so a snackbar asks for one and no request is made.
     */
    private void giveRating() {
        float rating = ratingBarRideInvoice.getRating();
        String comment = edtRideInvoiceComment.getText().toString();
        if (rating > 0) {
            rideRatingApiCall(intExtra, rating, comment);
        } else {
            CommonUtill.snackbarToast(rlProgressbarFull, getString(R.string.give_rating_msg));
        }
    }

    /**
     * Posts the rating for this ride and the current driverId; the reply is raw JSON whose status
     * and message_code fields decide the outcome through CommonUtill.isApiStatus.
     */
    private void rideRatingApiCall(int rideId, float rating, String comment) {
        showProgress(true, null);
        String accessToken = MyApp.prefUtill.getAccessToken();
        int userId = MyApp.prefUtill.getUserId();
        Log.d(TAG, "rideRatingApiCall: uId::" + userId + " rideId::" + rideId + " dId::" + driverId);
        RetrofitClient
                .getApiInterface()
                .rideRating(
                        userId, accessToken,
                        rideId,
                        driverId,
                        rating,
                        comment
                ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                String apiMsg = "";
                if (response.isSuccessful()) {
                    JsonObject object = response.body();
                    Log.d(TAG, "onResponse: rating::" + response);
                    if (object != null) {
                        Log.d(TAG, "onResponse: " + object.toString());
                        int status = object.get("status").getAsInt();
                        int messageCode = object.get("message_code").getAsInt();
                        // Turns the numeric message code into a localized string, which is also
                        // what the failure snackbar shows.
                        apiMsg = CommonUtill.getApiMsg(getApplicationContext(), messageCode);
                        boolean isApiStatus = CommonUtill.isApiStatus(RiderRideDetailsActivity.this, status, apiMsg, true);
                        if (isApiStatus) {
                            Log.d(TAG, "onResponse: rating" + object);
                            // On success the message is cleared so the closing showProgress call
                            // shows nothing over the finished-ride dialog.
                            apiMsg = "";
                            // Ride notifications are cleared on success, before the finished-ride
                            // dialog opens.
                            CommonUtill.clearAllNotification(RiderRideDetailsActivity.this);
                            rideSuccessfullyDialog();
                        }
                    } else {
                        apiMsg = getString(R.string.api_fail_msg);
                    }
                } else {
                    apiMsg = getString(R.string.api_fail_msg);
                }
                showProgress(false, apiMsg);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.toString());
                showProgress(false, getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * Ends the ride from the rider's side: deletes the chat, then shows the shared dialog with an
     * icon, title and message picked by serviceCateId. With serviceCateId 1 the bike image and
     * bike message are used; with 4 the courier image, title and message; any other value keeps
     * the generic finished-ride image and text.
     */
    private void rideSuccessfullyDialog() {
        finishChat();
        String title = getString(R.string.ride_successfully_finished);
        String msg = getString(R.string.ride_successfully_finished_msg);

        int icon = R.drawable.dialog_successful_finished_img;
        if (serviceCateId == 1) {
            icon = R.drawable.dialog_bike_successful_finished_img;
            title = getString(R.string.ride_successfully_finished);
            msg = getString(R.string.bike_ride_successfully_finished_msg);
        }

        if (serviceCateId == 4) {
            icon = R.drawable.dialog_courier_dilivery_successful_finished_img;
            title = getString(R.string.courier_ride_successfully_finished);
            msg = getString(R.string.courier_ride_successfully_finished_msg);
        }

        riderCommonDialog.setDialogIcon();
        riderCommonDialog.
                setSpinnerData(null)
                .setIvDialogImage(icon).
                setTitle(title).
                setMessage(msg).
                setPositiveButton(getString(R.string.done)).
                setDialogActionListener((dialogTitle, data, isOk) -> {
                    // Only the positive button is set, so only isOk true is acted on: the dialog
                    // closes and the app restarts at MainActivity.
                    if (isOk) {
                        riderCommonDialog.showDialog(false);
                        openRiderHomeActivity();
                    }

                }).showDialog(true);

    }

    /**
     * Removing every queued callback stops the 10-second refresh loop; without it the loop would
     * keep calling the API after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The clear-task flags make MainActivity the only activity left in the task, and
     * keyIsCompleteRide tells it the ride has just been completed.
     */
    private void openRiderHomeActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("keyIsCompleteRide", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Toggles the full-screen overlay and hands msg to the snackbar helper; callers pass null or
     * an empty string when they have nothing to show.
     */
    private void showProgress(boolean isShow, String msg) {
        rlProgressbarFull.setVisibility(isShow ? View.VISIBLE : View.GONE);
        CommonUtill.snackbarToast(tvToolbarTitle, msg);
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification, or as the only activity in its task, a normal back press
        // would leave the app, so MainActivity is opened and this screen finished instead.
        if (isFromNotification || isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the chat with the driver using ids, name, image and service text from the latest
     * response; the rider's name is first name followed directly by last name.
     */
    private void openChatActivity() {
        if (rideDetailsPojo != null) {
            Intent intent = new Intent(this, ChattingActivity.class);
            intent.putExtra("keyUserName", MyApp.prefUtill.getFirstName() + MyApp.prefUtill.getLastName());
            intent.putExtra("keyUserId", MyApp.prefUtill.getUserId());
            intent.putExtra("keyChatWithId", rideDetailsPojo.getDriverId());
            intent.putExtra("keyChatWithName", rideDetailsPojo.getDriverName());
            intent.putExtra("keyChatWithImage", rideDetailsPojo.getDriverImage());
            intent.putExtra("keyChatWithServicesName", rideDetailsPojo.getDriverSelectedServiceString());
            startActivity(intent);
        }
    }

    /**
     * Shared by the refresh loop, the retry dialog, payment results and the rating button. Nothing
     * is sent when offline; checkInternetConn then shows its retry dialog instead.
     */
    private void getRideDetail(int rideId) {
        Log.d(TAG, "getRideDetail:=================== ");
        if (checkInternetConn()) {
            int userId = MyApp.prefUtill.getUserId();
            String accessToken = MyApp.prefUtill.getAccessToken();
            if (!isApiCalledOneTime) {
                rlProgressbarFull.setVisibility(View.VISIBLE);
            }
            isApiCalledOneTime = true;
            RetrofitClient
                    .getApiInterface()
                    .getRideReceiptDetail(userId, accessToken, rideId)
                    .enqueue(
                            new Callback<RideReceiptDetailsPojo>() {
                                @Override
                                public void onResponse(Call<RideReceiptDetailsPojo> call, Response<RideReceiptDetailsPojo> response) {
                                    if (response.isSuccessful()) {
                                        // The field is overwritten before the status check, so
                                        // click handlers see this response even when the status
                                        // check rejects it and it is not drawn.
                                        rideDetailsPojo = response.body();
                                        if (rideDetailsPojo != null) {
                                            int status = rideDetailsPojo.getStatus();
                                            // Message text comes from the message code, with the
                                            // server's own message passed in too; it is toasted
                                            // when the status check fails.
                                            String message = CommonUtill.getApiMsg(getApplicationContext(), rideDetailsPojo.getMessageCode(), rideDetailsPojo.getMessage());
                                            boolean isApiStatus = CommonUtill.isApiStatus(RiderRideDetailsActivity.this, status, message, true);
                                            if (isApiStatus) {
                                                setRideDetails(rideDetailsPojo);
                                            } else {
                                                CommonUtill.showToast(RiderRideDetailsActivity.this, message);
                                            }
                                        }
                                    } else {
                                        Log.d(TAG, "onResponse: " + response);
                                    }
                                    // Hidden after every reply, including non-success HTTP codes,
                                    // so the first-load overlay never stays up.
                                    rlProgressbarFull.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFailure(Call<RideReceiptDetailsPojo> call, Throwable t) {
                                    rlProgressbarFull.setVisibility(View.GONE);
                                    Log.d(TAG, "onFailure: " + t.toString());
                                }
                            }
                    );
        }
    }

    /**
     * Records the ride as paid in cash: amount 0, no card token and PAYMENT_TYPE_CASH. On success
     * ridePaid hides the pay button and may show the review prompt; errors show the server message
     * or the generic failure text.
     */
    private void payForRide(int ride_id) {
        showProgress(true, "");
        Log.d(TAG, "pay:  rideId " + ride_id);
        showProgress(true, null);
        RetrofitClient
                .getApiInterface()
                .cardPaymentTransaction(
                        MyApp.prefUtill.getUserId(),
                        MyApp.prefUtill.getAccessToken(),
                        ride_id,
                        0,
                        null,
                        Constant.PAYMENT_TYPE_CASH
                ).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (response.isSuccessful()) {
                    BaseModel baseModel = response.body();
                    if (baseModel != null) {
                        Log.d(TAG, "onResponse: " + baseModel.toString());
                        int status = baseModel.getStatus();
                        String msg = CommonUtill.getApiMsg(getApplicationContext(), baseModel.getMessageCode(), baseModel.getMessage());
                        boolean isApiStatus = CommonUtill.isApiStatus(RiderRideDetailsActivity.this, status, msg, true);
                        if (isApiStatus) {
                            showProgress(false, null);
                            ridePaid();
                        } else {
                            showProgress(false, msg);
                        }
                    } else {
                        showProgress(false, getResources().getString(R.string.api_fail_msg));
                    }
                } else {
                    showProgress(false, getResources().getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                showProgress(false, getResources().getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * Redraws everything from one response; it runs on every refresh and after the tip call, so
     * each step sets views both ways or leaves earlier state in place.
     */
    private void setRideDetails(RideReceiptDetailsPojo rideDetailsPojo) {
        Log.d(TAG, "setRideDetails:==> " + rideDetailsPojo.toString());
        Log.d(TAG, "setRideDetails: ==============paymentType " + rideDetailsPojo.getPayment());
        Log.d(TAG, "setRideDetails: ==============paymentstatus " + rideDetailsPojo.getPaymentStatus());
        Log.d(TAG, "setRideDetails: ==============paymentstatus " + rideDetailsPojo.getPaymentStatus());
        int rideStatus = rideDetailsPojo.getRideStatus();
        // Payment only matters once the ride status is above 5. For example status 7, payment type
        // cash and paymentStatus 0 shows the pay button; any other payment type or status goes
        // through ridePaid, which hides it.
        if (rideStatus > 5) {
            if (rideDetailsPojo.getPayment() == Constant.PAYMENT_TYPE_CASH && rideDetailsPojo.getPaymentStatus() == 0) {
                btnPayBtnRI.setVisibility(View.VISIBLE);
            } else {
                ridePaid();
            }
        }
        Log.d(TAG, "setRideDetails: ============== ");
        Log.d(TAG, "setRideDetails: ============== " + rideStatus);

        int ratings = rideDetailsPojo.getRideRatings();

        // The option menu holds the cancel action, so it is only offered while the ride status is
        // 3 or lower.
        if (rideStatus <= 3) {
            ivOption.setVisibility(View.VISIBLE);
        } else {
            ivOption.setVisibility(View.GONE);
        }

        //Display All Address
        addressList = rideDetailsPojo.getAddressList();
        // The same stop list feeds both the short and the full address lists, and is kept for the
        // tracking screen.
        riderRidesAddressAdapter.updateData(addressList);
        riderAllRidesAddressAdapter.updateData(addressList);

        String driverImage = rideDetailsPojo.getDriverImage();
        String driverName = rideDetailsPojo.getDriverName();
        float driverRating = rideDetailsPojo.getDriverRating();
        String serviceTypeName = rideDetailsPojo.getServiceType();
        String serviceTypeIcon = rideDetailsPojo.getServiceTypeIcon();


        double tip = rideDetailsPojo.getTip();
        int paymentStatus = rideDetailsPojo.getPaymentStatus();
        // Must run after rideStatus is known, because the add-tip button is only offered once the
        // status is above 5.
        setTip(tip, paymentStatus, rideStatus);

        tvRideDetailDriverCall.setText(rideDetailsPojo.getDriverContactNumber());

        estimatePrice = rideDetailsPojo.getTotalPay();
        // Copied out for the rating call and the submit button's driverId check.
        driverId = rideDetailsPojo.getDriverId();
        bookingNo = rideDetailsPojo.getBookingNo();

        String date_time = rideDetailsPojo.getPickupDateTime();
        String totalDistance = rideDetailsPojo.getTotalDistance();
        String estimatedTime = rideDetailsPojo.getEstimatedTime();
        double baseFare = rideDetailsPojo.getBaseFare();
        double tax = rideDetailsPojo.getTax();
        double discount = rideDetailsPojo.getDiscount();
        String promocode = rideDetailsPojo.getPromocodeName();
        double refer_discount = rideDetailsPojo.getReferDiscount();
        double minAdjustment = rideDetailsPojo.getMinAdjustmentAmount();

        double rideFare = rideDetailsPojo.getRideFare();
        double totalFare = rideDetailsPojo.getTotalPay();
        String paymentTypeString = AppUtil.getPaymentTypeString(RiderRideDetailsActivity.this, rideDetailsPojo.getPayment());

        // The time fare label carries the per-minute rate, for example a rate of 1.5 shows the
        // time fare label followed by the currency form of 1.5 and "/1 min".
        String timeFareStr = getString(R.string.timeFare) + " (" + CommonUtill.getAmountWithCurrency(rideDetailsPojo.getCostPerMin()) + "/1 min)";

        // The first three invoice rows are always added, even if a value is empty; the fare parts
        // after them go through CommonUtill.setKeyValuePair with a label and an amount.
        List<KeyValueModel> keyValueModels = new ArrayList<>();

        keyValueModels.add(new KeyValueModel(getString(R.string.pick_up_date_amp_time), rideDetailsPojo.getPickupDateTime()));
        keyValueModels.add(new KeyValueModel(getString(R.string.distanceTravelled), rideDetailsPojo.getTotalDistance()));
        keyValueModels.add(new KeyValueModel(getString(R.string.timeTaken), estimatedTime));
        Log.d(TAG, "setRideDetails:keyValueModels " + keyValueModels.size());

        CommonUtill.setKeyValuePair(keyValueModels,getString(R.string.distanceFare),rideDetailsPojo.getRideFare());
        CommonUtill.setKeyValuePair(keyValueModels, timeFareStr, rideDetailsPojo.getTimeFareAmount());
        CommonUtill.setKeyValuePair(keyValueModels,getString(R.string.baseFare),baseFare);
        CommonUtill.setKeyValuePair(keyValueModels,getString(R.string.service_charge),rideDetailsPojo.getServiceCharge());
        // The discount row is labelled with the promo code name from the response rather than a
        // fixed string.
        CommonUtill.setKeyValuePair(keyValueModels,promocode,discount);
        CommonUtill.setKeyValuePair(keyValueModels,getString(R.string.refer_discount),refer_discount);
        CommonUtill.setKeyValuePair(keyValueModels,getString(R.string.minAdjustAmt),minAdjustment);
        CommonUtill.setKeyValuePair(keyValueModels,getString(R.string.tax),rideDetailsPojo.getTax());

        // Replaces the whole invoice list on each refresh, so rows do not pile up across polls.
        adapterInvoiceKeyValue.update(keyValueModels);
        Log.d(TAG, "setRideDetails:getItemCount " + adapterInvoiceKeyValue.getItemCount());

        // Courier data is optional; when it is missing the whole courier card is hidden.
        CourierDetails courierDetails = rideDetailsPojo.getCourierDetails();
        if (courierDetails != null) {
            cardCourierDetail.setVisibility(View.VISIBLE);
            double goodsHeight = courierDetails.getGoodsHeight();
            double goodsWidth = courierDetails.getGoodsWidth();
            double goodsWeight = courierDetails.getGoodsWeight();
            double goodsLength = courierDetails.getGoodsLength();
            // Dimensions read as length x width x height, each value formatted through
            // getTwoDecimalAmount.
            String dimension = CommonUtill.getTwoDecimalAmount(goodsLength) + " x " + CommonUtill.getTwoDecimalAmount(goodsWidth) + " x " + CommonUtill.getTwoDecimalAmount(goodsHeight);
            String houseAddress = courierDetails.getHouseName();
            String remarks = courierDetails.getDescription();
            String shopName = courierDetails.getShopName();
            //setData
            tvCourierDetailGoodsDimension.setText(dimension);
            tvCourierDetailGoodsWeight.setText("" + CommonUtill.getTwoDecimalAmount(courierDetails.getGoodsWeight()));
            tvCourierDetailParcelName.setText(courierDetails.getParcelName());
            tvCourierDetailRemarks.setText(remarks);

            double etaItemPrice = courierDetails.getEtaItemPrice();
            ArrayList<PurchaseItemModel> purchaseItemList = courierDetails.getPurchaseItemList();
            // A non-empty purchase list replaces the parcel fields: the purchase block and its
            // estimated item price are shown, the dimension, weight and parcel name views are
            // hidden, and each item becomes a name/value row. The adapter is attached only in this
            // case.
            if (purchaseItemList != null && purchaseItemList.size() > 0) {
                rvPurchaseItem.setAdapter(adapterKeyValue);
                llPurchaseParcel.setVisibility(View.VISIBLE);
                tvCourierDetailItemEta.setText(CommonUtill.getAmountWithCurrency(etaItemPrice));
                CommonUtill.setVisibility(false, tvCourierDetailGoodsDimension, tvCourierDetailGoodsDimensionText, tvCourierDetailGoodsWeight, tvCourierDetailGoodsWeightText, tvCourierDetailParcelName, tvCourierDetailParcelNameText);
                List<KeyValueModel> keyValueModelItems = new ArrayList<>();
                for (PurchaseItemModel itemModel : purchaseItemList) {
                    keyValueModelItems.add(new KeyValueModel(itemModel.getItemName(), itemModel.getItemValue()));
                }

                adapterKeyValue.update(keyValueModelItems);
            } else {
                llPurchaseParcel.setVisibility(View.GONE);
            }

            CommonUtill.setVisibility(!TextUtils.isEmpty(houseAddress));
            // The remarks label and value are shown together only when the description is
            // non-empty.
            CommonUtill.setVisibility(!TextUtils.isEmpty(remarks), tvCourierDetailRemarks, tvCourierDetailRemarksText);

        } else {
            cardCourierDetail.setVisibility(View.GONE);
        }

        Log.d(TAG, "setRideDetails:status " + rideStatus);

        rideDetailsPojo.getTimeFareAmount();

        // Must run after rideDetailsPojo is stored, because the closing statuses call finishChat,
        // which builds the Firebase keys from the stored driver id. Since polling repeats, those
        // deletes run again on each refresh while the status stays there.
        setStatus(rideStatus);

        // Images load only for non-blank URLs; the driver photo is resized to 500 px wide with
        // height 0, and a failed load shows the fallback drawable.
        if (driverImage.trim().length() > 0) {
            Glide
                    .with(this.getApplicationContext())
                    .load(driverImage)
                    .error(R.drawable.ic_user_chat)
                    .override(500, 0)
                    .into(ivRideDetailDriverPic);
        }
        if (serviceTypeIcon.trim().length() > 0) {
            Glide
                    .with(this.getApplicationContext())
                    .load(serviceTypeIcon)
                    .error(R.drawable.test_rider_car)
                    .into(ivRideDetailServiceImg);
        }
        // A second paid check outside the status gate: a paid ride has its pay button hidden
        // whatever its status.
        if (rideDetailsPojo.getPaymentStatus() == 1) {
            ridePaid();
        }


        // Collection type 1 shows the cash-on-pickup text, 2 the cash-on-delivery text, and
        // anything else hides both the title and the value.
        int paymentCollectionType = rideDetailsPojo.getPaymentCollectionType();

            if (paymentCollectionType == 1) {
                tvRideDetailCashTypeTitle.setVisibility(View.VISIBLE);
                tvRideDetailCashTypeValue.setVisibility(View.VISIBLE);
                tvRideDetailCashTypeValue.setText(getString(R.string.cash_on_pickup));
            }

            else if (paymentCollectionType == 2) {
                tvRideDetailCashTypeTitle.setVisibility(View.VISIBLE);
                tvRideDetailCashTypeValue.setVisibility(View.VISIBLE);
                tvRideDetailCashTypeValue.setText(getString(R.string.cash_on_delivery));
            }

            else {
                tvRideDetailCashTypeTitle.setVisibility(View.GONE);
                tvRideDetailCashTypeValue.setVisibility(View.GONE);
            }

        tvRideDetailDriveName.setText(driverName);
        ratingRideDetailDriverRate.setRating(driverRating);
        tvRideDetailServiceName.setText(serviceTypeName);
        // The booking label is the localized prefix directly followed by the number, with no
        // separator added here.
        tvRideDetailBookingId.setText(getString(R.string.booking_id) + bookingNo);
        tvRideDetailTotalValue.setText(CommonUtill.getAmountWithCurrency(totalFare));
        tvRideDetailPaymentTypeValue.setText(paymentTypeString);

    }

    /**
     * Only the cancel item does anything; returning true marks every menu click as handled.
     */
    private void createPopUpMenu() {
        popupMenu = new PopupMenu(this, ivOption);
        popupMenu.getMenuInflater().inflate(R.menu.menu_track_ride, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_cancel_ride) {

                cancelRide();


            }
            return true;
        });
    }

    /**
     * Builds the cancel dialog from the latest response: the message shows the cancel charge in
     * currency form between the two localized sentences, and the dialog has a reason field. The
     * ride id is read from rideDetailsPojo when the rider confirms, not when the dialog opens.
     */
    private void cancelRide() {
        if (rideDetailsPojo == null) {
            return;
        }
        double cancelCharge = rideDetailsPojo.getCancelCharge();
        String msg = getString(R.string.order_cancel_msg) + " " + CommonUtill.getAmountWithCurrency(cancelCharge) + ". \n" + getString(R.string.order_cancel_msg1);

        riderCommonDialog.
                setTitle(getString(R.string.cancelBooking)).
                setIvDialogImage(R.drawable.dialog_cancel_img).
                setMessage(msg).
                setPositiveButton(getString(R.string.submit)).
                setNegativeButton(getString(R.string.cancel)).
                setEditText(getString(R.string.rideCancelReason), false).
                setDialogActionListener((title, reason, isOk) -> {
                    if (isOk) {
                        riderCommonDialog.showDialog(false);
                        callCancelRideApi(rideDetailsPojo.getRideId(), reason);
                    }

                }).showDialog(true);
    }

    /**
     * Sends the cancel request with the ride id as a string, the typed reason and a trailing 0;
     * success leaves this screen for a fresh MainActivity, and a failure shows the server message
     * or the generic error.
     */
    private void callCancelRideApi(int rideId, String reason) {
        if (CommonUtill.isInternetConnected(this)) {
            showProgress(true, "");
            Log.d(TAG, "callCancelRideApi: uId::" + MyApp.prefUtill.getUserId() + " rideId::" + rideId);
            RetrofitClient
                    .getApiInterface()
                    .cancelRideBooking(
                            MyApp.prefUtill.getUserId(),
                            MyApp.prefUtill.getAccessToken(),
                            String.valueOf(rideId),
                            reason,
                            0)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                JsonObject jsonObject = response.body();
                                if (jsonObject != null) {
                                    int status = jsonObject.get("status").getAsInt();
                                    int msgCode = jsonObject.get("message_code").getAsInt();
                                    String msg = CommonUtill.getApiMsg(getApplicationContext(), msgCode);
                                    boolean isApiStatus = CommonUtill.isApiStatus(RiderRideDetailsActivity.this, status, msg, true);
                                    if (isApiStatus) {
                                        Log.d(TAG, "onResponse: successfully cancel ride");
                                        openMainActivity();
                                        showProgress(false, "");
                                    } else {
                                        showProgress(false, msg);
                                    }
                                }
                            } else {
                                showProgress(false, getString(R.string.api_fail_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            showProgress(false, getString(R.string.api_fail_msg));

                        }
                    });
        } else {
            // When offline no request is made and the lost-connection title is shown.
            showProgress(false, getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Notifications are cleared first, then this screen is finished and MainActivity started in a
     * fresh task, so back cannot return to the cancelled ride.
     */
    private void openMainActivity() {
        // clear all notifications
        CommonUtill.clearAllNotification(this);
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Three cases: a positive tip is shown as a plain amount with its click listener removed, so
     * the tip dialog cannot open again; zero tip on a paid ride hides both tip views; otherwise,
     * once the status is above 5, the add-tip button is styled and shown. For example tip 0,
     * paymentStatus 0 and status 7 shows the add-tip button, while status 3 leaves the views as
     * they were.
     */
    private void setTip(double tip, int paymentStatus, int rideStatus) {
        Log.d(TAG, "setTip: ======== " + tip);
        Log.d(TAG, "setTip: ======== " + rideStatus);
        Log.d(TAG, "setTip: ======== " + paymentStatus);
        if (tip > 0) {
            tvRideDetailTip.setVisibility(View.VISIBLE);
            tvRideDetailTipButton.setVisibility(View.VISIBLE);
            tvRideDetailTipButton.setText(
                    CommonUtill.getAmountWithCurrency(tip));
            tvRideDetailTipButton.setTextColor(getResources().getColor(R.color.rider_text_color));
            tvRideDetailTipButton.setBackground(null);
            // Removing the listener also drops the ButterKnife binding for this view, so the
            // amount cannot be tapped to tip again.
            tvRideDetailTipButton.setOnClickListener(null);

        } else if (tip == 0 && paymentStatus == 1) {
            tvRideDetailTipButton.setVisibility(View.GONE);
            tvRideDetailTip.setVisibility(View.GONE);
        } else {
            if (rideStatus > 5) {
                tvRideDetailTip.setVisibility(View.VISIBLE);
                tvRideDetailTipButton.setVisibility(View.VISIBLE);
                tvRideDetailTipButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_primary));
                tvRideDetailTipButton.setText(getString(R.string.add_tip));
            }

        }
    }

    /**
     * Handles two kinds of result. The payment-choice result starts the card flow for card, or
     * otherwise marks the ride paid and refreshes. The web-view result marks the ride paid and
     * refreshes on OK, or shows the failure snackbar on cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == REQ_PAYMENT_PROCESS_CODE) {
            int paymentType = data.getIntExtra("paymentType", 0);
            if (paymentType == Constant.PAYMENT_TYPE_CARD) {
                payForRide();
            } else {
                ridePaid();
                // ridePaid hides the pay button at once, and the refresh then brings back the
                // server's payment status.
                getRideDetail(intExtra);
            }

        }

        if (requestCode == REQUEST_PAYMENT) {
            if (resultCode == RESULT_OK) {
                ridePaid();
                getRideDetail(intExtra);
            }
            if (resultCode == RESULT_CANCELED) {
                CommonUtill.snackbarToast(rlProgressbarFull, getString(R.string.payment_transaction_fail));
            }
        }
    }

    /**
     * Starts a card payment for this ride; on success the server returns redirect, success and
     * failure URLs, which are passed to the payment web view, whose result returns through
     * REQUEST_PAYMENT.
     */
    private void payForRide() {
        showProgress(true, null);
        RetrofitClient
                .getApiInterface()
                .cardPaymentTransaction(
                        MyApp.prefUtill.getUserId(),
                        MyApp.prefUtill.getAccessToken(),
                        intExtra,
                        0,
                        "",
                        Constant.PAYMENT_TYPE_CARD
                ).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (response.isSuccessful()) {
                    BaseModel baseModel = response.body();
                    if (baseModel != null) {
                        Log.d(TAG, "onResponse: " + baseModel.toString());
                        int status = baseModel.getStatus();
                        String msg = CommonUtill.getApiMsg(RiderRideDetailsActivity.this, baseModel.getMessageCode(), baseModel.getMessage());
                        boolean isApiStatus = CommonUtill.isApiStatus(RiderRideDetailsActivity.this, status, msg, true);
                        if (isApiStatus) {
                            openPaymentActivity(baseModel.getRedirectUrl(), baseModel.getSuccessUrl(), baseModel.getFailedUrl());
                        } else {
                            showProgress(false, msg);
                        }
                    }
                } else {
                    showProgress(false, getResources().getString(R.string.api_fail_msg));
                }
                // Runs after every reply branch, so the overlay is hidden whether the web view
                // opened or an error was shown.
                showProgress(false, null);
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {

                showProgress(false, getResources().getString(R.string.api_fail_msg));
            }
        });

    }

    /**
     * The web view gets the three URLs under the keys redirectUrl, successUrl and failUrl;
     * starting it for a result is what lets onActivityResult see REQUEST_PAYMENT.
     */
    private void openPaymentActivity(String redirectUrl, String successUrl, String failUrl) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("redirectUrl", redirectUrl);
        intent.putExtra("successUrl", successUrl);
        intent.putExtra("failUrl", failUrl);
        startActivityForResult(intent, REQUEST_PAYMENT);
    }

    /**
     * Maps the ride status code to its RIDE_STATUS_n text and banner colour: 4 and 10 use the red
     * banner and 9 the green one, and these three also close the chat; every other code from 0 to
     * 8 uses yellow. Codes outside 0 to 10 leave the banner as it was.
     */
    private void setStatus(int status) {
        switch (status) {
            case 0:
                String msg = getString(R.string.RIDE_STATUS_0);
                setYellowLayout(msg);

                // Status 0 also hides the chat button and the driver card, since no driver details
                // are shown yet.
                btnChatRD.setVisibility(View.GONE);
                cvDriverDetails.setVisibility(View.GONE);
                break;
            case 1:
                setYellowLayout(getString(R.string.RIDE_STATUS_1));
                break;
            case 2:
                setYellowLayout(getString(R.string.RIDE_STATUS_2));
                break;
            case 3:
                setYellowLayout(getString(R.string.RIDE_STATUS_3));
                break;
            case 4:
                finishChat();
                setRedLayout(getString(R.string.RIDE_STATUS_4));
                break;
            case 5:
                setYellowLayout(getString(R.string.RIDE_STATUS_5));
                break;
            case 6:
                setYellowLayout(getString(R.string.RIDE_STATUS_6));
                break;

            case 7:
                setYellowLayout(getString(R.string.RIDE_STATUS_7));
                break;
            case 8:
                setYellowLayout(getString(R.string.RIDE_STATUS_8));
                break;
            case 9:
                String rideStatusMsg = getString(R.string.RIDE_STATUS_9);
                finishChat();
                setGreenLayout(rideStatusMsg);
                break;
            case 10:
                finishChat();
                String cancelledRideRiderStatus = getString(R.string.RIDE_STATUS_10);
                setRedLayout(cancelledRideRiderStatus);
                break;
            default:
                break;
        }

    }

    /**
     * With no response stored only the pay button is hidden. Otherwise the review prompt is shown
     * when status is above 5, no rating has been given (ratings 0) and paymentStatus is 1; for
     * example status 9, ratings 0 and paid 1 shows it, while ratings 4 does not.
     */
    private void ridePaid() {
        if (rideDetailsPojo == null) {
            btnPayBtnRI.setVisibility(View.GONE);
            return;
        }
        Log.d(TAG, "ridePaid: ======================================="+rideDetailsPojo.getRideStatus());
        Log.d(TAG, "ridePaid: ======================================="+rideDetailsPojo.getRideRatings());
        Log.d(TAG, "ridePaid: ======================================="+rideDetailsPojo.getPaymentStatus());
        // Clearing the listener removes the bound tip click too, so after any paid state the tip
        // button no longer opens the dialog.
        tvRideDetailTipButton.setOnClickListener(null);
        if (rideDetailsPojo.getRideStatus() > 5 && rideDetailsPojo.getRideRatings() == 0 && rideDetailsPojo.getPaymentStatus() == 1) {
            tvReview.setVisibility(View.VISIBLE);
        }
        btnPayBtnRI.setVisibility(View.GONE);
        Log.d(TAG, "onActivityResult: ===");
    }

    /**
     * Hides the chat and tracking controls, then deletes both directions of the Firebase
     * conversation; both deletes return early until a response is stored.
     */
    private void finishChat() {
        btnChatRD.setVisibility(View.GONE);
        Log.d(TAG, "setRideDetails: ==============2");
        tvRideDetailTrack.setVisibility(View.GONE);
        ivRideDetailTrack.setVisibility(View.GONE);

        finishChatOfDriverToUser();
        finishChatOfUserToDriver();
    }

    /**
     * Keys are "p_" plus the driver id and "u_" plus the user id, for example driver 12 and user
     * 34 give the message node chat/messages/p_12_u_34, which is removed outright.
     */
    private void finishChatOfDriverToUser() {
        if (rideDetailsPojo == null) {
            return;
        }
        String p_uId = "p_" + rideDetailsPojo.getDriverId();
        String u_uId = "u_" + MyApp.prefUtill.getUserId();
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        // delete message chat
        DatabaseReference databaseReference = firebaseDatabase
                .getReference()
                .child("chat")
                .child("messages")
                .child(p_uId + "_" + u_uId);
        if (databaseReference != null) {
            databaseReference.removeValue();
        }

        // delete user node
        DatabaseReference deleteChatRef = firebaseDatabase.
                getReference().
                child("chat").
                child("users").
                child(p_uId);
        if (deleteChatRef != null) {
            // The driver's user list is read once, and the first child whose receiver_id equals
            // the rider key is removed; a missing receiver_id counts as the empty string and never
            // matches. Read errors are ignored.
            deleteChatRef.addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        Object receiverIdValue = dataSnapshot1.child("receiver_id").getValue();
                        String receiverId = receiverIdValue != null ? receiverIdValue.toString() : "";
                        if (receiverId.equals(u_uId)) {
                            dataSnapshot1.getRef().removeValue();
                            break;
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Mirror of the driver-side delete with the keys swapped: driver 12 and user 34 remove
     * chat/messages/u_34_p_12, then the first child under chat/users/u_34 whose receiver_id is
     * p_12.
     */
    private void finishChatOfUserToDriver() {
        if (rideDetailsPojo == null) {
            return;
        }
        String p_uId = "p_" + rideDetailsPojo.getDriverId();
        String u_uId = "u_" + MyApp.prefUtill.getUserId();
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        // delete message chat
        DatabaseReference databaseReference = firebaseDatabase
                .getReference()
                .child("chat")
                .child("messages")
                .child(u_uId + "_" + p_uId);
        if (databaseReference != null) {
            databaseReference.removeValue();
        }

        // delete user node
        DatabaseReference deleteChatRef = firebaseDatabase.
                getReference().
                child("chat").
                child("users").
                child(u_uId);
        if (deleteChatRef != null) {
            deleteChatRef.addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        Object receiverIdValue = dataSnapshot1.child("receiver_id").getValue();
                        String receiverId = receiverIdValue != null ? receiverIdValue.toString() : "";
                        if (receiverId.equals(p_uId)) {
                            dataSnapshot1.getRef().removeValue();
                            break;
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Green and red banners also hide the driver phone text; the yellow banner does not set it
     * visible again, so a later yellow status keeps it hidden.
     */
    private void setGreenLayout(String statusName) {
        ll_rideDetailStatus.setBackground(getResources().getDrawable(R.drawable.main_right_side_round_corner_green_bg));
        ivRideDetailStatus.setImageResource(R.drawable.main_ic_successful);
        tvRideDetailStatus.setText(statusName);
        tvRideDetailDriverCall.setVisibility(View.GONE);
    }

    private void setRedLayout(String statusName) {
        ll_rideDetailStatus.setBackground(getResources().getDrawable(R.drawable.main_right_side_round_corner_red_bg));
        ivRideDetailStatus.setImageResource(R.drawable.main_ic_cancel_circular);
        tvRideDetailStatus.setText(statusName);
        tvRideDetailDriverCall.setVisibility(View.GONE);
    }

    /**
     * Used for the ongoing statuses; only the background, icon and text change.
     */
    private void setYellowLayout(String statusName) {
        ll_rideDetailStatus.setBackground(getResources().getDrawable(R.drawable.main_right_side_round_corner_yellow_bg));
        ivRideDetailStatus.setImageResource(R.drawable.main_ic_ongoing);
        tvRideDetailStatus.setText(statusName);
    }

    private void openSelectPaymentActivity() {
    }

    /**
     * Returns false and shows a non-cancelable dialog when there is no connection; Retry calls
     * getRideDetail again, which checks the connection once more and reopens this dialog if it is
     * still down.
     */
    private boolean checkInternetConn() {
        boolean isConnected = true;
        if (!CommonUtill.isInternetConnected(this)) {

            isConnected = false;

            internetConnDialog.
                    setTitle(getString(R.string.internet_conn_lost_title)).
                    setRightBtn(true, getString(R.string.retry)).
                    setLeftBtn(true, getString(R.string.cancel)).
                    setCancelable(false).
                    setOnDialogConnListener(new SimpleDialogUtil.ConnDialogListener() {
                        @Override
                        public void onDialogConnBtnClick(boolean action, EditText et, AlertDialog alertDialog) {
                            if (action) {
                                getRideDetail(intExtra);
                                internetConnDialog.dismiss();
                            } else {
                                internetConnDialog.dismiss();
                            }
                        }
                    }).
                    show();

        }
        return isConnected;
    }
}
