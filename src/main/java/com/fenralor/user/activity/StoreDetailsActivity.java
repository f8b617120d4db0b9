/*
 * Shows one store and its products grouped by category, and lets the user build a cart that lives
 * in a local database reached through MyApp.dbHelperCart. onCreate binds the views and runs
 * initUI, which reads the intent extras, starts the Retrofit store request, and sets up the
 * category dialog, the product list and two bottom sheets (product options and repeat-or-choose).
 * When the store arrives, setData fills the header, installs the category-wise list, and calls
 * updateAllData, which recomputes every product's cart quantity from the database before handing
 * the list to the adapter. Adding a product either opens the options sheet, offers to repeat a
 * customized product, or increments its last cart row, and it first checks that the cart belongs
 * to this store. Returning from checkout reloads the store, returning from the product list only
 * refreshes quantities, and each product tap starts building a short dynamic link that the share
 * button sends.
 */
package com.fenralor.user.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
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
import com.fenralor.user.adapter.AdapterProductCategoryListSD;
import com.fenralor.user.adapter.AdapterStoreCustomProduct;
import com.fenralor.user.adapter.AdapterStoreProductSD;
import com.fenralor.user.customView.StoreCardImageView;
import com.fenralor.user.interfaces.RViewClickListner;
import com.fenralor.user.model.cart_model.ModelCart;
import com.fenralor.user.model.cart_model.ModelSelectedStoreDetails;
import com.fenralor.user.pojo.storeDetails.CategoryWiseProductListItem;
import com.fenralor.user.pojo.storeDetails.CustomizeItem;
import com.fenralor.user.pojo.storeDetails.OptionsItem;
import com.fenralor.user.pojo.storeDetails.ProductListItem;
import com.fenralor.user.pojo.storeDetails.StoreDetailsPojo;
import com.fenralor.user.pojo.storeProductList.StoreProductList;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.PrefStoreDataUtil;
import com.fenralor.user.utill.SimpleDialogUtil;
import com.fenralor.user.utill.StoreReviewDialogUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the category dialog adapter, and as the customize adapter's
 * listener, which reports option prices through onSelectedOptionsAmount.
 */
public class StoreDetailsActivity extends BaseActivity implements RViewClickListner, AdapterStoreCustomProduct.CustomizeProdListener {

    private static final String TAG = "StoreDetailsActivity";
    /**
     * Request code for CheckOutActivity; onActivityResult clears the linked product and reloads
     * the whole store when it comes back.
     */
    private static int REQ_CODE_CHECK_OUT = 1020;
    /**
     * Request code for ProductListActivity; on return only the cart quantities are recomputed,
     * without a new network request.
     */
    private static int REQ_PRODUCT_LIST = 102;
    //dynamic link
    private String deepLink;
    /**
     * The six header labels for store categories; setStoreCateInTopMenu writes at most one
     * category into each, in order.
     */
    private TextView[] arTvStoreProductCate;
    private StoreReviewDialogUtil storeReviewDialogUtil;
    /**
     * The one list shared by the product adapter, the category dialog and the cart-quantity logic.
     * setData replaces it, while the veg filter and updateAllData change its items in place, so
     * every holder sees those changes.
     */
    private ArrayList<CategoryWiseProductListItem> listCategoryWiseProduct;
    /**
     * Set to this activity in initialize and handed to the category dialog adapter, so picks in
     * the dialog arrive in onClickListener.
     */
    private RViewClickListner rvClickListener;
    private AdapterProductCategoryListSD adapterProductCategoryList;
    @BindView(R.id.ds_iv_veg_non_veg_SD)
    ImageView dsIvVegNonVegSD;
    @BindView(R.id.ds_check_only_veg_SD)
    CheckBox dsCheckOnlyVegSD;
    @BindView(R.id.ds_tv_store_rating_SD)
    TextView dsTvStoreRatingSD;
    @BindView(R.id.ds_tv_store_desc_SD)
    TextView dsTvStoreDescSD;
    @BindView(R.id.ds_tv_store_name_SD)
    TextView dsTvStoreNameSD;
    @BindView(R.id.ds_tv_store_name_toolbar_DS)
    TextView dsTvStoreNameToolbarDS;
    @BindView(R.id.ds_tv_store_min_order_SD)
    TextView dsTvStoreMinOrderSD;
    @BindView(R.id.ds_tv_store_opening_hour_SD)
    TextView dsTvStoreOpeningHourSD;
    @BindView(R.id.ds_tv_store_delivery_time_SD)
    TextView dsTvStoreDeliveryTimeSD;
    @BindView(R.id.ds_iv_offer_percentage_SD)
    ImageView ivOfferPercentage;
    @BindView(R.id.ds_tv_store_offer_SD)
    TextView dsTvStoreOfferSD;
    @BindView(R.id.ds_tv_products_or_cuisine_SD)
    TextView dsTvProductsOrCuisineSD;
    @BindView(R.id.ds_tv_store_product_cate_1)
    TextView dsTvStoreProductCate1;
    @BindView(R.id.ds_tv_store_product_cate_2)
    TextView dsTvStoreProductCate2;
    @BindView(R.id.ds_tv_store_product_cate_3)
    TextView dsTvStoreProductCate3;
    @BindView(R.id.ds_tv_store_product_cate_4)
    TextView dsTvStoreProductCate4;
    @BindView(R.id.ds_tv_store_product_cate_5)
    TextView dsTvStoreProductCate5;
    @BindView(R.id.ds_tv_store_product_cate_6)
    TextView dsTvStoreProductCate6;

    @BindView(R.id.ds_ll_store_detail_top)
    LinearLayout llStoreDetailTop;

    @BindView(R.id.ds_iv_bottom_product_btn_SD)
    ImageView ivBottomProductBtn;
    @BindView(R.id.ds_tv_bottom_product_btn_SD)
    TextView tvBottomProductBtn;

    @BindView(R.id.ds_rl_full_content_SD)
    RelativeLayout dsRlFullContentSD;
    @BindView(R.id.ds_rl_cart_detail_SD)
    RelativeLayout dsRlCartDetailSD;
    @BindView(R.id.ds_tv_cart_total_item_toolbar_SD)
    TextView tvCartTotalItemToolbar;
    @BindView(R.id.ds_tv_cart_total_size_amount_SD)
    TextView tvCartTotalSizeAmount;
    @BindView(R.id.ds_rl_storeDetail)
    RelativeLayout dsRlStoreDetail;

    @BindView(R.id.ds_nested_scroll_SD)
    NestedScrollView dsNestedScroll;
    @BindView(R.id.ds_rv_store_product_SD)
    RecyclerView dsRvStoreProductSD;
    @BindView(R.id.ds_card_store_img_SD)
    StoreCardImageView dsCardStoreImg;

    @BindView(R.id.ds_rl_cart_SD)
    RelativeLayout rlCart;
    /**
     * Built once in createProductCategoryListDialog; its adapter is attached only after the store
     * loads, in setProductCateListInDialog.
     */
    private Dialog dialogProductCateList;
    private RecyclerView rvDialogProductCateList;

    private AdapterStoreProductSD adapterStoreProduct;
    private AdapterStoreCustomProduct adapterStoreCustomProduct;

    //modal
    private StoreDetailsPojo storeDetailsPojo;
    /**
     * The store the cart currently belongs to, read from preferences before each add; null means
     * the cart is not tied to any store.
     */
    private ModelSelectedStoreDetails modelSelectedStoreDetails;
    /**
     * Snapshot of every cart row, re-read from the database each time setCartLayout runs.
     */
    private List<ModelCart> cartAllDataList;

