/*
 * Connects VehicleInfoDialogUtil to its inflated layout in the form ButterKnife expects. The
 * constructor looks up each annotated view by id, assigns it to the target's field, and routes the
 * button's clicks to target.onClick. unbind reverses this once, clearing every field and the click
 * listener so the target no longer holds the views.
 */
package com.fenralor.user.rider.CustomView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class VehicleInfoDialogUtil_ViewBinding implements Unbinder {
  private VehicleInfoDialogUtil target;

  private View btnLeftSimpleDialogView;

  /**
   * ButterKnife.bind in VehicleInfoDialogUtil creates this, with the inflated dialog view as
   * source.
   */
  public VehicleInfoDialogUtil_ViewBinding(final VehicleInfoDialogUtil target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted field name goes into that exception's message. A renamed layout id therefore fails
    // when the dialog is constructed, not later.
    target.tvVehicleInfoColor = Utils.findRequiredViewAsType(source, R.id.tv_vehicleInfoColor_dialog_text, "field 'tvVehicleInfoColor'", TextView.class);
    target.tvVehicleInfoColorValue = Utils.findRequiredViewAsType(source, R.id.tv_vehicleInfoColorValue_dialog_text, "field 'tvVehicleInfoColorValue'", TextView.class);
    target.tvVehicleInfoManufactureName = Utils.findRequiredViewAsType(source, R.id.tv_vehicleInfoManufactureName_dialog_text, "field 'tvVehicleInfoManufactureName'", TextView.class);
    target.tvVehicleInfoManufactureNameValue = Utils.findRequiredViewAsType(source, R.id.tv_vehicleInfoManufactureNameValue_dialog_text, "field 'tvVehicleInfoManufactureNameValue'", TextView.class);
    target.tvVehicleInfoModelName = Utils.findRequiredViewAsType(source, R.id.tv_vehicleInfoModelName_dialog_text, "field 'tvVehicleInfoModelName'", TextView.class);
    target.tvVehicleInfoModelNameValue = Utils.findRequiredViewAsType(source, R.id.tv_vehicleInfoModelNameValue_dialog_text, "field 'tvVehicleInfoModelNameValue'", TextView.class);
    target.tvVehicleInfoModelYear = Utils.findRequiredViewAsType(source, R.id.tv_vehicleInfoModelYear_dialog_text, "field 'tvVehicleInfoModelYear'", TextView.class);
    target.tvVehicleInfoModelYearValue = Utils.findRequiredViewAsType(source, R.id.tv_vehicleInfoModelYearValue_dialog_text, "field 'tvVehicleInfoModelYearValue'", TextView.class);
    target.tvVehicleInfoPlatNo = Utils.findRequiredViewAsType(source, R.id.tv_vehicleInfoPlatNo_dialog_text, "field 'tvVehicleInfoPlatNo'", TextView.class);
    target.tvVehicleInfoPlatNoValue = Utils.findRequiredViewAsType(source, R.id.tv_vehicleInfoPlatNoValue_dialog_text, "field 'tvVehicleInfoPlatNoValue'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_left_simple_dialog, "method 'onClick'");
    // Kept in a field so unbind can detach the listener set below.
    btnLeftSimpleDialogView = view;
    // DebouncingOnClickListener ignores clicks that follow one another before it re-enables itself
    // on the main thread, so a fast double tap normally calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleInfoDialogUtil target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVehicleInfoColor = null;
    target.tvVehicleInfoColorValue = null;
    target.tvVehicleInfoManufactureName = null;
    target.tvVehicleInfoManufactureNameValue = null;
    target.tvVehicleInfoModelName = null;
    target.tvVehicleInfoModelNameValue = null;
    target.tvVehicleInfoModelYear = null;
    target.tvVehicleInfoModelYearValue = null;
    target.tvVehicleInfoPlatNo = null;
    target.tvVehicleInfoPlatNoValue = null;

    // The anonymous listener captures target, so detaching it stops the button from holding the
    // dialog object after unbind.
    btnLeftSimpleDialogView.setOnClickListener(null);
    btnLeftSimpleDialogView = null;
  }
}
