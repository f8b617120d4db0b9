/*
 * Writes this device's Firebase token to the chat database under chat/fcm_token/u_<userId>, off
 * the main thread as an AsyncTask; execute() starts it, and it returns no result.
 */
package com.fenralor.user.utill;

import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.fenralor.user.MyApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseUpdateTokenUtil extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "===firebaseUpdate";
    private FirebaseDatabase database;
    private DatabaseReference refUsers;


    @Override
    protected Void doInBackground(Void... voids) {
        String userId = ChatConstant.USER_ID_CODE + MyApp.prefUtill.getUserId();
        database = FirebaseDatabase.getInstance();
        DatabaseReference tokenRef = database.getReference().child(ChatConstant.CHAT)
                .child(ChatConstant.FCM_TOKEN).child(userId);
        Map<String, Object> userData = new HashMap<>();
        userData.put(ChatConstant.NEW_USER_FCM_TOKEN, MyApp.prefUtill.getFirebaseDeviceToken());
        // setValue replaces the whole node with this one-entry map, so any other fields under that
        // node are removed.
        tokenRef.setValue(userData);
        Log.d(TAG, "doInBackground: ============");
        return null;
    }
}
