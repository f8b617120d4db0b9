/*
 * Connects WalletActivity's @BindView fields and its onClick method to views in the inflated
 * layout. ButterKnife.bind(activity) reaches the one-argument constructor, which uses the window's
 * decor view as the lookup root. The two-argument constructor assigns every field and attaches
 * listeners to the three clickable views, all routed to the activity's single onClick. unbind
 * reverses this and may run only once.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Kept so unbind can detach the listeners attached here.
   */
  private View viewTransaction;
  private View viewAddMoney;
  private View viewBack;

  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout missing one of these ids fails at bind time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_transaction_wallet, "field 'tvViewTransactionWallet' and method 'onClick'");
    target.tvViewTransactionWallet = Utils.castView(view, R.id.tv_view_transaction_wallet, "field 'tvViewTransactionWallet'", TextView.class);
    viewTransaction = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread next runs
    // its queue, so a quick double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.rl_add_money_wallet, "field 'rlAddMoneyWallet' and method 'onClick'");
    target.rlAddMoneyWallet = Utils.castView(view, R.id.rl_add_money_wallet, "field 'rlAddMoneyWallet'", RelativeLayout.class);
    viewAddMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has only a click route and no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvViewTransactionWallet = null;
    target.tvCurrentBalanceWallet = null;
    target.edtAmountWallet = null;
    target.progressBar = null;
    target.rlProgressbarFull = null;
    target.rlAddMoneyWallet = null;

    // Detaching the listeners stops the views from holding references to the activity.
    viewTransaction.setOnClickListener(null);
    viewTransaction = null;
    viewAddMoney.setOnClickListener(null);
    viewAddMoney = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
