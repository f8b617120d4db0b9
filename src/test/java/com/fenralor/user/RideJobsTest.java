/*
 * Robolectric tests drive the customer app's courier flow against a local stub server. They cover
 * booking a courier from the home screen through the place picker and the service-type and payment
 * choices, following the ride on the home, details and tracking screens, and settling the invoice
 * with tips, payments and a rating. Helpers either act on screens through AppRun or call ApiServer
 * over HTTP as the driver or as the logged-in customer. The booked ride's id is read back from the
 * server log. Tests that call api must log in first, because api reads the saved user id and
 * access token.
 */
package com.fenralor.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralor.user.activity.CourierDetailsActivity;
import com.fenralor.user.activity.MainActivity;
import com.fenralor.user.activity.SelectServiceTypeActivity;
import com.fenralor.user.rider.activity.RiderRideDetailsActivity;
import com.fenralor.user.rider.activity.RiderRideInvoice;
import com.fenralor.user.rider.activity.Rider_HomeActivity;
import com.fenralor.user.services.MyFirebaseMessagingService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import stubserver.ApiServer;

/** Courier booking, rides (home, details, tracking), ride invoice. */
@RunWith(RobolectricTestRunner.class)
public class RideJobsTest {

    /**
     * Two stops in the list shape the courier screens produce: the pickup first, then the drop
     * with the recipient's name and number. bookedRide URL-encodes this string into address_list,
     * and selectServiceType puts it unencoded into the courier-details JSON.
     */
    static final String STOPS = "[{\"address\":\"MG Road Metro\",\"address_lat\":12.9756,\"address_long\":77.6066,\"name\":\"Asha\",\"contact_number\":\"9812345678\"},"
            + "{\"address\":\"Cubbon Park\",\"address_lat\":12.9763,\"address_long\":77.5929,\"name\":\"Ravi\",\"contact_number\":\"9800011111\"}]";

