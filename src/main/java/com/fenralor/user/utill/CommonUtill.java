/*
 * Static helpers for an Android client that handle the login session, screen navigation, API
 * result handling, amount and time formatting, image files, system intents and small view tweaks.
 * Most session state lives in MyApp.prefUtill: loginResponse writes it through setDataInPref, and
 * isLoggedIn, isUserVerified, isUserLoginFromSocial, getAmountWithCurrency and logout read it
 * back. A login reply flows through getApiMsg for its text, then isApiStatus for its status code,
 * and only a status of 1 goes on to storing the user and choosing the next screen. isApiStatus can
 * itself call logout or goToOTPActivity, so a single response may end the session or restart the
 * task.
 */
package com.fenralor.user.utill;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.login.LoginManager;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.activity.MainActivity;
import com.fenralor.user.activity.OTPActivity;
import com.fenralor.user.activity.RequiredInformationActivity;
import com.fenralor.user.activity.SelectLanguageAndCurrency;
import com.fenralor.user.model.KeyValueModel;
import com.fenralor.user.pojo.login.LoginPojo;
import com.fenralor.user.pojo.orderHistory.HistoryFilterModel;
import com.fenralor.user.pojo.storeDetails.CategoryWiseProductListItem;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtill {
    /**
     * Log tag used by the debug lines in this class.
     */
    private static final String TAG = "CommonUtill";

    //toast message
    public static void showToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The social sign-out runs before clearPref because the login type is read from the
     * preferences, and clearing them first would lose it. After clearing the preferences and both
     * cart stores, the flags start SelectLanguageAndCurrency as the only activity in a fresh task,
     * so Back cannot return to a signed-in screen.
     */
    public static void logout(Activity activity) {
        if (MyApp.prefUtill.getLoginType().equals("facebook"))
            fbLogout();
        else if (MyApp.prefUtill.getLoginType().equals("google"))
            googleSignOut(activity);
        MyApp.prefUtill.clearPref();
        MyApp.dbHelper.dsClearCartTable();
        MyApp.dbHelperCart.clearDb();
        Intent intent = new Intent(activity, SelectLanguageAndCurrency.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * True only when the stored login type is exactly "facebook" or "google"; any other value,
     * including an empty one, counts as a non-social login.
     */
    public static boolean isUserLoginFromSocial() {
        return (MyApp.prefUtill.getLoginType().equals("facebook") ||
                MyApp.prefUtill.getLoginType().equals("google"));
    }

    /**
     * Both the stored contact number and the stored email must be non-empty; one alone returns
     * false.
     */
    public static boolean isAddedSocialReqFiels() {
        return (!TextUtils.isEmpty(MyApp.prefUtill.getContactNum()) && !TextUtils.isEmpty(MyApp.prefUtill.getEmail())
        );
    }

    public static void googleSignOut(Activity activity) {
    }

    public static void fbLogout() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Rasterises a drawable resource into an ARGB bitmap at its intrinsic size so a map marker can
     * use it. The bounds must be set before draw, or the drawable paints nothing onto the canvas.
     */
    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Same as the three-argument form with an empty fallback, so an unknown code yields "".
     */
    public static String getApiMsg(Context context, int apiMsgCode) {
        return getApiMsg(context, apiMsgCode, "");
    }

    /**
     * Builds the resource name from the code, e.g. code 101 looks up the string "api_msg_101", and
     * resolves it through the context returned by LocalizationUtil.onAttach. getIdentifier returns
     * 0 when no such string exists, and then the server's own msg is returned. A null context
     * returns "" without any lookup.
     */
    public static String getApiMsg(Context context, int apiMsgCode, String msg) {
        if (context == null)
            return "";
        context = LocalizationUtil.onAttach(context);
        String packageName = context.getPackageName();
        String resourceName = "api_msg_" + apiMsgCode;
        int resourceId = context.getResources().getIdentifier(resourceName, "string", packageName);
        if (resourceId > 0) {
            return context.getResources().getString(resourceId);
        } else {
            return msg;
        }
    }

    /**
     * AppUtil.getText supplies the entered number, and an empty result returns false at once. A
     * number passes only if it starts with 9, contains no '+', and is exactly 10 characters long.
     * For example "9812345678" passes, "8812345678" gets the invalidContactNumber error, and
     * "981234567" gets the length error. Each error is shown on the field itself.
     */
    public static boolean validContactNumber(Context context, EditText edtContactNum) {
        String phoneNum = AppUtil.getText(edtContactNum, context.getString(R.string.enter_phone_num), true);
        if (TextUtils.isEmpty(phoneNum))
            return false;
        if (phoneNum.startsWith("0") || phoneNum.contains("+") || !phoneNum.startsWith("9")) {
            edtContactNum.setError(context.getString(R.string.invalidContactNumber));
            return false;
        }
        if (phoneNum.length() != 10) {
            edtContactNum.setError(context.getString(R.string.invalidContactNumberLength));
            return false;
        }
        return true;
    }

    /**
     * Compresses the image to JPEG in the public Pictures/tmp folder. On success the source file
     * is deleted and the new file is returned. On IOException the source is left in place and
     * returned unchanged, so callers always get a usable file reference.
     */
    public static File getCompressFile(Activity mActivity, File mFileTemp) {
        try {
            File compressedImageFile = new Compressor(mActivity).setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES + "/tmp").getAbsolutePath())
                    .compressToFile(mFileTemp);
            if (mFileTemp.exists())
                mFileTemp.delete();
            return compressedImageFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mFileTemp;
    }

    /**
     * Writes the bitmap as a full-quality JPEG, overwriting the file. try-with-resources closes
     * the stream even when compress fails, and I/O errors are only printed.
     */
    public static void saveBitmapToFile(File file, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses an existing temp file; a null or deleted one is replaced by a fresh path from
     * createImageFile.
     */
    public static File createTempImageFile(Activity activity, File mFileTemp) {
        if (mFileTemp != null && mFileTemp.exists())
            return mFileTemp;
        return createImageFile(activity);
    }

    /**
     * Returns a fixed path in the public Pictures directory, named from the app name, so every
     * call yields the same file and a new capture overwrites the last one. Only the directory is
     * created here (mkdir, a single level); the file itself is not created.
     */
    public static File createImageFile(Activity activity) {
        String imageFileName = "JPEG_Temp_" + activity.getResources().getString(R.string.app_name) + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Log.d(TAG, "createImageFile: " + storageDir.isDirectory());
        if (!storageDir.isDirectory()) {
            storageDir.mkdir();
        }
        File filename = new File(storageDir, imageFileName);
        String path = filename.getAbsolutePath();
        Log.d(TAG, "Path: " + path);
        return filename;
    }

    /**
     * Adds a row with the amount formatted by getAmountWithCurrency only when the value is
     * positive; zero and negative amounts are skipped, so they never appear in the list.
     */
    public static void setKeyValuePair(List<KeyValueModel> list, String label, double value) {
        if (value > 0)
            list.add(new KeyValueModel(label, CommonUtill.getAmountWithCurrency(value)));
    }

    public static void checkAndDeleteFile(File file) {
        if (file != null && file.exists())
            file.delete();
    }

    /**
     * Only the class of the passed instance is used to build the Intent; the instance itself is
     * never started or shown.
     */
    public static void openActivity(Activity from, Activity to) {
        from.startActivity(new Intent(from, to.getClass()));
    }

    public static void openActivity(Activity from, Activity to, Bundle bundle) {
        from.startActivity(new Intent(from, to.getClass()).putExtras(bundle));
    }

    /**
     * Unlike the two-argument form, the bundle is nested under the given key instead of being
     * merged into the Intent's extras, so the receiver must read it with that key.
     */
    public static void openActivity(Activity from, Activity to, Bundle bundle, String extra) {
        from.startActivity(new Intent(from, to.getClass()).putExtra(extra, bundle));
    }

    /**
     * Starts the target as the root of a new task and clears every existing activity, so Back
     * leaves the app instead of returning.
     */
    public static void openActivityWithClearPreviousActivity(Activity from, Activity to) {
        from.startActivity(new Intent(from, to.getClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Clears the task as well, so the OTP screen becomes the only activity and earlier login
     * screens cannot be returned to.
     */
    public static void goToOTPActivity(Activity activity) {
        Intent intent = new Intent(activity, OTPActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Null or empty input is false; otherwise the whole string must match the platform's
     * EMAIL_ADDRESS pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Asks the platform Geocoder for at most one result and returns its first address line. An
     * empty result list, a missing geocoder service or any other exception is caught, and "" is
     * returned.
     */
    public static String getAddressFromLatLng(Context context, double lat, double lng) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String address = "";
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            address = addresses.get(0).getAddressLine(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    public static boolean isLoggedIn() {
        // Any non-zero stored user id counts as a live session.
        return MyApp.prefUtill.getUserId() != 0;
    }

    public static boolean isUserVerified() {
        // Only the exact stored value 1 counts as verified; 0 or any other number does not.
        return MyApp.prefUtill.getUserVerified() == 1;
    }

    /**
     * Uses the default locale with grouping, so 1234.5 gives "1,234.50" under an English locale,
     * and the separators change with the device language.
     */
    public static String getTwoDecimalAmount(double amt){
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        return df.format(amt);
    }

    /**
     * The dialog cannot be dismissed by Back or by tapping outside, so the user must pick a
     * button. The positive button opens this app's settings page, and the negative one closes the
     * calling activity only when isFinishActivity is true.
     */
    public static void showSettingsDialog(final Activity activity, final boolean isFinishActivity, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.need_permission));
        builder.setCancelable(false);
        builder.setMessage(activity.getString(R.string.need_permission_msg));
        builder.setPositiveButton(activity.getString(R.string.goto_setting), (dialog, which) -> {
            dialog.cancel();
            openSettings(activity, requestCode);
        });
        builder.setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
            dialog.cancel();
            if (isFinishActivity)
                activity.finish();
        });
        builder.show();
    }

    // navigating user to app settings
    private static void openSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * ACTION_CALL dials at once without showing the dialer, which needs the CALL_PHONE permission
     * to be granted beforehand.
     */
    public static void call(Activity activity, String contactNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + contactNum));
        activity.startActivity(intent);
    }


    /**
     * cancelAll removes only the notifications this app has posted.
     */
    public static void clearAllNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    public static void clearSelectedNotification(Context context, int notiId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notiId);
    }

    /**
     * The clip label is the generic "text", and a short toast confirms the copy.
     */
    public static void copyToClipboard(String bookingNo, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", bookingNo);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    /**
     * The location is appended as the q query parameter of an https maps.google.com link, and the
     * Uri builder percent-encodes it. The chooser is titled with the app name, which is also used
     * as the share subject.
     */
    public static void shareRide(Activity activity, String myLocation) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String appName = activity.getResources().getString(R.string.app_name);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        String message = "Hey, I am using " + appName + " Check my Location : " + "\n";
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("maps.google.com").appendQueryParameter("q", myLocation);
        message += builder.build().toString();
        intent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivity(Intent.createChooser(intent, appName));
    }

    /**
     * Hidden views use GONE, so they also release their layout space instead of leaving a blank
     * gap.
     */
    public static void setVisibility(boolean show, View... views) {
        for (View view : views) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * The size is taken in raw pixels, not sp, so the user's system font scale does not change it.
     */
    public static void setTextSizeProgrammatically(TextView textView, int fontSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }

    /**
     * Does nothing when the view's layout params do not support margins; requestLayout makes the
     * new margins take effect.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static void setCountrycodeFontFamily(Activity activity, CountryCodePicker ccpLogin) {
        ccpLogin.setTypeFace(ResourcesCompat.getFont(activity, R.font.roboto_regular));
    }

    /**
     * Returns versionName, or "" if the package cannot be found. The version code is only logged.
     */
    public static String getInstalledAppVersion(Context context) {
        String version = "";
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getApplicationContext().getPackageName(), 0);
            version = info.versionName;
            int versionCode = info.versionCode;
            Log.d(TAG, "getInstalledAppVersion: ===============versionName " + version);
            Log.d(TAG, "getInstalledAppVersion: ===============versionCode " + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    // "yyyy-MM-dd HH:mm:ss" to "h:mm a"
    public static String getCurrentTime(String acceptDateTime) {
        DateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String strTime = "";
        SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.US);
        try {
            Date date = simple.parse(acceptDateTime);
            strTime = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Either string being null or non-numeric throws, because parseDouble is not guarded here.
     */
    public static LatLng convertStringLatLongToLatlongObject(String lat, String lng) {
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    /**
     * When nothing has focus, a throwaway View is created so getWindowToken is not called on null.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View v = activity.getCurrentFocus();
        if (v == null)
            v = new View(activity);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //17:23 convert to 5:23 PM
    public static String convert24HoursTo12Hours(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
        String output = "";
        try {

            Date date = sdf.parse(time);
            System.out.println(date);

            SimpleDateFormat sdfs = new SimpleDateFormat("h:mm a");
            output = sdfs.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    // number format greater then 999
    public static String getAmountWithCurrency(double amount) {

        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        return MyApp.prefUtill.getSelectedCurrency() + " " + formatter.format(amount);
    }

    public static String getAmountWithTwoDecimal(double amount) {

        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        return formatter.format(amount);
    }

    /**
     * Formats with Locale.US so the only separators are ',' for grouping and '.' for decimals,
     * then strips the commas so parseDouble accepts the text. For example 1234.567 becomes
     * "1,234.57", then "1234.57", and returns 1234.57.
     */
    public static double getRoundAmount(double amount) {

        NumberFormat formatter = NumberFormat.getInstance(Locale.US);
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        String format = formatter.format(amount);
        String s = format.replaceAll(",", "");
        return Double.parseDouble(s);
    }

    public static void drawMiddleLineInTextView(TextView textview) {
        // ORs the flag in so any other paint flags already set on the view are kept.
        textview.setPaintFlags(textview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Nothing starts when no installed app can handle the geo: URI. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start the map.
     */
    public static void navigateRunningRide(Context context, String destinationLatLng) { // launch Maps Activity
        String uri = "geo:0,0?q=" + destinationLatLng;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(uri));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Scales by 100, rounds to the nearest whole number and scales back; for example 3.14159
     * becomes 314.159, then 314, then 3.14.
     */
    public static double round(double value) {
        int places = 2;
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Keeps only digits and dots, so "USD 1,234.50" becomes "1234.50" and returns 1234.5. A minus
     * sign is stripped too, so "-5.00" gives 5.0. Text with more than one dot fails to parse and
     * gives 0.0, as does text with no digits.
     */
    public static double getCurrencyValue(String amt) {
        double money = 0.0;
        String replace = amt.replaceAll("[^0-9.]", "").replace(",", "").trim();
        Log.d(TAG, "getCurrencyValue:replace " + replace);
        if (!TextUtils.isEmpty(replace)) {
            try {
                money = Double.parseDouble(replace);
            } catch (Exception e) {
                money = 0.0;
                e.printStackTrace();
            }
        }
        Log.d(TAG, "getCurrencyValue:amt " + money);
        return money;
    }

    /**
     * Only the first view receives the text, while every view shares its visibility, so labels
     * passed after it show and hide with the value. At least one view is needed when the value is
     * positive.
     */
    public static void setValueOrHideIfZero(double value, String setValue, TextView... textViews) {
        if (value > 0.0) {
            textViews[0].setText(setValue);
            for (TextView textView : textViews) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            for (TextView textView : textViews) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The value is used both as the emptiness check and as the text shown.
     */
    public static void setTextIfNotEmpty(String value, TextView... textViews) {
        setTextIfNotEmpty(value, value, textViews);
    }

    /**
     * Emptiness is tested on originalValue while setValue is what appears, so a formatted string
     * can be shown for a raw one. As with the amount variant, only the first view gets the text.
     */
    public static void setTextIfNotEmpty(String originalValue, String setValue, TextView... textViews) {
        if (!TextUtils.isEmpty(originalValue)) {
            textViews[0].setText(setValue);
            for (TextView textView : textViews) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            for (TextView textView : textViews) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only status 1 returns true, and every other code returns false after its side effect.
     * Statuses 4 and 5 log out only when isClear is set. Status 3 shows a modal message whose OK
     * button logs out. Status 2 moves to the OTP screen. Any other code has no side effect.
     */
    public static boolean isApiStatus(Activity activity, int status, String message, boolean isClear) {
        switch (status) {
            case 1:
                return true;
            case 4:
                if (isClear)
                    logout(activity);
                break;
            case 5:
                if (isClear)
                    logout(activity);
                break;
            case 3:
                new SimpleDialogUtil(activity).setTitle(message)
                        .setRightBtn(true, activity.getString(android.R.string.ok))
                        .setLeftBtn(false, "")
                        .setCancelable(false)
                        .setOnDialogConnListener(new SimpleDialogUtil.ConnDialogListener() {
                            @Override
                            public void onDialogConnBtnClick(boolean isRightButton, EditText edtSimpleText, androidx.appcompat.app.AlertDialog alertDialog) {
                                if (isRightButton) {
                                    logout(activity);
                                    CommonUtill.showToast(activity, "logging out...");
                                }
                            }
                        }).setButtonStyle(true).show();
                break;
            case 2:
                goToOTPActivity(activity);
                break;
        }
        return false;
    }

    /**
     * Hides the soft keyboard first and then shows a long snackbar. A null view or empty message
     * does nothing.
     */
    public static void snackbarToast(View view, String msg) {
        if (view != null && !TextUtils.isEmpty(msg)) {
            InputMethodManager inputManager = (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Returns false when the connectivity service is missing, when there is no active network, or
     * when any exception is thrown.
     */
    public static boolean isInternetConnected(Activity activity) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = null;
            if (connectivityManager != null) {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null response does nothing, so the progress overlay keeps its current state. isClear is
     * false here, so statuses 4 and 5 do not log out, although status 2 still opens OTP and status
     * 3 still shows its dialog. On success the user is saved before choosing a screen. With both
     * email and contact present, a verified user (1) goes to MainActivity and anyone else to OTP.
     * If either is missing, RequiredInformationActivity opens with both values. On failure the
     * error snackbar is skipped in the forgot-password flow.
     */
    public static void loginResponse(Activity activity, RelativeLayout mProgressbarFull, LoginPojo response, boolean forgotPwdFlow) {
        if (response != null) {
            String apiMsg = "";
            apiMsg = CommonUtill.getApiMsg(activity, response.getMessageCode(), response.getMessage());
            boolean apiStatus = CommonUtill.isApiStatus(activity, response.getStatus(), apiMsg, false);
            if (apiStatus) {
                int userVerified = response.getUserVerified(); // 1 for user verified other not verified
                setDataInPref(response);
                if (!TextUtils.isEmpty(response.getEmail()) && !TextUtils.isEmpty(response.getContactNumber())) {
                    if (userVerified == 1) {
                        openActivityWithClearPreviousActivity(activity, new MainActivity());
                        activity.finish();
                        Log.d(TAG, "onResponse: ====" + response.getContactNumber());
                    } else {
                        goToOTPActivity((activity));
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("email", response.getEmail());
                    bundle.putString("contactNumber", response.getContactNumber());
                    openActivity(activity, new RequiredInformationActivity(), bundle);
                }
                loadingVisibility(mProgressbarFull, false);
            } else {
                loadingVisibility(mProgressbarFull, false);
                if (!forgotPwdFlow) {
                    snackbarToast(mProgressbarFull, apiMsg);
                }
            }
        }
    }

    /**
     * The country code drops its first character before parsing, so "+44" is stored as 44. Text
     * that is still not numeric after that throws NumberFormatException.
     */
    private static void setDataInPref(LoginPojo response) {
        MyApp.prefUtill.setUserId(response.getUserId());
        MyApp.prefUtill.setAccessToken(response.getAccessToken());
        MyApp.prefUtill.setFirstName(response.getFirstName());
        MyApp.prefUtill.setLastName(response.getLastName());
        MyApp.prefUtill.setEmail(response.getEmail());
        MyApp.prefUtill.setLoginType(response.getLoginType());
        MyApp.prefUtill.setProfileImg(response.getProfileImage());
        MyApp.prefUtill.setReferralCode(response.getReferralCode());
        MyApp.prefUtill.setContactNum(response.getContactNumber());
        String selectCountryCode = response.getSelectCountryCode();
        if (!TextUtils.isEmpty(selectCountryCode))
            MyApp.prefUtill.setCountryCode(Integer.parseInt(selectCountryCode.substring(1)));
        MyApp.prefUtill.setLanguageCode(response.getSelectLanguage());
        MyApp.prefUtill.setSelectedCurrency(response.getSelectCurrency());
        MyApp.prefUtill.setEmergencyContact(response.getEmergencyContact());
        MyApp.prefUtill.setUserVerified(response.getUserVerified());// 1 for user verified
    }

    /**
     * A null layout is ignored, which lets screens without a progress overlay pass null.
     */
    public static void loadingVisibility(RelativeLayout mProgressbarFull, boolean isLoadingShow) {
        if (mProgressbarFull != null)
            mProgressbarFull.setVisibility(isLoadingShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The transparent background lets the dialog's own layout shape show through, and the window
     * spans the full width with a height that wraps its content.
     */
    public static void setDialogWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Locks a prefix at the start of the field. At first, text that does not contain the prefix
     * anywhere is replaced by the prefix, with the cursor placed after it. Afterwards, any edit
     * that leaves the text not starting with the prefix resets the whole field to just the prefix,
     * discarding what was typed after it. Setting the text inside the watcher fires it again, but
     * the new text starts with the prefix, so it does not recurse. Each call adds another watcher.
     */
    public static void setDefaultVal(final EditText edtContactNum, final String defaultValue) {
        if (!edtContactNum.getText().toString().contains(defaultValue)) {
            edtContactNum.setText(defaultValue);
            edtContactNum.setSelection(defaultValue.length());
        }
        edtContactNum.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!s.toString().startsWith(defaultValue)) {
                    edtContactNum.setText(defaultValue);
                    Selection.setSelection(edtContactNum.getText(), edtContactNum
                            .getText().length());

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Each label is paired with a numeric id: today 1, last 7 days 2, this month 3, upcoming 5,
     * year 4 and all 0. The list order is the display order, which is not the id order.
     */
    public static ArrayList<HistoryFilterModel> getFilterList(Context context) {
        String txt_this_today = context.getString(R.string.txt_today);
        String txt_last_seven_days = context.getString(R.string.txt_last_7_days);
        String txt_this_month = context.getString(R.string.txt_this_month);
        String txt_upcoming = context.getString(R.string.txt_upcoming);
        String txt_this_year = context.getString(R.string.txt_year);
        String txt_all = context.getString(R.string.txt_all);

        ArrayList<HistoryFilterModel> filterList = new ArrayList<>();
        filterList.add(new HistoryFilterModel(txt_this_today, 1));
        filterList.add(new HistoryFilterModel(txt_last_seven_days, 2));
        filterList.add(new HistoryFilterModel(txt_this_month, 3));
        filterList.add(new HistoryFilterModel(txt_upcoming, 5));
        filterList.add(new HistoryFilterModel(txt_this_year, 4));
        filterList.add(new HistoryFilterModel(txt_all, 0));
        return filterList;
    }

    /**
     * Each item is cloned and given its own copy of the product list, so adding or removing
     * products in the copy does not change the original list. ArrayList.clone is shallow, however,
     * so the product objects themselves are still shared. Items whose clone throws
     * CloneNotSupportedException are skipped, so the result can be shorter than the input.
     */
    public static ArrayList<CategoryWiseProductListItem> cloneObj(ArrayList<CategoryWiseProductListItem> originalProductList) {
        ArrayList<CategoryWiseProductListItem> clonedlist = new ArrayList<>();
        for (CategoryWiseProductListItem categoryWiseProductListItem : originalProductList) {
            CategoryWiseProductListItem clonedObj = null;
            try {
                clonedObj = (CategoryWiseProductListItem) categoryWiseProductListItem.clone();
                clonedObj.setProductList((ArrayList) categoryWiseProductListItem.getProductList().clone());
                clonedlist.add(clonedObj);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return clonedlist;
    }
}
