/*
 * Wires the views of one address row into the adapter's ViewHolder fields and later clears them.
 * The constructor looks up each view by id inside the row's root view and casts it. unbind
 * releases those references and may run only once per binding.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterManageAddresses$ViewHolder_ViewBinding implements Unbinder {
  private AdapterManageAddresses.ViewHolder target;

  @UiThread
  public AdapterManageAddresses$ViewHolder_ViewBinding(AdapterManageAddresses.ViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder; it is the only state here and also marks whether
    // unbinding has already happened.
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is of another class, so the
    // layout and these fields must change together; the string names the field in that error.
    target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_main_layout_MA, "field 'clMainLayout'", ConstraintLayout.class);
    target.ivAddressType = Utils.findRequiredViewAsType(source, R.id.iv_address_type_MA, "field 'ivAddressType'", ImageView.class);
    target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tv_address_type_MA, "field 'tvAddressType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_MA, "field 'tvAddress'", TextView.class);
    target.tvSelectBtn = Utils.findRequiredViewAsType(source, R.id.tv_select_btn_MA, "field 'tvSelectBtn'", TextView.class);
    target.btnDeleteAddress = Utils.findRequiredViewAsType(source, R.id.btn_delete_address_MA, "field 'btnDeleteAddress'", Button.class);
    target.btnEditAddress = Utils.findRequiredViewAsType(source, R.id.btn_edit_address_MA, "field 'btnEditAddress'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterManageAddresses.ViewHolder target = this.target;
    // A second unbind finds target null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMainLayout = null;
    target.ivAddressType = null;
    target.tvAddressType = null;
    target.tvAddress = null;
    target.tvSelectBtn = null;
    target.btnDeleteAddress = null;
    target.btnEditAddress = null;
  }
}
