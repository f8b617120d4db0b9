/*
 * Collects a payment card's holder name, number, expiry month and CVV, validates them, and posts
 * them to the add-card API. ButterKnife binds the views, and initUI then builds the date
 * formatters and attaches the card-number watcher that groups digits in fours. Clicks land in
 * onViewClicked: the expiry field opens a picker whose listener stores expDate, and the add button
 * runs isValidCard, splits expDate into month and year, and calls addCardApiCall. A successful API
 * status finishes the activity, and every response or failure hides the progress bar and passes a
 * message to the snackbar.
 */
package com.fenralor.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.AddCardPojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.AppUtil;
import com.fenralor.user.utill.CommonUtill;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCardDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_AddCard)
    Button bAddCard;
    @BindView(R.id.tiedt_cardHolderName)
    TextInputEditText tiedtCardHolderName;
    @BindView(R.id.tiedt_cardNumber)
    TextInputEditText tiedtCardNumber;
    @BindView(R.id.tiedt_cardExpireDate)
    TextInputEditText tiedtCardExpireDate;
    @BindView(R.id.tiedt_cardCVV)
    TextInputEditText tiedtCardCVV;
    @BindView(R.id.progress_payment)
    ProgressBar progressPayment;

    private static final char SPACE = ' ';
    /**
     * mFormatter renders the chosen expiry as year-month for the field, while the month and year
     * formatters produce the two-digit month and four-digit year sent to the API; the English
     * locale keeps the digits ASCII.
     */
    private SimpleDateFormat mFormatter, mFormatterMonth, mFormatterYear;
    private boolean isUserFromHome,isShowMessage=false;
    private int scheduleReqID;
    private String totalPayment=null;
    private TextInputLayout textInputLayout;
    /**
     * Set only by the picker listener, and isValidCard requires it to be non-null because the add
     * branch formats it and SimpleDateFormat.format throws on a null date.
     */
    private Date expDate;
    private static final String TAG = "AddCardDetailsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card_details);
        // Must follow setContentView so the views exist, and precede initUI, which reads the bound
        // fields.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvToolbarTitle.setText(getString(R.string.add_card_detail));
        mFormatter = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        mFormatterMonth = new SimpleDateFormat("MM", Locale.ENGLISH);
        mFormatterYear = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        listener();

    }

    @OnClick({R.id.btn_AddCard, R.id.tiedt_cardExpireDate, R.id.btn_toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_AddCard:
                if (isValidCard()) {
                    String cardHolderName = AppUtil.getText(tiedtCardHolderName);
                    String cardNumberTemp = AppUtil.getText(tiedtCardNumber);
                    // Strips the spaces the watcher inserted, so a valid 19-character entry is
                    // sent as 16 digits.
                    String cardNumber = cardNumberTemp.replace(" ", "");
                    String month = mFormatterMonth.format(this.expDate);
                    String year = mFormatterYear.format(this.expDate);
                    String cardCVV = AppUtil.getText(tiedtCardCVV);

                    // Card number and CVV are kept out of the log
                    String logData = "+cardHolderName=> " + cardHolderName + "\n" +
                            "+month=> " + month + "\n" +
                            "+year=> " + year + "\n";
                    Log.d(TAG, "onViewClicked:" + logData);
                    isShowMessage=true;
                    if (CommonUtill.isInternetConnected(this)) {
                        addCardApiCall(cardHolderName, cardNumber, month, year, cardCVV);
                    } else {
                        showToast(getString(R.string.internet_conn_lost_title));
                    }

                }
                break;
            case R.id.tiedt_cardExpireDate:
                showDateTimePicker();
                break;
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
        }
    }

    private void addCardApiCall(String cardHolderName, String cardNumber, String month, String year, String cardCVV) {
        // The progress bar is hidden again in every branch of the callback below.
        showProgressbar(true, null);
        // User id and access token are read from stored preferences at call time, and enqueue runs
        // the request asynchronously.
        RetrofitClient.getApiInterface().addCard(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), cardHolderName, cardNumber, month, year, cardCVV).enqueue(new Callback<AddCardPojo>() {
            @Override
            public void onResponse(Call<AddCardPojo> call, Response<AddCardPojo> response) {
                Log.d(TAG, "onResponse: " + response);
                if (response.isSuccessful()) {
                    AddCardPojo addCardPojo = response.body();
                    if (addCardPojo != null) {
                        Log.d(TAG, "onResponse: " + addCardPojo.toString());
                        int status = addCardPojo.getStatus();
                        String msg = addCardPojo.getMessage();
                        // The status code and message decide success here; the final true argument
                        // is passed through unchanged.
                        boolean isSuccess = CommonUtill.isApiStatus(AddCardDetailsActivity.this, status, msg,true);
                        if (isSuccess) {
                            // finish() runs before showProgressbar, so the message is still passed
                            // on after the screen starts closing.
                            AddCardDetailsActivity.this.finish();
                        }
                        showProgressbar(false, msg);
                    } else {
                        showProgressbar(false, getResources().getString(R.string.api_fail_msg));
                    }
                } else {
                    showProgressbar(false, getResources().getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<AddCardPojo> call, Throwable t) {
                showProgressbar(false, getResources().getString(R.string.api_fail_msg));
            }
        });
    }


    private void showDateTimePicker() {
        Date currentDate = Calendar.getInstance().getTime();
        // The listener passed here is the field assigned at construction, so it is already set
        // before any click, and setMinDate keeps past dates out of the picker.
        new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(listener)
                .setMinDate(currentDate)
                .showTime(false)
                .showDate(false)
                .setInitialDate(new Date())
                .setIs24HourTime(false)
                .build()
                .show();

    }

    /**
     * Checks fields in screen order and returns at the first failure, so only that field gets an
     * error. The 19-character rule counts the watcher's spaces: four groups of four digits plus
     * three spaces.
     */
    private boolean isValidCard() {
        if (TextUtils.isEmpty(AppUtil.getText(tiedtCardHolderName, getString(R.string.enter_holder_name), true)))
            return false;
        String cardNumber = AppUtil.getText(tiedtCardNumber, getString(R.string.enter_card_number), true);
        if (TextUtils.isEmpty(cardNumber))
            return false;
        if (cardNumber.length() != 19) {
            tiedtCardNumber.setError(getString(R.string.invalid_card));
            return false;
        }
        // Text in the field is not enough; expDate must also be set, since the add branch formats
        // it.
        if (TextUtils.isEmpty(AppUtil.getText(tiedtCardExpireDate, getString(R.string.select_card_date), true)) || expDate == null) {
            return false;
        }
        String cvv = AppUtil.getText(tiedtCardCVV, getString(R.string.enter_cvv), true);
        if (TextUtils.isEmpty(cvv))
            return false;
        // Exactly three characters are accepted, so a four-character CVV fails here.
        if (cvv.length() != 3) {
            tiedtCardCVV.setError(getString(R.string.invalide_cvv));
            return false;
        }
        return true;
    }

    /**
     * Keeps the card number in groups of four by editing the Editable in place after each change.
     */
    private void listener() {
        tiedtCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting case: if the text has grown back to a group boundary ending in a space,
                // that space is removed. Example: backspace on "1234 5" leaves "1234 ", length 5,
                // so the space goes and "1234" remains.
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if (SPACE == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                // Typing case: when a digit lands at a position that is a multiple of 5, a space
                // is inserted before it. Example: "1234" plus "5" gives length 5 ending in a
                // digit, so it becomes "1234 5"; the nested callback then sees length 6 and
                // changes nothing.
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    char c = s.charAt(s.length() - 1);
                    if (Character.isDigit(c)) {
                        s.insert(s.length() - 1, String.valueOf(SPACE));
                    }
                }
            }
        });
    }

    /**
     * Initialised with the object, before onCreate, so it is ready whenever the expiry picker is
     * shown.
     */
    private SlideDateTimeListener listener = new SlideDateTimeListener() {
        @Override
        public void onDateTimeSet(Date date) {
            expDate = date;
            // Only year and month are displayed, and the full Date is kept in expDate for the API
            // split.
            String dateString = mFormatter.format(date);
            tiedtCardExpireDate.setText(dateString);
            // Clears any error left on the field by an earlier failed validation.
            tiedtCardExpireDate.setError(null);
            Log.d(TAG, "onDateTimeSet:next time  " + dateString);
        }

        @Override
        public void onDateTimeCancel() {
            Log.d(TAG, "onDateTimeCancel: Canceled");

        }
    };

    /**
     * Shows the button and uses the passed label while totalPayment is null or empty; otherwise
     * the label is the proceed string.
     */
    private void setPaymentOption(String paymentOtion) {
        bAddCard.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(totalPayment)) {
            bAddCard.setText(paymentOtion);
        } else {
            bAddCard.setText(getString(R.string.proceed));
        }
    }


    /**
     * Toggles the progress bar and forwards the title to the snackbar in the same call, including
     * the null title used when showing it.
     */
    private void showProgressbar(boolean flag, String title) {
        progressPayment.setVisibility(flag ? View.VISIBLE : View.GONE);
        showToast(title);
    }


    /**
     * The toolbar title view is the anchor the snackbar helper is given.
     */
    private void showToast(String message) {
            CommonUtill.snackbarToast(tvToolbarTitle, message);
    }
}
