/*
 * Shows the user's order history in a list filtered by a spinner, and lets an earlier order be
 * placed again. Choosing a spinner entry sends that entry's filter type to the order history API.
 * The answer either fills the RecyclerView through setData or puts a message in the no-data panel,
 * and a shimmer placeholder shows while the request runs. historyCall holds the latest request, so
 * a new choice cancels the old one and late answers are ignored. Reordering a row opens checkout
 * directly, or, for category 4, first fetches the old booking and passes it as JSON to service
 * selection.
 */
package com.fenralor.user.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.activity.CheckOutActivity;
import com.fenralor.user.activity.OrderDetailsActivity;
import com.fenralor.user.activity.SelectServiceTypeActivity;
import com.fenralor.user.adapter.AdapterOrderHistory;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.pojo.orderDetails.CourierDetailsPojo;
import com.fenralor.user.pojo.orderHistory.HistoryFilterModel;
import com.fenralor.user.pojo.orderHistory.OrderHistoryPojo;
import com.fenralor.user.pojo.orderHistory.OrderListItem;
import com.fenralor.user.pojo.reOrder.AddressListItem;
import com.fenralor.user.pojo.reOrder.PurchaseItemsItem;
import com.fenralor.user.pojo.reOrder.ReRideBook;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersFragment extends Fragment implements RvClickListener {
    @BindView(R.id.rv_main_deliveries_order)
    RecyclerView rvMainDeliveriesOrder;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.spn_history)
    AppCompatSpinner spnHistory;

    private static final String TAG = "===orderHistory";
    private Unbinder unbinder;
    /**
     * Set to this fragment in initUI.
     */
    private RvClickListener rvClickListener;
    private ArrayAdapter<HistoryFilterModel> arrayAdapter;
    /**
     * Backs the spinner adapter and is also indexed by the selection listener, so spinner position
     * k is filterList.get(k).
     */
    private ArrayList<HistoryFilterModel> filterList;
    /**
     * The latest history request. It is cancelled when a new one starts, and callbacks compare
     * against it to drop answers from replaced calls.
     */
    private Call<OrderHistoryPojo> historyCall;
    /**
     * Set in onAttach and cleared in onDetach. prepareHistory, setData and the API message lookup
     * read it.
     */
    private Context context;
    /**
     * Set both on attach and when the view is built. The history callbacks use it for strings and
     * status handling.
     */
    private Activity activity;

    public OrdersFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        // Views must be bound before initUI, because prepareHistory uses spnHistory and the list
        // views at once.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        initUI();
        return view;
    }

    private void initUI() {
        rvClickListener = this;
        prepareHistory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;

    }


    private void prepareHistory() {

        // The same list backs the adapter and the listener, so positions and list indexes match.
        filterList = CommonUtill.getFilterList(context);
        /*create an adapter for category view*/

        // Creating an ArrayAdapter using the filter list
        arrayAdapter = new ArrayAdapter<>(context,
                R.layout.custom_spinner_preference2, filterList);

        // Specifying the layout to use when the list of choices appears
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_preference);

        // Applying the adapter to our spinner
        spnHistory.setAdapter(arrayAdapter);
        // Preselects the entry whose filter type is 0 before the listener is attached. If no entry
        // has type 0, the spinner keeps its default selection.
        setRideToSpinner(0);
        // This listener is the only place that calls callOrderHistoryApi, so history loads only
        // through a spinner selection.
        spnHistory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes filterList directly, because the adapter was built from
                // that same list.
                HistoryFilterModel mHistoryFilterModel = filterList.get(position);
                int filterType = mHistoryFilterModel.getFilterType();
                callOrderHistoryApi(filterType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Selects the first entry whose filter type equals filterType. The break stops at the first
     * match, so a duplicate type keeps the earlier entry. If no entry matches, the current
     * selection is left unchanged.
     */
    private void setRideToSpinner(int filterType) {

        Log.d(TAG, "setRideToSpinner: ==================== " + filterType);
        for (int k = 0; k < filterList.size(); k++) {
            if (filterType == filterList.get(k).getFilterType()) {
                HistoryFilterModel model = filterList.get(k);
                if (model != null) {
                    // Compare predefined value of category with value of arrayOrderList model list value
                    int spinnerPosition = arrayAdapter.getPosition(model);
                    //set spinner selected value
                    spnHistory.setSelection(spinnerPosition);
                    Log.d(TAG, "prepareHistory: ============ " + model.toString());
                    Log.d(TAG, "prepareHistory: ============ " + spinnerPosition);
                }
                break;
            }

        }
    }

    private void callOrderHistoryApi(int filterType) {
        // Offline, only a snackbar is shown, and the list and panels keep their current state.
        if (CommonUtill.isInternetConnected(activity)) {
            loadingVisibility(true, "");
            // A cancelled Retrofit call still reports onFailure, and the identity check in the
            // callbacks then ignores it.
            if (historyCall != null) {
                historyCall.cancel();
            }
            historyCall = RetrofitClient.getApiInterface()
                    .callOrderHistoryApi(MyApp.prefUtill.getUserId(),
                            MyApp.prefUtill.getAccessToken(),
                            filterType);
            historyCall.enqueue(new Callback<OrderHistoryPojo>() {
                        @Override
                        public void onResponse(Call<OrderHistoryPojo> call, Response<OrderHistoryPojo> response) {
                            // Ignores answers from a call that a newer filter choice has replaced,
                            // so an older filter can't overwrite the newer result.
                            if (call != historyCall) {
                                return;
                            }
                            // This default stays when the HTTP call fails or the body is null.
                            String errorMsg = activity.getString(R.string.record_not_found);
                            if (response.isSuccessful()) {
                                OrderHistoryPojo responseModel = response.body();
                                if (responseModel != null) {
                                    // From here on, the panel shows the server's message if the
                                    // status check fails.
                                    errorMsg = CommonUtill.getApiMsg(context, responseModel.getMessageCode(), responseModel.getMessage());
                                    if (CommonUtill.isApiStatus(activity, responseModel.getStatus(), errorMsg, true)) {
                                        List<OrderListItem> orderListItem = responseModel.getOrderList();
                                        // For example, 3 items go to setData and errorMsg becomes
                                        // empty, so the list shows. 0 items give the not-found
                                        // text instead.
                                        if (orderListItem.size() > 0) {
                                            setData(orderListItem);
                                            errorMsg = "";
                                        } else {
                                            errorMsg = activity.getString(R.string.record_not_found);
                                            loadingVisibility(false, errorMsg);
                                        }
                                    }
                                }
                            }
                            // Decides the final view: an empty errorMsg shows the list, and any
                            // other value shows the no-data panel with that text.
                            loadingVisibility(false, errorMsg);
                        }

                        @Override
                        public void onFailure(Call<OrderHistoryPojo> call, Throwable t) {
                            if (call != historyCall) {
                                return;
                            }
                            Log.d(TAG, "onFailure: " + t.getMessage());
                            // Shows the generic API failure text in the no-data panel.
                            loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                        }
                    });

        } else {
            // The snackbar is anchored on the no-data message view.
            CommonUtill.snackbarToast(tvNotDataMessage, activity.getString(R.string.internet_conn_lost_title));
        }
    }

    private void setData(List<OrderListItem> orderListItem) {
        // Each successful answer builds a new adapter, which replaces the previous rows.
        AdapterOrderHistory adapterOrderHistory = new AdapterOrderHistory(orderListItem, getActivity());
        rvMainDeliveriesOrder.setLayoutManager(new LinearLayoutManager(context));
        rvMainDeliveriesOrder.setAdapter(adapterOrderHistory);
        adapterOrderHistory.setOnClickListner((catId, orderId) -> {
            Log.d(TAG, "setData: =========== "+ catId +" "+ orderId);
            // Category 4 fetches the old booking first. Every other category goes straight to
            // checkout with the order id, the category and the reorder flag.
            if (catId == 4){
                callReOrderApi(orderId, catId);
            }else {
                Intent intent = new Intent(activity, CheckOutActivity.class);
                intent.putExtra("dsKeyOrderId", orderId);
                intent.putExtra("dsKeyCatId", catId);
                intent.putExtra("dsKeyIsFromReorder", true);
                activity.startActivity(intent);
            }
        });
    }

    private void loadingVisibility(boolean isVisible, String msg) {
        // Without a bound shimmerView, nothing changes.
        if (shimmerView != null) {
            if (isVisible) {

                rvMainDeliveriesOrder.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);

                shimmerView.setVisibility(View.VISIBLE);
                shimmerView.startShimmer();
            } else {
                shimmerView.setVisibility(View.GONE);
                shimmerView.stopShimmer();
                // An empty message means there is data, so the list is shown and the panel is
                // hidden.
                if (TextUtils.isEmpty(msg)) {
                    llNoData.setVisibility(View.GONE);
                    rvMainDeliveriesOrder.setVisibility(View.VISIBLE);
                } else {
                    rvMainDeliveriesOrder.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    tvNotDataMessage.setText(msg);
                }
            }
        }
    }

    /**
     * Shows or hides the full-screen progress overlay used by the reorder request.
     */
    private void loadingProgressVisibility(boolean isVisible, String msg) {
        if (isVisible) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            // An empty message leaves the current panel text unchanged.
            if (!TextUtils.isEmpty(msg)) {
                tvNotDataMessage.setText(msg);
            }
        }
    }

    /**
     * position is not used; every click opens the same details screen.
     */
    @Override
    public void onClickListener(int position) {
        CommonUtill.openActivity(activity, new OrderDetailsActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: ===" + isVisibleToUser);
        // Detaching and reattaching rebuilds the view, so onCreateView, initUI and the spinner run
        // again, and history reloads each time the page becomes visible.
        if (isVisibleToUser) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.setAllowOptimization(false);
            ft.detach(this).attach(this).commit();
        }
    }

    /**
     * The callbacks call getActivity() and getString(), so an answer that arrives once the
     * fragment is no longer attached is dropped.
     */
    private void callReOrderApi(int orderId, int catId) {
        if (CommonUtill.isInternetConnected(getActivity())) {
            // The reorder request uses the full-screen overlay, not the shimmer.
            loadingProgressVisibility(true, "");
            RetrofitClient.getApiInterface().callReRideBooking(MyApp.prefUtill.getUserId(),
                    MyApp.prefUtill.getAccessToken(), catId, orderId).enqueue(new Callback<ReRideBook>() {
                @Override
                public void onResponse(Call<ReRideBook> call, Response<ReRideBook> response) {
                    // An answer that comes after the fragment has left its activity is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    String errorMsg = getString(R.string.record_not_found);
                    if (response.isSuccessful()) {
                        ReRideBook reRideBookResponse = response.body();
                        if (reRideBookResponse != null) {
                            // errorMsg here is still the not-found text, not a server message.
                            if (CommonUtill.isApiStatus(getActivity(), reRideBookResponse.getStatus(), errorMsg, true)) {

                                List<AddressListItem> addressListItems = reRideBookResponse.getAddressList();
                                double itemTotalPrice = reRideBookResponse.getEtaItemPrice();
                                String height = "";
                                String parcelWidth = "";
                                String parcelLength = "";
                                String weight = "";
                                // A zero dimension becomes an empty string. For example, width
                                // 12.5 gives "12.5" and width 0.0 gives "".
                                if (reRideBookResponse.getGoodsWidth() != 0.0) {
                                    parcelWidth = String.valueOf(reRideBookResponse.getGoodsWidth());
                                }
                                if (reRideBookResponse.getGoodsHeight() != 0.0) {
                                    height = String.valueOf(reRideBookResponse.getGoodsHeight());
                                }
                                if (reRideBookResponse.getGoodsLength() != 0.0) {
                                    parcelLength = String.valueOf(reRideBookResponse.getGoodsLength());
                                }
                                if (reRideBookResponse.getGoodsWeight() != 0.0) {
                                    weight = String.valueOf(reRideBookResponse.getGoodsWeight());
                                }
                                String description = reRideBookResponse.getDescription();
                                String parcelTypeTitle = reRideBookResponse.getParcelName();
                                int parcelTypeId = reRideBookResponse.getCourierType();
                                int paymentMethod = reRideBookResponse.getPaymentCollectionType();

                                List<PurchaseItemsItem> purchaseItemsItemList = reRideBookResponse.getPurchaseItems();
                                String jsonPurchaseItems = "";


                                // A null or empty purchase list leaves jsonPurchaseItems as "".
                                if (purchaseItemsItemList != null && purchaseItemsItemList.size() > 0) {

                                    Gson gson = new Gson();
                                    jsonPurchaseItems = gson.toJson(purchaseItemsItemList);
                                }

                                String jsonAddressList = "";
                                // An empty address list leaves jsonAddressList as "".
                                if (addressListItems.size() > 0) {
                                    Gson gson = new Gson();
                                    jsonAddressList = gson.toJson(addressListItems);
                                }

                                // Only the values taken from the booking above are filled in.
                                // Every other argument is an empty string or null.
                                CourierDetailsPojo courierDetailsPojo = new CourierDetailsPojo("", jsonAddressList,
                                        "", "", "", height, parcelWidth, weight,
                                        parcelLength, description, "", "", "",
                                        "", "", parcelTypeTitle, parcelTypeId, paymentMethod,
                                        null, null, jsonPurchaseItems, itemTotalPrice);
                                Gson gson = new Gson();
                                // The whole object goes to the next screen as one JSON string
                                // under csKeyCourierDetails.
                                String courierData = gson.toJson(courierDetailsPojo);

                                Intent intent = new Intent(getActivity(), SelectServiceTypeActivity.class);
                                intent.putExtra("csKeyCourierDetails", courierData);
                                intent.putExtra("is_cash", true);
                                intent.putExtra("is_on_purchase_and_deliver", true);
                                startActivity(intent);
                                // The overlay is hidden only after the next screen has been
                                // started.
                                loadingProgressVisibility(false, "");
                            } else {
                                loadingProgressVisibility(false, errorMsg);
                            }
                        } else {
                            loadingProgressVisibility(false, errorMsg);
                        }
                    } else {
                        loadingProgressVisibility(false, errorMsg);
                    }
                }

                @Override
                public void onFailure(Call<ReRideBook> call, Throwable t) {
                    if (getActivity() == null) {
                        return;
                    }
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    loadingProgressVisibility(false, getString(R.string.api_fail_msg));
                }
            });
        } else {
            // The request is skipped, and only a snackbar is shown.
            CommonUtill.snackbarToast(tvNotDataMessage, getString(R.string.internet_conn_lost_title));
        }

    }
}
