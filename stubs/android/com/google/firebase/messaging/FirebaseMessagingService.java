// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a started Service that hands the intent's extras to onMessageReceived
// (or, for the NEW_TOKEN action, its "token" extra to onNewToken).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public abstract class FirebaseMessagingService extends Service {
    /** The action FCM starts the service with for a new token (string extra "token"). */
    private static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && NEW_TOKEN.equals(intent.getAction())) onNewToken(intent.getStringExtra("token"));
        else if (intent != null) onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }
}
