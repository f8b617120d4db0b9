/*
 * Connects the four views of a transaction row to the fields of an AdapterTransaction.ViewHolder,
 * and later disconnects them. The constructor looks up each view by id in source and assigns it to
 * the holder. unbind clears those fields and the stored target so the holder no longer refers to
 * the views.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterTransaction$ViewHolder_ViewBinding implements Unbinder {
  private AdapterTransaction.ViewHolder target;

  public AdapterTransaction$ViewHolder_ViewBinding(AdapterTransaction.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the requested type;
    // the quoted field name is used in that error message.
    target.ivMainPaymentTransaction = Utils.findRequiredViewAsType(source, R.id.iv_main_payment_transaction, "field 'ivMainPaymentTransaction'", ImageView.class);
    target.tvMainPaymentTransactionDetail = Utils.findRequiredViewAsType(source, R.id.tv_main_payment_transaction_detail, "field 'tvMainPaymentTransactionDetail'", TextView.class);
    target.tvMainPaymentTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_main_payment_transaction_date, "field 'tvMainPaymentTransactionDate'", TextView.class);
    target.tvMainPaymentTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_main_payment_transaction_amount, "field 'tvMainPaymentTransactionAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterTransaction.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here. Each binding can be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainPaymentTransaction = null;
    target.tvMainPaymentTransactionDetail = null;
    target.tvMainPaymentTransactionDate = null;
    target.tvMainPaymentTransactionAmount = null;
  }
}
