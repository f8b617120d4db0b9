/*
 * Connects a StoreReviewDialogUtil to its inflated layout. The constructor looks up four views by
 * id, assigns them to the target's fields, and routes clicks on the close icon to target.onClick.
 * unbind reverses this by clearing those fields and the click listener, and it may run only once.
 */
package com.fenralor.user.utill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class StoreReviewDialogUtil_ViewBinding implements Unbinder {
  private StoreReviewDialogUtil target;

  private View view7f0800ae;

  public StoreReviewDialogUtil_ViewBinding(final StoreReviewDialogUtil target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has a different type.
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews_storeReview, "field 'rvReviews'", RecyclerView.class);
    target.pbStoreReview = Utils.findRequiredViewAsType(source, R.id.pb_storeReview, "field 'pbStoreReview'", ProgressBar.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_storeReview, "method 'onClick'");
    view7f0800ae = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreReviewDialogUtil target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReviews = null;
    target.pbStoreReview = null;
    target.llNoData = null;
    target.tvNotDataMessage = null;

    // Detaching the listener drops the reference to target that the anonymous listener holds.
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
  }
}
