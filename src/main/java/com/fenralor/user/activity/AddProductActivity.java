/*
 * Shows one product handed over in the launching intent, lets the user pick a quantity, and writes
 * it into the local cart database. After the views are bound, initUI runs four steps in a fixed
 * order: read the intent extras, set the title, load any quantity already stored for this product,
 * then fill the views and the total. The plus and minus clicks change productsSize and recompute
 * productTotalAmount. The add button writes to the cart straight away, unless the store saved in
 * preferences has a different id; in that case a dialog offers to clear the cart first. Each write
 * saves the store in preferences, sets result 1001 and closes the screen.
 */
package com.fenralor.user.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.storeDetails.ProductListItem;
import com.fenralor.user.pojo.storeDetails.StoreDetailsPojo;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.SimpleDialogUtil;

public class AddProductActivity extends BaseActivity {

    private static final String TAG = "===dsAddProduct";

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ds_tv_product_name_AP)
    TextView dsTvProductNameAP;
    @BindView(R.id.ds_iv_veg_non_AP)
    ImageView dsIvVegNonAP;
    @BindView(R.id.ds_tv_veg_non_AP)
    TextView dsTvVegNonAP;
    @BindView(R.id.ds_tv_product_price_AP)
    TextView dsTvProductPriceAP;
    @BindView(R.id.ds_tv_discount_price_AP)
    TextView dsTvDiscountPriceAP;
    @BindView(R.id.ds_tv_product_desc_AP)
    TextView dsTvProductDescAP;
    @BindView(R.id.ds_tv_product_size_AP)
    TextView dsTvProductSizeAP;
    @BindView(R.id.tv_total_amount_AP)
    TextView tvTotalAmount;
    @BindView(R.id.cl_bottom_add_product)
    ConstraintLayout clBottomAddProduct;
    @BindView(R.id.ds_cl_veg_non_AP)
    ConstraintLayout clVegNon;

    /**
     * Parsed from a JSON string extra, while productListItem comes from a serializable extra;
     * later methods dereference both without checks, so both extras must be present.
     */
    private StoreDetailsPojo storeDetailsPojo;
    private ProductListItem productListItem;
    /**
     * Starts at 1 and is replaced by the stored quantity when the product is already in the cart;
     * the minus button never takes it below 1.
     */
    private int productsSize = 1;
    /**
     * Chooses between updating the existing cart row and inserting a new one in addProductInCart.
     */
    private boolean isAlreadyAddedProductInDb;
    /**
     * Kept in step with productsSize by setTotalAmount and copied onto the item when it is saved.
     */
    private double productTotalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        // Binding must happen before initUI, because every step after getIntentData writes to
        // bound views.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // Runs first because every later step reads productListItem.
        getIntentData();
        setToolbarData();
        // Runs before setData so that the first total uses the stored quantity: stored 3 at price
        // 40.0 shows 120.0.
        getDataFromDb();
        setData();
    }

    private void setToolbarData() {
        tvToolbarTitle.setText(getString(R.string.order_placed));
    }

    private void getDataFromDb() {
        isAlreadyAddedProductInDb = MyApp.dbHelper.isDsCartProductAlreadyAdded(productListItem.getProductId());

        if (isAlreadyAddedProductInDb) {
            productsSize = MyApp.dbHelper.dsGetSelectedProductsSize(productListItem.getProductId());
            // Only the quantity label changes here; setData computes the matching total
            // afterwards.
            setProductsSize(productsSize);
        }
    }

    private void setData() {
        // veg / non-veg marker is only shown for service category 5
        if (MyApp.prefUtill.getSelectedServiceCateId() == 5) {
            if (productListItem.getFoodType() == 1) {
                dsIvVegNonAP.setImageResource(R.drawable.ic_veg);
                dsTvVegNonAP.setText(getString(R.string.veg));
            } else {
                dsIvVegNonAP.setImageResource(R.drawable.ic_non_veg);
                dsTvVegNonAP.setText(getString(R.string.non_veg));
            }
        } else {
            // INVISIBLE keeps the marker's space in the layout, unlike GONE.
            clVegNon.setVisibility(View.INVISIBLE);
        }

        dsTvProductNameAP.setText(productListItem.getProductName());
        dsTvProductDescAP.setText(productListItem.getDescription());
        dsTvProductPriceAP.setText(CommonUtill.getAmountWithCurrency(productListItem.getProductAmount()));

        double discountPrice = productListItem.getDiscountAmount();
        // A discount of zero or less leaves the label as the layout defines it.
        if (discountPrice > 0) {
            dsTvDiscountPriceAP.setText(CommonUtill.getAmountWithCurrency(discountPrice));
            CommonUtill.drawMiddleLineInTextView(dsTvDiscountPriceAP);
        }
        setTotalAmount(productsSize);
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productListItem = (ProductListItem) bundle.getSerializable("dsKeySelectedProductListItem");
            String storeDetailsPojoString = bundle.getString("dsKeySelectedStoreDetailsRes");
            storeDetailsPojo = new Gson().fromJson(storeDetailsPojoString, StoreDetailsPojo.class);
            if (productListItem != null) {
                // The log reads storeDetailsPojo too, so a missing store extra fails here.
                Log.d(TAG, "getIntentData: pName::" + productListItem.getProductName() + " sName::" + storeDetailsPojo.getStoreName());
            }
        }
    }

    @OnClick({R.id.ds_iv_minus_AP, R.id.ds_iv_plus_AP, R.id.tv_add_item, R.id.btn_toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ds_iv_minus_AP:
                plusMinusProduct(false);
                break;
            case R.id.ds_iv_plus_AP:
                plusMinusProduct(true);
                break;
            case R.id.tv_add_item:
                addItem();
                break;
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
        }
    }

    private void addItem() {
        Log.d(TAG, "addItem: open");
        // With no store saved yet, the product goes into the cart with no prompt.
        if (MyApp.prefUtill.getDsSelectedStoreFullRes() != null) {
            Log.d(TAG, "addItem: storeRes Not null");
            // The same store adds directly; a different store id means the cart holds another
            // store's items, so the user is asked to replace them.
            if (storeDetailsPojo.getStoreId() == MyApp.prefUtill.getDsSelectedStoreFullRes().getStoreId()) {
                addProductInCart();
            } else {
                openUpdtaeCartDialog();
            }
        } else {
            Log.d(TAG, "addItem: storeRes  null");
            addProductInCart();
        }

    }

    private void addProductInCart() {
        Log.d(TAG, "addProductInCart: ");
        // The current service category is copied onto the store before it is saved, so the saved
        // cart store carries it.
        storeDetailsPojo.setCartsSelectedStoreCateId(MyApp.prefUtill.getSelectedServiceCateId());
        storeDetailsPojo.setCartsSelectedStoreCateName(MyApp.prefUtill.getSelectedServiceCateName());
        storeDetailsPojo.setCartsSelectedStoreCateIcon(MyApp.prefUtill.getSelectedServiceCateIcon());
        // The store is saved before the database write, so the next addItem compares against this
        // store.
        MyApp.prefUtill.setDsSelectedStoreFullRes(storeDetailsPojo);

        Log.d(TAG, "addProductInCart: storeName::" + storeDetailsPojo.getStoreName());
        // product
        productListItem.setProductSize(productsSize);
        // The on-screen quantity and total go onto the item, so the database row matches what the
        // user saw.
        productListItem.setProductTotalAmount(productTotalAmount);

        // add to db
        Log.d(TAG, "addProductInCart: isAlreadyAdded::" + isAlreadyAddedProductInDb);
        if (isAlreadyAddedProductInDb) {
            MyApp.dbHelper.dsUpdateCartProduct(productListItem);
            MyApp.dbHelper.dsUpdateCartProduct(productListItem);
        } else {
            MyApp.dbHelper.dsInsertCartData(productListItem);
        }
        // Result code 1001 tells the launching screen that the cart changed.
        setResult(1001);
        finish();
    }

    private void openUpdtaeCartDialog() {
        SimpleDialogUtil dialogUtil = new SimpleDialogUtil(this);
        dialogUtil.setTitle(getString(R.string.update_cart))
                .setText(getString(R.string.ds_update_cart_msg))
                .setRightBtn(true, getString(R.string.proceed))
                .setLeftBtn(true, getString(R.string.cancel))
                .setButtonStyle(true)
                .setCancelable(true)
                .setOnDialogConnListener(((success, text, dialog) -> {
                    // Only the proceed button reports success; cancel just dismisses, and the cart
                    // stays unchanged.
                    if (success) {
                        // delete all cart items from db
                        MyApp.dbHelper.dsDeleteCartAllItems();
                        // After the cart is cleared, this saves the new store over the old one and
                        // writes the product as usual.
                        addProductInCart();
                    }
                    dialog.dismiss();
                }))
                .show();
    }

    private void plusMinusProduct(boolean plus) {
        if (plus) {
            // There is no upper limit on the quantity.
            productsSize++;
        } else {
            if (productsSize > 1) {
                productsSize--;
            }
        }
        setProductsSize(productsSize);
        setTotalAmount(productsSize);
    }

    private void setProductsSize(int productsSize) {
        // Pads to two digits: 7 shows as "07", and 12 shows as "12".
        if (productsSize <= 9) {
            dsTvProductSizeAP.setText("0" + productsSize);
        } else {
            dsTvProductSizeAP.setText(String.valueOf(productsSize));
        }
    }

    private void setTotalAmount(int productsSize) {
        // The total uses the product amount, not the discount amount: 3 × 40.0 gives 120.0.
        this.productTotalAmount = productsSize * productListItem.getProductAmount();
        tvTotalAmount.setText(CommonUtill.getAmountWithCurrency(productTotalAmount));
    }
}
