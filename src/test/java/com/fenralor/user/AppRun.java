package com.fenralor.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralor.user.activity.CategoryHomeActivity;
import com.fenralor.user.activity.ChattingActivity;
import com.fenralor.user.activity.FilterStoreActivity;
import androidx.core.content.FileProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.ApiServer;

/**
 * Runs the app under Robolectric the way Android does: the launcher activity from the manifest,
 * then each screen the app starts, against the customer API server replacement.
 */
public final class AppRun {

    private AppRun() {
    }

    public static void startServer() {
        ApiServer.start(ApiServer.PORT);
    }

    /** A test's start: the server running with its seed data, an empty Realtime Database. */
    public static void fresh() {
        startServer();
        ApiServer.reset();
        FirebaseDatabase.getInstance().getReference().removeValue();
        // A new app process: the screens' static caches and flags start empty.
        FilterStoreActivity.storeProductListPojo = null;
        FilterStoreActivity.isResumeRestFilter = false;
        CategoryHomeActivity.storeProductListPojo = null;
        ChattingActivity.isInChattingScreen = false;
        // Static state an earlier test leaves when its looper drops the pending runnables: ButterKnife's
        // tap-blocking flag and Material's snackbar queue (an unexpired snackbar holds back later ones).
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
            // FileProvider keeps the roots of the first test's app folders; each test has new ones.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (its clock in 100 ms steps, so delays pass) until done or 20 s pass. */
    public static boolean until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Starts the manifest's launcher activity with the launcher intent (plus the given data, if any). */
    public static Activity launch(android.net.Uri data) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.setData(data);
        return start(intent);
    }

    /** Creates, starts and resumes the activity that the intent names, as Android would. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app asked Android to start, waiting for it; null if none came. */
    public static Intent nextIntent() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next screen the app asked for, past system requests (permissions, sign-in); null if none came. */
    public static Intent nextScreenIntent() {
        for (Intent intent = nextIntent(); intent != null; intent = nextIntent()) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** Starts the next screen the app asked for (system requests such as permissions pass by); null if none came. */
    public static Activity next() {
        Intent intent = nextScreenIntent();
        return intent == null ? null : start(intent);
    }

    /** Runs the main looper for about the given real time (network answers arrive meanwhile). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() > end);
    }

    /** A user's tap, then the main looper runs once (ButterKnife takes the next tap only after that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like {@link #click}, but the view must handle the tap (a click listener ran), else the test fails. */
    public static void clickHandled(View view) {
        Assert.assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seeded user in through the app's own start and login screens; returns the screen after login. */
    public static Activity logIn(String email, String password) {
        launch(null);
        Activity loginSignUp = next();
        loginSignUp.findViewById(R.id.tv_login_foxjek).performClick();
        Activity login = next();
        ((EditText) login.findViewById(R.id.edt_email_login)).setText(email);
        ((EditText) login.findViewById(R.id.edt_pass_login)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return next();
    }

    /** The texts the screen shows: every visible TextView's text, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The texts the activity's window shows (see {@link #texts(View)}). */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The text of the TextView with this id (fails if there is none). */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first TextView in the tree whose text is exactly this (not trimmed); null if none. */
    public static View find(View view, String text) {
        return first(view, v -> text.equals(((TextView) v).getText().toString()));
    }

    /** Like {@link #find}, but only TextViews with a click listener match (a dialog's buttons, say). */
    public static View findClickable(View view, String text) {
        return first(view, v -> v.hasOnClickListeners() && text.contentEquals(((TextView) v).getText()));
    }

    /** The first TextView in the tree, in layout order, that matches; null if none. */
    private static View first(View view, java.util.function.Predicate<View> matches) {
        if (view instanceof TextView && matches.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first laid-out row of the list that shows this text (as one of its {@link #texts}); null if none. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** An amount as the app shows it, with the currency. */
    public static String money(double amount) {
        return com.fenralor.user.utill.CommonUtill.getAmountWithCurrency(amount);
    }

    /** A customer API call (api/customer/...) as the logged-in user: its user id and access token, then the fields. */
    public static JsonObject customerPost(String op, String... kv) {
        String[] all = new String[kv.length + 4];
        all[0] = "user_id";
        all[1] = "" + MyApp.prefUtill.getUserId();
        all[2] = "access_token";
        all[3] = MyApp.prefUtill.getAccessToken();
        System.arraycopy(kv, 0, all, 4, kv.length);
        return formPost("api/customer/" + op, all);
    }

    /** The running server's data. */
    public static JsonObject seed() {
        try {
            Class<?> cls = Class.forName("stubserver.ApiServer");
            Field running = cls.getDeclaredField("running");
            running.setAccessible(true);
            Field seed = cls.getDeclaredField("seed");
            seed.setAccessible(true);
            return (JsonObject) seed.get(running.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes the entry with the id off one of the server's lists ("products", "stores", ...). */
    public static void removeFromServer(String list, int id) {
        com.google.gson.JsonArray entries = seed().getAsJsonArray(list);
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getAsJsonObject().get("id").getAsInt() == id) entries.remove(i);
        }
    }

    /** A form POST of the name/value pairs to the server replacement; its JSON answer. */
    public static JsonObject formPost(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ApiServer.PORT + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
