/*
 * Connects the wallet screen's views from an inflated layout to a WalletFragment, and later
 * disconnects them. The constructor looks up each required view by id and casts it to the field's
 * widget type. It also gives the transaction link and the add-money row debounced click listeners,
 * and both of them call the fragment's onClick. The two clickable views are kept in fields so
 * unbind can remove their listeners. Unbind works once; after it, every view field on the fragment
 * is null.
 */
package com.fenralor.user.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  private View tvViewTransactionWalletClickView;

  private View rlAddMoneyWalletClickView;

  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The message names both the field and onClick, so if this id is missing from the layout, the
    // error names both bindings.
    View view = Utils.findRequiredView(source, R.id.tv_view_transaction_wallet, "field 'tvViewTransactionWallet' and method 'onClick'");
    target.tvViewTransactionWallet = Utils.castView(view, R.id.tv_view_transaction_wallet, "field 'tvViewTransactionWallet'", TextView.class);
    // Kept here so unbind can remove the listener after the fragment's field has been set to null.
    tvViewTransactionWalletClickView = view;
    // ButterKnife's DebouncingOnClickListener drops quick repeat taps, so a double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurrentBalanceWallet = Utils.findRequiredViewAsType(source, R.id.tv_current_balance_wallet, "field 'tvCurrentBalanceWallet'", TextView.class);
    target.edtAmountWallet = Utils.findRequiredViewAsType(source, R.id.edt_amount_wallet, "field 'edtAmountWallet'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_wallet, "field 'progressBar'", ProgressBar.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // The same local view variable is reused for the second clickable view, which gets the same
    // kind of listener.
    view = Utils.findRequiredView(source, R.id.rl_add_money_wallet, "field 'rlAddMoneyWallet' and method 'onClick'");
    target.rlAddMoneyWallet = Utils.castView(view, R.id.rl_add_money_wallet, "field 'rlAddMoneyWallet'", RelativeLayout.class);
    rlAddMoneyWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second call to unbind stops here with an exception, because the target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so any later unbind fails at the check above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvViewTransactionWallet = null;
    target.tvCurrentBalanceWallet = null;
    target.edtAmountWallet = null;
    target.progressBar = null;
    target.rlProgressbarFull = null;
    target.rlAddMoneyWallet = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    tvViewTransactionWalletClickView.setOnClickListener(null);
    tvViewTransactionWalletClickView = null;
    rlAddMoneyWalletClickView.setOnClickListener(null);
    rlAddMoneyWalletClickView = null;
  }
}
