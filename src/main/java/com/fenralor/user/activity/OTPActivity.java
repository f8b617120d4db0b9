/*
 * Collects a four-digit one-time code in four single-character fields and sends it to the server
 * for the stored user. When the server accepts the code, the user is marked verified in
 * preferences and MainActivity is opened. Text watchers keep each field to one character and move
 * focus forward as digits are typed. Focus listeners select a field's text and record which field
 * the delete key returns to, and dispatchKeyEvent performs that move. The shared oldText and
 * oldFocus fields carry state between these listeners, while loadingVisibility drives the overlay
 * and error snackbars for both the verify and resend requests.
 */
package com.fenralor.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.resendOtp.ResendOtpPojo;
import com.fenralor.user.pojo.verifyOtp.VerifyOtpPojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends BaseActivity {
    private static final String TAG = "===OTPActivity";
    /**
     * Four single-character fields, joined left to right by verifyOtp.
     */
    @BindView(R.id.edt_otp_1)
    EditText edtOtp1;
    @BindView(R.id.edt_otp_2)
    EditText edtOtp2;
    @BindView(R.id.edt_otp_3)
    EditText edtOtp3;
    @BindView(R.id.edt_otp_4)
    EditText edtOtp4;
    @BindView(R.id.ll_verify_code_SU)
    LinearLayout llVerifyCodeSU;
    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.cl_main_SU)
    ConstraintLayout clMain;

    /**
     * Holds the edited field's text from just before the change. Each watcher's beforeTextChanged
     * writes it and the same field's onTextChanged reads it right after, so it is meaningful only
     * for the edit in progress.
     */
    private String oldText = "";
    /**
     * Field that focus jumps to when the delete key is released; set by the focus listeners and
     * null until a field first gains focus.
     */
    private EditText oldFocus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);
        initUI();

    }

    private void initUI() {
        setToolbarData();

        listeners();
    }

    private void listeners() {

        edtOtp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged: " + s);
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Two characters mean a digit was inserted beside the existing one instead of
                // replacing the selection. Removing the old text keeps only the new digit, e.g.
                // old "3" plus typed "7" gives "37", which becomes "7". If the digits match, "33"
                // minus "3" is empty, so the old "3" is kept. setText re-enters this watcher with
                // one character, which takes the branch below.
                if (s.length() >= 2) {
                    String editedStr = s.toString().replace(oldText, "");
                    if (TextUtils.isEmpty(editedStr))
                        editedStr = oldText;
                    edtOtp1.setText(editedStr);
                } else if (s.length() > 0) {
                    // One character means this field is complete, so focus moves to the next
                    // field. The next field's text is selected so the following digit overwrites
                    // it.
                    edtOtp2.requestFocus();
                    edtOtp2.setSelection(0, edtOtp2.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same handling as the first field, advancing to the third field.
        edtOtp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged: " + s);
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 2) {
                    String editedStr = s.toString().replace(oldText, "");
                    if (TextUtils.isEmpty(editedStr))
                        editedStr = oldText;
                    edtOtp2.setText(editedStr);
                } else if (s.length() > 0) {
                    edtOtp3.requestFocus();
                    edtOtp3.setSelection(0, edtOtp3.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same handling, advancing to the fourth field.
        edtOtp3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged: " + s);
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 2) {
                    String editedStr = s.toString().replace(oldText, "");
                    if (TextUtils.isEmpty(editedStr))
                        editedStr = oldText;
                    edtOtp3.setText(editedStr);
                } else if (s.length() > 0) {
                    edtOtp4.requestFocus();
                    edtOtp4.setSelection(0, edtOtp4.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtOtp4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged: " + s);
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 2) {
                    String editedStr = s.toString().replace(oldText, "");
                    if (TextUtils.isEmpty(editedStr))
                        editedStr = oldText;
                    edtOtp4.setText(editedStr);
                } else if (s.length() > 0) {
                    // The last field has nowhere to advance, so a completed entry hides the
                    // keyboard instead.
                    CommonUtill.hideKeyboard(OTPActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each focus listener selects its field's text so typing replaces the digit. It also
        // records where delete should go: the previous field, or the first field itself, e.g.
        // focusing field 3 makes delete return to field 2.
        edtOtp1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edtOtp1.setSelection(0, edtOtp1.getText().length());
                oldFocus = edtOtp1;
            }
        });

        edtOtp2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edtOtp2.setSelection(0, edtOtp2.getText().length());
                oldFocus = edtOtp1;
            }
        });

        edtOtp3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edtOtp3.setSelection(0, edtOtp3.getText().length());
                oldFocus = edtOtp2;
            }
        });
        edtOtp4.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edtOtp4.setSelection(0, edtOtp4.getText().length());
                oldFocus = edtOtp3;

            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts only on the key release. By then the press has already reached the focused field
        // through super. Trace: in field 3, delete removes its digit on press and moves focus to
        // field 2 on release. Field 2's focus listener then points oldFocus at field 1. The event
        // is still passed on to super afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
            if (oldFocus != null) {
                oldFocus.requestFocus();
                oldFocus.setSelection(0, oldFocus.getText().length());
            }


            Log.d(TAG, "dispatchKeyEvent:===>back press ");
        }

        return super.dispatchKeyEvent(event);
    }

    private void setToolbarData() {
        tvHeaderLayout.setText(getString(R.string.registration));
    }

    /**
     * Bound by ButterKnife to the back button, the confirm button and the resend text.
     */
    @OnClick({R.id.btn_toolbar_back, R.id.btn_verify_otp_SU, R.id.tv_resend_otp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_verify_otp_SU://confirm otp btn
                verifyOtp();
                break;
            case R.id.tv_resend_otp:
                callReSendOtpApi();
                break;
        }
    }

    /**
     * Checks connectivity before sending the request. An accepted status hides the overlay without
     * an error and shows the resend confirmation. A rejected status shows the server's message. A
     * non-2xx response, an empty body or a failure shows the generic text.
     */
    private void callReSendOtpApi() {
        if (CommonUtill.isInternetConnected(this)) {
            loadingVisibility(true, "");
            Log.d(TAG, "callReSendOtpApi: dId==" + MyApp.prefUtill.getUserId());
            Call<ResendOtpPojo> callResendOtpPojo = RetrofitClient.getApiInterface().callResendOtpPojo(
                    MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken());

            callResendOtpPojo.enqueue(new Callback<ResendOtpPojo>() {
                @Override
                public void onResponse(Call<ResendOtpPojo> call, Response<ResendOtpPojo> response) {
                    if (response.isSuccessful()) {
                        ResendOtpPojo resendOtpPojo = response.body();
                        if (resendOtpPojo != null) {
                            String msg = CommonUtill.getApiMsg(OTPActivity.this, resendOtpPojo.getMessageCode(), resendOtpPojo.getMessage());
                            if (CommonUtill.isApiStatus(OTPActivity.this, resendOtpPojo.getStatus(), msg, true)) {
                                loadingVisibility(false, "");
                                CommonUtill.snackbarToast(clMain, getString(R.string.resend_otp_success_msg));
                            } else
                                loadingVisibility(false, msg);
                        } else
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                    } else
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                }

                @Override
                public void onFailure(Call<ResendOtpPojo> call, Throwable t) {
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            });
        } else
            CommonUtill.snackbarToast(clMain, getString(R.string.internet_conn_lost_title));
    }

    /**
     * Joins the four fields in order. An empty result asks for the code, and fewer than four
     * characters asks for the complete code, e.g. "1" + "" + "4" + "" gives "14" and is rejected.
     * Otherwise the code is sent.
     */
    private void verifyOtp() {

        String otp = edtOtp1.getText().toString() + edtOtp2.getText().toString() +
                edtOtp3.getText().toString() + edtOtp4.getText().toString();
        if (TextUtils.isEmpty(otp)) {
            CommonUtill.snackbarToast(clMain, getString(R.string.enter_otp));
        } else if (otp.length() < 4) {
            CommonUtill.snackbarToast(clMain, getString(R.string.enter_comp_otp));
        } else {
            callOtpVerifyApi(otp);
        }
    }

    /**
     * Sends the code with the stored user id and access token. On an accepted status, the verified
     * flag is stored as 1 before a new MainActivity is handed to
     * CommonUtill.openActivityWithClearPreviousActivity. Every other outcome hides the overlay and
     * shows either the server message or the generic failure text.
     */
    private void callOtpVerifyApi(String otp) {
        loadingVisibility(true, "");
        Call<VerifyOtpPojo> callVerifyOtpApi = RetrofitClient.getApiInterface().callVerifyOtpApi(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), otp);
        Log.d(TAG, "callOtpVerifyApi: uId:::" + MyApp.prefUtill.getUserId());
        callVerifyOtpApi.enqueue(new Callback<VerifyOtpPojo>() {
            @Override
            public void onResponse(Call<VerifyOtpPojo> call, Response<VerifyOtpPojo> response) {
                if (response.isSuccessful()) {
                    VerifyOtpPojo verifyOtpPojo = response.body();
                    if (verifyOtpPojo != null) {
                        String msg = CommonUtill.getApiMsg(OTPActivity.this, verifyOtpPojo.getMessageCode(), verifyOtpPojo.getMessage());
                        if (CommonUtill.isApiStatus(OTPActivity.this, verifyOtpPojo.getStatus(), msg, true)) {
                            loadingVisibility(false, "");
                            MyApp.prefUtill.setUserVerified(1);
                            CommonUtill.openActivityWithClearPreviousActivity(OTPActivity.this, new MainActivity());
                        } else
                            loadingVisibility(false, msg);
                    } else
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                } else
                    loadingVisibility(false, getString(R.string.api_fail_msg));
            }

            @Override
            public void onFailure(Call<VerifyOtpPojo> call, Throwable t) {
                Log.d(TAG, "onFailure: otp::" + t.getMessage());
                loadingVisibility(false, getString(R.string.api_fail_msg));

            }
        });

    }

    /**
     * Showing the overlay never displays a message. Hiding it shows errorMsg only when it is
     * non-empty, which is why callers pass "" for success.
     */
    private void loadingVisibility(boolean show, String errorMsg) {
        if (show)
            rlProgressbarFull.setVisibility(View.VISIBLE);
        else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(errorMsg))
                CommonUtill.snackbarToast(clMain, errorMsg);
        }
    }

}
