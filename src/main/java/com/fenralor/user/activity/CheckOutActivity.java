/*
 * Runs the checkout screen for one store's cart. It reads the saved store, delivery address and
 * local cart rows, asks the server for an order preview to fill the bill, and places the order as
 * a multipart request. The local cart table is the shared state: getProductListArray turns its
 * rows into the JSON product list that both the preview and the place-order calls send, and each
 * quantity change or removal of unavailable items rewrites those rows and asks for a new preview.
 * A reorder launch first clears the cart, fetches the old order's items, writes them to the cart
 * and then previews. Promo code, address, prescription photo, schedule time and payment type all
 * feed the final place-order call, and a card payment finishes in a web page before the
 * order-placed screen opens.
 */
package com.fenralor.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterCartProductListCO;
import com.fenralor.user.customView.PromoCodeDialog;
import com.fenralor.user.model.cart_model.ModelCart;
import com.fenralor.user.model.orderPreviewString.ProductQuantityItem;
import com.fenralor.user.model.orderPreviewString.TestResponse;
import com.fenralor.user.pojo.WalletModel;
import com.fenralor.user.pojo.addressList.AddressListItem;
import com.fenralor.user.pojo.orderPreview.Ds_OrderPreview;
import com.fenralor.user.pojo.orderPreview.Ds_ProductListItem;
import com.fenralor.user.pojo.orderPreview.Ds_ProductQuantityListItem;
import com.fenralor.user.pojo.placeOrder.DsPlaceOrderPojo;
import com.fenralor.user.pojo.placeOrder.DsUnavailableProduct;
import com.fenralor.user.pojo.reOrder.OrderDetailItem;
import com.fenralor.user.pojo.reOrder.Product;
import com.fenralor.user.pojo.reOrder.ProductOptionsItem;
import com.fenralor.user.pojo.reOrder.ProductSizeItem;
import com.fenralor.user.pojo.reOrder.ReOrder;
import com.fenralor.user.pojo.storeDetails.ProductListItem;
import com.fenralor.user.pojo.storeDetails.StoreDetailsPojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.Constant;
import com.fenralor.user.utill.PermissionUtill;
import com.fenralor.user.utill.SimpleDialogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckOutActivity extends BaseActivity {

    /**
     * Request code handed to the settings dialog when a permission is refused; a result under this
     * code makes onActivityResult ask for the permissions again.
     */
    private static final int PER_CODE = 6577;
    /**
     * Camera and gallery request codes pick which branch of onActivityResult shows and keeps the
     * prescription image.
     */
    private static final int REQUEST_IMAGE_FROM_CAMERA = 6578;
    private static final int REQUEST_IMAGE_FROM_GALLERY = 6579;

    /* ---------------- BINDVIEWS ----------------- */

    @BindView(R.id.ds_cl_main_layout_CO)
    ConstraintLayout clMainLayout;
    @BindView(R.id.btn_toolbar_back)
    ImageView ibBackBtn;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /*--------------Store detail--------------*/
    @BindView(R.id.ds_iv_service_cate_CO)
    ImageView dsIvServiceCateCO;
    @BindView(R.id.ds_tv_service_cate_name_CO)
    TextView dsTvServiceCateNameCO;
    @BindView(R.id.ds_tv_rating_CO)
    TextView dsTvRatingCO;
    @BindView(R.id.ds_iv_store_img_CO)
    ImageView dsIvStoreImgCO;
    @BindView(R.id.ds_tv_store_name_CO)
    TextView dsTvStoreNameCO;
    @BindView(R.id.ds_tv_edit_cart_btn_CO)
    TextView tvEditCartBtn;
    /*--------------Address detail--------------*/
    @BindView(R.id.ds_rv_cart_item_CO)
    RecyclerView dsRvCartItemCO;
    @BindView(R.id.ds_ns_full_content_CO)
    NestedScrollView dsNsFullContentCO;
    @BindView(R.id.ds_tv_add_address_btn_CO)
    TextView tvAddAddressBtn;
    @BindView(R.id.ds_tv_address_CO)
    TextView dsTvAddressCO;
    @BindView(R.id.tv_address_type_CO)
    TextView tvAddressType;
    @BindView(R.id.ds_tv_change_address_btn_CO)
    TextView tvChangeAddressBtn;
    @BindView(R.id.ds_iv_perc_CO)
    ImageView dsIvPercCO;
    @BindView(R.id.tv_promocode)
    TextView tvPromocode;
    @BindView(R.id.edt_promo_code)
    TextInputEditText edtPromoCode;
    @BindView(R.id.btn_apply_promo_code)
    Button btnApplyPromoCode;
    @BindView(R.id.ds_tv_promo_code_apply_CO)
    TextView dsTvPromoCodeApplyCO;
    @BindView(R.id.ds_tv_promo_code_apply_amount_CO)
    TextView dsTvPromoCodeApplyAmountCO;
    @BindView(R.id.ivRightArrowCO)
    ImageView ivRightArrowCO;
    @BindView(R.id.ds_edt_additional_info_CO)
    EditText dsEdtAdditionalInfo;
    /*--------Upload prescription card--------*/
    @BindView(R.id.ds_card_delivery_prescription)
    CardView dsCardDeliveryPrescription;
    @BindView(R.id.ds_iv_prescription)
    ImageView dsIvPrescription;
    @BindView(R.id.ds_tv_change_prescription_upload)
    TextView dsTvChangePrescriptionUpload;

    /*------------Bill detail-------------------------*/
    @BindView(R.id.ds_tv_item_total_amount_CO)
    TextView dsTvItemTotalAmountCO;
    @BindView(R.id.ds_tv_delivery_charges_CO)
    TextView tvDeliveryCharges;
    @BindView(R.id.ds_tv_delivery_charges_amount_CO)
    TextView dsTvDeliveryChargesAmountCO;
    @BindView(R.id.ds_tv_pac_charges_CO)
    TextView tvPackingCharges;
    @BindView(R.id.ds_tv_packing_charges_amount_CO)
    TextView dsTvPackingChargesAmountCO;
    @BindView(R.id.ds_tv_tax_amount_CO)
    TextView dsTvTaxAmountCO;
    @BindView(R.id.ds_tv_tax_CO)
    TextView dsTvTaxCO;
    @BindView(R.id.ds_tv_offer_discount_CO)
    TextView tvOfferDiscount;
    @BindView(R.id.ds_tv_offer_discount_amount_CO)
    TextView dsTvOfferDiscountAmountCO;
    @BindView(R.id.ds_tv_total_pay_amount_CO)
    TextView dsTvTotalPayAmountCO;
    /*--------Bottom layout--------*/
    @BindView(R.id.llBottomButtonCO)
    LinearLayout llBottomButtonCO;
    @BindView(R.id.ds_tv_confirm_order_EC)
    TextView dsTvConfirmOrderEC;

    @BindView(R.id.ds_radio_cash_CO)
    RadioButton dsRadioCashCO;
    @BindView(R.id.ds_radio_card_CO)
    RadioButton dsRadioCardCO;
    @BindView(R.id.ds_radio_wallet_CO)
    RadioButton dsRadioWalletCO;
    @BindView(R.id.ds_radio_group_payment_type_CO)
    RadioGroup radioGroupPaymentType;
    @BindView(R.id.view_bottom_sheet_bg_DS)
    View viewBottomSheetBg;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    @BindView(R.id.ds_cl_empty_cart_EC)
    ConstraintLayout llNoData;

    /*-------------------------------GLOBAL----------------------*/

    private PromoCodeDialog promoCodeDialog;

    /**
     * Built once in prepareCartProductAdapter; setCartItemList pushes each new set of rows into
     * it.
     */
    private AdapterCartProductListCO dsAdapterCartProductListCO;
    /**
     * Store saved in preferences by an earlier screen; it can be null, and every use below checks
     * for that before reading it.
     */
    private StoreDetailsPojo selectedStoreFullRes;
    /**
     * Kept non-null after onCreate and setDeliveryAddress by falling back to an empty
     * AddressListItem, so getAddressId can always be called on it; confirmOrder still rejects it
     * while its address text is empty.
     */
    private AddressListItem newDeliveryAddress;

    private static final String TAG = "===dsCheckOut";
    private static final int REQUEST_IMAGE = 100;
    private static final int REQ_CODE_MANAGE_ADDRESS = 1005;
    /**
     * Last place-order response; kept in a field because a card payment returns later through
     * onActivityResult, which then opens the order-placed screen from it.
     */
    private DsPlaceOrderPojo placeOrderPojo;
    private PermissionUtill permissionUtill;
    /**
     * Prescription image file. The camera writes into it through a FileProvider URI, a gallery
     * pick is saved into it as a bitmap, and callPlaceOrderApi uploads it only when it exists on
     * disk.
     */
    private File photoFile;
    /**
     * Content URI for photoFile, given to the camera as its output and loaded into the preview
     * after the shot.
     */
    private Uri prescriptionPic;
    /**
     * Stays 0.0 until the wallet call succeeds, so until then the wallet check in
     * callPlaceOrderApi refuses any positive total.
     */
    private double walletBalance;

    /**
     * Store and category ids sent with both the preview and the place-order call; they come from
     * the saved store, or from the reorder response when this screen was opened for a reorder.
     */
    private int storeId;
    private int selectedServiceCateId;
    /**
     * Amount to pay from the last preview, later lowered when a promo is picked in the dialog; the
     * wallet check compares against it.
     */
    private double totalPayAmount;
    /**
     * Last preview's total with its promo discount added back, so a code picked in the dialog is
     * taken off the undiscounted amount.
     */
    private double totalPayWithoutPromo;
    private double itemTotalAmount;
    private List<Ds_ProductListItem> productList;
    private String productListArray;
    private double deliveryCharges;
    private double packagingCharges;
    private double taxInValue;
    private double totalAmountWithoutTax;
    private int promocodeId = 0;
    /**
     * Name of the promo code shown by the last setPromoCodeData call; it is what the place-order
     * call sends in its promo field.
     */
    private String appliedPromocode;

    private final int REQUEST_CARD_PAYMENT = 6540;
    /**
     * Request code for the web payment page; its result decides whether the order-placed screen
     * opens.
     */
    private final int REQUEST_PAYMENT = 1542;

    /*Bottom sheet Behaviour*/
    private BottomSheetBehavior sheetBehavior;

    /**
     * Mirrors the preview's required-prescription flag; when true, confirmOrder demands an
     * existing photo file and the file is deleted after a successful order or when the screen is
     * destroyed.
     */
    private boolean prescriptionReq = false;
    /**
     * Set by the cart listener; when true the next preview call does not show the full-screen
     * progress layout.
     */
    private boolean isUpdateCartItem = false;
    /**
     * Parallel to pIdArray: index i of both lists describes the same adapter row, as filled by
     * setCartItemList.
     */
    private List<Ds_ProductQuantityListItem> pQuantityListItem = new ArrayList<>();
    private List<Integer> pIdArray = new ArrayList<>();

    /**
     * Extra key under which a card payment result carries the schedule time back to
     * onActivityResult.
     */
    private final String DATE_TIME = "scheduleDateTime";
    /**
     * Formatted by mFormatter when a valid time is picked, and reset to null by both confirm
     * buttons so an unscheduled order sends no schedule part.
     */
    private String scheduleDateTime = "";
    private SimpleDateFormat mFormatter;

    /*Re-order flags*/
    private boolean isFromReOrder = false;
    /**
     * Starts equal to isFromReOrder and is cleared once the reorder call succeeds, so later
     * address changes only refresh the preview instead of loading the old order again.
     */
    private boolean isCalledReOrder = false;
    /**
     * Id of the past order to rebuild; 0 when the screen was not opened with one.
     */
    private int orderID = 0;
    private List<ProductListItem> listProductItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        ButterKnife.bind(this);
        // Falls back to an empty address so later reads of the address id never hit null before
        // setDeliveryAddress runs.
        newDeliveryAddress = MyApp.prefUtill.getNewDeliveryAddress();
        if (newDeliveryAddress == null) {
            newDeliveryAddress = new AddressListItem();
        }
        intiUI();
    }

    private void intiUI() {
        // Format used for the schedule time sent to the server, for example 14:30 on the chosen
        // day becomes a text of the form yyyy-MM-dd 14:30:00; the English locale keeps the digits
        // ASCII whatever the device language.
        mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        permissionUtill = new PermissionUtill(this);
        tvToolbarTitle.setText(getString(R.string.checkout));
        // Cash is checked up front so getPaymentType always finds a checked button in the group.
        dsRadioCashCO.setChecked(true);
        // Intent data is read before getData and setData because setDeliveryAddress, reached from
        // setData, chooses between the reorder call and the preview call from the flags set here.
        getIntentData();
        setSelectCameraGalleryBs();
        getData();
        setData();
        // The adapter is created after the network calls are queued; their callbacks run on the
        // main thread only after onCreate returns, so setCartItemList always finds the adapter in
        // place.
        prepareCartProductAdapter();

    }

    /*reorderApiCall*/
    private void callReOrder() {
        String userAddress = MyApp.prefUtill.getCurrentLocation();
        // Location is sent as one "lat,long" text built from the two stored values.
        String userLatlong = MyApp.prefUtill.getCurrentLat() + "," + MyApp.prefUtill.getCurrentLong();

        Log.d(TAG, "callReOrder: =========================userAddress " + userAddress);
        Log.d(TAG, "callReOrder: =========================userLatlong " + userLatlong);
        Call<ReOrder> call = RetrofitClient.getApiInterface()
                .callReOrderBooking(MyApp.prefUtill.getUserId(),
                        MyApp.prefUtill.getAccessToken(),
                        userAddress, userLatlong, orderID);

        call.enqueue(new Callback<ReOrder>() {
            @Override
            public void onResponse(Call<ReOrder> call, Response<ReOrder> response) {
                if (response.isSuccessful()) {
                    ReOrder responseData = response.body();
                    if (responseData != null) {
                        // Only a status accepted by CommonUtill.isApiStatus loads the old order;
                        // any other response leaves the cart empty.
                        if (CommonUtill.isApiStatus(CheckOutActivity.this, responseData.getStatus(), "",
                                true)) {
                            List<OrderDetailItem> orderDetail = responseData.getOrderDetail();
                            // The store and category of the past order replace the saved ones,
                            // since the saved store details were cleared in getIntentData.
                            storeId = responseData.getStoreId();
                            selectedServiceCateId = responseData.getServiceCategoryId();
                            // Cleared before the items are written so a later setDeliveryAddress
                            // goes straight to the preview.
                            isCalledReOrder = false;
                            // Writes each old line into the cart and then asks for a preview,
                            // which supplies the current prices.
                            insertDataIntoDB(orderDetail);

                        }
                    }
                }
            }

            // A failed call shows a message, and the cart stays empty.
            @Override
            public void onFailure(Call<ReOrder> call, Throwable t) {
                showToast(getString(R.string.api_fail_msg));
            }
        });

    }

    private void insertDataIntoDB(List<OrderDetailItem> orderDetail) {
        // Declared outside the loop, but sizeId is reset for each line, so a line without sizes is
        // stored with a null size.
        int prodSize = 0;
        for (int i = 0; i < orderDetail.size(); i++) {
            Product product = orderDetail.get(i).getProduct();
            int productId = product.getId();
            String productName = product.getName();
            List<ProductOptionsItem> productOptions = orderDetail.get(i).getProductOptions();
            List<ProductOptionsItem> productToppings = orderDetail.get(i).getProductToppings();
            List<ProductSizeItem> productSize = orderDetail.get(i).getProductSize();
            int productQuantity = orderDetail.get(i).getProductQuantity();

            // A null id text means the line had no size, options or toppings.
            String sizeId = null;
            String optionIds = null;
            String toppingIds = null;

            // Only the first size of a line is kept, as a cart row holds a single size.
            if (productSize != null && productSize.size() > 0) {
                prodSize = productSize.get(0).getId();
                sizeId = String.valueOf(prodSize);
            }

            // Option ids are joined with commas, so options 4, 7 and 9 become "4,7,9";
            // getProductListArray later splits this text back into numbers.
            for (int j = 0; j < productOptions.size(); j++) {
                int optionId = productOptions.get(j).getId();
                if (optionIds == null) {
                    optionIds = String.valueOf(optionId);
                } else
                    optionIds = optionIds + "," + optionId;
            }

            for (int j = 0; j < productToppings.size(); j++) {
                int toppingId = productToppings.get(j).getId();
                if (toppingIds == null) {
                    toppingIds = String.valueOf(toppingId);
                } else
                    toppingIds = toppingIds + "," + toppingId;
            }
            //String size, String option, String topping
            MyApp.dbHelperCart.insertCartDataNew(productId, productName, productQuantity, 0.0, sizeId,
                    optionIds, toppingIds);

        }

        // One preview is requested after every line is written, not one per line.
        getOrderPreviewApiCall();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // The order id and reorder flag come from the launching screen; the category id extra is
        // read but not kept.
        orderID = intent.getIntExtra("dsKeyOrderId", 0);
        intent.getIntExtra("dsKeyCatId", 0);
        isFromReOrder = intent.getBooleanExtra("dsKeyIsFromReorder", false);
        isCalledReOrder = isFromReOrder;

        if (isFromReOrder) {
            // A reorder starts from an empty cart and no saved store, so only the old order's
            // items are previewed and placed.
            MyApp.dbHelperCart.deleteCartAllItems();
            MyApp.prefUtill.setSelectedStoreDetails("");
        }

    }

    @Override
    public void onBackPressed() {
        // Leaving a reorder checkout empties the cart again so the rebuilt items do not stay
        // behind for the normal shopping flow.
        super.onBackPressed();
        if (isFromReOrder) {
            MyApp.dbHelperCart.deleteCartAllItems();
            MyApp.prefUtill.setSelectedStoreDetails("");
        }

    }

    /*-------Bottom sheet Behaviour methods.------------*/
    private void setSelectCameraGalleryBs() {

        // The sheet holds the camera and gallery buttons for the prescription photo.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.d(TAG, "onStateChanged: newState::" + newState);
                // The dim background is hidden only when the sheet is fully collapsed.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewBottomSheetBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // While sliding, the background alpha follows the slide offset, so it darkens as
                // the sheet opens and clears as it closes.
                viewBottomSheetBg.setVisibility(View.VISIBLE);
                viewBottomSheetBg.setAlpha(slideOffset);
            }
        });

    }

    /**
     * Toggles the sheet: collapsed goes to expanded, any other state goes to collapsed.
     */
    private void openCloseSelectCameraGalleryBs() {
        if (sheetBehavior != null) {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                // The state change is posted to the sheet's queue so it runs after the current
                // event is handled.
                bottomSheet.post(() -> {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                });
            } else {
                bottomSheet.post(() -> {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                });
            }
        }
    }

    private void getData() {


        // Store details are read before setData so the header can show them at once, before the
        // preview answers.
        selectedStoreFullRes = MyApp.prefUtill.getDsSelectedStoreFullRes();

        if (selectedStoreFullRes != null) {
            storeId = selectedStoreFullRes.getStoreId();
            selectedServiceCateId = selectedStoreFullRes.getCartsSelectedStoreCateId();
        }
        // Saved in listProductItems; the cart sent to the server is read separately from
        // dbHelperCart in getProductListArray.
        listProductItems = MyApp.dbHelper.dsGetCartAllProduct();

    }

    private void prepareCartProductAdapter() {
        // Starts empty; real rows arrive with the first preview response through setCartItemList.
        productList = new ArrayList<>();

        dsAdapterCartProductListCO = new AdapterCartProductListCO();
        // The adapter reports whether a unit was added or removed, the row position and whether to
        // skip the progress layout.
        dsAdapterCartProductListCO.setCartAddRemoveListener((isAdd, pos, isUpdateCartItem) -> {

            // The position indexes the parallel lists built by setCartItemList, so they must match
            // the rows the adapter was last given.
            int productId = pIdArray.get(pos);
            Ds_ProductQuantityListItem pQListItem = pQuantityListItem.get(pos);
            int productQuantity = pQListItem.getProductQuantity();
            int productSize = pQListItem.getProductSize();

            // Turns the options list's text form into the comma text stored in the cart: the first
            // and last characters are dropped and spaces removed, so "[1, 3]" becomes "1,3" and
            // "[]" becomes an empty text.
            String optionsText = pQListItem.getProductOptions().toString();
            int optionsLength = optionsText.length();
            String optionsInner = optionsText.substring(1, --optionsLength);
            String optionIds = optionsInner.replace(" ", "");

            String toppingsText = pQListItem.getProductToppings().toString();
            int toppingsLength = toppingsText.length();
            String toppingsInner = toppingsText.substring(1, --toppingsLength);
            String toppingIds = toppingsInner.replace(" ", "");

            Log.d(TAG, "prepareCartProductAdapter: " + productQuantity);
            Log.d(TAG, "prepareCartProductAdapter: " + productSize);
            Log.d(TAG, "prepareCartProductAdapter: " + optionsText + " --> " + optionIds);
            Log.d(TAG, "prepareCartProductAdapter: " + toppingsText + " --> " + toppingIds);

            // The cart helper finds the row with this product, size, options and toppings and adds
            // or removes one unit according to isAdd.
            MyApp.dbHelperCart.findRowData(productId, productQuantity, productSize, optionIds, toppingIds, isAdd);
            // The product list is rebuilt from the changed cart; an empty text means the last item
            // was removed.
            productListArray = getProductListArray();
            Log.d(TAG, "prepareCartProductAdapter:=======> " + productListArray);
            if (!productListArray.isEmpty()) {
                // The flag is copied into the field so the preview call can skip the full-screen
                // progress layout for a quick quantity change.
                CheckOutActivity.this.isUpdateCartItem = isUpdateCartItem;
                getOrderPreviewApiCall();
            } else {
                // With the cart empty, the content and order buttons are hidden, the empty state
                // shown and the saved store details cleared.
                llNoData.setVisibility(View.VISIBLE);
                llBottomButtonCO.setVisibility(View.GONE);
                dsTvConfirmOrderEC.setVisibility(View.GONE);
                dsNsFullContentCO.setVisibility(View.GONE);
                MyApp.prefUtill.setSelectedStoreDetails("");
            }
        });


        // Gives the adapter its first, empty set of rows so the parallel index lists start empty
        // too.
        setCartItemList(productList);

        dsRvCartItemCO.setLayoutManager(new LinearLayoutManager(CheckOutActivity.this));
        dsRvCartItemCO.setAdapter(dsAdapterCartProductListCO);
    }

    private void setData() {
        if (selectedStoreFullRes != null) {
            String cartsSelectedStoreCateIcon = selectedStoreFullRes.getCartsSelectedStoreCateIcon();
            String cartsSelectedStoreCateName = selectedStoreFullRes.getCartsSelectedStoreCateName();
            // The category icon is loaded only when a URL is present; otherwise the view keeps its
            // layout image.
            if (!TextUtils.isEmpty(cartsSelectedStoreCateIcon))
                Glide.with(getApplicationContext()).load(cartsSelectedStoreCateIcon).into(dsIvServiceCateCO);
            dsTvServiceCateNameCO.setText(cartsSelectedStoreCateName);
        }
        if (selectedStoreFullRes != null) {
            // A missing banner falls back to the bundled default store image.
            if (!TextUtils.isEmpty(selectedStoreFullRes.getStoreBanner()))
                Glide.with(getApplicationContext()).load(selectedStoreFullRes.getStoreBanner()).into(dsIvStoreImgCO);
            else
                Glide.with(getApplicationContext()).load(R.drawable.img_store_default).into(dsIvStoreImgCO);

            dsTvStoreNameCO.setText(selectedStoreFullRes.getStoreName());
            dsTvRatingCO.setText(String.valueOf(selectedStoreFullRes.getAverageRating()));
        }

        // Without a connection neither the address, the preview nor the wallet balance is loaded;
        // only a message is shown.
        if (CommonUtill.isInternetConnected(CheckOutActivity.this)) {
            setDeliveryAddress();
            getWalletBalance();
        } else {
            showToast(getString(R.string.internet_conn_lost_title));
        }
    }

    private void getWalletBalance() {
        Call<WalletModel> call = RetrofitClient.getApiInterface().getWalletBalance(MyApp.prefUtill.
                getUserId(), MyApp.prefUtill.getAccessToken());

        call.enqueue(new Callback<WalletModel>() {
            @Override
            public void onResponse(Call<WalletModel> call, Response<WalletModel> response) {
                if (response.isSuccessful()) {
                    WalletModel responseData = response.body();
                    if (responseData != null) {
                        if (CommonUtill.isApiStatus(CheckOutActivity.this, responseData.getStatus(), "", true)) {
                            // The balance is stored only for an accepted status; a failed call
                            // leaves the previous value.
                            walletBalance = responseData.getWalletBalance();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WalletModel> call, Throwable t) {

            }
        });
    }

    private void setTotalPayableAmount(double totalPayAmount) {
        // Amount text is formatted with the app's currency by CommonUtill.
        String amountWithCurrency = CommonUtill.getAmountWithCurrency(totalPayAmount);
        dsTvTotalPayAmountCO.setText(amountWithCurrency);
        dsTvConfirmOrderEC.setText(getString(R.string.proceed));
    }

    private void setPromoCodeData(double promoCodeDiscount, String promoCodeName) {
        // The name is stored even when the discount is zero, and it is this field that the
        // place-order call sends.
        appliedPromocode = promoCodeName;
        // A non-zero discount shows the applied code and its amount and hides the entry field; a
        // zero discount restores the entry field and the default label.
        if (promoCodeDiscount != 0) {
            String amountWithCurrency = CommonUtill.getAmountWithCurrency(promoCodeDiscount);
            dsTvPromoCodeApplyCO.setText(promoCodeName);
            dsTvPromoCodeApplyAmountCO.setText(amountWithCurrency);
            dsTvPromoCodeApplyCO.setVisibility(View.VISIBLE);
            dsTvPromoCodeApplyAmountCO.setVisibility(View.VISIBLE);
            ivRightArrowCO.setVisibility(View.VISIBLE);
            tvPromocode.setText(promoCodeName);
            // The entry field is emptied so the applied code is not sent again by the next
            // preview.
            edtPromoCode.setText("");
            edtPromoCode.setVisibility(View.GONE);
            btnApplyPromoCode.setVisibility(View.GONE);
        } else {
            dsTvPromoCodeApplyCO.setVisibility(View.GONE);
            dsTvPromoCodeApplyAmountCO.setVisibility(View.GONE);
            ivRightArrowCO.setVisibility(View.GONE);
            tvPromocode.setText(getString(R.string.apply_promo_code));
            edtPromoCode.setVisibility(View.VISIBLE);
            btnApplyPromoCode.setVisibility(View.VISIBLE);
        }

    }

    private void setDeliveryAddress() {
        // Read again from preferences because ManageAddressActivity may have saved a new address
        // before returning here.
        newDeliveryAddress = MyApp.prefUtill.getNewDeliveryAddress();

        if (newDeliveryAddress != null) {
            String completeAddress = "", flatNo = "", address = "", landmark = "";

            flatNo = newDeliveryAddress.getFlatNo();
            landmark = newDeliveryAddress.getLandmark();
            address = newDeliveryAddress.getAddress();

            // Empty parts are skipped: flat "12B", landmark "Near park" and address "Main St" give
            // "12B, Near park, Main St", and with no landmark "12B, Main St".
            if (!TextUtils.isEmpty(flatNo)) {
                completeAddress = completeAddress + flatNo + ", ";
            }
            if (!TextUtils.isEmpty(landmark)) {
                completeAddress = completeAddress + landmark + ", ";
            }
            completeAddress = completeAddress + address;

            dsTvAddressCO.setText(completeAddress);
            tvAddressType.setText(newDeliveryAddress.getType());

            visibilityOfDeliveryAddress(false);
        } else {
            newDeliveryAddress = new AddressListItem();
            // No saved address leaves an empty one and shows the add-address button instead of the
            // address lines.
            visibilityOfDeliveryAddress(true);
        }

        // Every address load ends in either the reorder call, only while it has not yet succeeded,
        // or a new preview, since the address id is part of the preview request.
        if (isCalledReOrder) {
            callReOrder();
        } else {
            getOrderPreviewApiCall();
        }

    }

    private void visibilityOfDeliveryAddress(boolean addAddress) {

        // True shows only the add button; false shows the address text, its type and the change
        // button.
        if (addAddress) {
            tvAddAddressBtn.setVisibility(View.VISIBLE);
            dsTvAddressCO.setVisibility(View.GONE);
            tvChangeAddressBtn.setVisibility(View.GONE);
            tvAddressType.setVisibility(View.GONE);
        } else {
            tvAddAddressBtn.setVisibility(View.GONE);
            dsTvAddressCO.setVisibility(View.VISIBLE);
            tvChangeAddressBtn.setVisibility(View.VISIBLE);
            tvAddressType.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Flattens the products into one row per quantity entry, filling three lists that share their
     * index: for product A with two entries and B with one, indexes 0 and 1 hold A and index 2
     * holds B.
     */
    private void setCartItemList(List<Ds_ProductListItem> productList) {

        List<Ds_ProductQuantityListItem> proQuaLists = new ArrayList<>();
        List<String> pNames = new ArrayList<>();
        List<Integer> pIds = new ArrayList<>();

        for (int i = 0; i < productList.size(); i++) {
            List<Ds_ProductQuantityListItem> productQuantityList = productList.get(i).getProductQuantityList();
            for (int j = 0; j < productQuantityList.size(); j++) {
                Ds_ProductQuantityListItem quantityListItem = productQuantityList.get(j);
                proQuaLists.add(quantityListItem);
                pNames.add(productList.get(i).getProductName());
                pIds.add(productList.get(i).getProductId());
            }
        }

        // The id and entry lists are swapped in before the adapter is updated, so positions
        // reported by the adapter match them.
        pQuantityListItem = proQuaLists;
        pIdArray = pIds;
        Log.d(TAG, "setCartItemList: " + proQuaLists);
        dsAdapterCartProductListCO.updateCartItems(proQuaLists, pNames);
    }

    @OnClick({R.id.ds_tv_edit_cart_btn_CO, R.id.ds_tv_confirm_order_EC, R.id.ds_tv_add_address_btn_CO,
            R.id.ds_tv_change_address_btn_CO, R.id.ivRightArrowCO, R.id.btn_apply_promo_code, R.id.ds_card_apply_promo_code_CO,
            R.id.btnPicSelectFromCamera, R.id.btnPicSelectFromGallery, R.id.ds_tv_change_prescription_upload
            , R.id.btn_toolbar_back, R.id.ds_tv_schedule_confirm_order_EC})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /*Edit cart details before place order*/
            case R.id.ds_tv_edit_cart_btn_CO:
                // Closes checkout so the user returns to the screen that opened it to edit the
                // cart.
                finish();
                break;
            case R.id.btnPicSelectFromCamera:
                // The old file is passed in so the helper can reuse or replace it; a file must
                // exist before the camera or gallery is opened, since both results write into it.
                photoFile = CommonUtill.createTempImageFile(this, photoFile);
                openCamera();
                break;
            case R.id.btnPicSelectFromGallery:
                photoFile = CommonUtill.createTempImageFile(this, photoFile);
                openGallery();
                break;
            case R.id.ds_tv_confirm_order_EC:
                // A plain confirm clears any earlier schedule, so the order goes out for immediate
                // delivery.
                scheduleDateTime = null;
                confirmOrder(scheduleDateTime);
                break;
            case R.id.ds_tv_schedule_confirm_order_EC:
                // The schedule is cleared first; the picker's listener sets it and confirms only
                // for a valid time.
                scheduleDateTime = null;
                showDateTimePicker();
                break;
            case R.id.ds_tv_add_address_btn_CO:
                // Both address buttons open the same screen; its result reloads the address in
                // onActivityResult.
                openManageAddressActivity();
                break;
            case R.id.ds_tv_change_address_btn_CO:
                openManageAddressActivity();
                break;
            case R.id.ivRightArrowCO:
                Log.d(TAG, "onViewClicked: ===========");
                // Asks for a fresh preview with whatever is currently typed in the promo field.
                getOrderPreviewApiCall();
                break;
            case R.id.ds_card_apply_promo_code_CO:
                // The dialog is built, and its list requested, with each bill (orderPreviewResponse).
                if (promoCodeDialog != null)
                    promoCodeDialog.showDialog(true);
                break;
            case R.id.btn_apply_promo_code:
                // A non-empty code is not applied here; it is sent by the preview call, which
                // reads the field.
                if (!TextUtils.isEmpty(edtPromoCode.getText().toString())) {
                    CommonUtill.hideKeyboard(CheckOutActivity.this);
                    getOrderPreviewApiCall();
                } else {
                    edtPromoCode.setError(getString(R.string.enter_promo_code));
                }
                break;
            case R.id.ds_tv_change_prescription_upload:
                // The photo picker sheet opens only after the permissions are granted.
                requestStorageAndCameraPermission();
                break;
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;

        }
    }

    private void openGallery() {
        // ACTION_PICK on the external images URI lets the user pick from the gallery; the result
        // is copied into photoFile in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_IMAGE_FROM_GALLERY);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Log.d(TAG, "openCamera: ");
        // Without a prepared file the camera is not started.
        if (photoFile != null) {
            Log.d(TAG, "Photo file not null ==>> " + photoFile);
            // The FileProvider authority must match the provider declared for the app, or
            // getUriForFile throws.
            prescriptionPic = FileProvider.getUriForFile(this, "com.fenralor.user.provider", photoFile);
            Log.d(TAG, "openCamera: " + prescriptionPic);
            Bundle extras = new Bundle();
            if (prescriptionPic != null) {
                // EXTRA_OUTPUT makes the camera write the full picture into photoFile instead of
                // returning a thumbnail.
                extras.putParcelable(MediaStore.EXTRA_OUTPUT, prescriptionPic);
            } else {
                extras.putParcelable(MediaStore.EXTRA_OUTPUT, null);
            }
            intent.putExtras(extras);
            startActivityForResult(intent, REQUEST_IMAGE_FROM_CAMERA);
        }
    }

    private void requestStorageAndCameraPermission() {
        // Camera and both storage permissions are requested together through Dexter.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        // Only when every permission is granted does the picker sheet open.
                        if (report.areAllPermissionsGranted()) {
                            openCloseSelectCameraGalleryBs();

                        } else {
                            // On refusal the settings dialog is shown after 100 ms, and its result
                            // under PER_CODE repeats this request.
                            new Handler().postDelayed(() -> CommonUtill.showSettingsDialog(CheckOutActivity.this, true, PER_CODE), 100);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // The request simply continues, without showing an explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void confirmOrder(String scheduleDateTime) {
        MyApp.prefUtill.getDeliveryAddress();
        Log.d(TAG, "confirmOrder: " + newDeliveryAddress);
        // An order needs a delivery address with address text; otherwise a message is shown and
        // nothing is sent.
        if (!(newDeliveryAddress != null && !TextUtils.isEmpty(newDeliveryAddress.getAddress()))) {
            showToast(getString(R.string.add_address_msg));
            return;

        }
        // When the preview requires a prescription, a photo file must exist on disk before the
        // order can be placed.
        if (prescriptionReq) {
            if (photoFile == null || !photoFile.exists()) {
                showToast(getString(R.string.prescription_required));
                return;
            }
        }
        getPaymentType();
        // The schedule argument is null for an immediate order or the formatted picked time.
        callPlaceOrderApi(scheduleDateTime);

    }

    /*------------------Show error methods ()----------------*/
    private void showToast(String toastErrorMsg) {
        // Messages are shown as a snackbar on the main layout.
        CommonUtill.snackbarToast(clMainLayout, toastErrorMsg);
    }

    private void callPlaceOrderApi(String scheduleDateTime) {
        int paymentType = getPaymentType();
        if (paymentType == Constant.PAYMENT_TYPE_WALLET) {
            // A wallet payment is refused on the device when the known balance is below the total,
            // for example a balance of 50 against a total of 60.
            if (walletBalance < totalPayAmount) {
                showToast(getString(R.string.api_msg_110));
                return;
            }
        }
        // Orders placed from the screen carry card id 0.
        callPlaceOrderApi(0, paymentType, scheduleDateTime);
    }

    private void callPlaceOrderApi(int cardId, int paymentType, String scheduleDateTime) {
        // Adds a null last argument for the four-argument form.
        callPlaceOrderApi(cardId, paymentType, scheduleDateTime, null);
    }

    private void callPlaceOrderApi(int cardId, int paymentType, String scheduleDateTime, String paypalToken) {
        if (CommonUtill.isInternetConnected(CheckOutActivity.this)) {

            // The progress layout stays up until a response or failure hides it, or, for a card
            // payment, until the payment page returns.
            loadingVisibility(true, "");

            Call<DsPlaceOrderPojo> call;
            RequestBody photoBody = null;
            MultipartBody.Part photoToUp = null;
            // The prescription is compressed and sent as the "prescription" part only when the
            // file exists; otherwise the part is null.
            if (photoFile != null && photoFile.exists()) {
                Log.d(TAG, "editProfileApiCall : " + photoFile.isFile());
                Log.d(TAG, "editProfileApiCall: " + photoFile.getName());
                photoFile = CommonUtill.getCompressFile(this, photoFile);
                photoBody = RequestBody.create(photoFile, MediaType.parse("multipart/form-data"));
                photoToUp = MultipartBody.Part
                        .createFormData("prescription", photoFile.getName(), photoBody);
            }

            tvPromocode.getText().toString();
            // Every text field of the multipart request is sent as a text/plain part.
            RequestBody userId = RequestBody.create(String.valueOf(MyApp.prefUtill.getUserId()), MediaType.parse("text/plain"));
            RequestBody accessToken = RequestBody.create(MyApp.prefUtill.getAccessToken(), MediaType.parse("text/plain"));
            RequestBody serviceCategoryId = RequestBody.create(String.valueOf(selectedServiceCateId), MediaType.parse("text/plain"));
            RequestBody dsStoreId = RequestBody.create(String.valueOf(storeId), MediaType.parse("text/plain"));
            RequestBody dsPaymentType = RequestBody.create(String.valueOf(paymentType), MediaType.parse("text/plain"));
            // The promo field is filled with the applied code name from the last preview, or left
            // empty when there is none.
            RequestBody dsPromoCodeId = RequestBody.create(appliedPromocode == null ? "" : appliedPromocode, MediaType.parse("text/plain"));
            RequestBody dsDeliveryAddressId = RequestBody.create(String.valueOf(newDeliveryAddress.getAddressId()), MediaType.parse("text/plain"));
            // The product list is rebuilt from the cart at send time, so it matches the rows after
            // any quantity change.
            RequestBody dsProductList = RequestBody.create(getProductListArray(), MediaType.parse("text/plain"));
            RequestBody requestBodyCardId = RequestBody.create(String.valueOf(cardId), MediaType.parse("text/plain"));
            RequestBody requestBodyAdditionalInfo = RequestBody.create(dsEdtAdditionalInfo.getText().toString().trim(), MediaType.parse("text/plain"));
            // An empty schedule becomes a null part, which Retrofit leaves out of the request.
            RequestBody requestBodyScheduleDateTime = TextUtils.isEmpty(scheduleDateTime) ? null :
                    RequestBody.create(scheduleDateTime, MediaType.parse("text/plain"));

            String currentLocation = MyApp.prefUtill.getCurrentLocation();
            String currentLatLong = MyApp.prefUtill.getCurrentLat() + "," + MyApp.prefUtill.getCurrentLong();
            RequestBody current_location = RequestBody.create(currentLocation, MediaType.parse("text/plain"));
            RequestBody current_latlong = RequestBody.create(currentLatLong, MediaType.parse("text/plain"));

            call = RetrofitClient.getApiInterface().callStorePlaceOrderApi(userId, accessToken,
                    serviceCategoryId, dsStoreId,
                    dsPromoCodeId, dsDeliveryAddressId, current_location,
                    current_latlong, dsProductList,
                    dsPaymentType
                    , requestBodyAdditionalInfo,
                    photoToUp, requestBodyCardId
                    , requestBodyScheduleDateTime
            );

            Log.d(TAG, "callPlaceOrderApi: userId : " + MyApp.prefUtill.getUserId()
                    + "\nservice_category_id : " + selectedServiceCateId
                    + "\nstore_id : " + storeId
                    + "\npromocode_id : " + promocodeId
                    + "\naddress : " + MyApp.prefUtill.getDeliveryAddress()
                    + "\nproduct_list : " + getProductListArray()
                    + "\npayment_type : " + paymentType
                    + "\nadditional_info : " + dsEdtAdditionalInfo.getText().toString().trim()
                    + "\nschedule_date_time : " + requestBodyScheduleDateTime
                    + "\nprescription : " + photoToUp + "\n");

            call.enqueue(new Callback<DsPlaceOrderPojo>() {
                @Override
                public void onResponse(Call<DsPlaceOrderPojo> call, Response<DsPlaceOrderPojo> response) {
                    Log.d(TAG, "onResponse: " + response);
                    if (response.isSuccessful()) {
                        placeOrderPojo = response.body();
                        if (placeOrderPojo != null) {
                            String msg = CommonUtill.getApiMsg(getApplicationContext(), placeOrderPojo
                                    .getMessageCode(), placeOrderPojo.getMessage());
                            // Message code 127 is replaced by a local text followed by the order
                            // minimum amount from the response.
                            if (placeOrderPojo.getMessageCode() == 127) {
                                msg = getString(R.string.api_msg_127) + " " + CommonUtill.getAmountWithCurrency(placeOrderPojo.getOrderMinAmount());
                            }
                            // isApiStatus receives the message built above, so a rejected order
                            // shows that text.
                            if (CommonUtill.isApiStatus(CheckOutActivity.this, placeOrderPojo.getStatus(), msg, true)) {
                                if (prescriptionReq) {
                                    // The prescription file is deleted once an order that required
                                    // it is accepted.
                                    CommonUtill.checkAndDeleteFile(photoFile);
                                }
                                // A card payment continues in the web page; the order-placed
                                // screen opens later from its result, so the progress layout stays
                                // visible meanwhile.
                                if (paymentType == Constant.PAYMENT_TYPE_CARD) {
                                    openPaymentActivity(placeOrderPojo.getRedirectUrl(), placeOrderPojo.getSuccessUrl(), placeOrderPojo.getFailedUrl());
                                } else {
                                    // For other payment types the cart is cleared and the
                                    // order-placed screen opens at once.
                                    openOrderPlacedMsgActivity(placeOrderPojo);
                                    loadingVisibility(false, "");
                                    MyApp.prefUtill.setSelectedStoreDetails("");
                                }


                            } else {
                                // When the server lists unavailable products, those rows are
                                // changed in the cart and the message goes to a dialog instead of
                                // a snackbar, so the text passed on is emptied.
                                String toastMsg = msg;
                                List<DsUnavailableProduct> unavailableProductList = placeOrderPojo.getUnavailableProductList();
                                if (unavailableProductList != null) {
                                    removeItemFromDBAndUpdate(unavailableProductList, toastMsg);
                                    toastMsg = "";
                                }

                                loadingVisibility(false, toastMsg);
                            }
                        } else {
                            // A successful HTTP reply without a body is treated like a failed
                            // call.
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }
                    } else {
                        Log.d(TAG, "onResponse: " + response.message());
                        // A non-success HTTP code shows the reply's message text.
                        loadingVisibility(false, response.message());
                    }
                }

                @Override
                public void onFailure(Call<DsPlaceOrderPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            });
        } else {
            showToast(getString(R.string.internet_conn_lost_title));
        }
    }

    private void removeItemFromDBAndUpdate(List<DsUnavailableProduct> unavailableProductList, String toastMsg) {
        int productId = 0, productSize = 0;

        // Each unavailable entry's product id, type and size are passed to the cart helper, which
        // updates or drops the matching cart row.
        for (int i = 0; i < unavailableProductList.size(); i++) {
            DsUnavailableProduct dsUnavailableProduct = unavailableProductList.get(i);
            productId = dsUnavailableProduct.getProductId();
            productSize = dsUnavailableProduct.getType();
            Log.d(TAG, "removeItemFromDBAndUpdate: " + productSize);
            String optionId = dsUnavailableProduct.getSize();

            MyApp.dbHelperCart.dsUpdateCartItemSizeAndProduct(productSize, productId, optionId);

        }

        // The dialog opens once after all entries are applied; its button then rebuilds the cart
        // list.
        openUnavailableProductDialog(toastMsg);

    }

    // Opens the payment page in WebViewActivity
    private void openPaymentActivity(String redirectUrl, String successUrl, String failUrl) {
        // The page URL and the success and failure URLs are passed to WebViewActivity; its result
        // comes back under REQUEST_PAYMENT.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("redirectUrl", redirectUrl);
        intent.putExtra("successUrl", successUrl);
        intent.putExtra("failUrl", failUrl);
        startActivityForResult(intent, REQUEST_PAYMENT);
    }

    /**
     * Groups cart rows into one entry per product, each holding a list of quantity items. Grouping
     * only compares a row's product id with the previous row's, so rows of the same product must
     * be next to each other. For rows (5, qty 2, options "1,3"), (5, qty 1), (8, qty 1) the result
     * is two entries: product 5 with two quantity items and product 8 with one.
     */
    private String getProductListArray() {
        String finalJSONString = "";
        List<ModelCart> cartAllDataSortByPId = MyApp.dbHelperCart.getCartAllDataSortByPId();
        Log.d(TAG, "getProductListArray: " + cartAllDataSortByPId.toString());


        List<TestResponse> val = new ArrayList<>();
        TestResponse testResponse = null;

        List<ProductQuantityItem> quantityItems = null;
        int productId = 0;
        // An empty cart returns an empty text, which callers treat as an empty cart.
        if (cartAllDataSortByPId.size() > 0) {
            for (int i = 0; i < cartAllDataSortByPId.size(); i++) {
                ModelCart next = cartAllDataSortByPId.get(i);

                if (next != null) {

                    // A row of the same product as the previous one adds another quantity item to
                    // the current entry.
                    if (next.getProdId() == productId) {

                        if (testResponse != null) {
                            testResponse.setProductId(next.getProdId());

                            ProductQuantityItem productQuantityItem = new ProductQuantityItem();
                            Log.d(TAG, "getProductListArray:===> " + next.getProdQuantity());

                            List<Integer> productOptions = new ArrayList<>();
                            List<Integer> productToppings = new ArrayList<>();

                            String prodCustomizeOption = next.getProdCustomizeOption();
                            String prodCustomizeToppings = next.getProdCustomizeToppings();

                            if (!TextUtils.isEmpty(prodCustomizeOption)) {
                                // The comma text stored in the cart is split back into integers;
                                // "1,3" becomes the list 1 and 3.
                                String[] prodOptions = prodCustomizeOption.split(",");
                                for (int oi = 0; oi < prodOptions.length; oi++) {
                                    productOptions.add(oi, Integer.parseInt(prodOptions[oi]));
                                }
                            }
                            if (!TextUtils.isEmpty(prodCustomizeToppings)) {
                                String[] prodToppings = prodCustomizeToppings.split(",");
                                for (int ti = 0; ti < prodToppings.length; ti++) {
                                    productToppings.add(ti, Integer.parseInt(prodToppings[ti]));
                                }
                            }

                            productQuantityItem.setQuantity(next.getProdQuantity());
                            productQuantityItem.setSize(next.getProdCustomizeSize());
                            productQuantityItem.setOptions(productOptions);
                            productQuantityItem.setToppings(productToppings);

                            quantityItems.add(productQuantityItem);
                        }
                        // The last row closes the current entry, since no following row with a new
                        // id is left to do it.
                        if ((cartAllDataSortByPId.size() - 1) == i) {
                            if (testResponse != null) {
                                val.add(testResponse);
                                Log.d(TAG, "getProductListArray: " + testResponse.getProductId());
                            }
                        }

                    } else {
                        // A new product id first stores the finished entry for the previous
                        // product, if any.
                        if (testResponse != null) {
                            val.add(testResponse);
                            Log.d(TAG, "getProductListArray:===> " + testResponse.getProductId());
                        }


                        // A new entry starts with a fresh quantity list holding this row.
                        testResponse = new TestResponse();
                        productId = next.getProdId();
                        testResponse.setProductId(productId);
                        quantityItems = new ArrayList<>();

                        ProductQuantityItem productQuantityItem = new ProductQuantityItem();

                        List<Integer> productOptions = new ArrayList<>();
                        List<Integer> productToppings = new ArrayList<>();

                        String prodCustomizeOption = next.getProdCustomizeOption();
                        String prodCustomizeToppings = next.getProdCustomizeToppings();

                        if (!TextUtils.isEmpty(prodCustomizeOption)) {
                            String[] prodOptions = prodCustomizeOption.split(",");
                            for (int oi = 0; oi < prodOptions.length; oi++) {
                                productOptions.add(oi, Integer.parseInt(prodOptions[oi]));
                            }
                        }
                        if (!TextUtils.isEmpty(prodCustomizeToppings)) {
                            String[] prodToppings = prodCustomizeToppings.split(",");
                            for (int ti = 0; ti < prodToppings.length; ti++) {
                                productToppings.add(ti, Integer.parseInt(prodToppings[ti]));
                            }
                        }

                        productQuantityItem.setQuantity(next.getProdQuantity());
                        productQuantityItem.setSize(next.getProdCustomizeSize());
                        productQuantityItem.setOptions(productOptions);
                        productQuantityItem.setToppings(productToppings);
                        quantityItems.add(productQuantityItem);
                        testResponse.setProductQuantity(quantityItems);

                        // A product with a single row that is also the last row is stored here.
                        if ((cartAllDataSortByPId.size() - 1) == i) {
                            val.add(testResponse);
                            Log.d(TAG, "getProductListArray:===> " + testResponse.getProductId());
                        }

                    }
                }
            }
            Log.d(TAG, "getProductListArray: " + val);
            Gson gson = new Gson();
            // Gson turns the entries into the JSON array text sent to the server.
            finalJSONString = gson.toJson(val);

            Log.d(TAG, "getProductListArray: " + finalJSONString);
        }

        return finalJSONString;
    }

    private void openOrderPlacedMsgActivity(DsPlaceOrderPojo placeOrderPojo) {
        // The cart, the saved store details and the saved full store response are all cleared
        // before leaving, so the next visit starts empty.
        MyApp.dbHelperCart.deleteCartAllItems();
        MyApp.prefUtill.setSelectedStoreDetails("");
        MyApp.prefUtill.removeParticularValue("dsKeySelectedStoreFullRes");
        Log.d(TAG, "openOrderPlacedMsgActivity: " + placeOrderPojo.getOrderId());
        Intent intent = new Intent(this, OrderPlacedActivity.class);
        // The order-placed screen gets the server's order id and order number.
        intent.putExtra("dsKeyOrderId", placeOrderPojo.getOrderId());
        intent.putExtra("dsKeyOrderNo", placeOrderPojo.getOrderNo());
        startActivity(intent);
    }

    private void loadingVisibility(boolean isVisible, String Msg) {
        Log.d(TAG, "loadingVisibility: msg===" + Msg);
        rlProgressbarFull.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // An empty or null message hides or shows the progress layout without showing any
        // snackbar.
        if (!TextUtils.isEmpty(Msg)) {
            showToast(Msg);
        }
    }

    private int getPaymentType() {
        // The payment type is the checked button's position in the group plus one, so the first
        // button gives 1; the value follows the order of the buttons in the layout.
        int radioId = radioGroupPaymentType.getCheckedRadioButtonId();
        RadioButton radioButton = radioGroupPaymentType.findViewById(radioId);
        int index = radioGroupPaymentType.indexOfChild(radioButton);
        return  index + 1;
    }

    private void openAddLocationActivity() {
        Intent intent = new Intent(this, AddLocationActivity.class);
        startActivityForResult(intent, Constant.REQ_CODE_ADD_LOCATION);
    }

    private void openManageAddressActivity() {
        Intent intent = new Intent(this, ManageAddressActivity.class);
        // Passes false so the address screen knows it was opened from checkout.
        intent.putExtra("keyIsFromHomeActivity", false);
        startActivityForResult(intent, REQ_CODE_MANAGE_ADDRESS);
    }

    private void showDateTimePicker() {
        // The default locale is set from the app resources so the picker shows dates in the app
        // language.
        Locale.setDefault(getResources().getConfiguration().locale);
        Calendar calendar = Calendar.getInstance();
        Date newTime = calendar.getTime();
        // The picker allows times from now up to 30 days ahead.
        calendar.add(Calendar.DAY_OF_MONTH, 30);
        Date futureTime = calendar.getTime();
        new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(listener)
                .setInitialDate(new Date())
                .setMinDate(newTime)
                .setMaxDate(futureTime)
                .setIs24HourTime(false)
                .build()
                .show();
    }

    // Listener will be called when OK button is clicked
    private SlideDateTimeListener listener = new SlideDateTimeListener() {
        @Override
        public void onDateTimeSet(Date date) {
            // The scheduled time must be more than 15 minutes ahead
            Calendar calendar = Calendar.getInstance();
            // The time must be more than 15 minutes ahead: with the clock at 10:00, a pick of
            // 10:10 is refused and 10:20 is formatted and confirmed.
            calendar.add(Calendar.MINUTE, 15);
            Date newDate = calendar.getTime();
            if (date.after(newDate))
            {
                scheduleDateTime = mFormatter.format(date);
                Log.d(TAG, "onDateTimeSet: " + scheduleDateTime);
                confirmOrder(scheduleDateTime);
            } else
            {
                showToast(getString(R.string.invalidScheduleTime));
            }
            Log.d(TAG, "onDateTimeSet:use time  " + mFormatter.format(newDate));
            Log.d(TAG, "onDateTimeSet:next time  " + mFormatter.format(date));
        }

        // Called when cancel button is clicked
        @Override
        public void onDateTimeCancel() {
            Log.d(TAG, "onDateTimeCancel: Cancelled");
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The address and card results need both OK and returned data; the image and payment
        // branches below check result codes on their own.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE_MANAGE_ADDRESS) {
                Log.d(TAG, "onActivityResult: ==========");
                // A chosen address is reloaded from preferences, which also requests a new preview
                // for that address.
                setDeliveryAddress();
            }
            if (requestCode == REQUEST_CARD_PAYMENT) {
                // A returning card choice carries its card id, schedule time and payment type,
                // which go straight to the place-order call.
                int cardId = data.getIntExtra("cardId", 0);
                String scheduleDateTime = data.getStringExtra(DATE_TIME);
                int paymentType = data.getIntExtra("paymentType", 0);
                callPlaceOrderApi(cardId, paymentType, scheduleDateTime);
            }
        }


        if (requestCode == REQUEST_IMAGE_FROM_GALLERY) {
            // Each image result closes the picker sheet first, whether or not a picture was
            // chosen.
            openCloseSelectCameraGalleryBs();
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImage = data.getData();
                // A progress image is shown while the picked picture loads; caching is off so an
                // earlier picture is never shown from cache.
                Glide.with(getApplicationContext())
                        .load(R.drawable.gif_progress)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(dsIvPrescription);
                Glide.with(getApplicationContext()).asBitmap().load(selectedImage).diskCacheStrategy(DiskCacheStrategy.NONE).
                        skipMemoryCache(true)
                        .placeholder(R.drawable.avatar_user_img).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        Glide.with(getApplicationContext()).load(bitmap).diskCacheStrategy(DiskCacheStrategy.NONE).
                                skipMemoryCache(true).
                                into(dsIvPrescription);

                        // The loaded bitmap is written into photoFile, which is the file
                        // confirmOrder checks and the place-order call uploads.
                        CommonUtill.saveBitmapToFile(photoFile, bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled pick removes the temporary file so an empty file cannot pass the
                // prescription check.
                CommonUtill.checkAndDeleteFile(photoFile);
            }
        } else
        if (requestCode == REQUEST_IMAGE_FROM_CAMERA) {
            openCloseSelectCameraGalleryBs();
            if (resultCode == Activity.RESULT_OK) {
                // The camera already wrote into photoFile, so only the preview is loaded, from its
                // content URI.
                Glide.with(getApplicationContext())
                        .load(prescriptionPic)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.avatar_user_img)
                        .into(dsIvPrescription);

            } else if (resultCode == Activity.RESULT_CANCELED) {
                CommonUtill.checkAndDeleteFile(photoFile);
            }
        }
          else
        if (requestCode == PER_CODE) {
            // Returning from the settings screen asks for the permissions again.
            requestStorageAndCameraPermission();
        }
        // This check is separate from the chain above and runs for every result.
        if (requestCode == REQUEST_PAYMENT) {
            if (resultCode == RESULT_OK) {
                // A paid card order opens the order-placed screen from the stored place-order
                // response and clears the store details.
                openOrderPlacedMsgActivity(placeOrderPojo);
                loadingVisibility(false, "");
                MyApp.prefUtill.setSelectedStoreDetails("");
            } else {
                // A failed or cancelled payment only hides the progress layout; the cart stays as
                // it was.
                loadingVisibility(false, null);
            }
        }
    }

    private void getOrderPreviewApiCall() {

        // Any empty-state view is hidden before previewing, since a preview means the cart has
        // items.
        if (llNoData.getVisibility() == View.VISIBLE)
        {
            llNoData.setVisibility(View.GONE);
        }

        // An empty cart sends no request and clears the saved store details.
        productListArray = getProductListArray();
        if (TextUtils.isEmpty(productListArray) || productListArray.isEmpty()) {
            MyApp.prefUtill.setSelectedStoreDetails("");
            return;
        }
        if (!isUpdateCartItem) {
            loadingVisibility(true, "");
        }

        int userId = MyApp.prefUtill.getUserId();
        String accessToken = MyApp.prefUtill.getAccessToken();
        // The typed code goes with this preview only, because orderPreviewResponse empties the
        // field.
        String codeName = edtPromoCode.getText().toString();
        // In normal checkout the ids are refreshed from the saved store; in a reorder the ids from
        // the reorder response are kept.
        if (selectedStoreFullRes != null && !isFromReOrder) {
            selectedServiceCateId = selectedStoreFullRes.getCartsSelectedStoreCateId();
            storeId = selectedStoreFullRes.getStoreId();

            Log.d(TAG, "getOrderPreviewApiCall: ===>" + productListArray);
        }


        Log.d(TAG, "getOrderPreviewApiCall: " +
                " userId => " + userId +
                " selectedServiceCateId => " + selectedServiceCateId +
                " storeId => " + storeId +
                " promocodeId => " + promocodeId +
                " productList => " + productListArray);

        Call<Ds_OrderPreview> call = RetrofitClient
                .getApiInterface()
                .dsGetOrderPreview(userId, accessToken, selectedServiceCateId, storeId, codeName,
                        newDeliveryAddress.getAddressId(), productListArray
                );
        call.enqueue(new Callback<Ds_OrderPreview>() {
            @Override
            public void onResponse(@NonNull Call<Ds_OrderPreview> call,
                                   @NonNull Response<Ds_OrderPreview> response) {
                Log.d(TAG, "onResponse: " + response);
                if (response.isSuccessful()) {
                    Ds_OrderPreview body = response.body();
                    if (body != null) {
                        // Only a non-null body reaches orderPreviewResponse; every other path
                        // hides the progress layout with a failure message.
                        orderPreviewResponse(body);
                    } else {
                        Log.d(TAG, "onResponse:----------------- " + body + response.message());
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                    }
                } else {
                    Log.d(TAG, "onResponse:===> " + response.message());
                    loadingVisibility(false, getString(R.string.api_fail_msg));

                }
            }

            @Override
            public void onFailure(@NonNull Call<Ds_OrderPreview> call,
                                  @NonNull Throwable throwable) {
                Log.d(TAG, "onResponse:----> " + throwable.getMessage());
                loadingVisibility(false, getString(R.string.api_fail_msg));
            }
        });

    }

    private void orderPreviewResponse(Ds_OrderPreview body) {
        Log.d(TAG, "orderPreviewResponse: " + body.toString());
        int status = body.getStatus();
        String msg = CommonUtill.getApiMsg(CheckOutActivity.this, body.getMessageCode(), body.getMessage());

        // The promo field is cleared even when the server rejects the code.
        edtPromoCode.setText("");

        // A rejected status hides the progress layout and shows the server message; no bill value
        // changes.
        if (CommonUtill.isApiStatus(CheckOutActivity.this, status, msg, true)) {
            loadingVisibility(false, "");
            String storeBanner = body.getStoreBanner();
            String storeName = body.getStoreName();
            float storeRating = body.getStoreRating();
            double totalItemCost = body.getTotalItemCost();
            double deliveryCost = body.getDeliveryCost();
            double packagingCost = body.getPackagingCost();
            double taxCost = body.getTaxCost();
            totalPayAmount = body.getTotalPay();
            // The promo discount is added back to form the base for dialog codes: a total of 90
            // with a discount of 10 gives 100.
            totalPayWithoutPromo = totalPayAmount + body.getPromocodeDiscount();
            double discountCost = body.getDiscountCost();
            body.getApplyPromocodeAmount();

            // A value of 1 shows the prescription upload card and makes a photo mandatory in
            // confirmOrder.
            if (body.getRequiredPrescription() == 1) {
                dsCardDeliveryPrescription.setVisibility(View.VISIBLE);
                prescriptionReq = true;
            } else {
                prescriptionReq = false;
                dsCardDeliveryPrescription.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(storeBanner))
                Glide.with(getApplicationContext()).load(storeBanner).into(dsIvStoreImgCO);
            else
                Glide.with(getApplicationContext()).load(R.drawable.img_store_default).into(dsIvStoreImgCO);
            dsTvStoreNameCO.setText(storeName);
            dsTvRatingCO.setText(String.valueOf(storeRating));
            dsTvItemTotalAmountCO.setText(CommonUtill.getAmountWithCurrency(totalItemCost));
            // Each extra charge line is hidden together with its label when its amount is zero.
            CommonUtill.setValueOrHideIfZero(deliveryCost, CommonUtill.getAmountWithCurrency(deliveryCost), dsTvDeliveryChargesAmountCO, tvDeliveryCharges);
            CommonUtill.setValueOrHideIfZero(packagingCost, CommonUtill.getAmountWithCurrency(packagingCost), dsTvPackingChargesAmountCO, tvPackingCharges);
            CommonUtill.setValueOrHideIfZero(taxCost, CommonUtill.getAmountWithCurrency(taxCost), dsTvTaxAmountCO, dsTvTaxCO);
            CommonUtill.setValueOrHideIfZero(discountCost, CommonUtill.getAmountWithCurrency(discountCost), dsTvOfferDiscountAmountCO, tvOfferDiscount);

            setTotalPayableAmount(totalPayAmount);

            // The server's product list replaces the adapter rows and the index lists used by the
            // cart listener.
            productList = body.getProductList();

            setCartItemList(productList);

            // A zero discount switches the promo area back to code entry.
            setPromoCodeData(body.getPromocodeDiscount(), body.getPromocodeName());
            // The dialog is rebuilt on every accepted preview with the current category and item
            // total.
            setPromoCodeDialog(selectedServiceCateId, totalItemCost);

        } else {
            loadingVisibility(false, msg);
        }

    }

    /**
     * Takes the dialog's discount off the last bill's total without its promo, so a code applied
     * again, or a second code, replaces the earlier discount.
     */
    private void setPromoCodeDialog(int selectedServiceCateId, double itemTotalAmount) {
        promoCodeDialog = new PromoCodeDialog(CheckOutActivity.this, selectedServiceCateId, itemTotalAmount);
        promoCodeDialog.setPromoCodeListener((isApplied, appliedPromo) -> {
            // A dismissed or empty selection changes nothing.
            if (isApplied && appliedPromo != null) {
                double discountAmount = appliedPromo.getDiscountAmount();
                promocodeId = appliedPromo.getPromocodeId();
                final String promocodeName = appliedPromo.getPromocodeName();
                appliedPromo.getTotalPay();
                // The new total is the base minus the chosen discount: with a base of 100 and a
                // discount of 15, the total becomes 85.
                totalPayAmount = totalPayWithoutPromo - discountAmount;
                setTotalPayableAmount(totalPayAmount);
                setPromoCodeData(discountAmount, promocodeName);
            }
        });
    }

    private void openUnavailableProductDialog(String msg) {
        // The dialog can only be closed by its single OK button.
        new SimpleDialogUtil(CheckOutActivity.this)
                .setTitle(msg).setRightBtn(true, getString(R.string.ok))
                .setLeftBtn(false, "").setCancelable(false)
                .setOnDialogConnListener((isConfirmed, text, dialog) -> {
                    // The cart list is rebuilt after the unavailable rows were changed.
                    productListArray = getProductListArray();
                    Log.d(TAG, "openUnavailableProductDialog: === " + productListArray);
                    // If nothing is left, the store details are cleared and the user goes to
                    // CategoryHomeActivity with the earlier screens cleared; otherwise a new
                    // preview reprices the remaining cart.
                    if (TextUtils.isEmpty(productListArray) || productListArray.isEmpty()) {
                        MyApp.prefUtill.setSelectedStoreDetails("");
                        CommonUtill.openActivityWithClearPreviousActivity(this, new CategoryHomeActivity());
                    } else {
                        getOrderPreviewApiCall();
                    }
                    dialog.dismiss();
                })
                .setButtonStyle(true).show();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch that starts outside the expanded picker sheet collapses it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect outRect = new Rect();
                bottomSheet.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    bottomSheet.post(() -> {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    });
                }
            }
        }
        // The event is always passed on, so the touch still reaches the views underneath.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The photo file is removed when the screen closes, but only if the last preview required
        // a prescription.
        if (prescriptionReq) {
            CommonUtill.checkAndDeleteFile(photoFile);
        }
    }
}
