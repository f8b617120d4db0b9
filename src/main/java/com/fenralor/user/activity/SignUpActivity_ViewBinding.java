/*
 * Connects a SignUpActivity to the views of its layout. The constructor looks up each required
 * view by id, stores it in one of the activity's fields, and attaches click listeners that all
 * forward to target.onViewClicked. unbind reverses that work. The five clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. The target field
 * records whether the binding is still live, so the layout must already be set before
 * construction, and a second unbind throws.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.hbb20.CountryCodePicker;
import com.fenralor.user.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. unbind checks it to reject a second call.
   */
  private SignUpActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener. The activity may
   * have no field for that view.
   */
  private View viewBtnHeaderBack;

  private View viewFbBtnSignUp;

  private View viewGoogleLoginSignUp;

  private View viewTvSignUp;

  private View viewTvLoginHereSignup;

  /**
   * Searches from the window's decor view, so any id in the activity's content can be found.
   * setContentView must already have run, or the lookups below fail.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found first and then cast, instead of
    // using findRequiredViewAsType. The description string only appears in the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "field 'btnHeaderBack' and method 'onViewClicked'");
    target.btnHeaderBack = Utils.castView(view, R.id.btn_toolbar_back, "field 'btnHeaderBack'", ImageView.class);
    viewBtnHeaderBack = view;
    // The debouncing listener ignores a repeated click until the previous one has been handled, so
    // a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step. It throws if the id is absent or the
    // view has a different type.
    target.tvHeaderLayout = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvHeaderLayout'", TextView.class);
    target.tvTermsCondiSignUp = Utils.findRequiredViewAsType(source, R.id.tv_terms_condi_sign_up, "field 'tvTermsCondiSignUp'", TextView.class);
    target.btnFbLoginSignUp = Utils.findRequiredViewAsType(source, R.id.btn_fb_login_sign_up, "field 'btnFbLoginSignUp'", LoginButton.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtConfirmPass = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pass, "field 'edtConfirmPass'", EditText.class);
    target.edtContactNum = Utils.findRequiredViewAsType(source, R.id.edt_contact_num, "field 'edtContactNum'", EditText.class);
    target.edtReferralCode = Utils.findRequiredViewAsType(source, R.id.edt_referral_code, "field 'edtReferralCode'", EditText.class);
    target.checkboxTermsCondiSignUp = Utils.findRequiredViewAsType(source, R.id.checkbox_terms_condi_sign_up, "field 'checkboxTermsCondiSignUp'", CheckBox.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.ccpSignUp = Utils.findRequiredViewAsType(source, R.id.ccp_signup, "field 'ccpSignUp'", CountryCodePicker.class);
    // This view has no field in the activity, only a click handler. All five handlers call the
    // same onViewClicked, which must tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_fb_btn_sign_up, "method 'onViewClicked'");
    viewFbBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_google_login_sign_up, "method 'onViewClicked'");
    viewGoogleLoginSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
    viewTvSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_here_signup, "method 'onViewClicked'");
    viewTvLoginHereSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy so that the guard and the clearing act on the same reference after
    // this.target is nulled.
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity holding no references to its views after
    // unbind.
    target.btnHeaderBack = null;
    target.tvHeaderLayout = null;
    target.tvTermsCondiSignUp = null;
    target.btnFbLoginSignUp = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtConfirmPass = null;
    target.edtContactNum = null;
    target.edtReferralCode = null;
    target.checkboxTermsCondiSignUp = null;
    target.rlProgressbarFull = null;
    target.ccpSignUp = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    viewBtnHeaderBack.setOnClickListener(null);
    viewBtnHeaderBack = null;
    viewFbBtnSignUp.setOnClickListener(null);
    viewFbBtnSignUp = null;
    viewGoogleLoginSignUp.setOnClickListener(null);
    viewGoogleLoginSignUp = null;
    viewTvSignUp.setOnClickListener(null);
    viewTvSignUp = null;
    viewTvLoginHereSignup.setOnClickListener(null);
    viewTvLoginHereSignup = null;
  }
}
