/*
 * Collects a verified email and phone number, with country code, before moving on to OTP. onCreate
 * binds views, sets the title, reads optional "email" and "contactNumber" extras, and fills and
 * locks the matching fields. On submit the fields are validated in order: email present, email
 * format, then contact number. If all pass and the device is online, the user id, access token,
 * email, trimmed number and "+"-prefixed code are sent through callSocialReqApi. A successful
 * status saves email, number and numeric country code to prefs and opens the OTP screen; any other
 * outcome hides the overlay and shows a message.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.socialRequiredInfo.RequiredInfoPojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequiredInformationActivity extends BaseActivity {

    @BindView(R.id.ccp_req_info)
    CountryCodePicker ccpReqInfo;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_email_req_info)
    EditText edtEmailReqInfo;
    @BindView(R.id.edt_contact_num_req_info)
    EditText edtContactNumReqInfo;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    private static final String TAG = "===reqInfo";

    /**
     * These hold the intent extras and are null when an extra is absent. In callRequiredFieldApi a
     * local contactNum shadows the field.
     */
    private String email, contactNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_required_information);
        ButterKnife.bind(this);
        initUI();
        Log.d(TAG, "onCreate: uId::" + MyApp.prefUtill.getUserId());
        CommonUtill.setCountrycodeFontFamily(this, ccpReqInfo);
    }

    private void initUI() {
        setToolbarData();
        getIntentData();
        setData();
    }

    /**
     * When true, the full-screen overlay is shown. When false, it is hidden and a snackbar appears
     * only if message is non-empty, so "" hides it silently.
     */
    private void showProgress(boolean isShow, String message) {
        if (isShow) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                CommonUtill.snackbarToast(rlProgressbarFull, message);
            }
        }
    }

    /**
     * This relies on getIntentData having run first. A value that was passed in is shown and made
     * non-focusable and non-clickable, so the user cannot change it. A null or empty extra leaves
     * the field editable.
     */
    private void setData() {
        if (!TextUtils.isEmpty(email)) {
            edtEmailReqInfo.setText(email);
            edtEmailReqInfo.setFocusable(false);
            edtEmailReqInfo.setClickable(false);
        }
        if (!TextUtils.isEmpty(contactNum)) {
            edtContactNumReqInfo.setText(contactNum);
            edtContactNumReqInfo.setFocusable(false);
            edtContactNumReqInfo.setClickable(false);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                email = bundle.getString("email");
                contactNum = bundle.getString("contactNumber");
            }
        }
    }

    private void setToolbarData() {
        tvToolbarTitle.setText(getString(R.string.required_information));
    }

    @OnClick({R.id.btn_toolbar_back, R.id.tv_submit_req_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_submit_req_info:
                // Validation errors are shown on the fields themselves, and the request is sent
                // only when every check passes.
                if (isFieldNotNull())
                    callRequiredFieldApi();
                break;
        }
    }

    private void callRequiredFieldApi() {
        if (CommonUtill.isInternetConnected(this)) {
            // The overlay is shown before the request. Each path through onResponse and onFailure
            // calls loadingVisibility(false, ...) to hide it again.
            loadingVisibility(true, "");

            // The hbb20 picker returns the code with its plus sign, for example "+44". This is the
            // form sent to the API.
            String countryCode = ccpReqInfo.getSelectedCountryCodeWithPlus();
            String contactNum = edtContactNumReqInfo.getText().toString().trim();

            Log.d(TAG, "callRequiredFieldApi: uId::" + MyApp.prefUtill.getUserId() +
                    " email::" + edtEmailReqInfo.getText().toString() +
                    " num::" + contactNum +
                    "countryCode::" + countryCode);

            // The email is sent exactly as typed, while the contact number was trimmed above.
            RetrofitClient.getApiInterface().callSocialReqApi(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), edtEmailReqInfo.getText().toString(), contactNum, countryCode).enqueue(new Callback<RequiredInfoPojo>() {
                @Override
                public void onResponse(Call<RequiredInfoPojo> call, Response<RequiredInfoPojo> response) {
                    if (response.isSuccessful()) {
                        RequiredInfoPojo pojo = response.body();

                        if (pojo != null) {
                            // The message shown to the user is resolved from the response's
                            // message code and text through CommonUtill.getApiMsg.
                            String message = CommonUtill.getApiMsg(getApplicationContext(), pojo.getMessageCode(), pojo.getMessage());
                            if (CommonUtill.isApiStatus(RequiredInformationActivity.this, pojo.getStatus(), message, true)) {
                                loadingVisibility(false, "");
                                MyApp.prefUtill.setEmail(pojo.getEmail());
                                MyApp.prefUtill.setContactNum(pojo.getContactNumber());
                                String cCode = pojo.getSelectCountryCode();
                                // stored without the leading '+'
                                MyApp.prefUtill.setCountryCode(Integer.parseInt(cCode.substring(1)));
                                CommonUtill.goToOTPActivity(RequiredInformationActivity.this);
                            } else {
                                // On a failed status the same message appears twice: as a snackbar
                                // through loadingVisibility and as a toast.
                                loadingVisibility(false, message);
                                CommonUtill.showToast(RequiredInformationActivity.this, message);
                            }
                        } else {
                            // A 2xx response with no body and a non-2xx response both fall back to
                            // the generic api_fail_msg.
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }
                    } else {
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<RequiredInfoPojo> call, Throwable t) {
                    // onFailure covers network errors and responses that cannot be converted. It
                    // only logs and shows the generic failure message.
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            });
        } else {
            // When offline no request is made and the overlay is never shown, so it needs no
            // hiding.
            CommonUtill.snackbarToast(rlProgressbarFull, getString(R.string.internet_conn_lost_title));
        }
    }

    private void loadingVisibility(boolean isLoading, String errorMsg) {
        if (isLoading) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(errorMsg)) {
                CommonUtill.snackbarToast(rlProgressbarFull, errorMsg);
            }
        }
    }

    /**
     * The checks stop at the first failure, so only one problem is reported per tap. The
     * contact-number check is handed to CommonUtill.validContactNumber together with the EditText.
     */
    private boolean isFieldNotNull() {
        String email = edtEmailReqInfo.getText().toString();
        if (TextUtils.isEmpty(email)) {
            edtEmailReqInfo.setError(getString(R.string.enter_email));
            return false;
        } else {
            if (!CommonUtill.isValidEmail(email)) {
                edtEmailReqInfo.setError(getString(R.string.email_not_valid));
                return false;
            } else {
                if (!CommonUtill.validContactNumber(this, edtContactNumReqInfo)) {
                    return false;
                }
            }
        }
        return true;
    }
}
