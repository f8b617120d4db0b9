/*
 * Holds the relative paths of the customer server API as string constants, each built by putting
 * PRE_FIX in front of a route name, plus two header lines for Firebase messaging requests. The
 * constants are compile-time values, so callers can use them in annotations and the compiler
 * inlines them where they are used. The groups cover account, delivery store and order, address,
 * wallet and card, and transport ride routes. Several transport routes appear twice, once plain
 * and once with a v1 segment.
 */
package com.fenralor.user.retrofit;

public class EndPoint {


    // End points
    public static final String PRE_FIX = "api/customer/";
    /**
     * PRE_FIX ends in '/' and has no leading slash, so joining it to a route gives one relative
     * path, here api/customer/register. Changing PRE_FIX moves every route below except
     * END_POINT_GET_PRODUCT and the two header lines.
     */
    public static final String END_POINT_REGISTER = PRE_FIX + "register";
    public static final String END_POINT_RESEND_OTP = PRE_FIX + "resend-otp-verification";
    public static final String END_POINT_VERIFY_OTP = PRE_FIX + "contact-verification";
    public static final String END_POINT_LOGIN = PRE_FIX + "login";
    public static final String END_POINT_LOGOUT = PRE_FIX + "logout";
    public static final String END_POINT_SOCIAL_REQUIRED_FIELD = PRE_FIX + "social-required-field";
    public static final String END_POINT_FORGOT_PASS = PRE_FIX + "forgot-password-request";
    public static final String END_POINT_FORGOT_PASS_CHANGE = PRE_FIX + "forgot-change-password";
    public static final String END_POINT_CHANGE_PASSWORD = PRE_FIX + "change-password";
    public static final String END_POINT_GET_PROMO_CODE_LIST = PRE_FIX + "get-promocode-list";
    public static final String END_POINT_SUPPORT_PAGES = PRE_FIX + "support-pages";
    /**
     * Ends in '/', unlike its neighbours, so a caller can append a route name to it. Appending
     * store-list gives api/customer/delivery/store-list, the same string as
     * END_POINT_DS_HOME_STORE.
     */
    public static final String END_POINT_DELIVERY = PRE_FIX + "delivery/";
    public static final String END_POINT_STORE_PRODUCT_LIST = PRE_FIX + "delivery/store-product-list";
    public static final String END_POINT_HOME_CATE = PRE_FIX + "home";
    public static final String END_POINT_DS_STORE_PRODUCT = PRE_FIX + "delivery/store-product-category-list";
    public static final String END_POINT_DS_HOME_STORE = PRE_FIX + "delivery/store-list";
    public static final String END_POINT_DS_PLACE_ORDER = PRE_FIX + "delivery/store-place-order";
    public static final String END_POINT_ADD_ADDRESS = PRE_FIX + "add-address";
    public static final String END_POINT_ADDRESS_LIST = PRE_FIX + "address-list";
    public static final String END_POINT_DS_ORDER_PREVIEW = PRE_FIX + "delivery/order-preview";
    public static final String END_POINT_EDIT_ADDRESS = PRE_FIX + "edit-address";
    public static final String END_POINT_DS_ORDER_HISTORY = PRE_FIX + "delivery/order-history";
    public static final String END_POINT_DS_ORDER_DETAILS = PRE_FIX + "delivery/order-details";
    public static final String END_POINT_DS_ORDER_CANCEL = PRE_FIX + "delivery/order-cancelled";
    public static final String END_POINT_DS_TRACK_ORDER = PRE_FIX + "delivery/track-order";
    public static final String SERVICE_RESEND_VERIFIED_LINK = PRE_FIX + "resend-verification-link";
    public static final String END_POINT_DELETE_ADDRESS = PRE_FIX + "delete-address";
    public static final String END_POINT_EDIT_PROFILE = PRE_FIX + "edit-profile";

    public static final String END_POINT_REORDER_DELIVER = PRE_FIX + "delivery/reorder";
    public static final String END_POINT_REORDER_COURIER = PRE_FIX + "transport/reorder";

