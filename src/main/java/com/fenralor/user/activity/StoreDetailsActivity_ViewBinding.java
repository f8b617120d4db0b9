/*
 * Wires StoreDetailsActivity's view fields and click handling to its layout, and later undoes that
 * wiring. The two-argument constructor looks up each required view by id under the source view,
 * casts it to the field's type and stores it on the activity. Ten of these views also get a click
 * listener that forwards to the activity's single onViewClicked(View), so that method must tell
 * them apart by the view's id. Those ten views are also kept in private fields here, so unbind()
 * can detach their listeners, including the seven that have no field on the activity. unbind() can
 * succeed only once per binding.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;
import com.fenralor.user.customView.StoreCardImageView;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views. unbind() sets this to null and uses that null to detect a
   * second unbind call.
   */
  private StoreDetailsActivity target;

  /**
   * Held only so unbind() can remove the listener attached in the constructor. The nine View
   * fields below serve the same purpose for their own views.
   */
  private View rlCartView;

  private View rlCartDetailView;

  private View viewBottomSheetBgView;

  private View ivBackView;

  private View llStoreRatingView;

  private View tvProductCateBottomBtnView;

  private View btnAddToCartView;

  private View btnIWillChooseBsView;

  private View btnRepeatBsView;

  private View ivShareView;

  /**
   * Binds against the activity's window decor view, so setContentView must already have run.
   * Otherwise the required lookups find nothing and throw.
   */
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when an id is absent, and the cast steps throw when the view has another
   * class, so a layout lacking any of these views fails here.
   */
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a listener. The description strings passed
    // with each lookup only feed the error message.
    View view;
    // Fields are assigned in this order, so the first missing id stops binding and leaves every
    // later field unassigned.
    target.dsRvStoreProductSD = Utils.findRequiredViewAsType(source, R.id.ds_rv_store_product_SD, "field 'dsRvStoreProductSD'", RecyclerView.class);
    target.dsTvStoreNameToolbarDS = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_name_toolbar_DS, "field 'dsTvStoreNameToolbarDS'", TextView.class);
    target.ivBottomProductBtn = Utils.findRequiredViewAsType(source, R.id.ds_iv_bottom_product_btn_SD, "field 'ivBottomProductBtn'", ImageView.class);
    target.dsCardStoreImg = Utils.findRequiredViewAsType(source, R.id.ds_card_store_img_SD, "field 'dsCardStoreImg'", StoreCardImageView.class);
    target.dsTvStoreNameSD = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_name_SD, "field 'dsTvStoreNameSD'", TextView.class);
    target.tvBottomProductBtn = Utils.findRequiredViewAsType(source, R.id.ds_tv_bottom_product_btn_SD, "field 'tvBottomProductBtn'", TextView.class);
    target.dsTvStoreProductCate1 = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_product_cate_1, "field 'dsTvStoreProductCate1'", TextView.class);
    target.dsTvStoreProductCate2 = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_product_cate_2, "field 'dsTvStoreProductCate2'", TextView.class);
    target.dsTvStoreProductCate3 = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_product_cate_3, "field 'dsTvStoreProductCate3'", TextView.class);
    target.dsTvStoreProductCate4 = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_product_cate_4, "field 'dsTvStoreProductCate4'", TextView.class);
    target.dsTvStoreProductCate5 = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_product_cate_5, "field 'dsTvStoreProductCate5'", TextView.class);
    target.dsTvStoreProductCate6 = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_product_cate_6, "field 'dsTvStoreProductCate6'", TextView.class);
    target.dsTvStoreOfferSD = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_offer_SD, "field 'dsTvStoreOfferSD'", TextView.class);
    target.dsTvStoreRatingSD = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_rating_SD, "field 'dsTvStoreRatingSD'", TextView.class);
    target.dsTvStoreMinOrderSD = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_min_order_SD, "field 'dsTvStoreMinOrderSD'", TextView.class);
    target.dsTvStoreOpeningHourSD = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_opening_hour_SD, "field 'dsTvStoreOpeningHourSD'", TextView.class);
    target.dsTvStoreDeliveryTimeSD = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_delivery_time_SD, "field 'dsTvStoreDeliveryTimeSD'", TextView.class);
    target.dsTvStoreDescSD = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_desc_SD, "field 'dsTvStoreDescSD'", TextView.class);
    target.dsTvProductsOrCuisineSD = Utils.findRequiredViewAsType(source, R.id.ds_tv_products_or_cuisine_SD, "field 'dsTvProductsOrCuisineSD'", TextView.class);
    target.dsCheckOnlyVegSD = Utils.findRequiredViewAsType(source, R.id.ds_check_only_veg_SD, "field 'dsCheckOnlyVegSD'", CheckBox.class);
    target.dsIvVegNonVegSD = Utils.findRequiredViewAsType(source, R.id.ds_iv_veg_non_veg_SD, "field 'dsIvVegNonVegSD'", ImageView.class);
    target.ivOfferPercentage = Utils.findRequiredViewAsType(source, R.id.ds_iv_offer_percentage_SD, "field 'ivOfferPercentage'", ImageView.class);
    target.dsRlFullContentSD = Utils.findRequiredViewAsType(source, R.id.ds_rl_full_content_SD, "field 'dsRlFullContentSD'", RelativeLayout.class);
    // Found untyped first so the same view can be cast into the activity's field and also receive
    // a listener. The cast repeats the id only for its error message.
    view = Utils.findRequiredView(source, R.id.ds_rl_cart_SD, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.ds_rl_cart_SD, "field 'rlCart'", RelativeLayout.class);
    rlCartView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable it
    // posts to the main thread has run. It then calls doClick, which here hands the tapped view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. onViewClicked must branch on its id because all ten listeners
        // call this same method.
        target.onViewClicked(p0);
      }
    });
    target.tvCartTotalSizeAmount = Utils.findRequiredViewAsType(source, R.id.ds_tv_cart_total_size_amount_SD, "field 'tvCartTotalSizeAmount'", TextView.class);
    target.tvCartTotalItemToolbar = Utils.findRequiredViewAsType(source, R.id.ds_tv_cart_total_item_toolbar_SD, "field 'tvCartTotalItemToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ds_rl_cart_detail_SD, "field 'dsRlCartDetailSD' and method 'onViewClicked'");
    target.dsRlCartDetailSD = Utils.castView(view, R.id.ds_rl_cart_detail_SD, "field 'dsRlCartDetailSD'", RelativeLayout.class);
    rlCartDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStoreDetailTop = Utils.findRequiredViewAsType(source, R.id.ds_ll_store_detail_top, "field 'llStoreDetailTop'", LinearLayout.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.dsNestedScroll = Utils.findRequiredViewAsType(source, R.id.ds_nested_scroll_SD, "field 'dsNestedScroll'", NestedScrollView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.tvProductNameOrderReapet = Utils.findRequiredViewAsType(source, R.id.tv_product_name_orderReapet_BS, "field 'tvProductNameOrderReapet'", TextView.class);
    target.tvProdDescOrderReapetBS = Utils.findRequiredViewAsType(source, R.id.tv_product_desc_orderReapet_BS, "field 'tvProdDescOrderReapetBS'", TextView.class);
    target.clBottomSheet = Utils.findRequiredViewAsType(source, R.id.cl_bottom_sheet_SD, "field 'clBottomSheet'", LinearLayout.class);
    target.clBSOrderRepeat = Utils.findRequiredViewAsType(source, R.id.cl_bottom_sheet_order_repeat, "field 'clBSOrderRepeat'", LinearLayout.class);
    // Bound as a plain View, so no cast step is needed. Taps on it still route to onViewClicked
    // like the other clickable views.
    view = Utils.findRequiredView(source, R.id.view_bottom_sheet_bg_DS, "field 'viewBottomSheetBg' and method 'onViewClicked'");
    target.viewBottomSheetBg = view;
    viewBottomSheetBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvProductOptionsBottomSheet = Utils.findRequiredViewAsType(source, R.id.rv_store_all_product_SD, "field 'rvProductOptionsBottomSheet'", RecyclerView.class);
    target.tvProduceName = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_name_AP, "field 'tvProduceName'", TextView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.tvProduceDescription = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_description, "field 'tvProduceDescription'", TextView.class);
    target.tvProducePrice = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_price_AP, "field 'tvProducePrice'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.dsRlStoreDetail = Utils.findRequiredViewAsType(source, R.id.ds_rl_storeDetail, "field 'dsRlStoreDetail'", RelativeLayout.class);
    // This view and the following six are looked up only to attach a listener. The activity holds
    // no field for them, so these binding fields are the only references unbind() has to them.
    view = Utils.findRequiredView(source, R.id.ds_iv_back_SD, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ds_ll_store_rating_SD, "method 'onViewClicked'");
    llStoreRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ds_tv_product_cate_bottom_btn_SD, "method 'onViewClicked'");
    tvProductCateBottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "method 'onViewClicked'");
    btnAddToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_i_will_choose_BS_SD, "method 'onViewClicked'");
    btnIWillChooseBsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repeat_BS_SD, "method 'onViewClicked'");
    btnRepeatBsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener binding. After it, every field and listener reference that unbind()
    // dereferences is non-null, which unbind() relies on when it calls setOnClickListener on each.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the nulling below can still reach the
    // activity.
    StoreDetailsActivity target = this.target;
    // A second unbind() call fails fast here instead of reaching the listener fields, which are
    // already null and would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity view field set in the constructor, so the activity stops referencing
    // the view hierarchy. Code touching these fields after unbind gets a NullPointerException.
    target.dsRvStoreProductSD = null;
    target.dsTvStoreNameToolbarDS = null;
    target.ivBottomProductBtn = null;
    target.dsCardStoreImg = null;
    target.dsTvStoreNameSD = null;
    target.tvBottomProductBtn = null;
    target.dsTvStoreProductCate1 = null;
    target.dsTvStoreProductCate2 = null;
    target.dsTvStoreProductCate3 = null;
    target.dsTvStoreProductCate4 = null;
    target.dsTvStoreProductCate5 = null;
    target.dsTvStoreProductCate6 = null;
    target.dsTvStoreOfferSD = null;
    target.dsTvStoreRatingSD = null;
    target.dsTvStoreMinOrderSD = null;
    target.dsTvStoreOpeningHourSD = null;
    target.dsTvStoreDeliveryTimeSD = null;
    target.dsTvStoreDescSD = null;
    target.dsTvProductsOrCuisineSD = null;
    target.dsCheckOnlyVegSD = null;
    target.dsIvVegNonVegSD = null;
    target.ivOfferPercentage = null;
    target.dsRlFullContentSD = null;
    target.rlCart = null;
    target.tvCartTotalSizeAmount = null;
    target.tvCartTotalItemToolbar = null;
    target.dsRlCartDetailSD = null;
    target.llStoreDetailTop = null;
    target.shimmerView = null;
    target.dsNestedScroll = null;
    target.llNoData = null;
    target.tvNotDataMessage = null;
    target.tvProductNameOrderReapet = null;
    target.tvProdDescOrderReapetBS = null;
    target.clBottomSheet = null;
    target.clBSOrderRepeat = null;
    target.viewBottomSheetBg = null;
    target.rvProductOptionsBottomSheet = null;
    target.tvProduceName = null;
    target.ivProductImg = null;
    target.tvProduceDescription = null;
    target.tvProducePrice = null;
    target.searchView = null;
    target.dsRlStoreDetail = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captures target.
    // After that the views no longer keep the activity reachable, and the binding's own view
    // references are released.
    rlCartView.setOnClickListener(null);
    rlCartView = null;
    rlCartDetailView.setOnClickListener(null);
    rlCartDetailView = null;
    viewBottomSheetBgView.setOnClickListener(null);
    viewBottomSheetBgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llStoreRatingView.setOnClickListener(null);
    llStoreRatingView = null;
    tvProductCateBottomBtnView.setOnClickListener(null);
    tvProductCateBottomBtnView = null;
    btnAddToCartView.setOnClickListener(null);
    btnAddToCartView = null;
    btnIWillChooseBsView.setOnClickListener(null);
    btnIWillChooseBsView = null;
    btnRepeatBsView.setOnClickListener(null);
    btnRepeatBsView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
