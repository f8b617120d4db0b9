/*
 * A preferences screen where the user picks an app language from a fixed list and a currency
 * loaded from the server. The boolean "isTrue" extra selects the flow. Without it, a logged-in
 * user goes straight to the splash screen; otherwise the choice is applied on the device and the
 * splash screen opens. With it, the choice is sent to the server first, and a true status applies
 * the locale and restarts MainActivity. The currency spinner is filled only when the currency
 * request returns, and the chosen currency symbol is saved to preferences before either flow
 * continues.
 */
package com.fenralor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.model.countryAndCurrencyList.CountryAndCurrencyListPojo;
import com.fenralor.user.model.countryAndCurrencyList.CurrencyListItem;
import com.fenralor.user.pojo.BaseModel;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.LocalizationUtil;

import java.util.AbstractList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectLanguageAndCurrency extends BaseActivity {
  private static final String TAG = "SelectLanguageAndCurren";
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.spn_selectCountry)
  AppCompatSpinner spnSelectCountry;
  @BindView(R.id.spn_selectLanguage)
  AppCompatSpinner spnSelectLanguage;
  @BindView(R.id.spn_selectCurrency)
  AppCompatSpinner spnSelectCurrency;
  @BindView(R.id.btn_selectLanAndCountry)
  Button btnSelectLanAndCountry;
  @BindView(R.id.rl_progressbar_full)
  RelativeLayout rlProgressbarFull;
  @BindView(R.id.btn_toolbar_back)
  ImageView btnToolbarBack;

  /**
   * Parallel to language_code: the spinner position i selects language[i] for display and
   * language_code[i] for the locale, so both arrays must keep the same order and length.
   */
  private String[] language = {"English", "Filipino"};
  private String[] language_code = {"en", "fil"};

  /**
   * Null until the currency request returns a body, and assigned on the main thread from the
   * Retrofit callback; setCurrency and updateSetting read it.
   */
  List<CurrencyListItem> currencyList;
  /**
   * Taken from the intent with a default of false; true means settings mode (server update, back
   * button, "update" label), false means first-run mode.
   */
  private boolean isTrue;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_language_and_currency);
    ButterKnife.bind(this);
    isTrue = getIntent().getBooleanExtra("isTrue", false);
    // Only first-run mode with a logged-in user skips the screen; openSplashActivity also finishes
    // this activity, so no views are set up.
    if (!isTrue && MyApp.prefUtill.isUserLogin()) {
      openSplashActivity();
    } else {
      initialization();
    }
  }

  /**
   * The currency request runs asynchronously, so the language spinner and toolbar are ready before
   * the currency spinner is filled in the callback.
   */
  private void initialization() {
    getCountryAndLanguage();
    setLanguages(language);
    tvToolbarTitle.setText(getString(R.string.preferences));

    // In first-run mode there is nowhere to go back to, so the back button is hidden, the title is
    // centred and the button reads "next".
    if (!isTrue) {
      btnToolbarBack.setVisibility(View.GONE);
      tvToolbarTitle.setGravity(Gravity.CENTER);
      btnSelectLanAndCountry.setText(getString(R.string.next));
    } else {
      btnSelectLanAndCountry.setText(getString(R.string.update));
    }
  }

  /**
   * Preselects the spinner entry whose code equals the saved language code, e.g. saved "fil"
   * selects position 1; with no match the spinner keeps its first entry.
   */
  private void setLanguages(String[] language) {
    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, language);
    spnSelectLanguage.setAdapter(arrayAdapter);

    String savedLanguageCode = MyApp.prefUtill.getLanguageCode();
    for (int i = 0; i < language_code.length; i++) {
      if (language_code[i].equals(savedLanguageCode)) {
        spnSelectLanguage.setSelection(i);
        break;
      }
    }
  }

  /**
   * Labels come from a read-only AbstractList view over currencyList, and toArray copies them into
   * a fixed array for the adapter. Each label is name, space, symbol, e.g. "Dollar $". The saved
   * selection is matched on the symbol alone, and the first match wins.
   */
  private void setCurrency() {
    if (currencyList != null) {
      List<String> currencyLabelList = new AbstractList<String>() {
        @Override
        public String get(int index) {
          return currencyList.get(index).getCurrencyName() + " " + currencyList.get(index).getCurrencySymbol();
        }

        @Override
        public int size() {
          return currencyList.size();
        }
      };
      String[] currencyLabels = currencyLabelList.toArray(new String[0]);
      ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, currencyLabels);
      spnSelectCurrency.setAdapter(arrayAdapter);

      String savedCurrencySymbol = MyApp.prefUtill.getSelectedCurrency();
      Log.d(TAG, "setCurrency: " + savedCurrencySymbol);
      Log.d(TAG, "setCurrency:lenght " + currencyLabels.length);
      for (int i = 0; i < currencyList.size(); i++) {
        String sCurrencySymbol = (currencyList.get(i).getCurrencySymbol());
        Log.d(TAG, "setCurrency:=> " + sCurrencySymbol);
        if (sCurrencySymbol.equals(savedCurrencySymbol)) {
          spnSelectCurrency.setSelection(i);
          break;
        }
      }
    }
  }

  @OnClick({R.id.btn_selectLanAndCountry, R.id.btn_toolbar_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_selectLanAndCountry:
        updateSetting();
        break;
      case R.id.btn_toolbar_back:
        onBackPressed();
        break;
    }
  }

  /**
   * Sends the language code, the stored country code with a "+" prefix (a stored "44" goes as
   * "+44") and the currency symbol with the user's id and token. A true status applies the locale.
   * A false status builds its message from the message code, an HTTP error uses the generic
   * failure text, and a null body leaves the message empty so the progress overlay just hides.
   */
  private void updateCountryAndLanguage(final String languageCode, String currencySymbol) {
    if (CommonUtill.isInternetConnected(this)) {
      showProgress(true, "");
      RetrofitClient.getApiInterface().updateCountryAndCurrency(MyApp.prefUtill.getUserId(),
        MyApp.prefUtill.getAccessToken(), languageCode, "+" + MyApp.prefUtill.getCountryCode(), currencySymbol)
        .enqueue(new Callback<BaseModel>() {
          @Override
          public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            String sMessage = "";
            if (response.isSuccessful()) {

              BaseModel baseModel = response.body();
              if (baseModel != null) {
                if (!CommonUtill.isApiStatus(SelectLanguageAndCurrency.this, baseModel.getStatus(), baseModel.getMessage(), true)) {
                  sMessage = CommonUtill.getApiMsg(SelectLanguageAndCurrency.this, baseModel.getMessageCode(), baseModel.getMessage());
                } else {
                  setLocale(languageCode);
                }
              }
            } else {
              sMessage = getString(R.string.api_fail_msg);
            }

            showProgress(false, sMessage);
          }

          @Override
          public void onFailure(Call<BaseModel> call, Throwable t) {
            showProgress(false, getString(R.string.api_fail_msg));
          }
        });
    } else {
      showToast(getString(R.string.internet_conn_lost_title));
    }
  }

  /**
   * Spinner positions are mapped back to data: the currency position indexes currencyList, and the
   * language position indexes language_code.
   */
  private void updateSetting() {
    int languagePosition = spnSelectLanguage.getSelectedItemPosition();
    int currencyPosition = spnSelectCurrency.getSelectedItemPosition();
    // The chosen currency's symbol is saved; the peso sign while the list has not loaded.
    String currencySymbol = currencyPosition < 0 ? "\u20b1" : currencyList.get(currencyPosition).getCurrencySymbol();
    // Saved before any server call, so the local choice persists even when the server update that
    // follows fails.
    MyApp.prefUtill.setSelectedCurrency(currencySymbol);

    String languageCode = language_code[0];
    // Positions at or past the end of language_code keep the first code as the fallback.
    if (language_code.length > languagePosition) {
      languageCode = language_code[languagePosition];
    }
    if (isTrue)
      updateCountryAndLanguage(languageCode, currencySymbol);
    else
      setLocale(languageCode);
  }

  /**
   * The returned context carries the new locale, so the confirmation toast is read from its
   * resources and appears in the newly chosen language. Settings mode brings MainActivity to the
   * top with FLAG_ACTIVITY_CLEAR_TOP and closes this screen; first-run mode goes to the splash
   * screen.
   */
  public void setLocale(String lang) {
    Context context = LocalizationUtil.setLocale(this, lang);
    if (isTrue) {
      Toast.makeText(this, context.getResources().getString(R.string.update_preferences), Toast.LENGTH_SHORT).show();
      Intent intent = new Intent(this, MainActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
    } else {
      openSplashActivity();
    }
  }

  /**
   * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing SplashActivity in the task,
   * and finish closes this screen so back does not return to it.
   */
  private void openSplashActivity() {
    Intent intent = new Intent(this, SplashActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  /**
   * The progress overlay is shown before the connectivity check, so the offline branch must hide
   * it again; it also shows the lost-connection message. Only the currency list is taken from the
   * response.
   */
  public void getCountryAndLanguage() {
    showProgress(true, "");
    if (CommonUtill.isInternetConnected(this)) {
      RetrofitClient.getApiInterface().getCountryAndCurrency()
        .enqueue(new Callback<CountryAndCurrencyListPojo>() {
          @Override
          public void onResponse(Call<CountryAndCurrencyListPojo> call, Response<CountryAndCurrencyListPojo> response) {
            Log.d(TAG, "onResponse: " + response);
            String sMessage = "";

            if (response.isSuccessful()) {
              CountryAndCurrencyListPojo pojo = response.body();

              if (pojo != null) {
                Log.d(TAG, "onResponse: " + pojo.toString());
                currencyList = pojo.getCurrencyList();
                setCurrency();
              } else {
                sMessage = getString(R.string.api_fail_msg);
              }
            } else {
              sMessage = getString(R.string.api_fail_msg);
            }

            showProgress(false, sMessage);
          }

          @Override
          public void onFailure(Call<CountryAndCurrencyListPojo> call, Throwable t) {
            showProgress(false, getString(R.string.api_fail_msg));
          }
        });
    } else {
      showProgress(false, getString(R.string.internet_conn_lost_title));
    }
  }

  /**
   * A message is shown only when hiding the overlay and only if it is non-empty, so callers pass
   * "" for a silent success.
   */
  private void showProgress(boolean isLoad, String message) {
    if (isLoad) {
      rlProgressbarFull.setVisibility(View.VISIBLE);
    } else {
      rlProgressbarFull.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(message))
        showToast(message);
    }
  }

  private void showToast(String message) {
    // The snackbar is anchored to the toolbar title, which is bound in both modes.
    CommonUtill.snackbarToast(tvToolbarTitle, message);
  }
}
