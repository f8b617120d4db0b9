/*
 * Connects the name, add-ons, quantity and price views of one ordered product row to the order
 * details ViewHolder, and clears them on unbind. Each view is found by id in the row and cast to
 * TextView. unbind may run only once.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterOrderDetailsList$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterOrderDetailsList.MyViewHolder target;

  @UiThread
  public AdapterOrderDetailsList$MyViewHolder_ViewBinding(AdapterOrderDetailsList.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not a TextView,
    // naming the field in the message.
    target.tvCustomOrderDetailProductName = Utils.findRequiredViewAsType(source, R.id.ds_tv_customOrderDetail_ProductName, "field 'tvCustomOrderDetailProductName'", TextView.class);
    target.tvProductAddOns = Utils.findRequiredViewAsType(source, R.id.tv_product_adOns, "field 'tvProductAddOns'", TextView.class);
    target.tvCustomOrderDetailProductQty = Utils.findRequiredViewAsType(source, R.id.ds_tv_customOrderDetail_ProductQty, "field 'tvCustomOrderDetailProductQty'", TextView.class);
    target.tvCustomOrderDetailProductPrice = Utils.findRequiredViewAsType(source, R.id.ds_tv_customOrderDetail_ProductPrice, "field 'tvCustomOrderDetailProductPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOrderDetailsList.MyViewHolder target = this.target;
    // A repeated unbind ends here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomOrderDetailProductName = null;
    target.tvProductAddOns = null;
    target.tvCustomOrderDetailProductQty = null;
    target.tvCustomOrderDetailProductPrice = null;
  }
}
