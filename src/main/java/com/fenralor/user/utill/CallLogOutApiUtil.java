/*
 * Calls the logout endpoint for the stored user and, when the server reports success, runs the
 * app's local logout. The given RelativeLayout is both the loading overlay and the anchor for
 * snackbar messages; it is shown before the request and hidden on every outcome, with a message on
 * any failure.
 */
package com.fenralor.user.utill;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.BaseModel;
import com.fenralor.user.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallLogOutApiUtil {

    private static final String TAG = "===logoutApi";
    private Activity activity;
    private RelativeLayout rlProgress;

    public CallLogOutApiUtil(Activity activity, RelativeLayout rlProgress) {
        this.activity = activity;
        this.rlProgress = rlProgress;
    }

    public void callLogOutApi(){
        if (CommonUtill.isInternetConnected(activity)){
            loadingVisibility(true,"");
            // User id and access token are read from prefs when the call is built, so the session
            // stored at that moment is the one logged out.
            Call<BaseModel> mCall= RetrofitClient.getApiInterface().callLogoutApi(MyApp.prefUtill.getUserId(),MyApp.prefUtill.getAccessToken());
            mCall.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                    Log.d(TAG, "onResponse: "+response.body());
                    // Three failure paths share the generic failure text: an HTTP error, an empty
                    // body and a network failure in onFailure; a non-success status shows the
                    // server's own message instead.
                    if (response.isSuccessful()){
                        BaseModel baseModel=response.body();
                        if (baseModel!=null){
                            String msg = CommonUtill.getApiMsg(activity,baseModel.getMessageCode(),baseModel.getMessage());
                            if (CommonUtill.isApiStatus(activity,baseModel.getStatus(), msg,true)){
                                loadingVisibility(false,"");
                                CommonUtill.logout(activity);
                            }else loadingVisibility(false,msg);
                        }else loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                    }else loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                }

                @Override
                public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                    Log.d(TAG, "onFailure: "+t.getMessage());
                    loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                }
            });
        }else CommonUtill.snackbarToast(rlProgress, activity.getString(R.string.internet_conn_lost_title));
    }

    /**
     * Hiding always removes the overlay; a snackbar appears only for a non-empty message, which is
     * why the success path passes "".
     */
    private void loadingVisibility(boolean shouldVisible, String errorMsg){
        if (shouldVisible)rlProgress.setVisibility(View.VISIBLE);
        else {
            rlProgress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(errorMsg))CommonUtill.snackbarToast(rlProgress,errorMsg);
        }
    }
}
