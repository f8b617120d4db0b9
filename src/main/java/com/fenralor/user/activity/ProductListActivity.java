/*
 * Shows one store category's products in a paged, searchable list and lets the user add, repeat or
 * remove them in a local cart database. Store data arrives as a JSON extra parsed in
 * initialization, which wires the list adapter, the veg filter and search; each of these clears
 * the shared productList and reloads page 1 through getProductList. Tapping add on a product does
 * one of three things: it opens the options bottom sheet (addProduct, then
 * setDataInBottomSheetLayout, finished by addTocart), opens the repeat sheet for an already-carted
 * product with options, or increments its last cart row directly. Adding, repeating and removing
 * each end in updateAllData, which rereads the cart rows, redraws the bottom cart bar and
 * recomputes each listed product's quantity. A cart holding another store's items must be cleared
 * through a dialog before anything is added.
 */
package com.fenralor.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterStoreCustomProduct;
import com.fenralor.user.adapter.AdapterStoreProductList;
import com.fenralor.user.customView.MyCheckBox;
import com.fenralor.user.model.cart_model.ModelCart;
import com.fenralor.user.model.cart_model.ModelSelectedStoreDetails;
import com.fenralor.user.pojo.storeDetails.CustomizeItem;
import com.fenralor.user.pojo.storeDetails.OptionsItem;
import com.fenralor.user.pojo.storeDetails.ProductListItem;
import com.fenralor.user.pojo.storeDetails.StoreDetailsPojo;
import com.fenralor.user.pojo.storeProductList.StoreProductList;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.PrefStoreDataUtil;
import com.fenralor.user.utill.SimpleDialogUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the options adapter's listener, so price changes made inside the options sheet come
 * back through onSelectedOptionsAmount.
 */
public class ProductListActivity extends BaseActivity implements AdapterStoreCustomProduct.CustomizeProdListener {

    private static final String TAG = "ProductLsAct>>>";

