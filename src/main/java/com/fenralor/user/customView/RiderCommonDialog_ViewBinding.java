/*
 * Connects a RiderCommonDialog to the views of a source layout. The constructor finds each
 * required view by id, stores it in the dialog's matching field, and sends clicks on the cancel
 * and submit buttons to the dialog's single onClick. unbind undoes this by nulling those fields
 * and detaching both listeners, and it may be called only once.
 */
package com.fenralor.user.customView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class RiderCommonDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already undone.
   */
  private RiderCommonDialog target;

  /**
   * Both button views are kept so unbind can detach their listeners without looking them up again.
   */
  private View btnDialogCancelView;

  private View btnDialogSubmitView;

  public RiderCommonDialog_ViewBinding(final RiderCommonDialog target, View source) {
    this.target = target;

    View view;
    target.ivDialogImage = Utils.findRequiredViewAsType(source, R.id.iv_dialog_image, "field 'ivDialogImage'", ImageView.class);
    // Found as a plain View first because the same object is needed for both the typed field and
    // the listener. The text only appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_dialogCancel, "field 'btnDialogCancel' and method 'onClick'");
    target.btnDialogCancel = Utils.castView(view, R.id.btn_dialogCancel, "field 'btnDialogCancel'", TextView.class);
    btnDialogCancelView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialogSubmit, "field 'btnDialogSubmit' and method 'onClick'");
    target.btnDialogSubmit = Utils.castView(view, R.id.btn_dialogSubmit, "field 'btnDialogSubmit'", TextView.class);
    btnDialogSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.ivDialogIcon = Utils.findRequiredViewAsType(source, R.id.iv_dialog_icon, "field 'ivDialogIcon'", ImageView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spnData, "field 'spinner'", Spinner.class);
    target.edtDialogCancelBookingReason = Utils.findRequiredViewAsType(source, R.id.edt_dialogCancelBookingReason, "field 'edtDialogCancelBookingReason'", EditText.class);
  }

  @Override
  public void unbind() {
    RiderCommonDialog target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogImage = null;
    target.btnDialogCancel = null;
    target.btnDialogSubmit = null;
    target.tvDialogMessage = null;
    target.tvDialogTitle = null;
    target.ivDialogIcon = null;
    target.rlProgressbarFull = null;
    target.spinner = null;
    target.edtDialogCancelBookingReason = null;

    // Detaching the listeners drops the anonymous classes' hold on the dialog.
    btnDialogCancelView.setOnClickListener(null);
    btnDialogCancelView = null;
    btnDialogSubmitView.setOnClickListener(null);
    btnDialogSubmitView = null;
  }
}
