// Stand-in for Firebase's FirebaseApp: only the application context that the other Firebase stand-ins use.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    /** The running application (Android's ActivityThread knows it). */
    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
