/*
 * Finds the product-category row's container and its two text views by ID and stores them in the
 * ViewHolder, then nulls them on unbind. Each lookup throws if its ID is missing or the view has
 * another type. A second unbind throws IllegalStateException, because the target reference is
 * cleared first.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterProductCategoryListSD$ViewHolder_ViewBinding implements Unbinder {
  private AdapterProductCategoryListSD.ViewHolder target;

  public AdapterProductCategoryListSD$ViewHolder_ViewBinding(
      AdapterProductCategoryListSD.ViewHolder target, View source) {
    this.target = target;

    target.rlMainProductCateList = Utils.findRequiredViewAsType(source, R.id.ds_rl_main_product_cate_list_sd, "field 'rlMainProductCateList'", RelativeLayout.class);
    target.tvProductCateName = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_cate_name_sd, "field 'tvProductCateName'", TextView.class);
    target.tvProductCateSize = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_cate_size_sd, "field 'tvProductCateSize'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterProductCategoryListSD.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind fail.
    this.target = null;

    target.rlMainProductCateList = null;
    target.tvProductCateName = null;
    target.tvProductCateSize = null;
  }
}
