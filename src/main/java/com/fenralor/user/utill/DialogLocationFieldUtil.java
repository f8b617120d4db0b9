/*
 * Shows a dialog that collects a flat number and a landmark for a location chosen elsewhere, then
 * saves the full address as JSON in prefs. The constructor fixes the coordinate and address name;
 * show() pre-fills from any saved address, validates on button tap, writes the JSON, dismisses the
 * dialog and notifies the listener. The listener has to be set through
 * setOnLocationFieldSuccessfullyListener before the button is tapped, because the click handler
 * calls it without a null check.
 */
package com.fenralor.user.utill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.deliveryAddress.DeliveryAddressPojo;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogLocationFieldUtil {

    private static final String TAG = "DialogLocationFieldUtil";
    private Activity activity;
    private LatLng latLng;
    private String addressName;
    private LocationFieldAddSuccessfullyListener locationFieldAddSuccessfullyListener;

    public DialogLocationFieldUtil(Activity activity, LatLng latLng, String addressName) {
        this.activity = activity;
        this.latLng = latLng;
        this.addressName = addressName;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_delivery_location_field, null);
        EditText etFlatNum = view.findViewById(R.id.sp_edt_flat_num_AP);
        EditText etLandmark = view.findViewById(R.id.sp_edt_landmark_AP);
        TextView btnAddLocation = view.findViewById(R.id.sp_tv_add_delivery_location_btn_AP);

        // Pre-filling happens only when a saved address exists; with nothing saved, both fields
        // start blank.
        if (!TextUtils.isEmpty(MyApp.prefUtill.getDeliveryAddress())) {
            DeliveryAddressPojo deliveryAddressPojo = new Gson().fromJson(MyApp.prefUtill.getDeliveryAddress(), DeliveryAddressPojo.class);
            etFlatNum.setText(deliveryAddressPojo.getFlatNo());
            etLandmark.setText(deliveryAddressPojo.getLandmark());
        }

        builder.setView(view);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Keeps the soft keyboard hidden when the dialog first opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }


        btnAddLocation.setOnClickListener(v -> {
            String flatNo = etFlatNum.getText().toString();
            String landmark = etLandmark.getText().toString();
            // Fields are checked in order and only the first empty one gets an error, so with both
            // blank only the flat number is flagged; the text is not trimmed, so a single space
            // passes.
            if (flatNo.length() == 0) etFlatNum.setError(activity.getString(R.string.enter_flat_no));
            else if (landmark.length() == 0)
                etLandmark.setError(activity.getString(R.string.enter_landmark));
            else {

                JSONObject addressParams = new JSONObject();
                try {
                    addressParams.put(Constant.ADDRESS, addressName);
                    addressParams.put(Constant.LATITUDE, latLng.latitude);
                    addressParams.put(Constant.LONGITUDE, latLng.longitude);
                    addressParams.put(Constant.FLAT_NO, flatNo);
                    addressParams.put(Constant.LANDMARK, landmark);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.d(TAG, "show: " + addressParams.toString());
                // Replaces any previously saved address, which is the value show() reads back to
                // pre-fill the fields.
                MyApp.prefUtill.setDeliveryAddress(addressParams.toString());
                dialog.dismiss();
                locationFieldAddSuccessfullyListener.onAddLocationSuccessfully();
            }
        });
        dialog.show();
    }

    public DialogLocationFieldUtil setOnLocationFieldSuccessfullyListener(LocationFieldAddSuccessfullyListener locationFieldAddSuccessfullyListener){
        this.locationFieldAddSuccessfullyListener=locationFieldAddSuccessfullyListener;
        return this;
    }

    public interface LocationFieldAddSuccessfullyListener {
        void onAddLocationSuccessfully();
    }
}
