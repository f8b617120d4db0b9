/*
 * Shows the user's order history as a list filtered by a spinner choice. onCreate binds views,
 * then prepareHistory fills the spinner from CommonUtill.getFilterList and selects the first entry
 * whose filter type is 0. Each spinner selection calls callOrderHistoryApi with that entry's
 * filter type. Only one request is tracked in historyCall: a new one cancels the previous one, and
 * callbacks from any older call are ignored. loadingVisibility switches among the shimmer
 * placeholder, the list and the no-data panel, and an empty message means the list is shown.
 */
package com.fenralor.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterOrderHistory;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.pojo.orderHistory.HistoryFilterModel;
import com.fenralor.user.pojo.orderHistory.OrderHistoryPojo;
import com.fenralor.user.pojo.orderHistory.OrderListItem;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryActivity extends BaseActivity implements RvClickListener {
    private static final String TAG = "===orderHistory";
    private static final int REQUEST_CODE_SELECT_SERVICE_TYPE = 104;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_main_deliveries_order)
    RecyclerView rvMainDeliveriesOrder;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.spn_history)
    AppCompatSpinner spnHistory;

    private RvClickListener rvClickListener;
    private ArrayList<HistoryFilterModel> filterList;
    private ArrayAdapter<HistoryFilterModel> arrayAdapter;
    private AdapterOrderHistory.ClickListner clickListner;
    /**
     * The request in flight, or the last one sent; it is replaced on each filter change and
     * compared against in the callbacks to drop stale results.
     */
    private Call<OrderHistoryPojo> historyCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Views must be bound before initUI, which writes to the toolbar title and the spinner.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvToolbarTitle.setText(getString(R.string.order));
        rvClickListener = this;
        prepareHistory();
    }

    private void prepareHistory() {
        filterList = CommonUtill.getFilterList(this);
        arrayAdapter = new ArrayAdapter<HistoryFilterModel>(this, R.layout.custom_spinner_preference2, filterList);
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_preference);
        spnHistory.setAdapter(arrayAdapter);
        // Preselects filter type 0 before the listener is attached, so this call does not start a
        // request itself; loading comes from the spinner's selection callback.
        setRideToSpinner(0);
        spnHistory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // pos indexes filterList directly, which holds because the adapter was built from
                // that same list; for example, picking position 2 sends
                // filterList.get(2).getFilterType() to the API.
                HistoryFilterModel itemModel = filterList.get(pos);
                int filterType = itemModel.getFilterType();
                callOrderHistoryApi(filterType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Finds the first filter entry with the given type and selects its adapter position; when no
     * entry matches, the selection is left unchanged.
     */
    private void setRideToSpinner(int type) {
        Log.d(TAG, "setRideToSpinner: ==================== " + type);
        for (int i = 0; i < filterList.size(); i++) {
            if (type == filterList.get(i).getFilterType()) {
                HistoryFilterModel itemModel = filterList.get(i);
                if (itemModel != null) {
                    int position = arrayAdapter.getPosition(itemModel);
                    spnHistory.setSelection(position);
                    Log.d(TAG, "prepareHistory: ============ " + itemModel.toString());
                    Log.d(TAG, "prepareHistory: ============ " + position);
                }
                break;
            }
        }
    }

    private void callOrderHistoryApi(int filterType) {
        if (CommonUtill.isInternetConnected(this)){
            loadingVisibility(true, "");

            // Cancelling the earlier request makes it end in onFailure, where the identity check
            // below discards it.
            if (historyCall != null) {
                historyCall.cancel();
            }
            historyCall = RetrofitClient.getApiInterface().callOrderHistoryApi(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(),filterType);
            historyCall.enqueue(new Callback<OrderHistoryPojo>() {
                @Override
                public void onResponse(Call<OrderHistoryPojo> call, Response<OrderHistoryPojo> response) {
                    // Retrofit passes back the Call that was enqueued, so a mismatch with
                    // historyCall means a newer filter request replaced this one, and its result
                    // must not overwrite the screen.
                    if (call != historyCall) {
                        return;
                    }
                    // Defaults to the not-found text, which is shown when the response is
                    // unsuccessful or has no body.
                    String errorMsg = getString(R.string.record_not_found);
                    if (response.isSuccessful()){
                        OrderHistoryPojo orderHistoryResPojo = response.body();
                        if (orderHistoryResPojo !=null) {

                            // Once a body exists, the API's own message replaces the default, so a
                            // status rejected by isApiStatus shows that message in the no-data
                            // panel.
                            errorMsg = CommonUtill.getApiMsg(getApplicationContext(),orderHistoryResPojo.getMessageCode(),orderHistoryResPojo.getMessage());

                            if (CommonUtill.isApiStatus(OrderHistoryActivity.this,orderHistoryResPojo.getStatus(),errorMsg,true)){
                                List<OrderListItem> orderList = orderHistoryResPojo.getOrderList();
                                // A non-empty list clears errorMsg so the final loadingVisibility
                                // call shows the list; an empty list shows the not-found text
                                // instead.
                                if (orderList.size()>0){
                                    setData(orderList);
                                    errorMsg = "";
                                }else {
                                    errorMsg = getString(R.string.record_not_found);
                                    loadingVisibility(false, errorMsg);
                                }
                            }
                        }
                    }
                    // Every branch above reaches this call, so the shimmer is stopped whatever the
                    // response held.
                    loadingVisibility(false, errorMsg);
                }

                @Override
                public void onFailure(Call<OrderHistoryPojo> call, Throwable t) {
                    if (call != historyCall) {
                        return;
                    }
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            });
        }else {

            // Offline, no request is made and the current list or panel stays as it was; only a
            // snackbar reports the lost connection.
            CommonUtill.snackbarToast(tvNotDataMessage,getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever list was shown before.
     */
    private void setData(List<OrderListItem> listOrder) {

        AdapterOrderHistory adapterOrderHistory = new AdapterOrderHistory(listOrder,this);
        rvMainDeliveriesOrder.setLayoutManager(new LinearLayoutManager(this));
        rvMainDeliveriesOrder.setAdapter(adapterOrderHistory);

    }

    @OnClick({R.id.btn_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
        }

    }

    private void loadingVisibility(boolean isLoading, String meessage) {
        // Nothing changes when shimmerView is null; the other views are only touched after this
        // check.
        if (shimmerView != null) {
            if (isLoading) {
                rvMainDeliveriesOrder.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                shimmerView.setVisibility(View.VISIBLE);
                shimmerView.startShimmer();

            } else {
                shimmerView.setVisibility(View.GONE);
                shimmerView.stopShimmer();

                // An empty message means success, so the list is shown and the panel hidden; any
                // other text is shown in the no-data panel with the list hidden.
                if (TextUtils.isEmpty(meessage)){
                    llNoData.setVisibility(View.GONE);
                    rvMainDeliveriesOrder.setVisibility(View.VISIBLE);
                }else {
                    rvMainDeliveriesOrder.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    tvNotDataMessage.setText(meessage);
                }
            }
        }
    }

    /**
     * A row click opens the order details screen through CommonUtill.openActivity.
     */
    @Override
    public void onClickListener(int pos) {
        CommonUtill.openActivity(this,new OrderDetailsActivity());
    }
}
