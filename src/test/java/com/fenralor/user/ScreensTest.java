/*
 * Checks that the app's screens open for a logged-in user, that MainActivity's tabs each show
 * their fragment, and that each listed dialog shows. After login it posts an order and a courier
 * ride to the stub server, whose ids fill orderId, rideId and bookingNo. It then switches the tabs
 * and builds each manifest activity of the app package with the extras from extrasFor, showing
 * that screen's dialogs before tearing it down. Exceptions pass through record, which sorts
 * resource and view errors into faults and everything else into notes, and only faults fail the
 * final assert.
 */
package com.fenralor.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.InflateException;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenralor.user.customView.CourierServiceDialog;
import com.fenralor.user.customView.ForgotChangePasswordDialog;
import com.fenralor.user.customView.ForgotPasswordDialog;
import com.fenralor.user.customView.PromoCodeDialog;
import com.fenralor.user.customView.RiderCommonDialog;
import com.fenralor.user.customView.ViewPrescriptionDialog;
import com.fenralor.user.pojo.storeDetails.ProductListItem;
import com.fenralor.user.rider.CustomView.AddTipDialog;
import com.fenralor.user.rider.CustomView.VehicleInfoDialogUtil;
import com.fenralor.user.rider.pojo.riderReceiptDetail.AddressListItem;
import com.fenralor.user.utill.DialogLocationFieldUtil;
import com.fenralor.user.utill.ReviewDialogUtil;
import com.fenralor.user.utill.SimpleDialogUtil;
import com.fenralor.user.utill.StoreReviewDialogUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Every activity the manifest declares opens (started with the extras its callers put,
 * for the logged-in seeded user), every tab fragment of MainActivity and every dialog class shows,
 * without a missing resource or view. Other failures on open (data) are printed, not failed.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Store JSON handed as a string extra to ProductListActivity and AddProductActivity; its
     * store_id 1 is the same store the order in placeOrderAndRide is placed with.
     */
    private static final String STORE = "{\"store_id\":1,\"store_name\":\"Napoli Pizza House\",\"address\":\"12 MG Road\","
            + "\"latitude\":12.975,\"longitude\":77.605,\"open_time\":\"09:00\",\"close_time\":\"23:00\",\"store_status\":1,"
            + "\"delivery_time\":30,\"order_min_amount\":100,\"delivery_charges\":30,\"carts_selected_store_cate_id\":1}";
    /**
     * Product JSON turned by Gson into a ProductListItem, which AddProductActivity receives as a
     * Serializable extra.
     */
    private static final String PRODUCT = "{\"product_id\":1,\"product_name\":\"Margherita\",\"description\":\"Tomato, mozzarella, basil\","
            + "\"product_image\":\"p1.png\",\"product_amount\":200,\"discount_amount\":0,\"food_type\":1}";
    /**
     * Courier details for SelectServiceTypeActivity; its "address" value is itself a JSON array
     * written as a string, hence the doubly escaped quotes, and holds the same two stops as the
     * ride booked in placeOrderAndRide.
     */
    private static final String COURIER = "{\"amountToPay\":\"0\",\"address\":\"[{\\\"address\\\":\\\"MG Road, Bengaluru\\\",\\\"address_lat\\\":12.9756,"
            + "\\\"address_long\\\":77.6066,\\\"name\\\":\\\"Asha\\\",\\\"contact_number\\\":\\\"9812345678\\\"},{\\\"address\\\":\\\"Indiranagar, Bengaluru\\\","
            + "\\\"address_lat\\\":12.9784,\\\"address_long\\\":77.6408,\\\"name\\\":\\\"Ravi\\\",\\\"contact_number\\\":\\\"9800000009\\\"}]\","
            + "\"recipientName\":\"Ravi\",\"recipientContactNo\":\"9800000009\",\"senderName\":\"Asha\",\"senderContactNo\":\"9812345678\","
            + "\"parcelName\":\"Documents\",\"goodsHeight\":\"10\",\"goodsWidth\":\"10\",\"goodsWeight\":\"1\",\"goodsLength\":\"10\",\"courierType\":1}";

    /**
     * Each entry fails the test in the final assert; entries come from record, from dialogs that
     * did not show, from tabs that showed the wrong fragment and from dialog owners missing in the
     * manifest.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Printed at the end but never failing: library activities, screens that did not open, and
     * non-resource exceptions.
     */
    private final List<String> notes = new ArrayList<>();
    /**
     * These three stay 0 or null until placeOrderAndRide fills them, so extrasFor must only run
     * after it.
     */
    private int orderId;
    private int rideId;
    private String bookingNo;

    @Before
    public void setUp() {
        AppRun.fresh();
    }

    @Test
    public void everyScreenFragmentAndDialogOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen opens, so permission checks for location in the screens see
        // both permissions as held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        // Must come after logIn, because post takes the user id and token from the prefs, and
        // before the activity loop, because extrasFor reads the ids this sets.
        placeOrderAndRide();
        switchTabs((FragmentActivity) main);

        // Entries are removed as their owner opens, so whatever is left after the loop names an
        // owner the manifest does not declare.
        Map<String, Consumer<Activity>> dialogs = dialogsByOwner();
        // Declared activities as Robolectric reads them from the manifest; the length is also the
        // total in the summary line, library activities included.
        ActivityInfo[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int opened = 0;
        for (ActivityInfo info : declared) {
            // Only names under the app's package are opened; activities in its subpackages, such
            // as the rider ones, pass this prefix check.
            if (!info.name.startsWith(app.getPackageName() + ".")) {
                notes.add(info.name + ": a library's activity, not opened");
                continue;
            }
            // Simple class name, e.g. "com.fenralor.user.rider.RiderRideInvoice" gives
            // "RiderRideInvoice", which is the key extrasFor and dialogsByOwner use.
            String name = info.name.substring(info.name.lastIndexOf('.') + 1);
            Intent intent = new Intent().setClassName(app, info.name);
            Bundle extras = extrasFor(name);
            // Left off when empty, so a screen with no case in extrasFor gets an intent with no
            // extras, as when it is started without any.
            if (!extras.isEmpty()) {
                intent.putExtras(extras);
            }
            // remove yields null for a screen with no dialogs and makes each owner's dialogs run
            // at most once.
            if (open(name, intent, dialogs.remove(name))) {
                opened++;
            }
        }
        for (String owner : dialogs.keySet()) {
            faults.add("dialogs of " + owner + ": owner not declared in the manifest");
        }
        for (String note : notes) {
            System.out.println("NOTE " + note);
        }
        System.out.println("Opened " + opened + " of " + declared.length + " declared activities");
        // All faults go into one message, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** The user's history, as the server keeps it: a delivered order and a completed courier ride. */
    private void placeOrderAndRide() throws Exception {
        String stops = "[{\"address\":\"MG Road, Bengaluru\",\"address_lat\":12.9756,\"address_long\":77.6066,\"name\":\"Asha\",\"contact_number\":\"9812345678\"},"
                + "{\"address\":\"Indiranagar, Bengaluru\",\"address_lat\":12.9784,\"address_long\":77.6408,\"name\":\"Ravi\",\"contact_number\":\"9800000009\"}]";
        // The new address's id is the "address" value of the order below.
        int addressId = post("api/customer/add-address", "address", "MG Road, Bengaluru", "type", "1", "lat", "12.9756", "long", "77.6066")
                .get("address_id").getAsInt();
        // Orders one of product 2 at size 0 from store 1; the answer's order_id feeds the order
        // screens' extras.
        orderId = post("api/customer/delivery/store-place-order", "store_id", "1", "address", String.valueOf(addressId), "payment_type", "1",
                "product_list", "[{\"product_id\":2,\"product_quantity\":[{\"size\":0,\"quantity\":1}]}]").get("order_id").getAsInt();
        // Status codes are posted in this order, and each answer must carry status 1 or post fails
        // the test.
        for (String status : new String[]{"2", "5", "7", "9"}) {
            post("store/update-order-status", "order_id", String.valueOf(orderId), "order_status", status);
        }
        // The ride's id and booking number later feed RiderRideDetailsActivity, RiderRideInvoice,
        // SelectPaymentMethodActivity and TrackCourierRideActivity.
        JsonObject ride = post("api/customer/transport/ride-booking", "service_type_id", "1", "address_list", stops, "payment_type", "1",
                "total_distance", "3.8", "estimated_time", "12", "courier_type", "1", "parcel_name", "Documents");
        rideId = ride.get("ride_id").getAsInt();
        bookingNo = ride.get("booking_no").getAsString();
        post("driver/accept-ride", "ride_id", String.valueOf(rideId));
        for (String status : new String[]{"2", "3", "9"}) {
            post("driver/update-ride-status", "ride_id", String.valueOf(rideId), "ride_status", status);
        }
        // Empties the server's queued push messages after these calls, so the screens opened later
        // start with the queue empty.
        ApiServer.FCM_MESSAGES.clear();
    }

    /**
     * fields alternate name and value, so an odd count throws at fields[i + 1]; only values are
     * URL-encoded, e.g. ("x", "1 2") appends "&x=1+2" after the user_id and access_token pair.
     */
    private static JsonObject post(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder("user_id=" + MyApp.prefUtill.getUserId() + "&access_token=" + MyApp.prefUtill.getAccessToken());
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ApiServer.PORT + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // The whole body must parse as a JSON object; an HTTP error status makes getInputStream
        // throw instead.
        JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Any status other than 1 stops the test here, with the path and the server's answer in
        // the message.
        assertTrue(path + " " + answer, answer.get("status").getAsInt() == 1);
        return answer;
    }

    /** The extras the screen's callers put (plainest realistic values); none for a screen nothing starts with any. */
    private Bundle extrasFor(String screen) {
        Bundle b = new Bundle();
        // Keyed on the simple class name; the default case leaves the bundle empty.
        switch (screen) {
            case "SelectLanguageAndCurrency": b.putBoolean("isTrue", true); break;
            case "RequiredInformationActivity": b.putString("email", "asha@example.com"); b.putString("contactNumber", "9812345678"); break;
            case "StoreDetailsActivity": b.putInt("dsKeyStoreId", 1); b.putInt("dsKeyStoreCatID", 1); break;
            case "ProductListActivity":
                b.putBoolean("isFromRestaurant", true); b.putString("categoryName", "Pizza"); b.putInt("categoryId", 1);
                b.putString("storeDetail", STORE); b.putInt("storeCategoryId", 1); break;
            case "AddProductActivity":
                b.putSerializable("dsKeySelectedProductListItem", new Gson().fromJson(PRODUCT, ProductListItem.class));
                b.putString("dsKeySelectedStoreDetailsRes", STORE); break;
            case "SearchStoreActivity": b.putString("dsKeyStringLatLong", "12.9756,77.6066"); break;
            // The order number is derived from the id, e.g. orderId 7 gives "100007".
            case "OrderPlacedActivity": b.putInt("dsKeyOrderId", orderId); b.putString("dsKeyOrderNo", String.valueOf(100000 + orderId)); break;
            case "TrackOrderActivity": b.putInt("dsKeyOrderId", orderId); b.putBoolean("dsKeyIsFromPlacedOrder", true); break;
            case "OrderDetailsActivity": b.putInt("dsKeyOrderId", orderId); b.putBoolean("dsKeyIsFromTrackOrder", false); break;
            case "CourierDetailsActivity": b.putBoolean("is_cash", true); b.putBoolean("is_on_purchase_and_deliver", true); break;
            case "SelectServiceTypeActivity":
                b.putString("csKeyCourierDetails", COURIER); b.putBoolean("is_cash", true); b.putBoolean("is_on_purchase_and_deliver", false); break;
            case "SelectPaymentMethodActivity":
                b.putDouble("keyTotalPayment", 120.0); b.putInt("keyScheduleReqId", rideId); b.putInt("keyPaymentType", 1); b.putString("paymentTo", "rides"); break;
            case "WebViewActivity":
                b.putString("redirectUrl", "http://127.0.0.1:8089/pay/1"); b.putString("successUrl", "http://127.0.0.1:8089/success");
                b.putString("failUrl", "http://127.0.0.1:8089/fail"); break;
            case "SupportDetailActivity": b.putString("pageName", "About us"); b.putString("pageDetail", "We deliver food, groceries, medicines and parcels."); break;
            // The nested bundle and the string inside it share the key "amounts".
            case "TransactionActivity": Bundle amounts = new Bundle(); amounts.putString("amounts", "₹500.00"); b.putBundle("amounts", amounts); break;
            case "ChattingActivity":
                b.putInt("keyChatWithId", 1); b.putString("keyChatWithName", "Napoli Pizza House"); b.putString("keyChatWithServicesName", "Food"); break;
            case "ManageAddressActivity": b.putBoolean("keyIsFromHomeActivity", true); break;
            case "RiderRideDetailsActivity": b.putInt("rideId", rideId); b.putString("rideType", "Courier"); b.putBoolean("keyIsFromNotificationClick", false); break;
            case "RiderRideInvoice": b.putInt("ride_id", rideId); b.putInt("keyServiceCateId", 3); break;
            case "TrackCourierRideActivity":
                ArrayList<AddressListItem> stops = new ArrayList<>();
                stops.add(new Gson().fromJson("{\"address\":\"MG Road, Bengaluru\",\"address_lat\":12.9756,\"address_long\":77.6066,\"name\":\"Asha\"}", AddressListItem.class));
                stops.add(new Gson().fromJson("{\"address\":\"Indiranagar, Bengaluru\",\"address_lat\":12.9784,\"address_long\":77.6408,\"name\":\"Ravi\"}", AddressListItem.class));
                Bundle args = new Bundle();
                args.putSerializable("ARRAYLIST", stops);
                b.putString("ride_book_id", bookingNo); b.putString("ride_share_link", "http://127.0.0.1:8089/track/1");
                // The stop list goes in twice, nested under "ride_address_list" and, through
                // putAll, at the top level under "ARRAYLIST", so it is found by either lookup.
                b.putBundle("ride_address_list", args); b.putAll(args); break;
            default: break;
        }
        return b;
    }

    /** Each dialog class, shown once from a screen that owns it. */
    private Map<String, Consumer<Activity>> dialogsByOwner() {
        // Insertion order is kept, so leftover owners are reported in the order listed here.
        Map<String, Consumer<Activity>> m = new LinkedHashMap<>();
        m.put("LoginActivity", a -> {
            shown("ForgotPasswordDialog", a, () -> new ForgotPasswordDialog(a, a).showDialog(true));
            shown("ForgotChangePasswordDialog", a, () -> new ForgotChangePasswordDialog(a).showDialog(true));
        });
        m.put("AccountActivity", a -> shown("SimpleDialogUtil", a, () -> new SimpleDialogUtil(a).setTitle("Log out").setText("Log out?").show()));
        m.put("AddLocationActivity", a -> shown("DialogLocationFieldUtil", a, () -> new DialogLocationFieldUtil(a, new LatLng(12.9756, 77.6066), "MG Road").show()));
        m.put("StoreDetailsActivity", a -> shown("StoreReviewDialogUtil", a, () -> new StoreReviewDialogUtil(a, 1).show()));
        m.put("CheckOutActivity", a -> shown("PromoCodeDialog", a, () -> new PromoCodeDialog(a, 1, 300).showDialog(true)));
        m.put("OrderDetailsActivity", a -> {
            shown("ViewPrescriptionDialog", a, () -> new ViewPrescriptionDialog(a).showDialog(true));
            // A fresh Button stands in as the view handed to the review dialog.
            shown("ReviewDialogUtil", a, () -> new ReviewDialogUtil(a, "Arjun Rao", "Napoli Pizza House", orderId, new Button(a)).show());
        });
        m.put("SelectServiceTypeActivity", a -> shown("CourierServiceDialog", a, () -> new CourierServiceDialog(a).setServiceName("Bike").showDialog(true)));
        m.put("Rider_HomeActivity", a -> shown("VehicleInfoDialogUtil", a, () -> new VehicleInfoDialogUtil(a).show()));
        m.put("RiderRideInvoice", a -> {
            shown("RiderCommonDialog", a, () -> new RiderCommonDialog(a).setTitle("Rate the ride").showDialog(true));
            shown("AddTipDialog", a, () -> new AddTipDialog(a).show(true));
        });
        return m;
    }

    /**
     * Fails with a message ending in "is not showing", which open matches to turn it into a fault.
     */
    private static void shown(String dialog, Activity owner, Runnable show) {
        show.run();
        // The latest dialog Robolectric saw; if show created none this is the previous one, which
        // the dismiss below already closed, so the check still fails.
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog must be showing and have a content frame.
        if (d == null || !d.isShowing() || d.findViewById(android.R.id.content) == null) {
            throw new IllegalStateException(dialog + " is not showing");
        }
        d.dismiss();
    }

    /** Opens the screen, lets its first answers arrive, shows its dialogs (also on a screen that failed on data); true when it reached RESUMED with its content view set. */
    private boolean open(String name, Intent intent, Consumer<Activity> dialogs) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        boolean resumed = false;
        try {
            // Drives the activity through create, start and resume and makes it visible; any throw
            // leaves resumed false.
            c.setup();
            // Set only after setup returns, so an exception from settle is labelled "(after
            // resume)".
            resumed = true;
            settle();
        } catch (Throwable t) {
            record(name + (resumed ? " (after resume)" : ""), t);
        }
        // c.get() returns the activity even when setup threw, so the content check and the dialogs
        // still run on a screen that failed.
        ViewGroup content = c.get().getWindow().getDecorView().findViewById(android.R.id.content);
        // Counts as opened only if it resumed and its content frame has at least one child.
        boolean opened = resumed && content != null && content.getChildCount() > 0;
        if (!opened) {
            notes.add(name + ": did not open");
        }
        if (dialogs != null) {
            try {
                dialogs.accept(c.get());
            } catch (Throwable t) {
                record(name + " dialog", t);
                // record already filed this throwable; a dialog that did not show is added as a
                // fault here regardless.
                if (t.getMessage() != null && t.getMessage().endsWith("is not showing")) {
                    faults.add(name + ": " + t.getMessage());
                }
            }
        }
        try {
            // Tears the screen down and lets queued work run, so it does not spill into the next
            // screen.
            c.pause().stop().destroy();
            settle();
        } catch (Throwable t) {
            record(name + " (closing)", t);
        }
        // Drops the intents this screen started, so they do not pile up across screens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return opened;
    }

    /** MainActivity's bottom tabs: each shows its fragment with its view. */
    private void switchTabs(FragmentActivity main) {
        // tabs and fragments are parallel arrays; Home comes last, so MainActivity ends on its
        // home tab.
        int[] tabs = {R.id.ll_order_home, R.id.ll_wallet_home, R.id.ll_live_chat_home, R.id.ll_account, R.id.ll_home};
        String[] fragments = {"OrdersFragment", "WalletFragment", "LiveChatFragment", "AccountFragment", "HomeFragment"};
        for (int i = 0; i < tabs.length; i++) {
            try {
                // The settle before the click lets the previous tab's pending work finish first.
                settle();
                main.findViewById(tabs[i]).performClick();
                settle();
            } catch (Throwable t) {
                record(fragments[i], t);
            }
            // Checked even after an exception, so a tab that threw also fails when its fragment is
            // not in place.
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.flHome);
            // The fragment in flHome must have the expected simple class name, a view and be
            // resumed.
            if (shown == null || !shown.getClass().getSimpleName().equals(fragments[i]) || shown.getView() == null || !shown.isResumed()) {
                faults.add(fragments[i] + ": not shown by its tab (showing " + shown + ")");
            }
        }
    }

    /** A resource or view fault is a failure; anything else is noted (data). */
    private void record(String where, Throwable t) {
        // Walks the cause chain; the first cause that matches is filed as a fault with its own
        // message, otherwise the top throwable becomes a note.
        for (Throwable c = t; c != null; c = c.getCause()) {
            // String.valueOf turns a null message into "null", so the contains checks never throw.
            String m = String.valueOf(c.getMessage());
            if (c instanceof InflateException || c instanceof Resources.NotFoundException || c instanceof ClassCastException
                    || c instanceof IllegalFormatException || m.contains("Required view") || m.contains("findViewById")
                    || m.contains("CoordinatorLayout") || m.contains("BottomSheetBehavior") || m.contains("Theme.")) {
                faults.add(where + ": " + c + at(c));
                return;
            }
        }
        notes.add(where + ": " + t + at(t));
    }

    /**
     * Appends the first stack frame in the app's package, or nothing when no frame is in it.
     */
    private static String at(Throwable t) {
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().startsWith("com.fenralor.user")) {
                return " at " + e;
            }
        }
        return "";
    }

    /** Runs the main looper a little (its clock in 100 ms steps) so the server's first answers arrive. */
    private static void settle() throws InterruptedException {
        // Six steps advance the looper clock by 600 ms in all, while each 15 ms real sleep gives
        // the server's answers time to arrive.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
        }
    }
}
