/*
 * Keeps the user's session and app state in one private SharedPreferences file named after the
 * package with a "_pref" suffix, with a typed getter and setter per key. Every setter writes
 * through the single shared editor and commits synchronously, so the value is stored when the
 * setter returns. Getters fall back to fixed defaults when a key is absent, and checks such as
 * isUserLogin depend on those defaults. Objects are kept as Gson JSON strings and doubles as raw
 * long bits. clearPref wipes everything except the device token.
 */
package com.fenralor.user.utill;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenralor.user.MyApp;
import com.fenralor.user.pojo.addressList.AddressListItem;
import com.fenralor.user.pojo.storeDetails.StoreDetailsPojo;

public class SharedPrefUtill {
    private static final String TAG = "===pref";
    /**
     * The only value that clearPref keeps.
     */
    private static final String KEY_FIREBASE_DEVICE_TOKEN = "firebaseDeviceToken";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_FIRST_NAME = "firstName";
    private static final String KEY_LAST_NAME = "lastName";
    private static final String KEY_DELIVERY_ADDRESS = "keyDeliveryAddress";
    private static final String KEY_NEW_DELIVERY_ADDRESS="keyNewDeliveryAddress";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_LOGIN_TYPE = "loginType";
    private static final String KEY_PROFILE_IMAGE = "profileImage";
    private static final String KEY_CONTACT_NUMBER = "contactNumber";
    private static final String KEY_REFERRAL_CODE = "referralCode";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_SELECTED_SERVICE_CATE_ID = "selectedServiceCateId";
    private static final String KEY_SELECTED_SERVICE_CATE_NAME = "selectedServiceCateName";
    private static final String KEY_SELECTED_SERVICE_CATE_ICON = "selectedServiceCateIcon";
    private static final String KEY_CURRENT_LAT = "currentLat";
    private static final String KEY_CURRENT_LONG = "currentLong";
    private static final String KEY_CURRENT_LOCATION = "currentLocation";
    private static final String KEY_SELECTED_CITY = "keySelectedCity";
    private static final String KEY_SELECTED_CURRENCY = "keySelectedCurrency";
    private static final String KEY_SELECTED_STORE_DETAILS = "keySelectedStoreDetails";
    private static final String KEY_DEMO_DIALOG_OPEN = "demoDialogOpen";
    private static final String KEY_USER_VERIFIED = "keyUserVerified";
    private static final String KEY_USER_CHILD_SEAT = "user_childSeat";
    private static final String KEY_HANDICAP = "keyHandicap";
    private static final String KEY_WALLET_BALANCE = "wallet_balance";

    public static final String DS_KEY_SELECTED_STORE_AMOUNT="dsKeySelectedStoreAmount";

    private SharedPreferences sharedPreferences;
    /**
     * Created once and reused by every setter; since each put is followed by commit, no edit is
     * left pending in it.
     */
    private SharedPreferences.Editor editor;

