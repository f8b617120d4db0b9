/*
 * Wires RequiredInformationActivity's ButterKnife fields and click handler to the views of its
 * layout. The constructor finds the toolbar title, both input fields, the progress overlay and the
 * country picker. Each of these must be present with the stated type. It also gives the back and
 * submit views debouncing listeners that call onViewClicked. Those two views are kept privately so
 * that unbind can remove their listeners once all activity view fields are nulled. target is
 * cleared first, which makes a second unbind throw IllegalStateException.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.fenralor.user.R;

public class RequiredInformationActivity_ViewBinding implements Unbinder {
  private RequiredInformationActivity target;

  private View view7f0900ce;

  private View view7f0905e3;

  public RequiredInformationActivity_ViewBinding(RequiredInformationActivity target) {
    // This constructor searches the activity's decor view, so every id in the window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public RequiredInformationActivity_ViewBinding(final RequiredInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtEmailReqInfo = Utils.findRequiredViewAsType(source, R.id.edt_email_req_info, "field 'edtEmailReqInfo'", EditText.class);
    target.edtContactNumReqInfo = Utils.findRequiredViewAsType(source, R.id.edt_contact_num_req_info, "field 'edtContactNumReqInfo'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // ccpReqInfo has to be a CountryCodePicker in the layout, or the typed lookup fails and the
    // binding is never completed.
    target.ccpReqInfo = Utils.findRequiredViewAsType(source, R.id.ccp_req_info, "field 'ccpReqInfo'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onViewClicked'");
    view7f0900ce = view;
    // Both listeners call the same onViewClicked, and the activity tells back and submit apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_req_info, "method 'onViewClicked'");
    view7f0905e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RequiredInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else is cleared. This sets up the guard above for any later
    // call.
    this.target = null;

    target.tvToolbarTitle = null;
    target.edtEmailReqInfo = null;
    target.edtContactNumReqInfo = null;
    target.rlProgressbarFull = null;
    target.ccpReqInfo = null;

    // Detaching the listeners releases the anonymous listeners' reference to the activity before
    // the stored views are dropped.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0905e3.setOnClickListener(null);
    view7f0905e3 = null;
  }
}
