/*
 * Lists the promo codes for one service category and applies a chosen code to an amount through
 * two chained server calls. The constructor inflates the dialog and starts the list request at
 * once, so fetching begins before showDialog is called. The list response fills the RecyclerView
 * and links each row's apply action to the apply request. If a listener is set, a successful apply
 * dismisses the dialog and passes the server's result to it. Both requests show the progress bar
 * while they run and hide it after, and error text appears as a snackbar on the dialog's view.
 */
package com.fenralor.user.customView;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterPromoCodeList;
import com.fenralor.user.pojo.apply_promo_code.ApplyPromoCodeModel;
import com.fenralor.user.pojo.promocode.PromoCodeList;
import com.fenralor.user.pojo.promocode.PromoCodeModel;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoCodeDialog {
    private static final String TAG = "PromoCodeDialog";
    /**
     * Sent with both the list request and the apply request, so the codes offered and the code
     * applied belong to the same category.
     */
    private final int serviceCatId;
    /**
     * Sent only with the apply request, as the total the discount is worked out against.
     */
    private final double amount;
    private View view;
    private final Activity activity;
    private ProgressBar pbPromoCode;
    private RecyclerView rvPromoCode;
    private ImageView ivCancel;
    private AlertDialog dialogPromoCodeList;
    private TextView tvErrorMsgPromoCode;
    /**
     * While null, a successful apply hides the progress bar but leaves the dialog open and reports
     * nothing.
     */
    private PromoCodeApplyListener appliedPromoCodeListener;

    public PromoCodeDialog(Activity activity, int serviceCatId, double amount) {
        this.activity = activity;
        this.serviceCatId = serviceCatId;
        this.amount = amount;
        initialization();
    }

    private void initialization() {
        AlertDialog.Builder builderPromoCode = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        view = inflater.inflate(R.layout.dialog_promo_code, null);

        ivCancel = view.findViewById(R.id.iv_cancel_promo_dialog);
        rvPromoCode = view.findViewById(R.id.rv_promo_code);
        pbPromoCode = view.findViewById(R.id.pb_promo_code);
        tvErrorMsgPromoCode = view.findViewById(R.id.tv_error_msg_promo_code);

        // The cancel icon only dismisses the dialog; no listener is told about it.
        ivCancel.setOnClickListener(view -> dialogPromoCodeList.dismiss());
        builderPromoCode.setView(view);
        dialogPromoCodeList = builderPromoCode.create();
        // Back press and outside touches cannot close the dialog, so only the cancel icon or a
        // successful apply with a listener closes it.
        dialogPromoCodeList.setCancelable(false);
        Window window = dialogPromoCodeList.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The response may arrive before or after showDialog; both places set the empty-state
        // text, so either order ends consistent.
        callPromoCodeApi();
    }

    private void callPromoCodeApi() {
        // The empty string means no snackbar is shown when loading starts.
        promoLoadingVisibility(true, "");
        RetrofitClient.getApiInterface().getPromoCodeList(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), serviceCatId)
                .enqueue(new Callback<PromoCodeModel>() {
                    @Override
                    public void onResponse(Call<PromoCodeModel> call, Response<PromoCodeModel> response) {
                        // A non-2xx reply shows the generic failure text. A 2xx reply still goes
                        // through isApiStatus on the body's own status before the list is used.
                        if (response.isSuccessful()) {
                            PromoCodeModel promoCodeModel = response.body();
                            if (promoCodeModel != null) {
                                Log.d(TAG, "onResponse: promo===" + promoCodeModel.toString());
                                String msg = promoCodeModel.getMessage();
                                // The server text is passed through getApiMsg with the message
                                // code, and the result is what any snackbar shows.
                                msg = CommonUtill.getApiMsg(activity, promoCodeModel.getMessageCode(), msg);
                                if (CommonUtill.isApiStatus(activity, promoCodeModel.getStatus(), msg, true)) {
                                    // The list is installed before the progress bar is hidden, so
                                    // the rows are in place when the spinner goes away.
                                    setPromoCodeList(promoCodeModel.getPromocodeList());
                                    promoLoadingVisibility(false, "");
                                } else
                                    promoLoadingVisibility(false, msg);
                            }
                        } else {
                            String errorMessage = activity.getString(R.string.api_fail_msg);
                            promoLoadingVisibility(false, errorMessage);
                        }
                    }

                    @Override
                    public void onFailure(Call<PromoCodeModel> call, Throwable t) {
                        Log.d(TAG, "onFailure: promo::" + t.getMessage());
                        String errorMessage = activity.getString(R.string.api_fail_msg);
                        promoLoadingVisibility(false, errorMessage);

                    }
                });
    }

    private void promoLoadingVisibility(boolean visible, String apiResponse) {
        if (visible)
            pbPromoCode.setVisibility(View.VISIBLE);
        else {
            pbPromoCode.setVisibility(View.GONE);
            // Only non-empty text produces a snackbar, anchored to the dialog's root view. Null or
            // empty only hides the progress bar.
            if (apiResponse != null && !TextUtils.isEmpty(apiResponse))
                CommonUtill.snackbarToast(view, apiResponse);
        }
    }

    private void setPromoCodeList(List<PromoCodeList> listPromocode) {
        Log.d(TAG, "setPromoCodeList: " + listPromocode.size());
        // Each call builds a fresh layout manager and adapter, replacing any earlier list.
        rvPromoCode.setLayoutManager(new LinearLayoutManager(activity));
        AdapterPromoCodeList adapter = new AdapterPromoCodeList(activity, listPromocode);
        rvPromoCode.setAdapter(adapter);
        // An empty list shows the error text instead of a blank list.
        tvErrorMsgPromoCode.setVisibility(adapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
        // The tapped position indexes the same list given to the adapter. Tapping position 2, for
        // example, sends the id of listPromocode.get(2).
        adapter.setOnApplyListener(position -> {
            Log.d(TAG, "onClickListener: promo pos::" + position);
            callApplyPromoCodeApi(listPromocode.get(position).getPromocodeId());
        });
    }

    private void callApplyPromoCodeApi(int promocodeId) {
        Log.d(TAG, "callApplyPromoCodeApi: apply::uID::" + MyApp.prefUtill.getUserId() + " pId::" + promocodeId + " tPay::" + amount);
        promoLoadingVisibility(true, "");
        // The code id goes to the server as a string and the amount as a double, together with the
        // category and the stored user credentials.
        RetrofitClient.getApiInterface().applyPromoCode(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), serviceCatId, String.valueOf(promocodeId), amount)
                .enqueue(new Callback<ApplyPromoCodeModel>() {
                    @Override
                    public void onResponse(Call<ApplyPromoCodeModel> call, Response<ApplyPromoCodeModel> response) {
                        if (response.isSuccessful()) {
                            ApplyPromoCodeModel applyPromoCodeModel = response.body();
                            if (applyPromoCodeModel != null) {
                                String msg = applyPromoCodeModel.getMessage();
                                msg = CommonUtill.getApiMsg(activity, applyPromoCodeModel.getMessageCode(), msg);
                                if (CommonUtill.isApiStatus(activity, applyPromoCodeModel.getStatus(), msg, true)) {
                                    Log.d(TAG, "onResponse: dAmount::" + applyPromoCodeModel.getDiscountAmount());
                                    promoLoadingVisibility(false, "");
                                    if (appliedPromoCodeListener != null) {
                                        // The dialog closes before the listener runs, so the
                                        // listener may open other UI without this dialog on top.
                                        dialogPromoCodeList.dismiss();
                                        appliedPromoCodeListener.promoCodeApplied(true, applyPromoCodeModel);
                                    }
                                } else
                                    promoLoadingVisibility(false, msg);
                            }
                        } else {
                            String errorMessage = activity.getString(R.string.api_fail_msg);
                            promoLoadingVisibility(false, errorMessage);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplyPromoCodeModel> call, Throwable t) {
                        Log.d(TAG, "onFailure: apply promo::" + t.getMessage());
                        String errorMessage = activity.getString(R.string.api_fail_msg);
                        promoLoadingVisibility(false, errorMessage);
                    }
                });
    }

    public void setPromoCodeListener(PromoCodeApplyListener appliedPromoCodeListener) {
        this.appliedPromoCodeListener = appliedPromoCodeListener;
    }

    /**
     * Passing false simply dismisses; the dialog and its loaded list are kept and can be shown
     * again.
     */
    public void showDialog(boolean show) {
        if (show) {
            // The empty-state text is decided at show time and again when the list arrives. If
            // there is no adapter yet or it has zero items, the text shows.
            RecyclerView.Adapter adapter = rvPromoCode.getAdapter();
            if (adapter != null && adapter.getItemCount() != 0) {
                tvErrorMsgPromoCode.setVisibility(View.GONE);
            } else {
                tvErrorMsgPromoCode.setVisibility(View.VISIBLE);
            }
            dialogPromoCodeList.show();
        } else
            dialogPromoCodeList.dismiss();
    }

    public interface PromoCodeApplyListener {
        void promoCodeApplied(boolean apply, ApplyPromoCodeModel appliedData);
    }

}