    public static final String END_POINT_SEARCH_STORE = PRE_FIX + "delivery/search-store";
    public static final String END_POINT_STORE_DETAILS = PRE_FIX + "delivery/store-details";
    // Wallet
    public static final String END_POINT_ADD_CARD = PRE_FIX + "add-card";
    public static final String END_POINT_CARD_LIST = PRE_FIX + "card-list";
    public static final String END_POINT_CARD_REMOVE = PRE_FIX + "delete-card";
    public static final String END_POINT_GET_WALLET_BALANCE = PRE_FIX + "get-wallet-balance";
    public static final String END_POINT_WALLET_BALANCE = PRE_FIX + "add-wallet-balance";
    // Transport
    public static final String END_POINT_TRANSPORT_SERVICE_TYPE = PRE_FIX + "transport/service-type";
    public static final String END_POINT_TRANSPORT_RIDE_BOOKING = PRE_FIX + "transport/ride-booking";
    public static final String END_POINT_TRANSPORT_CANCEL_RIDE_BOOKING = PRE_FIX + "transport/cancel-ride";
    public static final String END_POINT_TRANSPORT_GET_NEAREST_DRIVER = PRE_FIX + "transport/get-nearest-driver-position";
    public static final String END_POINT_TRANSPORT_RIDE_RECEIPT_DETAIL = PRE_FIX + "transport/ride-receipt-details";
    public static final String END_POINT_TRANSPORT_RIDE_USER_RATING = PRE_FIX + "transport/ride-user-rating";
    public static final String END_POINT_TRANSPORT_TIP = PRE_FIX + "transport/add-ride-tip";
    public static final String END_POINT_WALLET_TRANSACTIONS = PRE_FIX + "wallet-transaction";
    /**
     * The v1 segment comes after the customer prefix, giving
     * api/customer/v1/transport/service-type, while the plain route above stays beside it.
     */
    public static final String END_POINT_TRANSPORT_SERVICE_TYPE_NEW = PRE_FIX + "v1/transport/service-type";
    public static final String END_POINT_TRANSPORT_RIDE_BOOKING_NEW = PRE_FIX + "v1/transport/ride-booking";
    public static final String END_POINT_GET_RUNNING_SERVICE = PRE_FIX + "get-running-service";

    public static final String END_POINT_TRANSPORT_CANCEL_RIDE_BOOKING_NEW = PRE_FIX + "v1/transport/cancel-ride";
    public static final String END_POINT_APPLY_PROMO_CODE = PRE_FIX + "apply-promocode-check";
    public static final String END_POINT_TRANSPORT_RIDE_RECEIPT_DETAIL_NEW = PRE_FIX + "v1/transport/ride-receipt-details";
    public static final String END_POINT_TRANSPORT_TIP_NEW = PRE_FIX + "v1/transport/add-ride-tip";
    public static final String END_POINT_ORDER_RATING = PRE_FIX + "delivery/order-rating";
    public static final String END_POINT_STORE_REVIEW_LIST = PRE_FIX + "store-review-list";
    /**
     * Evaluates to the same path as END_POINT_WALLET_BALANCE, but the two names are separate
     * constants, so editing one does not change the other.
     */
    public static final String END_POINT_ADD_WALLET_BALANCE = PRE_FIX + "add-wallet-balance";
    public static final String END_POINT_COUNTRY_CURRENCY = PRE_FIX + "country-and-currency-list";
    public static final String END_POINT_UPDATE_COUNTRY_CURRENCY = PRE_FIX + "update-country-and-currency";
    public static final String END_POINT_USER_UPDATE_APP = PRE_FIX + "udpate-app";
    public static final String END_POINT_CARD_PAYMENT_TRANSACTION = PRE_FIX + "transport/ride-payment";
    //not api
    public static final String END_POINT_GET_PRODUCT = "getproduct";

    // fireBase
    public static final String AUTH = "Authorization:key=YOUR_FCM_SERVER_KEY";
    /**
     * This and AUTH above each hold a header name and its value joined by a colon in one string,
     * the form of a static header entry, rather than a path.
     */
    public static final String CONTENT_TYPE = "Content-Type:application/json";

}
