/*
 * Wires ProductListActivity's ButterKnife fields and click handler to the views of its inflated
 * layout. The constructor resolves every annotated view by id, and each lookup must succeed. Seven
 * views also get a debouncing listener that forwards the click to the activity's single
 * onViewClicked. Each of these seven views is kept in a private View field so that unbind can
 * later remove its listener. unbind nulls the activity's view references and the listeners.
 * Because target is cleared first, a second call throws IllegalStateException.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;
import com.fenralor.user.customView.MyCheckBox;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields get filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ProductListActivity target;

  /**
   * Each of the seven View fields holds one clickable view, so its listener can be detached in
   * unbind even after the matching activity field has been set to null.
   */
  private View view7f0900ab;

  private View view7f0900c3;

  private View view7f0900bd;

  private View view7f09043c;

  private View view7f09061f;

  private View view7f0902fb;

  private View view7f09033c;

  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // The whole decor view is used as the search root, so any id in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the id under source and checks it against the given
    // class. The quoted description names the field in the error raised when the view is missing.
    target.svProductList = Utils.findRequiredViewAsType(source, R.id.svProductList, "field 'svProductList'", SearchView.class);
    target.dsTvProductPriceAP = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_price_AP, "field 'dsTvProductPriceAP'", TextView.class);
    target.tvProductNameOrderRepeatBS = Utils.findRequiredViewAsType(source, R.id.tv_product_name_orderReapet_BS, "field 'tvProductNameOrderRepeatBS'", TextView.class);
    target.tvProductDescOrderRepeatBS = Utils.findRequiredViewAsType(source, R.id.tv_product_desc_orderReapet_BS, "field 'tvProductDescOrderRepeatBS'", TextView.class);
    target.tvProductOrCuisine = Utils.findRequiredViewAsType(source, R.id.tvProductOrCuisine, "field 'tvProductOrCuisine'", TextView.class);
    target.tvProductCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_product_category_name, "field 'tvProductCategoryName'", TextView.class);
    target.dsTvProductNameAP = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_name_AP, "field 'dsTvProductNameAP'", TextView.class);
    target.dsTvProductDescription = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_description, "field 'dsTvProductDescription'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvTotalAmountCartBottom = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountCartBottom, "field 'tvTotalAmountCartBottom'", TextView.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.rvStoreAllProductSD = Utils.findRequiredViewAsType(source, R.id.rv_store_all_product_SD, "field 'rvStoreAllProductSD'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
    // cbVegOnly is looked up as the app's own MyCheckBox type, so the layout has to use that class
    // at this id.
    target.cbVegOnly = Utils.findRequiredViewAsType(source, R.id.cb_veg_only, "field 'cbVegOnly'", MyCheckBox.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.llVeg = Utils.findRequiredViewAsType(source, R.id.ll_veg, "field 'llVeg'", LinearLayout.class);
    target.clBottomSheetSD = Utils.findRequiredViewAsType(source, R.id.cl_bottom_sheet_SD, "field 'clBottomSheetSD'", LinearLayout.class);
    target.clBottomSheetOrderRepeat = Utils.findRequiredViewAsType(source, R.id.cl_bottom_sheet_order_repeat, "field 'clBottomSheetOrderRepeat'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    // For views that are both a field and a click target, the view is found once. It is then cast
    // for the field, stored for unbind and given a listener, so all three refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddToCart' and method 'onViewClicked'");
    target.btnAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddToCart'", Button.class);
    view7f0900ab = view;
    // DebouncingOnClickListener only calls doClick, and so onViewClicked, for the clicks it lets
    // through, which keeps a quick double tap from being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repeat_BS_SD, "field 'btnRepeatBSSD' and method 'onViewClicked'");
    target.btnRepeatBSSD = Utils.castView(view, R.id.btn_repeat_BS_SD, "field 'btnRepeatBSSD'", Button.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The repeat, add-to-cart and other buttons all share onViewClicked, so the activity has
        // to tell them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_i_will_choose_BS_SD, "field 'btnIWillChooseBSSD' and method 'onViewClicked'");
    target.btnIWillChooseBSSD = Utils.castView(view, R.id.btn_i_will_choose_BS_SD, "field 'btnIWillChooseBSSD'", Button.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cart_detail_bottom, "field 'rlCartDetailBottom' and method 'onViewClicked'");
    target.rlCartDetailBottom = Utils.castView(view, R.id.rl_cart_detail_bottom, "field 'rlCartDetailBottom'", RelativeLayout.class);
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bottom_sheet_bg_DS, "field 'viewBottomSheetBgDS' and method 'onViewClicked'");
    // viewBottomSheetBgDS is declared as a plain View, so no cast is needed and the found view is
    // assigned directly.
    target.viewBottomSheetBgDS = view;
    view7f09061f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.ivSearchText = Utils.findRequiredViewAsType(source, R.id.ivSearchText, "field 'ivSearchText'", ImageView.class);
    // ivBack and iv_share get click handling only. The activity keeps no field for them, so only
    // the private View fields here refer to them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has already been nulled.
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references means the activity no longer points at the old views once this
    // binding is released.
    target.svProductList = null;
    target.dsTvProductPriceAP = null;
    target.tvProductNameOrderRepeatBS = null;
    target.tvProductDescOrderRepeatBS = null;
    target.tvProductOrCuisine = null;
    target.tvProductCategoryName = null;
    target.dsTvProductNameAP = null;
    target.dsTvProductDescription = null;
    target.tvToolbarTitle = null;
    target.tvTotalAmountCartBottom = null;
    target.tvNotDataMessage = null;
    target.rvProductList = null;
    target.rvStoreAllProductSD = null;
    target.pbLoadMore = null;
    target.cbVegOnly = null;
    target.clMain = null;
    target.llVeg = null;
    target.clBottomSheetSD = null;
    target.clBottomSheetOrderRepeat = null;
    target.llNoData = null;
    target.ivProductImg = null;
    target.btnAddToCart = null;
    target.btnRepeatBSSD = null;
    target.btnIWillChooseBSSD = null;
    target.rlCartDetailBottom = null;
    target.viewBottomSheetBgDS = null;
    target.shimmerView = null;
    target.ivSearchText = null;

    // Listeners are removed before the stored views are dropped. Setting each listener to null
    // breaks the link from the view back to the activity through the anonymous listener.
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
    view7f09061f.setOnClickListener(null);
    view7f09061f = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
  }
}
