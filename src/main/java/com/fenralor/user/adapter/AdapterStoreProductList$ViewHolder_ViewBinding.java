/*
 * Binds the ten views of an AdapterStoreProductList row holder through ButterKnife and clears them
 * on unbind. The constructor fills each holder field from the row view by id: the add text, count
 * text, name, price and discount texts, product and food-type images, the plus and minus icons and
 * the stepper layout. unbind nulls every field again, so the holder stops referencing the views. A
 * binder serves one holder and can be unbound only once.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterStoreProductList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreProductList.ViewHolder target;

  /**
   * Each lookup is by id and is cast to the field's declared type. The quoted field name
   * identifies the field in the error raised when a required view is missing from the row layout.
   */
  @UiThread
  public AdapterStoreProductList$ViewHolder_ViewBinding(AdapterStoreProductList.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAddProduct = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'tvAddProduct'", TextView.class);
    target.tvProductCountSD = Utils.findRequiredViewAsType(source, R.id.tv_product_count_SD, "field 'tvProductCountSD'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_discount_price, "field 'tvProductDiscountPrice'", TextView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.ivVegNon = Utils.findRequiredViewAsType(source, R.id.iv_veg_non, "field 'ivVegNon'", ImageView.class);
    target.ivPlusSD = Utils.findRequiredViewAsType(source, R.id.iv_plus_SD, "field 'ivPlusSD'", ImageView.class);
    target.ivMinusSD = Utils.findRequiredViewAsType(source, R.id.iv_minus_SD, "field 'ivMinusSD'", ImageView.class);
    target.clPlusMinusLayoutSD = Utils.findRequiredViewAsType(source, R.id.cl_plus_minus_layout_SD, "field 'clPlusMinusLayoutSD'", ConstraintLayout.class);
  }

  /**
   * Taking target into a local and nulling the field first makes a repeated call throw
   * IllegalStateException instead of clearing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreProductList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddProduct = null;
    target.tvProductCountSD = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductDiscountPrice = null;
    target.ivProductImg = null;
    target.ivVegNon = null;
    target.ivPlusSD = null;
    target.ivMinusSD = null;
    target.clPlusMinusLayoutSD = null;
  }
}
