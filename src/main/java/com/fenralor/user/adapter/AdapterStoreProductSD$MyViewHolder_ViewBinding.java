/*
 * Wires the three views of an AdapterStoreProductSD.MyViewHolder to their layout ids when it is
 * constructed, and clears them again on unbind. Each lookup is required, so a layout that lacks
 * one of these ids fails at construction with a message naming the field. unbind may run only
 * once.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterStoreProductSD$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreProductSD.MyViewHolder target;

  public AdapterStoreProductSD$MyViewHolder_ViewBinding(AdapterStoreProductSD.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvStoreProductTitle = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_product_title_SD, "field 'tvStoreProductTitle'", TextView.class);
    target.cardViewAll = Utils.findRequiredViewAsType(source, R.id.card_view_all, "field 'cardViewAll'", CardView.class);
    target.llDynamicLayoutStoreProduct = Utils.findRequiredViewAsType(source, R.id.ds_ll_dynamic_layout_store_product_SD, "field 'llDynamicLayoutStoreProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterStoreProductSD.MyViewHolder target = this.target;
    // Because the first unbind nulls target just below, a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreProductTitle = null;
    target.cardViewAll = null;
    target.llDynamicLayoutStoreProduct = null;
  }
}
