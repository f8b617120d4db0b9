// Stand-in for the Facebook SDK's FacebookSdk: only the application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** The context given to sdkInitialize, else the running application. */
    public static Context getApplicationContext() {
        if (applicationContext != null) return applicationContext;
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
