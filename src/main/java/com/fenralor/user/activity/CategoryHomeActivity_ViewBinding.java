/*
 * Wires CategoryHomeActivity to its layout in the ButterKnife-generated style. The constructor
 * looks up each required view by id and stores it in the activity's fields. It routes clicks from
 * fourteen views to the activity's single onClick(View), which tells them apart by id. Each
 * clickable view is also kept in this object's own fields, so unbind can later detach its listener
 * after nulling every activity field. Construction must follow setContentView, because any id
 * missing from the view tree makes the lookup fail, and unbind may run only once.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;

public class CategoryHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which also marks the binding
   * as cleared.
   */
  private CategoryHomeActivity target;

  /**
   * Each *View field keeps a clickable view so unbind can remove its listener; several of them
   * (sorting, filter, bottom-sheet cards, refresh, cart, clear, back) have no matching activity
   * field and are reachable only through this object.
   */
  private View toolbarSearchView;

  private View toolbarEditLocationView;

  private View viewTransView;

  private View llDsSortingView;

  private View ivBntCloseRestFilterView;

  private View cardDsBottomSheetCostHtlView;

  private View cardDsBottomSheetCostLthView;

  private View cardDsBottomSheetRatingView;

  private View cardDsBottomSheetDeliveryTimeView;

  private View ivRefreshView;

  private View dsIvCartHomeView;

  private View dsTvClearSortingHomeView;

  private View llDsProductFilterView;

  private View btnToolbarBackView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; call only after setContentView, or every required lookup fails.
   */
  public CategoryHomeActivity_ViewBinding(CategoryHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller bind against any root view; the local view variable is reused as a scratch
   * reference for each clickable lookup.
   */
  public CategoryHomeActivity_ViewBinding(final CategoryHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class, so a layout change fails here at bind time
    // instead of leaving a null field for later.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvRatingSortHome = Utils.findRequiredViewAsType(source, R.id.ds_tv_rating_sort_home, "field 'tvRatingSortHome'", TextView.class);
    target.tvDeliveryTimeSort = Utils.findRequiredViewAsType(source, R.id.ds_tv_delivery_time_sort_home, "field 'tvDeliveryTimeSort'", TextView.class);
    target.tvCostLowHigh = Utils.findRequiredViewAsType(source, R.id.ds_tv_cost_low_high_sort_home, "field 'tvCostLowHigh'", TextView.class);
    target.tvCostHighLow = Utils.findRequiredViewAsType(source, R.id.ds_tv_high_low_sort_home, "field 'tvCostHighLow'", TextView.class);
    // Views that are both a field and a click target are fetched untyped first and then cast, so
    // the same View reference can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_search, "field 'toolbarSearch' and method 'onClick'");
    target.toolbarSearch = Utils.castView(view, R.id.toolbar_search, "field 'toolbarSearch'", ImageView.class);
    toolbarSearchView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables clicks, so a double tap calls onClick once; every listener in this constructor
    // forwards to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_editLocation, "field 'toolbarEditLocation' and method 'onClick'");
    target.toolbarEditLocation = Utils.castView(view, R.id.toolbar_editLocation, "field 'toolbarEditLocation'", ImageButton.class);
    toolbarEditLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvStoreHome = Utils.findRequiredViewAsType(source, R.id.ds_rv_store_home, "field 'rvStoreHome'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.conLay_BottomSheet, "field 'bottomSheet'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.view_trans, "field 'viewTrans' and method 'onClick'");
    // Assigned without castView, so any view type carrying this id is accepted.
    target.viewTrans = view;
    viewTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_nores_found, "field 'tvNotDataMessage'", TextView.class);
    target.clNoResFound = Utils.findRequiredViewAsType(source, R.id.cl_noResFound, "field 'clNoResFound'", ConstraintLayout.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.tvDsStoreCount = Utils.findRequiredViewAsType(source, R.id.tv_ds_store_count, "field 'tvDsStoreCount'", TextView.class);
    target.tvSortByText = Utils.findRequiredViewAsType(source, R.id.tv_sortByText, "field 'tvSortByText'", TextView.class);
    target.clCartBtn = Utils.findRequiredViewAsType(source, R.id.ds_cl_cart_btn_home, "field 'clCartBtn'", ConstraintLayout.class);
    target.tvCartTotalItem = Utils.findRequiredViewAsType(source, R.id.ds_tv_cart_total_item_home, "field 'tvCartTotalItem'", TextView.class);
    // From here on the views are only click targets: the description names just the method, and
    // nothing is written into the activity.
    view = Utils.findRequiredView(source, R.id.ll_ds_sorting, "method 'onClick'");
    llDsSortingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBnt_close_rest_filter, "method 'onClick'");
    ivBntCloseRestFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_ds_bottomSheet_costHTL, "method 'onClick'");
    cardDsBottomSheetCostHtlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_ds_bottomSheet_costLTH, "method 'onClick'");
    cardDsBottomSheetCostLthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_ds_bottomSheet_rating, "method 'onClick'");
    cardDsBottomSheetRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_ds_bottomSheet_deliveryTime, "method 'onClick'");
    cardDsBottomSheetDeliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ds_iv_cart_home, "method 'onClick'");
    dsIvCartHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ds_tv_clear_sorting_home, "method 'onClick'");
    dsTvClearSortingHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ds_product_filter, "method 'onClick'");
    llDsProductFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    btnToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: the target check makes a second call throw instead of passing
   * silently, then activity fields are nulled and each stored view loses its listener, so those
   * views stop referring back to the activity.
   */
  @Override
  public void unbind() {
    CategoryHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views.
    target.tvToolbarTitle = null;
    target.tvRatingSortHome = null;
    target.tvDeliveryTimeSort = null;
    target.tvCostLowHigh = null;
    target.tvCostHighLow = null;
    target.toolbarSearch = null;
    target.toolbarEditLocation = null;
    target.rvStoreHome = null;
    target.bottomSheet = null;
    target.viewTrans = null;
    target.tvNotDataMessage = null;
    target.clNoResFound = null;
    target.shimmerView = null;
    target.tvDsStoreCount = null;
    target.tvSortByText = null;
    target.clCartBtn = null;
    target.tvCartTotalItem = null;

    // Listener removal assumes each stored view is non-null, which the constructor ensures because
    // every lookup there is required and throws on failure.
    toolbarSearchView.setOnClickListener(null);
    toolbarSearchView = null;
    toolbarEditLocationView.setOnClickListener(null);
    toolbarEditLocationView = null;
    viewTransView.setOnClickListener(null);
    viewTransView = null;
    llDsSortingView.setOnClickListener(null);
    llDsSortingView = null;
    ivBntCloseRestFilterView.setOnClickListener(null);
    ivBntCloseRestFilterView = null;
    cardDsBottomSheetCostHtlView.setOnClickListener(null);
    cardDsBottomSheetCostHtlView = null;
    cardDsBottomSheetCostLthView.setOnClickListener(null);
    cardDsBottomSheetCostLthView = null;
    cardDsBottomSheetRatingView.setOnClickListener(null);
    cardDsBottomSheetRatingView = null;
    cardDsBottomSheetDeliveryTimeView.setOnClickListener(null);
    cardDsBottomSheetDeliveryTimeView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    dsIvCartHomeView.setOnClickListener(null);
    dsIvCartHomeView = null;
    dsTvClearSortingHomeView.setOnClickListener(null);
    dsTvClearSortingHomeView = null;
    llDsProductFilterView.setOnClickListener(null);
    llDsProductFilterView = null;
    btnToolbarBackView.setOnClickListener(null);
    btnToolbarBackView = null;
  }
}
