/*
 * Finds each of LiveChatFragment's five bound views in the inflated layout by id and assigns it to
 * the matching field, then sets those fields back to null on unbind.
 */
package com.fenralor.user.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;

public class LiveChatFragment_ViewBinding implements Unbinder {
  private LiveChatFragment target;

  public LiveChatFragment_ViewBinding(LiveChatFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.rvChatHistory = Utils.findRequiredViewAsType(source, R.id.rv_chat_history, "field 'rvChatHistory'", RecyclerView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveChatFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvNotDataMessage = null;
    target.rvChatHistory = null;
    target.shimmerView = null;
    target.llNoData = null;
  }
}
