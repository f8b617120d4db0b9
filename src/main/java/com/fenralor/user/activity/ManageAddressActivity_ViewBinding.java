/*
 * Connects ManageAddressActivity to its layout by looking up each bound view id in a source view
 * and storing it in the activity's fields. The back, add-text and add-button views also get
 * debouncing click listeners that forward to onViewClicked. Those three views are kept in fields
 * so unbind can remove their listeners. unbind clears all bindings and may run only once.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {
  private ManageAddressActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view7f0900ce;

  private View view7f090522;

  private View view7f0900aa;

  public ManageAddressActivity_ViewBinding(ManageAddressActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ManageAddressActivity_ViewBinding(final ManageAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
    // The required lookup fails when the id is missing from the layout. The string passed in names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "field 'btnToolbarBack' and method 'onViewClicked'");
    target.btnToolbarBack = Utils.castView(view, R.id.btn_toolbar_back, "field 'btnToolbarBack'", ImageView.class);
    view7f0900ce = view;
    // The debouncing listener ignores rapid repeat clicks, which keeps a double tap from starting
    // a second screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_new_address_MA, "field 'tvAddNewAddressMA' and method 'onViewClicked'");
    target.tvAddNewAddressMA = Utils.castView(view, R.id.tv_add_new_address_MA, "field 'tvAddNewAddressMA'", TextView.class);
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmptyAddressMA = Utils.findRequiredViewAsType(source, R.id.ll_empty_address_MA, "field 'llEmptyAddressMA'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address_MA, "field 'btnAddAddressMA' and method 'onViewClicked'");
    target.btnAddAddressMA = Utils.castView(view, R.id.btn_add_address_MA, "field 'btnAddAddressMA'", Button.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clAddressListMA = Utils.findRequiredViewAsType(source, R.id.cl_address_list_MA, "field 'clAddressListMA'", ConstraintLayout.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.clMainMA = Utils.findRequiredViewAsType(source, R.id.cl_main_MA, "field 'clMainMA'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ManageAddressActivity target = this.target;
    // target is set to null here, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvAddressList = null;
    target.btnToolbarBack = null;
    target.tvAddNewAddressMA = null;
    target.llEmptyAddressMA = null;
    target.btnAddAddressMA = null;
    target.clAddressListMA = null;
    target.shimmerView = null;
    target.llNoData = null;
    target.tvNotDataMessage = null;
    target.rlProgressbarFull = null;
    target.clMainMA = null;

    // Removing the listeners drops their references to the activity.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
