/*
 * Connects the three text views of a promo code row to AdapterPromoCodeList.ViewHolder: the
 * constructor finds each one by id in the row view and stores it in the holder, and unbind sets
 * them back to null and throws if it is called twice.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterPromoCodeList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPromoCodeList.ViewHolder target;

  @UiThread
  public AdapterPromoCodeList$ViewHolder_ViewBinding(AdapterPromoCodeList.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, raises an error naming the quoted field instead of
    // leaving the field null.
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply_promo_code, "field 'tvApply'", TextView.class);
    target.tvPromoCodeName = Utils.findRequiredViewAsType(source, R.id.tv_promo_code_name, "field 'tvPromoCodeName'", TextView.class);
    target.tvPromoCodeDesc = Utils.findRequiredViewAsType(source, R.id.tv_promo_code_desc, "field 'tvPromoCodeDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterPromoCodeList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApply = null;
    target.tvPromoCodeName = null;
    target.tvPromoCodeDesc = null;
  }
}
