/*
 * Builds a non-cancelable AlertDialog from the prescription_dialog layout once, in the
 * constructor, and keeps it for reuse. showDialog shows or dismisses that dialog and returns the
 * same object so calls can be chained. setPrescriptionImage loads an image into the dialog and
 * hides the no-prescription text.
 */
package com.fenralor.user.customView;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenralor.user.R;

public class ViewPrescriptionDialog {
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    Activity activity;
    private ImageView ivViewPrescriptionImage;
    private TextView tvViewPrescriptionClose;
    private TextView tvViewNoPrescription;

    public ViewPrescriptionDialog(Activity activity) {
        this.activity = activity;
        setView(activity);
    }

    private void setView(Activity activity) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.prescription_dialog, null);
        ivViewPrescriptionImage = (ImageView) dialogView.findViewById(R.id.iv_viewPrescription_image);
        tvViewPrescriptionClose = (TextView) dialogView.findViewById(R.id.tv_viewPrescriptionClose);
        tvViewNoPrescription = (TextView) dialogView.findViewById(R.id.tv_viewNoPrescription);

        builder = new AlertDialog.Builder(activity);
        // Setting the dialog view to builder
        builder.setView(dialogView);
        // With cancelable set to false, the back key and taps outside do not close the dialog, so
        // the close label's listener is the user's way out.
        builder.setCancelable(false);

        alertDialog = builder.create();
        // Getting window of dialog
        Window window = alertDialog.getWindow();

        if (window != null) {
            // Making the window background transparent means only the inflated layout's own
            // background is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent); // Set to transparent
        }
        // Attaching listeners
        tvViewPrescriptionClose.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    public ViewPrescriptionDialog showDialog(boolean isShow) {
        if (alertDialog != null) {
            if (isShow) {
                alertDialog.show();
            } else {
                alertDialog.dismiss();
            }
        }
        return this;
    }

    public void setPrescriptionImage(String image) {
        // A null or empty image leaves both the placeholder text and the current image unchanged.
        if (!TextUtils.isEmpty(image) && ivViewPrescriptionImage != null) {
            tvViewNoPrescription.setVisibility(View.GONE);
            Glide.with(activity.getApplicationContext()).load(image).into(ivViewPrescriptionImage);
        }
    }
}
