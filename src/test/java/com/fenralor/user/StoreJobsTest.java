/*
 * Robolectric tests that drive the user app through its home tab, a category's store list, the map
 * location picker, store details, the product list and the cart. The helpers build each screen in
 * turn: at() seeds the device location, home() logs in, category() opens a category, and store()
 * opens one of its stores. resultOf() and handBack() complete a start-for-result round trip by
 * hand, and the tests check what each screen shows and what it starts or returns. Cart rows,
 * preferences and the latest dialog are shared between screens, and every test starts again from
 * AppRun.fresh().
 */
package com.fenralor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralor.user.activity.AddProductActivity;
import com.fenralor.user.activity.EditCartActivity;
import com.fenralor.user.pojo.storeDetails.ProductListItem;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Home tab, stores of a category, picking a location, store and products, cart. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * Store details JSON handed to AddProductActivity by the cart tests. Its minimum of 100 drives
     * the minimum-order check: one item at 60 is refused, and two items at 120 pass.
     */
    private static final String STORE1 = "{\"store_id\":1,\"store_name\":\"Napoli Pizza House\",\"address\":\"12 MG Road\",\"order_min_amount\":100.0}";

    /** The device's geocoder: names any point by its coordinates. */
    @Implements(Geocoder.class)
    public static class CoordinateGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.US);
            // %.2f rounds each coordinate, so the home point 12.9745, 77.6040 becomes "Point
            // 12.97, 77.60", the toolbar title the map test expects.
            a.setAddressLine(0, String.format(Locale.US, "Point %.2f, %.2f", lat, lng));
            return Collections.singletonList(a);
        }
    }

    @Before
    public void setUp() {
        // Runs before every test, so no test inherits a login, cart row or server change left by
        // an earlier one.
        AppRun.fresh();
    }

    // ---------------------------------------------------------------- helpers

    private static void at(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted together with the fix. The test that logs in without calling
        // at() shows that the category screen then loads no stores.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The same point goes to both the GPS and the network provider, so a last-known lookup
        // returns it whichever provider the app queries.
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(p);
            l.setLatitude(lat);
            l.setLongitude(lng);
            // Gives the fix a current timestamp instead of zero.
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).setLastKnownLocation(p, l);
        }
    }

    /** Unlike {@link AppRun#find}: matches the trimmed text. */
    private static View find(View root, String text) {
        // Exact match after trimming, depth first in child order, so the first matching view wins
        // when a text appears twice.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        // Null when nothing matches; callers either assert on the result or poll it inside
        // AppRun.until conditions.
        return null;
    }

    private static View find(Activity a, String text) {
        // Searching from the decor view also reaches the toolbar and bottom bar, not just the
        // content view.
        return find(a.getWindow().getDecorView(), text);
    }

    /** The nearest ancestor of the view with the given text that holds a view with the id. */
    private static View near(View root, String text, int id) {
        // The text must be present under root and some ancestor must hold the id. Otherwise find
        // returns null or the walk leaves the view tree, and the call throws. Because the walk
        // stops at the first ancestor holding the id, it returns the button of the same list row
        // as the text, not one in a neighbouring row.
        View v = find(root, text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** Unlike {@link AppRun#click}: the view must exist, and the looper's clock then moves 100 ms. */
    private static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        AppRun.until(() -> true);
    }

    /**
     * Joined with "|" so that tests can use contains for presence and indexOf comparisons for
     * order, as the sort checks do.
     */
    private static String shown(Activity a) {
        return String.join("|", AppRun.texts(a));
    }

    private static Activity home() {
        // The location is set before login so that it already exists when the home and category
        // screens ask for it.
        at(12.9745, 77.6040);
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        // The Food category label is the sign that the home tab has finished loading.
        assertTrue(AppRun.until(() -> find(main, "Food") != null));
        return main;
    }

    private static Activity category(String name) {
        Activity main = home();
        // The parent of the label is tapped because the click is handled by the item's container,
        // not by the text view itself.
        tap((View) find(main, name).getParent());
        Activity cat = AppRun.next();
        // Returns only once the store list has at least one row, so callers can read store names
        // straight away.
        assertTrue(AppRun.until(() -> ((RecyclerView) cat.findViewById(R.id.ds_rv_store_home)).getChildCount() > 0));
        return cat;
    }

    private static Activity store(Activity cat, String name) {
        // Taps the store's card, found as the nearest ancestor of its name that holds the card id.
        tap(near(cat.findViewById(R.id.ds_rv_store_home), name, R.id.ds_card_store_list_home));
        Activity sd = AppRun.next();
        // The content shows in the same answer that hands the products to the list; their rows
        // come with the next layout pass, so wait for those too.
        assertTrue(AppRun.until(() -> sd.findViewById(R.id.ds_rl_full_content_SD).getVisibility() == View.VISIBLE
                && ((RecyclerView) sd.findViewById(R.id.ds_rv_store_product_SD)).getChildCount() > 0));
        return sd;
    }

    private static void reloaded(Activity cat) {
        // Sorting, filtering and a new location hide and reload the store list. This waits for it
        // to reappear, then moves one more step so the new rows are laid out before callers read
        // texts.
        assertTrue(AppRun.until(() -> cat.findViewById(R.id.ds_rv_store_home).getVisibility() == View.VISIBLE));
        AppRun.until(() -> true);
    }

    private static Activity resultOf(Activity caller) {
        // Robolectric only records started activities, so the intent started for a result is taken
        // off the queue and launched here. Callers that will need it for handBack peek at it
        // before calling this.
        Activity screen = AppRun.start(shadowOf(caller).getNextStartedActivityForResult().intent);
        AppRun.until(() -> true);
        return screen;
    }

    private static void handBack(Activity caller, Activity screen, Intent asked) {
        // Feeds the screen's result code and intent into the caller's onActivityResult. The asked
        // intent must be the one the caller started, which is why tests keep the peeked intent.
        shadowOf(caller).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static Dialog dialog() {
        // The latest dialog must exist and still be showing; a dismissed one fails here.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        return d;
    }

    /**
     * Builds a vegetarian-flagged product (food type 1) whose description repeats its name. It
     * opens AddProductActivity directly with the product and the store JSON under the keys that
     * screen reads.
     */
    private static Activity addProduct(int id, String name, double amount, String storeJson) {
        ProductListItem p = new ProductListItem();
        p.setProductId(id);
        p.setProductName(name);
        p.setProductAmount(amount);
        p.setDescription(name);
        p.setFoodType(1);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddProductActivity.class)
                .putExtra("dsKeySelectedProductListItem", p).putExtra("dsKeySelectedStoreDetailsRes", storeJson);
        return AppRun.start(i);
    }

    // ---------------------------------------------------------------- home tab

    @Test
    public void homeTabListsCategoriesAndOpensThem() {
        // Checks the five bottom-bar tabs and the first three category tiles in the joined text.
        Activity main = home();
        String s = shown(main);
        for (String t : new String[]{"Orders", "Wallet", "Home", "Chat", "Account", "Food", "Grocery", "Pharmacy"}) {
            assertTrue(s, s.contains(t));
        }
        // The installed version is current here. The update-dialog test lowers it to make the
        // dialog appear.
        assertNull("no update dialog for the current version", ShadowDialog.getLatestDialog());
        tap((View) find(main, "Grocery").getParent());
        Intent cat = AppRun.nextIntent();
        assertEquals("com.fenralor.user.activity.CategoryHomeActivity", cat.getComponent().getClassName());
        // Picking the grocery tile stores its service category id, 6, in the preferences.
        assertEquals(6, MyApp.prefUtill.getSelectedServiceCateId());

        RecyclerView rv = main.findViewById(R.id.rvCategoryHomeMain);
        // A RecyclerView only creates views for rows near the visible area, so the list is
        // scrolled before looking for the courier tile.
        rv.scrollToPosition(3);
        assertTrue(AppRun.until(() -> find(rv, "Courier") != null));
        tap((View) find(rv, "Courier").getParent());
        Intent courier = AppRun.nextIntent();
        assertEquals("com.fenralor.user.activity.CourierDetailsActivity", courier.getComponent().getClassName());
        // The courier tile opens the courier screen with cash payment and purchase-and-deliver
        // both turned on.
        assertTrue(courier.getBooleanExtra("is_cash", false));
        assertTrue(courier.getBooleanExtra("is_on_purchase_and_deliver", false));
    }

    @Test
    public void leavingHomeWhileACategoryLoadsDropsItsAnswer() {
        Activity main = home();
        RecyclerView rv = main.findViewById(R.id.rvCategoryHomeMain);
        rv.scrollToPosition(3);
        assertTrue(AppRun.until(() -> find(rv, "Courier") != null));
        ((View) find(rv, "Courier").getParent()).performClick();
        // The courier click is made with performClick, which does not move the clock. The account
        // tab opens before the courier answer arrives, so that answer must be dropped.
        main.findViewById(R.id.ll_account).performClick();
        assertTrue(AppRun.until(() -> main.findViewById(R.id.rv_account) != null));
        AppRun.settle(300);
        // After 300 ms of settling, nothing has been started from the abandoned courier tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void olderInstalledVersionShowsTheUpdateDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // Lowers the installed package's version name to "0.9" through the shadow package manager,
        // so home finds a newer version and shows the update dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        Activity main = home();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null));
        String s = String.join("|", AppRun.texts(dialog().getWindow().getDecorView()));
        assertTrue(s, s.contains("Update available"));
        // The home content is still rendered behind the dialog.
        assertTrue(shown(main), shown(main).contains("Food"));
    }

    // ---------------------------------------------------------------- stores of a category

    @Test
    public void storesOfCategorySortAndFilter() {
        Activity cat = category("Food");
        String s = shown(cat);
        // Two stores are within range of the home point, and the one far away is left out.
        assertTrue(s, s.contains("2 restaurants"));
        assertTrue(s, s.indexOf("Napoli Pizza House") < s.indexOf("Burger Barn"));
        assertFalse("out of range", s.contains("Far Away Diner"));

        tap(cat.findViewById(R.id.ll_ds_sorting));
        // Opens the sort sheet, then picks cost low-to-high, which reverses the default order of
        // the two stores.
        tap(cat.findViewById(R.id.card_ds_bottomSheet_costLTH));
        reloaded(cat);
        s = shown(cat);
        assertTrue(s, s.indexOf("Burger Barn") < s.indexOf("Napoli Pizza House"));
        TextView lowHigh = cat.findViewById(R.id.ds_tv_cost_low_high_sort_home);
        TextView highLow = cat.findViewById(R.id.ds_tv_high_low_sort_home);
        // The chosen sort's label is drawn in white and the other in black.
        assertEquals("the chosen sort is highlighted", cat.getColor(R.color.colorWhite), lowHigh.getCurrentTextColor());
        assertEquals(cat.getColor(R.color.colorBlack), highLow.getCurrentTextColor());

        tap(cat.findViewById(R.id.ll_ds_product_filter));
        // Peeking leaves the intent queued for resultOf and keeps a reference for handBack.
        Intent asked = shadowOf(cat).peekNextStartedActivityForResult().intent;
        Activity filter = resultOf(cat);
        assertTrue(AppRun.until(() -> find(filter, "Burgers") != null));
        // The offers box is clicked without moving the clock, and the following tap on a category
        // supplies the step.
        filter.findViewById(R.id.check_offers).performClick();
        tap(find(filter, "Drinks"));
        tap(filter.findViewById(R.id.ds_tv_apply_filter));
        // The filter result joins the chosen options with commas: the offers flag, then 3 for the
        // tapped category.
        assertEquals("with_offers,3", shadowOf(filter).getResultIntent().getStringExtra("keyStoreFilterData"));
        handBack(cat, filter, asked);
        reloaded(cat);
        s = shown(cat);
        // With offers only and that category, only the first store remains, and the count text
        // follows as "1 restaurants".
        assertTrue(s, s.contains("1 restaurants") && s.contains("Napoli Pizza House") && !s.contains("Burger Barn"));
    }

    @Test
    public void sortingWithLocationRefusedLeavesTheStoresUnloaded() {
        // at() is not called, so no location permission is granted and no fix is set.
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        assertTrue(AppRun.until(() -> find(main, "Food") != null));
        tap((View) find(main, "Food").getParent());
        Activity cat = AppRun.next();
        tap(cat.findViewById(R.id.ll_ds_sorting));
        tap(cat.findViewById(R.id.card_ds_bottomSheet_costLTH));
        // Even after choosing a sort, the store list stays empty without a location.
        assertEquals(0, ((RecyclerView) cat.findViewById(R.id.ds_rv_store_home)).getChildCount());
    }

    @Test
    public void searchStoresAndCartButton() {
        Activity cat = category("Food");
        // With no cart rows, the cart button is hidden.
        assertEquals("empty cart: no cart button", View.GONE, cat.findViewById(R.id.ds_cl_cart_btn_home).getVisibility());
        tap(cat.findViewById(R.id.toolbar_search));
        Activity search = AppRun.next();
        EditText box = search.findViewById(R.id.ds_edt_search_store);
        // Two letters only bring the prompt to type a store name; four letters below run the
        // search.
        box.setText("bu");
        AppRun.until(() -> true);
        assertEquals("Type a store name to search", ((TextView) search.findViewById(R.id.ds_tv_error_msg_search_store)).getText().toString());
        box.setText("burg");
        assertTrue(AppRun.until(() -> find(search, "Burger Barn") != null));
        assertFalse(shown(search).contains("Napoli"));
        // A query with no match turns the message view visible with "No data found".
        box.setText("sushi");
        assertTrue(AppRun.until(() -> search.findViewById(R.id.ds_tv_error_msg_search_store).getVisibility() == View.VISIBLE));
        assertEquals("No data found", ((TextView) search.findViewById(R.id.ds_tv_error_msg_search_store)).getText().toString());

        // Writes a single row into the cart database directly: product 3, quantity 1, price 60.
        MyApp.dbHelperCart.insertCartDataNew(3, "Lemonade", 1, 60, null, null, null);
        // A new instance of the category screen is started so it reads the row. The existing one
        // was built while the cart was empty.
        Activity again = AppRun.start(new Intent(cat, cat.getClass()));
        assertTrue(AppRun.until(() -> again.findViewById(R.id.ds_cl_cart_btn_home).getVisibility() == View.VISIBLE));
        // The badge counts the one cart row.
        assertEquals("1", ((TextView) again.findViewById(R.id.ds_tv_cart_total_item_home)).getText().toString());
        tap(again.findViewById(R.id.ds_iv_cart_home));
        assertEquals("com.fenralor.user.activity.CheckOutActivity", AppRun.nextIntent().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- pick a location

    @Test
    @Config(shadows = CoordinateGeocoder.class)
    public void pickLocationOnTheMap() {
        Activity cat = category("Food");
        // With the coordinate geocoder, the title is the home point's formatted name.
        assertEquals("Point 12.97, 77.60", ((TextView) cat.findViewById(R.id.tv_toolbar_title)).getText().toString());
        tap(cat.findViewById(R.id.toolbar_editLocation));
        Intent asked = shadowOf(cat).peekNextStartedActivityForResult().intent;
        Activity pick = resultOf(cat);
        // A one-element array holds the map, because the lambda can only write to an effectively
        // final variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) pick).getSupportFragmentManager().findFragmentById(R.id.map_AddLocation)).getMapAsync(m -> map[0] = m);
        assertTrue(AppRun.until(() -> map[0] != null));
        EditText box = pick.findViewById(R.id.edt_addLocationRider_search);

        // Moving the camera to 12.9346, 77.6113 makes the picker reverse-geocode the new centre
        // into the search box, shown as "Point 12.93, 77.61".
        map[0].moveCameraByGesture(CameraUpdateFactory.newLatLng(new LatLng(12.9346, 77.6113)));
        assertTrue(AppRun.until(() -> box.getText().toString().equals("Point 12.93, 77.61")));

        box.setText("airport");
        RecyclerView places = pick.findViewById(R.id.rv_addLocationRider_Places);
        // Typing "airport" brings exactly one suggestion row.
        assertTrue(AppRun.until(() -> places.getChildCount() == 1));
        tap(places.getChildAt(0));
        // Picking the suggestion moves the camera north of latitude 13, fills the box with the
        // place name and empties the suggestion list.
        assertTrue(AppRun.until(() -> map[0].getCameraPosition().target.latitude > 13));
        assertEquals("Kempegowda Airport, Devanahalli, Bengaluru", box.getText().toString());
        assertEquals(0, places.getAdapter().getItemCount());

        tap(pick.findViewById(R.id.btn_AddLocationRider_ConfirmPlace));
        // Confirming returns the picked point as a LatLng under "lat_long".
        LatLng chosen = shadowOf(pick).getResultIntent().getParcelableExtra("lat_long");
        assertEquals(13.1986, chosen.latitude, 1e-6);
        assertEquals(77.7066, chosen.longitude, 1e-6);
        handBack(cat, pick, asked);
        reloaded(cat);
        String s = shown(cat);
        // Around the new point, the store that was out of range from home becomes the only one
        // listed.
        assertTrue(s, s.contains("Kempegowda Airport, Devanahalli, Bengaluru") && s.contains("1 restaurants") && s.contains("Far Away Diner"));
    }

    @Test
    public void confirmWithoutAPlaceIsRefused() {
        Activity pick = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), com.fenralor.user.activity.AddLocationActivity.class));
        ((EditText) pick.findViewById(R.id.edt_addLocationRider_search)).setText("  ");
        tap(pick.findViewById(R.id.btn_AddLocationRider_ConfirmPlace));
        // The picker stays open and explains with a toast.
        assertFalse(pick.isFinishing());
        assertEquals("Place not found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- store and products

    @Test
    public void storeDetailsAddToCartReviewsAndShare() {
        Activity cat = category("Food");
        Activity sd = store(cat, "Napoli Pizza House");
        String s = shown(sd);
        // The joined text holds the store's description, its opening hours and a product name.
        assertTrue(s, s.contains("Wood-fired pizza") && s.contains("9:00 AM-11:00 PM") && s.contains("Margherita"));
        assertEquals("30 min", ((TextView) sd.findViewById(R.id.ds_tv_store_delivery_time_SD)).getText().toString());

        // A product without options goes straight to the bottom sheet, and the add button puts it
        // in the cart at 60.
        tap(near(sd.findViewById(R.id.ds_rv_store_product_SD), "Lemonade", R.id.sd_tv_add_product_DS));
        tap(sd.findViewById(R.id.btn_add_to_cart));
        assertEquals("1 item(s) | " + AppRun.money(60), ((TextView) sd.findViewById(R.id.ds_tv_cart_total_size_amount_SD)).getText().toString());

        tap(near(sd.findViewById(R.id.ds_rv_store_product_SD), "Margherita", R.id.sd_tv_add_product_DS));
        RecyclerView options = sd.findViewById(R.id.rv_store_all_product_SD);
        assertTrue(AppRun.until(() -> find(options, "Large") != null));
        // Choosing the large option of the customisable product sets its price to 320.
        tap(near(options, "Large", R.id.radio_product_customization_SD));
        assertEquals(AppRun.money(320), ((TextView) sd.findViewById(R.id.ds_tv_product_price_AP)).getText().toString());
        tap(sd.findViewById(R.id.btn_add_to_cart));
        // The running total adds both rows: 60 + 320 = 380 for 2 items.
        assertEquals("2 item(s) | " + AppRun.money(380), ((TextView) sd.findViewById(R.id.ds_tv_cart_total_size_amount_SD)).getText().toString());
        // Adding to the cart also saves the current store, id 1, as the selected store.
        assertEquals(1, com.fenralor.user.utill.PrefStoreDataUtil.getSelectedStoreDetails().getStoreId());

        tap(sd.findViewById(R.id.ds_ll_store_rating_SD));
        Dialog reviews = dialog();
        // Tapping the rating opens a dialog that fills with reviews.
        assertTrue(AppRun.until(() -> find(reviews.getWindow().getDecorView(), "Hot and fast") != null));
        assertNotNull(find(reviews.getWindow().getDecorView(), "Ravi K"));
        reviews.dismiss();

        tap(sd.findViewById(R.id.iv_share));
        // The share action starts a chooser, and the actual share intent is nested under
        // EXTRA_INTENT.
        Intent share = AppRun.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        // The link carries the store, product and category ids as a URL-encoded query part (%3D is
        // "=", %26 is "&").
        assertTrue(link, link.contains("storeID%3D1%26productID%3D1%26catID%3D5"));
    }

    @Test
    public void anotherStoreAsksBeforeClearingTheCart() {
        Activity cat = category("Food");
        Activity napoli = store(cat, "Napoli Pizza House");
        // Puts one item from the first store into the cart.
        tap(near(napoli.findViewById(R.id.ds_rv_store_product_SD), "Lemonade", R.id.sd_tv_add_product_DS));
        tap(napoli.findViewById(R.id.btn_add_to_cart));
        Activity barn = store(cat, "Burger Barn");
        tap(near(barn.findViewById(R.id.ds_rv_store_product_SD), "Veggie Burger", R.id.sd_tv_add_product_DS));
        // Adding from a second store while the cart holds the first store's item asks before going
        // on.
        Dialog ask = dialog();
        assertEquals("Update cart", ((TextView) ask.findViewById(R.id.tv_simple_dialog_title)).getText().toString());
        // The right-hand button accepts the question, and the cart is cleared before the new
        // product goes in.
        tap(ask.findViewById(R.id.btn_right_simple_dialog));
        tap(barn.findViewById(R.id.btn_add_to_cart));
        assertEquals("1 item(s) | " + AppRun.money(120), ((TextView) barn.findViewById(R.id.ds_tv_cart_total_size_amount_SD)).getText().toString());
        // Only the second store's product, id 6 at 120, remains.
        assertEquals(1, MyApp.dbHelperCart.getCartAllData().size());
        assertEquals(6, MyApp.dbHelperCart.getCartAllData().get(0).getProdId());

        // the same question on a category's product list
        tap(near(napoli.findViewById(R.id.ds_rv_store_product_SD), "Pizza", R.id.card_view_all));
        // The first store's screen is still alive, and its "view all" tap starts the product list
        // for a result.
        Activity list = resultOf(napoli);
        assertTrue(AppRun.until(() -> find(list, "Pepperoni") != null));
        tap(near(list.findViewById(R.id.rv_product_list), "Pepperoni", R.id.tv_add_product));
        ask = dialog();
        assertEquals("Update cart", ((TextView) ask.findViewById(R.id.tv_simple_dialog_title)).getText().toString());
        tap(ask.findViewById(R.id.btn_right_simple_dialog));
        assertEquals(1, MyApp.dbHelperCart.getCartAllData().size());
        // Accepting again replaces product 6 with product 2, so the cart keeps a single row.
        assertEquals(2, MyApp.dbHelperCart.getCartAllData().get(0).getProdId());
    }

    @Test
    public void productListSearchAndVegOnly() {
        Activity cat = category("Food");
        Activity sd = store(cat, "Napoli Pizza House");
        tap(near(sd.findViewById(R.id.ds_rv_store_product_SD), "Pizza", R.id.card_view_all));
        Activity list = resultOf(sd);
        assertTrue(AppRun.until(() -> find(list, "Margherita") != null));
        // The list's header names the category whose "view all" was tapped.
        assertEquals("Pizza", ((TextView) list.findViewById(R.id.tv_product_category_name)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_product_list);
        // A discounted product's row also shows its old price, 320.
        assertTrue("old price struck through", AppRun.texts(AppRun.row(rows, "Pepperoni")).contains(AppRun.money(320)));

        // The veg-only box hides non-veg products.
        tap(list.findViewById(R.id.cb_veg_only));
        assertTrue("non-veg hidden", AppRun.until(() -> find(list, "Pepperoni") == null && find(list, "Farmhouse") != null));
        // A recycled row that once showed the old price must not keep it when bound to a product
        // without a discount.
        assertFalse("a reused row drops the old price", AppRun.texts(AppRun.row(rows, "Farmhouse")).contains(AppRun.money(320)));

        androidx.appcompat.widget.SearchView sv = list.findViewById(R.id.svProductList);
        // The search view is expanded before setQuery, which submits the query and filters the
        // list by name.
        sv.setIconified(false);
        sv.setQuery("farm", true);
        assertTrue(AppRun.until(() -> find(list, "Margherita") == null && find(list, "Farmhouse") != null));

        tap(near(list.findViewById(R.id.rv_product_list), "Farmhouse", R.id.tv_add_product));
        tap(list.findViewById(R.id.btn_add_to_cart));
        // Adding the filtered product makes the bottom bar show 1 item at 250.
        assertEquals("1 item(s) | " + AppRun.money(250), ((TextView) list.findViewById(R.id.tvTotalAmountCartBottom)).getText().toString());
    }

    @Test
    public void productListLoadsTheNextPageAtTheEnd() {
        Activity sd = store(category("Grocery"), "Green Basket");
        View all = near(sd.findViewById(R.id.ds_rv_store_product_SD), "Dairy", R.id.card_view_all);
        // The "view all" card shows because the category holds more products than the store screen
        // lists.
        assertEquals("more products than the store screen shows", View.VISIBLE, all.getVisibility());
        tap(all);
        Activity list = resultOf(sd);
        RecyclerView rv = list.findViewById(R.id.rv_product_list);
        // The first page holds 10 products.
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 10));
        // Scrolling to the last loaded row asks for the next page, which brings the eleventh and
        // last product.
        rv.scrollToPosition(9);
        assertTrue("the next page comes at the end", AppRun.until(() -> rv.getAdapter().getItemCount() == 11));
        rv.scrollToPosition(10);
        assertTrue(AppRun.until(() -> find(rv, "Khoa 200 g") != null));
        // Scrolling to the end again and settling must not load that page twice, so the count
        // stays at 11.
        AppRun.settle(300);
        assertEquals("all 11 of the category, once each", 11, rv.getAdapter().getItemCount());
    }

    @Test
    public void productListRefusedPagesShowTheErrorOrKeepTheList() {
        Activity sd = store(category("Grocery"), "Green Basket");
        View all = near(sd.findViewById(R.id.ds_rv_store_product_SD), "Dairy", R.id.card_view_all);
        tap(all);
        Activity list = resultOf(sd);
        RecyclerView rv = list.findViewById(R.id.rv_product_list);
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 10));
        // the store is taken off the server, which now refuses its products
        AppRun.removeFromServer("stores", 3);
        rv.scrollToPosition(9);
        // A refused later page only hides the load-more spinner, and the 10 products already shown
        // stay in the list.
        assertTrue("a refused later page hides its spinner", AppRun.until(() -> !list.findViewById(R.id.pbLoadMore).isShown()));
        assertTrue("and keeps the products", rv.isShown() && rv.getAdapter().getItemCount() == 10);

        tap(all);
        // A fresh list whose first page is refused shows the no-data layout instead of the
        // shimmer.
        Activity again = resultOf(sd);
        assertTrue("a refused first page shows the error", AppRun.until(() -> again.findViewById(R.id.ll_noData).isShown()));
        assertFalse(again.findViewById(R.id.shimmer_view).isShown());
    }

    // ---------------------------------------------------------------- cart

    @Test
    public void editCartChangesRowsAndChecksTheMinimum() {
        // home() is called only to log in and set the location; the screens below are started
        // directly.
        home();
        Activity add = addProduct(3, "Lemonade", 60, STORE1);
        tap(add.findViewById(R.id.tv_add_item));
        // Adding finishes the product screen with result code 1001.
        assertEquals(1001, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());

        Activity cart = AppRun.start(new Intent(add, EditCartActivity.class));
        String s = shown(cart);
        assertTrue(s, s.contains("Napoli Pizza House") && s.contains("Lemonade") && s.contains(AppRun.money(60)));
        tap(cart.findViewById(R.id.ds_tv_confirm_order_EC));
        // One item at 60 is below the store minimum of 100, so confirming shows the minimum
        // message and starts nothing.
        assertTrue(shown(cart), shown(cart).contains("Minimum order amount is " + AppRun.money(100)));
        assertNull(shadowOf(cart).getNextStartedActivity());

        // Plus raises the quantity to 2, giving 120, which passes the minimum and opens checkout.
        tap(near(cart.findViewById(R.id.ds_rv_products_EC), "Lemonade", R.id.ds_iv_plus_EC));
        assertEquals(AppRun.money(120), ((TextView) cart.findViewById(R.id.ds_tv_product_total_amount_EC)).getText().toString());
        tap(cart.findViewById(R.id.ds_tv_confirm_order_EC));
        assertEquals("com.fenralor.user.activity.CheckOutActivity", AppRun.nextIntent().getComponent().getClassName());
        // The cart database agrees: 2 items, total 120.
        assertEquals(2, MyApp.dbHelper.dsGetCartTotalItemAndAmount().getCartTotalItemSize());
        assertEquals(120, MyApp.dbHelper.dsGetCartTotalItemAndAmount().getCartTotalAmount(), 0.001);
    }

    @Test
    public void addProductQuantityStoreSwitchAndRemove() {
        home();
        Activity add = addProduct(3, "Lemonade", 60, STORE1);
        // The quantity starts at 1: plus, plus and minus give 1→2→3→2, displayed zero-padded as
        // "02".
        tap(add.findViewById(R.id.ds_iv_plus_AP));
        tap(add.findViewById(R.id.ds_iv_plus_AP));
        tap(add.findViewById(R.id.ds_iv_minus_AP));
        assertEquals("02", ((TextView) add.findViewById(R.id.ds_tv_product_size_AP)).getText().toString());
        tap(add.findViewById(R.id.tv_add_item));
        // The stored quantity of product 3 is the chosen 2.
        assertEquals(2, MyApp.dbHelper.dsGetSelectedProductsSize(3));

        // A product from another store, with its own minimum of 80.
        Activity other = addProduct(6, "Veggie Burger", 120, "{\"store_id\":2,\"store_name\":\"Burger Barn\",\"order_min_amount\":80.0}");
        tap(other.findViewById(R.id.tv_add_item));
        Dialog ask = dialog();
        assertEquals("Update cart", ((TextView) ask.findViewById(R.id.tv_simple_dialog_title)).getText().toString());
        tap(ask.findViewById(R.id.btn_right_simple_dialog));
        // Accepting the question clears product 3, adds the new product and finishes with 1001.
        assertEquals(1001, shadowOf(other).getResultCode());
        assertFalse(MyApp.dbHelper.isDsCartProductAlreadyAdded(3));

        Activity cart = AppRun.start(new Intent(other, EditCartActivity.class));
        assertTrue(shown(cart).contains("Burger Barn"));
        // Minus on a row with quantity 1 asks before removing it. Accepting empties the cart, and
        // the empty-cart view appears.
        tap(near(cart.findViewById(R.id.ds_rv_products_EC), "Veggie Burger", R.id.ds_iv_minus_EC));
        tap(dialog().findViewById(R.id.btn_right_simple_dialog));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ds_cl_empty_cart_EC).getVisibility());
        assertEquals(0, MyApp.dbHelper.dsGetCartAllProduct().size());
    }
}
