/*
 * Keeps three lazily built ApiInterface instances, one per base url, behind synchronized getters.
 * Each instance gets its own OkHttpClient whose connect, read and write timeouts are all
 * Constant.API_TIME milliseconds. Responses are converted with Gson, and callbacks are posted to
 * the main looper. init has to store the urls before the first getter call, because create hands
 * the stored url straight to Retrofit.
 */
package com.fenralor.user.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenralor.user.R;
import com.fenralor.user.interfaces.ApiInterface;
import com.fenralor.user.utill.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiInterface clients once each: the customer API, the Maps web services and FCM. The
 * base urls are settings (string resources) read in init, which MyApp calls first.
 */
public class RetrofitClient {
    private static String baseUrl;
    private static String mapBaseUrl;
    private static String fcmBaseUrl;

    private static ApiInterface apiInterface;
    private static ApiInterface mapApiInterface;
    private static ApiInterface firebaseInterface;

    public static void init(Context context) {
        baseUrl = context.getString(R.string.base_url);
        mapBaseUrl = context.getString(R.string.map_base_url);
        fcmBaseUrl = context.getString(R.string.fcm_base_url);
    }

    /**
     * Synchronized on the class, so two threads calling at the same moment cannot both see null
     * and build two clients.
     */
    public static synchronized ApiInterface getApiInterface() {
        if (apiInterface == null) {
            apiInterface = create(baseUrl);
        }
        return apiInterface;
    }

    public static synchronized ApiInterface getMapApiInterface() {
        if (mapApiInterface == null) {
            mapApiInterface = create(mapBaseUrl);
        }
        return mapApiInterface;
    }

    public static synchronized ApiInterface getFirebaseInterface() {
        if (firebaseInterface == null) {
            firebaseInterface = create(fcmBaseUrl);
        }
        return firebaseInterface;
    }

    /**
     * Retrofit.Builder.baseUrl rejects a null or malformed url, and a url whose path does not end
     * in '/', so a getter called before init, or a badly formed resource string, fails here.
     */
    private static ApiInterface create(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(Constant.API_TIME, TimeUnit.MILLISECONDS)
                .readTimeout(Constant.API_TIME, TimeUnit.MILLISECONDS)
                .writeTimeout(Constant.API_TIME, TimeUnit.MILLISECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                // Answers reach the callers on the main thread, where they touch the screens.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
