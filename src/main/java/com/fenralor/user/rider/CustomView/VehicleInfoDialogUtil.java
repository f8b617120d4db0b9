/*
 * Shows a read-only dialog of vehicle details, where each detail is a label and value pair that is
 * filled or hidden as a unit. The constructor inflates the layout and binds the annotated views
 * through ButterKnife, so the setters can be called right after construction. Callers pass strings
 * to the five setters and then call show. The layout's single button, bound to onClick, closes the
 * dialog.
 */
package com.fenralor.user.rider.CustomView;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.R;

public class VehicleInfoDialogUtil {
    AlertDialog alertDialog;

    AlertDialog.Builder builder;

    @BindView(R.id.tv_vehicleInfoColor_dialog_text)
    TextView tvVehicleInfoColor;

    @BindView(R.id.tv_vehicleInfoColorValue_dialog_text)
    TextView tvVehicleInfoColorValue;

    @BindView(R.id.tv_vehicleInfoManufactureName_dialog_text)
    TextView tvVehicleInfoManufactureName;

    @BindView(R.id.tv_vehicleInfoManufactureNameValue_dialog_text)
    TextView tvVehicleInfoManufactureNameValue;

    @BindView(R.id.tv_vehicleInfoModelName_dialog_text)
    TextView tvVehicleInfoModelName;

    @BindView(R.id.tv_vehicleInfoModelNameValue_dialog_text)
    TextView tvVehicleInfoModelNameValue;

    @BindView(R.id.tv_vehicleInfoModelYear_dialog_text)
    TextView tvVehicleInfoModelYear;

    @BindView(R.id.tv_vehicleInfoModelYearValue_dialog_text)
    TextView tvVehicleInfoModelYearValue;

    @BindView(R.id.tv_vehicleInfoPlatNo_dialog_text)
    TextView tvVehicleInfoPlatNo;

    @BindView(R.id.tv_vehicleInfoPlatNoValue_dialog_text)
    TextView tvVehicleInfoPlatNoValue;

    private Activity activity;


    public VehicleInfoDialogUtil(Activity activity) {
        this.activity = activity;
        createDialog();
    }

    /**
     * ButterKnife binds this to the layout's button, so the dialog closes through the same dismiss
     * a caller would use.
     */
    @OnClick(R.id.btn_left_simple_dialog)
    public void onClick(View view) {
        dismiss();
    }

    private void createDialog() {
        builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_vehicle_info, null);
        // This must run before any setter, because the setters dereference the bound fields, which
        // stay null until this call.
        ButterKnife.bind(this, view);

        builder.setView(view);
        alertDialog = builder.create();

        Window window = alertDialog.getWindow();
        if (window != null) {
            // A transparent window background means only the inflated layout is drawn, without the
            // default dialog window background.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Null or an empty string hides both the label and its value. Any other text shows both and
     * puts the text in the value view, so an empty colour leaves no blank colour row. The four
     * setters below follow the same rule for their own pair.
     */
    public void setTvVehicleInfoColor(String vehicleInfoColor) {
        if (!TextUtils.isEmpty(vehicleInfoColor)) {
            changeVisibility(true, tvVehicleInfoColor, tvVehicleInfoColorValue);
            tvVehicleInfoColorValue.setText(vehicleInfoColor);
        } else {
            changeVisibility(false, tvVehicleInfoColor, tvVehicleInfoColorValue);
        }
    }

    public void setTvVehicleInfoManufactureName(String vehicleInfoManufactureName) {
        if (!TextUtils.isEmpty(vehicleInfoManufactureName)) {
            changeVisibility(true, tvVehicleInfoManufactureName, tvVehicleInfoManufactureNameValue);
            tvVehicleInfoManufactureNameValue.setText(vehicleInfoManufactureName);
        } else {
            changeVisibility(false, tvVehicleInfoManufactureName, tvVehicleInfoManufactureNameValue);
        }
    }

    public void setTvVehicleInfoModelName(String vehicleInfoModelName) {
        if (!TextUtils.isEmpty(vehicleInfoModelName)) {
            changeVisibility(true, tvVehicleInfoModelName, tvVehicleInfoModelNameValue);
            tvVehicleInfoModelNameValue.setText(vehicleInfoModelName);
        } else {
            changeVisibility(false, tvVehicleInfoModelName, tvVehicleInfoModelNameValue);
        }
    }

    public void setTvVehicleInfoModelYear(String vehicleInfoModelYear) {
        if (!TextUtils.isEmpty(vehicleInfoModelYear)) {
            changeVisibility(true, tvVehicleInfoModelYear, tvVehicleInfoModelYearValue);
            tvVehicleInfoModelYearValue.setText(vehicleInfoModelYear);
        } else {
            changeVisibility(false, tvVehicleInfoModelYear, tvVehicleInfoModelYearValue);
        }
    }

    public void setTvVehicleInfoPlatNo(String vehicleInfoPlatNo) {
        if (!TextUtils.isEmpty(vehicleInfoPlatNo)) {
            changeVisibility(true, tvVehicleInfoPlatNo, tvVehicleInfoPlatNoValue);
            tvVehicleInfoPlatNoValue.setText(vehicleInfoPlatNo);
        } else {
            changeVisibility(false, tvVehicleInfoPlatNo, tvVehicleInfoPlatNoValue);
        }
    }

    /**
     * Uses GONE, not INVISIBLE, so a hidden pair takes no space and the rows below move up to
     * close the gap.
     */
    private void changeVisibility(boolean visibility, View... view) {
        for (int i = 0; i < view.length; i++) {
            view[i].setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The setters change the live bound views, so calling one after show updates the open dialog
     * in place.
     */
    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
