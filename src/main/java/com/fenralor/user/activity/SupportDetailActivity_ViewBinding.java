/*
 * Connects SupportDetailActivity's three view fields and its back button to the layout, and later
 * releases them. The constructor finds each required view by id, failing with
 * IllegalStateException if one is missing. It routes back-button clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind() nulls the fields and removes the listener,
 * and it throws if called a second time.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class SupportDetailActivity_ViewBinding implements Unbinder {
  private SupportDetailActivity target;

  /**
   * The back button has no activity field. This reference exists so unbind() can detach its
   * listener.
   */
  private View btnToolbarBackView;

  public SupportDetailActivity_ViewBinding(SupportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportDetailActivity_ViewBinding(final SupportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeaderLayout = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvHeaderLayout'", TextView.class);
    target.tvSupportDetail = Utils.findRequiredViewAsType(source, R.id.tv_supportDetail, "field 'tvSupportDetail'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onViewClicked'");
    btnToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderLayout = null;
    target.tvSupportDetail = null;
    target.webView = null;

    btnToolbarBackView.setOnClickListener(null);
    btnToolbarBackView = null;
  }
}
