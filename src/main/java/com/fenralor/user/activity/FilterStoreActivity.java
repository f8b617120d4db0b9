/*
 * Lets the user choose store filters, two fixed toggles ("open now" and "with offers") plus any
 * product categories, and returns them to the caller as one comma-separated string. Category data
 * and both toggle states live in the static storeProductListPojo, which outlives the activity, so
 * a later opening reuses the cached list and ticks. With nothing cached, the list is fetched using
 * the user id, access token and selected service category from preferences, with a shimmer shown
 * meanwhile. A category tap flips that item's flag; Apply reads flags and toggles, sets the result
 * and finishes.
 */
package com.fenralor.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterStoreProductCategoryFilter;
import com.fenralor.user.customView.MyCheckBox;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.pojo.storeProductList.DsProductCategoryListItem;
import com.fenralor.user.pojo.storeProductList.StoreProductListPojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own row-click listener, handed to the adapter so taps come back to onClickListener
 * with the row position.
 */
public class FilterStoreActivity extends BaseActivity implements RvClickListener {

    private static final String TAG = "FilterStoreActivity";
    /**
     * Fixed tokens placed in the result string ahead of any category ids.
     */
    private static final String OFFERS = "with_offers";
    private static final String OPEN_NOW = "open_now";
    public static boolean isResumeRestFilter = false;
    private Activity activity;
    private RvClickListener rvClickListener;
    @BindView(R.id.cv_check_offer)
    CardView cvCheckOffer;
    @BindView(R.id.cvOpenNow)
    CardView cvCheckOpenNow;
    @BindView(R.id.check_offers)
    MyCheckBox cbOffer;
    @BindView(R.id.check_open_now)
    MyCheckBox cbOpenNow;
    @BindView(R.id.ds_rv_store_product_filter)
    RecyclerView rvStoreProductFilter;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    /**
     * Static, so it is shared by every instance and kept between openings; set to null after a
     * failed API status so the next opening fetches again.
     */
    public static StoreProductListPojo storeProductListPojo;
    /**
     * Same list the adapter shows; its items' checked flags are what getSelectedCateString reads.
     */
    private List<DsProductCategoryListItem> listProductCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_store);
        ButterKnife.bind(this);

        initUi();
    }


    private void initUi() {
        tvToolbarTitle.setText(getString(R.string.add_filter));
        cvCheckOpenNow.setBackgroundResource(R.drawable.main_edt_bg_border);
        cvCheckOffer.setBackgroundResource(R.drawable.main_edt_bg_border);
        cbOpenNow.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_regular));
        cbOffer.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_regular));

        // Listeners are attached before setFiltersCheckbox ticks the boxes, so restoring a saved
        // tick also fires the listener and paints the card as selected; the reverse order would
        // leave a ticked box on a plain bordered card.
        initialize();
        listener();
        setFiltersCheckbox();

        // With nothing cached the boxes stay unticked and the list comes from the API; otherwise
        // the cached list is shown at once.
        if (storeProductListPojo == null) {
            callStoreProductApi();
        } else {
            listProductCategory = storeProductListPojo.getProductCategoryList();
            //Set Service Category List
            setCategoryList(listProductCategory);
        }
    }


    //Api Call for getting store filter product list
    private void callStoreProductApi() {
        Log.d(TAG, "callStoreProductApi: id::" + MyApp.prefUtill.getUserId() + " sId::" + MyApp.prefUtill.getSelectedServiceCateId());
        // Without a connection no request is sent; the shimmer is hidden and a snackbar is shown.
        if (CommonUtill.isInternetConnected(this)) {
            //Loading visibility
            loadingVisibility(true);
            //api
            RetrofitClient.getApiInterface().callDsStoreProductApi(MyApp.prefUtill.getUserId(),
                    MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getSelectedServiceCateId())
                    .enqueue(new Callback<StoreProductListPojo>() {
                        @Override
                        public void onResponse(Call<StoreProductListPojo> call, Response<StoreProductListPojo> response) {
                            if (response.isSuccessful()) {
                                // The body goes into the static cache at once, before its status
                                // is checked.
                                storeProductListPojo = response.body();
                                if (storeProductListPojo != null) {
                                    String apiMsg = CommonUtill.getApiMsg(getApplicationContext(), storeProductListPojo.getMessageCode(), storeProductListPojo.getMessage());
                                    //Api Status check
                                    if (CommonUtill.isApiStatus(activity, storeProductListPojo.getStatus(), apiMsg, true)) {
                                        // Reached only when the API status passes; an empty
                                        // category list shows "data not found" and leaves the
                                        // cache in place.
                                        if (storeProductListPojo.getProductCategoryList().size() > 0) {
                                            listProductCategory = storeProductListPojo.getProductCategoryList();
                                            //Set Service Category List
                                            setCategoryList(listProductCategory);
                                            //Loading visibility
                                            loadingVisibility(false);
                                            Log.d(TAG, "onResponse: " + storeProductListPojo.toString());
                                        } else {
                                            showToast(getString(R.string.data_not_found));
                                            //Loading visibility
                                            loadingVisibility(false);
                                        }
                                    } else {
                                        //Loading  visibility
                                        loadingVisibility(false);
                                        // Clearing the cache makes the next opening retry the
                                        // request rather than reuse a rejected response.
                                        storeProductListPojo = null;
                                        showToast(apiMsg);
                                    }
                                }

                            } else {
                                //Loading  visibility
                                loadingVisibility(false);
                                // An unsuccessful HTTP response shows its status message and
                                // leaves the cache as it was.
                                showToast(response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<StoreProductListPojo> call, Throwable t) {
                            // A network failure only logs and hides the shimmer; no message is
                            // shown.
                            Log.d(TAG, "onFailure: " + t.getMessage());
                            //Loading visibility
                            loadingVisibility(false);
                        }
                    });
        } else {
            //Loading  visibility
            loadingVisibility(false);
            showToast(getString(R.string.internet_conn_lost_title));
        }

    }


    //Set filters checkbox checked or unchecked
    private void setFiltersCheckbox() {
        // Without cached data both boxes keep their unticked state from the layout.
        if (storeProductListPojo != null) {
            Log.d(TAG, "setFiltersCheckbox: open::" + storeProductListPojo.isOpenNowChecked() + " offers::" + storeProductListPojo.isOffersChecked());
            cbOpenNow.setChecked(storeProductListPojo.isOpenNowChecked());
            cbOffer.setChecked(storeProductListPojo.isOffersChecked());
        }

    }

    //Set Category List
    private void setCategoryList(List<DsProductCategoryListItem> listProductCategory) {
        // A new adapter is created on each call, built from the given list, with rvClickListener
        // passed in for row taps.
        rvStoreProductFilter.setLayoutManager(new LinearLayoutManager(this));
        rvStoreProductFilter.setAdapter(new AdapterStoreProductCategoryFilter(this, listProductCategory, rvClickListener));
    }

    //listener
    private void listener() {
        cbOpenNow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the choice back to the cached data. That keeps it for the next opening.
                if (storeProductListPojo != null) storeProductListPojo.setOpenNowChecked(isChecked);
                // Checked paints the card in the primary colour with white text; unchecked
                // restores the bordered background and black text set in initUi.
                if (isChecked) {
                    cvCheckOpenNow.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    cbOpenNow.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    cvCheckOpenNow.setBackgroundResource(R.drawable.main_edt_bg_border);
                    cbOpenNow.setTextColor(getResources().getColor(R.color.colorBlack));
                }
            }
        });

        // Same pattern as "open now", writing back to the offers flag of the cached data.
        cbOffer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (storeProductListPojo != null) storeProductListPojo.setOffersChecked(isChecked);
                if (isChecked) {
                    cvCheckOffer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    cbOffer.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    cvCheckOffer.setBackgroundResource(R.drawable.main_edt_bg_border);
                    cbOffer.setTextColor(getResources().getColor(R.color.colorBlack));
                }
            }
        });
    }

    //Initialization
    private void initialize() {
        // Must run before setCategoryList and callStoreProductApi, which pass rvClickListener and
        // activity on.
        rvClickListener = this;
        activity = this;
    }

    @OnClick({R.id.btn_toolbar_back, R.id.ds_tv_apply_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
            case R.id.ds_tv_apply_filter:
                applyFilter();
                break;
        }
    }

    @Override
    public void onClickListener(int pos) {
        // Flipping the flag in place is all Apply needs, since it reads these flags; nothing here
        // refreshes the adapter.
        if (listProductCategory.get(pos).isStoreProductChecked()) {
            listProductCategory.get(pos).setStoreProductChecked(false);
        } else {
            listProductCategory.get(pos).setStoreProductChecked(true);
        }
    }

    //Loading Visibility
    private void loadingVisibility(boolean visible) {
        if (visible) {
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
        } else {
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
        }
    }

    //Apply Filter
    private void applyFilter() {
        String selectedFilter = getSelectedCateString();
        // The caller reads the string under "keyStoreFilterData"; it is empty when nothing is
        // chosen.
        setResult(RESULT_OK, new Intent().putExtra("keyStoreFilterData", selectedFilter));
        finish();
    }

    //Finding selected id's
    private String getSelectedCateString() {
        // Builds toggles first, then category ids in list order, with a comma before every item
        // except the first. Example: open now and offers ticked with categories 5 and 9 checked
        // gives "open_now,with_offers,5,9"; only category 9 checked gives "9".
        StringBuilder cateStr = new StringBuilder();

        if (cbOpenNow.isChecked()) {
            cateStr.append(OPEN_NOW);
        }
        if (cbOffer.isChecked()) {
            if (!cateStr.toString().equals("")) {
                cateStr.append(",");
                cateStr.append(OFFERS);
            } else {
                cateStr.append(OFFERS);
            }
        }

        // The null check in the loop condition covers a list that never loaded, leaving only the
        // toggles in the result.
        for (int i = 0; listProductCategory != null && i < listProductCategory.size(); i++) {
            if (listProductCategory.get(i).isStoreProductChecked()) {
                if (!cateStr.toString().equals("")) {
                    cateStr.append(",");
                    cateStr.append(listProductCategory.get(i).getProductCategoryId());
                } else {
                    cateStr.append(listProductCategory.get(i).getProductCategoryId());
                }
            }
        }
        Log.d(TAG, "getSelectedCateString: ====> " + cateStr);
        return String.valueOf(cateStr);
    }

    //Toast
    private void showToast(String msg) {
        // Snackbars are anchored on the toolbar title view.
        CommonUtill.snackbarToast(tvToolbarTitle, msg);
    }
}