    public SharedPrefUtill(Context context) {
        // MODE_PRIVATE limits the file to this app; the name is the package name plus "_pref".
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_pref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setFirebaseDeviceToken(String firebaseDeviceToken) {
        // commit writes on the calling thread and returns a success flag, which every setter here
        // ignores.
        editor.putString(KEY_FIREBASE_DEVICE_TOKEN, firebaseDeviceToken).commit();
    }

    public String getFirebaseDeviceToken() {
        return sharedPreferences.getString(KEY_FIREBASE_DEVICE_TOKEN, "");
    }
    public void setUserVerified(int verified){
        editor.putInt(KEY_USER_VERIFIED,verified).commit();
    }
    public int getUserVerified(){
        return sharedPreferences.getInt(KEY_USER_VERIFIED,0);
    }

    /**
     * The token is read before clear() because clear() drops it; it is then written back. Example:
     * token "abc" with userId 42 becomes token "abc" with getUserId 0, so isUserLogin turns false.
     */
    public void clearPref() {
        String deviceToken = getFirebaseDeviceToken();
        editor.clear().commit();
        setFirebaseDeviceToken(deviceToken);
    }

    /**
     * Static, so it reads through the global MyApp.prefUtill instance. It is true when either
     * value is empty, including when it was never stored, since both default to "".
     */
    public static boolean isEmailOrNumNull() {
        return TextUtils.isEmpty(MyApp.prefUtill.getEmail()) || TextUtils.isEmpty(MyApp.prefUtill.getContactNum());
    }
    public void setWalletBalance(float walletBalance) {
    // Kept as a float, so only about seven significant digits survive.
    editor.putFloat(KEY_WALLET_BALANCE, walletBalance).commit();

}
    public float getWalletBalace() {
        return  sharedPreferences.getFloat(KEY_WALLET_BALANCE, 0);
    }

    public void setSelectedStoreDetails(String selectedStoreDetails) {
        editor.putString(KEY_SELECTED_STORE_DETAILS, selectedStoreDetails).commit();
    }

    public String getSelectedStoreDetails() {
        return sharedPreferences.getString(KEY_SELECTED_STORE_DETAILS, "");
    }

    public void clearSelectedStoreDetails() {
        editor.remove(KEY_SELECTED_STORE_DETAILS).commit();
    }


    //************************* Login Data ***********************************************

    public boolean isUserLogin() {
        // A user counts as logged in when the stored id is not 0; a missing key or a cleared file
        // gives the default 0.
        return getUserId() != 0 ? true : false;
    }

    public void setUserId(int userId) {
        editor.putInt(KEY_USER_ID, userId).commit();
    }

    public int getUserId() {
        return sharedPreferences.getInt(KEY_USER_ID, 0);
    }

    public void setAccessToken(String accessToken) {
        editor.putString(KEY_ACCESS_TOKEN, accessToken).commit();
    }

    public String getAccessToken() {
        return sharedPreferences.getString(KEY_ACCESS_TOKEN, "");
    }

    public void setFirstName(String firstName) {
        editor.putString(KEY_FIRST_NAME, firstName).commit();
    }

    public String getFirstName() {
        return sharedPreferences.getString(KEY_FIRST_NAME, "");
    }

    public void setLastName(String lastName) {
        editor.putString(KEY_LAST_NAME, lastName).commit();
    }

    public String getLastName() {
        return sharedPreferences.getString(KEY_LAST_NAME, "");
    }

    public void setDeliveryAddress(String deliverAddress) {
        editor.putString(KEY_DELIVERY_ADDRESS, deliverAddress).commit();
    }
    /**
     * Takes any key; DS_KEY_SELECTED_STORE_AMOUNT is the only key constant made public here.
     */
    public void removeParticularValue(String key){
        editor.remove(key).commit();
    }

    public String getDeliveryAddress() {
        return sharedPreferences.getString(KEY_DELIVERY_ADDRESS, "");
    }
//    New Delivery Address
    public void setNewDeliveryAddress(AddressListItem newDeliveryAddress) {

        // A null address is stored as an empty string, which the getter turns back into null.
        String gsonString = "";

        if (newDeliveryAddress!=null) {
            Gson gson = new Gson();
            gsonString = gson.toJson(newDeliveryAddress);
        }

        editor.putString(KEY_NEW_DELIVERY_ADDRESS, gsonString).commit();
    }
    public AddressListItem getNewDeliveryAddress() {
        String gsonString = sharedPreferences.getString(KEY_NEW_DELIVERY_ADDRESS,"");
        // Gson returns null for an empty string, so this is null when nothing was stored or null
        // was set.
        return new Gson().fromJson(gsonString, AddressListItem.class);
    }

    public void setEmail(String email) {
        editor.putString(KEY_EMAIL, email).commit();
    }

    public String getEmail() {
        return sharedPreferences.getString(KEY_EMAIL, "");
    }

    public void setLoginType(String loginType) {
        editor.putString(KEY_LOGIN_TYPE, loginType).commit();
    }

    public String getLoginType() {
        return sharedPreferences.getString(KEY_LOGIN_TYPE, "");
    }

    public void setProfileImg(String profileImg) {
        editor.putString(KEY_PROFILE_IMAGE, profileImg).commit();
    }

    public String getProfileImg() {
        return sharedPreferences.getString(KEY_PROFILE_IMAGE, "");
    }

    public void setContactNum(String contactNum) {
        editor.putString(KEY_CONTACT_NUMBER, contactNum).commit();
    }

    public String getContactNum() {
        return sharedPreferences.getString(KEY_CONTACT_NUMBER, "");
    }

    public void setReferralCode(String referralCode) {
        editor.putString(KEY_REFERRAL_CODE, referralCode).commit();
    }

    public String getReferralCode() {
        return sharedPreferences.getString(KEY_REFERRAL_CODE, "");
    }

    public int getCountryCode() {
        // Returns 1 when no country code was stored.
        return sharedPreferences.getInt(KEY_COUNTRY_CODE, 1);
    }

    public void setCountryCode(int countryCode) {
        editor.putInt(KEY_COUNTRY_CODE, countryCode).commit();
    }

    public String getLanguageCode() {
        // Defaults to "en"; getLanguageCodeWithDefaultValue reads the same key with a caller-given
        // default instead.
        return sharedPreferences.getString(KEY_LANGUAGE, "en");
    }

    public void setLanguageCode(String language_code) {
        editor.putString(KEY_LANGUAGE, language_code).commit();
    }
    //************************* Login Data ***********************************************

    private final String KEY_USER_EMERGENCY_CONTACT = "user_emergency_contact";

    public void setEmergencyContact(String emergencyContact) {
        editor.putString(KEY_USER_EMERGENCY_CONTACT, emergencyContact).commit();
    }

    public String getEmergencyContact() {
        return sharedPreferences.getString(KEY_USER_EMERGENCY_CONTACT, "");
    }

    public void setSelectedCurrency(String selectedCurrency) {
        editor.putString(KEY_SELECTED_CURRENCY, selectedCurrency).commit();
    }

    public String getSelectedCurrency() {
        // The default currency symbol, written as a Unicode escape, is returned when none has been
        // stored.
        return sharedPreferences.getString(KEY_SELECTED_CURRENCY, "\u20B1");
    }

    public void setSelectedServiceCateId(int serviceCateId) {
        editor.putInt(KEY_SELECTED_SERVICE_CATE_ID, serviceCateId).commit();
    }

    public int getSelectedServiceCateId() {
        return sharedPreferences.getInt(KEY_SELECTED_SERVICE_CATE_ID, 0);
    }

    public void setSelectedServiceCateName(String serviceCateName) {
        editor.putString(KEY_SELECTED_SERVICE_CATE_NAME, serviceCateName).commit();
    }

    public String getSelectedServiceCateName() {
        return sharedPreferences.getString(KEY_SELECTED_SERVICE_CATE_NAME, "");
    }

    public void setSelectedServiceCateIcon(String serviceCateIcon) {
        editor.putString(KEY_SELECTED_SERVICE_CATE_ICON, serviceCateIcon).commit();
    }

    public String getSelectedServiceCateIcon() {
        return sharedPreferences.getString(KEY_SELECTED_SERVICE_CATE_ICON, "");
    }

    //    Delivery System Store Details Response
    public void setDsSelectedStoreFullRes(StoreDetailsPojo storeDetailsPojo) {
        Gson gson = new Gson();
        String json = gson.toJson(storeDetailsPojo);
        editor.putString("dsKeySelectedStoreFullRes", json).commit();
    }
    public StoreDetailsPojo getDsSelectedStoreFullRes() {
        String storeDetails = sharedPreferences.getString("dsKeySelectedStoreFullRes", "");
        // Null when nothing has been stored under this key, because the default is an empty
        // string.
        return new Gson().fromJson(storeDetails, StoreDetailsPojo.class);
    }

    public void setOrderFinalAmount(String orderAmount){
        editor.putString(DS_KEY_SELECTED_STORE_AMOUNT,orderAmount).commit();
    }
    public String getOrderFinalAmount(){
      return   sharedPreferences.getString(DS_KEY_SELECTED_STORE_AMOUNT,"");
    }
    public String getLanguageCodeWithDefaultValue(String lang) {
        return sharedPreferences.getString(KEY_LANGUAGE, lang);
    }

    //Latitude  longtitude
    public void setCurrentLat(double currentLatLong) {
        // SharedPreferences has no double type, and putFloat would lose precision; storing the raw
        // long bits keeps the full value, and longBitsToDouble restores it exactly.
        editor.putLong(KEY_CURRENT_LAT, Double.doubleToRawLongBits(currentLatLong)).commit();
    }
    public double getCurrentLat() {
        // The fallback latitude is passed through the same bit conversion, so it comes back
        // unchanged when no value is stored.
        return Double.longBitsToDouble(sharedPreferences.getLong(KEY_CURRENT_LAT, Double.doubleToRawLongBits(22.3039)));
    }
    public void setCurrentLong(double currentLatLong) {
        editor.putLong(KEY_CURRENT_LONG, Double.doubleToRawLongBits(currentLatLong)).commit();
    }
    public double getCurrentLong() {
        // Same bit encoding as the latitude, with its own fallback when no value is stored.
        return Double.longBitsToDouble(sharedPreferences.getLong(KEY_CURRENT_LONG, Double.doubleToRawLongBits(70.8022)));
    }
    public void setCurrentLocation(String currentLocation) {
        editor.putString(KEY_CURRENT_LOCATION, currentLocation).commit();
    }

    public String getCurrentLocation() {
        return sharedPreferences.getString(KEY_CURRENT_LOCATION, "");
    }
}
