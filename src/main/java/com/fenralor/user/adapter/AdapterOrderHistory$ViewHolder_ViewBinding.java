/*
 * Looks up each view of an order-history row by resource ID in the inflated row, stores it in the
 * matching ViewHolder field, and clears those fields again on unbind. The constructor does every
 * lookup at once. findRequiredViewAsType throws an exception naming the field when a view is
 * missing or has another type, so the row layout must contain every ID listed. Each binding can be
 * unbound once: unbind drops its target first, so a second call throws IllegalStateException.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterOrderHistory$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AdapterOrderHistory.ViewHolder target;

  public AdapterOrderHistory$ViewHolder_ViewBinding(AdapterOrderHistory.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string only describes the field, for the error message raised when the view is
    // missing or has the wrong type.
    target.cardWholeView = Utils.findRequiredViewAsType(source, R.id.card_order_list_deliveries_and_on_demand, "field 'cardWholeView'", CardView.class);
    target.ivCOLODCatIcon = Utils.findRequiredViewAsType(source, R.id.iv_COLOD_CatIcon, "field 'ivCOLODCatIcon'", ImageView.class);
    target.tvCOLODCatName = Utils.findRequiredViewAsType(source, R.id.tv_COLOD_CatName, "field 'tvCOLODCatName'", TextView.class);
    target.tvCOLODDate = Utils.findRequiredViewAsType(source, R.id.tv_COLOD_date, "field 'tvCOLODDate'", TextView.class);
    target.tvCOLODTime = Utils.findRequiredViewAsType(source, R.id.tv_COLOD_time, "field 'tvCOLODTime'", TextView.class);
    target.tvCOLODTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_COLOD_totalPay, "field 'tvCOLODTotalPay'", TextView.class);
    target.tvCOLODProviderName = Utils.findRequiredViewAsType(source, R.id.tv_COLOD_providerName, "field 'tvCOLODProviderName'", TextView.class);
    target.tvStoreNameOH = Utils.findRequiredViewAsType(source, R.id.tvStoreNameOH, "field 'tvStoreNameOH'", TextView.class);
    target.tvReorder = Utils.findRequiredViewAsType(source, R.id.tv_reorder, "field 'tvReorder'", TextView.class);
    target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'tvPickupAddress'", TextView.class);
    target.ivCOLODStatus = Utils.findRequiredViewAsType(source, R.id.iv_COLOD_status, "field 'ivCOLODStatus'", ImageView.class);
    target.ivIconAddressOrProviderName = Utils.findRequiredViewAsType(source, R.id.iv_COLOD_icon_address_or_provider_name, "field 'ivIconAddressOrProviderName'", ImageView.class);
    target.tvCOLODStatus = Utils.findRequiredViewAsType(source, R.id.tv_COLOD_status, "field 'tvCOLODStatus'", TextView.class);
    target.llCOLODStatus = Utils.findRequiredViewAsType(source, R.id.ll_COLOD_status, "field 'llCOLODStatus'", LinearLayout.class);
    target.llStoreOH = Utils.findRequiredViewAsType(source, R.id.llStoreOH, "field 'llStoreOH'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterOrderHistory.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind fail at once instead
    // of touching the holder again.
    this.target = null;

    target.cardWholeView = null;
    target.ivCOLODCatIcon = null;
    target.tvCOLODCatName = null;
    target.tvCOLODDate = null;
    target.tvCOLODTime = null;
    target.tvCOLODTotalPay = null;
    target.tvCOLODProviderName = null;
    target.tvStoreNameOH = null;
    target.tvReorder = null;
    target.tvPickupAddress = null;
    target.ivCOLODStatus = null;
    target.ivIconAddressOrProviderName = null;
    target.tvCOLODStatus = null;
    target.llCOLODStatus = null;
    target.llStoreOH = null;
  }
}
