/*
 * Binds EmergencyContactActivity's three view fields under a root view and forwards debounced
 * clicks from the panic area and the toolbar back button to the activity's onClick; unbind undoes
 * both, once.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class EmergencyContactActivity_ViewBinding implements Unbinder {
  private EmergencyContactActivity target;

  private View viewLlEmergencyPanicCall;
  private View viewBtnToolbarBack;

  public EmergencyContactActivity_ViewBinding(EmergencyContactActivity target) {
    // The decor view is the search root, so this needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyContactActivity_ViewBinding(final EmergencyContactActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The panic area is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_emergency_panic_call, "field 'llEmergencyPanic_call' and method 'onClick'");
    target.llEmergencyPanic_call = Utils.castView(view, R.id.ll_emergency_panic_call, "field 'llEmergencyPanic_call'", LinearLayout.class);
    viewLlEmergencyPanicCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmergencyContactNo = Utils.findRequiredViewAsType(source, R.id.tv_emergency_contactNo, "field 'tvEmergencyContactNo'", TextView.class);
    // The back button has no field on the activity; only this reference lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    viewBtnToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmergencyContactActivity target = this.target;
    // Nulling target right after this check makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.llEmergencyPanic_call = null;
    target.tvEmergencyContactNo = null;

    viewLlEmergencyPanicCall.setOnClickListener(null);
    viewLlEmergencyPanicCall = null;
    viewBtnToolbarBack.setOnClickListener(null);
    viewBtnToolbarBack = null;
  }
}
