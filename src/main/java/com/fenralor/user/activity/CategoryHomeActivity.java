/*
 * Shows the stores near the user for the service category saved in MyApp.prefUtill, and lets the
 * user re-query that list by location, sort or filter. A location is resolved first, from
 * GPSTrackerUtill and then from the fused provider if fine-location permission is granted. It is
 * turned into a "lat,lng" string for callHomeStoreApi, which remembers its arguments, shows a
 * shimmer and feeds the Retrofit response into the shared adapter. Sort choices come from a bottom
 * sheet, filters and new locations come back through onActivityResult, and each of them ends in
 * another callHomeStoreApi call. onResume refreshes the cart badge from the local cart database on
 * a worker thread.
 */
package com.fenralor.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterCategoryStoreList;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.model.ModelStoreCart;
import com.fenralor.user.pojo.homestorelist.HomeStoreListPojo;
import com.fenralor.user.pojo.homestorelist.StoreListItem;
import com.fenralor.user.pojo.storeProductList.StoreProductListPojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.GPSTrackerUtill;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryHomeActivity extends BaseActivity {
    @BindView(R.id.ds_rv_store_home)
    RecyclerView rvStoreHome;
    @BindView(R.id.tv_ds_store_count)
    TextView tvDsStoreCount;
    @BindView(R.id.ds_tv_rating_sort_home)
    TextView tvRatingSortHome;
    @BindView(R.id.ds_tv_delivery_time_sort_home)
    TextView tvDeliveryTimeSort;
    @BindView(R.id.ds_tv_high_low_sort_home)
    TextView tvCostHighLow;
    @BindView(R.id.ds_tv_cost_low_high_sort_home)
    TextView tvCostLowHigh;
    @BindView(R.id.conLay_BottomSheet)
    ConstraintLayout bottomSheet;
    @BindView(R.id.view_trans)
    View viewTrans;
    @BindView(R.id.toolbar_editLocation)
    ImageButton toolbarEditLocation;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar_search)
    ImageView toolbarSearch;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.cl_noResFound)
    ConstraintLayout clNoResFound;
    @BindView(R.id.ds_cl_cart_btn_home)
    ConstraintLayout clCartBtn;
    @BindView(R.id.ds_tv_cart_total_item_home)
    TextView tvCartTotalItem;
    @BindView(R.id.tv_sortByText)
    TextView tvSortByText;
    @BindView(R.id.tv_nores_found)
    TextView tvNotDataMessage;

    private RvClickListener rvClickListener;
    /**
     * Parallel to arStoreSortValue: the same index picks both the sort label to highlight and the
     * sort key sent to the API.
     */
    private TextView[] arTvSortStore;
    private String[] arStoreSortValue;
    /**
     * Last store list received from the API; it is null until the first successful response.
     */
    private List<StoreListItem> listStores;
    private Intent addLocationIntent;
    private LatLng latLng;
    private String currentLocation;
    BottomSheetBehavior sheetBehavior;
    AdapterCategoryStoreList adapterCategoryStoreList;
    private Activity activity;
    /**
     * Arguments of the most recent callHomeStoreApi call, kept so the refresh button can repeat
     * exactly that request.
     */
    private String oldFilterType, oldFilterKey,oldLatLng;
    private GPSTrackerUtill gpsTrackerUtill;

    private static final String ALL = "all";
    private static final String RELEVANCE = "relevance";
    private static final String FILTER = "filter";
    private static final String TAG = "CategoryHomeActivity";
    /**
     * Shared static state that onBackPressed clears when this screen is left.
     */
    public static StoreProductListPojo storeProductListPojo;
    public static final int REQ_CODE_STORE_FILTER = 1002;

    /**
     * Indexes into arTvSortStore and arStoreSortValue, so their order must match the order of
     * those arrays.
     */
    private static final int RATING_NO = 0;
    private static final int DELIVERY_TIME_NO = 1;
    private static final int COST_LOW_HIGH_NO = 2;
    private static final int COST_HIGH_LOW_NO = 3;
    /**
     * Matches no array index, so sortByStore treats it as "reset all labels and request the
     * unsorted list".
     */
    private static final int CLEAR_SORTING_NO = -1;

    private static final int LOCATION_REQUEST_CODE_LOCATION = 120;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_home);
        ButterKnife.bind(this);
        initUI();
    }


    /**
     * The order matters: initialization must create the adapter before any API response can reach
     * updateStoreList, and setBottomSheet must run before a click can touch sheetBehavior.
     */
    private void initUI() {
        Log.d(TAG, "initUI: " + MyApp.prefUtill.getSelectedServiceCateName());
        setStoreSize(0);
        initialization();
        setBottomSheet();


        // With permission, the fused last location replaces the GPSTrackerUtill fix set in
        // initialization; without it, only that earlier fix can start the first request.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            final FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
            client.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {

                        latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        String address = getPlaceFromLatLong(latLng.latitude, latLng.longitude);
                        // If the geocoder finds nothing it returns an empty string, and the
                        // toolbar title is then left as it is.
                        if (!TextUtils.isEmpty(address)) {
                            setCurrentLocation(address);
                        }
                        // The API takes the location as one string, e.g. 12.5 and 77.25 become
                        // "12.5,77.25".
                        callHomeStoreApi(ALL, "", location.getLatitude() + "," + location.getLongitude());
                        client.getLastLocation().addOnSuccessListener(null);
                    }
                }
            });
        } else {
            // Here latLng can only come from GPSTrackerUtill; if that gave no fix, no request is
            // made and the list stays empty.
            if (latLng != null) {
                callHomeStoreApi(ALL, "", latLng.latitude + "," + latLng.longitude);
            }
        }
        if (listStores != null) {
            setStoreList(listStores);
        }
    }

    /**
     * Stores the display name and shows it in the toolbar; it reads latLng, so latLng must already
     * be set by the caller.
     */
    private void setCurrentLocation(String address) {
        latLng = new LatLng(latLng.latitude, latLng.longitude);
        currentLocation = address;
        Log.d(TAG, "setCurrentLocation: " + currentLocation + " " + address);
        tvToolbarTitle.setText(currentLocation);
    }

    /**
     * Creates a new adapter and layout manager each time; later data changes go through
     * updateStoreList instead, which reuses this adapter.
     */
    private void setStoreList(List<StoreListItem> listStores) {

        adapterCategoryStoreList = new AdapterCategoryStoreList(CategoryHomeActivity.this, listStores);
        rvStoreHome.setLayoutManager(new LinearLayoutManager(this));
        rvStoreHome.setAdapter(adapterCategoryStoreList);

    }

    /**
     * type is ALL, RELEVANCE or FILTER; filterKey is empty for ALL, a sort key for RELEVANCE, or
     * the filter screen's data for FILTER.
     */
    private void callHomeStoreApi(@NonNull String type, String filterKey, String latLng) {
        Log.d(TAG, "callHomeStoreApi: "+latLng);
        Log.d(TAG, "callHomeStoreApi: uId::" + MyApp.prefUtill.getUserId() + " latLng::" + latLng + " type::" + type + " sCateId::" + MyApp.prefUtill.getSelectedServiceCateId()+" fKey::"+filterKey);
        // Saved before the connectivity check, so even a call made offline becomes the one the
        // refresh button repeats.
        oldFilterType = type;
        oldFilterKey = filterKey;
        oldLatLng = latLng;

        if (CommonUtill.isInternetConnected(this)) {
            // Hides the list and starts the shimmer until one of the callbacks below decides which
            // view to show.
            loadingVisibility(true, false, "");

            Call<HomeStoreListPojo> call = RetrofitClient.getApiInterface().callDsHomeStoreApi(MyApp.prefUtill.getUserId(),
                    MyApp.prefUtill.getAccessToken(), latLng,
                    type, MyApp.prefUtill.getSelectedServiceCateId(), filterKey);

            call.enqueue(new Callback<HomeStoreListPojo>() {
                @Override
                public void onResponse(Call<HomeStoreListPojo> call, Response<HomeStoreListPojo> response) {
                    if (response.isSuccessful()) {
                        HomeStoreListPojo pojo = response.body();
                        if (pojo != null) {
                            String msg = CommonUtill.getApiMsg(getApplicationContext(), pojo.getMessageCode(), pojo.getMessage());
                            // Only a status accepted by CommonUtill.isApiStatus updates the count
                            // and the list; otherwise the message from getApiMsg is shown in the
                            // empty-result panel.
                            if (CommonUtill.isApiStatus(activity, pojo.getStatus(), msg, true)) {
                                listStores = pojo.getStoreList();
                                Log.d(TAG, "onResponse: ===" + pojo.toString());
                                setStoreSize(pojo.getNoOfStore());
                                updateStoreList(listStores);
                                loadingVisibility(false, false, "");
                            } else {
                                loadingVisibility(false, true, msg);
                            }
                        }

                    } else {
                        // An HTTP error and a network failure both end in the same "record not
                        // found" panel.
                        loadingVisibility(false, true, getString(R.string.record_not_found));
                    }
                }

                @Override
                public void onFailure(Call<HomeStoreListPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: store::" + t.getMessage());
                    loadingVisibility(false, true, getString(R.string.record_not_found));
                }
            });
        } else {
            CommonUtill.showToast(CategoryHomeActivity.this, getString(R.string.internet_conn_lost_title));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes need a non-null result Intent and RESULT_OK; a cancelled picker or
        // filter screen changes nothing.
        if (data != null && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {

                case LOCATION_REQUEST_CODE_LOCATION:
                    String type = ALL;
                    if (bundle != null) {
                        // The location screen returns the coordinates as a Parcelable under
                        // "lat_long" and the place name as "current_place"; the new location
                        // always resets the query to ALL with no filter key.
                        latLng = bundle.getParcelable("lat_long");
                        currentLocation = data.getStringExtra("current_place");
                        String location = latLng.latitude + "," + latLng.longitude;
                        setCurrentLocation(currentLocation);
                        callHomeStoreApi(type, "", location);
                    }
                    break;
                case REQ_CODE_STORE_FILTER:
                    Log.d(TAG, "onActivityResult: data============::" + data.getStringExtra("keyStoreFilterData"));
                    String filterData = data.getStringExtra("keyStoreFilterData");
                    // An empty or missing filter string from FilterStoreActivity falls back to the
                    // unfiltered ALL query; anything else is sent as the FILTER key.
                    if (TextUtils.isEmpty(filterData))
                        type = ALL;
                    else
                        type = FILTER;
                    // Without a known location the filter result is dropped and no request is
                    // made.
                    if (latLng != null)
                        callHomeStoreApi(type, filterData, latLng.latitude+","+latLng.longitude);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Swaps the adapter's list and cached size in place; listSize must be updated together with
     * the list or the adapter's count will not match the new data.
     */
    private void updateStoreList(List<StoreListItem> listHomeStores) {
        adapterCategoryStoreList.listHomeStores = listHomeStores;
        adapterCategoryStoreList.listSize = listHomeStores.size();
        adapterCategoryStoreList.notifyDataSetChanged();
    }

    /**
     * Three states: show=true gives the shimmer, show=false with notData gives the message panel,
     * and show=false without notData gives the list.
     */
    private void loadingVisibility(boolean show, boolean notData, String msg) {
        if (show) {
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
            rvStoreHome.setVisibility(View.GONE);
        } else {
            shimmerView.setVisibility(View.GONE);
            shimmerView.stopShimmer();
            if (notData) {
                rvStoreHome.setVisibility(View.GONE);
                clNoResFound.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(msg);
            } else {
                rvStoreHome.setVisibility(View.VISIBLE);
                clNoResFound.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCartBtn();
    }

    /**
     * Runs on every onResume, so a cart changed on another screen is reflected on return.
     */
    private void setCartBtn() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The database query runs off the main thread, and only the view updates are
                // posted back with runOnUiThread.
                ModelStoreCart cart = MyApp.dbHelperCart.dsGetCartTotalItemAndAmount();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cart button stays hidden while the cart is empty; with, for example,
                        // 3 items it is shown with the label "3".
                        if (cart.getCartTotalItemSize() > 0) {
                            clCartBtn.setVisibility(View.VISIBLE);
                            tvCartTotalItem.setText(String.valueOf(cart.getCartTotalItemSize()));
                        } else {
                            clCartBtn.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * When the selected service category id is 5, the count and sort caption use the restaurant
     * strings, e.g. "4 " followed by R.string.restaurant; any other id uses the store strings.
     */
    private void setStoreSize(int size) {
        if (MyApp.prefUtill.getSelectedServiceCateId() == 5) {
            tvDsStoreCount.setText(size + " " + getString(R.string.restaurant));
            tvSortByText.setText(getString(R.string.sort_rest_by));
        } else {
            tvDsStoreCount.setText(size + " " + getString(R.string.stores));
            tvSortByText.setText(getString(R.string.sort_store_by));
        }
    }

    /**
     * The views bound by ButterKnife must exist before this runs, because the sort label array is
     * built from them.
     */
    private void initialization() {
        gpsTrackerUtill=new GPSTrackerUtill(this);
        // getLocation may return null; latLng then stays null until the fused location or the
        // location picker provides one.
        Location location = gpsTrackerUtill.getLocation();
        if (location != null){
            latLng = new LatLng(location.getLatitude(),location.getLongitude());
        }

        addLocationIntent = new Intent(this, AddLocationActivity.class);
        activity = this;

        arTvSortStore = new TextView[]{tvRatingSortHome, tvDeliveryTimeSort, tvCostLowHigh, tvCostHighLow};
        arStoreSortValue = new String[]{"rating", "delivery_time", "cost_low_to_high", "cost_high_to_low"};
        // listStores is still null here, so the adapter starts empty and is filled later by
        // updateStoreList.
        setStoreList(listStores);
    }

    @OnClick({R.id.iv_refresh, R.id.toolbar_search, R.id.toolbar_editLocation, R.id.btn_toolbar_back, R.id.ds_iv_cart_home,
            R.id.view_trans, R.id.ll_ds_sorting, R.id.ll_ds_product_filter, R.id.ds_tv_clear_sorting_home,
            R.id.card_ds_bottomSheet_rating, R.id.card_ds_bottomSheet_deliveryTime, R.id.card_ds_bottomSheet_costLTH, R.id.card_ds_bottomSheet_costHTL, R.id.ivBnt_close_rest_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_trans:
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.ll_ds_product_filter:
                openStoreFilter();
                break;
            case R.id.ivBnt_close_rest_filter:
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.ll_ds_sorting:

                // The sort entry toggles the sheet: collapsed opens it and shows the dim overlay,
                // expanded closes it.
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    viewTrans.setVisibility(View.VISIBLE);
                } else sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.btn_toolbar_back: {
                onBackPressed();
            }
            break;
            case R.id.toolbar_search:
                openSerchStoreActivity();
                break;
            case R.id.toolbar_editLocation:
                // The result comes back in onActivityResult under LOCATION_REQUEST_CODE_LOCATION.
                startActivityForResult(addLocationIntent, LOCATION_REQUEST_CODE_LOCATION);
                break;

            case R.id.ds_iv_cart_home:
                checkStoreMinAmount();
                break;
            case R.id.card_ds_bottomSheet_costLTH:
                sortByStore(COST_LOW_HIGH_NO);
                break;
            case R.id.card_ds_bottomSheet_costHTL:
                sortByStore(COST_HIGH_LOW_NO);
                break;
            case R.id.card_ds_bottomSheet_deliveryTime:
                sortByStore(DELIVERY_TIME_NO);
                break;
            case R.id.card_ds_bottomSheet_rating:
                sortByStore(RATING_NO);
                break;
            case R.id.ds_tv_clear_sorting_home:
                sortByStore(CLEAR_SORTING_NO);
                break;

            case R.id.iv_refresh:
                // Repeats the last request with the same type, key and location, including a sort
                // or filter that is still active.
                callHomeStoreApi(oldFilterType,oldFilterKey,oldLatLng);
                break;

        }
    }

    private void checkStoreMinAmount() {
        MyApp.prefUtill.getDsSelectedStoreFullRes();
        MyApp.prefUtill.getOrderFinalAmount();
        CommonUtill.openActivity(this, new CheckOutActivity());
    }

    /**
     * For example COST_LOW_HIGH_NO (2) highlights tvCostLowHigh and sends RELEVANCE with
     * "cost_low_to_high"; CLEAR_SORTING_NO (-1) matches no i, so every label turns white/black and
     * the ALL query is sent.
     */
    private void sortByStore(int index) {
        for (int i = 0; i < arTvSortStore.length; i++) {
            if (index == CLEAR_SORTING_NO) {
                arTvSortStore[i].setBackgroundColor(getResources().getColor(R.color.colorWhite));
                arTvSortStore[i].setTextColor(getResources().getColor(R.color.colorBlack));
            } else {
                if (i == index) {
                    arTvSortStore[i].setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    arTvSortStore[i].setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    arTvSortStore[i].setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    arTvSortStore[i].setTextColor(getResources().getColor(R.color.colorBlack));
                }
                
            }
            Log.d(TAG, "sortByStore: "+i);
        }
        // Without a location, the labels still change but no request is sent; the sheet is closed
        // in both cases.
        if (latLng != null) {
            if (index == CLEAR_SORTING_NO)
                callHomeStoreApi(ALL, "",latLng.latitude+","+latLng.longitude);
            else callHomeStoreApi(RELEVANCE, arStoreSortValue[index], latLng.latitude+","+latLng.longitude);
        }
        openCloseBottomSheet(false);
    }

    private void openCloseBottomSheet(boolean open) {
        if (open) sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        else sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void openSerchStoreActivity() {
        // Search needs the current location and passes it on as the same "lat,lng" string the API
        // uses; without one, the tap does nothing.
        if(latLng == null) return;
        Intent intent = new Intent(this, SearchStoreActivity.class);
        intent.putExtra("dsKeyStringLatLong",latLng.latitude+","+latLng.longitude);
        startActivity(intent);
    }

    /**
     * Gives the rating sort label the selected colours, the same ones sortByStore(RATING_NO)
     * applies.
     */
    private void setLayout() {
        tvRatingSortHome.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        tvRatingSortHome.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
    }

    // ========== bottomSheet =========
    private void setBottomSheet() {

        // bottomSheet must be a child that has BottomSheetBehavior attached in the layout, or
        // from() throws.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        viewTrans.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        viewTrans.setVisibility(View.VISIBLE);
                        break;
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The overlay fades with the drag, from 0 when collapsed to 1 when fully expanded.
                viewTrans.setAlpha(slideOffset);
            }
        });
    }

    private void openStoreFilter() {
        // The chosen filter comes back in onActivityResult as the "keyStoreFilterData" extra.
        startActivityForResult(new Intent(this, FilterStoreActivity.class), REQ_CODE_STORE_FILTER);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an expanded sort sheet and only leaves the screen when the sheet is
        // not expanded.
        if (sheetBehavior != null && sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
            // Clears the static storeProductListPojo once the screen is being left, so it is not
            // carried over to the next visit.
            setFilterStoreActivityDataNull();
        }
    }

    private void setFilterStoreActivityDataNull() {
        if (storeProductListPojo != null) {
            storeProductListPojo = null;
        }
    }

    private String getPlaceFromLatLong(double latitude, double longitude) {
        Log.d(TAG,"getPlacefromLatLong: "+latitude+" , "+longitude);
        String address = "";
        Geocoder geocoder;
        List<Address> addresses = null;
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Asks for at most five matches; an IOException leaves addresses null, so an empty
            // string is returned.
            addresses = geocoder.getFromLocation(latitude, longitude, 5);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addresses != null && addresses.size() > 0) {
            // Only the first address line of the best match is used as the place name.
            address = addresses.get(0).getAddressLine(0);
        }
        return address;

    }
}
