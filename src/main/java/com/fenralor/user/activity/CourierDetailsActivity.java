/*
 * Collects a courier order on one form (sender, pickup location, drop addresses, either a parcel
 * description or purchase items with an estimated price, and a cash-collection choice), checks it,
 * and passes it on as JSON to SelectServiceTypeActivity. onCreate binds the views, and initUI
 * fills the sender fields from saved preferences and wires the mode radio and the cash checkboxes.
 * Taps open AddLocationActivity or the contacts picker, and onActivityResult writes what comes
 * back into multiStopListPickUp, the drop-address adapter or the sender fields. The confirm tap
 * runs checkValidation, then getMultiAddress, then gotoSelectServiceType. isDropClick and
 * selectedPos, set before the contacts picker opens, decide where the picked contact is written.
 */
package com.fenralor.user.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterAddMoreAddress;
import com.fenralor.user.adapter.AdapterPurchaseItem;
import com.fenralor.user.interfaces.RViewClickListner;
import com.fenralor.user.pojo.orderDetails.CourierDetailsPojo;
import com.fenralor.user.rider.models.MultiAddress;
import com.fenralor.user.rider.models.MultiStopModel;
import com.fenralor.user.utill.AppUtil;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.DecimalDigitsInputFilter;
import com.fenralor.user.utill.InputFilterMinMax;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RViewClickListner so that onClickListener receives a row position from an adapter
 * row. AdapterAddMoreAddress is built with this activity passed twice.
 */
