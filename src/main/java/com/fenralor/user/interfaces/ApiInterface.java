/*
 * Defines the app's HTTP requests as a Retrofit service interface, with one method per endpoint.
 * Retrofit builds each request from the method's annotations and arguments. It returns a Call, and
 * the configured converter parses the response body into the named model type. Most endpoints are
 * form-encoded POSTs under api/customer that send user_id and access_token for the signed-in
 * session. Two methods send multipart bodies so an image file can go along with text parts, and
 * four take the URL at call time instead of using a fixed path. Nothing is sent until the returned
 * Call is executed or enqueued.
 */
package com.fenralor.user.interfaces;

import com.google.gson.JsonObject;
import com.fenralor.user.model.countryAndCurrencyList.CountryAndCurrencyListPojo;
import com.fenralor.user.model.map_model.MapDataModel;
import com.fenralor.user.model.place_id_model.PlaceName;
import com.fenralor.user.model.place_model.PlacesModel;
import com.fenralor.user.model.service_type_model.ServiceTypeModel;
import com.fenralor.user.pojo.AddCardPojo;
import com.fenralor.user.pojo.BaseModel;
import com.fenralor.user.pojo.ForgotPassword;
import com.fenralor.user.pojo.GetRunningServicePojo;
import com.fenralor.user.pojo.OrderRatingPojo;
import com.fenralor.user.pojo.WalletModel;
import com.fenralor.user.pojo.addAddress.AddAddressPojo;
import com.fenralor.user.pojo.addressList.AddressListPojo;
import com.fenralor.user.pojo.apply_promo_code.ApplyPromoCodeModel;
import com.fenralor.user.pojo.cardPojo.CardModel;
import com.fenralor.user.pojo.editProfile.EditProfilePojo;
import com.fenralor.user.pojo.homecategory.HomeCatePojo;
import com.fenralor.user.pojo.homestorelist.HomeStoreListPojo;
import com.fenralor.user.pojo.login.LoginPojo;
import com.fenralor.user.pojo.orderCancel.DsOrderCancelPojo;
import com.fenralor.user.pojo.orderDetails.OrderDetailsPojo;
import com.fenralor.user.pojo.orderHistory.OrderHistoryPojo;
import com.fenralor.user.pojo.orderPreview.Ds_OrderPreview;
import com.fenralor.user.pojo.placeOrder.DsPlaceOrderPojo;
import com.fenralor.user.pojo.promocode.PromoCodeModel;
import com.fenralor.user.pojo.reOrder.ReOrder;
import com.fenralor.user.pojo.reOrder.ReRideBook;
import com.fenralor.user.pojo.register.RegisterPojo;
import com.fenralor.user.pojo.resendOtp.ResendOtpPojo;
import com.fenralor.user.pojo.searchStore.SearchStorePojo;
import com.fenralor.user.pojo.socialRequiredInfo.RequiredInfoPojo;
import com.fenralor.user.pojo.storeDetails.StoreDetailsPojo;
import com.fenralor.user.pojo.storeProductList.StoreProductList;
import com.fenralor.user.pojo.storeProductList.StoreProductListPojo;
import com.fenralor.user.pojo.storeReview.StoreReviewListPojo;
import com.fenralor.user.pojo.support.SupportPojo;
import com.fenralor.user.pojo.trackOrder.DsTrackOrderPojo;
import com.fenralor.user.pojo.updateApp.UpdateAppPojo;
import com.fenralor.user.pojo.verifyOtp.VerifyOtpPojo;
import com.fenralor.user.pojo.walletTransaction.WalletTransactionPojo;
import com.fenralor.user.rider.models.RideBookingModel;
import com.fenralor.user.rider.models.nearest_driver.NearestDriver;
import com.fenralor.user.rider.pojo.riderReceiptDetail.RideReceiptDetailsPojo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit creates the implementation at runtime. Each returned Call can run only once, so a retry
 * has to clone it first.
 */
public interface ApiInterface {

