/*
 * Shows the receipt for a finished ride, fetched from the backend, and walks the rider through
 * paying, tipping and rating before returning to the home screen. onCreate binds the views, builds
 * the address list and the two dialogs, then reads the ride id from the launching intent and
 * requests the receipt. Every receipt response, whether from the first fetch, a tip or a
 * broadcast-triggered reload, goes through rideReceiptDetailsResponse. That method fills the fare
 * rows and stores driverId, paymentType and estimatePrice, which the payment, rating and
 * chat-cleanup calls read later. Paying opens a payment-method screen, and a card choice adds a
 * payment transaction plus a web view; a paid state reveals the rating panel. Rating or cancelling
 * deletes the chat with the driver and shows a completion dialog that restarts MainActivity in a
 * new task.
 */
package com.fenralor.user.rider.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.activity.BaseActivity;
import com.fenralor.user.activity.MainActivity;
import com.fenralor.user.activity.SelectPaymentMethodActivity;
import com.fenralor.user.activity.WebViewActivity;
import com.fenralor.user.customView.RiderCommonDialog;
import com.fenralor.user.pojo.BaseModel;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.rider.CustomView.AddTipDialog;
import com.fenralor.user.rider.adapter.RiderRidesAddressAdapter;
import com.fenralor.user.rider.pojo.riderReceiptDetail.AddressListItem;
import com.fenralor.user.rider.pojo.riderReceiptDetail.RideReceiptDetailsPojo;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.Constant;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit delivers the enqueued callbacks on the main thread on Android, so the fields written in
 * responses and read by click handlers are only touched from that one thread.
 */
public class RiderRideInvoice extends BaseActivity{

