/*
 * Connects SearchStoreActivity's annotated fields to views found under a root view and routes
 * clicks on the clear and back buttons to target.onViewClicked. The activity-only constructor uses
 * the window's decor view as that root. unbind undoes all of it: it nulls the fields, detaches
 * both listeners and can run only once.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;

public class SearchStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SearchStoreActivity target;

  /**
   * The clear-text button, kept so unbind can remove its click listener.
   */
  private View view7f090195;

  /**
   * The back button, kept for the same reason; it has no field in the activity.
   */
  private View view7f090194;

  public SearchStoreActivity_ViewBinding(SearchStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchStoreActivity_ViewBinding(final SearchStoreActivity target, View source) {
    this.target = target;

    View view;
    target.dsEdtSearchStore = Utils.findRequiredViewAsType(source, R.id.ds_edt_search_store, "field 'dsEdtSearchStore'", EditText.class);
    target.dsRvSearchStore = Utils.findRequiredViewAsType(source, R.id.ds_rv_search_store, "field 'dsRvSearchStore'", RecyclerView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.dsTvErrorMsgSearchStore = Utils.findRequiredViewAsType(source, R.id.ds_tv_error_msg_search_store, "field 'dsTvErrorMsgSearchStore'", TextView.class);
    // A single lookup serves both the ibClearTextStore field and the click listener, so the
    // description names both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ds_ib_clear_text_store, "field 'ibClearTextStore' and method 'onViewClicked'");
    target.ibClearTextStore = Utils.castView(view, R.id.ds_ib_clear_text_store, "field 'ibClearTextStore'", ImageButton.class);
    view7f090195 = view;
    // ButterKnife's debouncing listener drops repeated clicks that come in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is only looked up to attach a listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ds_ib_back_search_store, "method 'onViewClicked'");
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchStoreActivity target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dsEdtSearchStore = null;
    target.dsRvSearchStore = null;
    target.shimmerView = null;
    target.dsTvErrorMsgSearchStore = null;
    target.ibClearTextStore = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes that refer to target.
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
  }
}
