/*
 * Connects ChatHistoryActivity's annotated fields and its back-button handler to views in the
 * inflated layout, and undoes that on unbind. A constructor fills each field from the source view,
 * then attaches a click listener that forwards to target.onClick; unbind clears the same fields
 * and removes that listener.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;

public class ChatHistoryActivity_ViewBinding implements Unbinder {
  private ChatHistoryActivity target;

  private View view7f0900ce;

  public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ChatHistoryActivity_ViewBinding(final ChatHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another view type, so a layout change fails
    // at bind time instead of later on a null view.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.rvChatHistory = Utils.findRequiredViewAsType(source, R.id.rv_chat_history, "field 'rvChatHistory'", RecyclerView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    // Kept so unbind can detach the listener from this view.
    view7f0900ce = view;
    // Ignores clicks that arrive right after one it has just handled, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatHistoryActivity target = this.target;
    // Calling unbind a second time throws; target is cleared first, so any repeat call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvNotDataMessage = null;
    target.rvChatHistory = null;
    target.shimmerView = null;
    target.llNoData = null;

    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