    /**
     * Every profile and locale value goes as a form field. Retrofit leaves out any String passed
     * as null, but int login_device is always sent, so 1 becomes login_device=1.
     */
    @POST("api/customer/register")
    @FormUrlEncoded
    Call<RegisterPojo> callRegisterApi(
            @Field("first_name") String firstName,
            @Field("last_name") String lastName,
            @Field("email") String email,
            @Field("password") String password,
            @Field("app_version") String app_version,
            @Field("contact_number") String contact_number,
            @Field("device_token") String device_token,
            @Field("login_device") int login_device,
            @Field("select_language") String selectLanguage,
            @Field("select_country_code") String selectCountryCode,
            @Field("select_currency") String selectCurrency,
            @Field("referral_code") String referralCode
    );

    /**
     * Asks for the verification code to be sent again to the account given by user_id and
     * access_token.
     */
    @POST("api/customer/resend-otp-verification")
    @FormUrlEncoded
    Call<ResendOtpPojo> callResendOtpPojo(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token
    );

    /**
     * The otp is a String, so a code typed as "0421" is sent as "0421", not 421.
     */
    @POST("api/customer/contact-verification")
    @FormUrlEncoded
    Call<VerifyOtpPojo> callVerifyOtpApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("otp") String otp
    );



    /**
     * Email/password sign-in and the name, login_id and profile_image fields all use this one
     * endpoint, with login_type sent next to them. Any String passed as null is left out of the
     * form.
     */
    @POST("api/customer/login")
    @FormUrlEncoded
    Call<LoginPojo> callLoginApi(
            @Field("login_type") String login_type,
            @Field("device_token") String device_token,
            @Field("email") String email,
            @Field("password") String password,
            @Field("name") String name,
            @Field("login_id") String login_id,
            @Field("app_version") String app_version,
            @Field("login_device") int login_device,
            @Field("profile_image") String profile_image,
            @Field("select_language") String selectLanguage,
            @Field("select_country_code") String selectCountryCode,
            @Field("select_currency") String selectCurrency

    );

    /**
     * The session is identified by user_id and access_token, and the reply is read only as a
     * BaseModel.
     */
    @POST("api/customer/logout")
    @FormUrlEncoded
    Call<BaseModel> callLogoutApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token
    );

    @POST("api/customer/country-and-currency-list")
    Call<CountryAndCurrencyListPojo> getCountryAndCurrency();

    /**
     * Sends only the contact number and its country code, with no user_id or token.
     */
    @POST("api/customer/forgot-password-request")
    @FormUrlEncoded
    Call<ForgotPassword> forgotPass(

            @Field("contact_number") String contact_number,
            @Field("select_country_code") String selectCountryCode
    );

    /**
     * Sends email, contact number and country code for the account identified by user_id and
     * access_token.
     */
    @POST("api/customer/social-required-field")
    @FormUrlEncoded
    Call<RequiredInfoPojo> callSocialReqApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("email") String email,
            @Field("contact_number") String contact_number,
            @Field("select_country_code") String selectCountryCode
    );

    /**
     * The user is identified by user_id plus otp, with no access token. The reply is parsed as
     * LoginPojo, the same type the login call returns.
     */
    @POST("api/customer/forgot-change-password")
    @FormUrlEncoded
    Call<LoginPojo> forgotPassChange(

            @Field("user_id") int user_id,
            @Field("otp") String otp,
            @Field("app_version") String app_version,
            @Field("new_password") String new_password,
            @Field("login_device") int login_device
    );

    /**
     * The old and new passwords both go as form fields next to the session fields, and the reply
     * is only a BaseModel.
     */
    @POST("api/customer/change-password")
    @FormUrlEncoded
    Call<BaseModel> changePassword(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("old_password") String old_password,
            @Field("new_password") String new_password
    );

    @POST("api/customer/edit-profile")
    @Multipart
    Call<EditProfilePojo> editProfile(
            @Part("user_id") RequestBody user_id,
            @Part("access_token") RequestBody access_token,
            @Part("first_name") RequestBody first_name,
            @Part("last_name") RequestBody last_name,
            @Part("contact_number") RequestBody contact_number,
            @Part("select_country_code") RequestBody selectCountryCode,
            @Part("email") RequestBody email,
            @Part("emergency_contact") RequestBody emergency_contact,
            @Part MultipartBody.Part profile_image,
            @Part("description") String description
    );

    /**
     * Sends app_version and login_device as well as the session fields, and the reply is parsed
     * into HomeCatePojo.
     */
    @POST("api/customer/home")
    @FormUrlEncoded
    Call<HomeCatePojo> callHomeCateApi(
            @Field("user_id") int user_id,
            @Field("login_device") int login_device,
            @Field("access_token") String access_token,
            @Field("app_version") String app_version
    );

    /**
     * lat_long is a single string field, so the caller must put both coordinates into one value.
     * filter_type and filter_key are sent exactly as given.
     */
    @POST("api/customer/delivery/store-list")
    @FormUrlEncoded
    Call<HomeStoreListPojo> callDsHomeStoreApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("lat_long") String lat_long,
            @Field("filter_type") String filter_type,
            @Field("service_category_id") int service_category_id,
            @Field("filter_key") String filter_key
    );

    /**
     * Needs only the session and a service_category_id.
     */
    @POST("api/customer/delivery/store-product-category-list")
    @FormUrlEncoded
    Call<StoreProductListPojo> callDsStoreProductApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("service_category_id") int service_category_id
    );

    /**
     * The search text goes with the same single lat_long string and category id that the
     * store-list call uses.
     */
    @POST("api/customer/delivery/search-store")
    @FormUrlEncoded
    Call<SearchStorePojo> callSearchStorePojo(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("lat_long") String lat_long,
            @Field("search") String search,
            @Field("service_category_id") int service_category_id
    );

    /**
     * The store is chosen by its int store_id.
     */
    @POST("api/customer/delivery/store-details")
    @FormUrlEncoded
    Call<StoreDetailsPojo> callStoreDetailsApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("store_id") int store_id
    );

    /**
     * page and per_page are sent as given, with no check here, so the caller keeps track of which
     * page to ask for next.
     */
    @POST("api/customer/delivery/store-product-list")
    @FormUrlEncoded
    Call<StoreProductList> callStoreProductApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("store_id") int store_id,
            @Field("product_id") int product_id,
            @Field("category_id") int category_id,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("search") String search,
            @Field("filter_type") int filter_type
    );

    /**
     * The caller builds every text value as a RequestBody. product_list is a single part, so the
     * whole cart must be serialised into it. doc_photo is a file part that Retrofit skips when it
     * is null.
     */
    @POST("api/customer/delivery/store-place-order")
    @Multipart
    Call<DsPlaceOrderPojo> callStorePlaceOrderApi(
            @Part("user_id") RequestBody user_id,
            @Part("access_token") RequestBody access_token,
            @Part("service_category_id") RequestBody service_category_id,
            @Part("store_id") RequestBody store_id,
            @Part("promocode_id") RequestBody promocode_id,
            @Part("address") RequestBody address,
            @Part("customer_address") RequestBody customer_address,
            @Part("customer_latlong") RequestBody customer_latlong,
            @Part("product_list") RequestBody product_list,
            @Part("payment_type") RequestBody payment_type,
            @Part("additional_info") RequestBody additional_info,
            @Part MultipartBody.Part doc_photo,
            @Part("card_id") RequestBody card_id,
            @Part("schedule_date_time") RequestBody schedule_date_time
    );

    /**
     * filter_type is an int that is sent as given.
     */
    @POST("api/customer/delivery/order-history")
    @FormUrlEncoded
    Call<OrderHistoryPojo> callOrderHistoryApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("filter_type") int filter_type
    );

    /**
     * Both ratings are doubles, so 4.5 is sent as 4.5 and 4 is sent as 4.0.
     */
    @POST("api/customer/delivery/order-rating")
    @FormUrlEncoded
    Call<OrderRatingPojo> callOrderRatingApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("order_id") int order_id,
            @Field("driver_rating") double driver_rating,
            @Field("driver_comment") String driver_comment,
            @Field("store_rating") double store_rating,
            @Field("store_comment") String store_comment
    );

    /**
     * cancel_reason is free text, and order_id picks the order.
     */
    @POST("api/customer/delivery/order-cancelled")
    @FormUrlEncoded
    Call<DsOrderCancelPojo> dsCallOrderCancelsApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("cancel_reason") String cancel_reason,
            @Field("order_id") int order_id
    );

    /**
     * Takes the same three values as the order-details call but parses the reply as
     * DsTrackOrderPojo.
     */
    @POST("api/customer/delivery/track-order")
    @FormUrlEncoded
    Call<DsTrackOrderPojo> dsCallTrackOrderApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("order_id") int order_id
    );

    /**
     * Needs the session and one order_id.
     */
    @POST("api/customer/delivery/order-details")
    @FormUrlEncoded
    Call<OrderDetailsPojo> callOrderDetailsApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("order_id") int order_id
    );

    /**
     * Sends the current customer address and latlong next to the old order_id.
     */
    @POST("api/customer/delivery/reorder")
    @FormUrlEncoded
    Call<ReOrder> callReOrderBooking(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("customer_address") String customer_address,
            @Field("customer_latlong") String customer_latlong,
            @Field("order_id") int order_id
    );

    /**
     * The transport version is keyed by ride_id and service_category_id, with no address fields.
     */
    @POST("api/customer/transport/reorder")
    @FormUrlEncoded
    Call<ReRideBook> callReRideBooking(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("service_category_id") int service_category_id,
            @Field("ride_id") int ride_id
    );

    /**
     * Needs only the session fields.
     */
    @POST("api/customer/address-list")
    @FormUrlEncoded
    Call<AddressListPojo> callAddressListApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token
    );

    /**
     * promocode_id is a String here, so passing null just drops the field. product_list is one
     * serialised string, and the address is sent by address_id.
     */
    @POST("api/customer/delivery/order-preview")
    @FormUrlEncoded
    Call<Ds_OrderPreview> dsGetOrderPreview(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("service_category_id") int service_category_id,
            @Field("store_id") int store_id,
            @Field("promocode_id") String promocode_id,
            @Field("address_id") int address_id,
            @Field("product_list") String product_list
    );

    /**
     * month and year are Strings, so the caller controls their format; for example, 07 keeps its
     * leading zero.
     */
    @POST("api/customer/add-card")
    @FormUrlEncoded
    Call<AddCardPojo> addCard(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("holder_name") String holder_name,
            @Field("card_number") String card_number,
            @Field("month") String month,
            @Field("year") String year,
            @Field("cvv") String cvv
    );

    /**
     * Needs only the session fields.
     */
    @POST("api/customer/get-running-service")
    @FormUrlEncoded
    Call<GetRunningServicePojo> callGetRunningServiceApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token
    );

    /**
     * language is sent next to the session fields.
     */
    @POST("api/customer/support-pages")
    @FormUrlEncoded
    Call<SupportPojo> callSupportPagesApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("language") String language
    );

    /**
     * Needs the session and a store_id.
     */
    @POST("api/customer/store-review-list")
    @FormUrlEncoded
    Call<StoreReviewListPojo> callStoreReviewListApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("store_id") int store_id
    );

    /**
     * Sends only login_device and no session fields.
     */
    @POST("api/customer/udpate-app")
    @FormUrlEncoded
    Call<UpdateAppPojo> callUserAppUpdateApi(
            @Field("login_device") int login_device
    );

    @GET()
    Call<MapDataModel> getMapData(@Url String url);

    /**
     * Same full-URL pattern, with the reply parsed into PlacesModel.
     */
    @GET()
    Call<PlacesModel> getPlaceData(@Url String url);

    /**
     * Same full-URL pattern, with the reply parsed into PlaceName.
     */
    @GET()
    Call<PlaceName> getPlaceNameFormID(@Url String url);

    /**
     * amount is a double, so 50 is sent as 50.0 and 12.5 as 12.5.
     */
    @POST("api/customer/add-wallet-balance")
    @FormUrlEncoded
    Call<WalletModel> addWalletBalance(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("amount") double amount
    );

    /**
     * Needs only the session fields; the reply is parsed into WalletTransactionPojo.
     */
    @POST("api/customer/wallet-transaction")
    @FormUrlEncoded
    Call<WalletTransactionPojo> getWalletTransactions(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token
    );

    /**
     * The path comes from the url argument at call time, so the caller picks the endpoint. lat and
     * long are two separate doubles, unlike the single lat_long string the store calls use.
     */
    @FormUrlEncoded
    @POST()
    Call<AddAddressPojo> callAddAddressApi(@Url String url,
                                           @Field("user_id") int user_id,
                                           @Field("access_token") String access_token,
                                           @Field("address_id") int address_id,
                                           @Field("address") String address,
                                           @Field("type") String type,
                                           @Field("lat") double lat,
                                           @Field("long") double longGPS,
                                           @Field("flat_no") String flat_no,
                                           @Field("landmark") String landmark,
                                           @Field("postal_code") String postal_code);

    /**
     * The address is removed by address_id, and the reply is only a BaseModel.
     */
    @POST("api/customer/delete-address")
    @FormUrlEncoded
    Call<BaseModel> callDeleteAddressApi(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("address_id") int address_id
    );

    /**
     * Returns WalletModel, the same type addWalletBalance returns.
     */
    @POST("api/customer/get-wallet-balance")
    @FormUrlEncoded
    Call<WalletModel> getWalletBalance(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token
    );

    /**
     * The promo code goes as a String next to a double order_amount, so 120 is sent as 120.0.
     */
    @POST("api/customer/apply-promocode-check")
    @FormUrlEncoded
    Call<ApplyPromoCodeModel> applyPromoCode(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("service_category_id") int service_category_id,
            @Field("promocode_id") String promocode_id,
            @Field("order_amount") double order_amount
    );

    /**
     * Needs the session and a service_category_id.
     */
    @POST("api/customer/get-promocode-list")
    @FormUrlEncoded
    Call<PromoCodeModel> getPromoCodeList(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("service_category_id") int service_category_id
    );

    /**
     * Sends the same three locale fields used at registration and login, but for an existing
     * session.
     */
    @POST("api/customer/update-country-and-currency")
    @FormUrlEncoded
    Call<BaseModel> updateCountryAndCurrency(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("select_language") String selectLanguage,
            @Field("select_country_code") String selectCountryCode,
            @Field("select_currency") String selectCurrency
    );

    /**
     * Sends trip figures as numbers: the doubles total_distance, estimated_time and
     * eta_item_price, and the ints way_point_count, courier_type and service_type_id. promo_code
     * is a String that is left out when null.
     */
    @POST("api/customer/v1/transport/service-type")
    @FormUrlEncoded
    Call<ServiceTypeModel> getTransportServiceType(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("service_category_id") int service_category_id,
            @Field("total_distance") double total_distance,
            @Field("courier_type") int courier_type,
            @Field("eta_item_price") double eta_item_price,
            @Field("way_point_count") int way_point_count,
            @Field("estimated_time") double estimated_time,
            @Field("service_type_id") int service_type_id,
            @Field("promo_code") String promo_code
    );

    /**
     * The arguments are matched by position, so callers must keep this order. estimated_time and
     * total_distance are Strings here but doubles in getTransportServiceType, so the caller
     * formats them. The goods dimensions are doubles, and null Strings are left out.
     */
    @FormUrlEncoded
    @POST("api/customer/v1/transport/ride-booking")
    Call<RideBookingModel> rideBooking(
            @Field("ride_id") String ride_id,
            @Field("pay_shop_amount") String pay_shop_amount,
            @Field("parcel_name") String parcel_name,
            @Field("purchase_items") String purchase_items,

            @Field("eta_item_price") double eta_item_price,
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("service_category_id") int service_category_id,
            @Field("payment_collection_type") int payment_collection_type,
            @Field("address_list") String address_list,
            @Field("customer_latlong") String customer_latlong,
            @Field("customer_address") String customer_address,
            @Field("payment_type") int payment_type,
            @Field("estimated_time") String estimated_time,
            @Field("total_distance") String total_distance,
            @Field("service_type_id") int service_type_id,
            @Field("promo_code") String promo_code,
            @Field("recipient_name") String recipient_name,
            @Field("house_name") String house_name,
            @Field("recipient_contact_no") String recipient_contact_no,
            @Field("goods_height") double goods_height,
            @Field("goods_width") double goods_width,
            @Field("goods_weight") double goods_weight,
            @Field("goods_length") double goods_length,
            @Field("description") String description,
            @Field("shop_name") String shop_name,
            @Field("shop_landmark") String shop_landmark,
            @Field("sender_name") String sender_name,
            @Field("sender_contact_number") String sender_contact_number,
            @Field("recipient_landmark") String recipient_landmark,
            @Field("courier_type") int courier_type,
            @Field("pickup_date_time") String pickup_date_time
    );

    /**
     * Removes a card by card_id. The reply shares the CardModel type with getCardList.
     */
    @POST("api/customer/delete-card")
    @FormUrlEncoded
    Call<CardModel> removeCard(@Field("user_id") int user_id,
                               @Field("access_token") String access_token,
                               @Field("card_id") int card_id);

    /**
     * Needs only the session fields.
     */
    @POST("api/customer/card-list")
    @FormUrlEncoded
    Call<CardModel> getCardList(@Field("user_id") int user_id,
                                @Field("access_token") String access_token);

    /**
     * rating is a float, so 4 is sent as 4.0. The reply stays a raw JsonObject with no model
     * class.
     */
    @FormUrlEncoded
    @POST("api/customer/transport/ride-user-rating")
    Call<JsonObject> rideRating(@Field("user_id") int user_id,
                                @Field("access_token") String access_token,
                                @Field("ride_id") int ride_id,
                                @Field("driver_id") int driver_id,
                                @Field("rating") float rating,
                                @Field("comment") String comment);

    /**
     * ride_id is a String here but an int in the rating and receipt calls, so the caller converts
     * it. The reply stays a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("api/customer/v1/transport/cancel-ride")
    Call<JsonObject> cancelRideBooking(@Field("user_id") int user_id,
                                       @Field("access_token") String access_token,
                                       @Field("ride_id") String ride_id,
                                       @Field("cancel_reason") String cancel_reason,
                                       @Field("transaction_status") int transaction_status);

    /**
     * tip is a String, so the caller chooses its format, such as 5 or 5.00. The reply has the same
     * type as getRideReceiptDetail.
     */
    @FormUrlEncoded
    @POST("api/customer/v1/transport/add-ride-tip")
    Call<RideReceiptDetailsPojo> addTip(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("ride_id") int ride_id,
            @Field("tip") String tip);

    /**
     * Takes an int ride_id and returns RideReceiptDetailsPojo.
     */
    @FormUrlEncoded
    @POST("api/customer/v1/transport/ride-receipt-details")
    Call<RideReceiptDetailsPojo> getRideReceiptDetail(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("ride_id") int ride_id);

    /**
     * card_id, paypal_nonce and payment_type are all sent, and a null paypal_nonce is left out of
     * the form.
     */
    @POST("api/customer/transport/ride-payment")
    @FormUrlEncoded
    Call<BaseModel> cardPaymentTransaction(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("ride_id") int ride_id,
            @Field("card_id") int card_id,
            @Field("paypal_nonce") String paypal_nonce,
            @Field("payment_type") int payment_type
    );

    /**
     * The current position goes as two doubles next to the service category.
     */
    @POST("api/customer/transport/get-nearest-driver-position")
    @FormUrlEncoded
    Call<NearestDriver> getNearestDriverPosition(
            @Field("user_id") int user_id,
            @Field("access_token") String access_token,
            @Field("service_category_id") int service_category_id,
            @Field("current_lat") double current_lat,
            @Field("current_long") double current_long
    );

    // Push notification for a chat message, sent with a JSON body and a server key header
    @Headers({"Content-Type:application/json", "Authorization:key=YOUR_FCM_SERVER_KEY"})
    @POST("send")
    Call<JsonObject> callSendNotificationToChatWithUser(
            @Body RequestBody body);

}
