/*
 * Connects the close icon and the two edit fields of a purchase row to
 * AdapterPurchaseItem.PurchaseItemHolder: the constructor finds each one by id in the row view and
 * assigns it to the holder, and unbind sets them back to null.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterPurchaseItem$PurchaseItemHolder_ViewBinding implements Unbinder {
  private AdapterPurchaseItem.PurchaseItemHolder target;

  @UiThread
  public AdapterPurchaseItem$PurchaseItemHolder_ViewBinding(
      AdapterPurchaseItem.PurchaseItemHolder target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtValue = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'edtValue'", EditText.class);
  }

  @Override
  public void unbind() {
    AdapterPurchaseItem.PurchaseItemHolder target = this.target;
    // target doubles as the bound flag, so once unbind has cleared it a second call throws instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.edtName = null;
    target.edtValue = null;
  }
}
