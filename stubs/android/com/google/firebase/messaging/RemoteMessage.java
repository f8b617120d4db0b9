// Stand-in for Firebase Cloud Messaging's RemoteMessage: the data map of a message Android delivered as intent extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    /** Every extra except FCM's own google.* and gcm.* keys goes into the data map, as a string. */
    public RemoteMessage(Bundle bundle) {
        if (bundle == null) return;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null && !key.startsWith("google.") && !key.startsWith("gcm.")) data.put(key, String.valueOf(value));
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
