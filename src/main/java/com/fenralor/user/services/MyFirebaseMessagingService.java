/*
 * Receives Firebase Cloud Messaging data messages for a logged-in user and turns each into one
 * custom notification. For ride-type updates it also drives the rider screens. onMessageReceived
 * separates chat messages, which carry a user_fcm_token, from order messages. Order messages go
 * through handleNotification, which stores type, status, category and booking type in fields,
 * requests the notification, and then either opens the ride details screen or broadcasts the
 * status. Notification text comes from localized message codes, with the raw title and message as
 * fallback, and an optional image_url is loaded with Glide before posting. onNewToken stores a
 * refreshed token and triggers its upload.
 */
package com.fenralor.user.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.activity.ChattingActivity;
import com.fenralor.user.activity.OrderDetailsActivity;
import com.fenralor.user.activity.SplashActivity;
import com.fenralor.user.rider.activity.RiderRideDetailsActivity;
import com.fenralor.user.rider.activity.RiderRideInvoice;
import com.fenralor.user.rider.activity.Rider_HomeActivity;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.Constant;
import com.fenralor.user.utill.FirebaseUpdateTokenUtil;
import com.fenralor.user.utill.LocalizationUtil;
import com.fenralor.user.utill.Rider_Constant;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "===firebaseService";
    /**
     * Obtained in onCreate. handleNotification uses it for the in-app ride broadcast, so it must
     * be set before any message is handled.
     */
    LocalBroadcastManager localBroadcastManager;

    /**
     * These fields are written by handleNotification for each non-chat message and read by the
     * ride handling and intent builders that it calls.
     */
    private int notificationType;
    private int orderStatus;
    private int serviceCategoryId;
    private int bookingType;

    @Override
    public void onCreate() {
        this.localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Messages with no data payload, or arriving while no user is logged in, are dropped
        // without any notification.
        if (data != null && data.size() > 0 && MyApp.prefUtill.isUserLogin()) {
            Log.d(TAG, "onMessageReceived: =========" + remoteMessage.getData());
            // A non-empty user_fcm_token marks a chat message. It is posted with order id 0 and
            // skips handleNotification, so the ride fields keep their previous values.
            if (!TextUtils.isEmpty(data.get("user_fcm_token"))) {
                if (!ChattingActivity.isInChattingScreen) { //don't send notification when already user in chatting screen
                    sendNotification(0, true, data);
                }
            } else
                handleNotification(remoteMessage);
        }
    }

    /**
     * Each numeric key missing from the data reads as 0 through getInt, so a message without
     * service_category_id never enters the ride branch.
     */
    private void handleNotification(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data != null && data.size() > 0) {

            // sendNotification reads notificationType, serviceCategoryId and bookingType from the
            // message data itself to pick the tap target.
            notificationType = getInt(data, "notification_type");
            orderStatus = getInt(data, "order_status");
            Log.d(TAG, "handleNotification: ===> " + orderStatus);
            int orderId = getInt(data, "order_id");
            serviceCategoryId = getInt(data, "service_category_id");
            bookingType = getInt(data, "booking_type");

            Log.d("===orderStatus", "handleNotification: oStatus==================" + orderStatus);
            Log.d(TAG, "handleNotification: nType::" + notificationType + " oStatus::" + orderStatus + " oId::" + orderId + " sCateId::" + serviceCategoryId + " bType::" + bookingType + " oId=====" + orderId);

            // The notification is requested before any ride handling. When an image_url is
            // present, Glide loads it asynchronously, so the broadcast or activity start below can
            // happen before the notification appears.
            sendNotification(orderId, false, data);

            //service category 1, 2 or 4: open the ride details or broadcast the status to the rider home screen
            if (notificationType == 1) {
                if (serviceCategoryId == 1 || serviceCategoryId == 2 || serviceCategoryId==4) {
                    // A screen waiting for a driver (SelectServiceTypeActivity) reads the message's data.
                    Intent rideIntent = new Intent(Rider_Constant.INTENT_NAME);
                    // Every data pair is copied as a string extra, so receivers must parse numeric
                    // values themselves.
                    for (Map.Entry<String, String> entry : data.entrySet())
                        rideIntent.putExtra(entry.getKey(), entry.getValue());
                    localBroadcastManager.sendBroadcast(rideIntent);

                    Context context = LocalizationUtil.setLocale(this, MyApp.prefUtill.getLanguageCode());
                    int messageCode = getInt(data, "message_code");
                    String statusMsg = "";
                    // This is the same text resolution as in sendNotification: a positive
                    // message_code is localized, otherwise the raw message value is used.
                    if (messageCode > 0)
                        statusMsg = CommonUtill.getApiMsg(context, messageCode);
                    if (TextUtils.isEmpty(statusMsg))
                        statusMsg = data.get("message");

                    Log.d(TAG, "handleNotification: ====================" + bookingType);

                    if (bookingType == 0) {//RIDE
                        Log.d(TAG, "handleNotification: oStatus===" + orderStatus);
                        // For ride bookings, status 1 opens the details screen at once, statuses 2
                        // through 9 only update the home screen, and 0 or anything above 9 does
                        // nothing here. For example, orderStatus 4 with orderId 120 broadcasts
                        // keyOrderStatus 4 and keyOrderId 120.
                        if (orderStatus == 1)
                            startActivity(getRideHistoryIntent(orderId));
                        else if (orderStatus > 1 && orderStatus <= 9) {
                            notifyRiderHomeClass(orderId, statusMsg);
                        }
                    } else {//COURIER & BIKE RIDE
                        // For courier and bike bookings, status 2, or status 0 for category 4,
                        // opens the details screen. Statuses 3 through 8 go to the home screen
                        // broadcast, and status 9 is not handled here. NEW_TASK is needed to start
                        // an activity from a service context.
                        if (orderStatus == 2 || (orderStatus == 0 && serviceCategoryId == 4)) {
                            Intent intent = getRideHistoryIntent(orderId);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else if (orderStatus > 2 && orderStatus < 9) {
                            notifyRiderHomeClass(orderId, statusMsg);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an invoice screen intent. The category is read from the field, so it reflects the
     * last message handled.
     */
    private Intent getRideInVoiceIntent(int orderId) {
        Intent intent = new Intent(this, RiderRideInvoice.class);
        intent.putExtra("ride_id", orderId);
        intent.putExtra("keyServiceCateId", serviceCategoryId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Uses the Context's sendBroadcast rather than localBroadcastManager, so only receivers
     * registered through a Context for the riderReceiver action get the status. orderStatus and
     * serviceCategoryId come from the fields handleNotification just set.
     */
    private void notifyRiderHomeClass(int orderId, String statusMsg) {
        Log.d(TAG, "notifyRiderHomeClass: notify=========orderStatus::" + orderStatus);

        Intent intent = new Intent("riderReceiver");
        intent.putExtra("keyOrderStatus", orderStatus);
        intent.putExtra("statusMessage", statusMsg);
        intent.putExtra("keyOrderId", orderId);
        intent.putExtra("keyServiceCateId", serviceCategoryId);
        sendBroadcast(intent);
    }

    /**
     * Resolves the optional image first. With a non-empty image_url, the four-argument overload
     * runs from Glide's callback with the bitmap, or with null if loading fails. Without one, it
     * runs immediately with null.
     */
    private void sendNotification(int orderId, boolean isForChatting, Map<String, String> data) {
        String imageUrl = "";
        if (data.containsKey("image_url"))
            imageUrl = data.get("image_url");
        Log.d(TAG, "sendNotification:imageUrl " + imageUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            sendNotification(orderId, isForChatting, data, resource);
                        }

                        // Posts nothing; only onResourceReady and onLoadFailed lead to a
                        // notification.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            sendNotification(orderId, isForChatting, data, null);
                        }
                    });

        } else sendNotification(orderId, isForChatting, data, null);

    }

    /**
     * Builds and posts the notification. Title and message prefer localized text for a positive
     * title_code or message_code, then fall back to the raw title and message values, which are
     * null when those keys are absent.
     */
    private void sendNotification(int orderId, boolean isForChatting, Map<String, String> data, Bitmap bitmap) {
        Context context = LocalizationUtil.setLocale(this, MyApp.prefUtill.getLanguageCode());

        int titleCode = getInt(data, "title_code");
        int messageCode = getInt(data, "message_code");

        String titleMsg = "", message = "";
        if (titleCode > 0)
            titleMsg = CommonUtill.getApiMsg(context, titleCode);
        if (messageCode > 0)
            message = CommonUtill.getApiMsg(context, messageCode);
        if (TextUtils.isEmpty(titleMsg))
            titleMsg = data.get("title");
        if (TextUtils.isEmpty(message))
            message = data.get("message");

        Intent intent = null;

        // Order messages pick the tap target from the data. Type 0 goes through
        // getDetailActivityIntent; any other type opens ride details for categories 1, 2 and 4,
        // and the splash screen otherwise.
        if (!isForChatting) {
            int notificationType = getInt(data, "notification_type");
            int serviceCategoryId = getInt(data, "service_category_id");
            int bookingType = getInt(data, "booking_type");
            if (notificationType == 0) {//Ride Notification
                intent = getDetailActivityIntent(orderId, serviceCategoryId, data);
                Log.d(TAG, "sendNotification: splash ===" + intent);
            } else {
                if (serviceCategoryId == 1 || serviceCategoryId == 2 || serviceCategoryId==4) {
                    if (bookingType == 0) //ride
                        intent = getRideHistoryIntent(orderId);
                    else
                        intent = getRideHistoryIntent(orderId);
                } else {
                    intent = new Intent(this, SplashActivity.class);
                }
            }
        } else {
            // A chat message without user_id keeps intent null, so the notification is posted with
            // no tap action. With user_id, title and desc replace any code-based text, and the
            // chat partner's details are passed to ChattingActivity.
            if (data.containsKey("user_id")) {
                Log.d(TAG, "sendNotification: ======>");
                titleMsg = data.get("title");
                message = data.get("desc");
                intent = new Intent(this, ChattingActivity.class);
                intent.putExtra("keyIsFromChatNotification", true);
                intent.putExtra("keyChatWithId", data.get("user_id"));
                intent.putExtra("keyChatWithName", titleMsg);
                intent.putExtra("keyChatWithImage", data.get("user_img"));
                intent.putExtra("keyChatWithServicesName", data.get("user_service_name"));
                intent.putExtra("keyChatWithFCMToken", data.get("user_fcm_token"));
            }
        }

        if (intent != null) {
            // CLEAR_TOP closes activities above an already running instance of the target, so a
            // tap returns to that instance instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        RemoteViews collapsedView = new RemoteViews(getPackageName(),
                R.layout.custom_notification_expanded);

        collapsedView.setImageViewResource(R.id.image, R.drawable.ic_app_icon);

        collapsedView.setTextViewText(R.id.title, titleMsg);
        collapsedView.setTextViewText(R.id.text, message);
        // The bitmap replaces the app icon set just above. When it is null, the image view is
        // hidden further down.
        collapsedView.setImageViewBitmap(R.id.image, bitmap);

        RemoteViews expandedView = new RemoteViews(getPackageName(),
                R.layout.custom_notification_collapse);
        expandedView.setImageViewResource(R.id.image, R.drawable.ic_app_icon);

        expandedView.setTextViewText(R.id.title, titleMsg);
        expandedView.setTextViewText(R.id.text, message);

        // An empty or null title hides the title view in both layouts.
        if (TextUtils.isEmpty(titleMsg)) {
            collapsedView.setViewVisibility(R.id.title, View.GONE);
            expandedView.setViewVisibility(R.id.title, View.GONE);
        }

        // Every notification uses the same request code with FLAG_UPDATE_CURRENT, so a newer tap
        // intent overwrites the extras of any earlier pending one.
        PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(getApplicationContext(), Constant.REQ_CODE_NOTIFICATION, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setColor(getResources().getColor(R.color.colorPrimary))
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentIntent(pendingIntent);
        // Both the normal and the expanded content use collapsedView, the view that received the
        // bitmap.
        notificationBuilder.setCustomContentView(collapsedView).setCustomBigContentView(collapsedView)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .build();

        // The builder holds collapsedView by reference, so hiding the image here still reaches the
        // notification built for notify below. With a bitmap, the standard content text is set,
        // and the title too when it is not empty.
        if (bitmap == null)
            collapsedView.setViewVisibility(R.id.image, View.GONE);
        else {
            notificationBuilder.setContentText(message);
            if (!TextUtils.isEmpty(titleMsg))
                notificationBuilder.setContentTitle(titleMsg);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // Notification channels exist only from Android 8.0. Creating the same channel id
            // again on each message is allowed by the platform.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // The fixed id 0 means each new notification replaces the one currently shown rather
            // than stacking beside it.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }

    /**
     * Opens ride details flagged as coming from a notification click. rideType is always the
     * courier service string, whatever the booking type.
     */
    private Intent getRideHistoryIntent(int orderId) {
        Log.d(TAG, "getRideHistoryIntent: ===================1");
        Intent intent = new Intent(this, RiderRideDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("rideId", orderId);
        intent.putExtra("rideType", getString(R.string.courier_service));
        intent.putExtra("keyIsFromNotificationClick", true);
        return intent;
    }

    private Intent getOrderDetailsIntent() {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("keyIsFromNotificationClick", true);
        return intent;
    }

    /**
     * Returns 0 for a missing key, which callers treat as no type, status or category. A present
     * but non-numeric or null value makes Integer.parseInt throw NumberFormatException, which is
     * not caught here and ends handling of that message.
     */
    private int getInt(Map<String, String> data, String key) {
        if (data != null && data.containsKey(key))
            return Integer.parseInt(data.get(key));
        return 0;
    }

    /**
     * Falls back to the splash screen unless both id and categoryId are positive. Categories 1, 2
     * and 4 open ride details with an empty rideType, and 5 through 10 open order details. For
     * example, id 77 with category 6 gives OrderDetailsActivity with dsKeyOrderId 77, while
     * category 3 stays on splash.
     */
    private Intent getDetailActivityIntent(int id, int categoryId, @NonNull Map<String, String> data) {
        Intent intent = new Intent(this, SplashActivity.class);
        if (id > 0 && categoryId > 0) {
            if (categoryId == 1 || categoryId == 2 || categoryId==4) {
                Log.d(TAG, "getRideHistoryIntent: ===================2");
                intent = new Intent(this, RiderRideDetailsActivity.class);
                intent.putExtra("rideId", id);
                intent.putExtra("rideType", "");
            } else if (categoryId >= 5 && categoryId <= 10) {
                intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("dsKeyOrderId", id);
                intent.putExtra("dsKeyIsFromTrackOrder", false);
            }
        }
        return intent;
    }

    /**
     * NEW_TASK with CLEAR_TASK clears the existing task, so the rider home screen starts as its
     * only activity. Status and category are read from the fields set by the last handled message.
     */
    private Intent getRideHomeIntent(boolean isFromNotification, int orderId, String statusMsg) {
        Intent intent = new Intent(this, Rider_HomeActivity.class);
        intent.putExtra("keyOrderStatus", orderStatus);
        intent.putExtra("statusMessage", statusMsg);
        intent.putExtra("keyOrderId", orderId);
        intent.putExtra("keyServiceCateId", serviceCategoryId);
        intent.putExtra("keyIsFromNotificationClick", isFromNotification);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Log.d(TAG, "getRideHomeIntent: orderStatus::" + orderStatus);
        return intent;
    }

    @Override
    public void onNewToken(@NonNull String newToken) {
        Log.d(TAG, "Refreshed token: " + newToken);
        MyApp.prefUtill.setFirebaseDeviceToken(newToken);
        sendRegistrationToServer(newToken);
    }


    private void sendRegistrationToServer(String token) {
        // the token was just stored in preferences, which is where FirebaseUpdateTokenUtil reads it
        new FirebaseUpdateTokenUtil().execute();
    }


}
