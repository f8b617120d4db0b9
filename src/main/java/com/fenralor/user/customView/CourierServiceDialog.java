/*
 * Builds a dialog showing a courier vehicle's image, name, and its height, width, weight and
 * length limits. The constructor inflates courier_vehicle_detail, looks up its views and creates
 * the AlertDialog once. The setters write into those views and return this, so they can be chained
 * before showDialog(true). The same instance can be shown and dismissed repeatedly and keeps the
 * values last set.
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

public class CourierServiceDialog {
    private AlertDialog.Builder builder;
    /**
     * Created at the end of the constructor. The close-button lambda reads it only when clicked,
     * and by then it is assigned.
     */
    private AlertDialog alertDialog;

    private ImageView ivCourierVehicle;
    private TextView tvCourierVehicleName;
    private TextView tvCourierVehicleHeightLimit;
    private TextView tvCourierVehicleWidthLimit;
    private TextView tvCourierVehicleWeightLimit;
    private TextView tvCourierVehicleLengthLimit;

    public CourierServiceDialog(Activity activity) {

        builder = new AlertDialog.Builder(activity);
        // Inflating without a parent means the root's layout_ attributes are not applied; the
        // dialog window sizes the view.
        View view = LayoutInflater.from(activity).inflate(R.layout.courier_vehicle_detail, null);
        builder.setView(view);

        ImageView btnCourierVehicleDetailClose = view.findViewById(R.id.btn_courierVehicleDetailClose);
        ivCourierVehicle = view.findViewById(R.id.iv_courierVehicle);
        tvCourierVehicleName= view.findViewById(R.id.tv_courierVehicleName);
        tvCourierVehicleHeightLimit= view.findViewById(R.id.tvCourierVehicleHeightLimit);
        tvCourierVehicleWidthLimit= view.findViewById(R.id.tvCourierVehicleWidthLimit);
        tvCourierVehicleWeightLimit= view.findViewById(R.id.tvCourierVehicleWeightLimit);
        tvCourierVehicleLengthLimit= view.findViewById(R.id.tvCourierVehicleLengthLimit);

        // Refers to the alertDialog field, not a local, so it can be wired here even though the
        // dialog is created a few lines later.
        btnCourierVehicleDetailClose.setOnClickListener(v -> alertDialog.dismiss());
        

        alertDialog = builder.create();
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        Window window = alertDialog.getWindow();
        if (window != null){
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

    }

    public CourierServiceDialog setServiceIcon(String serviceIcon) {
        // A null or empty URL skips loading and leaves whatever image was loaded before.
        if (!TextUtils.isEmpty(serviceIcon)) {
            Glide.with(ivCourierVehicle).load(serviceIcon).override(500, 0).into(ivCourierVehicle);
        }
        return this;
    }

    public CourierServiceDialog setServiceName(String serviceName) {
        tvCourierVehicleName.setText(serviceName);
        return this;
    }

    /**
     * Each limit setter shows its string exactly as given, so units and formatting come from the
     * caller.
     */
    public CourierServiceDialog setServiceHeightLimit(String serviceHeightLimit) {
        tvCourierVehicleHeightLimit.setText(serviceHeightLimit);
        return this;
    }

    public CourierServiceDialog setServiceWidthLimit(String serviceWidthLimit) {
        tvCourierVehicleWidthLimit.setText(serviceWidthLimit);
        return this;
    }


    public CourierServiceDialog setServiceWeightLimit(String serviceWeightLimit) {
        tvCourierVehicleWeightLimit.setText(serviceWeightLimit);
        return this;
    }

    public CourierServiceDialog setServiceLengthLimit(String serviceLengthLimit) {
        tvCourierVehicleLengthLimit.setText(serviceLengthLimit);
        return this;
    }

    /**
     * alertDialog is always set by the constructor. Passing false dismisses the dialog, which does
     * nothing if it is not showing.
     */
    public void showDialog(boolean isShow) {
        if (alertDialog != null) {
            if (isShow) {
                alertDialog.show();
            } else alertDialog.dismiss();
        }
    }
}
