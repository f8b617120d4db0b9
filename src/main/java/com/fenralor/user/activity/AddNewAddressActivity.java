/*
 * Creates a new delivery address or edits an existing one. When started with extras, it reads a
 * serialized address item, fills the location, flat and landmark fields from it and selects that
 * address's type; without extras the form starts empty with Home selected. The location text comes
 * from a picker screen started for a result, and the type comes from tapping one of three rows.
 * Save validates the fields and then posts them through the shared Retrofit client. When the
 * status check accepts the response, the caller gets RESULT_OK and the screen closes; any other
 * outcome hides the progress overlay and shows a snackbar.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.addAddress.AddAddressPojo;
import com.fenralor.user.pojo.addressList.AddressListItem;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewAddressActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the location picker's result.
     */
    private static final int REQ_CODE_ADDRESS = 1003;
    private static final String TAG = "===addNewAddress";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_location_addNewAddress)
    TextView tvLocation;
    @BindView(R.id.tv_home_addAddress)
    TextView tvHomeAddAddress;
    @BindView(R.id.tv_work_addAddress)
    TextView tvWorkAddAddress;
    @BindView(R.id.tv_other_addAddress)
    TextView tvOtherAddAddress;
    @BindView(R.id.iv_home_addAddress)
    ImageView ivHomeAddAddress;
    @BindView(R.id.iv_work_addAddress)
    ImageView ivWorkAddAddress;
    @BindView(R.id.iv_other_addAddress)
    ImageView ivOtherAddAddress;
    @BindView(R.id.edt_flat_no_addNewAddress)
    EditText edtFlatNo;
    @BindView(R.id.edt_landmark_addNewAddress)
    EditText edtLandmark;
    @BindView(R.id.cl_main_addNewAddress)
    ConstraintLayout clMain;

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    /**
     * Extra key under which a caller passes the serializable AddressListItem to edit. Any non-null
     * extras bundle puts the screen into edit mode, as getIntentData shows.
     */
    public static final String KEY_ADDRESS_LIST = "keyAddressList";

    /**
     * Parallel arrays indexed by addressTypeIndex (0 Home, 1 Work, 2 Other). setAddressTypeLayout
     * walks all of them with one index, so their element order must stay the same.
     */
    private TextView[] arTvAddressTypeNames;
    private ImageView[] arIvAddressTypeImages;
    private Drawable[] arAddressTypeGrayImages;
    private Drawable[] arAddressTypeOrangeImages;

    private String selectedLocationName;
    /**
     * Coordinates sent with the request. Only getIntentData (from the edited item) and
     * onActivityResult (from the picker) assign them.
     */
    private LatLng selectedLatLng;
    private int addressTypeIndex = 0; //0=Home, 1=Work, 2=Other
    private String flatNo;
    private String landmark;
    private String postalCode;
    private boolean isAddressEdit;
    private AddressListItem addressListItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI(){
        // Order matters here. setAddressData needs addressListItem from the intent, and
        // setAddressTypeLayout needs the arrays built by initialize.
        getIntentData();

        tvToolbarTitle.setText(getString(R.string.add_new_address));
        initialize();
        setAddressData();
        setAddressTypeLayout();
    }

    private void setAddressData() {
        if(addressListItem != null){
            tvLocation.setText(addressListItem.getAddress());
            edtFlatNo.setText(addressListItem.getFlatNo());
            edtLandmark.setText(addressListItem.getLandmark());
            // This sets the index before initUI calls setAddressTypeLayout, so the stored type is
            // highlighted on first display.
            addressTypeIndex = getAddressTypeIndexFromType(addressListItem.getType());
        }
    }

    /**
     * Maps the server's type string to the array index. Any unmatched string falls back to 0, so
     * "office" shows as Home.
     */
    private int getAddressTypeIndexFromType(String addressType) {
        switch (addressType){
            case "home":
                return 0;
            case "other":
                return 2;
            case "work":
                return 1;
        }
        return 0;
    }

    private void getIntentData(){
        Intent intent = getIntent();
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                // Empty lat or lng strings become 0.0. For example, lat "12.5" with lng "" yields
                // LatLng(12.5, 0.0).
                isAddressEdit = true;
                addressListItem = (AddressListItem) bundle.getSerializable(KEY_ADDRESS_LIST);
                String lat = addressListItem.getLat();
                String lng = addressListItem.getLng();
                double dLat = (TextUtils.isEmpty(lat)) ? 0.0 : Double.parseDouble(lat);
                double dLng = (TextUtils.isEmpty(lng)) ? 0.0 : Double.parseDouble(lng);
                selectedLatLng = new LatLng(dLat, dLng);
            }
        }
    }

    private void initialize(){
        // Entries follow index order 0 Home, 1 Work, 2 Other.
        arTvAddressTypeNames = new TextView[]{tvHomeAddAddress, tvWorkAddAddress, tvOtherAddAddress};
        arIvAddressTypeImages = new ImageView[]{ivHomeAddAddress, ivWorkAddAddress, ivOtherAddAddress};

        // Both drawable sets load the same three resources. Selected and unselected icons differ
        // only by the tint that setAddressTypeLayout applies.
        arAddressTypeOrangeImages = new Drawable[]{
                getResources().getDrawable(R.drawable.ic_outline_home),
                getResources().getDrawable(R.drawable.ic_outline_work),
                getResources().getDrawable(R.drawable.ic_outline_other_loc)};
        arAddressTypeGrayImages = new Drawable[]{
                getResources().getDrawable(R.drawable.ic_outline_home),
                getResources().getDrawable(R.drawable.ic_outline_work),
                getResources().getDrawable(R.drawable.ic_outline_other_loc)};
    }

    private void setAddressTypeLayout(){
        // Exactly one row gets the primary colour for its text and icon tint, and the rest get the
        // light text colour. For example, index 1 highlights Work.
        for(int i = 0; i < arTvAddressTypeNames.length; i++){
            if(i == addressTypeIndex){
                arTvAddressTypeNames[i].setTextColor(getResources().getColor(R.color.colorPrimary));
                arIvAddressTypeImages[i].setImageDrawable(arAddressTypeOrangeImages[i]);
                arIvAddressTypeImages[i].setColorFilter(ContextCompat.
                                                            getColor(this, R.color.colorPrimary));
            }else{
                arTvAddressTypeNames[i].setTextColor(getResources().getColor(R.color.colorTextCommonLight));
                arIvAddressTypeImages[i].setImageDrawable(arAddressTypeGrayImages[i]);
                arIvAddressTypeImages[i].setColorFilter(ContextCompat.
                                                            getColor(this, R.color.colorTextCommonLight));
            }
        }
    }
    /**
     * One handler serves all six views. The binding class forwards each tapped view here.
     */
    @OnClick({R.id.tv_location_addNewAddress, R.id.ll_home_addAddress, R.id.ll_work_addAddress,
            R.id.ll_other_addAddress, R.id.btn_save_address, R.id.btn_toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location_addNewAddress:
                // The picker's result comes back through onActivityResult under REQ_CODE_ADDRESS.
                startActivityForResult(new Intent(this, AddLocationActivity.class), REQ_CODE_ADDRESS);
                break;
            case R.id.ll_home_addAddress:
                addressTypeIndex = 0;
                // The rows are redrawn straight away so the highlight follows the tap.
                setAddressTypeLayout();
                break;
            case R.id.ll_work_addAddress:
                addressTypeIndex = 1;
                setAddressTypeLayout();
                break;
            case R.id.ll_other_addAddress:
                addressTypeIndex = 2;
                setAddressTypeLayout();
                break;
            case R.id.btn_save_address:
                addOrEditAddress();
                break;
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
        }
    }

    private void addOrEditAddress(){
        if(isDoneAllFields()){
            callAddAddressApi();
        }
    }

    private void callAddAddressApi(){
        if(CommonUtill.isInternetConnected(this)){
            loadingVisibility(true, "");

            // An id above zero selects the edit endpoint; otherwise a new address sends id 0 to
            // the add endpoint.
            int addrId = (addressListItem != null) ? addressListItem.getAddressId() : 0;
            String url = (addrId <= 0) ? "api/customer/add-address" : "api/customer/edit-address";
            Log.d(TAG, "callAddAddressApi: uId::" + MyApp.prefUtill.getUserId());
            // Sends the chosen path with the stored user id and access token, plus the values
            // isDoneAllFields has just copied from the form.
            RetrofitClient.getApiInterface().callAddAddressApi(url, MyApp.prefUtill.getUserId(),
                    MyApp.prefUtill.getAccessToken(), addrId,
                    selectedLocationName, getAddressType(),
                    selectedLatLng.latitude, selectedLatLng.longitude, flatNo, landmark,
                    postalCode).
                    enqueue(new Callback<AddAddressPojo>() {
                @Override
                public void onResponse(Call<AddAddressPojo> call, Response<AddAddressPojo> response) {
                    // Starts as the generic failure text. It is replaced by the server's message,
                    // then cleared on success so no snackbar shows while the screen finishes.
                    String toastMsg = getString(R.string.api_fail_msg);
                    if(response.isSuccessful()) {
                        AddAddressPojo addressPojo = response.body();
                        if(addressPojo != null){
                            toastMsg = CommonUtill.getApiMsg(getApplicationContext(),
                                    addressPojo.getMessageCode(), addressPojo.getMessage());
                            if(CommonUtill.isApiStatus(AddNewAddressActivity.this, addressPojo.getStatus(),
                                    toastMsg, true)){
                                toastMsg = null;
                                setResult(RESULT_OK, new Intent());
                                finish();
                            }
                        }
                    }
                    // This runs on every response, including unsuccessful HTTP codes and an empty
                    // body, so the overlay is always hidden.
                    loadingVisibility(false, toastMsg);
                }

                @Override
                public void onFailure(Call<AddAddressPojo> call, Throwable t) {
                    // Reached when no response arrives at all, for example on a transport error;
                    // it shows the generic failure text.
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            });
        }else{
            // In the offline path no overlay is shown, so there is nothing to hide.
            CommonUtill.snackbarToast(clMain, getString(R.string.internet_conn_lost_title));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without a data Intent is ignored, so a cancelled picker keeps the previous
        // location and coordinates.
        if(data != null) {
            if (requestCode == REQ_CODE_ADDRESS && resultCode == RESULT_OK) {
                selectedLocationName = data.getStringExtra("current_place");
                // These keys must match what the location picker puts in its result.
                selectedLatLng = data.getParcelableExtra("lat_long");

                tvLocation.setText(selectedLocationName);
                Log.d(TAG, "onActivityResult: currentLocationName::" + selectedLocationName
                        + " lat===" + selectedLatLng);
            }
        }
    }

    /**
     * Copies the form into the fields that callAddAddressApi sends, so it must run just before the
     * request. Checks stop at the first empty value in the order location, flat, landmark. For
     * example, an empty location and flat shows only the location snackbar.
     */
    private boolean isDoneAllFields(){
        flatNo = edtFlatNo.getText().toString();
        landmark = edtLandmark.getText().toString();
        // The form has no postal code field: an edited address keeps the one it has.
        postalCode = addressListItem != null ? addressListItem.getPostalCode() : "";

        // Re-reads the name from the TextView. In edit mode it therefore sends the item's stored
        // address unless a new place was picked.
        selectedLocationName = tvLocation.getText().toString();
        if(TextUtils.isEmpty(selectedLocationName)){
            CommonUtill.snackbarToast(clMain, getString(R.string.select_location_msg));
            return false;
        }else if(TextUtils.isEmpty(flatNo)){
            edtFlatNo.setError(getString(R.string.enter_flat_no));
            return false;
        }else if(TextUtils.isEmpty(landmark)){
            edtLandmark.setError(getString(R.string.enter_landmark));
            return false;
        }
        return true;
    }


    /**
     * Inverse of getAddressTypeIndexFromType. Only 0, 1 and 2 are ever assigned, so the empty
     * default is not reached here.
     */
    private String getAddressType(){
        String addrType = "";
        switch (addressTypeIndex){
            case 0:
                addrType = "home".toLowerCase();
                break;
            case 1:
                addrType = "work".toLowerCase();
                break;
            case 2:
                addrType = "other".toLowerCase();
                break;
        }
        return addrType;
    }

    /**
     * When hiding, a null or empty message shows no snackbar. The success path relies on this.
     */
    private void loadingVisibility(boolean isLoad, String errorMsg){
        if(isLoad){
            rlProgressbarFull.setVisibility(View.VISIBLE);
        }else{
            rlProgressbarFull.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(errorMsg)){
                CommonUtill.snackbarToast(clMain, errorMsg);
            }
        }
    }

    private void finishAndSaveAddressInPref(int addressTypeIndex){

    }
}