    private static final String TAG = "===riderRideInvoice";
    @BindView(R.id.btn_toolbar_back)
    ImageView btnToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.cl_main_rideInvoice)
    ConstraintLayout clMain;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    @BindView(R.id.rv_locations)
    RecyclerView rvLocations;

    @BindView(R.id.tv_rideInvoice_BookingID)
    TextView tvRideInvoiceBookingID;
    @BindView(R.id.tv_rideInvoice_Date)
    TextView tvRideInvoiceDate;
    @BindView(R.id.tv_rideInvoice_totalDistanceValue)
    TextView tvRideInvoiceTotalDistanceValue;
    @BindView(R.id.tv_rideInvoice_timeTakenValue)
    TextView tvRideInvoiceTimeTakenValue;
    @BindView(R.id.tv_rideInvoice_rideFare)
    TextView tvRideInvoiceRideFare;
    @BindView(R.id.tv_rideInvoice_rideFareValue)
    TextView tvRideInvoiceRideFareValue;
    @BindView(R.id.tv_rideInvoice_baseFare)
    TextView tvRideInvoiceBaseFare;
    @BindView(R.id.tv_rideInvoice_baseFareValue)
    TextView tvRideInvoiceBaseFareValue;
    @BindView(R.id.tv_rideInvoice_serviceChange)
    TextView tvRideInvoiceServiceChange;
    @BindView(R.id.tv_rideInvoice_serviceChangeValue)
    TextView tvRideInvoiceServiceChangeValue;
    @BindView(R.id.tv_rideInvoice_tax)
    TextView tvRideInvoiceTax;
    @BindView(R.id.tv_rideInvoice_taxValue)
    TextView tvRideInvoiceTaxValue;
    @BindView(R.id.tv_rideInvoice_totalValue)
    TextView tvRideInvoiceTotalValue;
    @BindView(R.id.tv_rideInvoice_amount)
    TextView tvRideInvoiceAmount;
    @BindView(R.id.ratingBar_rideInvoice)
    RatingBar ratingBarRideInvoice;
    @BindView(R.id.edt_rideInvoice_comment)
    EditText edtRideInvoiceComment;
    @BindView(R.id.btn_pay_btn_RI)
    Button btnPayBtnRI;
    @BindView(R.id.cl_rating_review_dialog)
    ConstraintLayout clRatingReviewDialog;
    @BindView(R.id.tv_cash_type_cash_txt)
    TextView tvCashTypeCashTxt;
    @BindView(R.id.tv_cash_type_cash)
    TextView tvCashTypeCash;
    @BindView(R.id.tv_rideInvoice_MinAdjustmentAmt)
    TextView tvRideInvoiceMinAdjustmentAmt;
    @BindView(R.id.tv_rideInvoice_MinAdjustmentAmtValue)
    TextView tvRideInvoiceMinAdjustmentAmtValue;
    @BindView(R.id.tv_rideInvoice_timeFare)
    TextView tvRideInvoiceTimeFare;
    @BindView(R.id.tv_rideInvoice_timeFareValue)
    TextView tvRideInvoiceTimeFareValue;
    @BindView(R.id.tv_rideInvoice_cost_per_km)
    TextView tvRideInvoiceCostPerKm;
    @BindView(R.id.tv_rideInvoice_cost_per_kmValue)
    TextView tvRideInvoiceCostPerKmValue;
    @BindView(R.id.tv_rideInvoice_discount)
    TextView tvRideInvoiceDiscount;
    @BindView(R.id.tv_rideInvoice_discountValue)
    TextView tvRideInvoiceDiscountValue;
    @BindView(R.id.tv_rideInvoice_subTotalValue)
    TextView tvRideInvoiceSubTotalValue;
    @BindView(R.id.tv_rideInvoice_tipButton)
    TextView tvRideInvoiceTipButton;


    /**
     * Request code for the payment web view. It differs from REQ_PAYMENT_PROCESS_CODE so that
     * onActivityResult can tell which screen returned.
     */
    private final int REQUEST_PAYMENT = 1542;
    /**
     * Total payable from the latest receipt (getTotalPay). It is sent to the payment-method screen
     * and stays 0.0 until a receipt arrives.
     */
    private double estimatePrice;
    /**
     * Read from the launching intent. Only the values 1 and 4 change the image and text of the
     * completion dialog.
     */
    private int serviceCateId;
    private static final int REQ_PAYMENT_PROCESS_CODE = 654;
    /**
     * All three start at 0. driverId and paymentType are replaced by each successful receipt, and
     * the rating submit button refuses to rate while driverId is still 0.
     */
    private int rideId = 0, driverId = 0,paymentType =0;
    /**
     * Holds the body of the most recent receipt or tip response and is overwritten on every
     * successful call.
     */
    RideReceiptDetailsPojo rideReceiptDetailsPojo;
    RiderRidesAddressAdapter riderRidesAddressAdapter;
    private RiderCommonDialog riderCommonDialog;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Defaults to 0 when the extra is missing, so a broadcast without a positive
            // keyOrderStatus triggers no reload.
            int orderStatus = intent.getIntExtra("keyOrderStatus", 0);
            intent.getIntExtra("keyOrderId", 0);

            // any order status change reloads the invoice
            if (orderStatus >0) {
                getRideInvoiceData(rideId);
            }

        }
    };
    private AddTipDialog addTipDialog;


    /**
     * The order matters: views must be bound before initialization touches them, and getIntentData
     * runs last so the adapter and dialogs exist before any response can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_ride_invoice);
        ButterKnife.bind(this);
        initialization();
        getIntentData();
    }



    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.rideInvoice));
        // The toolbar back button is hidden, and onBackPressed is empty, so the rider cannot leave
        // the invoice by going back.
        btnToolbarBack.setVisibility(View.GONE);

        riderRidesAddressAdapter = new RiderRidesAddressAdapter();
        rvLocations.setLayoutManager(new LinearLayoutManager(this));
        rvLocations.setAdapter(riderRidesAddressAdapter);

        riderCommonDialog = new RiderCommonDialog(this);
        addTipDialog = new AddTipDialog(this);
        // A chosen tip is posted right away and the dialog is hidden. The tip response carries a
        // full receipt, so the screen redraws with the new totals.
        addTipDialog.setOnTipBtnClickListener(tip->{
            Log.d(TAG, "onTipBtnClickListener: tip::"+tip);
            callTipApi(tip);
            addTipDialog.show(false);
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // rider order change receiver
        registerReceiver(broadcastReceiver, new IntentFilter("riderReceiver"));
    }

    @Override
    protected void onDestroy() {
        // rider order change receiver
        unregisterReceiver(broadcastReceiver);

        super.onDestroy();
    }

    /**
     * Sends the tip text for the current rideId. A success is handled exactly like a receipt
     * fetch, which also updates estimatePrice before any later payment.
     */
    private void callTipApi(String tip) {

        showProgress(true,null);
        RetrofitClient.getApiInterface().addTip(MyApp.prefUtill.getUserId(),MyApp.prefUtill.getAccessToken(),rideId,tip).enqueue(new Callback<RideReceiptDetailsPojo>() {
            @Override
            public void onResponse(Call<RideReceiptDetailsPojo> call, Response<RideReceiptDetailsPojo> response) {
                // Stays empty on success; only a non-2xx status or an empty body sets the generic
                // failure text shown by showProgress.
                String apiMsg = "";
                if (response.isSuccessful()) {
                    rideReceiptDetailsPojo = response.body();
                    if (rideReceiptDetailsPojo != null) {

                        rideReceiptDetailsResponse(rideReceiptDetailsPojo);


                    } else {
                        apiMsg = getString(R.string.api_fail_msg);
                    }

                } else {
                    apiMsg = getString(R.string.api_fail_msg);
                }
                showProgress(false,apiMsg);

            }

            @Override
            public void onFailure(Call<RideReceiptDetailsPojo> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.getMessage());
                showProgress(false,getString(R.string.api_fail_msg));
            }
        });

    }

    /**
     * With no extras at all, no fetch happens and rideId stays 0. A missing key inside the bundle
     * reads as 0 through Bundle.getInt.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rideId = bundle.getInt("ride_id");
            serviceCateId = bundle.getInt("keyServiceCateId");
            getRideInvoiceData(rideId);

        }
    }

    /**
     * One handler serves the pay button, both rating buttons and the tip view. ButterKnife binds
     * it, so ridePaid can remove the tip click by clearing that view's listener.
     */
    @OnClick({R.id.btn_pay_btn_RI, R.id.btn_rideInvoice_ratingCancel, R.id.btn_rideInvoice_ratingSubmit, R.id.tv_rideInvoice_tipButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay_btn_RI:
                openSelectPaymentActivity();

                break;
            case R.id.btn_rideInvoice_ratingCancel:
                // Cancelling the rating skips the rating call but still deletes the chat and shows
                // the completion dialog.
                rideSuccessfullyDialog();
                break;
            case R.id.btn_rideInvoice_ratingSubmit:
                // While driverId is still 0, no rating is sent. The receipt is fetched again
                // instead, which sets driverId if the response contains one.
                if (driverId != 0) {
                    giveRating();
                } else {
                    getRideInvoiceData(rideId);
                }
                break;

            case R.id.tv_rideInvoice_tipButton:
                addTipDialog.show(true);
                break;
        }
    }

    /**
     * Passes the current total, rideId under keyScheduleReqId, the server payment type and the
     * fixed target "rides". The chosen method comes back through onActivityResult with
     * REQ_PAYMENT_PROCESS_CODE.
     */
    private void openSelectPaymentActivity() {
        startActivityForResult(new Intent(RiderRideInvoice.this, SelectPaymentMethodActivity.class)
                        .putExtra("keyTotalPayment", estimatePrice)
                        .putExtra("keyScheduleReqId", rideId)
                        .putExtra("keyPaymentType",paymentType)
                        .putExtra("paymentTo", "rides")
                , REQ_PAYMENT_PROCESS_CODE);
    }

    /**
     * A RatingBar value of 0 means no star was chosen, so the rider is prompted instead. The
     * comment text may be empty.
     */
    private void giveRating() {
        float rateValue = ratingBarRideInvoice.getRating();
        String rateMsg = edtRideInvoiceComment.getText().toString();
        if (rateValue > 0) {
            rideRatingApiCall(rideId, rateValue, rateMsg);
        } else {
            CommonUtill.snackbarToast(clMain, getString(R.string.give_rating_msg));
        }

    }

    /**
     * The rideId parameter shadows the field of the same name, while driverId is read from the
     * field set by the last receipt.
     */
    private void rideRatingApiCall(int rideId, float rateValue, String rateMsg) {
        showProgress(true,null);
        String accessToken = MyApp.prefUtill.getAccessToken();
        int uId = MyApp.prefUtill.getUserId();
        Log.d(TAG, "rideRatingApiCall: uId::"+uId+" rideId::"+rideId+" dId::"+driverId);

        RetrofitClient.getApiInterface().rideRating(
                uId,
                accessToken,
                rideId,
                driverId,
                rateValue,
                rateMsg
        ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                String apiMsg = "";
                if (response.isSuccessful()) {
                    JsonObject jsonObject = response.body();
                    Log.d(TAG, "onResponse: rating::"+response);
                    if (jsonObject != null) {
                        Log.d(TAG, "onResponse: " + jsonObject.toString());

                        // The numeric status decides success through isApiStatus. message_code is
                        // turned into a localized message for the snackbar.
                        int statusCode = jsonObject.get("status").getAsInt();
                        int apiMsgCode = jsonObject.get("message_code").getAsInt();
                        apiMsg = CommonUtill.getApiMsg(getApplicationContext(), apiMsgCode);

                        // On success, notifications are cleared, the completion dialog opens, and
                        // apiMsg is emptied so no message text is passed to showProgress
                        // afterwards.
                        if (CommonUtill.isApiStatus(RiderRideInvoice.this, statusCode, apiMsg, true)) {
                            Log.d(TAG, "onResponse: rating"+jsonObject);
                            CommonUtill.clearAllNotification(RiderRideInvoice.this);
                            rideSuccessfullyDialog();
                            apiMsg = "";

                        }
                    } else {
                        apiMsg = getString(R.string.api_fail_msg);
                    }

                } else {
                    apiMsg = getString(R.string.api_fail_msg);
                }

                showProgress(false,apiMsg);

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.toString());
                showProgress(false,getString(R.string.api_fail_msg));
            }
        });

    }

    /**
     * Consumes the back key without calling super, so the screen can only be left through the
     * completion dialog, which starts MainActivity.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * Called from getIntentData, from the broadcast receiver and from the rating submit button
     * while driverId is 0. Each call replaces everything shown on the screen.
     */
    private void getRideInvoiceData(int rideId) {
        showProgress(true,null);

        String accessToken = MyApp.prefUtill.getAccessToken();
        int uId = MyApp.prefUtill.getUserId();
        Log.d(TAG, "getRideInvoiceData: uId:::"+uId+" rideId::"+rideId);
        RetrofitClient.getApiInterface().getRideReceiptDetail(
                uId,
                accessToken,
                rideId
        ).enqueue(new Callback<RideReceiptDetailsPojo>() {
            @Override
            public void onResponse(Call<RideReceiptDetailsPojo> call, Response<RideReceiptDetailsPojo> response) {
                String apiMsg = "";
                if (response.isSuccessful()) {
                    rideReceiptDetailsPojo = response.body();
                    if (rideReceiptDetailsPojo != null) {

                        rideReceiptDetailsResponse(rideReceiptDetailsPojo);


                    } else {
                        apiMsg = getString(R.string.api_fail_msg);
                    }

                } else {
                    apiMsg = getString(R.string.api_fail_msg);
                }
                showProgress(false,apiMsg);

            }

            @Override
            public void onFailure(Call<RideReceiptDetailsPojo> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.toString());
                showProgress(false,getString(R.string.api_fail_msg));
            }
        });

    }

    /**
     * Shared by the receipt fetch and the tip call. It only updates the views when isApiStatus
     * accepts the status; otherwise it shows the resolved message.
     */
    private void rideReceiptDetailsResponse(RideReceiptDetailsPojo rideReceiptDetailsPojo) {
        Log.d(TAG, "onResponse: "+rideReceiptDetailsPojo.toString());
        String apiMsg = CommonUtill.getApiMsg(getApplicationContext(), rideReceiptDetailsPojo.getMessageCode(), rideReceiptDetailsPojo.getMessage());

        if (CommonUtill.isApiStatus(RiderRideInvoice.this, rideReceiptDetailsPojo.getStatus(), apiMsg, true)) {
            Log.d(TAG, "onResponse: "+rideReceiptDetailsPojo);

            ArrayList<AddressListItem> addressListItems = rideReceiptDetailsPojo.getAddressList();
            // The adapter receives the stop list as returned, and the RecyclerView shows one row
            // per address.
            riderRidesAddressAdapter.updateData(addressListItems);


            // These two are kept for later calls: driverId goes to the rating call and to the chat
            // cleanup, and paymentType goes to the payment-method screen.
            driverId = rideReceiptDetailsPojo.getDriverId();
            paymentType = rideReceiptDetailsPojo.getPayment();

            String bookingId = rideReceiptDetailsPojo.getBookingNo();
            String pickupTime = rideReceiptDetailsPojo.getPickupDateTime();
            String totalDistance = rideReceiptDetailsPojo.getTotalDistance();
            String estimateTime = rideReceiptDetailsPojo.getEstimatedTime();
            double rideFare = rideReceiptDetailsPojo.getRideFare();
            double timeFare = rideReceiptDetailsPojo.getTimeFareAmount();
            double baseFare = rideReceiptDetailsPojo.getBaseFare();
            double perKmFare = rideReceiptDetailsPojo.getCostPerKm();
            String promoCode = rideReceiptDetailsPojo.getPromocodeName();
            double minimumFareAmount = rideReceiptDetailsPojo.getMinAdjustmentAmount();
            double tip = rideReceiptDetailsPojo.getTip();
            double taxes = rideReceiptDetailsPojo.getTax();
            double subtotal = rideReceiptDetailsPojo.getSubtotal();
            // Updated on every receipt, so after a tip the amount later passed to the payment
            // screen already includes it.
            estimatePrice = rideReceiptDetailsPojo.getTotalPay();
            double discount = rideReceiptDetailsPojo.getDiscount();

            tvRideInvoiceBookingID.setText(bookingId);
            tvRideInvoiceDate.setText(pickupTime);
            tvRideInvoiceTotalDistanceValue.setText(totalDistance);
            tvRideInvoiceTimeTakenValue.setText(estimateTime);


            // The promo code name labels the discount row, and the row is shown only when the
            // discount is non-zero.
            setRideDiscount(discount, promoCode);

            // set MinAdjustmentAmt
            CommonUtill.setValueOrHideIfZero(minimumFareAmount,CommonUtill.getAmountWithCurrency(minimumFareAmount),tvRideInvoiceMinAdjustmentAmtValue,tvRideInvoiceMinAdjustmentAmt);

            // For example, a timeFare of 6 with costPerMin 2 gives the title "<timeFare label>
            // (<amount for 2>/1 min)" and the value "<amount for 6>". A value of 0 or below hides
            // both views.
            if (timeFare > 0) {
                double costPerMin = rideReceiptDetailsPojo.getCostPerMin();
                String title = getString(R.string.timeFare)+" ("+CommonUtill.getAmountWithCurrency(costPerMin)+"/1 min)";
                tvRideInvoiceTimeFare.setText(title);
                tvRideInvoiceTimeFareValue.setText(CommonUtill.getAmountWithCurrency(timeFare));
                tvRideInvoiceTimeFare.setVisibility(View.VISIBLE);
                tvRideInvoiceTimeFareValue.setVisibility(View.VISIBLE);
            } else {
                tvRideInvoiceTimeFare.setVisibility(View.GONE);
                tvRideInvoiceTimeFareValue.setVisibility(View.GONE);

            }

            // Any collection type other than 1 or 2 hides both cash views.
            int cashType = rideReceiptDetailsPojo.getPaymentCollectionType();
            if (cashType == 1) {
                // cash on pickup
                tvCashTypeCashTxt.setVisibility(View.VISIBLE);
                tvCashTypeCash.setVisibility(View.VISIBLE);
                tvCashTypeCash.setText(getString(R.string.cash_on_pickup));
            } else if (cashType == 2) {
                // cash on delivery
                tvCashTypeCashTxt.setVisibility(View.VISIBLE);
                tvCashTypeCash.setVisibility(View.VISIBLE);
                tvCashTypeCash.setText(getString(R.string.cash_on_delivery));
            } else {
                // cash type none
                tvCashTypeCashTxt.setVisibility(View.GONE);
                tvCashTypeCash.setVisibility(View.GONE);
            }

            // hide view if value is zero
            CommonUtill.setValueOrHideIfZero(rideFare,CommonUtill.getAmountWithCurrency(rideFare),tvRideInvoiceRideFareValue,tvRideInvoiceRideFare);
            CommonUtill.setValueOrHideIfZero(baseFare,CommonUtill.getAmountWithCurrency(baseFare),tvRideInvoiceBaseFareValue,tvRideInvoiceBaseFare);
            CommonUtill.setValueOrHideIfZero(taxes,CommonUtill.getAmountWithCurrency(taxes),tvRideInvoiceTaxValue,tvRideInvoiceTax);
            CommonUtill.setValueOrHideIfZero(rideReceiptDetailsPojo.getServiceCharge(),CommonUtill.getAmountWithCurrency(rideReceiptDetailsPojo.getServiceCharge()),tvRideInvoiceServiceChangeValue,tvRideInvoiceServiceChange);

            // Subtotal and total are always shown, even at zero. The total appears both in the
            // fare table and in the amount view.
            tvRideInvoiceSubTotalValue.setText(CommonUtill.getAmountWithCurrency(subtotal));
            tvRideInvoiceTotalValue.setText(CommonUtill.getAmountWithCurrency(estimatePrice));
            tvRideInvoiceAmount.setText(CommonUtill.getAmountWithCurrency(estimatePrice));
            setTip(tip);

            // Only a status of 1 switches the screen to the paid state. Nothing here switches it
            // back, so a later reload of an unpaid receipt leaves the paid layout in place.
            if (rideReceiptDetailsPojo.getPaymentStatus() == 1) {
                ridePaid();
            }

        } else {
            showToast(apiMsg);
        }

    }

    /**
     * A non-zero tip replaces the button text with the amount and keeps the current background.
     * Zero sets the primary rounded background and the add-tip label.
     */
    private void setTip(double tip){
        if (tip != 0){
            tvRideInvoiceTipButton.setText(CommonUtill.getAmountWithCurrency(tip));
        }else {
            tvRideInvoiceTipButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_primary));
            tvRideInvoiceTipButton.setText(getString(R.string.add_tip));

        }
    }

    /**
     * Removes the chat for this user and driverId. The message node is
     * chat/messages/u_<userId>_p_<driverId>; for example, user 12 and driverId 7 give "u_12_p_7". It also
     * removes one entry under chat/users/u_<userId> whose receiver_id is "p_<driverId>". Database
     * errors are ignored.
     */
    private void finishChat(int driverId) {
        // Both keys are built from plain ids. Every removeValue call is fire-and-forget, with no
        // completion listener.
        final String driverKey = "p_" + driverId;
        final String userKey = "u_" + MyApp.prefUtill.getUserId();

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference dbMsgRef = database.getReference().child("chat").child("messages").child(userKey + "_" + driverKey);
        if (dbMsgRef != null) {
            dbMsgRef.removeValue();
        }

        DatabaseReference database2 = FirebaseDatabase.getInstance().getReference().child("chat").child("users").child(userKey);
        if (database2 != null) {
            database2.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Stops at the first child whose receiver_id matches, so any further matching
                    // entries stay in place.
                    for (DataSnapshot dsp : dataSnapshot.getChildren()) {
                        Object key = dsp.child("receiver_id").getValue();
                        // A missing receiver_id compares as an empty string, which can never equal
                        // driverKey because driverKey always starts with "p_".
                        if ((key != null ? key.toString() : "").equals(driverKey)) {
                            dsp.getRef().removeValue();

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
     * Any non-zero value shows the row, including a negative one. Only exactly 0 hides the value
     * and its label.
     */
    private void setRideDiscount(double discountValue, String discountTxt) {
        if (discountValue != 0) {
            tvRideInvoiceDiscountValue.setText(CommonUtill.getAmountWithCurrency(discountValue));
            tvRideInvoiceDiscount.setText(discountTxt);

            tvRideInvoiceDiscountValue.setVisibility(View.VISIBLE);
            tvRideInvoiceDiscount.setVisibility(View.VISIBLE);
        } else {
            tvRideInvoiceDiscountValue.setVisibility(View.GONE);
            tvRideInvoiceDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * Reached from the rating cancel button and from a successful rating. The chat is deleted
     * before the dialog appears, whatever the rider then does.
     */
    private void rideSuccessfullyDialog() {
        finishChat(driverId);
        String dialogTitle = getString(R.string.ride_successfully_finished);
        String dialogMessage = getString(R.string.ride_successfully_finished_msg);

        int drawableId = R.drawable.dialog_successful_finished_img;
        // Both checks are independent, but serviceCateId cannot equal 1 and 4 at once. Every other
        // value keeps the default image and the generic text.
        if (serviceCateId == 1) {
            drawableId = R.drawable.dialog_bike_successful_finished_img;
            dialogTitle = getString(R.string.ride_successfully_finished);
            dialogMessage = getString(R.string.bike_ride_successfully_finished_msg);
        }

        if (serviceCateId == 4) {
            drawableId = R.drawable.dialog_courier_dilivery_successful_finished_img;
            dialogTitle = getString(R.string.courier_ride_successfully_finished);
            dialogMessage = getString(R.string.courier_ride_successfully_finished_msg);
        }
        riderCommonDialog.setDialogIcon();
        riderCommonDialog.setSpinnerData(null)
                .setIvDialogImage(drawableId)
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setPositiveButton(getString(R.string.done))
                .setDialogActionListener((title, data, isOk) -> {
                    // Only the positive button acts. It closes the dialog and leaves for the home
                    // screen.
                    if (isOk) {
                        riderCommonDialog.showDialog(false);
                        openRiderHomeActivity();

                    }
                })
                .showDialog(true);
    }

    /**
     * Handles two flows: the payment-method screen (REQ_PAYMENT_PROCESS_CODE) and the payment web
     * view (REQUEST_PAYMENT).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK && requestCode == REQ_PAYMENT_PROCESS_CODE) {
            // This local shadows the field and defaults to 0 when the extra is absent. Only the
            // card type starts a transaction; every other returned type marks the ride paid right
            // away.
            int paymentType = data.getIntExtra("paymentType", 0);
            if (paymentType == Constant.PAYMENT_TYPE_CARD) {
                payForRide();
            }else {
                ridePaid();
            }

        }
        // Only RESULT_OK and RESULT_CANCELED are handled. Any other result code from the web view
        // leaves the screen unchanged.
        if (requestCode == REQUEST_PAYMENT ) {
            if (resultCode == RESULT_OK) {
                ridePaid();
            }
            if (resultCode == RESULT_CANCELED){
                showToast(getString(R.string.payment_transaction_fail));
            }
        }
    }

    /**
     * The flags clear the current task, so the invoice and every earlier screen are gone.
     * MainActivity receives keyIsCompleteRide set to true.
     */
    private void openRiderHomeActivity() {
        Intent intent = new Intent(RiderRideInvoice.this, MainActivity.class);
        intent.putExtra("keyIsCompleteRide",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Removing the click listener from the tip view stops any tip change after payment. The rating
     * panel is shown and the pay button hidden.
     */
    private void ridePaid() {
        tvRideInvoiceTipButton.setOnClickListener(null);
        clRatingReviewDialog.setVisibility(View.VISIBLE);
        btnPayBtnRI.setVisibility(View.GONE);
        Log.d(TAG, "onActivityResult: ===" );
    }

    /**
     * Every call passes its message to showToast, whether or not it is empty or null.
     */
    private void showProgress(boolean isShow, String message) {
        rlProgressbarFull.setVisibility(isShow ? View.VISIBLE : View.GONE);

        showToast(message);
    }

    private void showToast(String message) {
        CommonUtill.snackbarToast(tvToolbarTitle, message);
    }

    /**
     * Starts a card transaction for the current ride with the card payment type. A successful
     * response carries the redirect, success and failure URLs for the web view.
     */
    private void payForRide() {
        showProgress(true,null);

        RetrofitClient.getApiInterface().cardPaymentTransaction(
                MyApp.prefUtill.getUserId(),
                MyApp.prefUtill.getAccessToken(),
                rideId,
                0,
                "",
                Constant.PAYMENT_TYPE_CARD
        ).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {

                if (response.isSuccessful()) {
                    BaseModel body = response.body();
                    if (body != null) {

                        Log.d(TAG, "onResponse: "+ body.toString());
                        int statusCode = body.getStatus();
                        String apiMsg = CommonUtill.getApiMsg(RiderRideInvoice.this,body.getMessageCode(),body.getMessage());

                        // On success the web view opens, and its result comes back through
                        // REQUEST_PAYMENT. Otherwise the resolved message is shown.
                        if (CommonUtill.isApiStatus(RiderRideInvoice.this, statusCode, apiMsg, true)) {
                            openPaymentActivity(body.getRedirectUrl(), body.getSuccessUrl(), body.getFailedUrl());

                        } else {
                            showProgress(false,apiMsg);
                        }
                    }

                } else {
                    showProgress(false,getResources().getString(R.string.api_fail_msg));
                }
                // Runs after every HTTP response, including the one that just opened the web view.
                // It hides the progress overlay with no further message.
                showProgress(false,null);

            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                showProgress(false,getResources().getString(R.string.api_fail_msg));
            }
        });

    }

    /**
     * The three URLs are passed under fixed keys. The web view's result, OK or cancelled, is
     * handled in onActivityResult under REQUEST_PAYMENT.
     */
    private void openPaymentActivity(String redirectUrl, String successUrl,String failUrl) {

        Intent intent = new Intent(RiderRideInvoice.this, WebViewActivity.class);
        intent.putExtra("redirectUrl", redirectUrl);
        intent.putExtra("successUrl", successUrl);
        intent.putExtra("failUrl", failUrl);
        startActivityForResult(intent, REQUEST_PAYMENT);
    }
}
