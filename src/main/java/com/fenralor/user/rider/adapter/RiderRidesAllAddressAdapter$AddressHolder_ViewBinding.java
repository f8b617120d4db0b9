/*
 * Wires the five TextView fields of a RiderRidesAllAddressAdapter.AddressHolder to views in a row
 * by resource id, and clears them again on unbind. The holder's ButterKnife.bind call builds it;
 * the constructor fills the fields and unbind nulls them.
 */
package com.fenralor.user.rider.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class RiderRidesAllAddressAdapter$AddressHolder_ViewBinding implements Unbinder {
  private RiderRidesAllAddressAdapter.AddressHolder target;

  public RiderRidesAllAddressAdapter$AddressHolder_ViewBinding(
      RiderRidesAllAddressAdapter.AddressHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view is not a TextView,
    // rather than leaving a null field.
    target.tvMainLocation = Utils.findRequiredViewAsType(source, R.id.tv_main_location, "field 'tvMainLocation'", TextView.class);
    target.tvCourierDetailNameText = Utils.findRequiredViewAsType(source, R.id.tv_courierDetail_NameText, "field 'tvCourierDetailNameText'", TextView.class);
    target.tvCourierDetailName = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailName, "field 'tvCourierDetailName'", TextView.class);
    target.tvCourierDetailCoNoText = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailCoNoText, "field 'tvCourierDetailCoNoText'", TextView.class);
    target.tvCourierDetailCoNo = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailCoNo, "field 'tvCourierDetailCoNo'", TextView.class);
  }

  @Override
  public void unbind() {
    RiderRidesAllAddressAdapter.AddressHolder target = this.target;
    // unbind may run only once. The first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainLocation = null;
    target.tvCourierDetailNameText = null;
    target.tvCourierDetailName = null;
    target.tvCourierDetailCoNoText = null;
    target.tvCourierDetailCoNo = null;
  }
}
