/*
 * Looks up the OTP screen's views by id under a root view and stores them in OTPActivity's fields,
 * then sends clicks on the back, verify and resend views to OTPActivity.onViewClicked. Each lookup
 * fails at once when a view is missing or has the wrong type, so the layout must contain every id.
 * The three View fields keep the clickable views so that unbind can detach their listeners and
 * clear each field the constructor set.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  /**
   * Each of these three fields holds a clickable view found in the constructor and exists only so
   * unbind can remove that view's listener.
   */
  private View view7f0900ce;

  private View view7f0900cf;

  private View view7f09059b;

  /**
   * Searches from the window's decor view, so the activity must already have its content view set,
   * or every required lookup fails.
   */
  public OTPActivity_ViewBinding(OTPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeaderLayout = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvHeaderLayout'", TextView.class);
    target.llVerifyCodeSU = Utils.findRequiredViewAsType(source, R.id.ll_verify_code_SU, "field 'llVerifyCodeSU'", LinearLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_SU, "field 'clMain'", ConstraintLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.edtOtp1 = Utils.findRequiredViewAsType(source, R.id.edt_otp_1, "field 'edtOtp1'", EditText.class);
    target.edtOtp2 = Utils.findRequiredViewAsType(source, R.id.edt_otp_2, "field 'edtOtp2'", EditText.class);
    target.edtOtp3 = Utils.findRequiredViewAsType(source, R.id.edt_otp_3, "field 'edtOtp3'", EditText.class);
    target.edtOtp4 = Utils.findRequiredViewAsType(source, R.id.edt_otp_4, "field 'edtOtp4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onViewClicked'");
    view7f0900ce = view;
    // DebouncingOnClickListener ignores a click that comes before the last accepted one has been
    // processed, so a quick double tap on verify or resend usually reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify_otp_SU, "method 'onViewClicked'");
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend_otp, "method 'onViewClicked'");
    view7f09059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OTPActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here and callers must unbind
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderLayout = null;
    target.llVerifyCodeSU = null;
    target.clMain = null;
    target.rlProgressbarFull = null;
    target.edtOtp1 = null;
    target.edtOtp2 = null;
    target.edtOtp3 = null;
    target.edtOtp4 = null;

    // The anonymous listeners capture target, so detaching them stops the views from calling back
    // into the activity and from keeping it reachable.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f09059b.setOnClickListener(null);
    view7f09059b = null;
  }
}
