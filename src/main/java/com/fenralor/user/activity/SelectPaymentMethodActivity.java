/*
 * Lets the user choose how to pay an amount passed in by the caller: cash, wallet, the Dragon
 * option, or one of the user's saved cards. onCreate binds the views, reads the intent extras,
 * sets up the card list and the mutually exclusive radio buttons, and fetches the card list and
 * wallet balance. The Pay Now button calls selectPayment, which picks a payment type from the
 * checked option. pay then either charges a ride through the API or hands the choice back to the
 * caller as an activity result. The card and wallet requests share one full-screen progress
 * overlay.
 */
package com.fenralor.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterSelectCard;
import com.fenralor.user.pojo.BaseModel;
import com.fenralor.user.pojo.WalletModel;
import com.fenralor.user.pojo.cardPojo.CardListItem;
import com.fenralor.user.pojo.cardPojo.CardModel;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bound fields stay package-visible (not private) because the binding class assigns them
 * directly.
 */
public class SelectPaymentMethodActivity extends BaseActivity {

    /**
     * Extra key under which the chosen payment type is put into the result intent, next to the
     * "cardId" extra.
     */
    public static final String PAYMENT_TYPE = "paymentType";
    private static final String TAG = "SelectPaymentMethodActi";
    /**
     * Request code for the add-card screen; new cards show up because onResume reloads the list,
     * not through a result handler.
     */
    private static final int ADD_CARD = 1215;

