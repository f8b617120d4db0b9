/*
 * Wires AddMoneyToWallet's title, two clickable texts and card list to views under a source view,
 * and sends clicks on those texts and on the back button to onClick. Each clicked view is kept so
 * that unbind, which nulls the fields, can also remove its three listeners.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AddMoneyToWallet_ViewBinding implements Unbinder {
  private AddMoneyToWallet target;

  private View view7f0900ce;

  private View view7f090603;

  private View view7f090521;

  public AddMoneyToWallet_ViewBinding(AddMoneyToWallet target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMoneyToWallet_ViewBinding(final AddMoneyToWallet target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Looked up untyped first because the same view also gets a listener; castView then requires a
    // TextView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.tv_wallet_addMoney, "field 'tvAddMoney' and method 'onClick'");
    target.tvAddMoney = Utils.castView(view, R.id.tv_wallet_addMoney, "field 'tvAddMoney'", TextView.class);
    view7f090603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_new_Card, "field 'tvAddNewCard' and method 'onClick'");
    target.tvAddNewCard = Utils.castView(view, R.id.tv_add_new_Card, "field 'tvAddNewCard'", TextView.class);
    view7f090521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvWalletCardList = Utils.findRequiredViewAsType(source, R.id.rv_wallet_cardList, "field 'rvWalletCardList'", RecyclerView.class);
    // The back button is not a field; the view is kept only for removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMoneyToWallet target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvAddMoney = null;
    target.tvAddNewCard = null;
    target.rvWalletCardList = null;

    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f090521.setOnClickListener(null);
    view7f090521 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
