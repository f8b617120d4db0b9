/*
 * Wraps one configurable, non-cancelable dialog used for confirmations, spinner choices and
 * free-text input, set up through chained setters that return the same instance. The constructor
 * inflates the layout, and ButterKnife binds the annotated fields and the @OnClick method to it.
 * Both buttons report to the RiderCommonDialogAction listener with the current title, a data
 * string and whether submit was pressed. setSpinnerData shows the spinner and hides the edit text,
 * and setEditText does the reverse. If both end up visible, onClick takes the edit text's value.
 * Submit never closes the dialog; the caller does that with showDialog(false).
 */
package com.fenralor.user.customView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.R;

public class RiderCommonDialog {
    private static final String TAG = "ForgotPasswordDialog";
    @BindView(R.id.iv_dialog_icon)
    ImageView ivDialogIcon;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_message)
    TextView tvDialogMessage;
    @BindView(R.id.btn_dialogCancel)
    TextView btnDialogCancel;
    @BindView(R.id.btn_dialogSubmit)
    TextView btnDialogSubmit;
    @BindView(R.id.edt_dialogCancelBookingReason)
    EditText edtDialogCancelBookingReason;
    @BindView(R.id.spnData)
    Spinner spinner;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.iv_dialog_image)
    ImageView ivDialogImage;
    /**
     * These four flags are read only in onClick, to choose the submit data and the empty-input
     * error. courierType starts at 1, so no position shift applies until setIsCashOn changes it.
     */
    private boolean isPromocode = false;
    private boolean isCashOn = false;
    private boolean isPurchaseDeliver = false;
    private int courierType = 1;

    private RiderCommonDialogAction dialogAction = null;
    private AlertDialog alertDialog;

    public RiderCommonDialog(Activity activity) {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(activity).inflate(R.layout.rider_comman_dialog, null, false);
        // Binding must finish before any setter runs, because the setters use the bound views
        // directly.
        ButterKnife.bind(this, contentView);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(contentView);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public RiderCommonDialog setDialogActionListener(RiderCommonDialogAction dialogActionListener) {
        dialogAction = dialogActionListener;
        return this;
    }

    public RiderCommonDialog showDialog(boolean show) {
        // The full-screen progress overlay is hidden on both show and dismiss, so a reopened
        // dialog never starts in a loading state.
        rlProgressbarFull.setVisibility(View.GONE);
        if (show)
            alertDialog.show();
        else
            alertDialog.dismiss();
        return this;
    }

    public RiderCommonDialog showProgress(boolean isShow) {
        if (isShow)
            rlProgressbarFull.setVisibility(View.VISIBLE);
        else
            rlProgressbarFull.setVisibility(View.GONE);
        return this;
    }

    @OnClick({R.id.btn_dialogCancel, R.id.btn_dialogSubmit})
    public void onClick(View view) {
        // The title goes back to the listener so one listener can tell which configured dialog
        // fired.
        String title = tvDialogTitle.getText().toString();
        String data = "";
        switch (view.getId()) {
            // Cancel always reports empty data with false, then closes the dialog even if no
            // listener is set.
            case R.id.btn_dialogCancel:
                if (dialogAction != null) {
                    dialogAction.dialogAction(title, data, false);
                }
                alertDialog.cancel();
                break;
            case R.id.btn_dialogSubmit:
                if (dialogAction != null) {

                    if (spinner != null && spinner.getVisibility() == View.VISIBLE) {
                        // For purchase-and-deliver courier type 2 the position is shifted unless paid cash on delivery
                        if (isPurchaseDeliver && courierType == 2) {
                            // For example, with position 0 selected, cash on delivery sends "0"
                            // and otherwise "1". Every other combination sends the raw position.
                            if (isCashOn)
                                data = "" + spinner.getSelectedItemPosition();
                            else
                                data = "" + (spinner.getSelectedItemPosition() + 1);
                        } else
                            data = "" + spinner.getSelectedItemPosition();
                    }
                    if (edtDialogCancelBookingReason != null && edtDialogCancelBookingReason.getVisibility() == View.VISIBLE) {
                        data = edtDialogCancelBookingReason.getText().toString();
                        // Whitespace-only input counts as empty. The error is set and the break
                        // leaves the switch without calling the listener.
                        if (data.trim().length() == 0) {
                            if (isPromocode) {
                                // After an empty promo-code submit, the dialog becomes cancelable,
                                // so back press can close it.
                                alertDialog.setCancelable(true);
                                edtDialogCancelBookingReason.setError(view.getResources().getString(R.string.enter_promo_code));
                            } else {
                                edtDialogCancelBookingReason.setError(view.getResources().getString(R.string.emptyField));
                            }
                            break;
                        }
                    }
                    Log.d(TAG, "onClick: " + data);
                    // The listener gets the result but the dialog stays open, so the caller can
                    // show progress or close it.
                    dialogAction.dialogAction(title, data, true);
                }
                break;
            default:
                break;
        }
    }

    public RiderCommonDialog setIvDialogImage(int image) {
        // Any exception from setting the image is printed and swallowed, and the chain continues.
        try {
            ivDialogImage.setImageResource(image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public RiderCommonDialog setPositiveButton(String btnName) {
        if (btnDialogSubmit != null) {
            btnDialogSubmit.setText(btnName);
            btnDialogSubmit.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public RiderCommonDialog setTitle(String title) {
        tvDialogTitle.setText(title);
        return this;
    }

    public RiderCommonDialog setIsCashOn(boolean isCashOn, boolean isPurchaseDeliver, int courierType) {
        this.isCashOn = isCashOn;
        this.isPurchaseDeliver = isPurchaseDeliver;
        this.courierType = courierType;
        return this;
    }

    public RiderCommonDialog setMessage(String message) {
        // Null or blank text hides the message view instead of showing an empty line.
        if (message != null && message.trim().length() > 0) {
            tvDialogMessage.setVisibility(View.VISIBLE);
            tvDialogMessage.setText(message);
        } else
            tvDialogMessage.setVisibility(View.GONE);
        return this;
    }

    public RiderCommonDialog setNegativeButton(String btnName) {
        if (btnDialogCancel != null) {
            // A null or empty name hides the cancel button.
            if (!TextUtils.isEmpty(btnName)) {
                btnDialogCancel.setText(btnName);
                btnDialogCancel.setVisibility(View.VISIBLE);
            } else
                btnDialogCancel.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Returns the icon view itself rather than the dialog, so it ends a chain and the caller sets
     * the image on it.
     */
    public ImageView setDialogIcon() {
        if (ivDialogIcon != null) {
            ivDialogIcon.setVisibility(View.VISIBLE);
        }
        return ivDialogIcon;
    }

    public RiderCommonDialog setSpinnerData(String[] listOfData) {
        // A null array hides the spinner but leaves the edit text's visibility as it was.
        if (listOfData != null) {
            spinner.setVisibility(View.VISIBLE);
            edtDialogCancelBookingReason.setVisibility(View.GONE);
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(alertDialog.getContext(), android.R.layout.simple_spinner_item, listOfData);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
            spinner.setAdapter(spinnerArrayAdapter);
        } else {
            spinner.setVisibility(View.GONE);
        }
        return this;
    }

    public RiderCommonDialog setEditText(String data, boolean isPromocode) {
        // The promo flag is stored even when data is null. In that case no visibility changes.
        this.isPromocode = isPromocode;
        if (data != null) {
            edtDialogCancelBookingReason.setHint(data);
            spinner.setVisibility(View.GONE);
            edtDialogCancelBookingReason.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public RiderCommonDialog clearEditText() {
        edtDialogCancelBookingReason.setText("");
        return this;
    }

    public RiderCommonDialog setGoneEditText() {
        edtDialogCancelBookingReason.setVisibility(View.GONE);
        return this;
    }

    /**
     * Nothing here sets cancelable back to false, so this lasts for the life of the instance.
     */
    public RiderCommonDialog setCancelable() {
        alertDialog.setCancelable(true);
        return this;
    }

    public interface RiderCommonDialogAction {
        void dialogAction(String title, String data, boolean isOk);
    }
}
