/*
 * Shows the signed-in user's saved payment cards in a list and loads them from the server. The
 * user can remove a card after a confirmation dialog. When the activity is started with the
 * "selectCardId" extra set to true, tapping a card returns its id to the caller. getCardList
 * fetches the list and passes a parsed body to paymentCardResponse, which stores it in cardList
 * and refreshes the adapter and the empty-state view. removeCard deletes one card on the server
 * and then calls getCardList again. The list is also reloaded in onResume, and the progress
 * overlay and snackbar messages go through showProgress.
 */
package com.fenralor.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterManageCard;
import com.fenralor.user.pojo.cardPojo.CardListItem;
import com.fenralor.user.pojo.cardPojo.CardModel;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.SimpleDialogUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCardActivity extends BaseActivity {


    @BindView(R.id.btn_AddCard)
    Button btnAddCard;
    @BindView(R.id.rv_manageCardView)
    RecyclerView rvManageCardView;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    SimpleDialogUtil simpleDialog;
    /**
     * Last list received from the server, null until the first accepted response. onRemove indexes
     * into it by adapter position, so it must stay the same list that was passed to
     * adapterManageCard.update.
     */
    private List<CardListItem> cardList;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    private AdapterManageCard adapterManageCard;
    /**
     * Set from the "selectCardId" intent extra, default false; it only changes what a tap on a
     * card does.
     */
    private boolean selectCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        ButterKnife.bind(this);
        selectCard = getIntent().getBooleanExtra("selectCardId", false);
        initialization();
        getCardList();
    }

    private void initialization() {
        simpleDialog = new SimpleDialogUtil(this);
        tvToolbarTitle.setText(getString(R.string.manage_card));

        adapterManageCard = new AdapterManageCard();
        rvManageCardView.setLayoutManager(new LinearLayoutManager(this));
        rvManageCardView.setAdapter(adapterManageCard);
        adapterManageCard.setManageCardListener(new AdapterManageCard.ManageCardInterface() {
            @Override
            public void onRemove(int position) {
                // Maps the adapter position to a card id through cardList, e.g. position 1 in a
                // list of three cards yields the second card's id.
                int cardId = cardList.get(position).getCardId();
                removeConfirmation(cardId);
            }

            @Override
            public void onClickCard(int cardId) {
                // Outside selection mode a tap does nothing. In selection mode the launching
                // intent is reused as the result, so its original extras are returned along with
                // "cardId".
                if (selectCard) {
                    Intent returnIntent = getIntent();
                    returnIntent.putExtra("cardId", cardId);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }

            }

            @Override
            public void onEdit(int position) {

            }
        });

    }

    /**
     * The dialog is dismissed whatever the result. Connectivity is checked, and removeCard called,
     * only when the listener reports a true result.
     */
    private void removeConfirmation(int cardId) {

        simpleDialog.setText(getString(R.string.sure_to_remove))
                .setTitle(getString(R.string.remove))
                .setRightBtn(true, getString(R.string.remove))
                .setButtonStyle(true).setOnDialogConnListener((result, txt1, dialog) -> {

            if (result) {
                if (CommonUtill.isInternetConnected(this)) {
                    removeCard(cardId);
                } else {
                    showToast(getString(R.string.internet_conn_lost_title));
                }
            }
            dialog.dismiss();
        }).setLeftBtn(true, getString(R.string.cancel)).show();

    }

    /**
     * Sends the delete request with the stored user id and access token. msg starts as the generic
     * failure text, becomes the server's message once a body is parsed, and is cleared when
     * CommonUtill.isApiStatus accepts the status. Any parsed body triggers a reload, whatever its
     * status.
     */
    private void removeCard(int cardId) {
        showProgress(true, null);
        RetrofitClient.getApiInterface().removeCard(MyApp.prefUtill.getUserId(),
                MyApp.prefUtill.getAccessToken(), cardId)
                .enqueue(new Callback<CardModel>() {
                    @Override
                    public void onResponse(Call<CardModel> call, Response<CardModel> response) {
                        String msg = getString(R.string.api_fail_msg);
                        if (response.isSuccessful()) {
                            CardModel cardModel = response.body();
                            if (cardModel != null) {
                                msg = CommonUtill.getApiMsg(MyCardActivity.this, cardModel.getMessageCode(), cardModel.getMessage());
                                if (CommonUtill.isApiStatus(MyCardActivity.this, cardModel.getStatus(), msg, true)) {
                                    msg = "";
                                }
                                getCardList();
                            }
                        }
                        showProgress(false, msg);
                    }

                    @Override
                    public void onFailure(Call<CardModel> call, Throwable t) {
                        // Network and response-conversion failures both end here: the overlay is
                        // hidden and the generic failure text is shown.
                        showProgress(false, getString(R.string.api_fail_msg));

                    }
                });
    }

    /**
     * Wired by MyCardActivity_ViewBinding; picks the action from the clicked view's id.
     */
    @OnClick({R.id.btn_toolbar_back, R.id.btn_AddCard})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_AddCard:
                openAddCardActivity();
                break;
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Toggles the full-screen progress overlay and forwards msg, which callers pass as null, empty
     * or real text, to the snackbar helper.
     */
    private void showProgress(boolean show, String msg) {
        rlProgressbarFull.setVisibility(show ? View.VISIBLE : View.GONE);
        showToast(msg);
    }

    private void showToast(String msg) {
        // The toolbar title view serves only as the anchor for the snackbar.
        CommonUtill.snackbarToast(tvToolbarTitle, msg);
    }

    /**
     * Started without requesting a result; a new card appears through the reload in onResume.
     */
    private void openAddCardActivity() {
        Intent intent = new Intent(this, AddCardDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * Handles a parsed list response. When CommonUtill.isApiStatus accepts the status, the
     * received list replaces both cardList and the adapter contents. llNoData is shown for a null
     * or zero-length list and hidden otherwise. A rejected status sends the server message to
     * showProgress.
     */
    private void paymentCardResponse(CardModel cardModel) {
        int status = cardModel.getStatus();
        int code = cardModel.getMessageCode();
        String msg = CommonUtill.getApiMsg(this, code, cardModel.getMessage());

        if (CommonUtill.isApiStatus(this, status, msg, true)) {
            cardList = cardModel.getCardList();
            adapterManageCard.update(cardList);
            if (cardList == null || cardList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        } else {
            showProgress(false, msg);
        }
        showProgress(false, null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading whenever the screen comes back picks up cards added in AddCardDetailsActivity.
        getCardList();
    }

    /**
     * Fetches the user's cards. A non-null body goes to paymentCardResponse and clears msg. A
     * non-2xx response, an empty body or onFailure leaves the generic failure text for
     * showProgress.
     */
    private void getCardList() {
        showProgress(true, null);
        RetrofitClient.getApiInterface().getCardList(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken())
                .enqueue(new Callback<CardModel>() {
                    @Override
                    public void onResponse(Call<CardModel> call, Response<CardModel> response) {
                        String msg = getString(R.string.api_fail_msg);
                        if (response.isSuccessful()) {
                            CardModel cardModel = response.body();
                            if (cardModel != null) {
                                paymentCardResponse(cardModel);
                                msg = "";
                            }
                        }
                        showProgress(false, msg);
                    }

                    @Override
                    public void onFailure(Call<CardModel> call, Throwable t) {
                        showProgress(false, getString(R.string.api_fail_msg));

                    }
                });
    }
}
