/*
 * Finds each of HomeFragment's five bound views in the inflated layout by id and assigns it to the
 * matching field, then sets those fields back to null on unbind.
 */
package com.fenralor.user.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field.
    target.rvCategory_HomeMain = Utils.findRequiredViewAsType(source, R.id.rvCategoryHomeMain, "field 'rvCategory_HomeMain'", RecyclerView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory_HomeMain = null;
    target.shimmerView = null;
    target.llNoData = null;
    target.tvNotDataMessage = null;
    target.rlProgressbarFull = null;
  }
}
