/*
 * Connects HelpAndSupportActivity's annotated fields to the views in its layout. It also routes
 * the toolbar back button to the activity's onClick through a debounced listener. The constructor
 * fills the title, list and progress fields. unbind nulls them, removes the back-button listener
 * and refuses a second call by checking the cleared target.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class HelpAndSupportActivity_ViewBinding implements Unbinder {
  private HelpAndSupportActivity target;

  private View view942;

  public HelpAndSupportActivity_ViewBinding(HelpAndSupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpAndSupportActivity_ViewBinding(final HelpAndSupportActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvSupport = Utils.findRequiredViewAsType(source, R.id.rv_support, "field 'rvSupport'", RecyclerView.class);
    target.progressSupport = Utils.findRequiredViewAsType(source, R.id.progress_support, "field 'progressSupport'", ProgressBar.class);
    // This binding attaches a listener only to the back button, so onClick's switch receives only
    // that id from here.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    view942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpAndSupportActivity target = this.target;
    // A null target means unbind already ran, and target is cleared right after so that later
    // calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvSupport = null;
    target.progressSupport = null;

    view942.setOnClickListener(null);
    view942 = null;
  }
}
