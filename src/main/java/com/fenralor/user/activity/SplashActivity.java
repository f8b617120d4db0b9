/*
 * Startup screen. It first resolves a Firebase Dynamic Link from the launching intent. A logged-in
 * user whose link carries numeric store, product and category ids goes straight to store details,
 * and every other outcome falls through to initUI. initUI creates the dialog and permission
 * helpers, then showSplash routes by connectivity, login and social-login state. That either calls
 * the running-service API or opens another screen after a 2-second delay, and initUI then asks for
 * the messaging token. The status returned by the API picks the login, main or ride-home screen.
 * The permission paths in onResume and onRequestPermissionsResult lead to openHomeOrLoginActivity,
 * and they depend on helpers that only exist after initUI.
 */
package com.fenralor.user.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.GetRunningServicePojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.rider.activity.RiderRideInvoice;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.PermissionUtill;
import com.fenralor.user.utill.SharedPrefUtill;
import com.fenralor.user.utill.SimpleDialogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Used only as the anchor view for snackbars when the running-service call fails.
     */
    @BindView(R.id.img_spl)
    ImageView ivExtraSpl;

    /**
     * Created in intialize, so it is null until initUI has run.
     */
    private SimpleDialogUtil internetConnDialog;
    private PermissionUtill permissionUtill;
    /**
     * Gates the permission handling in onResume. While it is false, onResume does nothing beyond
     * the base call.
     */
    private boolean isCalledShowSplash;
    /**
     * Kept so that onResume can see whether the custom permission dialog is already showing,
     * instead of opening it again.
     */
    private AlertDialog dialogPermCustom;
    private SimpleDialogUtil simpleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        simpleDialog = new SimpleDialogUtil(this);
        // All other startup work waits for the link lookup to finish, so no routing happens before
        // any deep link is known.
        getDynamicLink();
        Log.d(TAG, "onCreate: uId::" + MyApp.prefUtill.getUserId());
    }

    private void initUI() {
        intialize();

        showSplash();

        setFirebaseToken();

    }


    private void setFirebaseToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String passengerToken) {
                        // Only success writes the token. A failed lookup leaves whatever token was
                        // stored before.
                        MyApp.prefUtill.setFirebaseDeviceToken(passengerToken);
                        Log.d(TAG, "onSuccess: token::" + passengerToken);
                    }
                });

    }

    private void getDynamicLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {
                    // Get deep link from result (may be null if no link is found)
                    Uri deepLink = null;
                    // The data is null when the intent carried no dynamic link.
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.getLink();
                        // Any of these is null if its query key is absent.
                        String dsKeyStoreId = deepLink.getQueryParameter("storeID");
                        String dsKeySelectedProductId = deepLink.getQueryParameter("productID");
                        String dsKeyStoreCatID = deepLink.getQueryParameter("catID");
                        /** Open Store Details From DeepLink**/
                        Log.d(TAG, "getDynamicLink: ======== " + dsKeyStoreId);
                        Log.d(TAG, "getDynamicLink: ======== " + dsKeySelectedProductId);
                        Log.d(TAG, "getDynamicLink: ======== " + deepLink);
                        Log.d(TAG, "getDynamicLink: ======== " + deepLink.getQueryParameter("apn"));

                        // catID is not checked here. A link with storeID and productID but no
                        // catID reaches Integer.parseInt(null), which throws NumberFormatException
                        // and falls back to initUI.
                        if (!TextUtils.isEmpty(dsKeyStoreId) && !TextUtils.isEmpty(dsKeySelectedProductId)) {

                            if (CommonUtill.isLoggedIn()) {
                                /** Open Store Details Activity **/
                                int storeId;
                                int selectedProduct;
                                int storeCatID;
                                // All three values are parsed before anything starts, so a
                                // malformed value such as productID=abc sends the user through
                                // normal startup, not to a half-filled store screen.
                                try {
                                    storeId = Integer.parseInt(dsKeyStoreId);
                                    selectedProduct = Integer.parseInt(dsKeySelectedProductId);
                                    storeCatID = Integer.parseInt(dsKeyStoreCatID);
                                } catch (NumberFormatException e) {
                                    Log.w(TAG, "getDynamicLink: invalid link parameters", e);
                                    initUI();
                                    return;
                                }

                                Log.d(TAG, "getDynamicLink: ======== " + storeId);
                                Log.d(TAG, "getDynamicLink: ======== " + selectedProduct);

                                Intent intentStoreDetails = new Intent(SplashActivity.this, StoreDetailsActivity.class);
                                intentStoreDetails.putExtra("dsKeyStoreId", storeId);
                                intentStoreDetails.putExtra("dsKeySelectedProduct", selectedProduct);
                                intentStoreDetails.putExtra("is_from_deeplink", true);
                                intentStoreDetails.putExtra("dsKeyStoreCatID", storeCatID);
                                // Starts store details at the root of a cleared task, so Back does
                                // not return to this screen.
                                intentStoreDetails.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intentStoreDetails);

                            } else {
                                initUI();
                            }
                        } else {
                            initUI();

                        }
                    } else {
                        initUI();
                    }
                    // This runs after every branch above except a store link with non-numeric or
                    // missing ids, including when pendingDynamicLinkData is
                    // null because no link was present.
                    Log.d(TAG, "onSuccess:================== " + pendingDynamicLinkData);
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed link lookup still continues normal startup.
                        Log.w(TAG, "getDynamicLink:onFailure", e);
                        initUI();
                    }
                });
    }

    private void showSplash() {
        // When offline, a retry dialog is shown, and Retry re-runs this whole check.
        if (CommonUtill.isInternetConnected(this)) {
            if (CommonUtill.isLoggedIn()) {
                /** Need to verify required information when user login from social **/
                if (CommonUtill.isUserLoginFromSocial()) {
                    if (CommonUtill.isAddedSocialReqFiels()) {
                        callGetRunningServiceApi();
                    } else {
                        new Handler().postDelayed(() -> {
                            Bundle data = new Bundle();
                            data.putString("email", MyApp.prefUtill.getEmail());
                            data.putString("contactNumber", MyApp.prefUtill.getContactNum());
                            CommonUtill.openActivity(this, new RequiredInformationActivity(), data);
                        }, 2000);
                    }
                } else {
                    /** Normal Login **/
                    callGetRunningServiceApi();
                }
            } else {
                // A user who is not logged in sees the splash for 2 seconds, then the login
                // screen, and this activity finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtill.openActivity(SplashActivity.this, new LoginSignUpActivity());
                        finish();
                    }
                }, 2000L);
            }
        } else {
            // Because the dialog is not cancelable, the user must pick Retry or Cancel, and Cancel
            // finishes the activity.
            internetConnDialog.setTitle(getString(R.string.internet_conn_lost_title))
                    .setRightBtn(true, getString(R.string.retry))
                    .setLeftBtn(true, getString(R.string.cancel))
                    .setCancelable(false)
                    .setOnDialogConnListener((isRetry, editText, dialog) -> {
                        if (isRetry) {
                            internetConnDialog.dismiss();
                            showSplash();
                        } else {
                            finish();
                        }
                    })
                    .setButtonStyle(true)
                    .show();
        }
    }

    /**
     * For a logged-in user, a missing email or number leads to required information, a verified
     * user goes to main, and anyone else goes to OTP. Each of these finishes this screen at once.
     * A logged-out user gets the same delayed login route as showSplash.
     */
    private void openHomeOrLoginActivity() {
        Log.d(TAG, "openHomeOrLoginActivity: email::");
        Log.d(TAG, "openHomeOrLoginActivity: " + CommonUtill.isUserVerified());
        if (CommonUtill.isLoggedIn()) {
            /** Check Fields are not null and then open respective activity **/
            if (SharedPrefUtill.isEmailOrNumNull()) {
                startActivity(new Intent(SplashActivity.this, RequiredInformationActivity.class));
            } else {
                if (CommonUtill.isUserVerified()) {
                    CommonUtill.openActivity(this, new MainActivity());
                } else {
                    startActivity(new Intent(SplashActivity.this, OTPActivity.class));
                }
            }
            finish();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CommonUtill.openActivity(SplashActivity.this, new LoginSignUpActivity());
                    finish();
                }
            }, 2000L);
        }
    }

    /**
     * Returns false whenever GPS is off, after prompting to enable it, and on API levels below M.
     * Otherwise it returns permissionUtill's result for the four permissions.
     */
    private boolean checkPermission() {
        if (PermissionUtill.isGPSEnabled(SplashActivity.this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return permissionUtill.checkPermission(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"});
            }
        } else {
            PermissionUtill.enableGPS(SplashActivity.this);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: ===");
        // Only PERMISSION_REQUEST_CODE is handled. Any other request code is ignored.
        switch (requestCode) {
            case PermissionUtill.PERMISSION_REQUEST_CODE:
                // If all four permissions are granted, routing continues. If not, a custom dialog
                // is built and shown.
                if (permissionUtill.isCheck(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"})) {
                    openHomeOrLoginActivity();
                } else {
                    dialogPermCustom = permissionUtill.createPermCustomDialog();
                    dialogPermCustom.show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the user leaves for the system settings, grants all four permissions and
        // returns. The first branch is skipped and the else-if calls openHomeOrLoginActivity.
        if (isCalledShowSplash) {
            if (!PermissionUtill.isPermDefaultDialogOpen(this) && !permissionUtill.isCheck(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"})) {
                // Created lazily so that the isShowing check below never runs on null. The check
                // keeps the permission request from being repeated while the custom dialog is up.
                if (dialogPermCustom == null) {
                    dialogPermCustom = permissionUtill.createPermCustomDialog();
                }
                if (!dialogPermCustom.isShowing()) {
                    checkPermission();
                }
            } else if (permissionUtill.isCheck(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"})) {
                openHomeOrLoginActivity();
            }
        }
    }

    /**
     * Must run before showSplash, which uses internetConnDialog, and before any code path that
     * uses permissionUtill.
     */
    private void intialize() {
        internetConnDialog = new SimpleDialogUtil(this);
        permissionUtill = new PermissionUtill(this);
    }

    private void callGetRunningServiceApi() {
        Log.d(TAG, "callGetRunningServiceApi: uId::" + MyApp.prefUtill.getUserId());
        // Sends the stored user id and access token.
        Call<GetRunningServicePojo> getRunningServicePojoCall = RetrofitClient.getApiInterface()
                .callGetRunningServiceApi(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken());

        getRunningServicePojoCall.enqueue(new Callback<GetRunningServicePojo>() {
            @Override
            public void onResponse(Call<GetRunningServicePojo> call, Response<GetRunningServicePojo> response) {
                if (response.isSuccessful()) {
                    GetRunningServicePojo runningServicePojo = response.body();
                    if (runningServicePojo != null) {
                        Log.d(TAG, "onResponse: status===" + runningServicePojo.getOrderStatus());
                        int status = runningServicePojo.getStatus();
                        // Status 2 opens the login screen, and status 0 opens main and finishes.
                        // Any other status goes through isApiStatus with a message built from the
                        // message code and text.
                        if (status == 2) {
                            CommonUtill.openActivity(SplashActivity.this, new LoginSignUpActivity());
                        } else if (status == 0) {
                            CommonUtill.openActivity(SplashActivity.this, new MainActivity());
                            finish();
                        } else {
                            String msg = CommonUtill.getApiMsg(getApplicationContext(), runningServicePojo.getMessageCode(), runningServicePojo.getMessage());
                            // True opens the ride-home screen and false shows the message as a
                            // toast. Either way this screen finishes.
                            if (CommonUtill.isApiStatus(SplashActivity.this, status, msg, true)) {
                                openRideHomeActivity(runningServicePojo);
                            } else {
                                CommonUtill.showToast(SplashActivity.this, msg);
                            }
                            finish();
                        }
                    } else {
                        // A null body, a non-2xx response and a network failure all show the same
                        // snackbar and leave the user on the splash screen.
                        CommonUtill.snackbarToast(ivExtraSpl, getString(R.string.api_fail_msg));
                    }
                } else {
                    CommonUtill.snackbarToast(ivExtraSpl, getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<GetRunningServicePojo> call, Throwable t) {
                Log.d(TAG, "onFailure: getRunningService::" + t.getMessage());
                CommonUtill.snackbarToast(ivExtraSpl, getString(R.string.api_fail_msg));
            }
        });
    }

    private void openRideHomeActivity(GetRunningServicePojo runningServicePojo) {

        // Opens MainActivity without extras.
        Intent intentRideHome = new Intent(this, MainActivity.class);
        startActivity(intentRideHome);
    }


    private void openRideInvoiceActivity(int orderId, int serviceCatId) {
        // Passes orderId under the key "ride_id" and serviceCatId under "keyServiceCateId" for
        // RiderRideInvoice to read.
        Intent intentInvoice = new Intent(this, RiderRideInvoice.class);
        intentInvoice.putExtra("ride_id", orderId);
        intentInvoice.putExtra("keyServiceCateId", serviceCatId);
        startActivity(intentInvoice);
    }
}