    @Before
    public void setUp() {
        AppRun.fresh();
        // Both location permissions are granted on the application before any screen starts, so
        // map and picker screens find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    // helpers

    private static boolean shows(Activity a, String text) {
        // Matches on substrings, so a check for "42.00" would also pass on a text such as
        // "1,042.00".
        return AppRun.until(() -> AppRun.texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
    }

    /**
     * Only the latest dialog is checked, and only while it is still showing. The check runs once,
     * with no AppRun.until, so callers use it right after the dialog opens or wrap it themselves.
     */
    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && AppRun.texts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    private static GoogleMap map(Activity a, int fragmentId) {
        // A one-slot array holds the map because the lambda can only write through an effectively
        // final reference.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(fragmentId)).getMapAsync(m -> map[0] = m);
        // Idling the main looper lets getMapAsync deliver its callback. If it has not run by then,
        // null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** A form POST to the server replacement (driver side, or the customer API with the logged-in user). */
    private static JsonObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ApiServer.PORT + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The form body is written first; getInputStream then sends the request and reads the
            // answer, which must be a JSON object.
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            // Any connection, HTTP error or parse failure becomes an AssertionError, so the test
            // fails at the call and callers need no checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static JsonObject api(String op, String form) {
        // The caller's form is appended after a '&', so it must not start with one. An empty form,
        // as in get-wallet-balance, just leaves a trailing '&'.
        return post("api/customer/v1/" + op, "user_id=" + MyApp.prefUtill.getUserId() + "&access_token=" + MyApp.prefUtill.getAccessToken() + "&" + form);
    }

    private static JsonObject receipt(int rideId) {
        // The receipt is how the tests read server-side ride state: status, payment, payment
        // status, tip, promo code, rating and cancel reason.
        return api("transport/ride-receipt-details", "ride_id=" + rideId);
    }

    /** A cash courier ride of the logged-in user, booked on the server as the courier screens book it; returns its id. */
    private static int bookedRide() {
        // Books straight through the API with the same stops and parcel the screens send, skipping
        // the UI. The ride id comes from the answer's ride_id.
        return api("transport/ride-booking", "service_type_id=1&payment_type=1&total_distance=1.49&estimated_time=3&parcel_name=Books"
                + "&address_list=" + URLEncoder.encode(STOPS, StandardCharsets.UTF_8)).get("ride_id").getAsInt();
    }

    /** The id of the last ride booked, from the server's log (booking number 500000 + id). */
    private static int lastRideId() {
        // Stays 0 when no booking line is logged; a test relies on this to prove nothing was
        // booked.
        int id = 0;
        for (String l : ApiServer.LOG) {
            // The pattern drops the leading 5 of the six-digit booking number: "ride 500012
            // booked" gives "00012", parsed as 12.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("ride 5(\\d{5}) booked").matcher(l);
            // Every log line is scanned, so the last booking logged wins.
            if (m.find()) id = Integer.parseInt(m.group(1));
        }
        return id;
    }

    private static void applyPromo(Activity select, String code) {
        // The promo dialog's input field has the id edt_dialogCancelBookingReason, the same id as
        // the cancel dialog's reason field.
        AppRun.click(select.findViewById(R.id.lay_ridePromoCode));
        Dialog promo = ShadowDialog.getLatestDialog();
        ((EditText) promo.findViewById(R.id.edt_dialogCancelBookingReason)).setText(code);
        AppRun.click(promo.findViewById(R.id.btn_dialogSubmit));
    }

    /** Opens the place picker by tapping the view, picks the first suggestion for the query, confirms. */
    private static void pick(Activity caller, View tap, String query) {
        AppRun.click(tap);
        // The picker's request intent is kept so its result can be handed back to the caller at
        // the end.
        Intent request = AppRun.nextIntent();
        // The intent is started by hand, so the picker runs as its own activity instance.
        Activity loc = AppRun.start(request);
        ((EditText) loc.findViewById(R.id.edt_addLocationRider_search)).setText(query);
        RecyclerView places = loc.findViewById(R.id.rv_addLocationRider_Places);
        // Suggestions only appear once the typed query has been answered.
        assertTrue(AppRun.until(() -> places.getChildCount() > 0));
        GoogleMap map = map(loc, R.id.map_AddLocation);
        // The camera target is read before the pick so the wait below can tell when the place
        // details have arrived.
        com.google.android.gms.maps.model.LatLng from = map.getCameraPosition().target;
        AppRun.click(places.getChildAt(0));
        // the place's coordinates, which confirm returns, come with the place details' answer,
        // which also moves the camera there
        assertTrue(AppRun.until(() -> !map.getCameraPosition().target.equals(from)));
        // The settle gives the picker time to take the place details before confirm reads them.
        AppRun.settle(300);
        AppRun.click(loc.findViewById(R.id.btn_AddLocationRider_ConfirmPlace));
        // Robolectric does not route a started activity's result back on its own, so the picker's
        // result code and intent are delivered to the caller here.
        shadowOf(caller).receiveResult(request, shadowOf(loc).getResultCode(), shadowOf(loc).getResultIntent());
    }

    private static void choosePayment(Activity select, int position) {
        // The position indexes the payment spinner. The first test picks 1, and the booking then
        // shows payment 3; the promo test picks 0.
        AppRun.click(select.findViewById(R.id.lay_ridePaymentMethod));
        Dialog d = ShadowDialog.getLatestDialog();
        ((Spinner) d.findViewById(R.id.spnData)).setSelection(position);
        AppRun.click(d.findViewById(R.id.btn_dialogSubmit));
    }

    private static Activity selectServiceType(Activity from, int collectCashType) {
        Map<String, Object> pojo = new HashMap<>();
        // The stops go in as a JSON string inside the outer JSON, as the courier screen's extra
        // carries them.
        pojo.put("address", STOPS);
        pojo.put("parcelName", "Books");
        pojo.put("courierType", 1);
        // The value is passed through to the booking: 1 here comes back as payment_collection_type
        // 1.
        pojo.put("collectCashType", collectCashType);
        Activity s = AppRun.start(new Intent(from, SelectServiceTypeActivity.class).putExtra("csKeyCourierDetails", new com.google.gson.Gson().toJson(pojo)));
        // 42.00 is the first vehicle's price; the screen is taken as ready once it appears.
        assertTrue(shows(s, "42.00"));
        AppRun.settle(300); // the first selection asks for the prices once more
        return s;
    }

    private static Activity rideDone(Activity main, int id) {
        // Acceptance must come before the status change. The invoice is then opened directly with
        // service category 4, the same value the home screen tests use.
        post("driver/accept-ride", "ride_id=" + id);
        post("driver/update-ride-status", "ride_id=" + id + "&ride_status=9");
        Activity inv = AppRun.start(new Intent(main, RiderRideInvoice.class).putExtra("ride_id", id).putExtra("keyServiceCateId", 4));
        // Waits for the 42.00 fare so callers start from a loaded invoice.
        assertTrue(shows(inv, "42.00"));
        return inv;
    }

    // courier booking

    @Test
    public void courierBookingFromHomeWaitsForDriverAndMovesOnWhenAccepted() {
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        RecyclerView cats = main.findViewById(R.id.rvCategoryHomeMain);
        assertTrue(AppRun.until(() -> cats.getChildCount() > 0));
        // Scrolling to the last item lets the RecyclerView bind the Courier row, which is
        // otherwise out of view.
        cats.scrollToPosition(cats.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.until(() -> AppRun.row(cats, "Courier") != null));
        AppRun.click(AppRun.row(cats, "Courier"));
        // The category row must open CourierDetailsActivity, checked just below.
        Activity courier = AppRun.next();
        assertTrue(courier instanceof CourierDetailsActivity);

        pick(courier, courier.findViewById(R.id.et_pickup_location), "MG Road");
        // The first drop row only exists after this tap.
        AppRun.click(courier.findViewById(R.id.cv_add_more_location));
        RecyclerView drops = courier.findViewById(R.id.rv_address_item);
        assertTrue(AppRun.until(() -> drops.getChildCount() > 0));
        // The drop is picked through the row's own field, so the result lands in that row.
        pick(courier, drops.getChildAt(0).findViewById(R.id.et_drop_location), "Cubbon");
        AppRun.settle(300);
        ((EditText) drops.getChildAt(0).findViewById(R.id.et_receiver_nm)).setText("Ravi");
        ((EditText) drops.getChildAt(0).findViewById(R.id.tv_receiver_contact_no)).setText("9800011111");
        ((EditText) courier.findViewById(R.id.et_parcel_or_goods)).setText("Books");
        AppRun.click(courier.findViewById(R.id.ds_tv_confirm_order_EC));

        Intent toSelect = AppRun.nextIntent();
        String json = toSelect.getStringExtra("csKeyCourierDetails");
        // The JSON is passed as the assertion message so a failure shows what the form sent.
        assertTrue(json, json.contains("Cubbon Park") && json.contains("Ravi") && json.contains("\"parcelName\":\"Books\""));
        Activity select = AppRun.start(toSelect);
        assertTrue(shows(select, "42.00"));
        // the vehicle rows, and with the first one bound the distance and time, come with the
        // layout pass after the price's answer
        assertTrue(AppRun.until(() -> AppRun.texts(select.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Bike", "Van", "1.49 km", "3 min"))));
        // One polyline means a single route from pickup to drop is drawn.
        assertEquals(1, map(select, R.id.map_rideRider).getPolylines().size());

        choosePayment(select, 1);
        AppRun.click(select.findViewById(R.id.btn_rideNow));
        // The request-driver ripple turning visible marks the start of the driver search, which
        // only follows the booking's answer.
        assertTrue(AppRun.until(() -> select.findViewById(R.id.ripple_requestDriver).getVisibility() == View.VISIBLE));
        JsonObject booked = receipt(lastRideId());
        // Spinner position 1 was chosen above, and the booking records payment 3.
        assertEquals(3, booked.get("payment").getAsInt());
        // The stored drop address is the full place name from the place details, not the typed
        // query "Cubbon".
        assertEquals("Cubbon Park, Kasturba Road, Bengaluru", booked.getAsJsonArray("address_list").get(1).getAsJsonObject().get("address").getAsString());

        // Acceptance on the server is what moves the waiting screen on to the ride details.
        post("driver/accept-ride", "ride_id=" + lastRideId());
        Intent details = AppRun.nextIntent();
        assertEquals(RiderRideDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the same ride id that the server log shows as last booked.
        assertEquals(lastRideId(), details.getIntExtra("rideId", 0));

        // the driver arrives: the server's push, handed to the app as Android does, reaches the waiting screen
        post("driver/update-ride-status", "ride_id=" + lastRideId() + "&ride_status=2");
        // The most recent recorded push is the one the status change just sent; only its data part
        // is used.
        JsonObject push = ApiServer.FCM_MESSAGES.get(ApiServer.FCM_MESSAGES.size() - 1).getAsJsonObject("data");
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Each data value becomes a string extra, the shape a messaging-event intent carries.
        for (String key : push.keySet()) message.putExtra(key, push.get(key).getAsString());
        // Creating the service and starting it with the intent hands it the push as if it had
        // arrived from outside.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        assertTrue(AppRun.until(() -> shadowOf(select).getResultIntent() != null));
        // The waiting screen finishes with the pushed status as its result, here "2" from the
        // driver's update.
        assertEquals("2", shadowOf(select).getResultIntent().getStringExtra("ride_status"));
    }

    @Test
    public void courierFormRefusesIncompleteInputAndLimitsThePrice() {
        // The screen starts without a login, in cash mode and with purchase-and-deliver offered.
        Activity c = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), CourierDetailsActivity.class)
                .putExtra("is_cash", true).putExtra("is_on_purchase_and_deliver", true));
        View confirm = c.findViewById(R.id.ds_tv_confirm_order_EC);
        // On an empty form the parcel description is checked first; the pickup error only appears
        // once a description is entered.
        AppRun.click(confirm);
        assertEquals(c.getString(R.string.enterCourierDescription), String.valueOf(((com.google.android.material.textfield.TextInputLayout) c.findViewById(R.id.tv_parcel_goods_txt)).getError()));
        ((EditText) c.findViewById(R.id.et_parcel_or_goods)).setText("Books");
        AppRun.click(confirm);
        assertEquals(c.getString(R.string.enter_pickup_location), String.valueOf(((com.google.android.material.textfield.TextInputLayout) c.findViewById(R.id.tv_pickup_location_txt)).getError()));

        // the two cash-collection boxes exclude each other
        AppRun.click(c.findViewById(R.id.cb_cashon_pickup));
        AppRun.click(c.findViewById(R.id.cb_cashon_deliver));
        assertFalse(((android.widget.CheckBox) c.findViewById(R.id.cb_cashon_pickup)).isChecked());
        assertTrue(((android.widget.CheckBox) c.findViewById(R.id.cb_cashon_deliver)).isChecked());

        // purchase and deliver: sender fields hidden, item rows and a bounded two-decimal price
        AppRun.click(c.findViewById(R.id.ds_radio_purchase_deliver));
        assertEquals(View.GONE, c.findViewById(R.id.tv_sender_nm_txt).getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_purchase_parcel).getVisibility());
        EditText price = c.findViewById(R.id.edt_estimated_price);
        // A value the price filter rejects is dropped whole, leaving the field empty.
        price.setText("2500");
        assertEquals("", price.getText().toString());
        price.setText("150.5");
        // Appending "55" to "150.5" would give three decimals, so the text stays "150.5".
        price.append("55");
        assertEquals("150.5", price.getText().toString());
        // With no item rows filled in, confirm asks for item names and quantities before anything
        // else.
        AppRun.click(confirm);
        assertTrue(shows(c, c.getString(R.string.enter_name_and_qty)));
        RecyclerView items = c.findViewById(R.id.rv_purchase_item);
        assertTrue(AppRun.until(() -> items.getChildCount() > 0));
        ((EditText) items.getChildAt(0).findViewById(R.id.edt_name)).setText("Milk");
        ((EditText) items.getChildAt(0).findViewById(R.id.edt_value)).setText("2");
        // 150 passes the input filter, but confirm still flags it with the estimated-price limit
        // error.
        price.setText("150");
        AppRun.click(confirm);
        assertEquals(c.getString(R.string.estimated_price_limit_error), String.valueOf(price.getError()));
        // No screen was started, so none of the refused confirms got through.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void serviceTypeScreenPromoVehicleTimeoutRetryAndCancel() {
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        Activity s = selectServiceType(main, 1);

        // Ride Now without a payment method only shows a prompt: lastRideId stays 0, so no booking
        // reached the server.
        AppRun.click(s.findViewById(R.id.btn_rideNow));
        assertTrue(shows(s, s.getString(R.string.select_payment_method)));
        assertEquals(0, lastRideId());

        // a promo applied to one vehicle is dropped when another is chosen
        String full = ((TextView) s.findViewById(R.id.txt_ride_amount)).getText().toString();
        applyPromo(s, "RIDE20");
        assertTrue(AppRun.until(() -> !full.equals(((TextView) s.findViewById(R.id.txt_ride_amount)).getText().toString())));
        RecyclerView cars = s.findViewById(R.id.rv_rideRider_cars);
        // Choosing Van opens a dialog with the vehicle's details, including 500.00, before the
        // promo is reapplied.
        AppRun.click(AppRun.row(cars, "Van"));
        assertTrue(dialogShows("Van"));
        assertTrue(dialogShows("500.00"));
        ShadowDialog.getLatestDialog().dismiss();
        // After the switch the Van price 126.00 shows without the earlier promo.
        assertTrue(shows(s, "126.00"));

        applyPromo(s, "RIDE20");
        // The same code on Van gives 126.00 × 0.8 = 100.80.
        assertTrue(shows(s, "100.80"));
        assertEquals("RIDE20", ((TextView) s.findViewById(R.id.tv_rideSelectedPromoCode)).getText().toString());

        choosePayment(s, 0);
        AppRun.click(s.findViewById(R.id.btn_rideNow));
        // the server logs the booking before it answers: wait for the screen to take the answer
        // (the driver search starts), so the accept timeout runs from before the clock read below
        assertTrue(AppRun.until(() -> lastRideId() != 0 && s.findViewById(R.id.ripple_requestDriver).getVisibility() == View.VISIBLE));
        // The id is read only after the wait, when the booking line is already in the log.
        int id = lastRideId();
        JsonObject booked = receipt(id);
        assertEquals(1, booked.get("payment_collection_type").getAsInt());
        assertEquals("Van", booked.get("service_type").getAsString());
        // The receipt confirms that the vehicle and promo shown on screen are what got booked.
        assertEquals("RIDE20", booked.get("promocode_name").getAsString());

        // Tapping the request icon before the accept timeout must not start a new driver search.
        AppRun.click(s.findViewById(R.id.iv_requestRide_user));
        AppRun.settle(300);
        assertFalse(ApiServer.LOG.toString().contains("searching again"));
        long clock = android.os.SystemClock.uptimeMillis();
        // Waits until more than 30000 ms of uptime have passed since the clock read, past the
        // accept timeout.
        assertTrue(AppRun.until(() -> android.os.SystemClock.uptimeMillis() > clock + 30000));
        AppRun.click(s.findViewById(R.id.iv_requestRide_user));
        // After the timeout the same tap makes the server log a new search.
        assertTrue(AppRun.until(() -> ApiServer.LOG.toString().contains("searching again")));

        // Back during a search asks whether to cancel the request instead of leaving.
        s.onBackPressed();
        assertTrue(dialogShows(s.getString(R.string.cancel_request)));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogCancel));
        Intent home = AppRun.nextIntent();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Confirming the cancel returns to MainActivity, and the ride is stored with status 4.
        assertEquals(4, receipt(id).get("ride_status").getAsInt());
    }

