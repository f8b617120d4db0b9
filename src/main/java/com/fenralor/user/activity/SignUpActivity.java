/*
 * Runs the sign-up screen: it validates the form, sends a register request with Retrofit, saves
 * the returned profile through MyApp.prefUtill and opens either the main screen or OTP
 * verification. It also creates Google and Facebook sign-in helpers, starts them from clicks and
 * passes them results through onActivityResult. onCreate must bind the views before anything
 * touches them, and initialize must run before any click or activity result, because those paths
 * use the helpers without a null check.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.widget.LoginButton;
import com.google.firebase.database.FirebaseDatabase;
import com.hbb20.CountryCodePicker;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.register.RegisterPojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.AppUtil;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.authentication.FacebookAuthUtill;
import com.fenralor.user.utill.authentication.GoogleSignInUtill;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity {

    private static final String TAG = "===signUp";
    /**
     * All annotated view fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.btn_toolbar_back)
    ImageView btnHeaderBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;

    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confirm_pass)
    EditText edtConfirmPass;
    @BindView(R.id.edt_contact_num)
    EditText edtContactNum;
    @BindView(R.id.edt_referral_code)
    EditText edtReferralCode;
    @BindView(R.id.tv_terms_condi_sign_up)
    TextView tvTermsCondiSignUp;

    @BindView(R.id.checkbox_terms_condi_sign_up)
    CheckBox checkboxTermsCondiSignUp;
    @BindView(R.id.ccp_signup)
    CountryCodePicker ccpSignUp;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.btn_fb_login_sign_up)
    LoginButton btnFbLoginSignUp;
    /**
     * Created in initialize; used by the click handler and onActivityResult.
     */
    private FacebookAuthUtill fbAuthUtill;
    private GoogleSignInUtill googleSignInUtill;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Binding must come before the next lines, which use the bound fields.
        ButterKnife.bind(this);
        // LinkMovementMethod makes the links in the terms text tappable.
        tvTermsCondiSignUp.setMovementMethod(LinkMovementMethod.getInstance());
        CommonUtill.setCountrycodeFontFamily(this, ccpSignUp);
        initUI();
    }

    private void initUI() {
        setToolbarData();
        initialize();
    }

    private void initialize() {
        // Both helpers get the progress overlay so they can show loading during their own sign-in
        // flows.
        googleSignInUtill = new GoogleSignInUtill(this, rlProgressbarFull);
        fbAuthUtill = new FacebookAuthUtill(this, btnFbLoginSignUp, rlProgressbarFull);
    }

    private void setToolbarData() {
        tvHeaderLayout.setText(getString(R.string.sign_up));
    }


    /**
     * A single handler serves these five ids; the switch on view.getId() picks the action.
     */
    @OnClick({R.id.btn_toolbar_back, R.id.tv_sign_up, R.id.ll_google_login_sign_up, R.id.rl_fb_btn_sign_up, R.id.tv_login_here_signup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_login_here_signup:
                // Opens the login screen with an empty bundle and an empty string argument.
                CommonUtill.openActivity(this, new LoginActivity(), new Bundle(), "");
                break;
            case R.id.tv_sign_up:
                signUpProcess();
                break;
            case R.id.ll_google_login_sign_up:
                // Social sign-in starts only while a connection is reported; otherwise only the
                // lost-connection message is shown.
                if (CommonUtill.isInternetConnected(this)) {
                    googleSignInUtill.googleSignInClick(this);
                } else {
                    showToast(getString(R.string.internet_conn_lost_title));
                }
                break;
            case R.id.rl_fb_btn_sign_up:
                if (CommonUtill.isInternetConnected(this)) {
                    fbAuthUtill.facebookAuthSetup();
                } else {
                    showToast(getString(R.string.internet_conn_lost_title));
                }
                break;

        }
    }

    /**
     * The field values are read first, but the request is sent only if isAllFieldComplete accepts
     * every field.
     */
    private void signUpProcess() {
        String fName, lName, mail, password, mobileNum, referralCode;

        fName = edtFirstName.getText().toString();
        lName = edtLastName.getText().toString();
        mail = edtEmail.getText().toString();
        password = edtPassword.getText().toString();
        mobileNum = edtContactNum.getText().toString();
        referralCode = edtReferralCode.getText().toString();
        if (isAllFieldComplete()) {
            // The country code is passed with its plus sign, for example "+44".
            callRegisterApi(fName, lName, mail, password, ccpSignUp.getSelectedCountryCodeWithPlus(), mobileNum, referralCode);
        }
    }

    private void callRegisterApi(String firstName, String lastName, String email, String password, String countryCode, String contactNumber, String referralCode) {
        // The overlay is shown before the request; the failure paths below hide it again.
        loadingVisibility(true);
        String languageCode = MyApp.prefUtill.getLanguageCode();
        String currency = MyApp.prefUtill.getSelectedCurrency();
        String installedAppVersion = CommonUtill.getInstalledAppVersion(this);

        FirebaseDatabase.getInstance();

        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callback on
        // the main thread, so views can be touched directly inside it.
        RetrofitClient.getApiInterface().callRegisterApi(firstName, lastName, email, password, installedAppVersion, contactNumber, MyApp.prefUtill.getFirebaseDeviceToken(), 1, languageCode, countryCode, currency, referralCode).enqueue(new Callback<RegisterPojo>() {
            @Override
            public void onResponse(Call<RegisterPojo> call, Response<RegisterPojo> response) {
                // A non-2xx HTTP status skips body parsing and shows the HTTP status message
                // instead.
                if (response.isSuccessful()) {
                    RegisterPojo body = response.body();
                    if (body != null) {
                        // The text shown to the user comes from getApiMsg, built from the body's
                        // message code and message.
                        String message = CommonUtill.getApiMsg(getApplicationContext(), body.getMessageCode(), body.getMessage());
                        if (CommonUtill.isApiStatus(SignUpActivity.this, body.getStatus(), message, true)) {
                            int userVerified = body.getUserVerified();
                            //set data in preference
                            setDataInPref(body);
                            // A userVerified of 1 goes straight to the main screen and clears
                            // earlier activities; any other value goes to OTP verification.
                            if (userVerified == 1) {
                                loadingVisibility(false);
                                CommonUtill.openActivityWithClearPreviousActivity(SignUpActivity.this, new MainActivity());
                            } else {
                                CommonUtill.goToOTPActivity(SignUpActivity.this);
                            }
                        } else {
                            loadingVisibility(false);
                            showToast(message);
                        }
                    }
                } else {
                    loadingVisibility(false);
                    showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<RegisterPojo> call, Throwable t) {
                loadingVisibility(false);
                showToast(getString(R.string.api_fail_msg));
            }
        });

    }

    /**
     * Copies the registered user's profile and settings from the response into app preferences.
     */
    private void setDataInPref(RegisterPojo body) {
        MyApp.prefUtill.setUserId(body.getUserId());
        MyApp.prefUtill.setAccessToken(body.getAccessToken());
        MyApp.prefUtill.setFirstName(body.getFirstName());
        MyApp.prefUtill.setLastName(body.getLastName());
        MyApp.prefUtill.setEmail(body.getEmail());
        MyApp.prefUtill.setLoginType(body.getLoginType());
        MyApp.prefUtill.setProfileImg(body.getProfileImage());
        MyApp.prefUtill.setContactNum(body.getContactNumber());
        MyApp.prefUtill.setReferralCode(body.getReferralCode());
        MyApp.prefUtill.setUserVerified(body.getUserVerified());
        // The first character is dropped before parsing, so "+91" is stored as 91; a value that is
        // empty or not a leading character followed by digits throws here.
        MyApp.prefUtill.setCountryCode(Integer.parseInt(body.getSelectCountryCode().substring(1)));
        MyApp.prefUtill.setSelectedCurrency(body.getSelectCurrency());
        MyApp.prefUtill.setLanguageCode(body.getSelectLanguage());
    }

    /**
     * GONE, not INVISIBLE, so the hidden overlay takes no layout space.
     */
    private void loadingVisibility(boolean isLoading) {
        if (isLoading) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in screen order and return false at the first failure, so later fields are not
     * examined until earlier ones pass.
     */
    private boolean isAllFieldComplete() {
        if (TextUtils.isEmpty(AppUtil.getText(edtFirstName, getString(R.string.enter_first_name), true))) {
            return false;
        }
        if (TextUtils.isEmpty(AppUtil.getText(edtLastName, getString(R.string.enter_last_name), true))) {
            return false;
        }

        String mail = AppUtil.getText(edtEmail, getString(R.string.enter_email), true);
        if (TextUtils.isEmpty(mail)) {
            return false;
        } else {
            if (!CommonUtill.isValidEmail(mail)) {
                edtEmail.setError(getString(R.string.email_not_valid));
                return false;
            }
        }
        String password = AppUtil.getText(edtPassword, getString(R.string.enter_pass), true);
        if (TextUtils.isEmpty(password)) {
            return false;
        } else {
            // The minimum length is 6, so a five-character password is rejected with the too-short
            // error.
            if (password.length() < 6) {
                edtPassword.setError(getString(R.string.pass_short_msg));
                return false;
            }
        }

        String confPass = AppUtil.getText(edtConfirmPass, getString(R.string.enter_conf_pass), true);
        if (TextUtils.isEmpty(confPass)) {
            return false;
        } else {
            if (confPass.length() == 0) {
                edtConfirmPass.setError(getString(R.string.enter_conf_pass));
                return false;
            } else {
                // Compared with equals, so the confirmation must match exactly, including case.
                if (!confPass.equals(password)) {
                    edtConfirmPass.setError(getString(R.string.conf_pass_not_match));
                    return false;
                }
            }
        }

        // The phone number check comes before the terms checkbox, which is tested last and
        // reported by snackbar, not by a field error.
        if (!CommonUtill.validContactNumber(this, edtContactNum)) {
            return false;
        }

        if (!(checkboxTermsCondiSignUp.isChecked())) {
            showToast(getString(R.string.accept_terms_condi_msg));
            return false;
        }

        return true;
    }

    /**
     * Messages appear as a snackbar anchored on the progress overlay view.
     */
    private void showToast(String message) {
        CommonUtill.snackbarToast(rlProgressbarFull, message);
    }

    private void showProgress(boolean show, String message) {
        rlProgressbarFull.setVisibility(show ? View.VISIBLE : View.GONE);
        showToast(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs the request code of every result before it is routed.
        Log.d(TAG, "onActivityResult: " + requestCode);
        // 1001 is the Google sign-in request code; every other result goes to Facebook
        if (requestCode == 1001) {
            googleSignInUtill.onActivityResult(requestCode, resultCode, data);
        } else {
            fbAuthUtill.onActivityResult(requestCode, resultCode, data);
        }

    }
}
