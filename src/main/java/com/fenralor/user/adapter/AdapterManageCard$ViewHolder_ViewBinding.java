/*
 * Connects the five views of one payment card row to the card adapter's ViewHolder and releases
 * them again. Construction looks each view up by id in the row and casts it. unbind clears the
 * fields and is allowed just once.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterManageCard$ViewHolder_ViewBinding implements Unbinder {
  private AdapterManageCard.ViewHolder target;

  @UiThread
  public AdapterManageCard$ViewHolder_ViewBinding(AdapterManageCard.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of a different class makes the lookup throw, so the item layout must
    // keep these ids and view types.
    target.tvCardHolderName = Utils.findRequiredViewAsType(source, R.id.tv_cardHolderName, "field 'tvCardHolderName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvCardRemove = Utils.findRequiredViewAsType(source, R.id.tv_cardRemove, "field 'tvCardRemove'", TextView.class);
    target.tvCardEdit = Utils.findRequiredViewAsType(source, R.id.tv_cardEdit, "field 'tvCardEdit'", TextView.class);
    target.cardPaymentCard = Utils.findRequiredViewAsType(source, R.id.card_paymentCard, "field 'cardPaymentCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterManageCard.ViewHolder target = this.target;
    // Clearing target on the first call makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardHolderName = null;
    target.tvCardNumber = null;
    target.tvCardRemove = null;
    target.tvCardEdit = null;
    target.cardPaymentCard = null;
  }
}