    /**
     * Intent extra keys read in initialization. STORE_DETAIL carries the store as a JSON string
     * that Gson turns into a StoreDetailsPojo; when that yields null, initialization returns
     * before any list is set up.
     */
    public static final String IS_FROM_RESTAURANT = "isFromRestaurant";
    public static final String CATEGORY_ID = "categoryId";
    public static final String CATEGORY_NAME = "categoryName";
    public static final String DEEP_LINK = "deep_link";
    public static final String STORE_DETAIL = "storeDetail";
    public static final String STORE_CATEGORY_ID = "storeCategoryId";
    /**
     * deepLink holds the short link from the most recent successful createDynamicLink build and is
     * what shareLink sends; categoryName is shown in the header.
     */
    String deepLink, categoryName;
    @BindView(R.id.tv_product_desc_orderReapet_BS)
    TextView tvProductDescOrderRepeatBS;
    @BindView(R.id.tv_product_name_orderReapet_BS)
    TextView tvProductNameOrderRepeatBS;
    @BindView(R.id.cl_bottom_sheet_order_repeat)
    LinearLayout clBottomSheetOrderRepeat;
    @BindView(R.id.iv_product_img)
    ImageView ivProductImg;
    @BindView(R.id.ds_tv_product_description)
    TextView dsTvProductDescription;
    @BindView(R.id.btn_i_will_choose_BS_SD)
    Button btnIWillChooseBSSD;
    @BindView(R.id.btn_repeat_BS_SD)
    Button btnRepeatBSSD;
    @BindView(R.id.btn_add_to_cart)
    Button btnAddToCart;
    @BindView(R.id.ds_tv_product_name_AP)
    TextView dsTvProductNameAP;
    @BindView(R.id.ds_tv_product_price_AP)
    TextView dsTvProductPriceAP;
    @BindView(R.id.rv_store_all_product_SD)
    RecyclerView rvStoreAllProductSD;
    /**
     * Price of the product being configured, options included. addProduct resets it to 0,
     * onSelectedOptionsAmount sets it, and addTocart stores it as the unit amount.
     */
    private double productTotalAmount;
    @BindView(R.id.cl_bottom_sheet_SD)
    LinearLayout clBottomSheetSD;
    @BindView(R.id.view_bottom_sheet_bg_DS)
    View viewBottomSheetBgDS;
    /**
     * The two sheets are independent but share one dim background view; the repeat sheet only
     * drives that view while the options sheet is not expanded.
     */
    private BottomSheetBehavior bsBehaviorProductOptions, bsBehaviorOrderRepeat;
    @BindView(R.id.clMain)
    ConstraintLayout clMain;
    @BindView(R.id.tv_product_category_name)
    TextView tvProductCategoryName;
    @BindView(R.id.ivSearchText)
    ImageView ivSearchText;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.tvProductOrCuisine)
    TextView tvProductOrCuisine;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.cb_veg_only)
    MyCheckBox cbVegOnly;
    @BindView(R.id.ll_veg)
    LinearLayout llVeg;
    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;
    @BindView(R.id.tvTotalAmountCartBottom)
    TextView tvTotalAmountCartBottom;
    @BindView(R.id.rl_cart_detail_bottom)
    RelativeLayout rlCartDetailBottom;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.svProductList)
    SearchView svProductList;

    /**
     * Request code for the checkout screen; any return carrying it refreshes the cart state.
     */
    private int REQ_CODE_CHECK_OUT = 111;
    private AdapterStoreProductList adapterStoreProductList;
    /**
     * Product last tapped in the list. The sheet buttons, the update-cart dialog and the cart
     * methods all act on it, so it must be set before any of them run.
     */
    private ProductListItem productCartItem;
    private AdapterStoreCustomProduct adapterStoreCustomProduct;
    /**
     * orderFinalAmount mirrors the cart total saved to preferences; produceCustomAmout is the base
     * price shown when the product has no option groups.
     */
    private double orderFinalAmount, orderMinimumAmount, produceCustomAmout;
    private int selectedProduct = 0, selectedStoreCatID = 0;
    private int currentPage;
    private String strSearchText = "";
    /**
     * hasMore and isLoading gate pagination: a new page is requested only while the last response
     * reported further pages and no request is in flight. isCustomProduct records that the repeat
     * sheet was opened, so productOrderRepeat knows to close it.
     */
    private boolean isCustomProduct, hasMore = false, isLoading = false;
    private final int pagePerLimit = 10;
    /**
     * Cart rows as last read by setCartLayout; updateAllData matches them against productList by
     * product id.
     */
    private List<ModelCart> cartAllDataList = new ArrayList<>();
    /**
     * Backing list of the product adapter. Pages are appended to it, and filter or search changes
     * clear it before reloading page 1.
     */
    private ArrayList<ProductListItem> productList = new ArrayList<>();
    private ModelSelectedStoreDetails modelSelectedStoreDetails;
    private StoreDetailsPojo storeDetailsPojo;
    private int storeId;

    /**
     * Back closes whichever sheet is expanded, checking the options sheet first. Only with both
     * sheets closed does it collapse an open search and then run the default back handling.
     */
    @Override
    public void onBackPressed() {
        boolean searchOpen = !svProductList.isIconified();
        if (bsBehaviorProductOptions != null && bsBehaviorProductOptions.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            openCloseProductOptionBs();
        } else if (bsBehaviorOrderRepeat != null && bsBehaviorOrderRepeat.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            openCloseOrderRepeatBs();
        } else {
            if (searchOpen)
                searchDisable();
            super.onBackPressed();
        }
    }

    /**
     * On each touch-down, a tap outside an expanded sheet collapses that sheet. The state change
     * is posted to the sheet view, and the event still goes through the normal dispatch, so the
     * tapped view also receives it. Both behaviors are created in onCreate, before any touch can
     * arrive.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (bsBehaviorProductOptions.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect outRect = new Rect();
                clBottomSheetSD.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    clBottomSheetSD.post(() -> bsBehaviorProductOptions.setState(BottomSheetBehavior.STATE_COLLAPSED));
                }
            }
            if (bsBehaviorOrderRepeat.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect outRect = new Rect();
                clBottomSheetOrderRepeat.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    clBottomSheetOrderRepeat.post(() -> bsBehaviorOrderRepeat.setState(BottomSheetBehavior.STATE_COLLAPSED));
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called by the options adapter when the selection changes. The sum, e.g. 100 + 30 = 130, is
     * shown in the sheet and becomes the amount addTocart writes for one unit.
     */
    @Override
    public void onSelectedOptionsAmount(double amount, double addOn) {
        productTotalAmount = amount + addOn;
        Log.d(TAG, "onSelectedOptionsAmount: " + amount);
        Log.d(TAG, "onSelectedOptionsAdONt: " + addOn);
        dsTvProductPriceAP.setText(CommonUtill.getAmountWithCurrency(productTotalAmount));
    }

    /**
     * Checkout can change or clear the cart, so returning from it rereads the cart whatever the
     * result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_CHECK_OUT) {
            updateAllData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);

        // initialization starts the first page load asynchronously. The sheets and options adapter
        // are set up right after it, before any response or tap can need them.
        initialization();
        setCustomizeListBottomSheet();
        setOrderRepeatBottomSheet();
        prepareStoreProductList();
    }

    @OnClick({R.id.ivBack, R.id.btn_i_will_choose_BS_SD, R.id.iv_share, R.id.rl_cart_detail_bottom, R.id.btn_repeat_BS_SD, R.id.btn_add_to_cart,R.id.btnNoData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.iv_share:
                shareLink();
                break;
            case R.id.btn_add_to_cart:
                addTocart();
                break;
            case R.id.btn_repeat_BS_SD:
                productOrderRepeat();
                break;
            // Choosing new options for a product already in the cart goes through the options
            // sheet, just like a first add.
            case R.id.btn_i_will_choose_BS_SD:
                addProduct(productCartItem);
                break;
            case R.id.rl_cart_detail_bottom:
                openViewCart();
                break;
        }
    }

    /**
     * Builds a short share link carrying the store id, current product id and store category id,
     * and stores it in deepLink when the asynchronous build succeeds. A failure is only logged, so
     * deepLink keeps its earlier value.
     */
    private void createDynamicLink() {
        Log.d(TAG, "createDynamicLink: ===== " + storeId);
        Log.d(TAG, "createDynamicLink: ===== " + selectedProduct);
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse("https://admin.shop.example/getproduct/?storeID=" + storeId + "&productID=" + selectedProduct + "&catID=" + selectedStoreCatID))
                .setDomainUriPrefix("https://links.shop.example").setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.example.shopapp").setMinimumVersion(125).build()).setIosParameters(
                new DynamicLink.IosParameters.Builder("com.example.shopapp").setAppStoreId("YOUR_APP_STORE_ID").setMinimumVersion("1.0.1").build()).buildShortDynamicLink().addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                Uri shortLink = task.getResult().getShortLink();
                task.getResult().getPreviewLink();
                deepLink = shortLink.toString();
            } else {
                Log.d(TAG, "createDynamicLink: " + task.getException());

            }
        });
        Log.d(TAG, "createDynamicLink: ======================== " + Uri.parse("https://admin.shop.example/getproduct/?storeID=" + storeId + "&productID=" + selectedProduct + "&catID=" + selectedStoreCatID));
    }

    @SuppressLint("SetTextI18n")
    private void initialization() {
        // Everything here comes from the launching intent, with false and 0 as defaults for
        // missing extras.
        boolean isFromRes = getIntent().getBooleanExtra(IS_FROM_RESTAURANT, false);
        String mStoreDetail = getIntent().getStringExtra(STORE_DETAIL);
        selectedStoreCatID = getIntent().getIntExtra(STORE_CATEGORY_ID, 0);
        storeDetailsPojo = new Gson().fromJson(mStoreDetail, StoreDetailsPojo.class);
        Log.d(TAG, "initialization: " + mStoreDetail);
        Log.d(TAG, "initialization: " + storeDetailsPojo);
        Log.d(TAG, "initialization: " + deepLink);
        // Without parsed store details, the adapter, listeners and first load are never set up,
        // leaving the list empty.
        if (storeDetailsPojo == null) return;

        orderMinimumAmount = storeDetailsPojo.getOrderMinAmount();
        storeId = storeDetailsPojo.getStoreId();
        int categoryId = getIntent().getIntExtra(CATEGORY_ID, 0);
        categoryName = getIntent().getStringExtra(CATEGORY_NAME);
        String storeName = storeDetailsPojo.getStoreName();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvProductList.setLayoutManager(layoutManager);
        adapterStoreProductList = new AdapterStoreProductList(productList, this);
        rvProductList.setAdapter(adapterStoreProductList);
        rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page once the last visible row is within three of the end: with
                // 10 loaded rows, reaching index 7 requests page currentPage + 1. isLoading stops
                // a second request while one is pending. Each new page reuses the current veg
                // filter and search text.
                if (hasMore) {
                    if (!isLoading && layoutManager.findLastVisibleItemPosition() >= productList.size() - 3) {
                        pbLoadMore.setVisibility(View.VISIBLE);
                        getProductList(storeId, categoryId, currentPage + 1, strSearchText, cbVegOnly.isChecked() ? 1 : 0);
                    }
                }
            }
        });
        // The adapter reports plus and minus taps. Every tap first makes the tapped product
        // current and starts building its share link.
        adapterStoreProductList.addOnStoreProduct((productListItem, isAdd, adapterPos) -> {
            productCartItem = productListItem;
            selectedProduct = productCartItem.getProductId();
            createDynamicLink();
            if (isAdd) {
                // A product not yet in the cart goes to the options sheet. A product already in
                // the cart opens the repeat sheet when it has options; otherwise its last cart row
                // is incremented.
                if (productListItem.getProductCartQuantity() == 0)
                    addProduct(productListItem);
                else {
                    if (!productListItem.getCustomize_list().isEmpty()) {
                        tvProductNameOrderRepeatBS.setText(productListItem.getProductName());
                        tvProductDescOrderRepeatBS.setText(productListItem.getDescription());
                        openCloseOrderRepeatBs();
                        isCustomProduct = true;
                    } else {
                        productOrderRepeat();
                        isCustomProduct = false;
                    }
                }
            } else {
                Log.d(TAG, "prepareAllProductAdapter: " + productListItem.getCustomize_list());
                // Minus on a product with options opens checkout rather than removing a row here;
                // that product's quantity can be the sum of several cart rows, as updateAllData
                // shows. A product without options is handled directly by removeItemFromDatabase.
                if (!productListItem.getCustomize_list().isEmpty())
                    openViewCart();
                else
                removeItemFromDatabase(productCartItem);
            }
        });

        // Restaurant stores label the category as cuisine and show the veg-only filter; other
        // stores hide the filter.
        if (isFromRes) {
            tvProductOrCuisine.setText(getString(R.string.cuisine_category));
            llVeg.setVisibility(View.VISIBLE);
        } else {
            tvProductOrCuisine.setText(getString(R.string.product_category));
            llVeg.setVisibility(View.GONE);
        }

        tvProductCategoryName.setText(categoryName);
        tvToolbarTitle.setText(storeName);

        // Toggling the filter empties the list and reloads page 1, with type 1 for veg-only and 0
        // otherwise. currentPage is updated when that response succeeds.
        cbVegOnly.setOnCheckedChangeListener((buttonView, isChecked) -> {
            productList.clear();
            adapterStoreProductList.notifyDataSetChanged();
            Log.d(TAG, "onCheckedChanged: " + isChecked);
            getProductList(storeId, categoryId, 1, strSearchText, isChecked ? 1 : 0);
        });

        setProductSearch(storeId, categoryId);
        // The first load uses the empty search text and the checkbox's current state.
        getProductList(storeId, categoryId, 1, strSearchText, cbVegOnly.isChecked() ? 1 : 0);
    }

    /**
     * Sends deepLink as plain text through the system chooser. deepLink holds whatever the most
     * recent successful link build produced.
     */
    private void shareLink() {
        Log.d(TAG, "shareLink: =============" + deepLink);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        String shareSubject = getResources().getString(R.string.app_name);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, deepLink);
        startActivity(Intent.createChooser(sendIntent, shareSubject));
    }


    /**
     * Dims the background in step with the options sheet's slide, and hides the dim view once the
     * sheet collapses.
     */
    private void setCustomizeListBottomSheet() {
        bsBehaviorProductOptions = BottomSheetBehavior.from(clBottomSheetSD);
        bsBehaviorProductOptions.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.d(TAG, "onStateChanged: newState::" + newState);
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewBottomSheetBgDS.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                viewBottomSheetBgDS.setVisibility(View.VISIBLE);
                viewBottomSheetBgDS.setAlpha(slideOffset);
            }
        });
    }

    /**
     * The repeat sheet drives the same dim view, but only while the options sheet's state value is
     * above STATE_EXPANDED (collapsed, hidden or half-expanded in the library's constants). This
     * keeps it from hiding the dim behind an open options sheet.
     */
    private void setOrderRepeatBottomSheet() {
        bsBehaviorOrderRepeat = BottomSheetBehavior.from(clBottomSheetOrderRepeat);
        bsBehaviorOrderRepeat.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED &&
                        bsBehaviorProductOptions != null && bsBehaviorProductOptions.getState() > 3)
                    viewBottomSheetBgDS.setVisibility(View.GONE);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (bsBehaviorProductOptions != null && bsBehaviorProductOptions.getState() > 3) {
                    viewBottomSheetBgDS.setVisibility(View.VISIBLE);
                    viewBottomSheetBgDS.setAlpha(slideOffset);
                }
            }
        });
    }

    /**
     * <p>Open Close Customize Product List</p>
     */
    private void openCloseProductOptionBs() {
        // Works as a toggle: a collapsed sheet expands, and any other state, including dragging or
        // settling, collapses. The change is posted to the sheet view, so it runs on a later pass
        // of the main thread's message queue.
        if (bsBehaviorProductOptions != null) {
            if (bsBehaviorProductOptions.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                clBottomSheetSD.post(() -> {
                    bsBehaviorProductOptions.setState(BottomSheetBehavior.STATE_EXPANDED);
                    Log.d(TAG, "openCloseProductOptionBs: ==>");
                });
            } else
                clBottomSheetSD.post(() -> {
                    bsBehaviorProductOptions.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    Log.d(TAG, "openCloseProductOptionBs: ==>");
                });
        }
    }

    /**
     * <p>Open Close Product Repeat Order</p>
     */
    private void openCloseOrderRepeatBs() {
        // Same toggle for the repeat sheet. onBackPressed, the list callback and
        // productOrderRepeat all open or close it through this method.
        if (bsBehaviorOrderRepeat != null) {
            if (bsBehaviorOrderRepeat.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                clBottomSheetOrderRepeat.post(() -> bsBehaviorOrderRepeat.setState(BottomSheetBehavior.STATE_EXPANDED));
            } else {
                clBottomSheetOrderRepeat.post(() -> bsBehaviorOrderRepeat.setState(BottomSheetBehavior.STATE_COLLAPSED));
            }
        }
    }

    /**
     * <p>Prepare Adapter For Customize Product List</p>
     */
    private void prepareStoreProductList() {
        // The options adapter starts empty and is filled for each product by
        // setDataInBottomSheetLayout.
        rvStoreAllProductSD.setLayoutManager(new LinearLayoutManager(this));
        adapterStoreCustomProduct = new AdapterStoreCustomProduct();
        rvStoreAllProductSD.setAdapter(adapterStoreCustomProduct);
        adapterStoreCustomProduct.setOnCustomizeProdListner(this);
    }

    /**
     * <p>Prepare Data Set In Bottom Sheet
     *
     * @param productListItem product list item</p>
     */
    private void addProduct(ProductListItem productListItem) {
        // Clears the running price so a total from a previously configured product is not carried
        // into addTocart.
        productTotalAmount = 0;
        productCartItem = productListItem;
        Log.d(TAG, "addProduct: " + productListItem.getCustomize_list());
        modelSelectedStoreDetails = PrefStoreDataUtil.getSelectedStoreDetails();
        if (modelSelectedStoreDetails != null) {
            // A cart from another store asks to clear it before the options sheet opens.
            if (modelSelectedStoreDetails.getStoreId() != storeDetailsPojo.getStoreId()) {
                Log.d(TAG, "addProduct: Store Already Added");
                openUpdateCartDialog();
                return;
            }
        }
        // When the cart is empty or belongs to this store, the sheet is filled and opened.
        setDataInBottomSheetLayout(productListItem);
    }

    /**
     * <p>Add Store OR Product In Database</p>
     */
    private void addTocart() {
        // Checked again here because this method is reached from the Add button and from the
        // update-cart dialog, not only after addProduct.
        modelSelectedStoreDetails = PrefStoreDataUtil.getSelectedStoreDetails();
        if (modelSelectedStoreDetails != null) {
            if (modelSelectedStoreDetails.getStoreId() != storeDetailsPojo.getStoreId()) {
                Log.d(TAG, "addTocart: Already Store Selected");
                openUpdateCartDialog();
                return;
            }
        }
        List<CustomizeItem> customize_list = productCartItem.getCustomize_list();
        // Closes the options sheet immediately, not through the posted toggle.
        bsBehaviorProductOptions.setState(BottomSheetBehavior.STATE_COLLAPSED);
        String optIds = null, optIds1 = null, optIds2 = null;
        int prodId = productCartItem.getProductId();
        String prodName = productCartItem.getProductName();
        Log.d(TAG, "addTocart: ===> " + productCartItem.getProductAmount());
        Log.d(TAG, "addTocart:===>> " + customize_list);
        // Selected option ids are joined into comma-separated strings, one per customize type.
        // Type 1 options with ids 4 and 9 give optIds "4,9"; type 2 goes to optIds1 and type 3 to
        // optIds2. A type with no selection stays null, and options of any other type are not
        // recorded.
        if (customize_list != null) {
            for (int i = 0; i < customize_list.size(); i++) {
                List<OptionsItem> subOptionsItems = customize_list.get(i).getOptions();
                int type = customize_list.get(i).getCustomizeType();

                for (int k = 0; k < subOptionsItems.size(); k++) {
                    OptionsItem subOptionsItem = subOptionsItems.get(k);
                    if (subOptionsItem.isSelected()) {
                        if (type == 1) {
                            if (optIds == null)
                                optIds = String.valueOf(subOptionsItem.getId());
                            else
                                optIds += "," + subOptionsItem.getId();
                        } else if (type == 2) {
                            if (optIds1 == null)
                                optIds1 = String.valueOf(subOptionsItem.getId());
                            else
                                optIds1 += "," + subOptionsItem.getId();
                        } else if (type == 3) {
                            if (optIds2 == null)
                                optIds2 = String.valueOf(subOptionsItem.getId());
                            else
                                optIds2 += "," + subOptionsItem.getId();
                        }
                        Log.d(TAG, "addTocart: " + type);
                    }
                }
            }

            // If no option price was reported, or the product has no option groups, the cart
            // stores the product's base amount.
            if (productTotalAmount == 0 || customize_list.size() == 0)
                productTotalAmount = productCartItem.getProductAmount();
        }

        Log.d(TAG, "addTocart: amount ==> " + productCartItem.getProductAmount());
        Log.d(TAG, "addTocart: setdata ==> " + optIds + " " + optIds1 + " " + optIds2);
        // The service category currently chosen in preferences is copied onto the store before the
        // store is saved as the cart's store.
        storeDetailsPojo.setCartsSelectedStoreCateId(MyApp.prefUtill.getSelectedServiceCateId());
        storeDetailsPojo.setCartsSelectedStoreCateName(MyApp.prefUtill.getSelectedServiceCateName());
        storeDetailsPojo.setCartsSelectedStoreCateIcon(MyApp.prefUtill.getSelectedServiceCateIcon());
        MyApp.prefUtill.setDsSelectedStoreFullRes(storeDetailsPojo);
        // Each add inserts one unit at productTotalAmount. updateAllData then rereads the cart so
        // the list counters and cart bar match it, and the store is recorded as the cart's
        // selected store.
        MyApp.dbHelperCart.insertCartDataNew(prodId, prodName, 1, productTotalAmount, optIds, optIds1, optIds2);
        updateAllData();
        PrefStoreDataUtil.selectedStoreDetails(storeDetailsPojo.getStoreId(), storeDetailsPojo.getStoreName(), storeDetailsPojo.getLatitude(), storeDetailsPojo.getLongitude());
        Log.d(TAG, "addTocart: ======> " + storeDetailsPojo);
    }

    /**
     * <p>Product Order Repeat</p>
     */
    private void productOrderRepeat() {
        // Increments the most recent cart row for the product by one, so a repeat keeps that row's
        // options. The product must already have a cart row; both paths here start only for
        // products whose cart quantity is non-zero.
        int productId = productCartItem.getProductId();
        ModelCart modelCart = MyApp.dbHelperCart.getIdWiseCartLastItem(productId);
        Log.d(TAG, "productOrderRepeat: " + modelCart.getProdQuantity());
        Log.d(TAG, "productOrderRepeat: " + categoryName);
        Log.d(TAG, "productOrderRepeat: " + productCartItem.getProductName());
        // Closes the repeat sheet only when the list callback opened it for a product with
        // options; a direct repeat of a plain product never opened it.
        if (isCustomProduct) {
            openCloseOrderRepeatBs();
            isCustomProduct = false;
        }
        MyApp.dbHelperCart.repeatProduct(modelCart.getCartDbId(), modelCart.getProdQuantity() + 1);
        updateAllData();
    }

    /**
     * <p>Remove Item From Database Using Product ID</p>
     *
     * @param productCartItems productItem
     */
    private void removeItemFromDatabase(ProductListItem productCartItems) {
        Log.d(TAG, "removeItemFromDatabase: " + productCartItems.toString());
        // Hands the product id, its current cart quantity and its size to the cart helper's
        // findRowData, then refreshes the list and cart bar from the database.
        int prodId = productCartItems.getProductId();
        int minusQty = productCartItems.getProductCartQuantity();
        int productSize = productCartItems.getProductSize();
        Log.d(TAG, "removeItemFromDatabase: ===>  " + productCartItems.getProductName());
        MyApp.dbHelperCart.findRowData(prodId, minusQty, productSize, null, null, false);
        updateAllData();
    }

    /**
     * <p>Get All Data From Database for ListView</p>
     */
    private void updateAllData() {
        // setCartLayout must run first, because it reloads cartAllDataList, which the loops below
        // read.
        setCartLayout();
        // Quantities are zeroed first, so products whose rows were removed show 0.
        for (int i = 0; i < productList.size(); i++) {
            ProductListItem productList1 = productList.get(i);
            productList1.setProductCartQuantity(0);
        }

        for (int i = 0; i < productList.size(); i++) {
            ProductListItem productList1 = productList.get(i);
            int prodTotalQty = 0;
            // A product's shown quantity is the sum over all its cart rows: rows with quantities 2
            // and 1 for the same id give 3.
            for (int k = 0; k < cartAllDataList.size(); k++) {
                if (productList1.getProductId() == (cartAllDataList.get(k).getProdId())) {
                    ModelCart cartAllDatum = cartAllDataList.get(k);
                    Log.d(TAG, "updateAllData: " + cartAllDatum.getProdId());
                    Log.d(TAG, "updateAllData:=====> " + cartAllDatum.getProdQuantity() + "  " + prodTotalQty);
                    prodTotalQty += cartAllDatum.getProdQuantity();
                    productList1.setProductCartQuantity(prodTotalQty);
                }
            }
            if (cartAllDataList.size() == 0) {
                productList1.setProductCartQuantity(0);
                Log.d(TAG, "updateAllData: No Data");
            }
        }
        // The whole list is redrawn, since any row's count may have changed.
        adapterStoreProductList.notifyDataSetChanged();
    }

    /**
     * <p>Set Data In Bottom Sheet</p>
     *
     * @param productListItem product Items
     */
    @SuppressLint("SetTextI18n")
    private void setDataInBottomSheetLayout(ProductListItem productListItem) {
        List<CustomizeItem> customize_list = productListItem.getCustomize_list();
        Log.d(TAG, "setDataInBottomSheetLayout: ==> " + productListItem.getProductCartQuantity());
        // Opens the sheet through the toggle, which expands it only from the collapsed state.
        openCloseProductOptionBs();
        // The adapter receives the option groups together with the base price to compute totals
        // from.
        adapterStoreCustomProduct.updateProductList(customize_list, productListItem.getProductAmount());
        String productImage = productListItem.getProductImage();
        Log.d(TAG, "setDataInBottomSheetLayout: ==> " + productImage);
        // The image and description are shown only when non-empty; otherwise their views are
        // removed from the layout.
        if (!TextUtils.isEmpty(productImage)) {
            ivProductImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(productImage).into(ivProductImg);
        } else {
            ivProductImg.setVisibility(View.GONE);
        }

        dsTvProductNameAP.setText(productListItem.getProductName());
        if (!TextUtils.isEmpty(productListItem.getDescription())) {
            dsTvProductDescription.setVisibility(View.VISIBLE);
            dsTvProductDescription.setText(productListItem.getDescription());
        } else {
            dsTvProductDescription.setVisibility(View.GONE);
        }
        produceCustomAmout = productListItem.getProductAmount();
        Log.d(TAG, "setDataInBottomSheetLayout: " + customize_list);
        // With no option groups, the price line shows the base amount here; otherwise
        // onSelectedOptionsAmount fills it.
        if (customize_list.size() == 0) {
            dsTvProductPriceAP.setText(CommonUtill.getAmountWithCurrency(produceCustomAmout));
            Log.d(TAG, "onSelectedOptionsAmount: " + produceCustomAmout);
        }
    }

    /**
     * <p>Get Item Details From Cart Database</p>
     */
    @SuppressLint("SetTextI18n")
    private void setCartLayout() {
        // The total is the sum of each row's unit amount times its quantity: 120 × 2 plus 50 × 1
        // gives 290 over 3 items. The total is saved to preferences as a string, and the bar is
        // hidden when the cart is empty.
        cartAllDataList = MyApp.dbHelperCart.getCartAllData();
        Log.d(TAG, "setCartLayout: ====> " + cartAllDataList.size());
        if (cartAllDataList.size() > 0) {
            rlCartDetailBottom.setVisibility(View.VISIBLE);
            double pAmount = 0;
            int pQua = 0;
            for (int i = 0; i < cartAllDataList.size(); i++) {
                ModelCart cartAllDatum = cartAllDataList.get(i);
                Log.d(TAG, "setCartLayout: " + cartAllDatum.getProdTotalAmount());
                pQua += cartAllDatum.getProdQuantity();
                Log.d(TAG, "setCartLayout: =======> " + cartAllDatum.getProdTotalAmount());
                Log.d(TAG, "setCartLayout: =======> " + produceCustomAmout);
                Log.d(TAG, "setCartLayout: =======> " + pAmount);
                pAmount += cartAllDatum.getProdTotalAmount() * cartAllDatum.getProdQuantity();
                orderFinalAmount = pAmount;
            }
            MyApp.prefUtill.setOrderFinalAmount(String.valueOf(orderFinalAmount));
            tvTotalAmountCartBottom.setText(pQua + " " + getString(R.string.item) + " | " + CommonUtill.getAmountWithCurrency(pAmount));
            Log.d(TAG, "addToCart: pQua::" + pQua + " total::" + pAmount);
        } else {
            rlCartDetailBottom.setVisibility(View.GONE);
        }

    }

    /**
     * <p>Open CheckOut ActivityForResult</p>
     */
    private void openViewCart() {
        // Checkout is started for a result, so onActivityResult can resync the cart afterwards.
        startActivityForResult(new Intent(ProductListActivity.this, CheckOutActivity.class), REQ_CODE_CHECK_OUT);
    }

    /**
     * <p>Update Cart Delete Store Details</p>
     */
    private void openUpdateCartDialog() {
        // Proceeding empties the cart and the stored store, then retries the interrupted action.
        // Products with options reopen the options sheet after 300 ms; others are added at once.
        // Cancel only dismisses the dialog.
        new SimpleDialogUtil(this).setTitle(getString(R.string.update_cart)).setText(getString(R.string.ds_update_cart_msg))
                .setRightBtn(true, getString(R.string.proceed))
                .setLeftBtn(true, getString(R.string.cancel))
                .setButtonStyle(true)
                .setCancelable(true)
                .setOnDialogConnListener((isProceed, editText, dialog) -> {
                    if (isProceed) {
                        MyApp.dbHelperCart.deleteCartAllItems();
                        MyApp.prefUtill.clearSelectedStoreDetails();
                        setCartLayout();
                        if (!productCartItem.getCustomize_list().isEmpty()) {
                            // The delayed reopening runs after the dialog.dismiss() call below has
                            // executed.
                            new Handler().postDelayed(() -> addProduct(productCartItem), 300);
                        } else {
                            addTocart();
                        }
                    }
                    dialog.dismiss();
                }).show();
    }

    /**
     * <p>API Call to get Product List Data</p>
     *
     * @param categoryId product category id
     * @param page       Page number
     */
    private void getProductList(int storeId, int categoryId, int page, String searchText, int type) {
        // isLoading is set before the request and cleared in both callbacks; this keeps the scroll
        // listener from sending overlapping requests. The shimmer only covers page 1; later pages
        // show the small progress bar set by the scroll listener.
        isLoading = true;
        loadingVisibility(page == 1, false, null);
        RetrofitClient.getApiInterface().callStoreProductApi(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(),
                storeId, 0, categoryId, page, pagePerLimit, searchText, type).enqueue(new Callback<StoreProductList>() {
            @Override
            public void onResponse(@NonNull Call<StoreProductList> call, @NonNull Response<StoreProductList> response) {
                isLoading = false;
                pbLoadMore.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    StoreProductList storeProductListApi = response.body();
                    if (storeProductListApi != null &&
                            CommonUtill.isApiStatus(ProductListActivity.this, storeProductListApi.getStatus(),
                                    CommonUtill.getApiMsg(getApplicationContext(), storeProductListApi.getMessageCode(),
                                            storeProductListApi.getMessage()), true)) {
                        // On an accepted response the page is appended and currentPage advances.
                        // hasMore stays true until the server's last page equals the page just
                        // loaded, e.g. lastPage 3 after page 3 ends paging.
                        currentPage = page;
                        productList.addAll(storeProductListApi.getProductList());
                        hasMore = storeProductListApi.getLastPage() != currentPage;
                        // The no-result panel appears only when the whole list is empty, so an
                        // empty later page leaves the loaded products visible.
                        if (productList.size() > 0) {
                            loadingVisibility(false, false, null);
                            updateAllData();
                        } else {
                            loadingVisibility(false, true, getString(R.string.no_result_found));
                        }
                        return;
                    }
                }
                // A refused or failed first page shows the error panel; a later page keeps the
                // products already loaded.
                if (page == 1) {
                    loadingVisibility(false, true, getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreProductList> call, @NonNull Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                // A transport failure is handled like a refused response: only a failed first page
                // replaces the list with the error panel.
                isLoading = false;
                pbLoadMore.setVisibility(View.GONE);
                if (page == 1) {
                    loadingVisibility(false, true, getString(R.string.api_fail_msg));
                }
            }
        });
    }

    private void setProductSearch(int storeId, int catId) {
        // Caps the expanded search view's width at the screen width minus a fixed dimension.
        int width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen._60sdp);
        svProductList.setMaxWidth(width);
        svProductList.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting searches only with three or more characters; shorter queries are
                // ignored and the list keeps its content.
                if (svProductList.getQuery().length() >= 3) {
                    strSearchText = query;
                    currentPage = 1;
                    productList.clear();
                    adapterStoreProductList.notifyDataSetChanged();
                    getProductList(storeId, catId, currentPage, strSearchText, cbVegOnly.isChecked() ? 1 : 0);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text restores the unfiltered list from page 1; other edits do not
                // trigger loads.
                if (newText.length() == 0) {
                    strSearchText = "";
                    currentPage = 1;
                    productList.clear();
                    adapterStoreProductList.notifyDataSetChanged();
                    getProductList(storeId, catId, currentPage, strSearchText, cbVegOnly.isChecked() ? 1 : 0);
                }
                return false;
            }
        });

        // The extra search icon is visible only while the search view is expanded.
        svProductList.setOnCloseListener(() -> {
            ivSearchText.setVisibility(View.GONE);
            return false;
        });

        svProductList.setOnSearchClickListener(view -> ivSearchText.setVisibility(View.VISIBLE));

        // The icon repeats the submit path with the same three-character minimum, but checks
        // connectivity first and shows a toast when offline.
        ivSearchText.setOnClickListener(view -> {
            if (svProductList.getQuery().length() >= 3) {
                if (CommonUtill.isInternetConnected(this)) {
                    currentPage = 1;
                    strSearchText = svProductList.getQuery().toString();
                    productList.clear();
                    adapterStoreProductList.notifyDataSetChanged();
                    getProductList(storeId, catId, currentPage, strSearchText, cbVegOnly.isChecked() ? 1 : 0);
                } else
                    CommonUtill.showToast(this, getString(R.string.internet_conn_lost_title));
            }
        });
    }

    /**
     * showLoading takes precedence: when it is set, the shimmer shows and the other two arguments
     * are ignored. Otherwise the list or the no-data panel with msg is shown, depending on
     * isApiFail.
     */
    private void loadingVisibility(boolean showLoading, boolean isApiFail, String msg) {
        if (showLoading) {
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
            rvProductList.setVisibility(View.GONE);
        } else {
            shimmerView.setVisibility(View.GONE);
            if (!isApiFail) {
                llNoData.setVisibility(View.GONE);
                rvProductList.setVisibility(View.VISIBLE);
            } else {
                rvProductList.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(msg);
            }
        }
    }

    /**
     * Resets the stored search text, hides the keyboard and collapses the search view;
     * onBackPressed calls it just before the default back handling.
     */
    private void searchDisable() {
        strSearchText = "";
        CommonUtill.hideKeyboard(this);
        svProductList.setQuery("", false);
        svProductList.setIconified(true);
    }
}
