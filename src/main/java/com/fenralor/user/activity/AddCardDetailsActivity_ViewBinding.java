/*
 * Wires AddCardDetailsActivity's annotated fields and click handler to views found under a root
 * view, and clears them again in unbind. The constructor looks up each view by id, assigns it to
 * the activity's package-private field, and routes clicks on the add button, the expiry field and
 * the toolbar back button to onViewClicked through debouncing listeners. It keeps its own
 * references to those three clickable views so unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.fenralor.user.R;

public class AddCardDetailsActivity_ViewBinding implements Unbinder {
  private AddCardDetailsActivity target;

  private View bAddCardView;
  private View tiedtCardExpireDateView;
  private View toolbarBackView;

  public AddCardDetailsActivity_ViewBinding(AddCardDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardDetailsActivity_ViewBinding(final AddCardDetailsActivity target, View source) {
    this.target = target;

    // The description string names the field or method in the exception ButterKnife throws when a
    // required view is missing or of the wrong type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_AddCard, "field 'bAddCard' and method 'onViewClicked'");
    target.bAddCard = Utils.castView(view, R.id.btn_AddCard, "field 'bAddCard'", Button.class);
    bAddCardView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled,
    // which keeps a quick double tap on add from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tiedtCardHolderName = Utils.findRequiredViewAsType(source, R.id.tiedt_cardHolderName, "field 'tiedtCardHolderName'", TextInputEditText.class);
    target.tiedtCardNumber = Utils.findRequiredViewAsType(source, R.id.tiedt_cardNumber, "field 'tiedtCardNumber'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tiedt_cardExpireDate, "field 'tiedtCardExpireDate' and method 'onViewClicked'");
    target.tiedtCardExpireDate = Utils.castView(view, R.id.tiedt_cardExpireDate, "field 'tiedtCardExpireDate'", TextInputEditText.class);
    tiedtCardExpireDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tiedtCardCVV = Utils.findRequiredViewAsType(source, R.id.tiedt_cardCVV, "field 'tiedtCardCVV'", TextInputEditText.class);
    target.progressPayment = Utils.findRequiredViewAsType(source, R.id.progress_payment, "field 'progressPayment'", ProgressBar.class);
    // The back button has no field, only a click handler, so its view is held just in
    // toolbarBackView.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardDetailsActivity target = this.target;
    // A second unbind fails at once instead of nulling fields on an activity that is no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.bAddCard = null;
    target.tiedtCardHolderName = null;
    target.tiedtCardNumber = null;
    target.tiedtCardExpireDate = null;
    target.tiedtCardCVV = null;
    target.progressPayment = null;

    // Removing the listeners stops the views from holding onto the activity through the click
    // callbacks.
    bAddCardView.setOnClickListener(null);
    bAddCardView = null;
    tiedtCardExpireDateView.setOnClickListener(null);
    tiedtCardExpireDateView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
