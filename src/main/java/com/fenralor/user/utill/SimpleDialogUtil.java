/*
 * Builds a custom-layout AlertDialog once, at construction, and lets callers adjust its title,
 * message, input field, buttons and cancelability through chained setters before calling show.
 * Both buttons report to a single ConnDialogListener, with a flag telling them apart, and pass
 * along the input field and the dialog itself. The buttons do not close the dialog, so the
 * listener decides when to call dismiss. Setters can run in any order, because every view already
 * exists once the constructor returns.
 */
package com.fenralor.user.utill;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenralor.user.R;

public class SimpleDialogUtil {


    private Activity activity;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    /**
     * Read at click time, so a listener set after construction, or replaced later, is the one
     * called. While it is null, clicks do nothing.
     */
    private ConnDialogListener onDialogListener;
    TextView tvTitle, tvText;
    private TextView btnRight, btnLeft;
    private EditText edtSimpleText;


    public SimpleDialogUtil(Activity activity) {
        this.activity = activity;
        createDialog();
    }

    private void createDialog() {
        builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_simple, null);

        tvTitle = view.findViewById(R.id.tv_simple_dialog_title);
        tvText = view.findViewById(R.id.tv_simple_dialog_text);
        btnRight = view.findViewById(R.id.btn_right_simple_dialog);
        btnLeft = view.findViewById(R.id.btn_left_simple_dialog);
        edtSimpleText = view.findViewById(R.id.edt_simple_text);


        // The lambdas read the alertDialog field when a button is clicked, not when they are
        // created, so they see the dialog that builder.create() assigns further down. The right
        // button reports true and the left reports false.
        btnRight.setOnClickListener(v -> {
            if (onDialogListener != null)
                onDialogListener.onDialogConnBtnClick(true, edtSimpleText, alertDialog);
        });
        btnLeft.setOnClickListener(v -> {
            if (onDialogListener != null)
                onDialogListener.onDialogConnBtnClick(false, edtSimpleText, alertDialog);
        });

        builder.setView(view);

        alertDialog = builder.create();
        // Clearing the window background leaves only the inflated layout visible, without the
        // default dialog backdrop behind it.
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public SimpleDialogUtil setOnDialogConnListener(ConnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }

    public interface ConnDialogListener {
        void onDialogConnBtnClick(boolean isConfirm, EditText edtText, AlertDialog dialog);
    }

    public SimpleDialogUtil setTitle(String text) {
        tvTitle.setText(text);
        return this;

    }

    /**
     * Passing false hides the button with GONE. Passing true only sets the text and does not make
     * a previously hidden button visible again.
     */
    public SimpleDialogUtil setRightBtn(boolean isVisible, String textPosBtn) {
        if (isVisible) {
            btnRight.setText(textPosBtn);
        } else {
            btnRight.setVisibility(View.GONE);
        }
        return this;

    }

    public SimpleDialogUtil setLeftBtn(boolean isVisible, String textNegBtn) {
        if (isVisible) {
            btnLeft.setText(textNegBtn);
        } else {
            btnLeft.setVisibility(View.GONE);
        }
        return this;
    }

    public SimpleDialogUtil setCancelable(boolean isCancelable) {
        alertDialog.setCancelable(isCancelable);
        return this;
    }

    /**
     * Null or empty text hides the message view entirely, so no blank gap remains. Any other text
     * shows it.
     */
    public SimpleDialogUtil setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(text);
        } else {
            tvText.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * The same rule applies to the input field: an empty hint hides it. Whatever the user typed
     * reaches the listener on every button click.
     */
    public SimpleDialogUtil setEditText(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            edtSimpleText.setVisibility(View.VISIBLE);
            edtSimpleText.setHint(hint);
        } else {
            edtSimpleText.setVisibility(View.GONE);
        }
        return this;
    }

    public SimpleDialogUtil setButtonStyle(boolean isHightlightRighBtn) {
        return this;
    }


    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }


}
