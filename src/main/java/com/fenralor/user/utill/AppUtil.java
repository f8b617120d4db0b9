/*
 * Helpers for screen code: reading and validating text fields, showing field errors, opening the
 * app's system settings page, turning a map coordinate into an address line and mapping a payment
 * code to a label. Every method is static and keeps no state, so calls can come in any order.
 */
package com.fenralor.user.utill;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenralor.user.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AppUtil {

    public static String getText(EditText editText){
        return getText(editText,"",false);
    }

    /**
     * Returns the trimmed text, or "" for a null field; when isValid is true and the trimmed text
     * is empty, the field shows errorMessage and takes focus, e.g. "  " gives "" plus the error,
     * while " ab " gives "ab" with none.
     */
    public static String getText(EditText editText, String errorMessage, boolean isValid){
        if (editText!=null){
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content) && isValid){
                editText.setError(errorMessage);
                editText.requestFocus();
            }

            return content;
        }
        return "";
    }

    /**
     * A null or empty message is ignored, so this method never clears an error already shown.
     */
    public static void setError(EditText etField, String errorMsg){
        if (etField!=null && !TextUtils.isEmpty(errorMsg)){
            etField.setError(errorMsg);
            etField.requestFocus();
        }
    }

    public static String getTieText(TextInputLayout tilField, TextInputEditText tieField, String errorMessage, boolean isValid){
        if (tieField!=null){
            // The text is not trimmed here, so "  " counts as filled and is returned with its
            // spaces.
            String content = tieField.getText().toString();
            if (TextUtils.isEmpty(content) && isValid){
                tilField.setError(errorMessage);
                tieField.requestFocus();
            }else {
                tilField.setError("");
                tilField.setErrorEnabled(false);
            }
            return content;
        }
        return "";
    }

    public static void permissionSetting(Activity activity){
        Intent intent=new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own detail page.
        Uri uri=Uri.fromParts("package",activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }


    public static String getPlaceFromLatLong(Activity activity, LatLng latLng){
        double add_lat = latLng.latitude;
        double add_lon = latLng.longitude;
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // Asks for up to five matches but only the first is used; an IOException leaves
            // addresses null, and the method returns "".
            addresses = geocoder.getFromLocation(add_lat, add_lon, 5);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (addresses != null && addresses.size() >0)
        return addresses.get(0).getAddressLine(0);
        else return "";
    }

    /**
     * Codes come from Constant; any other value, such as 0, yields "".
     */
    public static String getPaymentTypeString(Activity activity, int paymentType){
        String paymentTypeText="";
        if (paymentType== Constant.PAYMENT_TYPE_CASH)paymentTypeText=activity.getString(R.string.cash);
            if (paymentType== Constant.PAYMENT_TYPE_CARD)paymentTypeText=activity.getString(R.string.card);
            if (paymentType== Constant.PAYMENT_TYPE_WALLET)paymentTypeText=activity.getString(R.string.wallet_type);
        return paymentTypeText;
    }

}
