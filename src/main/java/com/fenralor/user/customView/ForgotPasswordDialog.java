/*
 * Builds a non-cancelable dialog that asks for a phone number and country code and hands them to a
 * listener the caller supplies. The constructor inflates the layout and wires both buttons once.
 * Callers then set the listener, open the dialog with showDialog(true), and use showProgress to
 * toggle the spinner and show server text while their own request runs. A valid submit never
 * closes the dialog or starts a request itself; it closes only through the negative button or
 * showDialog(false).
 */
package com.fenralor.user.customView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.hbb20.CountryCodePicker;
import com.fenralor.user.R;
import com.fenralor.user.utill.AppUtil;
import com.fenralor.user.utill.CommonUtill;

public class ForgotPasswordDialog {

    private final Context context;
    private final Activity activity;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private CountryCodePicker ccpForgotPass;
    private EditText editForgotPassContact;
    private ProgressBar progressForgotPass;
    /**
     * Null until setActionListener is called; while null, a non-empty submit does nothing.
     */
    private ForgotPassInterface forgotPassInterface;

    public ForgotPasswordDialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);

        setView();
    }

    private void setView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_forgot_pass, null);
        builder.setView(view);
        builder.setCancelable(false);
        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible around the content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        editForgotPassContact = view.findViewById(R.id.edt_forgotPassContact);
        progressForgotPass = view.findViewById(R.id.progress_forgotPass);
        ccpForgotPass = view.findViewById(R.id.ccp_forgotPass);

        CommonUtill.setCountrycodeFontFamily(activity, ccpForgotPass);

        view.findViewById(R.id.tv_simple_dialog_positive).setOnClickListener(v -> {
            String phoneNumber = AppUtil.getText(editForgotPassContact);
            // An empty number sets an error on the field and skips the listener, so callers never
            // receive an empty phone value.
            if (TextUtils.isEmpty(phoneNumber)) {
                editForgotPassContact.setError(context.getString(R.string.enter_phone_num));
            } else {
                if (forgotPassInterface != null) {
                    // The code comes with its plus sign, for example "+91", and is passed
                    // separately from the typed number.
                    String countryCode = ccpForgotPass.getSelectedCountryCodeWithPlus();
                    forgotPassInterface.onClick(phoneNumber, countryCode);
                }
            }
        });

        view.findViewById(R.id.tv_simple_dialog_negative).setOnClickListener(v -> alertDialog.dismiss());
    }

    public ForgotPasswordDialog setActionListener(ForgotPassInterface forgotPassInterface) {
        this.forgotPassInterface = forgotPassInterface;
        return this;
    }

    public ForgotPasswordDialog showDialog(boolean show) {
        // Without braces the else binds to the inner if, so a null dialog makes both show and hide
        // do nothing.
        if (alertDialog != null)
            if (show) {
                // The field is cleared on every open, so a reopened dialog never shows the
                // previous number.
                editForgotPassContact.setText("");
                alertDialog.show();
            } else
                alertDialog.dismiss();
        return this;
    }

    public void showProgress(boolean show, String apiResponse) {
        if (progressForgotPass != null) {
            progressForgotPass.setVisibility(show ? View.VISIBLE : View.GONE);
            // The message shows whenever it is non-empty, whatever the show flag is, so one call
            // can hide the spinner and report the server reply.
            if (!TextUtils.isEmpty(apiResponse))
                CommonUtill.snackbarToast(progressForgotPass, apiResponse);
        }
    }

    public interface ForgotPassInterface {
        void onClick(String phone, String countryCode);
    }
}
