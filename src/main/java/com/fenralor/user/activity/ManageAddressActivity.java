/*
 * Runs the screen where a user views, picks, edits, adds and deletes saved addresses. onCreate
 * binds the views and reads the intent flag, then attaches the adapter and fetches the list from
 * the server. Adapter callbacks select an address, open the edit screen or start a confirmed
 * delete. Returning from the add or edit screen refetches the list. Every network path ends in
 * loadingVisibility, which chooses the shimmer, progress, error, empty or list state. listAddress
 * is shared by the fetch, select, edit and delete paths, and adapter positions index into it.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterManageAddresses;
import com.fenralor.user.pojo.BaseModel;
import com.fenralor.user.pojo.addressList.AddressListItem;
import com.fenralor.user.pojo.addressList.AddressListPojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.SimpleDialogUtil;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageAddressActivity extends BaseActivity {

    private static final String TAG = "ManageAddressActivity";
    /**
     * Boolean intent extra, false when absent. When true, selecting an address only saves it and
     * the screen stays open. It is also handed to the adapter constructor.
     */
    public static final String KEY_IS_FROM_HOME_ACTIVITY = "keyIsFromHomeActivity";

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @BindView(R.id.btn_toolbar_back)
    ImageView btnToolbarBack;
    @BindView(R.id.tv_add_new_address_MA)
    TextView tvAddNewAddressMA;
    @BindView(R.id.ll_empty_address_MA)
    LinearLayout llEmptyAddressMA;
    @BindView(R.id.btn_add_address_MA)
    Button btnAddAddressMA;
    @BindView(R.id.cl_address_list_MA)
    ConstraintLayout clAddressListMA;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.cl_main_MA)
    ConstraintLayout clMainMA;

    private AdapterManageAddresses adapterAddresses;
    /**
     * Null until the first successful fetch, and it holds the server list in reversed order.
     * Adapter positions index straight into it, so it must match what the adapter was last given.
     */
    private List<AddressListItem> listAddress;
    private boolean isFromHome;
    /**
     * The add and edit launches share this code, so onActivityResult refreshes the list after
     * either one.
     */
    private static final int REQ_CODE_ADD_ADDRESS = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        // Binding must come before initUI, because initUI and everything after it use the bound
        // view fields.
        ButterKnife.bind(this);
        initUI();
    }

    @OnClick({R.id.btn_toolbar_back, R.id.btn_add_address_MA, R.id.tv_add_new_address_MA})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_add_new_address_MA:
            case R.id.btn_add_address_MA:
                openAddNewAddressActivity();
                break;
        }
    }

    private void initUI() {
        // isFromHome must be read before setAddressList, because its value is passed into the
        // adapter constructor there.
        getIntentData();
        tvToolbarTitle.setText(getString(R.string.manage_address));
        // The adapter is attached before the request starts, so the response handler always has an
        // adapter to update.
        setAddressList();
        callAddressListApi();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            isFromHome = intent.getBooleanExtra(KEY_IS_FROM_HOME_ACTIVITY, false);
            Log.d(TAG, "getIntentData: " + isFromHome);
        }
    }

    private void setAddressList() {
        rvAddressList.setLayoutManager(new LinearLayoutManager(this));
        // action: 1 = select as delivery address, 2 = edit, 3 = delete
        adapterAddresses = new AdapterManageAddresses((pos, action) -> {
            switch (action) {
                case 1:
                    // Saves the tapped address as the delivery address. When the screen was not
                    // opened with the home flag, it also returns RESULT_OK with the launching
                    // intent and closes.
                    AddressListItem addressListItem = listAddress.get(pos);
                    MyApp.prefUtill.setNewDeliveryAddress(addressListItem);
                    if (!isFromHome) {
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                    break;
                case 2:
                    // Opens the edit screen with the chosen item in the extra "keyAddressList",
                    // using the shared request code so the list reloads on return.
                    AddressListItem updateItem = listAddress.get(pos);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("keyAddressList", updateItem);
                    Intent addNewAddress = new Intent(this, AddNewAddressActivity.class);
                    addNewAddress.putExtras(bundle);
                    startActivityForResult(addNewAddress, REQ_CODE_ADD_ADDRESS);
                    break;
                case 3:
                    deleteAddress(pos);
                    break;
            }
        }, isFromHome);
        rvAddressList.setAdapter(adapterAddresses);
    }


    private void openAddNewAddressActivity() {
        Intent addnew = new Intent(this, AddNewAddressActivity.class);
        startActivityForResult(addnew, REQ_CODE_ADD_ADDRESS);
    }

    private void callAddressListApi() {
        // With no connection, only a snackbar is shown, and the loading state is never entered.
        if (CommonUtill.isInternetConnected(this)) {
            // Shows the shimmer and hides the list container while the request runs.
            loadingVisibility(true, true, "", -1);
            Call<AddressListPojo> call = RetrofitClient.getApiInterface().callAddressListApi(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken());
            call.enqueue(new Callback<AddressListPojo>() {
                @Override
                public void onResponse(Call<AddressListPojo> call, Response<AddressListPojo> response) {
                    if (response.isSuccessful()) {
                        AddressListPojo addressListPojo = response.body();
                        if (addressListPojo != null) {
                            String apiMsg = CommonUtill.getApiMsg(getApplicationContext(), addressListPojo.getMessageCode(), addressListPojo.getMessage());
                            // A failed status falls through to the no-data panel with the resolved
                            // server message.
                            if (CommonUtill.isApiStatus(ManageAddressActivity.this, addressListPojo.getStatus(), apiMsg, true)) {
                                listAddress = addressListPojo.getAddressList();
                                Log.d(TAG, "onResponse: size============" + listAddress.size());
                                if (listAddress.size() > 0) {
                                    // Reversing in place changes the order of listAddress itself,
                                    // and later positions refer to this reversed order.
                                    Collections.reverse(listAddress);
                                    adapterAddresses.update(listAddress);
                                } else
                                    MyApp.prefUtill.setDeliveryAddress(null);
                                loadingVisibility(true, false, "", addressListPojo.getAddressList().size());
                            } else
                                loadingVisibility(true, false, apiMsg, -1);
                        } else
                            loadingVisibility(true, false, getString(R.string.api_fail_msg), -1);
                    } else
                        loadingVisibility(true, false, getString(R.string.api_fail_msg), -1);
                }

                @Override
                public void onFailure(Call<AddressListPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: addressList===" + t.getMessage());
                    loadingVisibility(true, false, getString(R.string.api_fail_msg), -1);
                }
            });
        } else
            showToastMessage(getString(R.string.internet_conn_lost_title));
    }

    /**
     * isForAddressList picks the indicator, either the shimmer over the list or the full-screen
     * progress overlay. When loading ends, a non-empty errorMessage wins and shows the no-data
     * panel. Otherwise listSize 0 shows the empty panel, and any other value shows the list
     * container. So -1 works as "show the list", as in a delete that leaves items behind.
     */
    private void loadingVisibility(boolean isForAddressList, boolean isLoading, String errorMessage, int listSize) {
        Log.d(TAG, "loadingVisibility: isLoad::" + isLoading + " errorMsg::" + errorMessage + " size::" + listSize);
        if (isLoading) {
            if (isForAddressList) {
                shimmerView.setVisibility(View.VISIBLE);
                shimmerView.startShimmer();
                clAddressListMA.setVisibility(View.GONE);
            } else
                rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            if (isForAddressList) {
                shimmerView.setVisibility(View.GONE);
                shimmerView.stopShimmer();
            } else
                rlProgressbarFull.setVisibility(View.GONE);

            // When the message is empty, the no-data panel's visibility is left as it was.
            if (!TextUtils.isEmpty(errorMessage)) {
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(errorMessage);
            } else {
                if (listSize == 0) {
                    llEmptyAddressMA.setVisibility(View.VISIBLE);
                    clAddressListMA.setVisibility(View.GONE);
                } else {
                    clAddressListMA.setVisibility(View.VISIBLE);
                    llEmptyAddressMA.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A refresh needs both a non-null result intent and the shared request code, and
        // resultCode is not checked.
        if (data != null) {
            if (requestCode == REQ_CODE_ADD_ADDRESS) {
                callAddressListApi();
            }
        }
    }

    private void deleteAddress(int pos) {
        // pos is captured here and used again after the dialog, so the list must not change while
        // the dialog is open.
        Log.d(TAG, "onClickListener: id===" + listAddress.get(pos).getAddressId());
        SimpleDialogUtil simpleDialogUtil = new SimpleDialogUtil(ManageAddressActivity.this);
        simpleDialogUtil.setTitle(getString(R.string.delete_address))
                .setText(getString(R.string.delete_address_dialog_msg))
                .setRightBtn(true, getString(R.string.delete))
                .setLeftBtn(true, getString(R.string.cancel))
                .setCancelable(true)
                .setOnDialogConnListener(new SimpleDialogUtil.ConnDialogListener() {
                    @Override
                    public void onDialogConnBtnClick(boolean isDeleteConfirmed, EditText editText, AlertDialog alertDialog) {
                        // The dialog is dismissed on either button. Only a true flag from the
                        // listener starts the delete request.
                        simpleDialogUtil.dismiss();
                        if (isDeleteConfirmed)
                            callDeleteAddressApi(pos);
                    }
                })
                .setButtonStyle(true)
                .show();
    }

    private void callDeleteAddressApi(int pos) {
        if (CommonUtill.isInternetConnected(this)) {
            loadingVisibility(false, true, "", -1);
            // The id is read before the request, so the success handler can compare it with the
            // saved delivery address even after the item is removed.
            int addressId = listAddress.get(pos).getAddressId();
            Log.d(TAG, "callDeleteAddressApi: addressId::" + addressId);
            Call<BaseModel> call = RetrofitClient.getApiInterface().callDeleteAddressApi(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), addressId);
            call.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    if (response.isSuccessful()) {
                        BaseModel baseModel = response.body();
                        if (baseModel != null) {
                            String apiMsg = CommonUtill.getApiMsg(getApplicationContext(), baseModel.getMessageCode(), baseModel.getMessage());
                            if (CommonUtill.isApiStatus(ManageAddressActivity.this, baseModel.getStatus(), apiMsg, true)) {
                                showToastMessage(getString(R.string.address_deleted_success_msg));

                                // Clears the saved delivery address only when it is the address
                                // that was just deleted.
                                AddressListItem savedAddress = MyApp.prefUtill.getNewDeliveryAddress();
                                if (savedAddress != null && savedAddress.getAddressId() == addressId)
                                    MyApp.prefUtill.setNewDeliveryAddress(null);
                                // RESULT_OK is set without finishing, so the caller learns of the
                                // change when the user leaves.
                                setResult(RESULT_OK, getIntent());
                                // The item is removed locally only after the server confirms the
                                // delete, and then the adapter gets the shortened list.
                                listAddress.remove(pos);
                                adapterAddresses.update(listAddress);
                                // When the last address is deleted, the delivery address is
                                // cleared and size 0 switches to the empty panel. With items left,
                                // -1 keeps the list visible.
                                if (listAddress.size() == 0) {
                                    MyApp.prefUtill.setNewDeliveryAddress(null);
                                    loadingVisibility(false, false, "", 0);
                                } else
                                    loadingVisibility(false, false, "", -1);
                            } else
                                loadingVisibility(false, false, apiMsg, -1);
                        } else
                            loadingVisibility(false, false, getString(R.string.api_fail_msg), -1);
                    } else
                        loadingVisibility(false, false, getString(R.string.api_fail_msg), -1);
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    Log.d(TAG, "onFailure: delete::" + t.getMessage());
                    loadingVisibility(false, false, getString(R.string.api_fail_msg), -1);
                }
            });
        } else
            showToastMessage(getString(R.string.internet_conn_lost_title));
    }

    private void showToastMessage(String message) {
        // The toolbar title is used only as the anchor view for the snackbar.
        CommonUtill.snackbarToast(tvToolbarTitle, message);
    }
}
