/*
 * Fills MyViewHolder's six view fields from a row's item view and clears them again on unbind.
 * Each lookup searches the given source view and throws IllegalStateException, naming the field,
 * when the id is missing or the view is not of the expected type. It sets no click listeners here,
 * since the holder itself attaches them to the plus and minus icons after binding. unbind may run
 * only once; a second call throws.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterProductList$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterProductList.MyViewHolder target;

  @UiThread
  public AdapterProductList$MyViewHolder_ViewBinding(AdapterProductList.MyViewHolder target,
      View source) {
    this.target = target;

    // Ids are looked up under source, the row view, not the whole screen, so each holder gets its
    // own row's views.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_name_EC, "field 'tvProductName'", TextView.class);
    target.tvProductTotalAmount = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_total_amount_EC, "field 'tvProductTotalAmount'", TextView.class);
    target.tvProductSize = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_size_EC, "field 'tvProductSize'", TextView.class);
    target.ivVegNon = Utils.findRequiredViewAsType(source, R.id.ds_iv_veg_non_EC, "field 'ivVegNon'", ImageView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.ds_iv_minus_EC, "field 'ivMinus'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ds_iv_plus_EC, "field 'ivPlus'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterProductList.MyViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise write to a holder that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvProductTotalAmount = null;
    target.tvProductSize = null;
    target.ivVegNon = null;
    target.ivMinus = null;
    target.ivPlus = null;
  }
}
