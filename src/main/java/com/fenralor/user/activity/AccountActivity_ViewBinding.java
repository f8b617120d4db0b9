/*
 * Connects AccountActivity's annotated fields to views found under a root view and routes clicks
 * on the back button and the progress overlay to the activity's onClick. The one-argument
 * constructor uses the window's decor view as that root, so it must run after setContentView. Each
 * lookup throws if a required id is missing or has the wrong type. unbind clears the fields and
 * both click listeners and may run only once.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * Holds the progress overlay view so unbind can detach its click listener.
   */
  private View view7f090447;

  /**
   * Holds the back button for the same reason.
   */
  private View view7f0900ce;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The decor view is the window's top-level view, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted field description if the id is absent, so a
    // layout change fails at bind time rather than later with a null field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerView.class);
    target.ivMainAccountProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_main_accountProfilePic, "field 'ivMainAccountProfilePic'", ImageView.class);
    target.tvMainAccountProfileName = Utils.findRequiredViewAsType(source, R.id.tv_main_accountProfileName, "field 'tvMainAccountProfileName'", TextView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.lLayAccountChangePass = Utils.findRequiredViewAsType(source, R.id.l_lay_accountChangePass, "field 'lLayAccountChangePass'", LinearLayout.class);
    target.vManageCardTop = Utils.findRequiredView(source, R.id.v_manageCardTop, "field 'vManageCardTop'");
    target.vEmgContRight = Utils.findRequiredView(source, R.id.v_emg_cont_right, "field 'vEmgContRight'");
    // One lookup serves both the overlay field and its click listener, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull' and method 'onClick'");
    target.rlProgressbarFull = Utils.castView(view, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view7f090447 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewAccountLogout = Utils.findRequiredView(source, R.id.view_accountLogout, "field 'viewAccountLogout'");
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvAccount = null;
    target.ivMainAccountProfilePic = null;
    target.tvMainAccountProfileName = null;
    target.tvVersionCode = null;
    target.lLayAccountChangePass = null;
    target.vManageCardTop = null;
    target.vEmgContRight = null;
    target.rlProgressbarFull = null;
    target.viewAccountLogout = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
