/*
 * Shows the signed-in user's wallet balance and transaction list. onCreate binds the views, then
 * intiUI creates an empty list and adapter, attaches them to the RecyclerView and starts an
 * asynchronous request. The request callback fills the balance text and passes any returned
 * transactions to the adapter. When the list is empty or the call fails, it shows a message in the
 * no-data panel instead. showShimmer toggles the loading placeholder and, when hiding it with a
 * non-empty message, reveals that panel.
 */
package com.fenralor.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterTransaction;
import com.fenralor.user.pojo.walletTransaction.TransactionsItem;
import com.fenralor.user.pojo.walletTransaction.WalletTransactionPojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionActivity extends BaseActivity {

    private static final String TAG = "TransactionsActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_current_balance_wallet)
    TextView tvCurrentBalanceWallet;
    @BindView(R.id.rv_main_transactions)
    RecyclerView rvMainTransactions;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;
    /**
     * Starts as the empty list given to the adapter and is replaced by the list from a successful
     * response; the HTTP-error branch checks it to decide whether to show the error text.
     */
    private List<TransactionsItem> transactions;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.smView)
    RelativeLayout smView;
    private AdapterTransaction adapterTransactions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        // Must follow setContentView so the annotated fields can be found in the inflated layout.
        ButterKnife.bind(this);
        intiUI();
    }

    /**
     * Order matters: the adapter is built before setTransactionDataInRv attaches it, and the
     * request is sent last so its callback finds the adapter ready.
     */
    private void intiUI() {
        transactions = new ArrayList<>();
        // The cast holds only because transactions was created as an ArrayList on the line above.
        adapterTransactions=new AdapterTransaction(this,(ArrayList<TransactionsItem>) transactions);
        getIntentData();
        setToolbarData();
        setTransactionDataInRv();
        getWalletTransactions();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getBundleExtra("amounts");
        if(bundle!=null){
            String EARNING = bundle.getString("amounts");
        }
    }

    private void setTransactionDataInRv() {
        rvMainTransactions.setLayoutManager(new LinearLayoutManager(this));
        rvMainTransactions.setAdapter(adapterTransactions);
    }

    private void setToolbarData() {
        tvToolbarTitle.setText(getString(R.string.transaction));
    }

    /**
     * The switch has a single case, so clicks from any other id do nothing.
     */
    @OnClick(R.id.btn_toolbar_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;

        }
    }

    private void getWalletTransactions(){
        // Sends the user id and access token from the app's stored preferences; the shimmer is
        // shown before enqueue so it is visible while the call is in flight.
        Call<WalletTransactionPojo> myWalletBalance =  RetrofitClient.getApiInterface().getWalletTransactions(MyApp.prefUtill.getUserId(),MyApp.prefUtill.getAccessToken());
            showShimmer(true,"");
        // enqueue runs the call asynchronously, and Retrofit on Android delivers these callbacks
        // on the main thread, which lets them update views directly.
        myWalletBalance.enqueue(new Callback<WalletTransactionPojo>() {
            @Override
            public void onResponse(Call<WalletTransactionPojo> call, Response<WalletTransactionPojo> response) {
                if (response.isSuccessful()) {
                    WalletTransactionPojo pojo = response.body();
                    if(pojo!=null){
                        Log.d(TAG, "onResponse: "+pojo.toString());
                        // The display message is resolved from the code and server text before the
                        // status check, so the same msg serves both the success and error
                        // branches.
                        String msg = CommonUtill.getApiMsg(getApplicationContext(),pojo.getMessageCode(),pojo.getMessage());
                        // Only when isApiStatus accepts the status are the balance and list read;
                        // otherwise msg goes to the no-data panel and a toast.
                        if(CommonUtill.isApiStatus(TransactionActivity.this,pojo.getStatus(),msg,true)){
                            transactions = pojo.getTransactions();
                            double walletBalance = pojo.getWalletBalance();
                            tvCurrentBalanceWallet.setText(CommonUtill.getAmountWithCurrency(walletBalance));
                            // A null or empty list leaves the adapter unchanged and shows the
                            // no-records message.
                            if(transactions!=null&&transactions.size()>0){
                                adapterTransactions.updateTransaction(transactions);
                            }else {
                                showShimmer(false,getString(R.string.record_not_found));
                            }
                        }else {
                            showShimmer(false,msg);
                            Toast.makeText(TransactionActivity.this, ""+msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    // On an HTTP error, the message is shown only if nothing has been loaded yet;
                    // on the first call transactions is still the initial empty list, so it
                    // appears.
                    if (transactions==null||transactions.size()<=0){
                        showShimmer(false,response.message());
                    }
                    Log.d(TAG, "onResponse: "+response);
                }
                // Runs after every branch, including a null body; with an empty message it only
                // hides the shimmer and leaves any message already shown in place.
                showShimmer(false,"");
            }
            @Override
            public void onFailure(Call<WalletTransactionPojo> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.toString());
                // Network or conversion failures hide the shimmer and show the generic failure
                // text.
                showShimmer(false,getResources().getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * Neither branch hides llNoData, so once the panel is shown it stays visible. For example,
     * showShimmer(false, "") stops the animation and hides both loading views but leaves the
     * message untouched.
     */
    private void showShimmer(boolean isShow,String errorMessage){
        if (isShow){
            shimmerView.startShimmer();
            shimmerView.setVisibility(View.VISIBLE);
            smView.setVisibility(View.VISIBLE);
        }else {
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
            smView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(errorMessage)){
                tvNotDataMessage.setText(errorMessage);
                llNoData.setVisibility(View.VISIBLE);
            }
        }
    }
}