public class CourierDetailsActivity extends BaseActivity implements RViewClickListner {
    private static final String TAG = "CourierDetailsActivity";
    /**
     * Scrolled back to the top when the purchase items fail validation, so the user sees the
     * snackbar's cause.
     */
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    @BindView(R.id.et_shop_building)
    TextInputEditText teiSenderShopBuilding;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_building_txt)
    TextInputLayout tilBuilding;

    @BindView(R.id.et_parcel_or_goods)
    TextInputEditText tieParcelOrGood;

    @BindView(R.id.et_goods_height)
    EditText tieGoodsHeight;

    @BindView(R.id.et_goods_width)
    EditText tieGoodsWidth;

    @BindView(R.id.et_goods_weight)
    EditText tieGoodsWeight;

    @BindView(R.id.et_goods_length)
    EditText tieGoodsLength;

    /**
     * Confirm button; its id is handled in onClick, which starts validation and the hand-off.
     */
    @BindView(R.id.ds_tv_confirm_order_EC)
    TextView tvBookCourier;

    @BindView(R.id.et_building)
    TextInputEditText teiReceiverShopBuilding;

    @BindView(R.id.et_amount_to_pay)
    TextInputEditText tieAmountPay;

    @BindView(R.id.tv_amount_to_pay_txt)
    TextInputLayout tilAmountToPay;

    @BindView(R.id.tv_parcel_goods_txt)
    TextInputLayout tilParcelGoods;

    @BindView(R.id.ds_radio_now)
    RadioButton rbNow;

    @BindView(R.id.ds_radio_schedule)
    RadioButton rbSchedule;

    @BindView(R.id.et_pickup_location)
    TextInputEditText teiPickupLocation;

    @BindView(R.id.tv_pickup_location_txt)
    TextInputLayout tilPickupLocation;

    @BindView(R.id.tv_sender_nm_txt)
    TextInputLayout tilSenderNm;

    @BindView(R.id.tv_sender_contact_no_txt)
    TextInputLayout tilSenderContactNo;

    @BindView(R.id.et_sender_nm)
    TextInputEditText teiSenderName;

    @BindView(R.id.et_sender_contact_no)
    TextInputEditText teiSenderContactNo;

    @BindView(R.id.ds_radio_transport_parcel)
    RadioButton rbTransParcel;

    @BindView(R.id.ds_radio_purchase_deliver)
    RadioButton rbPurchaseDeliver;

    @BindView(R.id.rv_purchase_item)
    RecyclerView rvPurchaseItem;

    @BindView(R.id.rv_address_item)
    RecyclerView rvAddressItem;

    @BindView(R.id.ll_transport_parcel)
    LinearLayout llTransportParcel;

    @BindView(R.id.ll_purchase_parcel)
    LinearLayout llPurchaseParcel;

    @BindView(R.id.ll_add_drop_location)
    LinearLayoutCompat llAddDropLocation;

    @BindView(R.id.cv_add_more_location)
    CardView cvAddMoreLocation;

    @BindView(R.id.tv_currency)
    TextView tvCurrency;

    @BindView(R.id.rb_cash_type)
    RadioGroup rgCashType;

    @BindView(R.id.iv_clipboard)
    ImageView ivClipboard;

    @BindView(R.id.edt_estimated_price)
    EditText edtEstimatedPrice;


    @BindView(R.id.iv_expand)
    ImageView ivExpand;

    @BindView(R.id.ll_dimention_main)
    LinearLayoutCompat llDimentionMain;

    @BindView(R.id.cb_cashon_pickup)
    CheckBox cbCashonPickup;
    @BindView(R.id.cb_cashon_deliver)
    CheckBox cbCashonDeliver;

    @BindView(R.id.rb_cashon_pickup)
    RadioButton rbCashonPickup;
    @BindView(R.id.rb_cashon_deliver)
    RadioButton rbCashonDeliver;

    @BindView(R.id.et_remarks)
    EditText etRemarks;

    @BindView(R.id.iv_remarks_expand)
    ImageView ivRemarksExpand;

    @BindView(R.id.cc_remarks_expaned)
    ConstraintLayout ccRemarksExpaned;

    @BindView(R.id.iv_expand_pickup)
    ImageView ivExpandPickup;

    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;

    @BindView(R.id.tv_pickup_location_details_txt)
    TextView tvPickupLocationDetailsTxt;

    @BindView(R.id.tv_drop_location_details_txt)
    TextView tvDropLocationDetailsTxt;


    private TextInputEditText teiReceiverName;

    private TextInputEditText teiReceiverContactNo;
    private TextInputEditText teiDropLocation;
    private TextInputLayout tilDropLocation, tilReceiverNm, tilReceiverContactNo;
    private ImageView ivDeleteAddress;
    /**
     * Stays null until getMultiAddress has parsed the adapter rows once; after that,
     * checkValidation always takes the branch that validates the drop addresses.
     */
    private List<MultiAddress> addressListAll;
    int count = 0;
    /**
     * Set when the pickup field is tapped; nothing in this class reads it.
     */
    boolean isPickUp = false;
    boolean isDrop = false;
    boolean isCash = false;
    boolean isOnPurchase = false;
    /**
     * Routes the next contact-picker result: true writes it into the drop row at selectedPos,
     * false writes it into the sender name and number.
     */
    boolean isDropClick = false;
    /**
     * The cash checkbox most recently toggled, used so that checking one checkbox unchecks the
     * other.
     */
    private CheckBox previouseCheckbox;
    /**
     * Latest pickup coordinates from AddLocationActivity; confirm does nothing while this is null.
     */
    private LatLng pickUp_LatLng = null;
    /**
     * Coordinates of the most recent drop location result; it must be non-null for confirm to go
     * on.
     */
    private LatLng destination_LatLng = null;
    /**
     * Drop-address row whose contact button was tapped last.
     */
    private int selectedPos = 0;

    /**
     * Request codes that tell onActivityResult which screen is answering.
     */
    private static final int LOCATION_REQUEST_CODE_FROM = 102;
    private static final int LOCATION_REQUEST_CODE_TO = 103;
    private static final int PICK_CONTACT = 105;
    private static final int REQUEST_CODE_SELECT_SERVICE_TYPE = 104;
    /**
     * 0 for no cash collection, 1 for cash on pickup, 2 for cash on delivery; set in
     * gotoSelectServiceType from the checkboxes.
     */
    private int collectCashType = 0;
    /**
     * Section states: dimensions start collapsed, while remarks and pickup start expanded. Each
     * matching click handler flips its flag and the icon rotation together.
     */
    private boolean isExpaned = false;
    private boolean isExpandRemark = true;
    private boolean isExpandPickup = true;
    private RadioButton previouseChecked;
    private RadioButton prevSelectedRadioB;
    private boolean isTransport = false;
    AdapterPurchaseItem adapterPurchaseItem;

    AdapterAddMoreAddress adapterAddMoreAddress;
    ArrayList<MultiStopModel> multiStopListPickUp = new ArrayList<>();
    ArrayList<MultiStopModel> multiStopListDrop = new ArrayList<>();

    /**
     * ButterKnife.bind must run before initUI, because initUI and getIntentData use the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier_details);
        ButterKnife.bind(this);
        initUI();
    }

    //region init UI
    private void initUI() {
        // Runs first so that rbPurchaseDeliver is already hidden when purchase mode is not
        // allowed.
        getIntentData();
        tvToolbarTitle.setText(getString(R.string.courier_detail));
        // Joins first and last name with one space, so first "A" and last "B" give "A B".
        String sendername = MyApp.prefUtill.getFirstName() + " " + MyApp.prefUtill.getLastName();
        teiSenderName.setText(sendername);
        // Builds an international number, e.g. country code 91 and number 9876543210 give
        // "+919876543210".
        teiSenderContactNo.setText("+" + MyApp.prefUtill.getCountryCode() + MyApp.prefUtill.getContactNum());
        tvCurrency.setText(MyApp.prefUtill.getSelectedCurrency());

        adapterPurchaseItem = new AdapterPurchaseItem();
        adapterAddMoreAddress = new AdapterAddMoreAddress(this, this);

        // Both filters act on every edit of the estimated price. checkValidation also rejects
        // values below 200, so a submitted price must get through these filters and that check.
        edtEstimatedPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(50, 2),new InputFilterMinMax(0.0, 2000.0)});
        rvPurchaseItem.setLayoutManager(new LinearLayoutManager(CourierDetailsActivity.this));
        rvPurchaseItem.setHasFixedSize(true);
        rvPurchaseItem.setAdapter(adapterPurchaseItem);

        rvAddressItem.setLayoutManager(new LinearLayoutManager(CourierDetailsActivity.this));
        rvAddressItem.setHasFixedSize(true);
        rvAddressItem.setAdapter(adapterAddMoreAddress);
        // Starts the purchase list with one row so there is a row to fill in before any "add more
        // item" tap.
        adapterPurchaseItem.addItem();
        // Drop rows start unfocusable; the add-more-location tap turns focus on just before it
        // appends a row.
        adapterAddMoreAddress.setFocusable(false);

        // Runs both when the purchase option gains its check and when it loses it. The else branch
        // switches the form to transport mode.
        rbPurchaseDeliver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {


                    // Puts back a row if the list is empty, so switching back to purchase mode
                    // always shows an editable item.
                    if (adapterPurchaseItem.getItemCount() == 0)
                        adapterPurchaseItem.addItem();

                    isTransport = false;
                    tvPickupLocationDetailsTxt.setText(getString(R.string.shop_location));
                    // Purchase mode hides the contact button and the sender fields, and
                    // checkValidation then no longer requires the sender name and number.
                    ivClipboard.setVisibility(View.GONE);

                    CommonUtill.setVisibility(true, llPurchaseParcel);
                    CommonUtill.setVisibility(false, tilSenderNm, tilSenderContactNo, llTransportParcel);


                } else {
                    // Transport mode shows the sender name and number, the parcel section and the
                    // contact-picker button.
                    isTransport = true;
                    llPurchaseParcel.setVisibility(View.GONE);
                    llTransportParcel.setVisibility(View.VISIBLE);
                    ivClipboard.setVisibility(View.VISIBLE);

                    CommonUtill.setVisibility(false, llPurchaseParcel);
                    tvPickupLocationDetailsTxt.setText(getString(R.string.pick_up_location));
                    CommonUtill.setVisibility(true, tilSenderNm, tilSenderContactNo, llTransportParcel);
                }


            }
        });

        // the two cash-collection checkboxes uncheck each other
        cbCashonPickup.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Trace when delivery is tapped while pickup is remembered: pickup.setChecked(false)
            // fires pickup's own listener, which stores pickup again. The next line then clears
            // it, and the delivery box is stored afterwards.
            if (previouseCheckbox != null && previouseCheckbox != cbCashonPickup) {
                previouseCheckbox.setChecked(false);
                previouseCheckbox = null;
            }
            previouseCheckbox = cbCashonPickup;
        });

        cbCashonDeliver.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (previouseCheckbox != null && previouseCheckbox != cbCashonDeliver) {
                previouseCheckbox.setChecked(false);
                previouseCheckbox = null;
            }
            previouseCheckbox = cbCashonDeliver;
        });

    }

    /**
     * Reads the payment and purchase flags from the launching intent; missing extras default to
     * false. Both flags are sent on unchanged to the next screen.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            isCash = intent.getBooleanExtra("is_cash", false);
            isOnPurchase = intent.getBooleanExtra("is_on_purchase_and_deliver", false);
            if (!isOnPurchase)
                rbPurchaseDeliver.setVisibility(View.GONE);
            Log.d(TAG, "getIntentData: isCash:: " + isCash + " isOnPurchase:: " + isOnPurchase);
        }
    }


    //region on Events
    @OnClick({R.id.btn_toolbar_back, R.id.ds_tv_confirm_order_EC, R.id.et_pickup_location, R.id.tv_add_more_item,
        R.id.iv_clipboard, R.id.iv_expand, R.id.cv_add_more_location, R.id.iv_remarks_expand, R.id.iv_expand_pickup})
    public void onClick(View view) {

        // The three expand cases share one pattern: a flag flip, a visibility change, and an icon
        // rotation of 180 degrees when open and 0 when closed.
        switch (view.getId()) {

            case R.id.btn_toolbar_back:
                onBackPressed();
                break;

            case R.id.iv_expand_pickup:
                if (!isExpandPickup) {
                    isExpandPickup = true;
                    llPickup.setVisibility(View.VISIBLE);
                    ivExpandPickup.animate().rotation(180f).start();
                } else {
                    isExpandPickup = false;
                    llPickup.setVisibility(View.GONE);
                    ivExpandPickup.animate().rotation(0f).start();
                }
                break;

            case R.id.iv_remarks_expand:
                if (!isExpandRemark) {
                    isExpandRemark = true;
                    ccRemarksExpaned.setVisibility(View.VISIBLE);
                    ivRemarksExpand.animate().rotation(180f).start();
                } else {
                    isExpandRemark = false;
                    ccRemarksExpaned.setVisibility(View.GONE);
                    ivRemarksExpand.animate().rotation(0f).start();
                }
                break;

            case R.id.iv_expand:
                if (!isExpaned) {
                    isExpaned = true;
                    llDimentionMain.setVisibility(View.VISIBLE);
                    ivExpand.animate().rotation(180f).start();
                } else {
                    isExpaned = false;
                    llDimentionMain.setVisibility(View.GONE);
                    ivExpand.animate().rotation(0f).start();
                }
                break;
            case R.id.cv_add_more_location:
                // Focus is enabled before the new row is added, so the appended row is created
                // focusable.
                Log.d(TAG, "onClick: =========================================");
                if (adapterAddMoreAddress != null) {
                    adapterAddMoreAddress.setFocusable(true);
                    adapterAddMoreAddress.addItem();
                }
                break;
            case R.id.iv_clipboard:
                // Clearing isDropClick makes the contact result fill the sender fields rather than
                // a drop row.
                isDropClick = false;
                requestPhoneCallReadPermission();
                break;
            case R.id.tv_add_more_item:
                if (adapterPurchaseItem != null) {
                    adapterPurchaseItem.addItem();
                }
                break;
            case R.id.et_pickup_location:
                // Pickup is chosen on a separate screen; its result comes back under
                // LOCATION_REQUEST_CODE_FROM.
                isPickUp = true;
                openAddLocationActivity(LOCATION_REQUEST_CODE_FROM);

                break;

            case R.id.ds_tv_confirm_order_EC:

                // Moves on only when validation passes, both coordinates are known and the
                // combined address JSON is non-empty. gotoSelectServiceType rebuilds the same JSON
                // itself.
                if (checkValidation()) {
                    String addressDrop = getMultiAddress();
                    if (pickUp_LatLng != null && destination_LatLng != null && !TextUtils.isEmpty(addressDrop))
                        gotoSelectServiceType();
                }
                Log.d(TAG, "onClick: ================== " + collectCashType);
                break;
        }

    }

    //endregion


    private boolean checkValidation() {
        // True means purchase mode. Several checks below are skipped in that mode through the "&&
        // !checked" conditions.
        boolean checked = rbPurchaseDeliver.isChecked();
        Log.d(TAG, "checkValidation: =======================================purchaseDeliverChecked " + checked);

        if (checked) {

            // Both calls must succeed: validate must return true and getData must return a
            // non-empty string.
            boolean isAddeed = adapterPurchaseItem.validate();
            String result = adapterPurchaseItem.getData();
            Log.d(TAG, "checkValidation: " + isAddeed + " => " + result);

            if (!isAddeed || TextUtils.isEmpty(result)) {
                CommonUtill.snackbarToast(rbPurchaseDeliver, getString(R.string.enter_name_and_qty));
                nsv.smoothScrollTo(0, 0);
                return false;
            }

            /*Add price validation*/
            String price = edtEstimatedPrice.getText().toString();
            // A blank price ends validation here, with AppUtil.getText given the error message to
            // show.
            if (TextUtils.isEmpty(AppUtil.getText(edtEstimatedPrice, getString(R.string.enter_estimated_price), true))) {
                return false;
            }
            // Sets a lower bound for purchases: "150" is rejected with an error on the field,
            // while "250" passes.
            if (!TextUtils.isEmpty(price) && Double.parseDouble(price) < 200) {
                edtEstimatedPrice.setError(getString(R.string.estimated_price_limit_error));
                return false;
            }

        } else {
            if (TextUtils.isEmpty(AppUtil.getTieText(tilParcelGoods, tieParcelOrGood, getString(R.string.enterCourierDescription), true)))
                return false;
        }


        // With the pickup section collapsed (llPickup GONE), missing values are reported in
        // snackbars. With it expanded, AppUtil.getTieText reports them through the visible input
        // layouts.
        if (!isExpandPickup) {
            if (TextUtils.isEmpty(teiPickupLocation.getText().toString())) {
                CommonUtill.snackbarToast(teiPickupLocation, getString(R.string.enter_pickup_location));
                return false;
            }
            if (TextUtils.isEmpty(teiSenderName.getText().toString()) && !checked) {
                CommonUtill.snackbarToast(teiSenderName, getString(R.string.enterSenderName));
                return false;
            }
            if (TextUtils.isEmpty(teiSenderContactNo.getText().toString()) && !checked) {
                CommonUtill.snackbarToast(teiSenderContactNo, getString(R.string.enterSenderContactNo));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(AppUtil.getTieText(tilPickupLocation, teiPickupLocation, getString(R.string.enter_pickup_location), true)))
                return false;
            if (TextUtils.isEmpty(AppUtil.getTieText(tilSenderNm, teiSenderName, getString(R.string.enterSenderName), true)) && !checked)
                return false;
            if (TextUtils.isEmpty(AppUtil.getTieText(tilSenderContactNo, teiSenderContactNo, getString(R.string.enterSenderContactNo), true)) && !checked)
                return false;
        }


        // Drop addresses are checked through the adapter if getMultiAddress has run before or the
        // recycler has at least one attached row view; otherwise the user is asked for a drop
        // location.
        if (addressListAll != null || rvAddressItem.getChildCount() > 0) {

            boolean isAddressAdded = adapterAddMoreAddress.validate();
            String addressList = adapterAddMoreAddress.getData();
            if (!isAddressAdded || TextUtils.isEmpty(addressList)) {
                return false;
            }

        } else {

            Log.d(TAG, "checkValidation: ==================================================2");
            CommonUtill.snackbarToast(rbPurchaseDeliver, getString(R.string.enter_drop_location));
            return false;
        }

        return true;
    }

    /**
     * Returns a JSON array of MultiAddress with the pickup first and then the adapter's drop rows
     * in order. For example, two drop rows give three entries with the pickup at index 0. The
     * pickup entry uses the sender name and number typed in the form.
     */
    private String getMultiAddress() {


        List<MultiAddress> allStops = new ArrayList<>();
        // Parses the adapter's JSON back into objects so the pickup can be put in front of them.
        List<MultiAddress> addMoreAddresses = new Gson().fromJson(adapterAddMoreAddress.getData(), new TypeToken<List<MultiAddress>>() {
        }.getType());
        addressListAll = addMoreAddresses;

        // Index 0 is always the most recent pickup, because each pickup result is inserted at the
        // front (see onActivityResult, LOCATION_REQUEST_CODE_FROM); older picks stay in the list
        // behind it. This throws if no pickup location has come back yet, so it relies on
        // validation having required a pickup first.
        MultiStopModel multiStopPickup = multiStopListPickUp.get(0);
        // The constructor and the setters below set the same five values.
        MultiAddress addressPickup = new MultiAddress(multiStopPickup.getName(), multiStopPickup.getStopLatLng().latitude, multiStopPickup.getStopLatLng().longitude, teiSenderName.getText().toString(), teiSenderContactNo.getText().toString());
        addressPickup.setAddress(multiStopPickup.getName());
        addressPickup.setAddress_lat(multiStopPickup.getStopLatLng().latitude);
        addressPickup.setAddress_long(multiStopPickup.getStopLatLng().longitude);
        addressPickup.setName(teiSenderName.getText().toString());
        addressPickup.setContact_number(teiSenderContactNo.getText().toString());

        allStops.add(0, addressPickup);
        if (addMoreAddresses != null) {
            for (int i = 0; i < addMoreAddresses.size(); i++) {
                // Inserting at i + 1 while the list grows by one each pass appends in the
                // adapter's order.
                allStops.add(i + 1, addMoreAddresses.get(i));
            }

        }
        // Because the pickup entry is always added, the result always holds at least one element.
        String returnString = new Gson().toJson(allStops);
        Log.d(TAG, "getMultiAddress: "+
                returnString);
        return returnString;
    }

    /**
     * Reads every form field, builds a CourierDetailsPojo, serializes it with Gson and starts
     * SelectServiceTypeActivity for a result. It rebuilds the address JSON itself instead of using
     * the one built in onClick.
     */
    private void gotoSelectServiceType() {
        List<MultiAddress> addressList = new ArrayList<>();

        String senderName = AppUtil.getText(teiSenderName);
        String sApartment = AppUtil.getText(teiSenderShopBuilding);
        String sNo = AppUtil.getText(teiSenderContactNo);

        String rName = AppUtil.getText(teiReceiverName);
        String rApartment = AppUtil.getText(teiReceiverShopBuilding);
        String rNo = AppUtil.getText(teiReceiverContactNo);
        String gHeight = AppUtil.getText(tieGoodsHeight);
        String gWidth = AppUtil.getText(tieGoodsWidth);
        String gWeight = AppUtil.getText(tieGoodsWeight);
        String gLength = AppUtil.getText(tieGoodsLength);
        String remark = AppUtil.getText(etRemarks);
        String parcleOrGoods = AppUtil.getText(tieParcelOrGood);
        String moneyToPay = AppUtil.getText(tieAmountPay);
        String courierDescription = "";
        double estimatedPrice=0;
        int courier_details = 0;

        // courier_details is 1 for transport and 2 for purchase. Only purchase mode sends the item
        // JSON as courierDescription and a parsed estimated price.
        if (rbTransParcel.isChecked()) {
            courier_details = 1;
        } else {
            courier_details = 2;
            courierDescription = adapterPurchaseItem != null ? adapterPurchaseItem.getData() : "";

            // A price that fails to parse leaves estimatedPrice at 0 rather than stopping the
            // hand-off.
            try {
                String price = edtEstimatedPrice.getText().toString();
                estimatedPrice=  Double.parseDouble(price);
            }
            catch (NumberFormatException nx){

            }

        }


        String addressDrop = "";

        if (adapterAddMoreAddress != null) {
            addressDrop = getMultiAddress();
            if (TextUtils.isEmpty(addressDrop)) {
                CommonUtill.snackbarToast(rbPurchaseDeliver, getString(R.string.enter_drop_location));
                return;
            }
        }


        // Pickup is tested first, so pickup wins if both boxes were somehow checked; with neither
        // checked, no cash is collected (0).
        if (cbCashonPickup.isChecked()) {
            collectCashType = 1;
        } else if (cbCashonDeliver.isChecked()) {
            collectCashType = 2;
        } else {
            collectCashType = 0;
        }

        CourierDetailsPojo courierDetailsPojo = new CourierDetailsPojo(moneyToPay, addressDrop, rName, rApartment,
                rNo,
                gHeight,
                gWidth,
                gWeight,
                gLength,
                remark,
                sApartment,
                "",
                senderName,
                sNo,
                "",
                parcleOrGoods,
                courier_details,
                collectCashType,
                null,
                null,
                courierDescription,
                estimatedPrice);


        Gson gson = new Gson();
        String courierDetailsJson = gson.toJson(courierDetailsPojo);

        Log.d(TAG, "gotoSelectServiceType:courierDetailsPojo s " + courierDetailsJson);
        Log.d(TAG, "gotoSelectServiceType:courierDetailsPojo " + courierDetailsPojo.getAddressPickUp());

        Log.d(TAG, "gotoSelectServiceType:courierDetailsPojo " + courierDetailsPojo.getAddressDrop());
        // Transport mode always tells the next screen that purchase-and-deliver is off, whatever
        // the launching intent said.
        if (rbTransParcel.isChecked())
            isOnPurchase = false;

        Intent selectServiceType = new Intent(CourierDetailsActivity.this, SelectServiceTypeActivity.class);
        selectServiceType.putExtra("csKeyCourierDetails", courierDetailsJson);
        selectServiceType.putExtra("is_cash", isCash);
        selectServiceType.putExtra("is_on_purchase_and_deliver", isOnPurchase);
        // When this request code comes back, onActivityResult closes this screen, whether the
        // result is OK or canceled with data.
        startActivityForResult(selectServiceType, REQUEST_CODE_SELECT_SERVICE_TYPE);
    }

    /**
     * The request code chosen here tells onActivityResult whether the returned place is a pickup
     * or a drop.
     */
    private void openAddLocationActivity(int requestCode) {
        startActivityForResult(new Intent(CourierDetailsActivity.this, AddLocationActivity.class), requestCode);
    }


    /**
     * Asks for READ_CONTACTS through Dexter. If it is granted, the system contact picker opens
     * under PICK_CONTACT. A permanent denial shows a settings dialog after a 100 ms delay. When a
     * rationale would be due, the request simply continues without one.
     */
    private void requestPhoneCallReadPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, PICK_CONTACT);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        new Handler().postDelayed(() -> {
                            if (response.isPermanentlyDenied()) {
                                CommonUtill.showSettingsDialog(CourierDetailsActivity.this, false, 2013);
                            }
                        }, 100);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Handles results only when data is non-null. A cancellation that carries no data is ignored,
     * even from the service-type screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && resultCode == RESULT_OK) {
            MultiStopModel pickupStopModel = new MultiStopModel();
            MultiStopModel dropStopModel = new MultiStopModel();

            Bundle args = data.getExtras();

            switch (requestCode) {
                case LOCATION_REQUEST_CODE_FROM:
                    if (args != null) {
                        // Expects the extras "lat_long" (a LatLng) and "current_place" (display
                        // text) from AddLocationActivity.
                        pickUp_LatLng = args.getParcelable("lat_long");
                        String current_place = data.getStringExtra("current_place");


                        teiPickupLocation.setText(current_place);
                        pickupStopModel.setName(current_place);
                        pickupStopModel.setStopLatLng(pickUp_LatLng);

                        // Inserting at the front keeps the newest pickup at index 0, which is
                        // where getMultiAddress reads it.
                        multiStopListPickUp.add(0, pickupStopModel);
                        Log.d(TAG, "onActivityResult: pickup");
                    }

                    break;

                case LOCATION_REQUEST_CODE_TO:
                    if (args != null) {
                        destination_LatLng = args.getParcelable("lat_long");
                        String current_place = data.getStringExtra("current_place");
                        // Index of the drop row to update; it defaults to 0 when the extra is
                        // absent.
                        int position = data.getIntExtra("position", 0);

                        // Writes the place name and coordinates into that adapter row, and
                        // destination_LatLng keeps the last drop chosen.
                        adapterAddMoreAddress.setDataForDropAddress(position, current_place, destination_LatLng.latitude, destination_LatLng.longitude);

                    }
                    break;

                case REQUEST_CODE_SELECT_SERVICE_TYPE:
                    finish();
                    break;

                case PICK_CONTACT:
                    if (resultCode == RESULT_OK) {
                        Uri contactData = data.getData();
                        // Three lookups follow: the picked contact's display name, then the first
                        // contact with that display name, then all phone rows for that contact's
                        // id. If two contacts share a name, the first match's numbers are used.
                        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            Log.d(TAG, "onActivityResult: =======================" + name);

                            ContentResolver cr = getContentResolver();
                            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                                    null, "DISPLAY_NAME = ?", new String[]{name}, null);
                            if (cur.moveToFirst()) {
                                String id = cur.getString(
                                        cur.getColumnIndex(ContactsContract.Contacts._ID));

                                Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                                + " = " + id, null, null);
                                // Runs once per phone row and writes on every pass, so the last
                                // row's number wins. For a contact with a mobile and a work
                                // number, the field ends up with whichever row comes last. The
                                // TYPE_MOBILE case only logs.
                                while (phones.moveToNext()) {
                                    String phoneNumber = phones.getString(phones.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    int phoneType = phones.getInt(phones.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.TYPE));
                                    switch (phoneType) {
                                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                            Log.d(TAG, "onActivityResult: =======================" + phoneNumber);
                                            break;
                                    }
                                    if (isDropClick) {

                                        // Fills the drop row that asked for the contact with the
                                        // contact's name and number.
                                        adapterAddMoreAddress.setDropLocation(selectedPos, name, phoneNumber);

                                    } else {
                                        // Empty values are skipped so they do not clear what the
                                        // user already typed.
                                        if (!TextUtils.isEmpty(phoneNumber))
                                            teiSenderContactNo.setText(phoneNumber);
                                        if (!TextUtils.isEmpty(name))
                                            teiSenderName.setText(name);

                                    }

                                }
                                phones.close();
                            }


                            cur.close();
                        }
                        cursor.close();
                    }
                    break;
            }

        } else if (data != null && resultCode == RESULT_CANCELED) {
            // The service-type screen closing with a cancel result that still carries data also
            // closes this screen.
            switch (requestCode) {
                case REQUEST_CODE_SELECT_SERVICE_TYPE:
                    finish();
                    break;
            }
        }

    }

    /**
     * Callback from an adapter row asking for a contact: it marks the pick as a drop and requests
     * permission. selectedPos is set after check() returns, but the picker's result only arrives
     * in a later onActivityResult, so the position is in place by then; adapterName is not used.
     */
    @Override
    public void onClickListener(int pos, String adapterName) {
        isDropClick = true;
        requestPhoneCallReadPermission();
        selectedPos = pos;
    }
}
