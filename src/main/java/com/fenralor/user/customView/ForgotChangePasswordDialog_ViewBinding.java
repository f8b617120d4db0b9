/*
 * Binds the six views of a change-password dialog layout onto fields of a
 * ForgotChangePasswordDialog, then clears them again. The constructor looks up each id inside the
 * given source view and assigns the typed view to the matching target field. unbind nulls the same
 * fields and drops the stored target, so it must run once, after construction.
 */
package com.fenralor.user.customView;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.fenralor.user.R;

public class ForgotChangePasswordDialog_ViewBinding implements Unbinder {
  private ForgotChangePasswordDialog target;

  /**
   * Each lookup fails with an exception if the id is absent from source or the view has another
   * type, so the layout must hold all six ids.
   */
  public ForgotChangePasswordDialog_ViewBinding(ForgotChangePasswordDialog target, View source) {
    this.target = target;

    target.tiedtEditChangePassOld = Utils.findRequiredViewAsType(source, R.id.tiedt_editChangePass_old, "field 'tiedtEditChangePassOld'", TextInputEditText.class);
    target.tvSimpleDialogPositive = Utils.findRequiredViewAsType(source, R.id.tv_simple_dialog_positive, "field 'tvSimpleDialogPositive'", TextView.class);
    target.tvSimpleDialogNegative = Utils.findRequiredViewAsType(source, R.id.tv_simple_dialog_negative, "field 'tvSimpleDialogNegative'", TextView.class);
    target.tiedtEditChangePassNew = Utils.findRequiredViewAsType(source, R.id.tiedt_editChangePass_new, "field 'tiedtEditChangePassNew'", TextInputEditText.class);
    target.tiedtEditChangePassConfirm = Utils.findRequiredViewAsType(source, R.id.tiedt_editChangePass_confirm, "field 'tiedtEditChangePassConfirm'", TextInputEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_changePass, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ForgotChangePasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes the check above throw on any second call
    // to unbind.
    this.target = null;

    target.tiedtEditChangePassOld = null;
    target.tvSimpleDialogPositive = null;
    target.tvSimpleDialogNegative = null;
    target.tiedtEditChangePassNew = null;
    target.tiedtEditChangePassConfirm = null;
    target.progressBar = null;
  }
}
