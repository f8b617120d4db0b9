/*
 * Hosts the main screen: a frame swapped among five tab fragments by a bottom bar of five items,
 * plus a location listener that saves the user's position. onCreate binds the views, starts the
 * token update, creates all five fragments once and shows the orders tab when the launching intent
 * carries is_from_booking as true, or the home tab otherwise. A tap on a bar item passes its
 * fragment and id to manageScreen, which replaces the fragment and recolours the bar only when a
 * different fragment is visible. Location updates start only if fine-location permission is
 * already granted and are removed in onDestroy.
 */
package com.fenralor.user.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterHomeCategory;
import com.fenralor.user.adapter.ViewPagerAdapter;
import com.fenralor.user.fragments.AccountFragment;
import com.fenralor.user.fragments.HomeFragment;
import com.fenralor.user.fragments.LiveChatFragment;
import com.fenralor.user.fragments.OrdersFragment;
import com.fenralor.user.fragments.WalletFragment;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.pojo.homecategory.ServicesItem;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.FirebaseUpdateTokenUtil;
import com.fenralor.user.utill.PermissionUtill;

import java.util.List;

public class MainActivity extends BaseActivity {

    private static String TAG = "MainActivity===";
    private AlertDialog dialogPermCustom;
    @BindView(R.id.ll_order_home)
    LinearLayout llOrderHome;
    @BindView(R.id.ll_wallet_home)
    LinearLayout llWalletHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_live_chat_home)
    LinearLayout llLiveChatHome;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.iv_main_home)
    ImageView ivMainHome;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.iv_livechat)
    ImageView ivLiveChat;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_livechat)
    TextView tvLiveChat;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    /**
     * The fragments are created once in intialize and reused; manageScreen compares them by
     * identity with the visible fragment, so swapping in new instances would make every tap count
     * as a change.
     */
    private HomeFragment homeFragment;
    private OrdersFragment ordersFragment;
    private WalletFragment walletFragment;
    private LiveChatFragment liveChatFragment;
    private AccountFragment accountFragment;

    private int tabIcons[] = {R.drawable.ic_nav_orders, R.drawable.ic_nav_wallet, R.drawable.ic_nav_home,
            R.drawable.ic_nav_chat, R.drawable.ic_nav_profile};
    private String[] tabTitles;
    private ViewPagerAdapter adapter;
    private PermissionUtill permissionUtill;
    private FusedLocationProviderClient client;
    private LocationCallback locationCallback;
    private RvClickListener rvClickListener;
    List<ServicesItem> listServices;
    AdapterHomeCategory adapterHomeCategory;
    /**
     * Read from the intent in getIntentData before the first fragment is chosen; it stays false
     * when the extra is missing.
     */
    private boolean isFromBookRide = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Binding has to happen before initUI, because intialize recolours the bound tab views in
        // the booking branch.
        ButterKnife.bind(this);

        Log.d(TAG, "onCreate:=> ");
        new FirebaseUpdateTokenUtil().execute();
        initUI();
    }

    @Override
    protected void onDestroy() {
        // Both fields are set only when permission was granted, so with permission denied nothing
        // was registered and nothing is removed.
        if (client != null && locationCallback != null) {
            client.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    private void initUI() {
        intialize();
    }


    private void intialize() {
        accountFragment = new AccountFragment();
        homeFragment = new HomeFragment();
        liveChatFragment = new LiveChatFragment();
        ordersFragment = new OrdersFragment();
        walletFragment = new WalletFragment();

        getIntentData();

        // Coming from a booking, the orders tab is shown and highlighted; otherwise home is shown
        // and the bar keeps the colours set in the layout.
        if (isFromBookRide) {
            addFragment(ordersFragment);

            setSelectedTextColor(tvOrder, tvHome, tvAccount, tvLiveChat, tvWallet);
            setSelectedImageColor(ivOrder, ivMainHome, ivAccount, ivLiveChat, ivWallet);
        } else {
            addFragment(homeFragment);
        }
        getCurrentLocationOfUser();
    }

    private void getIntentData() {
        isFromBookRide = getIntent().getBooleanExtra("is_from_booking", false);
    }

    /**
     * replace swaps out whatever fragment is in flHome, and because no back stack entry is made,
     * Back does not step through earlier tabs.
     */
    private void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flHome, fragment, "fragmentTag")
                .disallowAddToBackStack()
                .commit();
    }

    /**
     * Does nothing when no fragment is visible yet, for example before the first commit has run,
     * or when the tapped tab is already showing, so repeated taps on the current tab do not reload
     * it. Example: with home visible, tapping ll_wallet_home puts walletFragment in flHome and
     * colours the wallet text and icon colorPrimary, the other four colorTextCommon.
     */
    private void manageScreen(Fragment fragment, int id) {

        if (getVisibleFragment() != null) {
            if (getVisibleFragment() != fragment) {

                addFragment(fragment);

                // The id, not the fragment, picks which text and icon pair becomes selected; each
                // case passes the selected pair first and the four others after it.
                switch (id) {

                    case R.id.ll_account:
                        setSelectedTextColor(tvAccount, tvOrder, tvHome, tvLiveChat, tvWallet);
                        setSelectedImageColor(ivAccount, ivOrder, ivMainHome, ivLiveChat, ivWallet);

                        break;
                    case R.id.ll_home:
                        setSelectedTextColor(tvHome, tvOrder, tvAccount, tvLiveChat, tvWallet);
                        setSelectedImageColor(ivMainHome, ivOrder, ivAccount, ivLiveChat, ivWallet);

                        break;
                    case R.id.ll_live_chat_home:
                        setSelectedTextColor(tvLiveChat, tvOrder, tvAccount, tvHome, tvWallet);
                        setSelectedImageColor(ivLiveChat, ivOrder, ivAccount, ivMainHome, ivWallet);
                        break;
                    case R.id.ll_order_home:
                        setSelectedTextColor(tvOrder, tvHome, tvAccount, tvLiveChat, tvWallet);
                        setSelectedImageColor(ivOrder, ivMainHome, ivAccount, ivLiveChat, ivWallet);

                        break;
                    case R.id.ll_wallet_home:
                        setSelectedTextColor(tvWallet, tvOrder, tvAccount, tvLiveChat, tvHome);
                        setSelectedImageColor(ivWallet, ivOrder, ivAccount, ivLiveChat, ivMainHome);
                        break;
                }
            }
        }
    }

    /**
     * Requests nothing when fine-location permission is not granted; this method only checks the
     * permission and never asks for it.
     */
    private void getCurrentLocationOfUser() {

        int permissionState[] = {ContextCompat
                .checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)};
        if (permissionState[0] == PackageManager.PERMISSION_GRANTED) {

            // Built with no settings changed, so the library's default request values apply.
            LocationRequest locationRequest = new LocationRequest();
            client = LocationServices.getFusedLocationProviderClient(this);
            // A one-element array lets the anonymous callback replace the location while the
            // captured variable stays final.
            final Location[] mCurrentLocation = {new Location("gps")};
            locationCallback = new LocationCallback() {

                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // The result's last location is checked for null before use, and a null one
                    // leaves the stored values as they were.
                    mCurrentLocation[0] = locationResult.getLastLocation();

                    Log.d(TAG, "getCurrentLocationOfUser: =========== " + mCurrentLocation[0]);
                    if (mCurrentLocation[0] != null) {
                        Log.d(TAG, "getCurrentLocationOfUser: ===========" +
                                " latitude " + mCurrentLocation[0].getLatitude());
                        Log.d(TAG, "getCurrentLocationOfUser: ===========" +
                                " longitude " + mCurrentLocation[0].getLongitude());
                        Log.d(TAG, "getCurrentLocationOfUser: ===========" +
                                " address " + CommonUtill.getAddressFromLatLng(MainActivity.this, mCurrentLocation[0].getLatitude(), mCurrentLocation[0].getLongitude()));

                        // Latitude, longitude and the address go into MyApp.prefUtill on every
                        // update, so the newest fix overwrites the previous one.
                        MyApp.prefUtill.setCurrentLat(mCurrentLocation[0].getLatitude());
                        MyApp.prefUtill.setCurrentLong(mCurrentLocation[0].getLongitude());

                        Log.d(TAG, "onLocationResult: =================================== " + CommonUtill.getAddressFromLatLng(MainActivity.this, 22.3039, 70.8022));

                        // The stored address comes from CommonUtill.getAddressFromLatLng for the
                        // same latitude and longitude just saved.
                        MyApp.prefUtill.setCurrentLocation(CommonUtill.getAddressFromLatLng(MainActivity.this, mCurrentLocation[0].getLatitude(), mCurrentLocation[0].getLongitude()));
                        //Store Current Location of user
                    }
                }
            };
            // Keeps receiving location updates for the user
            client.requestLocationUpdates(locationRequest,
                    locationCallback, null);
        }
    }


    /**
     * Gives the first text colorPrimary and the other four colorTextCommon; callers must pass all
     * five tab texts with the chosen one first, or a tab keeps a stale colour.
     */
    private void setSelectedTextColor(TextView selectedText, TextView un1, TextView un2, TextView un3, TextView un4) {
        selectedText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        un1.setTextColor(ContextCompat.getColor(this, R.color.colorTextCommon));
        un2.setTextColor(ContextCompat.getColor(this, R.color.colorTextCommon));
        un3.setTextColor(ContextCompat.getColor(this, R.color.colorTextCommon));
        un4.setTextColor(ContextCompat.getColor(this, R.color.colorTextCommon));
    }

    /**
     * Same pattern for the icons, tinting with SRC_IN so each icon keeps its shape and takes only
     * the given colour.
     */
    private void setSelectedImageColor(ImageView selectedImage, ImageView un1, ImageView un2, ImageView un3, ImageView un4) {
        selectedImage.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);

        un1.setColorFilter(ContextCompat.getColor(this, R.color.colorTextCommon), android.graphics.PorterDuff.Mode.SRC_IN);
        un2.setColorFilter(ContextCompat.getColor(this, R.color.colorTextCommon), android.graphics.PorterDuff.Mode.SRC_IN);
        un3.setColorFilter(ContextCompat.getColor(this, R.color.colorTextCommon), android.graphics.PorterDuff.Mode.SRC_IN);
        un4.setColorFilter(ContextCompat.getColor(this, R.color.colorTextCommon), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * Each of the five bar items maps to its own fragment; the id is passed on so manageScreen can
     * choose the colours.
     */
    @OnClick({R.id.ll_order_home, R.id.ll_wallet_home, R.id.ll_home, R.id.ll_live_chat_home, R.id.ll_account})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_order_home:

                manageScreen(ordersFragment, view.getId());

                break;
            case R.id.ll_wallet_home:

                manageScreen(walletFragment, view.getId());

                break;
            case R.id.ll_home:
                manageScreen(homeFragment, view.getId());
                break;
            case R.id.ll_live_chat_home:

                manageScreen(liveChatFragment, view.getId());

                break;
            case R.id.ll_account:

                manageScreen(accountFragment, view.getId());
                break;
        }
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible;
     * manageScreen treats this as the fragment currently in flHome.
     */
    private Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }
}
