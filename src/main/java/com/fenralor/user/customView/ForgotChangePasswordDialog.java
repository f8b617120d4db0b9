/*
 * Shows a dialog that cannot be cancelled, where the user enters a first value and a new password
 * twice, and passes them to a ChangePassAction callback. The constructor inflates
 * change_password_dialog, binds the views with ButterKnife and wires the two buttons. Positive
 * runs checkValidation and, only if it passes, sends the first field and the new password with
 * isConfirm true. Negative sends nulls and false. The callback receives the AlertDialog and
 * decides when to dismiss it. progressVisibility lets the caller toggle the spinner, clear the
 * fields and show a message. Without a listener, both buttons just dismiss.
 */
package com.fenralor.user.customView;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.fenralor.user.R;
import com.fenralor.user.utill.AppUtil;
import com.fenralor.user.utill.CommonUtill;

public class ForgotChangePasswordDialog {
    private static final String TAG = "ChangePasswordDialog";
    /**
     * Null until setDialogActionListener is called. It is read at click time, so it can be set
     * after construction.
     */
    ChangePassAction changePassAction;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    @BindView(R.id.tiedt_editChangePass_old)
    TextInputEditText tiedtEditChangePassOld;
    @BindView(R.id.tiedt_editChangePass_new)
    TextInputEditText tiedtEditChangePassNew;
    @BindView(R.id.tiedt_editChangePass_confirm)
    TextInputEditText tiedtEditChangePassConfirm;
    @BindView(R.id.progress_changePass)
    ProgressBar progressBar;
    @BindView(R.id.tv_simple_dialog_positive)
    TextView tvSimpleDialogPositive;
    @BindView(R.id.tv_simple_dialog_negative)
    TextView tvSimpleDialogNegative;

    private Activity activity;

    public ForgotChangePasswordDialog(Activity activity) {
        this.activity = activity;

        View view = LayoutInflater.from(activity).inflate(R.layout.change_password_dialog, null);
        // Must run before any bound field is used below.
        ButterKnife.bind(this, view);
        builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        // The back key and taps outside do not close the dialog; only the buttons or
        // showDialog(false) do.
        builder.setCancelable(false);
        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The first field gets a phone-number keypad.
        tiedtEditChangePassOld.setInputType(InputType.TYPE_CLASS_PHONE);

        tvSimpleDialogPositive.setOnClickListener(v -> {
            if (checkValidation()) {
                if (changePassAction != null) {
                    String oldPass = AppUtil.getText(tiedtEditChangePassOld);
                    String newPass = AppUtil.getText(tiedtEditChangePassNew);
                    // The dialog stays open here; the callback must dismiss it, for example after
                    // its request completes.
                    changePassAction.dialogAction(alertDialog, oldPass, newPass, true);
                } else alertDialog.dismiss();
            }
        });
        tvSimpleDialogNegative.setOnClickListener(v -> {
            if (changePassAction != null) {
                Log.d(TAG, "onClick: " + false);
                changePassAction.dialogAction(alertDialog, null, null, false);
            } else alertDialog.dismiss();
        });
    }

    public ForgotChangePasswordDialog setDialogActionListener(ChangePassAction changePassAction) {
        this.changePassAction = changePassAction;
        return this;
    }

    public void showDialog(boolean isShow) {
        if (alertDialog != null) {
            if (isShow) {
                // Each show starts with the spinner hidden and the fields unchanged.
                progressVisibility(false, false, null);
                alertDialog.show();
            } else alertDialog.dismiss();
        }
    }

    /**
     * Stops at the first failure: the first field must not be empty; the new password must not be
     * empty and must have at least 6 characters; the confirmation must not be empty and must equal
     * the new password. For example, a 5-character password like "abc12" fails with
     * pass_short_msg.
     */
    private boolean checkValidation() {
        if (TextUtils.isEmpty(AppUtil.getText(tiedtEditChangePassOld, activity.getString(R.string.otp_required), true))) {
            return false;
        }
        String password = AppUtil.getText(tiedtEditChangePassNew, activity.getString(R.string.enterNewPassword), true);
        if (TextUtils.isEmpty(password))
            return false;
        else {
            if (password.length() < 6) {
                AppUtil.setError(tiedtEditChangePassNew, activity.getString(R.string.pass_short_msg));
                return false;
            }
        }

        if (TextUtils.isEmpty(AppUtil.getText(tiedtEditChangePassConfirm, activity.getString(R.string.confirmPassword), true)))
            return false;
        else {
            // Both fields are read again and compared exactly, including case.
            if (!AppUtil.getText(tiedtEditChangePassNew).equals(AppUtil.getText(tiedtEditChangePassConfirm))) {
                AppUtil.setError(tiedtEditChangePassConfirm, activity.getString(R.string.passwordNotMatch));
                return false;
            }
        }
        return true;
    }

    public void progressVisibility(boolean visibility, boolean isClearData, String msg) {
        // Does nothing before binding has set progressBar. Clearing empties all three fields and
        // moves focus back to the first one.
        if (progressBar != null) {
            if (isClearData) {
                tiedtEditChangePassOld.setText("");
                tiedtEditChangePassNew.setText("");
                tiedtEditChangePassConfirm.setText("");
                tiedtEditChangePassOld.requestFocus();
            }

            progressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
            // The message is shown relative to the progress bar, inside this dialog's view.
            CommonUtill.snackbarToast(progressBar, msg);
        }
    }

    public interface ChangePassAction {
        /**
         * oldPass and newPass are null whenever isConfirm is false.
         */
        void dialogAction(AlertDialog alertDialog, String oldPass, String newPass, boolean isConfirm);
    }

}