    @BindView(R.id.rv_selectCard)
    RecyclerView rvSelectCard;
    @BindView(R.id.radioBtn_payByCashSelect)
    RadioButton radioBtnPayByCashSelect;
    @BindView(R.id.radioBtn_payByDragonSelect)
    RadioButton radioBtnPayByDragonSelect;
    @BindView(R.id.radioBtn_payByWalletSelect)
    RadioButton radioBtnPayByWalletSelect;
    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.cv_select_cash)
    CardView cvSelectCash;
    @BindView(R.id.card_payByWallet)
    CardView cardPayByWallet;
    @BindView(R.id.tv_payByWalletAmount)
    TextView tvPayByWalletAmount;

    /**
     * Holds the last list from the card list response, in the same order as the adapter, so an
     * adapter position can index it directly in selectPayment.
     */
    private List<CardListItem> cardList;
    /**
     * Request id from the intent, or 0 when the extra is absent; it is sent as the ride id in
     * payForRide.
     */
    private int ridID;
    AdapterSelectCard selectCardAdapter;
    private double amount;
    /**
     * Defaults to -1 when the caller passes no payment type.
     */
    private int paymentType;
    /**
     * Chooses the branch in pay; getStringExtra can replace the empty default with null, which
     * TextUtils.isEmpty in pay treats as empty.
     */
    private String paymentTo = "";
    /**
     * Stays 0 until the balance request succeeds, so a wallet payment of any positive amount is
     * refused before then.
     */
    private double walletAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_payment_method);
        ButterKnife.bind(this);
        getIntentData();
        initialization();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCardList();
    }

    /**
     * Missing extras fall back to 0 for the amount and request id, -1 for the type, and null for
     * paymentTo.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getDoubleExtra("keyTotalPayment", 0);
            ridID = intent.getIntExtra("keyScheduleReqId", 0);
            paymentType = intent.getIntExtra("keyPaymentType", -1);
            paymentTo = intent.getStringExtra("paymentTo");
            intent.getBooleanExtra("isTrue", false);
            Log.d(TAG, "getIntentData: "+ridID);
        }
    }

    private void initialization() {
        tvHeaderLayout.setText(getString(R.string.select_payment_method));
        prepareCardList();
        getWalletBalance();
    }

    /**
     * Keeps exactly one choice active across the card list and the three radio buttons. Picking a
     * card unchecks every radio button. Checking a radio button clears the card selection and
     * unchecks the other two.
     */
    private void prepareCardList() {
        selectCardAdapter = new AdapterSelectCard();
        rvSelectCard.setLayoutManager(new LinearLayoutManager(this));
        rvSelectCard.setAdapter(selectCardAdapter);
        selectCardAdapter.setSelectCardListener(() -> {
            Log.d(TAG, "prepareCardList: ");
            // setChecked(false) fires the other listeners with isChecked false, and their branch
            // is skipped, so these cross-updates never loop.
            radioBtnPayByCashSelect.setChecked(false);
            radioBtnPayByWalletSelect.setChecked(false);
            radioBtnPayByDragonSelect.setChecked(false);
        });

        radioBtnPayByCashSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (selectCardAdapter != null) {
                    selectCardAdapter.setSelectedRemove();

                }
                radioBtnPayByWalletSelect.setChecked(false);
                radioBtnPayByDragonSelect.setChecked(false);
            }
        });
        radioBtnPayByWalletSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (selectCardAdapter != null) {
                    selectCardAdapter.setSelectedRemove();

                }
                radioBtnPayByCashSelect.setChecked(false);
                radioBtnPayByDragonSelect.setChecked(false);
            }
        });
        radioBtnPayByDragonSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (selectCardAdapter != null) {
                    selectCardAdapter.setSelectedRemove();

                }
                radioBtnPayByCashSelect.setChecked(false);
                radioBtnPayByWalletSelect.setChecked(false);
            }
        });
        getCardList();
    }


    @OnClick({R.id.btn_toolbar_back, R.id.rl_progressbar_full
            , R.id.btn_selectPaymentAddCard, R.id.btn_payNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_selectPaymentAddCard:
                openAddCardActivity();
                break;
            case R.id.btn_payNow:
                selectPayment(view);
                break;
            case R.id.rl_progressbar_full:
                Log.d(TAG, "Wait...");
                break;
        }
    }


    /**
     * The options are tested in a fixed order: cash, wallet, Dragon, then a selected card. Only
     * the card path needs an adapter selection, and -1 means nothing is selected, which shows the
     * "select payment method" message.
     */
    private void selectPayment(View view) {
        if(radioBtnPayByCashSelect.isChecked()) {
            pay(0, ridID, Constant.PAYMENT_TYPE_CASH, view);
        } else if( radioBtnPayByWalletSelect.isChecked()) {
            Log.d(TAG, "selectPayment: "+amount+"<="+walletAmount);
            // For example, with amount 12.5 and walletAmount 10.0 the check fails and the
            // insufficient-balance message is shown. With walletAmount 15.0 the check passes and
            // pay is called with card id 0.
            if(amount<=walletAmount) {
                pay(0, ridID, Constant.PAYMENT_TYPE_WALLET, view);
            } else {
                showToast(getString(R.string.insufficient_wallet_balance));
            }
        } else if (radioBtnPayByDragonSelect.isChecked()) {
            // The Dragon option makes no API call. It returns the launching intent with cardId 0
            // and the card payment type, and leaves the charge to the caller.
            Intent intent = getIntent();
            intent.putExtra("cardId", 0);
            intent.putExtra(PAYMENT_TYPE, Constant.PAYMENT_TYPE_CARD);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            if (selectCardAdapter != null && selectCardAdapter.getSelectedPosition() != -1) {
                int selectedPosition = selectCardAdapter.getSelectedPosition();
                pay(cardList.get(selectedPosition).getCardId(), ridID, Constant.PAYMENT_TYPE_CARD, view);
            } else {
                showToast(getString(R.string.select_payment_method));
            }
        }
    }

    private void openAddCardActivity() {
        Intent intent = new Intent(this, AddCardDetailsActivity.class);
        startActivityForResult(intent, ADD_CARD);
    }


    /**
     * Shows the overlay and requests the user's cards with the stored id and token. A non-2xx
     * response, an empty body or a network failure hides the overlay and shows the generic failure
     * message.
     */
    private void getCardList() {
        showProgress(true, null);
        int userId = MyApp.prefUtill.getUserId();
        String accessToken = MyApp.prefUtill.getAccessToken();

        Call<CardModel> paymentCardListCall = RetrofitClient.getApiInterface()
                .getCardList(userId, accessToken);

        paymentCardListCall.enqueue(new Callback<CardModel>() {
            @Override
            public void onResponse(Call<CardModel> call,
                                   Response<CardModel> response) {
                if (response.isSuccessful()) {
                    CardModel body = response.body();
                    if (body != null) {
                        paymentCardResponse(body);
                    } else {
                        showProgress(false, getResources().getString(R.string.api_fail_msg));
                    }
                } else {
                    showProgress(false, getResources().getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<CardModel> call, Throwable t) {
                showProgress(false, getResources().getString(R.string.api_fail_msg));
            }
        });
    }

    /***********************************************************************************************
     *  @Description : show or hide the progress and notify the user with a message
     * @param isShow  : Show or hide progress
     * @param message : Message to show, if any
     **********************************************************************************************/
    private void showProgress(boolean isShow, String message) {
        rlProgressbarFull.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    private void showToast(String message) {
        CommonUtill.snackbarToast(tvHeaderLayout, message);
    }

    /***********************************************************************************************
     *  @Description : receiving response from card list api and updating the card list
     * @param body   : Body of the response
     **********************************************************************************************/
    private void paymentCardResponse(CardModel body) {
        int status = body.getStatus();
        String apiMsg = CommonUtill.getApiMsg(this, body.getMessageCode(),
                body.getMessage());
        if (CommonUtill.isApiStatus(this, status, apiMsg, true)) {
            cardList = body.getCardList();
            selectCardAdapter.update(cardList);
        } else {
            showProgress(false, apiMsg);
        }
        showProgress(false, null);
    }


    /**
     * Dispatches on paymentTo. "rides" charges through the API, and "deliveries" returns the card
     * id and type to the caller as the result. An empty paymentTo, or one matching no branch, does
     * nothing.
     */
    private void pay(int cardID, int rideID, int paymentType, View view) {
        Log.d(TAG, "pay:" + paymentType);
        if (!TextUtils.isEmpty(paymentTo)) {
            if (paymentTo.equals("rides")) {
                payForRide(cardID, rideID, paymentType, view);
            } else if (paymentTo.equals(WebSettings.PluginState.ON_DEMAND)) {
                payTOServiceProvider(cardID, rideID, paymentType, view);
            } else if (paymentTo.equals("deliveries")) {
                Intent intent = getIntent();
                intent.putExtra("cardId", cardID);
                intent.putExtra(PAYMENT_TYPE, paymentType);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Disables the tapped button until the request finishes so repeated taps cannot send a second
     * charge. Both callbacks enable it again on every path.
     */
    private void payForRide(int cardID, int rideID, int paymentType, View view) {
        view.setEnabled(false);
        Log.d(TAG, "pay:  cardId " + cardID + " rideId " + rideID);
        showProgress(true, null);
        int userId = MyApp.prefUtill.getUserId();
        String accessToken = MyApp.prefUtill.getAccessToken();
        Call<BaseModel> paymentCall = RetrofitClient
                .getApiInterface().cardPaymentTransaction(userId, accessToken,
                        rideID, cardID, null, paymentType);
        paymentCall.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call,
                                   Response<BaseModel> response) {
                if (response.isSuccessful()) {
                    BaseModel body = response.body();
                    if (body != null) {
                        Log.d(TAG, "onResponse: "+body.toString());
                        int status = body.getStatus();
                        String apiMsg = CommonUtill.getApiMsg(SelectPaymentMethodActivity.this, body.getMessageCode(),
                                body.getMessage());
                        if (CommonUtill.isApiStatus(SelectPaymentMethodActivity.this, status, apiMsg, true)) {

                            paid();
                        } else {
                            showProgress(false, apiMsg);
                        }
                    } else {
                        showProgress(false, getResources().getString(R.string.api_fail_msg));
                    }
                } else {
                    showProgress(false, getResources().getString(R.string.api_fail_msg));
                }
                view.setEnabled(true);
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                showProgress(false, getResources().getString(R.string.api_fail_msg));
                view.setEnabled(true);
            }
        });
    }

    private void payTOServiceProvider(int cardID, int orderId, int paymentType, View view) {
        view.setEnabled(false);
        showProgress(true, null);
    }

    /**
     * Returns the launching intent unchanged as an OK result; for rides the payment is already
     * done on the server.
     */
    private void paid() {
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    /**
     * Without a connection, only the connection-lost message is shown and walletAmount stays 0. On
     * an accepted status, the balance is stored and shown with its currency. msg is set to null so
     * the final showProgress call just hides the overlay.
     */
    private void getWalletBalance() {
        if (CommonUtill.isInternetConnected(this)) {
            showProgress(true, null);
            int userId = MyApp.prefUtill.getUserId();
            String accessToken = MyApp.prefUtill.getAccessToken();
            RetrofitClient.getApiInterface().getWalletBalance(userId, accessToken).enqueue(new Callback<WalletModel>() {
                @Override
                public void onResponse(Call<WalletModel> call, Response<WalletModel> response) {
                    String msg = getString(R.string.api_fail_msg);
                    if (response.isSuccessful()) {
                        WalletModel walletModel = response.body();
                        if (walletModel != null) {
                            msg = CommonUtill.getApiMsg(SelectPaymentMethodActivity.this, walletModel.getMessageCode(),
                                    walletModel.getMessage());
                            if (CommonUtill.isApiStatus(SelectPaymentMethodActivity.this, walletModel.getStatus(),
                                    msg, true)) {
                                walletAmount = walletModel.getWalletBalance();
                                msg = null;
                                tvPayByWalletAmount.setText(CommonUtill.getAmountWithCurrency(walletAmount));
                            }
                        }
                    }
                    showProgress(false, msg);
                }

                @Override
                public void onFailure(Call<WalletModel> call, Throwable t) {
                    Log.d(TAG, "onFailure: "+t.getMessage());
                    showProgress(false, getString(R.string.api_fail_msg));
                }
            });
        } else {
            showToast(getString(R.string.internet_conn_lost_title));
        }
    }
}
