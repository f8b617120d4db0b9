/*
 * Binds the card and checkbox of an AdapterStoreProductCategoryFilter row holder through
 * ButterKnife and clears them again on unbind. The constructor fills both fields from the row
 * view. A binder serves one holder and can be unbound once.
 */
package com.fenralor.user.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;
import com.fenralor.user.customView.MyCheckBox;

public class AdapterStoreProductCategoryFilter$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreProductCategoryFilter.ViewHolder target;

  /**
   * Each view is looked up by id and cast to the field's type; the quoted field name appears in
   * the error when a required view is absent.
   */
  @UiThread
  public AdapterStoreProductCategoryFilter$ViewHolder_ViewBinding(
      AdapterStoreProductCategoryFilter.ViewHolder target, View source) {
    this.target = target;

    target.cvCateFilter = Utils.findRequiredViewAsType(source, R.id.cv_product_cate_filter, "field 'cvCateFilter'", CardView.class);
    target.cbProductCateFilter = Utils.findRequiredViewAsType(source, R.id.ds_custom_check_product_cate_filter, "field 'cbProductCateFilter'", MyCheckBox.class);
  }

  /**
   * A second call throws because target was already nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreProductCategoryFilter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvCateFilter = null;
    target.cbProductCateFilter = null;
  }
}
