/*
 * Signs a user in through one server login endpoint from three sources: a Google account, an email
 * and password, or a Facebook profile JSON. Each constructor stores its source and fixes
 * loginType. callLoginApi then copies the source's values into the shared email, password, name,
 * id and image fields and sends them with the device token, app version, language, currency and
 * country code. The full-screen progress overlay is shown while the request runs. A successful
 * HTTP reply goes to CommonUtill.loginResponse; other replies and network failures hide the
 * overlay and show a snackbar.
 */
package com.fenralor.user.utill.apiUtills;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.login.LoginPojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginApiUtill {
    private static final String TAG = "===loginApi";
    private Activity activity;
    private RelativeLayout rlProgressBarFull;
    /**
     * One of google, email or facebook. It is sent to the server and selects the branch in
     * callLoginApi.
     */
    private String loginType;
    private String email;
    private String name;
    private String loginId;
    private String profileImg;
    private GoogleSignInAccount googleAccount;
    private JSONObject fbJsonObject;
    private String pass;
    /**
     * Starts empty, and the Google and Facebook branches reset it again, so those paths send an
     * empty country code.
     */
    String countryCode = "";

    public LoginApiUtill(Activity activity, GoogleSignInAccount googleAccount, RelativeLayout rlProgressBarFull) {
        this.activity = activity;
        this.googleAccount = googleAccount;
        this.rlProgressBarFull = rlProgressBarFull;
        loginType = "google";
    }

    public LoginApiUtill(Activity activity, String countryCode, String emailStr, String passStr, RelativeLayout rlProgressbarFull) {
        this.activity = activity;
        this.email = emailStr;
        this.pass = passStr;
        this.countryCode = countryCode;
        this.rlProgressBarFull = rlProgressbarFull;
        loginType = "email";
    }

    public LoginApiUtill(Activity activity, JSONObject jsonObject, RelativeLayout rlProgressBarFull) {
        this.activity = activity;
        this.fbJsonObject = jsonObject;
        this.rlProgressBarFull = rlProgressBarFull;
        loginType = "facebook";
    }

    public void callLoginApi() {
        // The email type has no case here. Its email, pass and countryCode come from the
        // constructor, while name, loginId and profileImg keep their null defaults.
        switch (loginType) {
            case "google":
                email = googleAccount.getEmail();
                pass = "";
                countryCode = "";
                name = googleAccount.getDisplayName();
                loginId = googleAccount.getId();
                // String.valueOf turns a missing photo URL into the text "null" rather than a null
                // value.
                profileImg = String.valueOf(googleAccount.getPhotoUrl());
                break;

            case "facebook":
                // Each key is read in its own try block, so a missing key leaves only that field
                // unset. For example, a profile without an email still sends its name and id.
                // profileImg is not read in this branch and stays null.
                try {
                    email = fbJsonObject.getString("email");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                pass = "";
                countryCode = "";

                try {
                    name = fbJsonObject.getString("name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    loginId = fbJsonObject.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

        Log.d(TAG, "callLoginApi: type::" + loginType + " token::" + MyApp.prefUtill.getFirebaseDeviceToken() + " email::" + email + "countryCode::" + countryCode + " name::" + name + " id::" + loginId + " img::" + profileImg);
        String selectedLanguageCode = MyApp.prefUtill.getLanguageCode();
        String selectedLanguageCurrency = MyApp.prefUtill.getSelectedCurrency();
        String ver = CommonUtill.getInstalledAppVersion(activity);
        Call<LoginPojo> call = RetrofitClient.getApiInterface().callLoginApi(loginType, MyApp.prefUtill.getFirebaseDeviceToken(), email, pass, name, loginId, ver, 1, profileImg, selectedLanguageCode, countryCode, selectedLanguageCurrency);
        // The overlay is shown before enqueue, so it covers the screen until one of the callbacks
        // runs.
        loadingVisibility(true);
        call.enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                if (response.isSuccessful()) {
                    LoginPojo pojo = response.body();
                    // The overlay is not hidden here. The body, which may be null, and the overlay
                    // both go to CommonUtill.loginResponse, with false as its last argument.
                    CommonUtill.loginResponse(activity, rlProgressBarFull, pojo, false);
                } else {
                    // Any non-2xx status is reported with the record-not-found text, whatever the
                    // actual code.
                    loadingVisibility(false);
                    CommonUtill.snackbarToast(rlProgressBarFull, activity.getString(R.string.record_not_found));
                }
                Log.d(TAG, "onResponse: res===" + String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                loadingVisibility(false);
                CommonUtill.snackbarToast(rlProgressBarFull, activity.getString(R.string.api_fail_msg));
                Log.d(TAG, "onFailure: ===" + t.getMessage());
            }
        });
    }

    /**
     * Switches the overlay passed to the constructor between VISIBLE and GONE. Every login path
     * needs that overlay to be non-null.
     */
    public void loadingVisibility(boolean isLoading) {
        if (isLoading)
            rlProgressBarFull.setVisibility(View.VISIBLE);
        else
            rlProgressBarFull.setVisibility(View.GONE);
    }

    private boolean isNullEmailOrNum(LoginPojo loginData) {
        if (TextUtils.isEmpty(loginData.getEmail()) || TextUtils.isEmpty(loginData.getContactNumber())) {
            return true;
        } else {
            return false;
        }
    }

}
