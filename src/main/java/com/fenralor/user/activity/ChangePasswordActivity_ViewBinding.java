/*
 * Binds ChangePasswordActivity to its layout in the ButterKnife-generated style. The constructor
 * fills the activity's toolbar title, three password fields and progress layout, and routes clicks
 * on the back and submit buttons to onClick(View). unbind undoes all of this and may run only
 * once.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View btnToolbarBackView;

  private View btnChangePasswordSubmitView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches the whole window from its decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // of another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtChangePasswordOldPass = Utils.findRequiredViewAsType(source, R.id.edt_changePassword_oldPass, "field 'edtChangePasswordOldPass'", EditText.class);
    target.edtChangePasswordPass = Utils.findRequiredViewAsType(source, R.id.edt_changePassword_pass, "field 'edtChangePasswordPass'", EditText.class);
    target.edtChangePasswordReEnterPass = Utils.findRequiredViewAsType(source, R.id.edt_changePassword_reEnterPass, "field 'edtChangePasswordReEnterPass'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    btnToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_changePassword_submit, "method 'onClick'");
    btnChangePasswordSubmitView = view;
    // Debounced, so a quick double tap on submit reaches onClick once instead of queuing two
    // change-password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null; otherwise the activity's fields are
   * nulled and both buttons lose their listeners.
   */
  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.edtChangePasswordOldPass = null;
    target.edtChangePasswordPass = null;
    target.edtChangePasswordReEnterPass = null;
    target.rlProgressbarFull = null;

    btnToolbarBackView.setOnClickListener(null);
    btnToolbarBackView = null;
    btnChangePasswordSubmitView.setOnClickListener(null);
    btnChangePasswordSubmitView = null;
  }
}