    //init
    private Activity activity;
    /**
     * Store to load, taken from the "dsKeyStoreId" extra; 0 when the extra is missing.
     */
    private int storeId;
    /**
     * Running cart total computed in setCartLayout and saved to preferences as a string.
     */
    private double orderFinalAmount;
    /**
     * Position last picked in the category dialog; the dialog scrolls back to it each time it is
     * reopened.
     */
    private int productCateListSelectedPos;
    /**
     * Minimum order amount copied from the store response in setData.
     */
    private double orderMinimumAmount;
    @BindView(R.id.rv_store_all_product_SD)
    RecyclerView rvProductOptionsBottomSheet;
    @BindView(R.id.iv_product_img)
    ImageView ivProductImg;
    @BindView(R.id.ds_tv_product_name_AP)
    TextView tvProduceName;
    @BindView(R.id.ds_tv_product_description)
    TextView tvProduceDescription;
    @BindView(R.id.ds_tv_product_price_AP)
    TextView tvProducePrice;
    @BindView(R.id.cl_bottom_sheet_SD)
    LinearLayout clBottomSheet;
    @BindView(R.id.view_bottom_sheet_bg_DS)
    View viewBottomSheetBg;
    @BindView(R.id.cl_bottom_sheet_order_repeat)
    LinearLayout clBSOrderRepeat;
    @BindView(R.id.tv_product_desc_orderReapet_BS)
    TextView tvProdDescOrderReapetBS;
    @BindView(R.id.tv_product_name_orderReapet_BS)
    TextView tvProductNameOrderReapet;
    /**
     * Both behaviors are created in initUI; dispatchTouchEvent reads them without a null check, so
     * they have to exist before the first touch arrives.
     */
    private BottomSheetBehavior bsBehaviorProductOptions;
    private BottomSheetBehavior bsBehaviorOrderRepeat;
    /**
     * Base price plus selected option prices, written by onSelectedOptionsAmount. addProduct
     * resets it to 0, and addTocart falls back to the base price when it is still 0.
     */
    private double productTotalAmount;
    /**
     * True when the selected service category id is 5; passed to ProductListActivity as
     * "isFromRestaurant".
     */
    private boolean isUserFromRestaurant;

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;
    /**
     * Base amount of the product shown in the options sheet; it is displayed as the price only
     * when the product has no customize groups.
     */
    private double produceCustomAmout;
    /**
     * Positions of the last product tapped in the adapter; productOrderRepeat uses them with
     * categoryPos to find the product id in the current list.
     */
    private int productPos;
    private int categoryPos;
    /**
     * Set when the repeat sheet was opened for a product that has customize groups;
     * productOrderRepeat then closes that sheet and clears the flag.
     */
    private boolean isCustomProduct = false;
    /**
     * The product the add, repeat and update-cart flows are working on. Each adapter tap,
     * deep-link fetch and addProduct call overwrites it.
     */
    private ProductListItem productCartItems;
    private String selectedCatName = "";


