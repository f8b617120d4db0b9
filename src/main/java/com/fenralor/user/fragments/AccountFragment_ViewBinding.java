/*
 * ButterKnife binder for AccountFragment. The constructor looks up each annotated view by id in
 * the source view, checks its type and assigns it to the matching fragment field. It also routes
 * clicks on rl_progressbar_full to the fragment's onClick through a debouncing listener. unbind
 * nulls every field and removes that listener; it works once, and a second call throws
 * IllegalStateException.
 */
package com.fenralor.user.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View rlProgressbarFullView;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the text names the field in the
    // error message.
    target.ivMainAccountProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_main_accountProfilePic, "field 'ivMainAccountProfilePic'", ImageView.class);
    target.tvMainAccountProfileName = Utils.findRequiredViewAsType(source, R.id.tv_main_accountProfileName, "field 'tvMainAccountProfileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull' and method 'onClick'");
    target.rlProgressbarFull = Utils.castView(view, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    rlProgressbarFullView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersionNameCode = Utils.findRequiredViewAsType(source, R.id.tv_version_name_code, "field 'tvVersionNameCode'", TextView.class);
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // target is nulled on the first call, so this check makes a repeated unbind fail instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainAccountProfilePic = null;
    target.tvMainAccountProfileName = null;
    target.rlProgressbarFull = null;
    target.tvVersionNameCode = null;
    target.rvAccount = null;
    target.tvVersionCode = null;

    rlProgressbarFullView.setOnClickListener(null);
    rlProgressbarFullView = null;
  }
}
