/*
 * Shows the user's wallet balance and starts a top-up. walletBalanceApiCall sends the user id,
 * access token and an amount to one wallet endpoint: 0.0 fetches the balance, and a positive
 * amount asks for payment URLs. initUI posts the first fetch, and the add-money click validates
 * the field before calling. A successful response either fills the balance text or opens
 * WebViewActivity, whose result comes back through onActivityResult and triggers a fresh balance
 * fetch on success.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.WalletModel;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.DecimalDigitsInputFilter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends BaseActivity {
    private static final String TAG = "WalletActivity";

    @BindView(R.id.tv_view_transaction_wallet)
    TextView tvViewTransactionWallet;
    @BindView(R.id.tv_current_balance_wallet)
    TextView tvCurrentBalanceWallet;
    @BindView(R.id.edt_amount_wallet)
    EditText edtAmountWallet;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.progress_wallet)
    ProgressBar progressBar;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rl_add_money_wallet)
    RelativeLayout rlAddMoneyWallet;

    /**
     * Reused for every transaction-screen launch; the "amounts" key is overwritten each time, so
     * it holds only the latest balance text.
     */
    private Bundle bundle;
    private double walletAmount;
    /**
     * Request code that ties the WebViewActivity result back to this screen in onActivityResult.
     */
    private final int REQUEST_PAYMENT = 1542;
    private final int ADD_MONEY_CODE = 2154;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet);

        // Fills the @BindView fields and click routes; it must follow setContentView, because the
        // views are looked up in the inflated layout, and precede initUI, which uses them.
        ButterKnife.bind(this);

        initUI();
    }

    /**
     * This method use to initialize variable and declared
     */
    private void initUI() {

        tvToolbarTitle.setText(getString(R.string.wallet));

        bundle = new Bundle();

        edtAmountWallet.setFilters( new InputFilter[] {new DecimalDigitsInputFilter(50,2)});

        // Fetches the current balance half a second after setup; the Handler is created on the
        // main thread here, so the runnable already runs there, and 0.0 tells the response handler
        // to show the balance rather than open payment.
        new Handler().postDelayed(() -> runOnUiThread(() -> walletBalanceApiCall(0.0)), 500);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_view_transaction_wallet, R.id.btn_toolbar_back, R.id.rl_add_money_wallet})
    public void onClick(View view) {

        // One handler serves all three clickable views, so it branches on the view id.
        int id = view.getId();

        if (id == R.id.btn_toolbar_back) {
            onBackPressed();
        } else if (id == R.id.tv_view_transaction_wallet) {

            // Passes the balance exactly as displayed, currency text included, not the raw number.
            bundle.putString("amounts",tvCurrentBalanceWallet.getText().toString());
            CommonUtill.openActivity(this, new TransactionActivity(),bundle,"amounts");

        } else if (id == R.id.rl_add_money_wallet) {

            // A zero result means no request is made: the field was empty, parsed to zero or
            // failed to parse.
            double amount = amountValidation();
            if(amount != 0){
                walletBalanceApiCall(amount);
            }
        }
    }



    //validate the amount to add to the wallet
    private double amountValidation() {

        // Returns the parsed amount, or 0 when nothing should be sent. For "25.5" it returns 25.5;
        // for "0.00" or unparsable text it sets an error on the field and returns 0; for an empty
        // field it returns 0 with no error.
        double amount = 0;
        String amountStr = edtAmountWallet.getText().toString();
        int length = amountStr.length();

        if(length > 0){

            try {
                amount = Double.parseDouble(amountStr);
            } catch (NumberFormatException e) {
                amount = 0;
            }

            // One check catches both a literal zero and the parse-failure fallback above.
            if (amount == 0.0) {
                edtAmountWallet.setError(getString(R.string.invalidAmount));
                return 0;
            }
        }

        return amount;
    }

    //wallet balance
    private void walletBalanceApiCall(final double amount) {
        // Hides the balance text and shows the spinner until either callback turns them back.
        setProgressBar(true);

        String accessToken = MyApp.prefUtill.getAccessToken();
        int userId = MyApp.prefUtill.getUserId();
        Log.d(TAG, "walletBalanceApiCall: " + userId);

        // The same endpoint serves both the balance fetch (amount 0.0) and the top-up (positive
        // amount).
        Call<WalletModel> call = RetrofitClient.getApiInterface().addWalletBalance(userId, accessToken, amount);

        call.enqueue(new Callback<WalletModel>() {
            @Override
            public void onResponse(Call<WalletModel> call, Response<WalletModel> response) {
                // Runs first, so the spinner is cleared on every response path, including failed
                // or empty bodies.
                setProgressBar(false);

                if (response.isSuccessful()) {

                    Log.d(TAG, "onResponse: " + response);

                    WalletModel model = response.body();

                    if (model != null) {

                        Log.d(TAG, "onResponse: " + model.toString());

                        String apiMsg = CommonUtill.getApiMsg(getApplicationContext(), model.getMessageCode());
                        // Only when the status check passes does the amount choose the action;
                        // otherwise the message built from the response's message code is shown.
                        if (CommonUtill.isApiStatus(WalletActivity.this, model.getStatus(), apiMsg, true)) {

                            // Example: after entering 25.5, the response's redirect, success and
                            // fail URLs open the payment page; after a 0.0 fetch, the response's
                            // balance is shown and the input field is cleared.
                            if (amount > 0) {
                                openPaymentActivity(model.getRedirectUrl(), model.getSuccessUrl(), model.getFailedUrl());
                            } else {
                                tvCurrentBalanceWallet.setText(CommonUtill.getAmountWithCurrency(model.getWalletBalance()));
                                edtAmountWallet.setText("");
                            }
                        }else {
                            showToast(apiMsg);
                        }
                    } else {
                        showToast(getString(R.string.api_fail_msg));
                    }
                } else {
                    showToast(getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<WalletModel> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.toString());
                setProgressBar(false);
                showToast(getResources().getString(R.string.api_fail_msg));
            }
        });
    }

    private void showToast(String message) {
        CommonUtill.snackbarToast(rlProgressbarFull, message);
    }

    /**
     * set progress bar on and off
     **/
    private void setProgressBar(boolean isShow) {
        // The balance text uses INVISIBLE rather than GONE, so its space in the layout is kept
        // while the spinner shows.
        if (isShow) {
            progressBar.setVisibility(View.VISIBLE);
            tvCurrentBalanceWallet.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            tvCurrentBalanceWallet.setVisibility(View.VISIBLE);
        }
    }

    private void openPaymentActivity(String redirectUrl, String successUrl, String failUrl) {
        // If any of the three URLs is null or empty, no payment screen opens and no message is
        // shown.
        if (!TextUtils.isEmpty(redirectUrl) && !TextUtils.isEmpty(successUrl) && !TextUtils.isEmpty(failUrl)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(WebViewActivity.REDIRECT_URL, redirectUrl);
            intent.putExtra(WebViewActivity.SUCCESS_URL, successUrl);
            intent.putExtra(WebViewActivity.FAIL_URL, failUrl);
            startActivityForResult(intent, REQUEST_PAYMENT);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored.
        if (requestCode == REQUEST_PAYMENT) {
            if (resultCode == RESULT_OK) {
                // Fetches again with 0.0 so the balance text shows the topped-up total.
                walletBalanceApiCall(0.0);
            }
            // RESULT_CANCELED is also the default result of an activity that finishes without
            // setting one, so leaving the payment page with back shows this message too.
            if (resultCode == WalletActivity.RESULT_CANCELED) {
                showToast(getString(R.string.payment_transaction_fail));
            }
        }
    }

}
