/*
 * Shows the details of one order and keeps them current by calling the order-details API right
 * after creation and again every 10 seconds. The order id comes from the launching intent. Each
 * successful response goes through setData, which fills the header, status badge, store, address,
 * driver card, product list, invoice rows, total and payment type. Status codes 3, 4, 9 and 10
 * stop the polling and delete the Firebase chat nodes between the store and the user. The latest
 * response, orderStatus and bookingNo are kept in fields so the click handlers can read them
 * later.
 */
package com.fenralor.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterKeyValue;
import com.fenralor.user.adapter.AdapterOrderDetailsList;
import com.fenralor.user.customView.ViewPrescriptionDialog;
import com.fenralor.user.model.KeyValueModel;
import com.fenralor.user.pojo.orderDetails.OrderDetailsPojo;
import com.fenralor.user.pojo.orderDetails.ProductListItem;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.Constant;
import com.fenralor.user.utill.ReviewDialogUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.ds_tv_toolbar_title_OD)
    TextView tvToolbarTitle;
    @BindView(R.id.ds_iv_service_cate_icon_OD)
    ImageView ivServiceCateIcon;
    @BindView(R.id.ds_tv_cate_service_name_OD)
    TextView tvCateServiceName;
    @BindView(R.id.ds_iv_order_status_OD)
    ImageView ivOrderStatus;
    @BindView(R.id.ds_tv_order_status_OD)
    TextView tvOrderStatus;
    @BindView(R.id.ds_ll_layout_order_status_OD)
    LinearLayout llLayoutOrderStatus;
    /**
     * An ImageView despite its name; setOrderStatus shows it for ongoing statuses and hides it for
     * cancelled and completed ones.
     */
    @BindView(R.id.ds_ll_track_order_OD)
    ImageView llTrackOrder;
    @BindView(R.id.ds_iv_store_img_OD)
    ImageView ivStoreImg;
    @BindView(R.id.ds_tv_store_name_OD)
    TextView tvStoreName;
    @BindView(R.id.ds_tv_delivery_address_OD)
    TextView tvDeliveryAddress;
    @BindView(R.id.ds_tv_store_rating_OD)
    TextView tvStoreRating;
    @BindView(R.id.ds_tv_booking_id_OD)
    TextView tvBookingId;
    @BindView(R.id.ds_rv_order_items_OD)
    RecyclerView rvOrderItems;
    @BindView(R.id.ds_tv_total_amount_OD)
    TextView tvTotalAmount;
    @BindView(R.id.ds_tv_payment_type_value_OD)
    TextView tvPaymentTypeValue;
    @BindView(R.id.ds_ll_reason_OD) LinearLayout llReason;
    @BindView(R.id.ds_tv_reason_msg_OD) TextView tvReasonMsg;
    @BindView(R.id.ds_ns_full_content_DO) NestedScrollView nsFullContent;
    @BindView(R.id.ll_noData) LinearLayout llNoData;
    @BindView(R.id.tv_notDataMessage) TextView tvNotDataMessage;
    @BindView(R.id.btn_chat_deliveries) Button btnChatDeliveries;
    @BindView(R.id.btn_submit_review) Button btnSubmitReview;
    @BindView(R.id.rv_invoice) RecyclerView rvInvoice;
    @BindView(R.id.shimmer_view) ShimmerFrameLayout shimmerView;
    @BindView(R.id.card_deliveryPersonDetail) CardView cardDeliveryPersonDetail;
    @BindView(R.id.iv_deliveryPersonImage) ImageView ivDeliveryPersonImage;
    @BindView(R.id.tv_deliveryPersonName) TextView tvDeliveryPersonName;
    @BindView(R.id.tv_DeliveryPersonContact) TextView tvDeliveryPersonContact;
    @BindView(R.id.rating_driver) RatingBar ratingDriver;
    @BindView(R.id.tvAdditionalInfo) TextView tvAdditionalInfo;
    @BindView(R.id.clAdditionalInfo) ConstraintLayout clAdditionalInfo;
    @BindView(R.id.ds_tv_delivery_prescription_link) TextView dsTvDeliveryPrescriptionLink;

    private static final String TAG = "OrderDetailsActivity";
    /**
     * Copied from the latest response at the end of setData and read by openChatActivity to pick
     * the chat partner; it stays 0 until the first successful response.
     */
    private int orderStatus;
    private Activity activity;
    /**
     * Together with runnableOrderDetailsApi this drives the polling; the runnable reposts itself,
     * so removeCallback is the only way the loop stops.
     */
    private Handler handlerOrderDetailsApi;
    private Runnable runnableOrderDetailsApi;
    /**
     * Read from the intent extra and defaulting to 0 when that extra is absent; it is sent to the
     * API and forwarded to the tracking screen.
     */
    private int orderId;
    /**
     * Filled from getNewOrderNo, while the booking id on screen comes from getOrderNo; it is null
     * until the first response and is what the booking click copies.
     */
    private String bookingNo;
    /**
     * Holds the latest response body and is null before the first one; finishChat returns early
     * while it is null.
     */
    private OrderDetailsPojo orderDetailsPojo;
    private AdapterKeyValue adapterKeyValue;
    /**
     * Changes what the track button and back navigation do.
     */
    private boolean isFromTrackOrderActivity;
    /**
     * Recreated on every setData call through setProductList; the layout listener in intialize
     * reads this field.
     */
    private AdapterOrderDetailsList adapterDSOrderDetailsList;
    /**
     * It is cleared only after a response that passes isApiStatus, so after a failed first call
     * the next poll shows the shimmer again.
     */
    private boolean isFirstTimeApiCall = true; //to rotate progress bar on the first time
    /**
     * Captured once in onCreate and read by onBackPressed.
     */
    private boolean taskRoot;
    private ViewPrescriptionDialog viewPrescriptionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // When this activity is the root of its task, a plain back press would leave nothing
        // beneath it, so onBackPressed opens MainActivity instead.
        taskRoot = isTaskRoot();
        Log.d(TAG, "onCreate: " + taskRoot);
        initUI();
    }

    /**
     * <p> Perform action on create method</p>
     */
    private void initUI() {
        tvToolbarTitle.setText(getString(R.string.order_detail));
        // Must run before the first poll because callOrderDetailsApi sends orderId; intialize must
        // also precede it, since setData uses activity and adapterKeyValue.
        getIntentData();
        intialize();

        handlerOrderDetailsApi = new Handler();
        // Each run requests the details and then schedules itself 10000 ms later, whatever the
        // outcome, until removeCallback cancels the pending post.
        runnableOrderDetailsApi = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: ==> ----");
                callOrderDetailsApi();
                handlerOrderDetailsApi.postDelayed(this, 10000);
            }
        };
        // A delay of 0 queues the first run on the main looper, so it runs after onCreate returns
        // rather than inside it.
        handlerOrderDetailsApi.postDelayed(runnableOrderDetailsApi, 0);
    }

    /**
     * <p> View initialization</p>
     */
    private void intialize() {
        // The status colour methods call activity.getResources(), so this must be set before the
        // first setData.
        activity = this;

        viewPrescriptionDialog = new ViewPrescriptionDialog(OrderDetailsActivity.this);
        adapterKeyValue = new AdapterKeyValue();

        rvInvoice.setLayoutManager(new LinearLayoutManager(this));
        rvInvoice.setAdapter(adapterKeyValue);

        // Runs on every layout pass and hands the current width of the total amount view to the
        // product adapter, so item amounts can use the same width; it does nothing until the first
        // setProductList creates the adapter.
        tvTotalAmount.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (adapterDSOrderDetailsList != null) {
                int width = tvTotalAmount.getWidth();
                Log.d(TAG, "initialization: " + width);
                adapterDSOrderDetailsList.setAmountWidth(width);
            }
        });
    }

    /**
     * <p> call order details api </p>
     */
    private void callOrderDetailsApi() {
        // With no connection no request is sent and the no-data panel shows the connection
        // message, but the runnable still schedules the next attempt.
        if (CommonUtill.isInternetConnected(this)) {
            // The shimmer is shown only until a response has been rendered; later polls refresh
            // the views silently.
            if (isFirstTimeApiCall) loadingVisibility(true, "");
            Log.d(TAG, "callOrderDetailsApi: uId::" + MyApp.prefUtill.getUserId() + " oId::" + orderId);
            RetrofitClient.getApiInterface().callOrderDetailsApi(MyApp.prefUtill.getUserId(),
                    MyApp.prefUtill.getAccessToken(),
                    orderId).enqueue(new Callback<OrderDetailsPojo>() {
                @Override
                public void onResponse(Call<OrderDetailsPojo> call, Response<OrderDetailsPojo> response) {
                    if (response.isSuccessful()) {
                        // A successful HTTP reply with a null body overwrites the stored response
                        // with null and leaves the views as they are.
                        orderDetailsPojo = response.body();
                        if (orderDetailsPojo != null) {
                            String apiMsg = CommonUtill.getApiMsg(getApplicationContext(), orderDetailsPojo.getMessageCode(), orderDetailsPojo.getMessage());
                            // Only a true result from isApiStatus renders the data; otherwise
                            // apiMsg replaces the content in the no-data panel.
                            if (CommonUtill.isApiStatus(activity, orderDetailsPojo.getStatus(), apiMsg, true)) {
                                isFirstTimeApiCall = false; //second time will be refresh no rotation
                                setData(orderDetailsPojo);
                                loadingVisibility(false, "");
                            } else {
                                loadingVisibility(false, apiMsg);
                            }
                        }
                    } else {
                        // Any non-2xx reply shows the record-not-found message.
                        loadingVisibility(false, getString(R.string.record_not_found));
                    }
                }

                @Override
                public void onFailure(Call<OrderDetailsPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    loadingVisibility(false, getString(R.string.record_not_found));
                }
            });
        } else {
            loadingVisibility(false, getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * <p> Set details in UI</p>
     */
    private void setData(OrderDetailsPojo orderDetailsPojo) {
        // Called on every successful poll, so each view is rewritten from the newest response
        // every time.
        Glide.with(getApplicationContext())
                .load(orderDetailsPojo.getCategoryIcon())
                .into(ivServiceCateIcon);
        tvCateServiceName.setText(orderDetailsPojo.getCategoryName());
        setOrderStatus(orderDetailsPojo);

        // An empty or null store image falls back to the bundled default store drawable.
        if (!TextUtils.isEmpty(orderDetailsPojo.getStoreImage())) {
            Glide.with(getApplicationContext())
                    .load(orderDetailsPojo.getStoreImage())
                    .into(ivStoreImg);
        }else {
            Glide.with(getApplicationContext())
                    .load(R.drawable.img_store_default)
                    .into(ivStoreImg);
        }

        setPrescription(orderDetailsPojo.getPrescription());

        // Address example: landmark "Park", flat "12", address "Main St" gives "Park,12 ,Main St".
        // With no landmark and flat "12" it gives ",12 ,Main St". With both empty the address is
        // shown unchanged.
        String deliveryAddress = orderDetailsPojo.getDeliveryAddress();
        orderDetailsPojo.getInvoiceInstruction();
        orderDetailsPojo.getNit();
        String landmark = orderDetailsPojo.getLandmark();
        String flatNo = orderDetailsPojo.getFlatNo();

        // A null landmark becomes "" so the concatenation below never produces the text "null".
        if (TextUtils.isEmpty(landmark)) {
            landmark = "";
        }

        if (!TextUtils.isEmpty(flatNo)) {
            landmark += "," + flatNo;
        }

        if (!TextUtils.isEmpty(landmark)) {
            deliveryAddress = landmark + " ," + deliveryAddress;
        }

        String additionalInfo = orderDetailsPojo.getAdditionalInfo();
        // The additional-info block is hidden again on a later poll if the field becomes empty.
        if (!TextUtils.isEmpty(additionalInfo)) {
            clAdditionalInfo.setVisibility(View.VISIBLE);
            tvAdditionalInfo.setText(additionalInfo);
        } else {
            clAdditionalInfo.setVisibility(View.GONE);
        }

        // The driver card appears only when the driver id is positive; 0 or less hides it.
        if (orderDetailsPojo.getDriverId() > 0) {
            cardDeliveryPersonDetail.setVisibility(View.VISIBLE);
            ratingDriver.setRating(orderDetailsPojo.getDeliveryPeopleRatings());
            Glide.with(this)
                    .load(orderDetailsPojo.getDeliveryPeopleImage())
                    .into(ivDeliveryPersonImage);
            tvDeliveryPersonName.setText(orderDetailsPojo.getDeliveryPeopleName());
            tvDeliveryPersonContact.setText(orderDetailsPojo.getDeliveryPeopleContact());
        } else {
            cardDeliveryPersonDetail.setVisibility(View.GONE);
        }

        tvStoreName.setText(orderDetailsPojo.getStoreName());
        tvStoreRating.setText(String.valueOf(orderDetailsPojo.getStoreAverageRatings()));
        tvDeliveryAddress.setText(deliveryAddress);
        Log.d(TAG, "setData: ====> " + orderDetailsPojo.getOrderNo());
        bookingNo = orderDetailsPojo.getNewOrderNo();
        tvBookingId.setText(orderDetailsPojo.getOrderNo());
        // A new adapter is built on every poll, which replaces the item list wholesale.
        setProductList(orderDetailsPojo.getProductList());

        String usedPromoCodeName = orderDetailsPojo.getUsedPromoCodeName(); //promo name
        double promoCodeDiscount = orderDetailsPojo.getPromoCodeDiscount();
        // Invoice rows are added in this fixed order, and setKeyValuePair drops any amount that is
        // not positive, so a 0 delivery charge produces no row.
        ArrayList<KeyValueModel> keyValues = new ArrayList<>();

        setKeyValuePair(keyValues, getString(R.string.item_total), orderDetailsPojo.getTotalItemCost());
        setKeyValuePair(keyValues, getString(R.string.delivery_charges), orderDetailsPojo.getDeliveryCost());
        setKeyValuePair(keyValues, getString(R.string.packing_charges), orderDetailsPojo.getPackagingCost());
        setKeyValuePair(keyValues, getString(R.string.discount), orderDetailsPojo.getDiscountCost());
        setKeyValuePair(keyValues, getString(R.string.refer_discount), orderDetailsPojo.getReferDiscount());
        setKeyValuePair(keyValues, getString(R.string.tax), orderDetailsPojo.getTaxCost());
        // The promo row uses the promo code's name as its label and appears only when the promo
        // discount is positive.
        setKeyValuePair(keyValues, usedPromoCodeName, promoCodeDiscount);

        adapterKeyValue.update(keyValues);

        orderStatus = orderDetailsPojo.getOrderStatus();
        tvTotalAmount.setText(CommonUtill.getAmountWithCurrency(orderDetailsPojo.getTotalPay()));
        setPaymentType(orderDetailsPojo.getPaymentType());
    }

    /**
     * <p> add key/value pair to the list only if value is > 0 </p>
     */

    private void setKeyValuePair(List<KeyValueModel> keyValueModels, String key, double value) {
        // For example 0.0 or -5 adds nothing, so when every amount is zero the invoice list is
        // empty.
        if (value > 0) {
            keyValueModels.add(new KeyValueModel(key, CommonUtill.getAmountWithCurrency(value)));
        }
    }

    /**
     * The link is made visible only for a non-empty prescription; this method never hides it.
     */
    private void setPrescription(String prescription) {
        if (!TextUtils.isEmpty(prescription)) {
            viewPrescriptionDialog.setPrescriptionImage(prescription);
            dsTvDeliveryPrescriptionLink.setVisibility(View.VISIBLE);

            // The link's current text is read back and wrapped in a fresh SpannableString, so
            // repeating this on every poll keeps a single underline over the whole label.
            String textToDisplay = dsTvDeliveryPrescriptionLink.getText().toString();
            SpannableString content = new SpannableString(textToDisplay);
            content.setSpan(new UnderlineSpan(), 0, textToDisplay.length(), 0);
            dsTvDeliveryPrescriptionLink.setText(content);
        }
    }

    private void setPaymentType(int paymentType) {
        // Any value that matches neither the cash nor the card constant is shown as wallet,
        // including unknown codes.
        if (paymentType == Constant.PAYMENT_TYPE_CASH) {
            tvPaymentTypeValue.setText(getString(R.string.cash));
        } else if (paymentType == Constant.PAYMENT_TYPE_CARD) {
            tvPaymentTypeValue.setText(getString(R.string.card));
        } else {
            tvPaymentTypeValue.setText(getString(R.string.wallet));
        }

    }

    /**
     * <p>Set product list in Details Product adapter </p>
     */
    private void setProductList(List<ProductListItem> listProduct) {
        rvOrderItems.setLayoutManager(new LinearLayoutManager(this));
        adapterDSOrderDetailsList = new AdapterOrderDetailsList(this, listProduct);
        rvOrderItems.setAdapter(adapterDSOrderDetailsList);
    }

    /**
     * <p>Set order status </p>
     */
    private void setOrderStatus(OrderDetailsPojo orderDetailsPojo) {
        // Statuses 1, 2, 5, 6, 7 and 8 get the yellow ongoing badge with tracking. Statuses 3, 4
        // and 10 get the red badge, the cancel reason and no tracking. Status 9 is completed. Any
        // other value leaves the badge as it was, which on the first load is the layout's default.
        switch (orderDetailsPojo.getOrderStatus()) {
            case 1:
                setYellowLayout(getString(R.string.DS_ORDER_STATUS_1));
                llTrackOrder.setVisibility(View.VISIBLE);
                break;

            case 2:
                setYellowLayout(getString(R.string.DS_ORDER_STATUS_2));
                llTrackOrder.setVisibility(View.VISIBLE);
                break;

            case 3:
                setRedLayout(getString(R.string.DS_ORDER_STATUS_3));
                setCancelledReason(orderDetailsPojo.getCancelReason());
                llTrackOrder.setVisibility(View.GONE);
                break;

            case 4:
                setRedLayout(getString(R.string.DS_ORDER_STATUS_4));
                setCancelledReason(orderDetailsPojo.getCancelReason());
                llTrackOrder.setVisibility(View.GONE);
                break;

            case 5:
                setYellowLayout(getString(R.string.DS_ORDER_STATUS_5));
                llTrackOrder.setVisibility(View.VISIBLE);
                break;

            case 6:
                setYellowLayout(getString(R.string.DS_ORDER_STATUS_6));
                llTrackOrder.setVisibility(View.VISIBLE);
                break;

            case 7:
                setYellowLayout(getString(R.string.DS_ORDER_STATUS_7));
                llTrackOrder.setVisibility(View.VISIBLE);
                break;

            case 8:
                setYellowLayout(getString(R.string.DS_ORDER_STATUS_8));
                llTrackOrder.setVisibility(View.VISIBLE);
                break;

            case 9:
                orderStatusComplete(orderDetailsPojo.getUserRatingStatus());
                break;

            case 10:
                setRedLayout(getString(R.string.DS_ORDER_STATUS_10));
                setCancelledReason(orderDetailsPojo.getCancelReason());
                llTrackOrder.setVisibility(View.GONE);
                break;
        }

        // Setting a background drawable can replace the view's padding with the drawable's own, so
        // the padding is applied again after the switch.
        int paddingVerticalPx = activity.getResources().getDimensionPixelSize(R.dimen._4sdp);
        int paddingHorizontalPx = activity.getResources().getDimensionPixelSize(R.dimen._7sdp);
        llLayoutOrderStatus.setPadding(paddingHorizontalPx, paddingVerticalPx, paddingHorizontalPx, paddingVerticalPx);
        tvOrderStatus.setIncludeFontPadding(false);
    }

    private void orderStatusComplete(int userRatingStatus) {
        // The runnable has already posted its next run before this response arrives, so removing
        // callbacks here cancels that pending poll.
        removeCallback();
        finishChat();
        btnChatDeliveries.setVisibility(View.GONE);
        setGreenLayout(getString(R.string.DS_ORDER_STATUS_9));
        llTrackOrder.setVisibility(View.GONE);
        // The review button shows only when the rating status is 0; any other value hides it.
        if (userRatingStatus == 0) {
            btnSubmitReview.setVisibility(View.VISIBLE);
        } else {
            btnSubmitReview.setVisibility(View.GONE);
        }
    }

    /**
     * Cancelled orders also stop polling and end the chat; the reason panel appears only for a
     * non-empty reason and is not hidden again here.
     */
    private void setCancelledReason(String reason) {
        removeCallback();
        finishChat();
        if (!TextUtils.isEmpty(reason)) {
            llReason.setVisibility(View.VISIBLE);
            tvReasonMsg.setText(reason);
        }
    }

    private void setYellowLayout(String message) {
        Log.d(TAG, "setYellowLayout: ==============");
        llLayoutOrderStatus.setBackground(activity.getResources().getDrawable(R.drawable.main_right_side_round_corner_yellow_bg));
        ivOrderStatus.setImageResource(R.drawable.main_ic_ongoing);
        tvOrderStatus.setText(message);
    }

    private void setRedLayout(String message) {
        llLayoutOrderStatus.setBackground(activity.getResources().getDrawable(R.drawable.main_right_side_round_corner_red_bg));
        ivOrderStatus.setImageResource(R.drawable.main_ic_cancel_circular);
        tvOrderStatus.setText(message);
    }

    private void setGreenLayout(String message) {
        Log.d(TAG, "setGreenLayout: green=======================");
        llLayoutOrderStatus.setBackground(activity.getResources().getDrawable(R.drawable.main_right_side_round_corner_green_bg));
        ivOrderStatus.setImageResource(R.drawable.main_ic_successful);
        tvOrderStatus.setText(message);
    }

    private void finishChat() {
        // The chat button is hidden in every case, and the Firebase deletions run only once a
        // response exists, because they need its store id.
        btnChatDeliveries.setVisibility(View.GONE);
        if (orderDetailsPojo==null){
            return;
        }
        finishChatOfStoreToUser();
        finishChatOfUserToStore();
    }

    /**
     * With store id 15 and user id 42, this deletes chat/messages/p_15_u_42, then reads
     * chat/users/p_15 once and deletes the first child whose receiver_id is u_42.
     */
    private void finishChatOfStoreToUser() {
        String storeIdCode = "p_" + orderDetailsPojo.getStoreId();
        String userIdCode = "u_" + MyApp.prefUtill.getUserId();
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        String id = storeIdCode + "_" + userIdCode;

        DatabaseReference myRoomChatRef = firebaseDatabase.getReference()
                .child("chat")
                .child("messages")
                .child(id);

        if (myRoomChatRef != null){
            myRoomChatRef.removeValue();
        }

        DatabaseReference myChatRef = firebaseDatabase.getReference()
                .child("chat")
                .child("users")
                .child(storeIdCode);

        if (myChatRef != null){
            myChatRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        Object object = ds.child("receiver_id").getValue();
                        // A child with no receiver_id compares as "", so it never matches and is
                        // kept.
                        String receiverId = object != null ? object.toString() : "";
                        if (receiverId.equals(userIdCode)) {
                            ds.getRef().removeValue();
                            // Only the first matching child is removed; any later duplicates stay.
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
     * Mirror of finishChatOfStoreToUser. With the same ids it deletes chat/messages/u_42_p_15,
     * then removes the first child of chat/users/u_42 whose receiver_id is p_15.
     */
    private void finishChatOfUserToStore() {
        String storeIdCode = "p_" + orderDetailsPojo.getStoreId();
        String userIdCode = "u_" + MyApp.prefUtill.getUserId();
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        String id = userIdCode + "_" +storeIdCode;

        DatabaseReference myRoomChatRef = firebaseDatabase.getReference()
                .child("chat")
                .child("messages")
                .child(id);

        if (myRoomChatRef != null){
            myRoomChatRef.removeValue();
        }

        DatabaseReference myChatRef = firebaseDatabase.getReference()
                .child("chat")
                .child("users")
                .child(userIdCode);

        if (myChatRef != null){
            myChatRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        Object object = ds.child("receiver_id").getValue();
                        String receiverId = object != null ? object.toString() : "";
                        if (receiverId.equals(storeIdCode)) {
                            ds.getRef().removeValue();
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
     * <p> showing shimmer screen</p>
     */
    private void loadingVisibility(boolean isLoad, String message) {
        // Set the visibility based on the loading status
        if (isLoad) {
            // The loading state hides the content and runs the shimmer; the no-data panel is not
            // touched in this branch.
            nsFullContent.setVisibility(View.GONE);
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
        } else {
            shimmerView.setVisibility(View.GONE);
            shimmerView.stopShimmer();
            // After loading, a non-empty message means an error and replaces the content with the
            // no-data panel; an empty message means success and shows the content.
            if (!TextUtils.isEmpty(message)) {
                nsFullContent.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(message);
            } else {
                llNoData.setVisibility(View.GONE);
                nsFullContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Get data from intent
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When the intent lacks these extras, orderId stays 0 and the activity behaves as not
            // opened from tracking.
            orderId = intent.getIntExtra("dsKeyOrderId", 0);
            isFromTrackOrderActivity = intent.getBooleanExtra("dsKeyIsFromTrackOrder", false);
        }
    }

    //--------------------------------------- Perform on click event---------------------------------------
    @OnClick({R.id.btn_chat_deliveries, R.id.ds_ll_track_order_OD, R.id.btn_toolbar_back, R.id.cc_booking, R.id.btn_submit_review, R.id.ds_tv_delivery_prescription_link})
    void Onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;

            case R.id.ds_tv_delivery_prescription_link:
                viewPrescriptionDialog.showDialog(true);
                break;

            case R.id.btn_chat_deliveries:
                openChatActivity();
                break;

            case R.id.ds_ll_track_order_OD:
                // When opened from the tracking screen, finishing returns to that screen instead
                // of stacking a second one.
                if (isFromTrackOrderActivity) {
                    activity.finish();
                } else {
                    openTrackOrderActivity();
                }
                break;

            case R.id.cc_booking:
                // Copies bookingNo, the new order number, rather than the booking id shown on
                // screen; it is null until a response has been rendered.
                CommonUtill.copyToClipboard(bookingNo, this);
                break;

            case R.id.btn_submit_review:
                // Reads the stored response directly; the button is shown only after a completed
                // status has been rendered, so a response exists by then. The tapped button itself
                // is passed to the dialog.
                ReviewDialogUtil reviewDialogUtil = new ReviewDialogUtil(this, orderDetailsPojo.getDeliveryPeopleName(), orderDetailsPojo.getStoreName(), orderDetailsPojo.getOrderId(), ((Button) view));
                reviewDialogUtil.show();
                break;
        }
    }

    /**
     * <p> Open chat activity with necessary data</p>
     */
    private void openChatActivity() {
        Intent chattingIntent = new Intent(this, ChattingActivity.class);
        // The first and last names are joined with no separator.
        chattingIntent.putExtra("keyUserName", (MyApp.prefUtill.getFirstName() + MyApp.prefUtill.getLastName()));
        chattingIntent.putExtra("keyUserId", MyApp.prefUtill.getUserId());

        if (orderDetailsPojo != null) {
            Log.d(TAG, "openChatActivity: "+orderDetailsPojo.getOrderStatus());
            // Statuses below 7 chat with the store and 7 or above with the driver, so status 6
            // opens the store and 8 the driver. With no response yet, no chat-partner extras are
            // added.
            if (orderStatus < 7) {
                Log.d(TAG, "openChatActivity: chat with store");
                chattingIntent.putExtra("keyChatWithId", orderDetailsPojo.getStoreId());
                chattingIntent.putExtra("keyChatWithName", orderDetailsPojo.getStoreName());
                chattingIntent.putExtra("keyChatWithImage", orderDetailsPojo.getStoreImage());
                chattingIntent.putExtra("keyChatWithServicesName", orderDetailsPojo.getCategoryName());
            }
            if (orderStatus >= 7) {
                Log.d(TAG, "openChatActivity: chat with driver");
                chattingIntent.putExtra("keyChatWithId", orderDetailsPojo.getDriverId());
                chattingIntent.putExtra("keyChatWithName", orderDetailsPojo.getDeliveryPeopleName());
                chattingIntent.putExtra("keyChatWithImage", orderDetailsPojo.getDeliveryPeopleImage());
                chattingIntent.putExtra("keyChatWithServicesName", orderDetailsPojo.getCategoryName());
            }
        }

        startActivity(chattingIntent);
    }

    @Override
    public void onBackPressed() {
        // Normal back only applies when the screen was opened neither from tracking nor as the
        // task root; otherwise MainActivity is started and this screen finishes.
        if (!isFromTrackOrderActivity && !taskRoot) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    /**
     * <p> Open track order activity</p>
     */
    private void openTrackOrderActivity() {
        Intent trackIntent = new Intent(this, TrackOrderActivity.class);
        // The order id is passed on under the same key this screen reads, and the placed-order
        // flag is false.
        trackIntent.putExtra("dsKeyOrderId", orderId);
        trackIntent.putExtra("dsKeyIsFromPlacedOrder", false);
        startActivity(trackIntent);
    }

    //--------------------------------------- Lifecycle ---------------------------------------
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop so the API is no longer called after the activity is destroyed.
        removeCallback();
    }

    private void removeCallback() {
        // Remove the callback to prevent any further executions
        if (handlerOrderDetailsApi != null) {
            handlerOrderDetailsApi.removeCallbacks(runnableOrderDetailsApi);
            // A null token removes every pending callback and message on this handler, covering
            // any run posted by another path as well.
            handlerOrderDetailsApi.removeCallbacksAndMessages(null);
        }
    }
}
