/*
 * Shows the stored emergency contact number and, when the panic area is tapped, asks for the
 * phone-call permission through Dexter before placing the call. The number is read from
 * MyApp.prefUtill both when the screen opens and again on each tap, so a value saved after opening
 * is still the one called.
 */
package com.fenralor.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.utill.CommonUtill;

public class EmergencyContactActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ll_emergency_panic_call)
    LinearLayout llEmergencyPanic_call;
    @BindView(R.id.tv_emergency_contactNo)
    TextView tvEmergencyContactNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contact);
        // Binding must follow setContentView, since the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        initialization();
    }


    private void initialization() {
        //setting text in toolbar
        tvToolbarTitle.setText(getString(R.string.emergency_con));
        //setting Contact
        String emergencyContact = MyApp.prefUtill.getEmergencyContact();
        String contactText = "Mobile : " + emergencyContact;
        // A null, empty or whitespace-only number leaves the text view with its layout text
        // instead of showing "Mobile : " with nothing after it.
        if (emergencyContact != null && !TextUtils.isEmpty(emergencyContact.trim())) {
            tvEmergencyContactNo.setText(contactText);
        }

    }

    /**
     * Both ids are routed here with debouncing; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.ll_emergency_panic_call, R.id.btn_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_emergency_panic_call:
                String emergencyContact = MyApp.prefUtill.getEmergencyContact();
                // Same blank test as on display, so a tap with no saved number shows a snackbar
                // and never requests the permission.
                if (emergencyContact == null || TextUtils.isEmpty(emergencyContact.trim())) {
                    CommonUtill.snackbarToast(tvEmergencyContactNo, getString(R.string.noContactAdded));
                } else {
                    //call intent
                    requestPhoneCallPermission(emergencyContact);
                }
                break;
            case R.id.btn_toolbar_back:
                //back to previous screen
                onBackPressed();
                break;
        }
    }

    /**
     * Dexter checks CALL_PHONE and calls back through the listener below; the call starts only
     * from the granted path.
     */
    private void requestPhoneCallPermission(String number) {
        Dexter.withActivity(this).withPermission("android.permission.CALL_PHONE")
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        CommonUtill.call(EmergencyContactActivity.this, number);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Runs 100 ms after the denial; if the user declined without the denial
                        // being permanent, nothing further is shown.
                        new Handler().postDelayed(() -> {
                            if (response.isPermanentlyDenied()) {
                                CommonUtill.showSettingsDialog(
                                        EmergencyContactActivity.this,
                                        false,
                                        2013);
                            }
                        }, 100);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system prompt without showing any explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
}
