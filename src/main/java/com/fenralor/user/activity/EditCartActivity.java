/*
 * Shows the cart for the store saved in preferences, lets the user change quantities or remove
 * products, and keeps a running total. onCreate binds the views and runs initUI, which loads the
 * store and cart rows first because the header, adapter and total all read them. Quantity changes
 * are applied to the in-memory ProductListItem objects and written through the database helper
 * only on confirm or back. A removal calls the helper at once. Confirm moves to checkout only when
 * the total reaches the store's minimum order amount.
 */
package com.fenralor.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.customView.StoreCardImageView;
import com.fenralor.user.pojo.storeDetails.ProductListItem;
import com.fenralor.user.pojo.storeDetails.StoreDetailsPojo;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.SimpleDialogUtil;

import java.util.List;

public class EditCartActivity extends BaseActivity {

    private static final String TAG = "===dsEditCart";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ds_iv_empty_cart_EC)
    ImageView ivEmptyCart;
    @BindView(R.id.ds_card_store_img_EC)
    StoreCardImageView cardStoreImg;
    @BindView(R.id.ds_tv_store_name_EC)
    TextView dsTvStoreNameEC;
    @BindView(R.id.ds_tv_store_address_EC)
    TextView dsTvStoreAddressEC;
    @BindView(R.id.ds_rv_products_EC)
    RecyclerView dsRvProductsEC;
    @BindView(R.id.ds_tv_product_total_amount_EC)
    TextView dsTvProductTotalAmountEC;
    @BindView(R.id.ds_cl_empty_cart_EC)
    ConstraintLayout clEmptyCart;
    @BindView(R.id.ds_cl_full_content_EC)
    ConstraintLayout clFullContent;
    @BindView(R.id.ds_cl_main_layout_EC)
    ConstraintLayout clMainLayout;

    private StoreDetailsPojo selectedStoreFullRes;
    private List<ProductListItem> listProductItems;
    AdapterProductList adapterProductList;
    /**
     * Cached by setTotalAmount and read by the confirm check, so it must be recomputed after every
     * quantity or list change.
     */
    private double totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cart);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Order matters: getData fills the fields that setStoreDetails, setProductList and
     * setTotalAmount read.
     */
    private void initUI() {
        tvToolbarTitle.setText(getString(R.string.edit_cart));
        getData();
        setStoreDetails();
        setProductList();
        setTotalAmount();
    }

    private void setProductList() {
        adapterProductList = new AdapterProductList(this, listProductItems);
        dsRvProductsEC.setLayoutManager(new LinearLayoutManager(this));
        dsRvProductsEC.setAdapter(adapterProductList);
        productCalcListener();
    }

    /**
     * The adapter reports the row position, the direction and the row's holder, so this block
     * updates both the item and that row's text directly without a full refresh.
     */
    private void productCalcListener() {
        adapterProductList.setOnProductCalcListener((pos, isAdd, holder) -> {
            ProductListItem item = listProductItems.get(pos);
            int productSize = item.getProductSize();
            double productAmount = item.getProductAmount();
            // Adding raises the count by one. Subtracting lowers it only while it is above one. At
            // one it opens the remove dialog and keeps the count at one, while the rest of the
            // block still refreshes that row.
            if (isAdd) {
                productSize++;
            } else {
                if (productSize > 1) {
                    productSize--;
                }else{
                    openRemoveItemDialog(pos);
                }
            }
            item.setProductSize(productSize);
            // The row total is the count times the unit amount, for example 3 × 40.0 = 120.0.
            double productTotal = productSize * productAmount;
            item.setProductTotalAmount(productTotal);
            setTotalAmount();
            // Counts up to 9 are padded to two digits: 3 shows as 03, while 12 shows as 12.
            if (productSize <= 9) {
                holder.tvProductSize.setText("0" + productSize);
            } else {
                holder.tvProductSize.setText(String.valueOf(productSize));
            }
            holder.tvProductTotalAmount.setText(CommonUtill.getAmountWithCurrency(productTotal));
        });
    }


    /**
     * The row is removed only if the user confirms. The dialog is dismissed either way.
     */
    private void openRemoveItemDialog(int pos) {
        new SimpleDialogUtil(this)
                .setTitle(getString(R.string.remove))
                .setText(getString(R.string.remove_cart_item_msg))
                .setRightBtn(true, getString(R.string.remove))
                .setLeftBtn(true, getString(R.string.cancel))
                .setButtonStyle(true)
                .setCancelable(true)
                .setOnDialogConnListener((isConfirmed, text, dialog) -> {
                    if (isConfirmed) {
                        removeCartItem(pos);
                    }
                    dialog.dismiss();
                })
                .show();
    }

    private void removeCartItem(int pos) {
        // The product id is read from the row before the row is removed from the list, so the
        // helper gets the id of the item at pos.
        MyApp.dbHelper.dsDeletedCartSelectedItem(listProductItems.get(pos).getProductId());
        listProductItems.remove(pos);
        // When the last row goes, the product area is swapped for the empty-cart layout. Otherwise
        // the adapter gets the list and a full refresh, since rows after pos shift up by one.
        if (listProductItems.size() == 0) {
            clFullContent.setVisibility(View.GONE);
            clEmptyCart.setVisibility(View.VISIBLE);
        } else {
            adapterProductList.listProductItems = listProductItems;
            adapterProductList.notifyDataSetChanged();
            setTotalAmount();
        }
    }

    private void setTotalAmount() {
        // Rebuilt from scratch each time by summing each row's stored total. For example, rows of
        // 100.0 and 30.0 give 130.0.
        totalAmount = 0.0;
        for (int i = 0; i < listProductItems.size(); i++) {
            totalAmount = totalAmount + listProductItems.get(i).getProductTotalAmount();
        }
        dsTvProductTotalAmountEC.setText(CommonUtill.getAmountWithCurrency(totalAmount));
    }


    /**
     * The other init steps treat listProductItems as a non-null list, so this must run before
     * them.
     */
    private void getData() {
        selectedStoreFullRes = MyApp.prefUtill.getDsSelectedStoreFullRes();
        listProductItems = MyApp.dbHelper.dsGetCartAllProduct();
    }


    private void setStoreDetails() {

        // With no saved store, the header keeps the layout's defaults. An empty banner URL falls
        // back to the default store image.
        if (selectedStoreFullRes != null) {
            String storeBanner = selectedStoreFullRes.getStoreBanner();
            if (!TextUtils.isEmpty(storeBanner)) {
                cardStoreImg.setImage(this, storeBanner);
            } else {
                cardStoreImg.setImage(R.drawable.img_store_default);
            }
            dsTvStoreNameEC.setText(selectedStoreFullRes.getStoreName());
            dsTvStoreAddressEC.setText(selectedStoreFullRes.getAddress());
        }
    }


    @OnClick({R.id.btn_toolbar_back, R.id.ds_tv_confirm_order_EC})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
            case R.id.ds_tv_confirm_order_EC:
                // Without a store there is no minimum to check, so confirm does nothing.
                if (selectedStoreFullRes == null) {
                    break;
                }
                // For example, with a minimum of 100.0, a total of 95.0 shows the snackbar with
                // the minimum, while 100.0 proceeds. The edited counts are saved before checkout
                // opens.
                if (totalAmount >= selectedStoreFullRes.getOrderMinAmount()) {
                    updateCartDataInDb();
                    CommonUtill.openActivity(this, new CheckOutActivity());
                } else {
                    CommonUtill.snackbarToast(clMainLayout, getString(R.string.min_order_must) + " " + CommonUtill.getAmountWithCurrency(selectedStoreFullRes.getOrderMinAmount()));
                }
                break;
        }
    }

    private void updateCartDataInDb() {
        // An empty list skips the database call.
        if (listProductItems.size() > 0) {
            MyApp.dbHelper.dsUpdateCartItemCountAndAmount(listProductItems);
        }
    }

    @Override
    public void onBackPressed() {
        // The edited counts are written after the default back handling, so leaving by back keeps
        // the quantity changes just as confirming does.
        super.onBackPressed();
        updateCartDataInDb();
    }
}
