/*
 * Shows a dialog listing the reviews of one store, fetched from the server as soon as the object
 * is built. The constructor inflates the layout, binds the annotated views, starts the
 * asynchronous review request and creates the dialog, so the request may finish before or after
 * show is called. The network callback either fills the RecyclerView or hides the spinner and
 * shows a message panel. Clicking the close icon dismisses the dialog.
 */
package com.fenralor.user.utill;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterStoreReviews;
import com.fenralor.user.pojo.storeReview.StoreRatingListItem;
import com.fenralor.user.pojo.storeReview.StoreReviewListPojo;
import com.fenralor.user.retrofit.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreReviewDialogUtil {
    private static final String TAG = "===dialogStoreReview";
    private Activity activity;
    private int storeId;
    /**
     * Created in createDialog and used by show and by the close handler.
     */
    private AlertDialog dialog;

    @BindView(R.id.rv_reviews_storeReview)
    RecyclerView rvReviews;
    @BindView(R.id.pb_storeReview)
    ProgressBar pbStoreReview;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;

    public StoreReviewDialogUtil(Activity activity, int storeId) {
        this.activity = activity;
        this.storeId = storeId;
        createDialog();
    }

    private void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_store_review, null);
        // Binding must come before the request, because loadingVisibility runs right away and
        // touches the bound progress bar.
        ButterKnife.bind(this, view);

        callStoreReviewApi();

        builder.setView(view);

        dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Connected to the close icon by the view binding. The dialog layout has no other dismiss path
     * shown here.
     */
    @OnClick(R.id.iv_cancel_storeReview)
    public void onClick(View view) {
        dialog.dismiss();
    }

    private void callStoreReviewApi() {
        // Starts with the spinner visible. The message argument is ignored while loading.
        loadingVisibility(true, "");
        Log.d(TAG, "callStoreReviewApi: sId::" + storeId);
        Call<StoreReviewListPojo> call = RetrofitClient.getApiInterface()
                .callStoreReviewListApi(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), storeId);
        // On Android, Retrofit delivers both callbacks on the main thread, so they can update the
        // views directly.
        call.enqueue(new Callback<StoreReviewListPojo>() {
            @Override
            public void onResponse(Call<StoreReviewListPojo> call, Response<StoreReviewListPojo> response) {
                if (response.isSuccessful()) {
                    StoreReviewListPojo storeRevPojo = response.body();
                    if (storeRevPojo != null) {
                        Log.d(TAG, "onResponse: msgCode===" + storeRevPojo.getMessageCode());
                        String msg = CommonUtill.getApiMsg(activity, storeRevPojo.getMessageCode());

                        String code = String.valueOf(storeRevPojo.getMessageCode());
                        Log.d(TAG, "onResponse: code===" + code);
                        // When the status check fails, the text derived from the message code is
                        // shown in the no-data panel instead of a list.
                        if (CommonUtill.isApiStatus(activity, storeRevPojo.getStatus(), msg, true)) {
                            // An empty list still counts as success, but it shows the no-reviews
                            // string instead of an empty RecyclerView.
                            if (storeRevPojo.getStoreRatingList().size() > 0) {
                                setReviewsList(storeRevPojo.getStoreRatingList());
                                loadingVisibility(false, "");
                            } else {
                                loadingVisibility(false, activity.getString(R.string.no_reviews_msg));
                            }
                        } else {
                            loadingVisibility(false, msg);
                        }
                    } else {
                        // A successful HTTP reply with no body, a non-2xx reply and a network
                        // failure all end with the same generic failure text.
                        loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                    }
                } else {
                    loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<StoreReviewListPojo> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                loadingVisibility(false, activity.getString(R.string.api_fail_msg));
            }
        });
    }

    private void setReviewsList(List<StoreRatingListItem> reviewList) {
        Log.d(TAG, "setReviewsList: size===" + reviewList.size());
        rvReviews.setLayoutManager(new LinearLayoutManager(activity));
        rvReviews.setAdapter(new AdapterStoreReviews(activity, reviewList));
    }

    public void show() {
        dialog.show();
    }

    /**
     * Hides the spinner when loading ends and reveals the message panel only for a non-empty
     * message. Nothing here hides the panel again, so once shown it stays.
     */
    private void loadingVisibility(boolean isLoad, final String error_msg) {
        if (isLoad) {
            pbStoreReview.setVisibility(View.VISIBLE);
        } else {
            pbStoreReview.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(error_msg)) {
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(error_msg);
            }
        }
    }
}
