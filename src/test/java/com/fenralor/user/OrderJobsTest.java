/*
 * Robolectric tests drive checkout, payment, order tracking and order history against a fake
 * backend, with the server changes that store and driver would make sent through AppRun.formPost
 * and AppRun.customerPost. setUp grants location, camera and storage permissions and sets a fixed
 * last-known GPS fix. The checkout helpers log in and walk from the home screen through a category
 * and a store, adding products to the cart and ending on the checkout screen. chooseAddress then
 * saves an address on the server, picks it in the address screen and hands the result back to
 * checkout. The amounts checked are built from item totals, store offer, packing, delivery, tax
 * and promo parts.
 */
package com.fenralor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenralor.user.activity.OrderHistoryActivity;
import com.fenralor.user.activity.OrderPlacedActivity;
import com.fenralor.user.activity.SelectServiceTypeActivity;
import com.fenralor.user.activity.TrackOrderActivity;
import com.fenralor.user.pojo.orderDetails.CourierDetailsPojo;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Checkout, track order, orders and their details. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private Application app;
    /**
     * Set by checkoutAt to the screen returned from logging in; the pharmacy test later uses it to
     * open the Orders tab.
     */
    private Activity main;

    @Before
    public void setUp() {
        AppRun.fresh();
        app = RuntimeEnvironment.getApplication();
        // Granted up front so that location, camera capture and storage access proceed without
        // permission prompts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.975);
        here.setLongitude(77.605);
        here.setTime(System.currentTimeMillis());
        // The last-known fix has the current time, so the location-based store lists can use it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    // ---------------------------------------------------------------- checkout

    @Test
    public void checkoutShowsBillNeedsAddressAndPlacesWalletOrder() {
        // Opens checkout with one Pepperoni from Napoli Pizza House.
        Activity co = checkout("Pepperoni");
        // the cart rows come with the layout pass after the bill's answer
        assertTrue(AppRun.until(() -> AppRun.texts(co).containsAll(List.of("Pepperoni", "Napoli Pizza House"))));
        assertEquals(AppRun.money(280), text(co, R.id.ds_tv_item_total_amount_CO));
        assertEquals(AppRun.money(30), text(co, R.id.ds_tv_delivery_charges_amount_CO));
        assertEquals(AppRun.money(14), text(co, R.id.ds_tv_tax_amount_CO));
        // 334 is 280 for the items, 30 delivery and 14 tax (5% of 280), plus 10 more. That 10
        // matches the packing charge in the later promo test.
        assertEquals(AppRun.money(334), text(co, R.id.ds_tv_total_pay_amount_CO));

        co.findViewById(R.id.ds_tv_confirm_order_EC).performClick();
        // Confirming with no address shows add_address_msg and starts no screen.
        assertTrue(AppRun.until(() -> shows(co, co.getString(R.string.add_address_msg))));
        assertNull(shadowOf(app).peekNextStartedActivity());

        chooseAddress(co, R.id.ds_tv_add_address_btn_CO);
        assertEquals("Home", text(co, R.id.tv_address_type_CO));
        // The shown address joins flat_no, landmark and address from chooseAddress as "4B, Near
        // park, 12 MG Road".
        assertEquals("4B, Near park, 12 MG Road", text(co, R.id.ds_tv_address_CO));

        co.findViewById(R.id.ds_radio_wallet_CO).performClick();
        co.findViewById(R.id.ds_tv_confirm_order_EC).performClick();
        Intent placed = AppRun.nextIntent();
        assertEquals(OrderPlacedActivity.class.getName(), placed.getComponent().getClassName());
        String orderNo = placed.getStringExtra("dsKeyOrderNo");
        // The order number on the placed screen has to match the server's record for the returned
        // order id.
        assertEquals(orderNo, AppRun.customerPost("delivery/track-order", "order_id", "" + placed.getIntExtra("dsKeyOrderId", 0)).get("order_no").getAsString());
        assertTrue(MyApp.dbHelperCart.getCartAllDataSortByPId().isEmpty());
        // A wallet balance of 500 less the 334 order leaves 166.
        assertEquals(166.0, AppRun.customerPost("get-wallet-balance").get("wallet_balance").getAsDouble(), 0.001);
    }

    @Test
    public void pharmacyOrderTakesCameraPrescriptionShownInDetailsAndCardPageAnswersUnpaid() throws Exception {
        // Points the public pictures directory at external storage, so the camera output path
        // resolves under that root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Activity co = checkoutAt("Pharmacy", "CarePlus Pharmacy", "Paracetamol 500");
        chooseAddress(co, R.id.ds_tv_add_address_btn_CO);
        assertTrue(co.findViewById(R.id.ds_card_delivery_prescription).isShown());
        co.findViewById(R.id.ds_tv_confirm_order_EC).performClick();
        // A pharmacy order with no prescription is refused with prescription_required.
        assertTrue(AppRun.until(() -> shows(co, co.getString(R.string.prescription_required))));

        AppRun.click(co.findViewById(R.id.ds_tv_change_prescription_upload));
        // Waits for the bottom sheet to finish expanding before clicking its camera button.
        assertTrue(AppRun.until(() -> BottomSheetBehavior.from(co.findViewById(R.id.bottom_sheet)).getState() == BottomSheetBehavior.STATE_EXPANDED));
        AppRun.click(co.findViewById(R.id.btnPicSelectFromCamera));
        Intent camera = AppRun.nextIntent();
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri comes from the app's FileProvider authority.
        assertEquals("com.fenralor.user.provider", out.getAuthority());
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(Environment.getExternalStorageDirectory(), out.getPath().replace("/external_files/", "")));
        // Hands the camera result back as if the photo had been taken.
        shadowOf(co).receiveResult(camera, Activity.RESULT_OK, new Intent());

        // card: the payment page (billing) answers unpaid, so no order-placed screen and the cart stays
        co.findViewById(R.id.ds_radio_card_CO).performClick();
        co.findViewById(R.id.ds_tv_confirm_order_EC).performClick();
        Intent page = AppRun.nextScreenIntent();
        Activity web = AppRun.start(page);
        WebView view = web.findViewById(R.id.webView_payment);
        // Loads the payment page URL itself without following redirects, so the redirect target
        // can be read from the Location header.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
        c.setInstanceFollowRedirects(false);
        // Passes the redirect target to the WebViewClient as the page would navigate there, and
        // the client finishes with RESULT_CANCELED.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, c.getHeaderField("Location"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
        // Sends the payment screen's result back to checkout, as the system would for a finished
        // activity started for result.
        shadowOf(co).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        AppRun.settle(200);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(View.GONE, co.findViewById(R.id.rl_progressbar_full).getVisibility());
        // The unpaid card order leaves the Pharmacy product in the cart.
        assertEquals(1, MyApp.dbHelperCart.getCartAllDataSortByPId().size());

        main.findViewById(R.id.ll_order_home).performClick();
        assertTrue(AppRun.until(() -> main.findViewById(R.id.card_order_list_deliveries_and_on_demand) != null));
        main.findViewById(R.id.card_order_list_deliveries_and_on_demand).performClick();
        Activity details = AppRun.next();
        // Waits for the total, which shows that the details answer has arrived before the
        // prescription link is used.
        assertTrue(AppRun.until(() -> text(details, R.id.ds_tv_total_amount_OD).length() > 0));
        details.findViewById(R.id.ds_tv_delivery_prescription_link).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // tv_viewNoPrescription stays hidden because this order has a prescription.
        assertEquals(View.GONE, shown.findViewById(R.id.tv_viewNoPrescription).getVisibility());
        String url = AppRun.customerPost("delivery/order-details", "order_id", "" + details.getIntent().getIntExtra("dsKeyOrderId", 0))
                .get("prescription").getAsString();
        // The server's prescription URL serves the uploaded file; a JPEG begins with the byte
        // 0xFF.
        assertEquals(0xFF, new URL(url).openStream().read());
    }

    // ---------------------------------------------------------------- track order

    @Test
    public void trackOrderFollowsStoreAndDriverAndCancels() {
        Activity placed = placeCashOrder();
        placed.findViewById(R.id.ds_tv_track_order_btn_PO).performClick();
        TrackOrderActivity track = (TrackOrderActivity) AppRun.next();
        // After placing, only the first step has a time filled in.
        assertTrue(AppRun.until(() -> text(track, R.id.ds_tv_process_time_1_To).length() > 0));
        assertEquals("", text(track, R.id.ds_tv_process_time_2_TO));
        // The activity's private map is taken by reflection, so markers can be counted as the
        // driver's position changes.
        GoogleMap map = field(track, "mMap");

        int orderId = placed.getIntent().getIntExtra("dsKeyOrderId", 0);
        // The store moves the order to status 2 on the server, and the tracking screen's next
        // refresh fills in step 2.
        store(orderId, 2);
        AppRun.until(() -> text(track, R.id.ds_tv_process_time_2_TO).length() > 0);
        assertTrue(text(track, R.id.ds_tv_process_time_2_TO).length() > 0);

        String orderNo = placed.getIntent().getStringExtra("dsKeyOrderNo");
        int markers = map.getMarkers().size();
        Map<String, Object> fix = new HashMap<>();
        fix.put("latitude", 12.973);
        fix.put("longitude", 77.600);
        // Writes a driver position under deliveries/<order number>; the screen listens there and
        // adds one more marker.
        FirebaseDatabase.getInstance().getReference().child("deliveries").child(orderNo).setValue(fix);
        AppRun.until(() -> map.getMarkers().size() > markers);
        assertEquals(markers + 1, map.getMarkers().size());

        cancelWith(track, "Ordered twice");
        // The test waits for the server to report status 4 for the order once the cancel is sent.
        AppRun.until(() -> AppRun.customerPost("delivery/track-order", "order_id", "" + orderId).get("order_current_status").getAsInt() == 4);
        assertEquals(4, AppRun.customerPost("delivery/track-order", "order_id", "" + orderId).get("order_current_status").getAsInt());
        AppRun.until(() -> shows(track, "Order cancelled"));
        assertTrue(shows(track, "Order cancelled"));

        // the details name the customer's own cancel as such
        track.findViewById(R.id.ds_iv_option_TO).performClick();
        ((android.widget.PopupMenu) field(track, "popupMenu")).getMenu().performIdentifierAction(R.id.ds_menu_order_details, 0);
        Activity details = AppRun.next();
        assertTrue(AppRun.until(() -> shows(details, "Cancelled by you")));
    }

    // ---------------------------------------------------------------- orders and their details

    @Test
    public void ordersTabListsFiltersShowsDetailsAndReorders() {
        Activity placed = placeCashOrder();
        placed.findViewById(R.id.btn_toolbar_back).performClick();
        Activity main = AppRun.next();
        main.findViewById(R.id.ll_order_home).performClick();
        AppRun.until(() -> main.findViewById(R.id.card_order_list_deliveries_and_on_demand) != null);
        // The order row shows the store, the 334 total and the first order-status label.
        assertTrue(AppRun.texts(main).containsAll(List.of("Napoli Pizza House", AppRun.money(334), main.getString(R.string.DS_ORDER_STATUS_1))));

        android.widget.Spinner filter = main.findViewById(R.id.spn_history);
        filter.setSelection(3);
        // Filter position 3 hides this order and shows the no-data view.
        AppRun.until(() -> main.findViewById(R.id.ll_noData).isShown());
        assertTrue(main.findViewById(R.id.ll_noData).isShown());
        filter.setSelection(5);
        // filter 3 only hid the list, its old rows are still there: wait for the list shown again
        assertTrue(AppRun.until(() -> main.findViewById(R.id.card_order_list_deliveries_and_on_demand) != null
                && main.findViewById(R.id.card_order_list_deliveries_and_on_demand).isShown()));

        main.findViewById(R.id.card_order_list_deliveries_and_on_demand).performClick();
        Activity details = AppRun.next();
        // The details screen is opened for the order just placed.
        assertEquals(placed.getIntent().getIntExtra("dsKeyOrderId", 0), details.getIntent().getIntExtra("dsKeyOrderId", -1));
        AppRun.until(() -> text(details, R.id.ds_tv_total_amount_OD).length() > 0);
        // the product rows come with the layout pass after the answer that sets the total
        assertTrue(AppRun.until(() -> AppRun.texts(details).containsAll(List.of("Pepperoni", "Napoli Pizza House", AppRun.money(334)))));
        // The review button is hidden while the order is not delivered.
        assertFalse(details.findViewById(R.id.btn_submit_review).isShown());

        // Reorder is offered once the order is delivered
        for (String status : new String[]{"2", "5", "6", "7", "8", "9"})
            AppRun.formPost("store/update-order-status", "order_id", "" + details.getIntent().getIntExtra("dsKeyOrderId", 0), "order_status", status);
        // Toggling the filter away and back makes the list reload with the new status, and Reorder
        // appears.
        filter.setSelection(3);
        assertTrue(AppRun.until(() -> main.findViewById(R.id.ll_noData).isShown()));
        filter.setSelection(5);
        assertTrue(AppRun.until(() -> main.findViewById(R.id.tv_reorder) != null && main.findViewById(R.id.tv_reorder).isShown()));
        main.findViewById(R.id.tv_reorder).performClick();
        Activity co = AppRun.next();
        AppRun.until(() -> text(co, R.id.ds_tv_total_pay_amount_CO).contains("."));
        assertEquals(AppRun.money(334), text(co, R.id.ds_tv_total_pay_amount_CO));
        assertEquals(1, MyApp.dbHelperCart.getCartAllDataSortByPId().size());
        // The reorder puts the ordered product back into the cart: one row, product id 2.
        assertEquals(2, MyApp.dbHelperCart.getCartAllDataSortByPId().get(0).getProdId());

        // a new address asks for the bill again and does not load the order into the cart a second time
        co.findViewById(R.id.ds_tv_change_address_btn_CO).performClick();
        // Returns RESULT_OK with an empty intent from the address screen that the click started.
        shadowOf(co).receiveResult(shadowOf(co).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        AppRun.settle(300);
        assertEquals(AppRun.money(334), text(co, R.id.ds_tv_total_pay_amount_CO));
    }

    @Test
    public void courierRideReordersThroughTransportReorderAndHistoryScreenFilters() {
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        String stops = "[{\"address\":\"MG Road Metro\",\"address_lat\":12.9756,\"address_long\":77.6066,\"name\":\"Asha\",\"contact_number\":\"9812345678\"},"
                + "{\"address\":\"Cubbon Park\",\"address_lat\":12.9763,\"address_long\":77.5929,\"name\":\"Ravi\",\"contact_number\":\"9800011111\"}]";
        // Books a two-stop courier ride through the API and takes the ride_id from the answer.
        String rideId = AppRun.customerPost("transport/ride-booking", "service_type_id", "1", "payment_type", "1", "total_distance", "1.49",
                "estimated_time", "3", "parcel_name", "Books", "goods_weight", "2.5", "address_list", stops).get("ride_id").getAsString();
        AppRun.formPost("driver/accept-ride", "ride_id", rideId);
        // The driver accepts the ride and moves it to status 9, so the Orders tab shows
        // RIDE_STATUS_9 and offers Reorder.
        AppRun.formPost("driver/update-ride-status", "ride_id", rideId, "ride_status", "9");

        main.findViewById(R.id.ll_order_home).performClick();
        AppRun.until(() -> main.findViewById(R.id.tv_reorder) != null && main.findViewById(R.id.tv_reorder).isShown());
        assertTrue(shows(main, main.getString(R.string.RIDE_STATUS_9)));
        // leaving the tab while the reorder loads drops its answer
        main.findViewById(R.id.tv_reorder).performClick();
        main.findViewById(R.id.ll_home).performClick();
        AppRun.settle(300);
        // No screen is started after the tab is left.
        assertNull(shadowOf(app).getNextStartedActivity());
        main.findViewById(R.id.ll_order_home).performClick();
        AppRun.until(() -> main.findViewById(R.id.tv_reorder) != null && main.findViewById(R.id.tv_reorder).isShown());
        main.findViewById(R.id.tv_reorder).performClick();
        Intent again = AppRun.nextScreenIntent();
        assertEquals(SelectServiceTypeActivity.class.getName(), again.getComponent().getClassName());
        // The courier details travel as JSON in csKeyCourierDetails. A width that was never given
        // comes back as an empty string, not null.
        CourierDetailsPojo parcel = new Gson().fromJson(again.getStringExtra("csKeyCourierDetails"), CourierDetailsPojo.class);
        assertEquals("Books", parcel.getParcelName());
        assertEquals("2.5", parcel.getGoodsWeight());
        assertEquals("", parcel.getGoodsWidth());
        Activity select = AppRun.start(again);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) select).getSupportFragmentManager().findFragmentById(R.id.map_rideRider)).getMapAsync(m -> map[0] = m);
        // One marker is placed per stop, in booking order, so the second marker is the Cubbon Park
        // stop.
        assertTrue(AppRun.until(() -> map[0] != null && map[0].getMarkers().size() == 2));
        assertEquals("Cubbon Park", map[0].getMarkers().get(1).getSnippet());

        Activity history = AppRun.start(new Intent(app, OrderHistoryActivity.class));
        assertTrue(AppRun.until(() -> shows(history, history.getString(R.string.RIDE_STATUS_9))));
        assertTrue(shows(history, "MG Road Metro"));
        ((android.widget.Spinner) history.findViewById(R.id.spn_history)).setSelection(3);
        assertTrue(AppRun.until(() -> history.findViewById(R.id.ll_noData).isShown()));
        // The empty view shows record_not_found as its message.
        assertEquals(history.getString(R.string.record_not_found), text(history, R.id.tv_notDataMessage));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void promoCodeFieldAndDialogApplyOnlyAboveMinimum() {
        Activity co = checkout("Pepperoni");
        EditText code = co.findViewById(R.id.edt_promo_code);
        code.setText("WELCOME50");
        // WELCOME50 is refused: the box is cleared and the total stays at 334.
        co.findViewById(R.id.btn_apply_promo_code).performClick();
        assertTrue(AppRun.until(() -> code.getText().length() == 0));
        assertEquals(AppRun.money(334), text(co, R.id.ds_tv_total_pay_amount_CO));
        code.setText("PIZZA10");
        co.findViewById(R.id.btn_apply_promo_code).performClick();
        AppRun.until(() -> co.findViewById(R.id.ds_tv_promo_code_apply_CO).isShown());
        assertEquals("PIZZA10", text(co, R.id.ds_tv_promo_code_apply_CO));
        // PIZZA10 takes 10% of the 280 items, so 334 − 28 = 306.
        assertEquals(AppRun.money(306), text(co, R.id.ds_tv_total_pay_amount_CO));

        // The arrow removes the applied code.
        co.findViewById(R.id.ivRightArrowCO).performClick();
        assertTrue(AppRun.until(() -> !co.findViewById(R.id.ds_tv_promo_code_apply_CO).isShown()));
        co.findViewById(R.id.ds_card_apply_promo_code_CO).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View list = dialog.findViewById(R.id.rv_promo_code);
        AppRun.until(() -> AppRun.find(list, "PIZZA10") != null);
        assertTrue(AppRun.texts(list).containsAll(List.of("WELCOME50", "PIZZA10")));
        // RIDE20 is not offered for this food order.
        assertFalse(AppRun.texts(list).contains("RIDE20"));
        inRow(list, "WELCOME50", R.id.tv_apply_promo_code).performClick();
        String refused = "Order amount is below the promo code's minimum";
        // The refusal from applying WELCOME50 in the dialog appears inside the dialog, and the
        // dialog stays open.
        AppRun.until(() -> AppRun.texts(dialog.getWindow().getDecorView()).contains(refused));
        assertTrue(dialog.isShowing());
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains(refused));
        inRow(list, "PIZZA10", R.id.tv_apply_promo_code).performClick();
        assertTrue(AppRun.until(() -> !dialog.isShowing()));
        assertEquals("PIZZA10", text(co, R.id.ds_tv_promo_code_apply_CO));
        assertEquals(AppRun.money(306), text(co, R.id.ds_tv_total_pay_amount_CO));

        // Replaces the seeded promo list with an empty array, so the dialog opened next has no
        // offers.
        AppRun.seed().add("promocodes", new com.google.gson.JsonArray());
        co.findViewById(R.id.ivRightArrowCO).performClick();
        assertTrue(AppRun.until(() -> !co.findViewById(R.id.ds_tv_promo_code_apply_CO).isShown()));
        co.findViewById(R.id.ds_card_apply_promo_code_CO).performClick();
        Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.until(() -> AppRun.texts(none.getWindow().getDecorView()).contains("No offers available")));
    }

    @Test
    public void promoFromTheDialogIsChargedAsShownBesideTheStoreOffer() {
        // Pepperoni and Lemonade together total 340 in items, enough for the store offer.
        Activity co = checkout("Pepperoni", "Lemonade");
        chooseAddress(co, R.id.ds_tv_add_address_btn_CO);
        co.findViewById(R.id.ds_card_apply_promo_code_CO).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View list = dialog.findViewById(R.id.rv_promo_code);
        AppRun.until(() -> AppRun.find(list, "PIZZA10") != null);
        inRow(list, "PIZZA10", R.id.tv_apply_promo_code).performClick();
        assertTrue(AppRun.until(() -> !dialog.isShowing()));
        // items 340, store offer 34, packing 10, delivery 30, tax 15.30, PIZZA10 10% of the items 34
        assertEquals(AppRun.money(327.30), text(co, R.id.ds_tv_total_pay_amount_CO));
        // applied again, the code replaces its own discount
        co.findViewById(R.id.ds_card_apply_promo_code_CO).performClick();
        // Reuses the dialog and list from the first opening, relying on the card showing that same
        // dialog again.
        inRow(list, "PIZZA10", R.id.tv_apply_promo_code).performClick();
        assertTrue(AppRun.until(() -> !dialog.isShowing()));
        assertEquals(AppRun.money(327.30), text(co, R.id.ds_tv_total_pay_amount_CO));

        co.findViewById(R.id.ds_radio_wallet_CO).performClick();
        co.findViewById(R.id.ds_tv_confirm_order_EC).performClick();
        assertEquals(OrderPlacedActivity.class.getName(), AppRun.nextIntent().getComponent().getClassName());
        // The wallet is charged the total shown: 500 − 327.30 = 172.70.
        assertEquals(500 - 327.30, AppRun.customerPost("get-wallet-balance").get("wallet_balance").getAsDouble(), 0.001);
    }

    @Test
    public void placeOrderRefusesEarlyScheduleAndDropsProductsTheStoreNoLongerHas() {
        Activity co = checkout("Pepperoni", "Lemonade");
        chooseAddress(co, R.id.ds_tv_add_address_btn_CO);

        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.MINUTE, 5);
        // A time only five minutes ahead is refused with invalidScheduleTime.
        schedule(co, soon);
        AppRun.until(() -> shows(co, co.getString(R.string.invalidScheduleTime)));
        assertTrue(shows(co, co.getString(R.string.invalidScheduleTime)));

        // Removes product 2, the Pepperoni, on the server so that the next placement finds it
        // gone.
        AppRun.removeFromServer("products", 2);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 1);
        later.set(Calendar.HOUR_OF_DAY, 10);
        later.set(Calendar.MINUTE, 30);
        schedule(co, later);
        AppRun.until(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Some products are not available"));
        Dialog msg = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(msg.getWindow().getDecorView()).contains("Some products are not available"));
        AppRun.find(msg.getWindow().getDecorView(), co.getString(R.string.ok)).performClick();
        // Lemonade alone is 60 (340 − 280). 60 + packing 10 + delivery 30 + tax 3 (5% of 60) gives
        // 103.
        assertTrue(AppRun.until(() -> text(co, R.id.ds_tv_total_pay_amount_CO).equals(AppRun.money(103))));
        assertEquals(1, MyApp.dbHelperCart.getCartAllDataSortByPId().size());
        // Only Lemonade, product 3, is left in the cart.
        assertEquals(3, MyApp.dbHelperCart.getCartAllDataSortByPId().get(0).getProdId());
    }

    @Test
    public void trackOrderStepsEtaCancelGoneAndDeliveredOrderRated() {
        Activity placed = placeCashOrder();
        int orderId = placed.getIntent().getIntExtra("dsKeyOrderId", 0);
        placed.findViewById(R.id.ds_tv_track_order_btn_PO).performClick();
        TrackOrderActivity track = (TrackOrderActivity) AppRun.next();
        store(orderId, 2);
        store(orderId, 5);
        // The store moves the order through statuses 2, 5 and 7 in that order.
        store(orderId, 7);
        // the first poll may already see status 7, before the directions answer brought the ETA;
        // a later poll shows step 4 with it
        assertTrue(AppRun.until(() -> text(track, R.id.ds_tv_process_time_4_TO).length() > 0
                && text(track, R.id.ds_tv_eta_time_TO).length() > 0));
        android.widget.PopupMenu menu = field(track, "popupMenu");
        // At this stage the cancel item is hidden from the options menu.
        assertFalse(menu.getMenu().findItem(R.id.ds_menu_cancel_order_TO).isVisible());
        // A direct cancel request is answered with message_code 40.
        assertEquals(40, AppRun.customerPost("delivery/order-cancelled", "order_id", "" + orderId, "cancel_reason", "late").get("message_code").getAsInt());

        store(orderId, 9);
        // Status 9 shows the "Got it" button along with the filled steps and the delivered
        // message.
        assertTrue(AppRun.until(() -> track.findViewById(R.id.btn_got_it_TO).isShown()));
        assertTrue(AppRun.texts(track).containsAll(List.of("Accepted by store", "Delivery person assigned",
                "Order picked up", "Delivered", "Your order has been delivered")));
        track.findViewById(R.id.btn_got_it_TO).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) review.findViewById(R.id.rating_store)).setRating(4);
        ((android.widget.RatingBar) review.findViewById(R.id.rating_driver)).setRating(5);
        ((EditText) review.findViewById(R.id.edt_comment_store)).setText("Crisp base");
        ((EditText) review.findViewById(R.id.edt_comment_driver)).setText("Quick");
        // Runs queued main-thread work so the ratings and comments are taken in before submitting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        review.findViewById(R.id.btn_submit_review).performClick();
        // The store comment shows up in store 1's review list on the server.
        AppRun.until(() -> AppRun.customerPost("store-review-list", "store_id", "1").toString().contains("Crisp base"));
        assertTrue(AppRun.customerPost("store-review-list", "store_id", "1").toString().contains("Crisp base"));
        // A further rating request for the same order is answered with message_code 57.
        assertEquals(57, AppRun.customerPost("delivery/order-rating", "order_id", "" + orderId, "driver_rating", "1", "store_rating", "1").get("message_code").getAsInt());
    }

    // ---------------------------------------------------------------- helpers

    private void cancelWith(Activity track, String reason) {
        track.findViewById(R.id.ds_iv_option_TO).performClick();
        // The popup is read from the private field after the click, because the click is what
        // creates it.
        android.widget.PopupMenu menu = field(track, "popupMenu");
        menu.getMenu().performIdentifierAction(R.id.ds_menu_cancel_order_TO, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The reason box is the first EditText found in the dialog's views.
        EditText edit = findEdit(dialog.getWindow().getDecorView());
        edit.setText(reason);
        // Clicks the button labelled with the app's "ok" string to confirm the cancel.
        AppRun.find(dialog.getWindow().getDecorView(), track.getString(R.string.ok)).performClick();
    }

    /** Logs in, opens Food, the nearest store, adds the products and opens its cart: the checkout screen. */
    private Activity checkout(String... products) {
        // Napoli Pizza House is the store used by the food checkout tests.
        return checkoutAt("Food", "Napoli Pizza House", products);
    }

    private Activity checkoutAt(String category, String storeName, String... products) {
        main = AppRun.logIn("asha@example.com", "secret1");
        assertTrue(AppRun.until(() -> AppRun.find(main.getWindow().getDecorView(), category) != null));
        // Clicks the category's row container, found from its label, rather than the label itself.
        inRowOf(main, category, R.id.ll_main_layout).performClick();
        Activity cat = AppRun.next();
        assertTrue(AppRun.until(() -> AppRun.find(cat.getWindow().getDecorView(), storeName) != null));
        inRowOf(cat, storeName, R.id.ds_card_store_list_home).performClick();
        Activity store = AppRun.next();
        for (int i = 0; i < products.length; i++) {
            // The toolbar badge should read 1, 2, and so on after each add, so each product is
            // added once and counted in turn.
            String p = products[i], count = String.valueOf(i + 1);
            assertTrue(AppRun.until(() -> AppRun.find(store.getWindow().getDecorView(), p) != null));
            inRowOf(store, p, R.id.sd_tv_add_product_DS).performClick();
            assertTrue(AppRun.until(() -> store.findViewById(R.id.btn_add_to_cart).isShown()));
            store.findViewById(R.id.btn_add_to_cart).performClick();
            assertTrue(AppRun.until(() -> text(store, R.id.ds_tv_cart_total_item_toolbar_SD).equals(count)));
        }
        store.findViewById(R.id.ds_rl_cart_SD).performClick();
        Activity co = AppRun.next();
        // Waits for a decimal point in the total, which shows the bill has loaded.
        assertTrue(AppRun.until(() -> text(co, R.id.ds_tv_total_pay_amount_CO).contains(".")));
        return co;
    }

    private Activity placeCashOrder() {
        Activity co = checkout("Pepperoni");
        chooseAddress(co, R.id.ds_tv_add_address_btn_CO);
        // Confirms without choosing a payment radio, so the screen's default selection is used.
        // The next activity is returned.
        co.findViewById(R.id.ds_tv_confirm_order_EC).performClick();
        return AppRun.next();
    }

    /** Saves an address for the user on the server, then picks it through ManageAddressActivity. */
    private void chooseAddress(Activity co, int button) {
        // The address is created on the server first, so that the address screen has a row to
        // pick.
        AppRun.customerPost("add-address", "address", "12 MG Road", "type", "Home", "lat", "12.976", "long", "77.604", "flat_no", "4B",
                "landmark", "Near park", "postal_code", "560001");
        co.findViewById(button).performClick();
        // The click starts the address screen for a result, and its intent is started here by
        // hand.
        Intent asked = AppRun.nextIntent();
        Activity manage = AppRun.start(asked);
        assertTrue(AppRun.until(() -> manage.findViewById(R.id.cl_main_layout_MA) != null));
        manage.findViewById(R.id.cl_main_layout_MA).performClick();
        // Picking a row finishes the address screen with its result.
        assertTrue(manage.isFinishing());
        shadowOf(co).receiveResult(asked, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        // Waits for the full-screen progress to clear, since the bill is fetched again for the new
        // address.
        assertTrue(AppRun.until(() -> co.findViewById(R.id.rl_progressbar_full).getVisibility() != View.VISIBLE));
    }

    private static void schedule(Activity co, Calendar when) {
        co.findViewById(R.id.ds_tv_schedule_confirm_order_EC).performClick();
        // The date dialog comes first; confirming it opens the time dialog.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void store(int orderId, int status) {
        // Acts as the store: the server sets the order's status to the given number.
        AppRun.formPost("store/update-order-status", "order_id", "" + orderId, "order_status", "" + status);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            // getDeclaredField on the object's own class finds only fields declared there, not
            // inherited ones. A missing name throws IllegalStateException.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean shows(Activity a, String text) {
        return AppRun.texts(a).contains(text);
    }

    /** Unlike {@link AppRun#text}: empty while the screen has no such TextView (used inside waits). */
    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // Returns "" for a missing view or one that is not a TextView.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    private static View inRowOf(Activity a, String text, int id) {
        return inRow(a.getWindow().getDecorView(), text, id);
    }

    private static View inRow(View root, String text, int id) {
        View t = AppRun.find(root, text);
        // Walks up from the text's view and searches each ancestor's subtree for the id, so the
        // nearest enclosing row wins. A null from find skips the loop.
        for (View p = t; p != null && p.getParent() instanceof View; p = (View) p.getParent()) {
            View v = p.findViewById(id);
            if (v != null) return v;
        }
        // Reached when the text is absent or no ancestor holds the id.
        throw new AssertionError("no " + text);
    }

    private static EditText findEdit(View v) {
        // A depth-first search that returns the first EditText, or null when there is none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText f = findEdit(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