    /**
     * Set from the "is_from_deeplink" extra; pressing back then opens CategoryHomeActivity and
     * clears the previous activities instead of simply finishing.
     */
    private boolean isFromDeepLink = false;
    /**
     * linkedProductId comes from the intent and marks a product to open. selectedProduct is the
     * last tapped product and goes into the share link.
     */
    private int linkedProductId = 0;
    private int selectedProduct = 0;
    /**
     * Store category id from the intent. It is written into the share link's catID, passed to the
     * product list, and stored as the selected service category when the screen was opened from a
     * deep link.
     */
    private int selectedStoreCatID = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);
        // Binding has to happen before initUI, because initialize and the setup methods read the
        // @BindView fields directly.
        ButterKnife.bind(this);
        initUI();
    }


    /**
     * Shares whatever deepLink holds right now as plain text through a chooser. The value comes
     * from the latest createDynamicLink task that succeeded, so it reflects the last product
     * tapped.
     */
    private void shareLink() {

        Log.d(TAG, "shareLink: =============" + deepLink);
        Intent share = new Intent(Intent.ACTION_SEND);
        String applicationName = getResources().getString(R.string.app_name);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, applicationName);
        share.putExtra(Intent.EXTRA_TEXT, deepLink);
        startActivity(Intent.createChooser(share, applicationName));
    }


    /**
     * The order matters. getIntentData must run first so storeId, the linked product and the
     * service category are set before initialize and the API call read them. Retrofit delivers the
     * store response on the main thread after onCreate returns, so the adapters and sheets created
     * below already exist when setData runs.
     */
    private void initUI() {

        getIntentData();
        initialize();
        listener();
        manageSearch();
        callStoreDetailApi();
        createProductCategoryListDialog();
        prepareAllProductAdapter();
        prepareStoreProductList();
        setCustomizeListBottomSheet();
        setOrderRepeatBottomSheet();
    }

    /**
     * The repeat sheet shares the dim background view with the options sheet. Sliding shows the
     * view with alpha equal to the slide offset, and collapsing hides it again.
     */
    private void setOrderRepeatBottomSheet() {
        bsBehaviorOrderRepeat = BottomSheetBehavior.from(clBSOrderRepeat);
        bsBehaviorOrderRepeat.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewBottomSheetBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                viewBottomSheetBg.setVisibility(View.VISIBLE);
                // Between collapsed and expanded the offset runs from 0 to 1, so a sheet halfway
                // open dims the background at alpha 0.5.
                viewBottomSheetBg.setAlpha(slideOffset);
            }
        });
    }

    /*Store Product list*/
    private void prepareStoreProductList() {
        // Holds the customize groups shown inside the options sheet; the adapter is refilled for
        // each product by setDataInBottomSheetLayout.
        rvProductOptionsBottomSheet.setLayoutManager(new LinearLayoutManager(this));
        adapterStoreCustomProduct = new AdapterStoreCustomProduct();
        rvProductOptionsBottomSheet.setAdapter(adapterStoreCustomProduct);
        // Registers this activity so that option choices update productTotalAmount and the price
        // label through onSelectedOptionsAmount.
        adapterStoreCustomProduct.setOnCustomizeProdListner(this);

    }


    /**
     * On each touch down, collapses any expanded sheet when the touch's raw coordinates fall
     * outside that sheet's global visible rectangle. The event is still passed to super, so the
     * tap also reaches the view underneath.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // Each sheet is checked on its own, so a single touch outside both can collapse both.
            if (bsBehaviorProductOptions.getState() == BottomSheetBehavior.STATE_EXPANDED) {

                Rect outRect = new Rect();
                clBottomSheet.getGlobalVisibleRect(outRect);

                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    // Posting defers the state change until after the current touch dispatch has
                    // finished.
                    clBottomSheet.post(() -> bsBehaviorProductOptions.setState(BottomSheetBehavior.STATE_COLLAPSED));
                }

            }

            if (bsBehaviorOrderRepeat.getState() == BottomSheetBehavior.STATE_EXPANDED) {

                Rect outRect = new Rect();
                clBSOrderRepeat.getGlobalVisibleRect(outRect);

                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    clBSOrderRepeat.post(() -> bsBehaviorOrderRepeat.setState(BottomSheetBehavior.STATE_COLLAPSED));
                }

            }

        }
        // Always hands the event on, so the outside-tap handling never swallows a touch.
        return super.dispatchTouchEvent(event);
    }


    private void setCustomizeListBottomSheet() {
        bsBehaviorProductOptions = BottomSheetBehavior.from(clBottomSheet);
        bsBehaviorProductOptions.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.d(TAG, "onStateChanged: newState::" + newState);
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {

                    viewBottomSheetBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                viewBottomSheetBg.setVisibility(View.VISIBLE);
                viewBottomSheetBg.setAlpha(slideOffset);
            }
        });
    }

    /**
     * Collapses the repeat sheet if it is expanded, then toggles the options sheet: a collapsed
     * sheet expands, and any other state collapses. Both changes are posted to the sheet views'
     * message queues.
     */
    private void openCloseProductOptionBs() {

        if (bsBehaviorOrderRepeat != null) {
            if (bsBehaviorOrderRepeat.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                clBSOrderRepeat.post(() -> bsBehaviorOrderRepeat.setState(BottomSheetBehavior.STATE_COLLAPSED));
            }
        }


        // Because this is a toggle, calling setDataInBottomSheetLayout while the options sheet is
        // already expanded collapses it.
        if (bsBehaviorProductOptions != null) {
            if (bsBehaviorProductOptions.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                clBottomSheet.post(() -> {
                    bsBehaviorProductOptions.setState(BottomSheetBehavior.STATE_EXPANDED);
                    Log.d(TAG, "openCloseProductOptionBs: ==>");
                });

            } else {
                clBottomSheet.post(() -> {
                    bsBehaviorProductOptions.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    Log.d(TAG, "openCloseProductOptionBs: ==>");
                });
            }
        }
    }


    /**
     * Toggles the repeat sheet the same way: collapsed expands, and any other state collapses.
     */
    private void openCloseOrderRepeatBs() {
        if (bsBehaviorOrderRepeat != null) {
            if (bsBehaviorOrderRepeat.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                clBSOrderRepeat.post(() -> bsBehaviorOrderRepeat.setState(BottomSheetBehavior.STATE_EXPANDED));
            } else {
                clBSOrderRepeat.post(() -> bsBehaviorOrderRepeat.setState(BottomSheetBehavior.STATE_COLLAPSED));
            }
        }
    }

    /**
     * The veg checkbox refilters the shared list, tells the adapter which mode it is in, pushes
     * the list, and then reapplies any active search text.
     */
    private void listener() {
        dsCheckOnlyVegSD.setOnCheckedChangeListener((buttonView, isChecked) -> {
            listCategoryWiseProduct = filterProductListOnlyVegOrBoth(isChecked);
            // The adapter needs the flag as well as the visibility flags that
            // filterProductListOnlyVegOrBoth writes.
            adapterStoreProduct.isCheckOnlyVeg = isChecked;
            adapterStoreProduct.update(listCategoryWiseProduct);
            // After the list is refreshed, a non-empty query is filtered again and an open but
            // empty search box is closed.
            applySearchQueryIfApply();
        });
    }

    /**
     * Changes showItem on the shared list in place and returns the same reference, or null when
     * the list is null. When checked, products with food type 2 are hidden and the others keep
     * their flag; when unchecked, every product is shown. For example, a category holding food
     * types 1 and 2 shows only the first while checked.
     */
    private ArrayList<CategoryWiseProductListItem> filterProductListOnlyVegOrBoth(boolean isChecked) {

        if (listCategoryWiseProduct != null) {
            for (int i = 0; i < listCategoryWiseProduct.size(); i++) {
                List<ProductListItem> listProduct = listCategoryWiseProduct.get(i).getProductList();
                for (int j = 0; j < listProduct.size(); j++) {
                    if (isChecked) {
                        // Products that do not match are left as they are, so they stay visible
                        // only if an earlier pass showed them.
                        if (listProduct.get(j).getFoodType() == 2)
                            listProduct.get(j).setShowItem(false);
                    } else {
                        listProduct.get(j).setShowItem(true);
                    }
                }
            }
        }
        // The same list is returned, not a copy, so callers that assign it back to
        // listCategoryWiseProduct still point to the same object.
        return listCategoryWiseProduct;
    }


    /**
     * A cancelable dialog without a title whose RecyclerView gets its layout manager now and its
     * adapter later, once categories exist.
     */
    private void createProductCategoryListDialog() {
        dialogProductCateList = new Dialog(this);
        dialogProductCateList.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogProductCateList.setCancelable(true);
        dialogProductCateList.setContentView(R.layout.product_category_list_dialog_sd);
        CommonUtill.setDialogWindow(dialogProductCateList);
        rvDialogProductCateList = dialogProductCateList.findViewById(R.id.ds_rv_dialog_product_cate_list_sd);
        rvDialogProductCateList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Runs after getIntentData, so storeId is known when the review dialog helper is created, and
     * after binding, so the label array holds real views.
     */
    private void initialize() {
        activity = this;
        rvClickListener = this;
        // Index i of this array receives category i in setStoreCateInTopMenu, which caps the count
        // at six.
        arTvStoreProductCate = new TextView[]{dsTvStoreProductCate1, dsTvStoreProductCate2, dsTvStoreProductCate3, dsTvStoreProductCate4, dsTvStoreProductCate5, dsTvStoreProductCate6};
        listCategoryWiseProduct = new ArrayList<>();
        Log.d(TAG, "initialize: id::::" + MyApp.prefUtill.getSelectedServiceCateId());
        // When the app was opened from a deep link, getIntentData has already stored the link's
        // category id here, so the link decides this flag.
        if (MyApp.prefUtill.getSelectedServiceCateId() == 5) {
            isUserFromRestaurant = true;
        }
        // The review dialog is built once with the store id taken from the intent.
        storeReviewDialogUtil = new StoreReviewDialogUtil(this, storeId);
    }

    /*Manage Search View */
    private void manageSearch() {
        // set color
        ImageView searchButton = searchView.findViewById(R.id.search_button);
        // Tints the search icon white.
        searchButton.setColorFilter(Color.WHITE);
        // Opening the search box hides the cart bar and the toolbar title. Closing it brings the
        // title back, and brings the cart bar back only if the cart detail bar is visible, which
        // setCartLayout allows only for a non-empty cart.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlCart.setVisibility(View.GONE);
                dsTvStoreNameToolbarDS.setVisibility(View.GONE);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                dsTvStoreNameToolbarDS.setVisibility(View.VISIBLE);
                if (CommonUtill.isViewVisible(dsRlCartDetailSD)) {
                    rlCart.setVisibility(View.VISIBLE);
                }
                // Returning false lets SearchView carry out its normal close handling after this
                // listener.
                return false;
            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // filter the list based on the input text
                if (adapterStoreProduct != null) {
                    // Every keystroke goes through the adapter's Filter. Returning false leaves
                    // the default handling in place.
                    adapterStoreProduct.getFilter().filter(newText);
                }
                return false;
            }
        });

    }

    /*Calling Api*/
    private void callStoreDetailApi() {

        // Without a connection no request is made and the error panel shows the connection-lost
        // text. Otherwise the shimmer runs while the store for storeId is fetched with the user id
        // and access token from preferences.
        if (CommonUtill.isInternetConnected(this)) {
            loadingVisibility(true, false, "");
            // The call is enqueued, so the response arrives later on the main thread.
            Call<StoreDetailsPojo> callStoreDetailsPojo = RetrofitClient.getApiInterface().callStoreDetailsApi(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), storeId);
            callStoreDetailsPojo.enqueue(new Callback<StoreDetailsPojo>() {
                @Override
                public void onResponse(Call<StoreDetailsPojo> call, Response<StoreDetailsPojo> response) {

                    if (response.isSuccessful()) {
                        storeDetailsPojo = response.body();
                        if (storeDetailsPojo != null) {
                            String errorMessage = CommonUtill.getApiMsg(getApplicationContext(), storeDetailsPojo.getMessageCode(), storeDetailsPojo.getMessage());
                            // Only a response that passes the status check reaches setData;
                            // otherwise the message built from the code and text of the response
                            // fills the error panel.
                            if (CommonUtill.isApiStatus(activity, storeDetailsPojo.getStatus(), errorMessage, true)) {
                                // The content is filled before the shimmer is replaced, so the
                                // user never sees empty views.
                                setData(storeDetailsPojo);
                                loadingVisibility(false, false, "");
                            } else {
                                loadingVisibility(false, true, errorMessage);
                            }
                        } else {
                            // A null body, an HTTP error and a network failure all end in the same
                            // record-not-found panel.
                            loadingVisibility(false, true, getString(R.string.record_not_found));
                        }
                    } else {
                        loadingVisibility(false, true, getString(R.string.record_not_found));
                    }
                }

                @Override
                public void onFailure(Call<StoreDetailsPojo> call, Throwable t) {
                    loadingVisibility(false, true, getString(R.string.record_not_found));
                    Log.d(TAG, "onFailure: " + t.getMessage());

                }
            });

        } else {
            loadingVisibility(false, true, getString(R.string.internet_conn_lost_title));
        }
    }


    /**
     * Fills the header from the response, picks labels and icons for service category 5 or hides
     * the veg controls for others, then installs the product list. It reapplies the veg filter,
     * recomputes cart quantities, fetches the linked product if there is one, and rebuilds the
     * category dialog.
     */
    private void setData(StoreDetailsPojo storeDetailsPojo) {

        if (!TextUtils.isEmpty(storeDetailsPojo.getStoreBanner()))
            dsCardStoreImg.setImage(this, storeDetailsPojo.getStoreBanner());
        else
            dsCardStoreImg.setImage(R.drawable.img_store_default);

        setStoreCateInTopMenu(storeDetailsPojo);

        // The same percentage icon is shown in both branches. Only the text changes, and it turns
        // light when there is no offer.
        if (!TextUtils.isEmpty(storeDetailsPojo.getOffer())) {
            Glide.with(getApplicationContext())
                    .load(R.drawable.ic_percentage_color)
                    .into(ivOfferPercentage);
            dsTvStoreOfferSD.setText(storeDetailsPojo.getOffer());
        } else {
            // With no offer the label shows the no-offer string, so the row is never blank.
            ivOfferPercentage.setImageResource(R.drawable.ic_percentage_color);
            dsTvStoreOfferSD.setText(getString(R.string.no_offer_available));
            dsTvStoreOfferSD.setTextColor(getResources().getColor(R.color.colorTextLight));
        }

        // A delivery time of 30 becomes "30" plus a space and the localized minutes string.
        String deliveryTime = storeDetailsPojo.getDeliveryTime() + " " + getString(R.string.min);

        // Kept from the response; setData itself only displays this minimum through the header
        // label.
        orderMinimumAmount = storeDetailsPojo.getOrderMinAmount();
        dsTvStoreNameSD.setText(storeDetailsPojo.getStoreName());
        dsTvStoreNameToolbarDS.setText(storeDetailsPojo.getStoreName());
        dsTvStoreRatingSD.setText(CommonUtill.getAmountWithTwoDecimal(storeDetailsPojo.getAverageRating()));
        dsTvStoreMinOrderSD.setText(CommonUtill.getAmountWithCurrency(storeDetailsPojo.getOrderMinAmount()));

        String openTime12Hour = CommonUtill.convert24HoursTo12Hours(storeDetailsPojo.getOpenTime());
        String closeTime12Hour = CommonUtill.convert24HoursTo12Hours(storeDetailsPojo.getCloseTime());

        Log.d(TAG, "setData: ================= " + storeDetailsPojo.getOpenTime());
        Log.d(TAG, "setData: ================= " + openTime12Hour);

        Log.d(TAG, "setData: ================= " + storeDetailsPojo.getCloseTime());
        Log.d(TAG, "setData: ================= " + closeTime12Hour);


        // Builds the opening hours as the converted open time, a hyphen, and the converted close
        // time.
        String openingHour = openTime12Hour + "-" + closeTime12Hour;
        dsTvStoreOpeningHourSD.setText(openingHour);
        dsTvStoreDeliveryTimeSD.setText(deliveryTime);
        dsTvStoreDescSD.setText(storeDetailsPojo.getDescription());

        // Uses the stored service category rather than the isUserFromRestaurant field, but both
        // are read from the same preference.
        if (MyApp.prefUtill.getSelectedServiceCateId() == 5) {
            dsTvProductsOrCuisineSD.setText(getString(R.string.cuisine_category));
            tvBottomProductBtn.setText(getString(R.string.cuisine));
            Glide.with(getApplicationContext())
                    .load(R.drawable.ds_ic_cuisine)
                    .into(ivBottomProductBtn);
        } else {
            // Outside category 5 the cuisine label, the veg checkbox and the veg icon are hidden.
            dsTvProductsOrCuisineSD.setVisibility(View.GONE);
            dsCheckOnlyVegSD.setVisibility(View.GONE);
            dsIvVegNonVegSD.setVisibility(View.GONE);
            tvBottomProductBtn.setText(getString(R.string.product_category));
            Glide.with(getApplicationContext())
                    .load(R.drawable.ds_ic_product)
                    .into(ivBottomProductBtn);
        }

        // The response's list replaces the shared list, and the adapter and dialog receive this
        // new reference below.
        listCategoryWiseProduct = storeDetailsPojo.getCategoryWiseProductList();

        // The checkbox keeps its state across reloads, such as the one after checkout, so the
        // fresh list is filtered again to match it.
        if (dsCheckOnlyVegSD.isChecked()) {
            listCategoryWiseProduct = filterProductListOnlyVegOrBoth(true);
            adapterStoreProduct.isCheckOnlyVeg = true;
        }

        // Marks each product's current cart quantity before the adapter draws the list.
        updateAllData(listCategoryWiseProduct);
        Log.d(TAG, "setData: =========================" + linkedProductId);
        // A linked product from the intent is fetched separately. onActivityResult sets the id to
        // 0 before reloading, so it is opened only once.
        if (linkedProductId > 0) {
            getProductList(linkedProductId);
        }

        // The dialog adapter is created anew for each load and receives the same shared list.
        setProductCateListInDialog(listCategoryWiseProduct);
    }

    /**
     * Scans every category for a product whose id equals linkedProductId. Each match becomes
     * productCartItems and opens the add flow: products with customize groups go through
     * addProduct after 300 ms, and the others go straight to the options sheet.
     */
    private void getSharedProduct(ArrayList<CategoryWiseProductListItem> listCategoryWiseProduct) {
        /*itarate list data all category*/
        for (int i = 0; i < listCategoryWiseProduct.size(); i++) {
            ArrayList<ProductListItem> listProduct = listCategoryWiseProduct.get(i).getProductList();
            /*iterate product ion particular Category*/
            for (int j = 0; j < listProduct.size(); j++) {
                int pId = listProduct.get(j).getProductId();
                // Matching continues after a hit, so if an id appears in more than one category
                // each match runs the flow.
                if (linkedProductId == pId) {// product matches
                    ProductListItem prodItem = listProduct.get(j);
                    productCartItems = prodItem;
                    // A product with customize groups goes through addProduct, which runs the
                    // store check before it opens the sheet.
                    if (prodItem != null && !prodItem.getCustomize_list().isEmpty()) {
                        new Handler().postDelayed(() -> addProduct(prodItem), 300);
                    } else {
                        setDataInBottomSheetLayout(prodItem);
                    }
                }
            }
        }
    }


    /**
     * Creates a new adapter over the given list and resets the dialog to its first row.
     */
    private void setProductCateListInDialog(List<CategoryWiseProductListItem> listCategoryWiseProduct) {
        // rvClickListener was set in initialize, so this call has to follow initUI's setup.
        adapterProductCategoryList = new AdapterProductCategoryListSD(this, listCategoryWiseProduct, rvClickListener);
        rvDialogProductCateList.setAdapter(adapterProductCategoryList);
        rvDialogProductCateList.scrollToPosition(0);
    }


    /**
     * Creates the main product adapter and answers its two callbacks: the add or remove tap on a
     * product, and the request to show a whole category.
     */
    private void prepareAllProductAdapter() {

        dsRvStoreProductSD.setLayoutManager(new LinearLayoutManager(this));
        adapterStoreProduct = new AdapterStoreProductSD(this);
        dsRvStoreProductSD.setAdapter(adapterStoreProduct);
        adapterStoreProduct.addOnStoreProduct(new AdapterStoreProductSD.AddStoreProductListener() {
            @Override
            public void onProductAddListener(boolean isAddProduct, int categoryPos, int productPos, ProductListItem item) {
                StoreDetailsActivity.this.categoryPos = categoryPos;
                StoreDetailsActivity.this.productPos = productPos;
                productCartItems = item;
                // This id is written into the link's productID parameter.
                selectedProduct = productCartItems.getProductId();/*Share Product id*/
                // The link is built asynchronously, so deepLink changes only when that task
                // finishes.
                createDynamicLink();
                Log.d(TAG, "onProductAddListener: =================" + selectedProduct);
                Log.d(TAG, "onProductAddListener: =================" + productCartItems);
                // The repeat sheet lets the user pick between repeating the last configuration and
                // choosing new options.
                if (isAddProduct) {
                    int cartQuantity = item.getProductCartQuantity();
                    if (cartQuantity == 0) {
                        addProduct(item);
                    } else {

                        // With customize groups several cart rows may exist for one product, so
                        // the user is asked before anything is added.
                        if (!item.getCustomize_list().isEmpty()) {
                            tvProductNameOrderReapet.setText(item.getProductName());
                            tvProdDescOrderReapetBS.setText(item.getDescription());
                            isCustomProduct = true;
                            openCloseOrderRepeatBs();
                        } else {
                            isCustomProduct = false;
                            productOrderRepeat();
                        }

                    }
                } else {
                    // A customized product goes to checkout rather than being removed here.
                    if (!item.getCustomize_list().isEmpty()) {
                        openViewCart();
                    } else {
                        removeItemFromDatabase(productCartItems);
                    }
                }
            }

            @Override
            public void showStoreProductList(int position) {
                createDynamicLink();

                Log.d(TAG, "showStoreProductList: " + position);
                CategoryWiseProductListItem categoryWise = listCategoryWiseProduct.get(position);
                Bundle bundle = new Bundle();
                Intent intent = new Intent(activity, ProductListActivity.class);
                // getStoreDetails serializes only selected store fields; the product lists are not
                // included.
                String storeDetail = getStoreDetails(storeDetailsPojo);
                bundle.putBoolean("isFromRestaurant", isUserFromRestaurant);
                bundle.putString("categoryName", categoryWise.getCategoryName());
                bundle.putInt("categoryId", categoryWise.getCategoryId());
                bundle.putString("storeDetail", storeDetail);
                // The link started just above finishes asynchronously, so this extra carries the
                // value deepLink holds at this moment.
                bundle.putString("deep_link", deepLink);
                bundle.putInt("storeCategoryId", selectedStoreCatID);
                intent.putExtras(bundle);
                // The result comes back as REQ_PRODUCT_LIST, and only quantities are refreshed
                // then.
                startActivityForResult(intent, REQ_PRODUCT_LIST);
            }
        });

    }

    /*Get product for Deeplink*/
    private void getProductList(int pId) {
        // Fetches one product by id for a deep link, with the shimmer shown. On success the first
        // product returned becomes productCartItems and opens the add flow; an empty list just
        // hides the shimmer.
        loadingVisibility(true, false, "");
        Call<StoreProductList> callStoreProductApi = RetrofitClient.getApiInterface().callStoreProductApi(MyApp.prefUtill.getUserId(), MyApp.prefUtill.getAccessToken(), storeId, pId, 0, 1, 1, "", 0);
        callStoreProductApi.enqueue(new Callback<StoreProductList>() {
            @Override
            public void onResponse(Call<StoreProductList> call, Response<StoreProductList> response) {
                if (response.isSuccessful()) {
                    StoreProductList storeProductList = response.body();
                    if (storeProductList != null) {
                        String errorMessage = CommonUtill.getApiMsg(getApplicationContext(), storeProductList.getMessageCode(), storeProductList.getMessage());
                        if (CommonUtill.isApiStatus(StoreDetailsActivity.this, storeProductList.getStatus(), errorMessage, true)) {
                            // Because isApiError is false, the message is not displayed; this call
                            // only hides the shimmer and shows the content.
                            loadingVisibility(false, false, getString(R.string.api_fail_msg));
                            ArrayList<ProductListItem> listProduct = storeProductList.getProductList();
                            // Only the first product is used, even if several are returned.
                            if (listProduct != null && listProduct.size() > 0) {
                                ProductListItem productListItem = listProduct.get(0);
                                productCartItems = productListItem;
                                // Same branching as the adapter tap: customized products go
                                // through addProduct after 300 ms, and plain ones go straight to
                                // the options sheet.
                                if (productListItem != null && !productListItem.getCustomize_list().isEmpty()) {
                                    new Handler().postDelayed(() -> addProduct(productListItem), 300);
                                } else {
                                    setDataInBottomSheetLayout(productListItem);
                                }

                            }

                        } else {
                            loadingVisibility(false, true, getString(R.string.api_fail_msg));
                        }
                    } else {
                        loadingVisibility(false, true, getString(R.string.api_fail_msg));
                    }

                } else {
                    loadingVisibility(false, true, getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<StoreProductList> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                loadingVisibility(false, true, getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * Copies the listed store fields into a fresh pojo and serializes it with Gson. The
     * category-wise product list is not among the copied fields, and a null input yields the JSON
     * of an empty pojo.
     */
    private String getStoreDetails(StoreDetailsPojo storeDetailsPojo) {
        StoreDetailsPojo pojo = new StoreDetailsPojo();
        if (storeDetailsPojo != null) {
            pojo.setCartsSelectedStoreCateId(storeDetailsPojo.getCartsSelectedStoreCateId());
            pojo.setStoreId(storeDetailsPojo.getStoreId());
            pojo.setPackagingCharges(storeDetailsPojo.getPackagingCharges());
            pojo.setStoreBanner(storeDetailsPojo.getStoreBanner());
            pojo.setAddress(storeDetailsPojo.getAddress());
            pojo.setStoreStatus(storeDetailsPojo.getStoreStatus());
            pojo.setTaxInPercentage(storeDetailsPojo.getTaxInPercentage());
            pojo.setLatitude(storeDetailsPojo.getLatitude());
            pojo.setOpenTime(storeDetailsPojo.getOpenTime());
            pojo.setDescription(storeDetailsPojo.getDescription());
            pojo.setAverageRating(storeDetailsPojo.getAverageRating());
            pojo.setCloseTime(storeDetailsPojo.getCloseTime());
            pojo.setDeliveryTime(storeDetailsPojo.getDeliveryTime());
            pojo.setMessage(storeDetailsPojo.getMessage());
            pojo.setOffer(storeDetailsPojo.getOffer());
            pojo.setOrderMinAmount(storeDetailsPojo.getOrderMinAmount());
            pojo.setDeliveryCharges(storeDetailsPojo.getDeliveryCharges());
            pojo.setStoreName(storeDetailsPojo.getStoreName());
            pojo.setOfferPercentage(storeDetailsPojo.getOfferPercentage());
            pojo.setProductCategory(storeDetailsPojo.getProductCategory());
            pojo.setStatus(storeDetailsPojo.getStatus());
            pojo.setOfferMinAmount(storeDetailsPojo.getOfferMinAmount());
            pojo.setLongitude(storeDetailsPojo.getLongitude());
            pojo.setMessageCode(storeDetailsPojo.getMessageCode());
            pojo.setCartsSelectedStoreCateName(storeDetailsPojo.getCartsSelectedStoreCateName());
            pojo.setCartsSelectedStoreCateIcon(storeDetailsPojo.getCartsSelectedStoreCateIcon());
        }
        // A new Gson instance is built for each call.
        return new Gson().toJson(pojo);
    }

    /**
     * Passes the product's id, cart quantity and size to the cart helper's findRowData, with null
     * option arguments and false. It then refreshes the cart bar and recomputes every product's
     * quantity.
     */
    private void removeItemFromDatabase(ProductListItem productCartItems) {
        Log.d(TAG, "removeItemFromDatabase: " + productCartItems.toString());
        int productId = productCartItems.getProductId();
        int productCartQuantity = productCartItems.getProductCartQuantity();
        int productSize = productCartItems.getProductSize();

        Log.d(TAG, "removeItemFromDatabase: ===>  " + productCartItems.getProductName());
        // The quantity passed is the one updateAllData summed over all of this product's cart
        // rows.
        MyApp.dbHelperCart.findRowData(productId, productCartQuantity, productSize, null, null, false);
        setCartLayout();
        updateAllData(listCategoryWiseProduct);
    }

    /**
     * Increments the newest cart row of the tapped product by one. For example, a last row with
     * quantity 2 is written back as 3. The product is found through categoryPos and productPos, so
     * those must still index the current shared list.
     */
    private void productOrderRepeat() {
        // These positions come from the adapter's last onProductAddListener call.
        int proId = listCategoryWiseProduct.get(categoryPos).getProductList().get(productPos).getProductId();
        ModelCart modelCart = MyApp.dbHelperCart.getIdWiseCartLastItem(proId);
        Log.d(TAG, "productOrderRepeat: " + modelCart.getProdQuantity());
        Log.d(TAG, "productOrderRepeat: " + listCategoryWiseProduct.get(categoryPos).getCategoryName());
        Log.d(TAG, "productOrderRepeat: " + listCategoryWiseProduct.get(categoryPos).getProductList().get(productPos).getProductName());
        // When reached from the repeat sheet's repeat button, that sheet is closed first.
        if (isCustomProduct) {
            openCloseOrderRepeatBs();
            isCustomProduct = false;
        }
        // Only the last row changes; other rows with different options for the same product keep
        // their quantity.
        MyApp.dbHelperCart.repeatProduct(modelCart.getCartDbId(), modelCart.getProdQuantity() + 1);
        updateAllData(listCategoryWiseProduct);
        setCartLayout();
    }

    /**
     * Sums every cart row into an item count and a total, shows them in the cart bars, and stores
     * the total in preferences. For example, rows with amount 50 and quantity 2 and with amount 30
     * and quantity 1 give 3 items and a total of 130. An empty cart clears the cart table and the
     * selected store, which frees the cart for any store.
     */
    private void setCartLayout() {

        cartAllDataList = MyApp.dbHelperCart.getCartAllData();
        Log.d(TAG, "setCartLayout: ====> " + cartAllDataList.size());
        // With at least one row the detail bar is shown, and the toolbar cart icon is shown too
        // unless the search box is visible.
        if (cartAllDataList.size() > 0) {

            dsRlCartDetailSD.setVisibility(View.VISIBLE);
            double totalAmount = 0;
            int itemQuantity = 0;
            ModelCart modelCart;
            for (int i = 0; i < cartAllDataList.size(); i++) {

                modelCart = cartAllDataList.get(i);
                Log.d(TAG, "setCartLayout: " + modelCart.getProdTotalAmount());
                itemQuantity = itemQuantity + modelCart.getProdQuantity();
                // Each row's amount is multiplied by its quantity.
                totalAmount += (modelCart.getProdTotalAmount() * modelCart.getProdQuantity());
                orderFinalAmount = totalAmount;

            }
            // The total is stored as a string built with String.valueOf.
            MyApp.prefUtill.setOrderFinalAmount(String.valueOf(orderFinalAmount));
            tvCartTotalSizeAmount.setText(itemQuantity + " " + getString(R.string.item) + " " + "|" + " " + CommonUtill.getAmountWithCurrency(totalAmount));
            Log.d(TAG, "addToCart: pQua::" + itemQuantity + " total::" + totalAmount);
            // Keeps the cart icon hidden while the search view is visible, matching the
            // search-open listener.
            if (!CommonUtill.isViewVisible(searchView)) {
                rlCart.setVisibility(View.VISIBLE);
            }
            tvCartTotalItemToolbar.setText(String.valueOf(itemQuantity));

        } else {
            // The store selection is cleared together with the rows, so the next add from any
            // store skips the update-cart dialog.
            MyApp.dbHelperCart.deleteCartAllItems();
            MyApp.prefUtill.clearSelectedStoreDetails();
            dsRlCartDetailSD.setVisibility(View.GONE);
            rlCart.setVisibility(View.GONE);

        }

    }

    /**
     * Refreshes the cart bar, then for each product resets its quantity to 0 and adds up the
     * quantities of every cart row with the same product id. Rows for one product with different
     * options therefore count together: rows with 1 and 2 give 3. Finally it updates the adapter
     * and reapplies any search text.
     */
    private void updateAllData(ArrayList<CategoryWiseProductListItem> listCategoryWiseProduct) {
        setCartLayout();
        // Expects a non-null list; it walks listCategoryWiseProduct items in place.
        for (int i = 0; i < listCategoryWiseProduct.size(); i++) {
            List<ProductListItem> listProduct = listCategoryWiseProduct.get(i).getProductList();
            int cartQua = 0;
            List<ModelCart> cartAllData = MyApp.dbHelperCart.getCartAllData();
            // The reset to 0 comes first, so products that have left the cart show nothing.
            for (int k = 0; k < listProduct.size(); k++) {
                listProduct.get(k).setProductCartQuantity(0);
            }

            Log.d(TAG, "updateAllData:------> " + cartAllData.size());

            for (int k = 0; k < listProduct.size(); k++) {
                ProductListItem product = listProduct.get(k);
                cartQua = 0;
                // Every cart row is compared with each product, so the work grows with products
                // times rows.
                for (int j = 0; j < cartAllData.size(); j++) {
                    if (product.getProductId() == cartAllData.get(j).getProdId()) {
                        ModelCart modelCart = cartAllData.get(j);
                        Log.d(TAG, "updateAllData: " + modelCart.getProdId());
                        Log.d(TAG, "updateAllData:=====> " + modelCart.getProdQuantity() + "  " + cartQua);
                        cartQua = cartQua + modelCart.getProdQuantity();
                        product.setProductCartQuantity(cartQua);
                    }
                }
                if (cartAllData.size() == 0) {
                    product.setProductCartQuantity(0);
                    Log.d(TAG, "updateAllData: No Data");
                }

            }
        }


        Log.d(TAG, "updateAllData: ==> " + listCategoryWiseProduct);
        // The adapter gets the same list, now carrying fresh quantities, and the active search is
        // reapplied after it.
        adapterStoreProduct.update(listCategoryWiseProduct);
        applySearchQueryIfApply();

    }

    /**
     * Back works in order: it closes the options sheet if expanded, then the repeat sheet, then an
     * open search box. Only when none of these apply does it leave, through CategoryHomeActivity
     * when opened from a deep link, or normally otherwise.
     */
    @Override
    public void onBackPressed() {
        if (bsBehaviorProductOptions != null && bsBehaviorProductOptions.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            openCloseProductOptionBs();
        } else if (bsBehaviorOrderRepeat != null && bsBehaviorOrderRepeat.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            openCloseOrderRepeatBs();
        } else {
            if (!searchView.isIconified()) {
                searchView.setIconified(true);
            } else {
                // A deep-link launch may have no earlier screen, so the category home is opened
                // and previous activities are cleared.
                if (isFromDeepLink) {
                    CommonUtill.openActivityWithClearPreviousActivity(activity, new CategoryHomeActivity());
                } else {
                    super.onBackPressed();
                }
            }
        }

    }

    /*Add Item cart*/

    private void addProduct(ProductListItem item) {
        // Clears the option total and takes the product as the current item. If the cart already
        // belongs to a different store, the update-cart dialog is shown; otherwise the options
        // sheet opens. storeDetailsPojo must already be loaded, because its id is compared below.
        productTotalAmount = 0;
        productCartItems = item;
        Log.d(TAG, "addProduct: " + item.getCustomize_list());
        modelSelectedStoreDetails = PrefStoreDataUtil.getSelectedStoreDetails();
        if (modelSelectedStoreDetails != null) {
            // Store ids are compared as numbers. A match, or no store selected at all, opens the
            // sheet.
            if (modelSelectedStoreDetails.getStoreId() != storeDetailsPojo.getStoreId()) {
                Log.d(TAG, "addProduct: Store Already Added");
                openUpdateCartDialog();
            } else {
                setDataInBottomSheetLayout(item);
            }
        } else {
            setDataInBottomSheetLayout(item);
        }
    }

    private void setDataInBottomSheetLayout(ProductListItem item) {

        // Expects a non-null customize list, whose size is checked below.
        List<CustomizeItem> customizeList = item.getCustomize_list();
        Log.d(TAG, "setDataInBottomSheetLayout: ==> " + item.getProductCartQuantity());
        Log.d(TAG, "setDataInBottomSheetLayout: ==> " + item.getProductCartQuantity());
        // This toggles the sheet, so it opens from collapsed and closes when it is already open.
        openCloseProductOptionBs();
        // The adapter receives the groups and the base amount, and reports option totals back
        // through onSelectedOptionsAmount.
        adapterStoreCustomProduct.updateProductList(customizeList, item.getProductAmount());
        tvProduceName.setText(item.getProductName());
        String productImage = item.getProductImage();
        Log.d(TAG, "setDataInBottomSheetLayout: ==> " + productImage);
        if (!TextUtils.isEmpty(productImage)) {
            ivProductImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(productImage).into(ivProductImg);

        } else {
            ivProductImg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getDescription())) {
            tvProduceDescription.setVisibility(View.VISIBLE);
            tvProduceDescription.setText(item.getDescription());
        } else {
            tvProduceDescription.setVisibility(View.GONE);
        }

        produceCustomAmout = item.getProductAmount();

        // With no groups the base price is shown here; with groups the price label is left to
        // onSelectedOptionsAmount.
        if (customizeList.size() == 0) {
            tvProducePrice.setText(CommonUtill.getAmountWithCurrency(produceCustomAmout));
        }

    }


    /**
     * Asks whether to replace a cart that belongs to another store. Proceed deletes every cart
     * row, clears the selected store, refreshes the bar and restarts the add flow for
     * productCartItems. Cancel only closes the dialog.
     */
    private void openUpdateCartDialog() {
        new SimpleDialogUtil(this)
                .setTitle(getString(R.string.update_cart))
                .setText(getString(R.string.update_cart_msg))
                .setRightBtn(true, getString(R.string.proceed))
                .setLeftBtn(true, getString(R.string.cancel))
                .setButtonStyle(true)
                .setCancelable(true)
                .setOnDialogConnListener(new SimpleDialogUtil.ConnDialogListener() {
                    @Override
                    public void onDialogConnBtnClick(boolean isRightBtnClicked, EditText edtSimpleText, AlertDialog dialog) {

                        // After the store is cleared, addProduct finds no selected store and goes
                        // straight to the options sheet.
                        if (isRightBtnClicked) {
                            MyApp.dbHelperCart.deleteCartAllItems();
                            MyApp.prefUtill.clearSelectedStoreDetails();
                            setCartLayout();
                            if (!productCartItems.getCustomize_list().isEmpty()) {
                                // The 300 ms delay gives the dialog time to close before the sheet
                                // is toggled.
                                new Handler().postDelayed(() -> addProduct(productCartItems), 300);
                            } else {
                                setDataInBottomSheetLayout(productCartItems);
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Checks only groups of customize type 3. For each, it counts the selected options and fails
     * with a snackbar naming the group if the count is below its minimum or above its maximum.
     * With min 1 and max 3, zero selections fail on the minimum. The first failing group stops the
     * check, and a null product or list passes.
     */
    private boolean checkMinMaxOptions(ProductListItem productListItem) {
        if (productListItem != null) {
            List<CustomizeItem> customizeList = productListItem.getCustomize_list();
            if (customizeList != null) {
                for (int i = 0; i < customizeList.size(); i++) {
                    List<OptionsItem> optionsItems = customizeList.get(i).getOptions();
                    // Other customize types are not counted here.
                    if (customizeList.get(i).getCustomizeType() == 3) {
                        int selectedChoices = 0;
                        if (optionsItems != null) {
                            for (OptionsItem item : optionsItems) {
                                if (item.isSelected()) {
                                    selectedChoices++;
                                }
                            }
                        }
                        String categoryName = customizeList.get(i).getCategoryName();
                        int minSelection = customizeList.get(i).getMinSelection();
                        int maxSelection = customizeList.get(i).getMaxSelection();
                        Log.d(TAG, "checkMinMaxOptions: ===== " + selectedChoices);
                        // The minimum is checked before the maximum, so only one message is shown.
                        if (selectedChoices < minSelection) {
                            CommonUtill.snackbarToast(rlCart, getString(R.string.select_min) + " " + minSelection + " " + getString(R.string.toppings) + " " + categoryName);
                            return false;
                        } else if (selectedChoices > maxSelection) {
                            CommonUtill.snackbarToast(rlCart, getString(R.string.select_max) + " " + maxSelection + " " + getString(R.string.toppings) + " " + categoryName);
                            return false;
                        }

                    }

                }
            }
        }
        return true;
    }

    /**
     * Adds the current product as a new cart row. It first rejects a cart that belongs to another
     * store and any type 3 group outside its limits, then collapses the sheet, gathers the
     * selected option ids by type, settles the price, inserts the row, refreshes quantities and
     * records this store as the cart's owner.
     */
    private void addTocart(boolean outsideTheViewCart) {

        modelSelectedStoreDetails = PrefStoreDataUtil.getSelectedStoreDetails();

        Log.d(TAG, "addTocart: " + modelSelectedStoreDetails);
        // A store mismatch opens the update-cart dialog and stops without inserting anything.
        if (modelSelectedStoreDetails != null) {
            if (modelSelectedStoreDetails.getStoreId() != storeDetailsPojo.getStoreId()) {
                Log.d(TAG, "addTocart: Already Store Selected");
                openUpdateCartDialog();
                return;
            }
        }

        // A failed check leaves the sheet open so the user can correct the choices.
        if (!checkMinMaxOptions(productCartItems))
            return;

        List<CustomizeItem> listCustomize = productCartItems.getCustomize_list();
        // This call depends on bsBehaviorProductOptions having been created in initUI.
        bsBehaviorProductOptions.setState(BottomSheetBehavior.STATE_COLLAPSED);
        int productId = productCartItems.getProductId();
        String productName = productCartItems.getProductName();

        // Each string stays null when nothing of that type is selected, and that null is what the
        // database receives.
        String selectedOptionIds = null;
        String selectedCustomizeOptionIds = null;
        String selectedMultiOptionIds = null;

        Log.d(TAG, "addTocart: ===> " + productCartItems.getProductAmount());
        Log.d(TAG, "addTocart:===>> " + listCustomize);
        if (!listCustomize.isEmpty()) {

            for (int i = 0; i < listCustomize.size(); i++) {
                List<OptionsItem> option = listCustomize.get(i).getOptions();
                int customizeType = listCustomize.get(i).getCustomizeType();
                for (int j = 0; j < option.size(); j++) {
                    OptionsItem optionItem = option.get(j);
                    if (optionItem.isSelected()) {

                        if (customizeType == 1) {
                            // Ids are joined in list order with commas, so selecting 4 and then 9
                            // gives "4,9".
                            selectedOptionIds = selectedOptionIds == null ? String.valueOf(optionItem.getId()) :
                                    selectedOptionIds + "," + optionItem.getId();
                        } else if (customizeType == 2) {
                            Log.d(TAG, "addTocart: ============>" + optionItem.getName());
                            selectedCustomizeOptionIds = selectedCustomizeOptionIds == null ? String.valueOf(optionItem.getId()) :
                                    selectedCustomizeOptionIds + "," + optionItem.getId();

                        } else if (customizeType == 3) {
                            selectedMultiOptionIds = selectedMultiOptionIds == null ? String.valueOf(optionItem.getId()) :
                                    selectedMultiOptionIds + "," + optionItem.getId();
                        }
                        Log.d(TAG, "addTocart: " + customizeType);
                    }

                }
            }
        }

        // productTotalAmount is 0 when no option price was reported after addProduct reset it. A
        // product without groups always uses its base price, so base 100 with no report stays 100.
        if (productTotalAmount == 0 || listCustomize.isEmpty()) {
            productTotalAmount = productCartItems.getProductAmount();
        }
        Log.d(TAG, "addTocart: amount ==> " + productTotalAmount);
        Log.d(TAG, "addTocart: setdata ==> " + selectedOptionIds + " " + selectedCustomizeOptionIds + " " + selectedMultiOptionIds);
        // Each add inserts one row with quantity 1; updateAllData later sums all rows for the
        // product.
        MyApp.dbHelperCart.insertCartDataNew(productId, productName, 1, productTotalAmount, selectedOptionIds, selectedCustomizeOptionIds, selectedMultiOptionIds);

        updateAllData(listCategoryWiseProduct);

        // The cart is tied to this store from now on, so adds from another store open the
        // update-cart dialog.
        PrefStoreDataUtil.selectedStoreDetails(storeDetailsPojo.getStoreId(), storeDetailsPojo.getStoreName(), storeDetailsPojo.getLatitude(), storeDetailsPojo.getLongitude());
        setCartLayout();

        Log.d(TAG, "addTocart: ======> " + storeDetailsPojo);
        // The service category id, name and icon from preferences are set on the response object
        // before the whole response is saved.
        storeDetailsPojo.setCartsSelectedStoreCateId(MyApp.prefUtill.getSelectedServiceCateId());
        storeDetailsPojo.setCartsSelectedStoreCateName(MyApp.prefUtill.getSelectedServiceCateName());
        storeDetailsPojo.setCartsSelectedStoreCateIcon(MyApp.prefUtill.getSelectedServiceCateIcon());


        // The saved response includes these category fields set just above.
        MyApp.prefUtill.setDsSelectedStoreFullRes(storeDetailsPojo);

        Log.d(TAG, "addTocart: " + storeDetailsPojo.getCartsSelectedStoreCateName());
    }


    /**
     * The result code is ignored. After checkout the cart may have changed or been emptied, so the
     * store is reloaded. linkedProductId is cleared first so a linked product is not opened
     * again. After the product list, only quantities are refreshed from the database.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_CHECK_OUT) {
            setCartLayout();
            linkedProductId = 0;
            callStoreDetailApi();
        } else if (requestCode == REQ_PRODUCT_LIST) {
            updateAllData(listCategoryWiseProduct);
        }
    }


    /**
     * Splits the comma-separated category text and writes up to six parts into the header labels,
     * making each one visible. "A,B" fills the first two labels; parts after the sixth are
     * dropped, and labels with no part are not touched.
     */
    private void setStoreCateInTopMenu(StoreDetailsPojo storeDetailsPojo) {
        String storeCate = storeDetailsPojo.getProductCategory();
        // Labels keep any spaces that follow commas, because the parts are not trimmed.
        String[] storeCateLine = storeCate.split(",");
        Log.d(TAG, "setStoreCateInTopMenu: " + storeCateLine);

        for (int i = 0; i < storeCateLine.length; i++) {
            // The check against 6 keeps the index inside the six-label array.
            if (i < 6) {
                arTvStoreProductCate[i].setVisibility(View.VISIBLE);
                arTvStoreProductCate[i].setText(storeCateLine[i]);
                Log.d(TAG, "setStoreCateInTopMenu: " + storeCateLine[i]);
            }
        }
    }

    /**
     * Sends each bound click to its action. The cart bar and cart icon both open checkout; the
     * rating row opens reviews; the bottom button opens the category dialog; the sheet buttons add
     * to cart, choose new options or repeat; the share icon sends the link.
     */
    @OnClick({R.id.ds_iv_back_SD, R.id.ds_rl_cart_detail_SD, R.id.ds_rl_cart_SD, R.id.view_bottom_sheet_bg_DS, R.id.ds_ll_store_rating_SD, R.id.ds_tv_product_cate_bottom_btn_SD,
            R.id.btn_add_to_cart, R.id.btn_i_will_choose_BS_SD, R.id.btn_repeat_BS_SD, R.id.iv_share})

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ds_iv_back_SD:
                onBackPressed();
                break;
            case R.id.ds_rl_cart_detail_SD:
                openViewCart();
                break;
            case R.id.ds_rl_cart_SD:
                openViewCart();
                break;
            case R.id.ds_ll_store_rating_SD:
                storeReviewDialogUtil.show();
                break;

            case R.id.ds_tv_product_cate_bottom_btn_SD:
                // Reopens the dialog at the category picked last time.
                rvDialogProductCateList.scrollToPosition(productCateListSelectedPos);
                dialogProductCateList.show();

                break;
            case R.id.btn_add_to_cart:
                addTocart(false);
                break;
            case R.id.btn_i_will_choose_BS_SD:
                // From the repeat sheet this opens the options sheet for a new combination;
                // openCloseProductOptionBs collapses the repeat sheet first.
                addProduct(productCartItems);
                break;
            case R.id.btn_repeat_BS_SD:
                // Repeat increments the product's newest cart row and closes the repeat sheet
                // because isCustomProduct is set.
                productOrderRepeat();
                break;
            case R.id.iv_share:
                shareLink();

                break;
        }
    }

    private void openViewCart() {
        // The result returns with REQ_CODE_CHECK_OUT, which reloads the store and cart.
        Intent intent = new Intent(this, CheckOutActivity.class);
        startActivityForResult(intent, REQ_CODE_CHECK_OUT);
    }
/*Product List*/

    private void setProductCateListFocus(int productCateListSeletedPos) {
        // Scrolls the outer scroll view so the category's row comes into view. The target is the
        // row's y inside the product list plus the header height; a row at 800 under a 400 high
        // header scrolls to 1200. The row is read with getChildAt, so the position must match a
        // child the list has laid out.
        Log.d(TAG, "changeRvCusineFocus: pos====" + productCateListSeletedPos);
        float y = dsRvStoreProductSD.getChildAt(productCateListSeletedPos).getY();
        dsNestedScroll.post(new Runnable() {
            @Override
            public void run() {
                // A zero fling runs first, in the same posted runnable, just before
                // smoothScrollTo.
                dsNestedScroll.fling(0);
                int textViewHeight = llStoreDetailTop.getHeight();
                // The header height is read inside the posted runnable, after layout has run.
                dsNestedScroll.smoothScrollTo(0, (int) y + textViewHeight);
            }
        });
    }

    @Override
    public void onClickListener(int pos, String adapterName) {

        // Only events from the category dialog adapter are handled; other adapter names are
        // ignored.
        if (adapterName.equals("dsAdapterStoreProductCategorySD")) {
            if (isSelectedCateAvailable(pos)) {
                notifyProductCateListAdapter(pos);
                setProductCateListFocus(pos);
            } else {
                CommonUtill.snackbarToast(dsRlFullContentSD, getString(R.string.category_not_available));
            }
            // The dialog closes whether or not the category can be shown.
            dialogProductCateList.dismiss();
        }
    }

    /*Item Check Availability*/
    public boolean isSelectedCateAvailable(int productCateListSelectedPos) {

        // True only if the category at that position has at least one product whose showItem is
        // true. A category whose items were all hidden by the veg filter returns false, and so
        // does a position outside the list.
        boolean isAvailable = false;
        for (int i = 0; i < listCategoryWiseProduct.size(); i++) {
            if (i == productCateListSelectedPos) {
                List<ProductListItem> productList = listCategoryWiseProduct.get(i).getProductList();
                for (int j = 0; j < productList.size(); j++) {
                    if (productList.get(j).isShowItem()) {
                        isAvailable = true;
                    }
                }
            }
        }
        return isAvailable;
    }

    /**
     * Stores the pick for the next time the dialog opens, and redraws the dialog so its highlight
     * moves.
     */
    private void notifyProductCateListAdapter(int productCateListSelectedPos) {
        this.productCateListSelectedPos = productCateListSelectedPos;
        adapterProductCategoryList.itemSelectedPos = productCateListSelectedPos;
        adapterProductCategoryList.notifyDataSetChanged();
    }

    @Override
    public void onSelectedOptionsAmount(double productAmount, double selectedAmount) {
        // The total is the base price plus the option amount: 100 and 25 give 125, which addTocart
        // later stores in the cart row.
        productTotalAmount = productAmount + selectedAmount;
        Log.d(TAG, "onSelectedOptionsAmount: " + productAmount);
        Log.d(TAG, "onSelectedOptionsaddOn: " + selectedAmount);
        tvProducePrice.setText(CommonUtill.getAmountWithCurrency(productTotalAmount));
    }

    private void applySearchQueryIfApply() {
        // Only acts while the search view is expanded. A non-empty trimmed query is filtered
        // again, and an empty one collapses the search.
        if (!searchView.isIconified()) {
            String query = searchView.getQuery().toString().trim();
            if (!TextUtils.isEmpty(query)) {
                if (adapterStoreProduct != null) {
                    adapterStoreProduct.getFilter().filter(query);
                }
            } else
                searchView.setIconified(true);

        }
    }

    /*Deeplink Start*/

    private void getIntentData() {
        // Reads the launch extras. Missing ints default to 0, so a linkedProductId of 0 means no
        // product to open.
        Intent intent = getIntent();
        if (intent != null) {
            // The store id read here is used by the first API call and by the review dialog
            // helper.
            storeId = intent.getIntExtra("dsKeyStoreId", 0);
            linkedProductId = intent.getIntExtra("dsKeySelectedProduct", 0);
            isFromDeepLink = intent.getBooleanExtra("is_from_deeplink", false);
            selectedStoreCatID = intent.getIntExtra("dsKeyStoreCatID", 0);
            // For a deep link the link's category id becomes the selected service category in
            // preferences before initialize and setData read it.
            if (isFromDeepLink)
                MyApp.prefUtill.setSelectedServiceCateId(selectedStoreCatID);
            Log.d(TAG, "getIntentData: storeId:" + storeId);
            Log.d(TAG, "getIntentData: getSelectedProduct:" + linkedProductId);
            Log.d(TAG, "getIntentData: isFromDeepLink:" + isFromDeepLink);
            Log.d(TAG, "getIntentData: selectedStoreCatID:" + selectedStoreCatID);
        }
    }

    /**
     * Builds a long link carrying storeID, productID and catID as query parameters and asks
     * Firebase Dynamic Links for a short form. On success deepLink is replaced; on failure the
     * error is logged and deepLink keeps its earlier value. The listener is tied to this activity,
     * so the Tasks API drops it when the activity stops.
     */
    private void createDynamicLink() {
        Log.d(TAG, "createDynamicLink: ===== " + storeId);
        Log.d(TAG, "createDynamicLink: ===== " + selectedProduct);
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse("https://admin.shopapp.example/getproduct/?storeID=" + storeId + "&productID=" + selectedProduct + "&catID=" + selectedStoreCatID))
                .setDomainUriPrefix("https://links.shopapp.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.fenralor.user").setMinimumVersion(125).build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.fenralor.user").setAppStoreId("YOUR_APP_STORE_ID").setMinimumVersion("1.0.1").build())
                .buildShortDynamicLink().addOnCompleteListener(this, task -> {
            // Only a successful task changes deepLink.
            if (task.isSuccessful()) {
                Uri shortLink = task.getResult().getShortLink();
                Uri flowchartLink = task.getResult().getPreviewLink();
                // Later shares and product-list launches use this short link.
                deepLink = shortLink.toString();
            } else {
                Log.d(TAG, "createDynamicLink: " + task.getException());
            }
        });
        Log.d(TAG, "createDynamicLink: ======================== " + Uri.parse("https://admin.shopapp.example/getproduct/?storeID=" + storeId + "&productID=" + selectedProduct + "&catID=" + selectedStoreCatID));


    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /*Deeplink End*/

    private void loadingVisibility(boolean isLoading, boolean isApiError, String msg) {

        // Switches among three states. Loading shows the shimmer and hides the content; a success
        // hides the shimmer and shows the content; an error hides both and shows the no-data panel
        // with msg.
        if (isLoading) {
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
            dsRlFullContentSD.setVisibility(View.GONE);
        } else {

            shimmerView.setVisibility(View.GONE);
            shimmerView.stopShimmer();

            // On success msg is not read.
            if (!isApiError) {
                dsRlFullContentSD.setVisibility(View.VISIBLE);

            } else {
                dsRlFullContentSD.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(msg);
            }
        }
    }


    /**
     * Builds a long dynamic link by hand as a string. The constructor appends the link parameter
     * to the prefix, each add method appends one parameter and returns this for chaining, and
     * build returns the result. For example, a builder made with url u and given addPackageName(p)
     * returns the prefix, then "?link=" and u, then "&apn=" and p.
     */
    public class DynamicLinkBuilder {

        /**
         * Every parameter is appended to this prefix, in the order the methods are called.
         */
        private String dynamicLink = "https://links.shopapp.example/";

        public DynamicLinkBuilder(String url) { // link require
            // The url is appended as given, without encoding.
            dynamicLink = dynamicLink + "?link=" + url;
        }

        public DynamicLinkBuilder addMinVersion(int minVersion) { // android minimum version require
            //&amv=5
            dynamicLink = dynamicLink + "&amv=" + minVersion;
            // Returning this allows the calls to be chained.
            return this;

        }

        public DynamicLinkBuilder addIosUrl(String iosUrl) { // for ios
            //&ifl=https://www.ios-fallback.com
            dynamicLink = dynamicLink + "&ifl=" + iosUrl;
            return this;

        }


        public DynamicLinkBuilder addDesktopUrl(String desktopUrl) { // for desktop
            dynamicLink = dynamicLink + "&ofl=" + desktopUrl;
            return this;

        }

        public DynamicLinkBuilder addFallbackUrl(String fallbackUrl) { // app not found page redirect
            //&afl=https://www.android-fallback.com
            dynamicLink = dynamicLink + "&afl=" + fallbackUrl;
            return this;

        }

        public DynamicLinkBuilder addPackageName(String packageName) { //  package name require android
            //&apn=com.example.myapp
            dynamicLink = dynamicLink + "&apn=" + packageName;
            Log.d(TAG, "addPackageName: ========================" + dynamicLink);
            return this;

        }

        public DynamicLinkBuilder addSocialMediaLogo(String mediaLogoUrl) { // social media
            //&si=https://www.example.com/ogimage.png
            dynamicLink = dynamicLink + "&si=" + mediaLogoUrl;
            return this;
        }

        public DynamicLinkBuilder addSocialMediaTitle(String mediaTittle) { // social media
            //&st=OpenGraph+Title
            dynamicLink = dynamicLink + "&st=" + Uri.encode(mediaTittle);
            return this;
        }


        public DynamicLinkBuilder addSocialMediaDescription(String description) {
            //&sd=OpenGraphDescription
            dynamicLink = dynamicLink + "&sd=" + Uri.encode(description);
            return this;
        }


        /**
         * Returns the string built so far; it can be called again after more parameters are added.
         */
        public String build() {
            return dynamicLink;
        }

    }
}
