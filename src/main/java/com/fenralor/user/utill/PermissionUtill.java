package com.fenralor.user.utill;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenralor.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission helper. Missing permissions are requested with request code 1001, which is
 * the only code the screens' onRequestPermissionsResult handle.
 */
public class PermissionUtill {
    public static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Set when the system permission dialog is requested and cleared by the first
     * isPermDefaultDialogOpen check after it, i.e. the resume that follows the dialog.
     */
    private static boolean permDefaultDialogOpen;
    private Activity activity;

    public PermissionUtill(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when all are granted; otherwise requests the missing ones and returns false.
     */
    public boolean checkPermission(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty())
            return true;
        permDefaultDialogOpen = true;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    public boolean isCheck(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * Explains why the permission is needed and sends the user to the app's settings page.
     */
    public AlertDialog createPermCustomDialog() {
        return new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.need_permission))
                .setMessage(activity.getString(R.string.need_permission_msg))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.goto_setting), (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .create();
    }

    public static boolean isGPSEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Opens the system location settings so the user can turn location on.
     */
    public static void enableGPS(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * True once after a request: the resume that follows the system permission dialog must not
     * request again.
     */
    public static boolean isPermDefaultDialogOpen(Activity activity) {
        boolean open = permDefaultDialogOpen;
        permDefaultDialogOpen = false;
        return open;
    }
}
