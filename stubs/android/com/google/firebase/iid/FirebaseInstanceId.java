// Stand-in for Firebase's (old) FirebaseInstanceId: answers with the device token that FirebaseMessaging keeps.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        return Tasks.forResult(() -> token);
    }
}
