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

import com.fenralor.user.activity.CategoryHomeActivity;
import com.fenralor.user.activity.ChattingActivity;
import com.fenralor.user.activity.FilterStoreActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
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

    /** Starts the next screen the app asked for (system requests such as permissions pass by); null if none came. */
    public static Activity next() {
        for (Intent intent = nextIntent(); intent != null; intent = nextIntent()) {
            if (intent.getComponent() != null) {
                return start(intent);
            }
        }
        return null;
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
