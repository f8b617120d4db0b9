/*
 * Finds each view of a cart checkout row by its resource id and stores it, cast to the field's
 * type, in the matching field of a AdapterCartProductListCO.MyViewHolder. unbind then clears the
 * same fields. The constructor must run before the holder touches any field, and unbind may run
 * only once.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterCartProductListCO$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private AdapterCartProductListCO.MyViewHolder target;

  public AdapterCartProductListCO$MyViewHolder_ViewBinding(AdapterCartProductListCO.MyViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view has
    // a different type, and the quoted field name goes into that error message.
    target.tvCartProductName = Utils.findRequiredViewAsType(source, R.id.ds_tv_cart_product_name_CO, "field 'tvCartProductName'", TextView.class);
    target.tvProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount_cartItemCheckout, "field 'tvProductAmount'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity_cartItemCheckout, "field 'tvQuantity'", TextView.class);
    target.tvCartProductAmountTotal = Utils.findRequiredViewAsType(source, R.id.ds_tv_cart_product_amount_CO, "field 'tvCartProductAmountTotal'", TextView.class);
    target.ivPlusCartItemCheckout = Utils.findRequiredViewAsType(source, R.id.iv_plus_cartItemCheckout, "field 'ivPlusCartItemCheckout'", ImageView.class);
    target.ivMinusCartItemCheckout = Utils.findRequiredViewAsType(source, R.id.iv_minus_cartItemCheckout, "field 'ivMinusCartItemCheckout'", ImageView.class);
    target.progressQuantityCartItem = Utils.findRequiredViewAsType(source, R.id.progress_quantity_cartItem, "field 'progressQuantityCartItem'", ProgressBar.class);
    // The field is a plain View, so the untyped lookup is enough and no cast is made.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_cartItemCheckout, "field 'viewBottom'");
    target.rlOuantityLayout = Utils.findRequiredViewAsType(source, R.id.rl_quantity_layout, "field 'rlOuantityLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterCartProductListCO.MyViewHolder target = this.target;
    // A second unbind call fails fast instead of silently nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the holder is not kept alive by
    // this binding.
    this.target = null;

    target.tvCartProductName = null;
    target.tvProductAmount = null;
    target.tvQuantity = null;
    target.tvCartProductAmountTotal = null;
    target.ivPlusCartItemCheckout = null;
    target.ivMinusCartItemCheckout = null;
    target.progressQuantityCartItem = null;
    target.viewBottom = null;
    target.rlOuantityLayout = null;
  }
}
