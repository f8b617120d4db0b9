/*
 * Builds a reusable tip-entry dialog once, at construction, then lets the caller show or hide it
 * and receive the typed amount through a callback. The positive button passes the raw text to the
 * listener registered with setOnTipBtnClickListener, which must be set before the user confirms.
 * An empty field instead gets an error message and the dialog stays open.
 */
package com.fenralor.user.rider.CustomView;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.fenralor.user.R;

public class AddTipDialog {

    Activity activity;
    AlertDialog alertDialog;
    AlertDialog.Builder builder;
    private TipBtnClickListener tipBtnClickListener;

    public AddTipDialog(Activity activity) {
        this.activity = activity;
        initialization(activity);
    }

    private void initialization(Activity activity) {
        View mView = LayoutInflater.from(activity).inflate(R.layout.add_tips_dialog, null);
        builder = new AlertDialog.Builder(activity);
        final EditText edtTip = mView.findViewById(R.id.edt_tips);
        mView.findViewById(R.id.btn_TipNegative).setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        mView.findViewById(R.id.btn_TipPositive).setOnClickListener(view -> {
            // isEmpty checks length only, so a single space passes and reaches the listener
            // unparsed. The dialog is dismissed before the callback runs.
            if (!TextUtils.isEmpty(edtTip.getText().toString())) {
                alertDialog.dismiss();
                tipBtnClickListener.onTipBtnClickListener(edtTip.getText().toString());
            } else {
                edtTip.setError(activity.getString(R.string.enter_tip_amount));
            }
        });
        builder.setView(mView);
        alertDialog = builder.create();

        Window window = alertDialog.getWindow();
        if (window != null) {
            // A transparent window background means only the inflated layout is drawn, without the
            // default dialog window background.
            window.setBackgroundDrawableResource(android.R.color.transparent);

        }
    }

    /**
     * Returns this so construction and showing can be chained in one expression. Passing false
     * dismisses the dialog instead.
     */
    public AddTipDialog show(boolean isShow) {
        if (alertDialog != null) {
            if (isShow)
                alertDialog.show();
            else
                alertDialog.dismiss();
        }
        return this;
    }

    public void setOnTipBtnClickListener(TipBtnClickListener tipBtnClickListener) {
        this.tipBtnClickListener = tipBtnClickListener;
    }

    public interface TipBtnClickListener {
        void onTipBtnClickListener(String tipAmount);
    }
}
