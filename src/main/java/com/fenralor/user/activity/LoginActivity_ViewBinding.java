/*
 * Connects a LoginActivity to its layout: the constructor looks up five views and stores them in
 * the activity's fields, then wires five more views so a click on any of them calls the activity's
 * onViewClicked with the clicked view. Each click view is also kept in a field here so unbind can
 * later detach its listener. unbind must run at most once after construction: it nulls the
 * activity's view fields and the listeners, and a second call throws.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.hbb20.CountryCodePicker;
import com.fenralor.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private LoginActivity target;

  private View tvLoginView;

  private View rlFacebookLoginView;

  private View llGoogleLoginView;

  private View tvLoginHereSignupView;

  private View tvLoginForgotPassView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // window; the layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is absent
    // or the view has another type, so the layout and the activity's fields must match.
    target.btnFbLogin = Utils.findRequiredViewAsType(source, R.id.btn_fb_login, "field 'btnFbLogin'", LoginButton.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.edtEmailLogin = Utils.findRequiredViewAsType(source, R.id.edt_email_login, "field 'edtEmailLogin'", EditText.class);
    target.edtPassLogin = Utils.findRequiredViewAsType(source, R.id.edt_pass_login, "field 'edtPassLogin'", EditText.class);
    target.ccpLogin = Utils.findRequiredViewAsType(source, R.id.ccp_login, "field 'ccpLogin'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    // The debouncing listener drops a click that arrives while an earlier bound click is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_facebook_login, "method 'onViewClicked'");
    rlFacebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_google_login, "method 'onViewClicked'");
    llGoogleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_here_signup, "method 'onViewClicked'");
    tvLoginHereSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginForgotPass, "method 'onViewClicked'");
    tvLoginForgotPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFbLogin = null;
    target.rlProgressbarFull = null;
    target.edtEmailLogin = null;
    target.edtPassLogin = null;
    target.ccpLogin = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    rlFacebookLoginView.setOnClickListener(null);
    rlFacebookLoginView = null;
    llGoogleLoginView.setOnClickListener(null);
    llGoogleLoginView = null;
    tvLoginHereSignupView.setOnClickListener(null);
    tvLoginHereSignupView = null;
    tvLoginForgotPassView.setOnClickListener(null);
    tvLoginForgotPassView = null;
  }
}
