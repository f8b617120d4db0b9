/*
 * Builds and shows a dialog where the user rates and comments on the store and the delivery person
 * of one order, then posts the result to the server. The constructor inflates the layout, binds
 * the annotated view fields through ButterKnife and creates the AlertDialog, so show() can be
 * called right after construction. Submit first runs isDoneAllField, which both validates the
 * input and copies the widget values into the fields that callOrderRatingApi sends. Skip calls the
 * API directly with whatever those fields already hold. On success the dialog either reopens
 * MainActivity, clearing earlier activities, or hides the caller's review button; on any failure
 * it stays open and shows a snackbar.
 */
package com.fenralor.user.utill;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.activity.MainActivity;
import com.fenralor.user.pojo.OrderRatingPojo;
import com.fenralor.user.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewDialogUtil {
    private static final String TAG = "===reviewDialog";
    @BindView(R.id.tv_store_name_review)
    TextView tvStoreName;
    @BindView(R.id.rating_store)
    RatingBar ratingStore;
    @BindView(R.id.edt_comment_store)
    EditText edtCommentStore;
    @BindView(R.id.tv_driver_name_review)
    TextView tvDriverName;
    @BindView(R.id.rating_driver)
    RatingBar ratingDriver;
    @BindView(R.id.edt_comment_driver)
    EditText edtCommentDriver;
    @BindView(R.id.cl_main_review)
    CardView clMain;
    @BindView(R.id.progress_review)
    ProgressBar progressReview;
    private Activity activity;
    private String deliveryPeopleName, storeName;
    private int orderId;
    private AlertDialog dialog;
    /**
     * Filled only by isDoneAllField; skip sends them as they stand, so if submit was never pressed
     * they are still 0 and null.
     */
    private float ratingStoreValue, ratingDriverValue;
    private String commentStore, commentDriver;
    /**
     * Set only by the first constructor; it is hidden after a successful post when
     * isUserFromTrackOrderActivity is false.
     */
    private Button btnOrderDetailReviewBtn;
    /**
     * Picks the success path in onResponse; it stays false for the first constructor, so that path
     * hides the button and dismisses.
     */
    private boolean isUserFromTrackOrderActivity;

    /**
     * Used where a review button must disappear once the rating is saved; the button reference is
     * kept until then.
     */
    public ReviewDialogUtil(Activity activity, String deliveryPeopleName, String storeName, int orderId, Button btnOrderDetailReviewBtn) {
        this.activity = activity;
        this.deliveryPeopleName = deliveryPeopleName;
        this.storeName = storeName;
        this.orderId = orderId;
        this.btnOrderDetailReviewBtn = btnOrderDetailReviewBtn;
        createDialog();
    }

    //for change review status
    public ReviewDialogUtil(Activity activity, String deliveryPeopleName, String storeName, int orderId, boolean isUserFromTrackOrderActivity) {
        this.activity = activity;
        this.deliveryPeopleName = deliveryPeopleName;
        this.storeName = storeName;
        this.orderId = orderId;
        this.isUserFromTrackOrderActivity = isUserFromTrackOrderActivity;
        createDialog();
    }

    /**
     * ButterKnife.bind must run before the setText calls, because the view fields stay null until
     * the binding fills them from dialogView.
     */
    private void createDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        // A null parent is passed because the AlertDialog supplies the container once setView is
        // called.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null);
        ButterKnife.bind(this, dialogView);

        tvStoreName.setText(activity.getString(R.string.store) + " : " + storeName);
        tvDriverName.setText(activity.getString(R.string.delivery_person) + " : " + deliveryPeopleName);
        dialogBuilder.setView(dialogView);
        dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the default dialog background so that only the inflated layout draws.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Both buttons share this handler; the binding routes their clicks here through a listener
     * that filters rapid repeat taps.
     */
    @OnClick({R.id.btn_submit_review, R.id.btn_skip_review})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Skip bypasses validation and never reads the widgets, so anything typed before
            // skipping is not sent.
            case R.id.btn_skip_review:
                callOrderRatingApi();
                break;
            case R.id.btn_submit_review:
                if (isDoneAllField()) {
                    callOrderRatingApi();
                }
                break;
        }
    }

    private void callOrderRatingApi() {
        // When offline, no request is made and the progress bar is never shown; only a snackbar
        // appears.
        if (CommonUtill.isInternetConnected(activity)) {
            loadingVisibility(true, "");
            Log.d(TAG, "callOrderRatingApi: uId::" + MyApp.prefUtill.getUserId()
                    + " oId::" + orderId + " commentDriver::" + commentDriver + " ratingDriver::" + ratingDriverValue + " commentStore::" +
                    commentStore + " ratingStoreValue::" + ratingStoreValue);
            // The call is asynchronous, and Retrofit delivers the callbacks on the Android main
            // thread, so they can touch views directly.
            RetrofitClient.getApiInterface().callOrderRatingApi(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(),
                    orderId, ratingDriverValue, commentDriver, ratingStoreValue, commentStore).enqueue(new Callback<OrderRatingPojo>() {
                @Override
                public void onResponse(Call<OrderRatingPojo> call, Response<OrderRatingPojo> response) {
                    // isSuccessful covers HTTP 2xx only; the body is then read without a null
                    // check.
                    if (response.isSuccessful()) {
                        OrderRatingPojo pojo = response.body();
                        // The displayed text is resolved from the message code plus the raw
                        // message; it is reused below as the error shown when the status check
                        // fails.
                        String apiMsg = CommonUtill.getApiMsg(activity, pojo.getMessageCode(), pojo.getMessage());
                        if (CommonUtill.isApiStatus(activity, pojo.getStatus(), apiMsg, true)) {
                            loadingVisibility(false, "");
                            if (isUserFromTrackOrderActivity) {
                                dialog.dismiss();
                                // Reopens MainActivity with the earlier activities cleared, so
                                // back does not return to the tracking screen.
                                CommonUtill.openActivityWithClearPreviousActivity(activity, new MainActivity());
                            } else {
                                btnOrderDetailReviewBtn.setVisibility(View.GONE);
                                dialog.dismiss();
                            }
                        } else {
                            loadingVisibility(false, apiMsg);
                        }
                    } else {
                        // A non-2xx reply logs the HTTP reason and shows a generic failure text
                        // rather than a server message.
                        Log.d(TAG, "onResponse: resFailMsg::" + response.message());
                        loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<OrderRatingPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                }
            });
        } else {
            CommonUtill.snackbarToast(clMain, activity.getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Reads both ratings and comments into the fields, then rejects a comment whose own rating is
     * 0, or input with nothing filled in at all. A rating alone, with no comment, passes. Example:
     * store comment "good", store rating 0, driver rating 4, driver comment empty is rejected with
     * the store prompt. The same with store rating 3 passes.
     */
    private boolean isDoneAllField() {
        ratingStoreValue = ratingStore.getRating();
        ratingDriverValue = ratingDriver.getRating();
        commentStore = edtCommentStore.getText().toString();
        commentDriver = edtCommentDriver.getText().toString();
        // A RatingBar reads 0 when untouched, so this is the case where the user gave nothing at
        // all.
        if (ratingStoreValue == 0 && ratingDriverValue == 0 && TextUtils.isEmpty(commentStore) && TextUtils.isEmpty(commentDriver)) {
            CommonUtill.snackbarToast(clMain, activity.getString(R.string.give_review_to_any_one));
            return false;
        } else if (!TextUtils.isEmpty(commentStore) && !TextUtils.isEmpty(commentDriver)) {
            if (ratingStoreValue == 0 && ratingDriverValue == 0) {
                CommonUtill.snackbarToast(clMain, activity.getString(R.string.give_review_to_both));
                return false;
            } else if (ratingStoreValue == 0) {
                CommonUtill.snackbarToast(clMain, activity.getString(R.string.give_review_to_store));
                return false;
            } else if (ratingDriverValue == 0) {
                CommonUtill.snackbarToast(clMain, activity.getString(R.string.give_review_to_driver));
                return false;
            }
        } else if (!TextUtils.isEmpty(commentStore) && ratingStoreValue == 0) {
            CommonUtill.snackbarToast(clMain, activity.getString(R.string.give_review_to_store));
            return false;
        } else if (!TextUtils.isEmpty(commentDriver) && ratingDriverValue == 0) {
            CommonUtill.snackbarToast(clMain, activity.getString(R.string.give_review_to_driver));
            return false;
        }
        Log.d(TAG, "isDoneAllField: rating::" + ratingStore.getRating());
        return true;
    }

    /**
     * An empty message hides the progress bar silently; the success path relies on this to avoid a
     * snackbar.
     */
    private void loadingVisibility(boolean isLoad, String errorMsg) {
        if (isLoad) {
            progressReview.setVisibility(View.VISIBLE);
        } else {
            progressReview.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(errorMsg)) {
                CommonUtill.snackbarToast(clMain, errorMsg);
            }
        }
    }
}
