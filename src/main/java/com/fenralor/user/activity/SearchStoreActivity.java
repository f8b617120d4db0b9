/*
 * A store search screen: text typed into the search box is sent to the server as a query once it
 * reaches three characters, and the returned stores replace the adapter's list. The screen
 * switches between a shimmer placeholder, the result list and a message text, and
 * loadingVisibility is the one place that picks which of the three is visible. Setup runs in a set
 * order: read the location extra, create an empty list, attach the text watcher, then build the
 * adapter, which must exist before a response arrives because results are written straight into
 * it. Only the latest request is tracked in searchCall, so each text change cancels the previous
 * one before a new one may start.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterCategoryStoreList;
import com.fenralor.user.pojo.searchStore.SearchStorePojo;
import com.fenralor.user.pojo.searchStore.StoreListItem;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchStoreActivity extends BaseActivity {
    private static final String TAG = "===dsSearchStore";
    /**
     * Read from the "dsKeyStringLatLong" intent extra and passed unchanged to every search
     * request; it stays null if the extra is absent.
     */
    private String stringLatLong;

    @BindView(R.id.ds_edt_search_store)
    EditText dsEdtSearchStore;
    @BindView(R.id.ds_rv_search_store)
    RecyclerView dsRvSearchStore;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.ds_tv_error_msg_search_store)
    TextView dsTvErrorMsgSearchStore;
    @BindView(R.id.ds_ib_clear_text_store)
    ImageButton ibClearTextStore;

    /**
     * Starts empty and is handed to the adapter in setStoreList; a successful search replaces this
     * reference with the server's list.
     */
    private List<StoreListItem> listStores;
    private AdapterCategoryStoreList adapterStoreListHome;
    /**
     * The most recent search request, kept so that the next text change can cancel it before it
     * returns.
     */
    private Call<SearchStorePojo> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * getIntentData runs first so stringLatLong is set before any search, and initiaze must come
     * before setStoreList because the adapter is built over listStores.
     */
    private void initUI() {
        getIntentData();
        initiaze();
        listener();
        setStoreList(listStores);
    }

    private void initiaze() {
        listStores = new ArrayList<>();
    }

    private void listener() {
        dsEdtSearchStore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the box holds text, so clearing it through
                // the button also hides the button.
                if (s.length() > 0) {
                    ibClearTextStore.setVisibility(View.VISIBLE);
                } else {
                    ibClearTextStore.setVisibility(View.GONE);
                }
                // any earlier search no longer matches the typed text
                if (searchCall != null) {
                    // Cancelling here also covers shrinking the text: going from "piz" back to
                    // "pi" drops the pending "piz" request, so its results never appear under the
                    // guide message.
                    searchCall.cancel();
                }
                // search only once at least three characters are typed
                if (s.length() >= 3) {
                    // Connectivity is checked here and again inside callSearchStoreApi; both
                    // branches show the same lost-connection snackbar.
                    if (CommonUtill.isInternetConnected(SearchStoreActivity.this)) {
                        callSearchStoreApi(String.valueOf(s));
                    } else {
                        showToast(getString(R.string.internet_conn_lost_title));
                    }
                } else {
                    Log.d(TAG, "onTextChanged: else====");
                    // Under three characters no request is made and the guide message replaces the
                    // list, e.g. after typing "pi"; the third character, as in "piz", sends the
                    // query "piz".
                    loadingVisibility(false, getString(R.string.search_store_guide_msg));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showToast(String message) {
        CommonUtill.snackbarToast(dsTvErrorMsgSearchStore, message);
    }

    /**
     * Builds the request from the stored user id, access token, location, query and selected
     * service category id, and switches to the loading state before it is sent.
     */
    private void callSearchStoreApi(String sSearch) {
        if (CommonUtill.isInternetConnected(this)) {
            loadingVisibility(true, "");
            // Stored before enqueue so that a text change during the request can cancel this exact
            // call.
            searchCall = RetrofitClient.getApiInterface()
                    .callSearchStorePojo(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), stringLatLong, sSearch, MyApp.prefUtill.getSelectedServiceCateId());
            searchCall.enqueue(new Callback<SearchStorePojo>() {
                @Override
                public void onResponse(Call<SearchStorePojo> call, Response<SearchStorePojo> response) {
                    if (response.isSuccessful()) {
                        SearchStorePojo pojo = response.body();
                        if (pojo != null) {
                            String sMsgVal = CommonUtill.getApiMsg(getApplicationContext(), pojo.getMessageCode(), pojo.getMessage());
                            boolean result = CommonUtill.isApiStatus(SearchStoreActivity.this, pojo.getStatus(), sMsgVal, true);
                            // On a true status the server list replaces listStores; a non-empty
                            // list goes to the adapter and the list is shown, while an empty one
                            // shows the data-not-found message and leaves the adapter's previous
                            // items hidden.
                            if (result) {
                                listStores = pojo.getStoreList();
                                if (listStores.size() > 0) {
                                    updadeStoreList(listStores);
                                    loadingVisibility(false, null);
                                } else {
                                    loadingVisibility(false, getString(R.string.data_not_found));

                                }
                            } else {
                                // On a false status the raw server message is shown, not sMsgVal.
                                // If that message is empty, the generic failure message is shown.
                                loadingVisibility(false, TextUtils.isEmpty(pojo.getMessage()) ? getString(R.string.api_fail_msg) : pojo.getMessage());
                            }
                        }
                    } else {
                        // For an unsuccessful HTTP status, the response's reason phrase is shown;
                        // if that phrase is empty, loadingVisibility takes its list branch instead
                        // of showing a message.
                        loadingVisibility(false, response.message());
                    }

                }

                @Override
                public void onFailure(Call<SearchStorePojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    // Retrofit reports cancellation through onFailure, so a call cancelled by
                    // newer typing returns here instead of showing the failure message over the
                    // newer request's state.
                    if (call.isCanceled()) {
                        return;
                    }
                    loadingVisibility(false, getString(R.string.api_fail_msg));

                }
            });
        } else {
            showToast(getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Writes straight into the adapter's public list and size fields, which must be set together,
     * then redraws every row with notifyDataSetChanged.
     */
    private void updadeStoreList(List<StoreListItem> listStores) {
        adapterStoreListHome.listSearchStores = listStores;
        adapterStoreListHome.listSize = listStores.size();
        adapterStoreListHome.notifyDataSetChanged();
    }

    /**
     * Attaches a vertical LinearLayoutManager and an adapter built over the initially empty list,
     * so search results later only swap the adapter's data.
     */
    private void setStoreList(List<StoreListItem> listStores) {

        dsRvSearchStore.setLayoutManager(new LinearLayoutManager(this));
        adapterStoreListHome = new AdapterCategoryStoreList(this, listStores);
        dsRvSearchStore.setAdapter(adapterStoreListHome);
    }


    private void getIntentData() {
        Intent intent = getIntent();

        if (intent != null) {
            stringLatLong = intent.getStringExtra("dsKeyStringLatLong");
        }
    }

    /**
     * Clearing the text fires onTextChanged with length zero, which hides the clear button and
     * cancels any pending search; the guide message is then set again here.
     */
    @OnClick({R.id.ds_ib_back_search_store, R.id.ds_ib_clear_text_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ds_ib_back_search_store:
                onBackPressed();
                break;
            case R.id.ds_ib_clear_text_store:
                dsEdtSearchStore.getText().clear();
                loadingVisibility(false, getString(R.string.search_store_guide_msg));
                break;
        }
    }

    /**
     * Three end states: loading shows only the shimmer; finished with a null or empty message
     * shows only the list, as after loadingVisibility(false, null); finished with a message shows
     * only that message.
     */
    private void loadingVisibility(boolean loading, String errorMsg) {
        if (loading) {
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
            dsRvSearchStore.setVisibility(View.GONE);
            dsTvErrorMsgSearchStore.setVisibility(View.GONE);

        } else {
            shimmerView.setVisibility(View.GONE);
            // The shimmer animation is stopped as well as hidden, so it does not keep running in
            // the background between searches.
            shimmerView.stopShimmer();

            if (TextUtils.isEmpty(errorMsg)) { // when got store list
                dsRvSearchStore.setVisibility(View.VISIBLE);
                dsTvErrorMsgSearchStore.setVisibility(View.GONE);
            } else {// when no data found
                dsRvSearchStore.setVisibility(View.GONE);
                dsTvErrorMsgSearchStore.setVisibility(View.VISIBLE);
                dsTvErrorMsgSearchStore.setText(errorMsg);
            }

        }


    }
}
