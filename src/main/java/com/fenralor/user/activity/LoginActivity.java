/*
 * Runs sign-in for the user app: phone or email with password, Google, Facebook, and a two-step
 * forgotten-password flow. onCreate binds views, creates the helper objects and dialogs that the
 * click handler relies on, and stores the Firebase device token in preferences. Password reset
 * runs forgotPassReqCall, then showChangePassDialog, then changePasswordApiCall. The user id from
 * the first response is kept in forgotId and sent with the OTP and the new password in the second
 * call. onActivityResult hands sign-in results back to the Google or Facebook helper.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.widget.LoginButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.customView.ForgotChangePasswordDialog;
import com.fenralor.user.customView.ForgotPasswordDialog;
import com.fenralor.user.pojo.ForgotPassword;
import com.fenralor.user.pojo.login.LoginPojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.apiUtills.LoginApiUtill;
import com.fenralor.user.utill.authentication.FacebookAuthUtill;
import com.fenralor.user.utill.authentication.GoogleSignInUtill;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "===login";
    @BindView(R.id.btn_fb_login)
    LoginButton btnFbLogin;
    @BindView(R.id.edt_email_login)
    EditText edtEmailLogin;
    @BindView(R.id.edt_pass_login)
    EditText edtPassLogin;
    @BindView(R.id.ccp_login)
    CountryCodePicker ccpLogin;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    private GoogleSignInUtill googleSignInUtill;
    private FacebookAuthUtill fbAuthUtill;
    private ForgotPasswordDialog forgotPasswordDialog;
    private ForgotChangePasswordDialog forgotChangePasswordDialog;
    /**
     * Set only by a status 1 forgot-password response and read by changePasswordApiCall; it stays
     * 0 until such a response arrives.
     */
    private int forgotId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initUI();
        getFireToken();
        CommonUtill.setCountrycodeFontFamily(this,ccpLogin);
    }

    private void getFireToken() {
        // The token arrives asynchronously and is saved only on success. Because the listener is
        // scoped to this activity, it is removed if the activity stops before the token arrives.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, instanceIdResult -> {
            String token = instanceIdResult.getToken();
            MyApp.prefUtill.setFirebaseDeviceToken(token);
            Log.d(TAG,token);
        });
    }

    private void initUI() {
        initialize();
    }

    private void initialize() {
        googleSignInUtill = new GoogleSignInUtill(LoginActivity.this, rlProgressbarFull);
        // The dialog's action listener passes the entered phone or email and the country code to
        // forgotPassReqCall.
        forgotPasswordDialog = new ForgotPasswordDialog(LoginActivity.this,this)
                .setActionListener((phoneOrEmail, countryCode) -> forgotPassReqCall(phoneOrEmail, countryCode));
        forgotChangePasswordDialog = new ForgotChangePasswordDialog(LoginActivity.this);
        fbAuthUtill = new FacebookAuthUtill(LoginActivity.this, btnFbLogin,rlProgressbarFull);
    }

    private void forgotPassReqCall(String phoneOrEmail, String countryCode) {
        forgotPasswordDialog.showProgress(true, null);

        RetrofitClient.getApiInterface().forgotPass(phoneOrEmail, countryCode).enqueue(new Callback<ForgotPassword>() {
            @Override
            public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {
                // Starts with the generic failure text, so any path that does not reach a parsed
                // body still shows an error in the dialog.
                String msg = getString(R.string.api_fail_msg);

                if (response.isSuccessful()) {
                    ForgotPassword forgotPassword = response.body();
                    if (forgotPassword != null) {
                        int status = forgotPassword.getStatus();
                        msg = CommonUtill.getApiMsg(LoginActivity.this, forgotPassword.getMessageCode(), forgotPassword.getMessage());

                        // On status 1 the message is emptied so the first dialog shows no error,
                        // and the change-password dialog opens. Any other status shows the
                        // server's message instead.
                        if (status == 1) {
                            forgotId = forgotPassword.getUserId();
                            msg = "";
                            showChangePassDialog();
                        }
                    }
                }
                forgotPasswordDialog.showProgress(false, msg);
            }

            @Override
            public void onFailure(Call<ForgotPassword> call, Throwable t) {
                forgotPasswordDialog.showProgress(false, getString(R.string.api_fail_msg));
            }
        });
    }

    private void showChangePassDialog() {
        // When isValidation is true the change request is sent with the OTP and new password; when
        // it is false the dialog is only hidden.
        forgotChangePasswordDialog.setDialogActionListener((dialog, otp, newPass, isValidation) -> {
            if (isValidation) {
                changePasswordApiCall(otp, newPass);
            } else {
                forgotChangePasswordDialog.showDialog(false);
            }

        }).showDialog(true);
    }

    private void changePasswordApiCall(String otp, String newPass) {
        forgotChangePasswordDialog.progressVisibility(true, false, null);
        int userRole = 1;
        String ver = CommonUtill.getInstalledAppVersion(this);
        // forgotId comes from the earlier forgot-password response, so this call is only
        // meaningful after showChangePassDialog was reached through status 1.
        RetrofitClient.getApiInterface().forgotPassChange(forgotId, otp, ver, newPass, userRole).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                String msg = getString(R.string.api_fail_msg);

                if (response.isSuccessful()) {
                    LoginPojo loginPojo = response.body();

                    if (loginPojo != null) {
                        msg = CommonUtill.getApiMsg(LoginActivity.this, loginPojo.getMessageCode(), loginPojo.getMessage());

                        // Status 1 clears the message so the dialog shows no error. loginResponse
                        // still receives the body for every status, together with the full-screen
                        // progress layout.
                        if (loginPojo.getStatus() == 1) {
                            msg = null;
                        }
                        CommonUtill.loginResponse(LoginActivity.this, rlProgressbarFull, loginPojo,true);
                    }
                }
                forgotChangePasswordDialog.progressVisibility(false, false, msg);
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                forgotChangePasswordDialog.progressVisibility(false, false, getString(R.string.api_fail_msg));
            }
        });
    }


    @OnClick({R.id.tv_loginForgotPass, R.id.tv_login_here_signup, R.id.tv_login, R.id.ll_google_login, R.id.rl_facebook_login})
    public void onViewClicked(View view) {
        // Google and Facebook check connectivity here before starting. Plain login checks inside
        // callLoginApi, and forgot-password opens its dialog without checking.
        switch (view.getId()) {
            case R.id.ll_google_login:
                if (CommonUtill.isInternetConnected(LoginActivity.this)) {
                    googleSignInUtill.googleSignInClick(LoginActivity.this);
                } else {
                    showToast(getString(R.string.internet_conn_lost_title));
                }
                break;

            case R.id.tv_login:
                callLoginApi();

                break;

            case R.id.tv_login_here_signup:
                CommonUtill.openActivity(this, new SignUpActivity());
                break;

            case R.id.rl_facebook_login:
                if (CommonUtill.isInternetConnected(LoginActivity.this)) {
                    fbAuthUtill.facebookAuthSetup();
                } else {
                    showToast(getString(R.string.internet_conn_lost_title));
                }
                break;

            case R.id.tv_loginForgotPass:
                forgotPasswordDialog.showDialog(true);
                break;
        }
    }

    private void callLoginApi() {
        if (CommonUtill.isInternetConnected(LoginActivity.this)) {
            String email = edtEmailLogin.getText().toString().trim();
            String pass = edtPassLogin.getText().toString().trim();

            // Both values were trimmed, so input made only of spaces counts as empty and is
            // rejected.
            if (isLoginFieldNotNull(email, pass)) {
                // The picker's dial code with its plus sign, for example +44, is sent alongside
                // whatever was typed, whether that is a phone number or an email.
                String countryCode = ccpLogin.getSelectedCountryCodeWithPlus();
                LoginApiUtill loginApiUtill = new LoginApiUtill(LoginActivity.this, countryCode, email, pass, rlProgressbarFull);
                loginApiUtill.callLoginApi();
            }
        } else {
            showToast(getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Flags only the first empty field. With both fields blank, only the email field shows an
     * error and the result is false; the password error appears on the next attempt.
     */
    private boolean isLoginFieldNotNull(String email, String pass) {
        boolean isOk = true;
        if (TextUtils.isEmpty(email)) {
            edtEmailLogin.setError(getString(R.string.enter_phone_num));
            isOk = false;
        } else if (TextUtils.isEmpty(pass)) {
            edtPassLogin.setError(getString(R.string.enter_pass));
            isOk = false;
        }
        return isOk;
    }

    private void showToast(String message) {
        // Messages appear as snackbars anchored to the full-screen progress layout rather than as
        // toasts.
        CommonUtill.snackbarToast(rlProgressbarFull, message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode);
        // Only request code 1001 goes to the Google helper. Every other code, including results
        // this activity did not start, goes to the Facebook helper.
        if (requestCode == 1001)
            googleSignInUtill.onActivityResult(requestCode, resultCode, data);
        else fbAuthUtill.onActivityResult(requestCode, resultCode, data);
    }
}
