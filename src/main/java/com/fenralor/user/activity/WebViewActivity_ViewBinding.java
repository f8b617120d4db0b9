/*
 * Binds WebViewActivity's web view, progress bar and toolbar title to the inflated layout. It
 * routes the back button to the activity's onclick through a debouncing listener. unbind clears
 * the fields and the listener, and throws if called a second time.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;
import com.fenralor.user.customView.AdvancedWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View viewBack;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webViewPayment = Utils.findRequiredViewAsType(source, R.id.webView_payment, "field 'webViewPayment'", AdvancedWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The back button needs no field; its listener calls the activity's lowercase onclick.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onclick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Refuses a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewPayment = null;
    target.progressBar = null;
    target.tvToolbarTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
