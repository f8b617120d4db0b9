// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a started Service that hands the intent's extras to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public abstract class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) onMessageReceived(new RemoteMessage(intent.getExtras()));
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
