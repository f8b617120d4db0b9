/*
 * Shows the user's saved cards for topping up a wallet, with a link to card management. The
 * adapter is created empty in initUI, and every onResume refetches the card list with the stored
 * user id and access token, passing it to the adapter when CommonUtill.isApiStatus accepts the
 * response. The add money text and the back button both leave the screen.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterSelectCard;
import com.fenralor.user.pojo.cardPojo.CardModel;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMoneyToWallet extends BaseActivity {
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.tv_wallet_addMoney)
  TextView tvAddMoney;
  @BindView(R.id.tv_add_new_Card)
  TextView tvAddNewCard;
  @BindView(R.id.rv_wallet_cardList)
  RecyclerView rvWalletCardList;
  AdapterSelectCard adapterSelectCard;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_money_to_wallet);
    ButterKnife.bind(this);
    initUI();
  }

  private void initUI() {
    tvToolbarTitle.setText(getString(R.string.add_money));

    // Created with no arguments; onResume hands it the saved cards.
    adapterSelectCard = new AdapterSelectCard();
    rvWalletCardList.setLayoutManager(new LinearLayoutManager(AddMoneyToWallet.this));
    rvWalletCardList.setAdapter(adapterSelectCard);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloaded on each return, so a card added in card management shows here.
    RetrofitClient.getApiInterface().getCardList(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken())
      .enqueue(new Callback<CardModel>() {
        @Override
        public void onResponse(Call<CardModel> call, Response<CardModel> response) {
          // A null body, such as from an error status, skips the update, as does a status that
          // CommonUtill.isApiStatus rejects.
          CardModel body = response.body();
          if (body != null && CommonUtill.isApiStatus(AddMoneyToWallet.this, body.getStatus(), body.getMessage(), true))
            adapterSelectCard.update(body.getCardList());
        }

        @Override
        public void onFailure(Call<CardModel> call, Throwable t) {
          // A network failure keeps whatever list was shown before and only shows a toast.
          CommonUtill.showToast(AddMoneyToWallet.this, getString(R.string.api_fail_msg));
        }
      });
  }

  @OnClick({R.id.btn_toolbar_back, R.id.tv_wallet_addMoney, R.id.tv_add_new_Card})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_toolbar_back:
      // Falls through, so tapping the add money text behaves exactly like back.
      case R.id.tv_wallet_addMoney:
        onBackPressed();
        break;
      case R.id.tv_add_new_Card:
        openManageCardActivity();
        break;
    }
  }

  private void openManageCardActivity() {
    // When card management closes, onResume reloads the list.
    startActivity(new Intent(this, MyCardActivity.class));

  }
}
