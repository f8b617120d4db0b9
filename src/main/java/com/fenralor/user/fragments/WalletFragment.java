/*
 * Shows the wallet balance and starts a top-up through a web payment page. One endpoint,
 * addWalletBalance, serves both cases. Amount 0.0 returns the balance to display. A positive
 * amount returns redirect, success and fail URLs that open WebViewActivity for a result. The
 * balance is fetched 500 ms after the view is built, 500 ms after each onResume, and again when
 * payment returns RESULT_OK. Becoming visible detaches and reattaches the fragment, which rebuilds
 * the view.
 */
package com.fenralor.user.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.activity.TransactionActivity;
import com.fenralor.user.activity.WebViewActivity;
import com.fenralor.user.pojo.WalletModel;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.DecimalDigitsInputFilter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {
    private static final String TAG = "WalletActivity";
    /**
     * Request code for the payment screen, matched in onActivityResult.
     */
    private final int REQUEST_PAYMENT = 1542;
    private final int ADD_MONEY_CODE = 2154;
    @BindView(R.id.tv_current_balance_wallet)
    TextView tvCurrentBalanceWallet;
    @BindView(R.id.rl_add_money_wallet)
    RelativeLayout rlAddMoneyWallet;
    @BindView(R.id.tv_view_transaction_wallet)
    TextView tvViewTransactionWallet;
    @BindView(R.id.edt_amount_wallet)
    EditText edtAmountWallet;
    @BindView(R.id.progress_wallet)
    ProgressBar progressBar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    private Activity activity;
    /**
     * Created once per view. It carries the shown balance to the transactions screen under
     * "amounts".
     */
    private Bundle bundle;
    private double walletAmount;
    private Unbinder unbinder;
    private Context context;

    public WalletFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // Views are bound before initUI, which sets the toolbar title, hint and filter right away.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        initUI();
        return view;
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

    private void initUI() {
        tvToolbarTitle.setText(activity.getString(R.string.wallet));
        bundle = new Bundle();
        /*for amount field filters**/
        edtAmountWallet.setHint(MyApp.prefUtill.getSelectedCurrency() + " " + getString(R.string.add_amount));
        edtAmountWallet.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(50, 2)});

        // The Handler is created on the main thread here, so the delayed task already runs there.
        // runOnUiThread then runs the balance request immediately.
        final Handler handler = new Handler();
        handler.postDelayed(() -> activity.runOnUiThread(() -> walletBalanceApiCall(0.0)), 500);


    }


    @OnClick({R.id.rl_add_money_wallet, R.id.tv_view_transaction_wallet,})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_add_money_wallet:
                double addTopUpWalletValue = amountValidation();
                // A result of 0.0 means an empty field, a non-numeric text or a zero amount. For
                // example, "25.50" gives 25.5, which starts the top-up request.
                if (addTopUpWalletValue != 0.0) {
                    walletBalanceApiCall(addTopUpWalletValue);

                }

                break;
            case R.id.tv_view_transaction_wallet:

                // The shown text is passed as it is, including the currency that
                // getAmountWithCurrency added.
                bundle.putString("amounts", tvCurrentBalanceWallet.getText().toString());
                CommonUtill.openActivity(activity, new TransactionActivity(), bundle, "amounts");


                break;
        }
    }


    /**
     * Returns 0.0 for an empty field (no error shown) and for a zero amount (error shown). The
     * text is parsed as a double, so the result has double precision.
     */
    private double amountValidation() {

        String amount = edtAmountWallet.getText().toString();

        int amountLength = amount.length();
        double amountValue = 0.0;
        if (amountLength > 0) {

            try {
                amountValue = Double.valueOf(amount);
            } catch (NumberFormatException e) {
                // Text that can't be parsed counts as zero, so it gets the invalid-amount error
                // below.
                amountValue = 0.0;
            }
            if (amountValue == 0) {
                edtAmountWallet.setError(activity.getString(R.string.invalidAmount));
                return 0.0;
            }

        }
        return amountValue;
    }

    @Override
    public void onResume() {
        super.onResume();
        final Handler handler = new Handler();
        // Reloads the balance every time the fragment resumes, for example after returning from
        // another screen.
        handler.postDelayed(() -> activity.runOnUiThread(() -> walletBalanceApiCall(0.0)), 500);
    }

    private void walletBalanceApiCall(double amount) {

        // The spinner replaces the balance text until the callback hides it again.
        setProgressBar(true);

        String access_token = MyApp.prefUtill.getAccessToken();
        int id = MyApp.prefUtill.getUserId();
        Log.d(TAG, "walletBalanceApiCall: " + id);

        RetrofitClient.getApiInterface().addWalletBalance(id, access_token, amount).enqueue(new Callback<WalletModel>() {
            @Override
            public void onResponse(Call<WalletModel> call, Response<WalletModel> response) {
                // The progress is hidden first, whatever the outcome.
                setProgressBar(false);
                if (response.isSuccessful()) {

                    Log.d(TAG, "onResponse: " + response);
                    WalletModel walletModel = response.body();
                    if (walletModel != null) {
                        Log.d(TAG, "onResponse: " + walletModel.toString());
                        String message = CommonUtill.getApiMsg(context, walletModel.getMessageCode());
                        if (CommonUtill.isApiStatus(activity, walletModel.getStatus(), message, true)) {
                            // A positive amount means this was a top-up request, so the answer
                            // carries payment URLs. Otherwise it is a balance refresh, and the
                            // amount field is cleared.
                            if (amount > 0.0) {


                                openPaymentActivity(walletModel.getRedirectUrl(), walletModel.getSuccessUrl(), walletModel.getFailedUrl());

                            } else {
                                tvCurrentBalanceWallet.setText(CommonUtill.getAmountWithCurrency(walletModel.getWalletBalance()));
                                edtAmountWallet.setText("");
                            }


                        } else {

                            // A failed status shows the server message.
                            showToast(message);
                        }
                    } else {
                        showToast(activity.getString(R.string.api_fail_msg));
                    }
                } else {
                    showToast(activity.getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<WalletModel> call, Throwable t) {

                Log.d(TAG, "onFailure: " + t.toString());
                setProgressBar(false);
                showToast(activity.getString(R.string.api_fail_msg));

            }
        });
    }

    private void showToast(String message) {
        CommonUtill.snackbarToast(rlProgressbarFull, message);
    }

    private void setProgressBar(boolean progress) {

        if (progress) {
            progressBar.setVisibility(View.VISIBLE);
            tvCurrentBalanceWallet.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            tvCurrentBalanceWallet.setVisibility(View.VISIBLE);
        }
    }

    /*open payment webview activity for payment*/
    private void openPaymentActivity(String redirectUrl, String successUrl, String failUrl) {

        // All three URLs must be non-empty. Otherwise no payment screen opens, and no message is
        // shown.
        if (!TextUtils.isEmpty(redirectUrl) && !TextUtils.isEmpty(successUrl) && !TextUtils.isEmpty(failUrl)) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("redirectUrl", redirectUrl);
            intent.putExtra("successUrl", successUrl);
            intent.putExtra("failUrl", failUrl);
            startActivityForResult(intent, REQUEST_PAYMENT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAYMENT) {
            // A successful payment reloads the balance with amount 0.0. Result codes other than OK
            // and CANCELED are ignored.
            if (resultCode == Activity.RESULT_OK) {
                walletBalanceApiCall(0.0);
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                showToast(activity.getString(R.string.payment_transaction_fail));
            }

        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The detach and attach rebuild the view, and initUI schedules a new balance load. The
        // commit also allows state loss, so it does not throw after state has been saved.
        if (isVisibleToUser) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.detach(this).attach(this).commitAllowingStateLoss();
        }

    }
}