    // rides: home, details, tracking

    @Test
    public void runningRideOnHomeDetailsAndTrackingWithCancel() {
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        // The ride is booked and accepted through the API, so the screens open on an already
        // accepted ride.
        int id = bookedRide();
        post("driver/accept-ride", "ride_id=" + id);
        // The driver's position goes to Firebase under courier/<booking number>, the path the home
        // map listens on.
        Map<String, Object> driverAt = new HashMap<>();
        driverAt.put("driverId", 1);
        driverAt.put("latitude", 12.974);
        driverAt.put("longitude", 77.601);

        Activity home = AppRun.start(new Intent(main, Rider_HomeActivity.class)
                .putExtra("keyOrderId", id).putExtra("keyOrderStatus", 1).putExtra("keyServiceCateId", 4));
        // The driver's name comes from the server's answer for the accepted ride.
        assertTrue(shows(home, "Arjun Rao"));
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                home.getString(R.string.arriving), "MG Road Metro", "Cubbon Park")));
        GoogleMap homeMap = map(home, R.id.map_homeRider);
        // Markers are counted first so the driver's marker can be told apart from the ones drawn
        // for the stops.
        int before = homeMap.getMarkers().size();
        FirebaseDatabase.getInstance().getReference("courier").child(String.valueOf(500000 + id)).setValue(driverAt);
        assertTrue(AppRun.until(() -> homeMap.getMarkers().size() == before + 1));
        // The new marker sits at the written latitude 12.974, within 1e-9.
        assertEquals(12.974, homeMap.getMarkers().get(before).getPosition().latitude, 1e-9);

        Activity details = AppRun.start(new Intent(main, RiderRideDetailsActivity.class).putExtra("rideId", id).putExtra("rideType", "Courier service"));
        // The booking number shown is 500000 + id, the same numbering the server log uses.
        assertTrue(shows(details, "Booking ID: " + (500000 + id)));
        // the stop rows (with the recipient's name) come with the layout pass after the answer
        assertTrue(AppRun.until(() -> AppRun.texts(details.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                details.getString(R.string.RIDE_STATUS_1), "Ravi", "Books", "Cash"))));
        // labelled values; tip, review and pay wait for the ride's end
        java.util.List<String> shown = AppRun.texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(details.getString(R.string.parcel_name),
                details.getString(R.string.goods_weight_title), details.getString(R.string.goods_dimension))));
        // None of the tip, review or pay views is shown while the ride is still running.
        for (int view : new int[]{R.id.tv_rideDetail_tipButton, R.id.tv_review, R.id.btn_pay_btn_RI}) assertFalse(details.findViewById(view).isShown());

        AppRun.click(details.findViewById(R.id.tv_rideDetailTrack));
        Activity track = AppRun.next();
        GoogleMap trackMap = map(track, R.id.map_trackRent);
        // The route polyline arrives after the tracking screen's answer; at least three markers
        // are drawn with it.
        assertTrue(AppRun.until(() -> trackMap.getPolylines().size() == 1));
        assertTrue(trackMap.getMarkers().size() >= 3);
        AppRun.click(track.findViewById(R.id.iv_option));
        Intent share = AppRun.nextIntent();
        // The share tap starts a chooser, whose EXTRA_INTENT holds the actual send intent.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with a tracking link built from the booking number.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("track/" + (500000 + id)));

        AppRun.click(details.findViewById(R.id.iv_option));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup item is chosen by calling the menu's click listener directly, as no real popup
        // is tapped.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_cancel_ride));
        Dialog reason = ShadowDialog.getLatestDialog();
        // Submitting with no reason leaves the ride at status 1, and the dialog stays usable for
        // the second try.
        AppRun.click(reason.findViewById(R.id.btn_dialogSubmit));
        assertEquals(1, receipt(id).get("ride_status").getAsInt());
        ((EditText) reason.findViewById(R.id.edt_dialogCancelBookingReason)).setText("Changed my mind");
        AppRun.click(reason.findViewById(R.id.btn_dialogSubmit));
        Intent after = AppRun.nextIntent();
        assertEquals(MainActivity.class.getName(), after.getComponent().getClassName());
        JsonObject cancelled = receipt(id);
        assertEquals(4, cancelled.get("ride_status").getAsInt());
        // Only the second submit cancels: status 4, stored together with the typed reason.
        assertEquals("Changed my mind", cancelled.get("cancel_reason").getAsString());
    }

    @Test
    public void rideStatusBranchesOnDetailsAndHome() {
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        int id = bookedRide();
        Activity details = AppRun.start(new Intent(main, RiderRideDetailsActivity.class).putExtra("rideId", id).putExtra("rideType", "Courier service"));
        // Before acceptance the details screen shows status 0, hides the driver card and still
        // offers the option menu.
        assertTrue(shows(details, details.getString(R.string.RIDE_STATUS_0)));
        assertEquals(View.GONE, details.findViewById(R.id.cv_driver_details).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_option).getVisibility());

        post("driver/accept-ride", "ride_id=" + id);
        Activity home = AppRun.start(new Intent(main, Rider_HomeActivity.class)
                .putExtra("keyOrderId", id).putExtra("keyOrderStatus", 1).putExtra("keyServiceCateId", 4));
        assertTrue(shows(home, "Arjun Rao"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_driverAccept_cancel).getVisibility());
        // The broadcast stands in for a status update reaching the home screen, here status 5.
        home.sendBroadcast(new Intent("riderReceiver").putExtra("keyOrderStatus", 5).putExtra("keyOrderId", id).putExtra("keyServiceCateId", 4));
        // Idling the looper delivers the broadcast before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.running), ((TextView) home.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.lay_driverAccept_cancel).getVisibility());
        // Status 5 switches the title to running, hides the cancel layout and opens the
        // delivery-started dialog.
        assertTrue(dialogShows(home.getString(R.string.courier_delivery_started)));

        post("driver/update-ride-status", "ride_id=" + id + "&ride_status=9");
        // The details screen already open picks up the server's status 9 without being restarted.
        assertTrue(shows(details, details.getString(R.string.RIDE_STATUS_9)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_pay_btn_RI).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.iv_option).getVisibility());
        // At status 9 the pay button shows, while the option menu and tracking are hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tv_rideDetailTrack).getVisibility());
    }

    // ride invoice

    @Test
    public void rideInvoiceTipWalletPaymentAndRating() {
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        int id = bookedRide();
        Activity inv = rideDone(main, id);
        // The invoice lists base fare, ride fare, minimum adjustment and tax labels.
        assertTrue(AppRun.texts(inv.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(inv.getString(R.string.baseFare),
                inv.getString(R.string.rideFare), inv.getString(R.string.minAdjustAmt), inv.getString(R.string.tax))));

        AppRun.click(inv.findViewById(R.id.tv_rideInvoice_tipButton));
        Dialog tip = ShadowDialog.getLatestDialog();
        ((EditText) tip.findViewById(R.id.edt_tips)).setText("10");
        AppRun.click(tip.findViewById(R.id.btn_TipPositive));
        // A tip of 10 on the 42.00 fare gives 52.00, and the server stores tip 10.
        assertTrue(shows(inv, "52.00"));
        assertEquals(10.0, receipt(id).get("tip").getAsDouble(), 0);

        AppRun.click(inv.findViewById(R.id.btn_pay_btn_RI));
        Intent toPay = AppRun.nextIntent();
        // The payment screen receives the tipped total, 52.
        assertEquals(52.0, toPay.getDoubleExtra("keyTotalPayment", 0), 0);
        Activity pay = AppRun.start(toPay);
        // 500.00 is the wallet balance shown on the payment screen.
        assertTrue(shows(pay, "500.00"));
        AppRun.click(pay.findViewById(R.id.radioBtn_payByWalletSelect));
        AppRun.click(pay.findViewById(R.id.btn_payNow));
        assertTrue(AppRun.until(pay::isFinishing));
        // Paying 52 from the wallet leaves 500 − 52 = 448.
        assertEquals(448.0, api("get-wallet-balance", "").get("wallet_balance").getAsDouble(), 0);
        // The payment result is routed back by hand; it turns the invoice into the rating view and
        // hides the pay button.
        shadowOf(inv).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals(View.VISIBLE, inv.findViewById(R.id.cl_rating_review_dialog).getVisibility());
        assertEquals(View.GONE, inv.findViewById(R.id.btn_pay_btn_RI).getVisibility());

        ((RatingBar) inv.findViewById(R.id.ratingBar_rideInvoice)).setRating(4);
        ((EditText) inv.findViewById(R.id.edt_rideInvoice_comment)).setText("Quick");
        AppRun.click(inv.findViewById(R.id.btn_rideInvoice_ratingSubmit));
        // The rating is checked on the server until it reads 4, then the finished dialog is
        // expected.
        assertTrue(AppRun.until(() -> receipt(id).get("ride_ratings").getAsInt() == 4));
        assertTrue(AppRun.until(() -> dialogShows(inv.getString(R.string.courier_ride_successfully_finished))));
    }

    @Test
    public void invoicePaymentChoicesAndTipRules() {
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        Activity inv = rideDone(main, bookedRide());
        // bookedRide logged the booking, so lastRideId gives the same id the invoice was opened
        // with.
        int id = lastRideId();

        AppRun.click(inv.findViewById(R.id.tv_rideInvoice_tipButton));
        Dialog tip = ShadowDialog.getLatestDialog();
        // An empty tip sets an error on the field and keeps the dialog open.
        AppRun.click(tip.findViewById(R.id.btn_TipPositive));
        assertEquals(inv.getString(R.string.enter_tip_amount), String.valueOf(((EditText) tip.findViewById(R.id.edt_tips)).getError()));
        assertTrue(tip.isShowing());
        ((EditText) tip.findViewById(R.id.edt_tips)).setText("1000");
        AppRun.click(tip.findViewById(R.id.btn_TipPositive));
        // 42 + 1000 = 1042, shown with grouping as 1,042.00.
        assertTrue(shows(inv, "1,042.00"));

        // wallet short of the total: refused on the screen, nothing charged
        AppRun.click(inv.findViewById(R.id.btn_pay_btn_RI));
        Intent toPay = AppRun.nextIntent();
        Activity pay = AppRun.start(toPay);
        assertTrue(shows(pay, "500.00"));
        AppRun.click(pay.findViewById(R.id.radioBtn_payByWalletSelect));
        AppRun.click(pay.findViewById(R.id.btn_payNow));
        // 1,042.00 is more than the 500.00 wallet, so the screen refuses the payment and stays
        // open.
        assertTrue(shows(pay, pay.getString(R.string.insufficient_wallet_balance)));
        assertFalse(pay.isFinishing());

        // online payment: the payment page answers unpaid
        AppRun.click(pay.findViewById(R.id.radioBtn_payByDragonSelect));
        AppRun.click(pay.findViewById(R.id.btn_payNow));
        // The pay screen's result goes back to the invoice, which then starts the online payment
        // page.
        shadowOf(inv).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        Intent page = AppRun.nextIntent();
        assertTrue(page.getStringExtra("redirectUrl").contains("/billing/pay/"));
        // The page answering RESULT_CANCELED with no data leaves the ride unpaid and the pay
        // button still offered.
        shadowOf(inv).receiveResult(page, Activity.RESULT_CANCELED, null);
        assertTrue(shows(inv, inv.getString(R.string.payment_transaction_fail)));
        assertEquals(View.VISIBLE, inv.findViewById(R.id.btn_pay_btn_RI).getVisibility());
        assertEquals(0, receipt(id).get("payment_status").getAsInt());

        // a saved card cannot be charged either: refused, nothing paid
        api("add-card", "holder_name=Asha&card_number=4111111111111111&month=12&cvv=123&year=" + (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1));
        AppRun.click(inv.findViewById(R.id.btn_pay_btn_RI));
        Activity card = AppRun.start(AppRun.nextIntent());
        RecyclerView cards = card.findViewById(R.id.rv_selectCard);
        assertTrue(AppRun.until(() -> cards.getChildCount() > 0));
        AppRun.click(cards.getChildAt(0).findViewById(R.id.radioBtn_card_select));
        AppRun.click(card.findViewById(R.id.btn_payNow));
        // The card charge is answered "unpaid"; the screen stays open and payment_status stays 0.
        assertTrue(shows(card, "unpaid"));
        assertFalse(card.isFinishing());
        assertEquals(0, receipt(id).get("payment_status").getAsInt());

        // cash is taken as paid
        AppRun.click(inv.findViewById(R.id.btn_pay_btn_RI));
        Intent again = AppRun.nextIntent();
        Activity cash = AppRun.start(again);
        AppRun.click(cash.findViewById(R.id.radioBtn_payByCashSelect));
        AppRun.click(cash.findViewById(R.id.btn_payNow));
        // The result of the wait is not asserted; the receipt check below decides.
        AppRun.until(cash::isFinishing);
        assertEquals(1, receipt(id).get("payment_status").getAsInt());
        // Cash marks the ride paid (payment_status 1) and leaves the wallet at 500.
        assertEquals(500.0, api("get-wallet-balance", "").get("wallet_balance").getAsDouble(), 0);
    }
}
