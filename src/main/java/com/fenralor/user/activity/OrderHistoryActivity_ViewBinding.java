/*
 * Binds OrderHistoryActivity's toolbar title, order list, no-data panel and message, shimmer
 * placeholder and filter spinner by id, and fails if any of them is missing or has another type.
 * Clicks on the back button go to target.onClick. unbind nulls those fields, removes the back
 * listener and throws if run a second time.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  /**
   * Holds the back-button view only so unbind can remove its listener.
   */
  private View view7f0900ce;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvMainDeliveriesOrder = Utils.findRequiredViewAsType(source, R.id.rv_main_deliveries_order, "field 'rvMainDeliveriesOrder'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.spnHistory = Utils.findRequiredViewAsType(source, R.id.spn_history, "field 'spnHistory'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    view7f0900ce = view;
    // Debouncing ignores a click that arrives before the previous one is processed, so a double
    // tap usually triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvMainDeliveriesOrder = null;
    target.llNoData = null;
    target.tvNotDataMessage = null;
    target.shimmerView = null;
    target.spnHistory = null;

    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
