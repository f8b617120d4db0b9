/*
 * Wires a FilterStoreActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields. It also attaches debounced click listeners that
 * send both the apply-filter view and the toolbar back button to onViewClicked. Those two clicked
 * views are kept in fields so unbind can detach their listeners later. unbind may run once after
 * construction; a second call throws because target is already null.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;
import com.fenralor.user.customView.MyCheckBox;

public class FilterStoreActivity_ViewBinding implements Unbinder {
  private FilterStoreActivity target;

  private View view7e9;

  private View view942;

  public FilterStoreActivity_ViewBinding(FilterStoreActivity target) {
    // The window's decor view is the search root, so every id below must already be in the
    // activity's content. setContentView has to have run first, or the required-view lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public FilterStoreActivity_ViewBinding(final FilterStoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvStoreProductFilter = Utils.findRequiredViewAsType(source, R.id.ds_rv_store_product_filter, "field 'rvStoreProductFilter'", RecyclerView.class);
    target.cvCheckOpenNow = Utils.findRequiredViewAsType(source, R.id.cvOpenNow, "field 'cvCheckOpenNow'", CardView.class);
    target.cvCheckOffer = Utils.findRequiredViewAsType(source, R.id.cv_check_offer, "field 'cvCheckOffer'", CardView.class);
    target.cbOpenNow = Utils.findRequiredViewAsType(source, R.id.check_open_now, "field 'cbOpenNow'", MyCheckBox.class);
    target.cbOffer = Utils.findRequiredViewAsType(source, R.id.check_offers, "field 'cbOffer'", MyCheckBox.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    // The view is kept only so unbind can clear its listener; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ds_tv_apply_filter, "method 'onViewClicked'");
    view7e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onViewClicked'");
    view942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the null check above
    // instead of running twice.
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvStoreProductFilter = null;
    target.cvCheckOpenNow = null;
    target.cvCheckOffer = null;
    target.cbOpenNow = null;
    target.cbOffer = null;
    target.shimmerView = null;

    // Detaching listeners drops the anonymous classes' hold on target, so the views no longer
    // reference the activity.
    view7e9.setOnClickListener(null);
    view7e9 = null;
    view942.setOnClickListener(null);
    view942 = null;
  }
}
