/*
 * Shared constant values: string keys, request codes, permission names and payment type codes.
 * Some are used by other files: the PAYMENT_TYPE_ codes drive AppUtil.getPaymentTypeString, and
 * ADDRESS, LATITUDE, LONGITUDE, FLAT_NO and LANDMARK are the JSON keys DialogLocationFieldUtil
 * writes for the saved delivery address.
 */
package com.fenralor.user.utill;

import android.Manifest;

public class Constant {
    public static final String PAGE_NAME = "pageName";
    public static final String PAGE_DETAIL = "pageDetail";
    public static final String POSITION = "position";
    public static final String KEY_AMOUNT = "amounts";
    public static final String COURIER = "courier";


    public static final String IS_TRUE = "isTrue";
    public static final String STATUS_MESSAGE = "statusMessage";
    public static final String STORE_VERIFIED = "storeVerified";

    /**
     * Values often differ from constant names, e.g. RIDE_BOOKING_ID is "ride_book_id" and
     * KEY_RIDE_REQ_ID is "keyScheduleReqId"; lookups go by value, so the value string is what has
     * to match.
     */
    public static final String RIDE_BOOKING_ID = "ride_book_id";
    public static final String IS_FROM_BOOKING = "is_from_booking";
    public static final String IS_FROM_DEEP_LINK = "is_from_deeplink";
    public static final String CURRENT_PLACE = "current_place";
    /**
     * These five are the keys of the delivery address JSON saved in prefs by
     * DialogLocationFieldUtil; renaming one means addresses already saved no longer have a value
     * under the new key.
     */
    public static final String ADDRESS = "address";
    public static final String LAT_LONG = "lat_long";
    public static final String RIDE_ADDRESS_LIST = "ride_address_list";
    public static final String LATITUDE = "lat";
    public static final String LONGITUDE = "long";
    public static final String FLAT_NO = "flat_no";
    public static final String LANDMARK = "landmark";
    public static final String KEY_ORDER_STATUS = "keyOrderStatus";
    public static final String KEY_TOTAL_PAYMENT = "keyTotalPayment";
    public static final String IS_ON_PURCHASE_AND_DELIVER = "is_on_purchase_and_deliver";


    public static final String KEY_RIDE_REQ_ID = "keyScheduleReqId";
    public static final String KEY_ORDER_ID = "keyOrderId";
    public static final String KEY_IS_FROM_NOTIFICATION_CLICK = "keyIsFromNotificationClick";
    public static final String KEY_IS_PAYMENT_OPEN_FROM_HOME = "keyIsPaymentOpenFromHome";
    public static final String KEY_IS_PAYMENT_OPEN_FROM_CHECKOUT = "keyIsPaymentOpenFromCHECKOUT";
    public static final String KEY_PAYMENT_TYPE = "keyPaymentType";
    public static final String CARD_ID = "cardId";
    public static final String SELECT_CARD = "selectCardId";
    public static final String KEY_PAYMENT_To = "paymentTo";
    public static final String IS_CASH = "is_cash";
    /**
     * The three payment codes are distinct, and AppUtil.getPaymentTypeString compares against each
     * in turn; a code outside 1 to 3 gets an empty label.
     */
    public static final int PAYMENT_TYPE_CASH = 1;
    public static final int PAYMENT_TYPE_CARD = 2;
    public static final int PAYMENT_TYPE_WALLET = 3;
    public static final String KEY_SERVICE_CATE_ID = "keyServiceCateId";


    public static final String DS_KEY_SELECTED_STORE_DETAILS_RES = "dsKeySelectedStoreDetailsRes";
    public static final String DS_KEY_SELECTED_STORE_FULL_RESPONSE = "dsKeySelectedStoreFullRes";
    public static final String DS_KEY_SELECTED_PRODUCT_LIST_ITEM = "dsKeySelectedProductListItem";
    public static final String DS_KEY_STRING_LAT_LONG = "dsKeyStringLatLong";
    public static final String DS_KEY_CAT_ID = "dsKeyCatId";
    public static final String DS_KEY_ORDER_NO = "dsKeyOrderNo";
    public static final String DS_KEY_ORDER_ID = "dsKeyOrderId";
    public static final String DS_KEY_STORE_ID = "dsKeyStoreId";
    public static final String DS_KEY_STORE_CATID = "dsKeyStoreCatID";
    public static final String KEY_STORE_FILTER_DATA = "keyStoreFilterData";
    private static final String DS_KEY_STORE_CATE_LIST = "dsKeyStoreCateList";
    public static final String DS_KEY_STORE_PRODUCT = "dsKeySelectedProduct";
    public static final String CS_KEY_COURIER_DETAILS = "csKeyCourierDetails";
    public static final String DS_KEY_IS_FROM_REORDER = "dsKeyIsFromReorder";
    public static final String DS_KEY_IS_FROM_PLACE_ORDER = "dsKeyIsFromPlacedOrder";
    public static final String DS_KEY_IS_FROM_TRACK_ORDER = "dsKeyIsFromTrackOrder";
    public static final String DS_ADAPTER_STORE_PRODUCT_CATEGORY_SD = "dsAdapterStoreProductCategorySD";
    public static final String DS_ADAPTER_STORE_PRODUCT_SD = "dsAdapterStoreProductSD";



    /**
     * PERM_READ_STORAGE and PERM_READ_EXTERNAL_STORAGE hold the same permission string, so a check
     * with either asks for the same permission.
     */
    public static final String PERM_READ_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    /**
     * The two location names are taken from Manifest.permission rather than written as literals,
     * so they match the platform's declared names.
     */
    public static final String PERM_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERM_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String PERM_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PERM_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERM_CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String RIDER_RECEIVER = "riderReceiver";




    /**
     * The request codes here, 0, 1002 and 1001, are all different, so a result can be told apart
     * by its code.
     */
    public static final int REQ_CODE_NOTIFICATION = 0;
    public static final String ADAPTER_HOME_MAIN_CATEGORY = "adapterHomeMainCategory";
    public static final String ADAPTER_HOME_BOTTOM_SHEET = "adapterHomeBottomSheet";
    public static final int REQ_CODE_ADD_LOCATION = 1002;
    public static final int DS_REQ_CODE_ADD_PRODUCT = 1001;


    public static final String RIDE_SHARE_LINK = "ride_share_link";
    public static final String GOOGLE = "google";
    public static final String FACEBOOK = "facebook";
    public static final String EMAIL = "email";
    public static final String HOME = "home";
    public static final String WORK = "work";
    public static final String OTHER = "other";
    public static final String DRIVER_ID = "driver_id";
    public static final int MIN_PHONE_NUM_SIZE = 10;
    /**
     * Evaluates to 60000 as an int constant.
     */
    public static final int API_TIME = 60*1000;

    public static final String RIDES = "rides";
    public static final String DELIVERIES = "deliveries";



}
