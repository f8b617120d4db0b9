/*
 * Connects OrdersFragment's six view fields to views in an inflated layout and disconnects them
 * again. The constructor looks up each id in the source view and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws when an id is missing. unbind nulls every field and
 * the stored target.
 */
package com.fenralor.user.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;

public class OrdersFragment_ViewBinding implements Unbinder {
  private OrdersFragment target;

  public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
    this.target = target;

    target.rvMainDeliveriesOrder = Utils.findRequiredViewAsType(source, R.id.rv_main_deliveries_order, "field 'rvMainDeliveriesOrder'", RecyclerView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.spnHistory = Utils.findRequiredViewAsType(source, R.id.spn_history, "field 'spnHistory'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    OrdersFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMainDeliveriesOrder = null;
    target.rlProgressbarFull = null;
    target.llNoData = null;
    target.tvNotDataMessage = null;
    target.shimmerView = null;
    target.spnHistory = null;
  }
}
