/*
 * Sets up app-wide objects when the process starts: the Retrofit base urls first, then the
 * preference helper and two database helpers, kept in public static fields for other classes to
 * use.
 */
package com.fenralor.user;

import android.app.Application;

import com.fenralor.user.database.DBHelper;
import com.fenralor.user.database.DBHelperCart;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.SharedPrefUtill;

/**
 * Application class: creates the app-wide preferences and database helpers before any screen or
 * service runs.
 */
public class MyApp extends Application {
    public static SharedPrefUtill prefUtill;
    public static DBHelper dbHelper;
    public static DBHelperCart dbHelperCart;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any RetrofitClient getter, because create reads the urls stored by init.
        RetrofitClient.init(this);
        prefUtill = new SharedPrefUtill(getApplicationContext());
        dbHelper = new DBHelper(getApplicationContext());
        dbHelperCart = new DBHelperCart(getApplicationContext());
    }
}
