/*
 * Connects an AdapterAccount.MyHolder to the views inside one inflated account item. The
 * constructor looks up each view by id and stores it in the holder's fields. unbind() clears those
 * fields again and can run only once per binding.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterAccount$MyHolder_ViewBinding implements Unbinder {
  private AdapterAccount.MyHolder target;

  @UiThread
  public AdapterAccount$MyHolder_ViewBinding(AdapterAccount.MyHolder target, View source) {
    this.target = target;

    // If an id is missing from the layout, findRequiredView fails with an exception. The quoted
    // field name is what that exception reports.
    target.viewAccountItemRight = Utils.findRequiredView(source, R.id.view_accountItem_right, "field 'viewAccountItemRight'");
    target.viewAccountItemBottom = Utils.findRequiredView(source, R.id.view_accountItem_bottom, "field 'viewAccountItemBottom'");
    target.viewAccountItemLeft = Utils.findRequiredView(source, R.id.view_accountItem_left, "field 'viewAccountItemLeft'");
    target.viewAccountItemTop = Utils.findRequiredView(source, R.id.view_accountItem_top, "field 'viewAccountItemTop'");
    target.ivAccServiceImg = Utils.findRequiredViewAsType(source, R.id.iv_acc_service_img, "field 'ivAccServiceImg'", ImageView.class);
    target.tvAccServiceName = Utils.findRequiredViewAsType(source, R.id.tv_acc_service_name, "field 'tvAccServiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAccount.MyHolder target = this.target;
    // The target is cleared first, so a second unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewAccountItemRight = null;
    target.viewAccountItemBottom = null;
    target.viewAccountItemLeft = null;
    target.viewAccountItemTop = null;
    target.ivAccServiceImg = null;
    target.tvAccServiceName = null;
  }
}
