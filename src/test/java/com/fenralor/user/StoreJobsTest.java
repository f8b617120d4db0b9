package com.fenralor.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    @Before
    public void setUp() {
        AppRun.fresh();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    private static void at(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(p);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).setLastKnownLocation(p, l);
        }
    }

    private static View row(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = row(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        AppRun.until(() -> true);
    }

    private static List<String> texts(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    private static Activity category(String name) {
        at(12.9745, 77.6040);
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        AppRun.until(() -> row(main.getWindow().getDecorView(), name) != null);
        ((View) row(main.getWindow().getDecorView(), name).getParent()).performClick();
        Activity cat = AppRun.next();
        AppRun.until(() -> ((RecyclerView) cat.findViewById(R.id.ds_rv_store_home)).getAdapter().getItemCount() > 0);
        return cat;
    }

    private static void step(String name, Runnable r) {
        try {
            r.run();
        } catch (Throwable t) {
            System.out.println("STEP FAIL " + name + ": " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void explore() {
        Activity cat = category("Food");
        if (false) step("sort", () -> {
            tap(cat.findViewById(R.id.ll_ds_sorting));
            tap(cat.findViewById(R.id.card_ds_bottomSheet_costHTL));
            AppRun.until(() -> false == true && false);
            AppRun.until(() -> ((RecyclerView) cat.findViewById(R.id.ds_rv_store_home)).getVisibility() == View.VISIBLE);
            System.out.println("SORTED " + texts(cat));
        });
        if (false) step("filter", () -> {
            tap(cat.findViewById(R.id.ll_ds_product_filter));
            Intent fi = shadowOf(cat).getNextStartedActivityForResult().intent;
            Activity f = AppRun.start(fi);
            AppRun.until(() -> row(f.getWindow().getDecorView(), "Drinks") != null);
            System.out.println("FILTER " + texts(f));
            ((android.widget.CheckBox) f.findViewById(R.id.check_open_now)).setChecked(true);
            View drinks = row(f.getWindow().getDecorView(), "Drinks");
            tap(drinks);
            tap(f.findViewById(R.id.ds_tv_apply_filter));
            System.out.println("FILTER RESULT " + shadowOf(f).getResultCode() + " " + shadowOf(f).getResultIntent().getExtras());
            shadowOf(cat).receiveResult(fi, Activity.RESULT_OK, shadowOf(f).getResultIntent());
            AppRun.until(() -> ((RecyclerView) cat.findViewById(R.id.ds_rv_store_home)).getVisibility() == View.VISIBLE);
            System.out.println("FILTERED " + texts(cat));
        });
        if (false) step("search", () -> {
            tap(cat.findViewById(R.id.toolbar_search));
            Activity s = AppRun.next();
            ((EditText) s.findViewById(R.id.ds_edt_search_store)).setText("burg");
            AppRun.until(() -> row(s.getWindow().getDecorView(), "Burger Barn") != null);
            System.out.println("SEARCH " + texts(s));
            ((EditText) s.findViewById(R.id.ds_edt_search_store)).setText("zzzz");
            AppRun.until(() -> s.findViewById(R.id.ds_tv_error_msg_search_store).getVisibility() == View.VISIBLE);
            System.out.println("SEARCH2 " + texts(s));
        });
        step("location", () -> {
            tap(cat.findViewById(R.id.toolbar_editLocation));
            Intent li = shadowOf(cat).getNextStartedActivityForResult().intent;
            Activity l = AppRun.start(li);
            AppRun.until(() -> true);
            com.google.android.gms.maps.GoogleMap[] map = new com.google.android.gms.maps.GoogleMap[1];
            ((com.google.android.gms.maps.SupportMapFragment) ((androidx.fragment.app.FragmentActivity) l).getSupportFragmentManager()
                    .findFragmentById(R.id.map_AddLocation)).getMapAsync(m -> map[0] = m);
            AppRun.until(() -> map[0] != null);
            android.location.Address a = new android.location.Address(java.util.Locale.US);
            a.setAddressLine(0, "5 Lavelle Road");
            shadowOf(new android.location.Geocoder(l)).setFromLocation(java.util.Collections.singletonList(a));
            map[0].moveCameraByGesture(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(12.97, 77.60)));
            AppRun.until(() -> true);
            System.out.println("GESTURE " + texts(l));
            ((EditText) l.findViewById(R.id.edt_addLocationRider_search)).setText("Airport");
            RecyclerView rv = l.findViewById(R.id.rv_addLocationRider_Places);
            AppRun.until(() -> rv.getChildCount() > 0);
            System.out.println("PLACES " + texts(l));
            tap(rv.getChildAt(0));
            AppRun.until(() -> map[0].getCameraPosition().zoom == 15f);
            System.out.println("PICKED " + texts(l) + map[0].getCameraPosition());
            tap(l.findViewById(R.id.btn_AddLocationRider_ConfirmPlace));
            System.out.println("LOC RESULT " + shadowOf(l).getResultCode() + " " + shadowOf(l).getResultIntent().getExtras());
            shadowOf(cat).receiveResult(li, Activity.RESULT_OK, shadowOf(l).getResultIntent());
            AppRun.until(() -> ((RecyclerView) cat.findViewById(R.id.ds_rv_store_home)).getVisibility() == View.VISIBLE);
            System.out.println("RELOC " + texts(cat));
        });
    }

    @Test
    public void explore2() {
        Activity cat = category("Food");
        RecyclerView rv = cat.findViewById(R.id.ds_rv_store_home);
        tap(rv.getChildAt(0).findViewById(R.id.ds_card_store_list_home));
        Activity sd = AppRun.next();
        AppRun.until(() -> row(sd.getWindow().getDecorView(), "Lemonade") != null);
        step("add", () -> {
            View lem = row(sd.getWindow().getDecorView(), "Lemonade");
            View card = (View) lem.getParent();
            while (card.findViewById(R.id.sd_tv_add_product_DS) == null) card = (View) card.getParent();
            tap(card.findViewById(R.id.sd_tv_add_product_DS));
            AppRun.until(() -> false);
            System.out.println("SHEET " + texts(sd));
            tap(sd.findViewById(R.id.btn_add_to_cart));
            AppRun.until(() -> sd.findViewById(R.id.ds_rl_cart_detail_SD).getVisibility() == View.VISIBLE);
            System.out.println("CART " + texts(sd));
        });
        step("reviews", () -> {
            tap(sd.findViewById(R.id.ds_ll_store_rating_SD));
            Dialog d = ShadowDialog.getLatestDialog();
            AppRun.until(() -> false);
            System.out.println("REVIEWS " + AppRun.texts(d.getWindow().getDecorView()));
            d.dismiss();
        });
        step("share", () -> {
            tap(sd.findViewById(R.id.iv_share));
            Intent si = AppRun.nextIntent();
            System.out.println("SHARE " + si + " " + si.getExtras() + " " + ((Intent) si.getParcelableExtra(Intent.EXTRA_INTENT)).getExtras());
        });
        step("productlist", () -> {
            View pizza = row(sd.findViewById(R.id.ds_rv_store_product_SD), "Pizza");
            View card = (View) pizza.getParent();
            while (card.findViewById(R.id.card_view_all) == null) card = (View) card.getParent();
            tap(card.findViewById(R.id.card_view_all));
            Intent pi = shadowOf(sd).getNextStartedActivityForResult().intent;
            System.out.println("PL INTENT " + pi.getExtras());
            Activity pl = AppRun.start(pi);
            AppRun.until(() -> row(pl.getWindow().getDecorView(), "Margherita") != null);
            System.out.println("PL " + texts(pl));
            tap(pl.findViewById(R.id.cb_veg_only));
            AppRun.until(() -> false);
            System.out.println("PL VEG " + texts(pl));
        });
    }
}
