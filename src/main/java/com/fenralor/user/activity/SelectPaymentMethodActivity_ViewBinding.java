/*
 * Connects SelectPaymentMethodActivity to its layout by looking up each view by id and storing it
 * in the activity's fields. findRequiredView calls fail if an id is not found under the source
 * view. Four clickable ids get DebouncingOnClickListener wrappers that forward to onViewClicked,
 * which ignores a repeat click that arrives right after another. unbind reverses all of this and
 * may run only once.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class SelectPaymentMethodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectPaymentMethodActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View rlProgressbarFullView;
  private View btnToolbarBackView;
  private View btnSelectPaymentAddCardView;
  private View btnPayNowView;

  /**
   * Uses the window's decor view as the search root, so it only finds views after setContentView
   * has run, as in onCreate.
   */
  public SelectPaymentMethodActivity_ViewBinding(SelectPaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPaymentMethodActivity_ViewBinding(final SelectPaymentMethodActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvHeaderLayout = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvHeaderLayout'", TextView.class);
    target.radioBtnPayByCashSelect = Utils.findRequiredViewAsType(source, R.id.radioBtn_payByCashSelect, "field 'radioBtnPayByCashSelect'", RadioButton.class);
    target.radioBtnPayByDragonSelect = Utils.findRequiredViewAsType(source, R.id.radioBtn_payByDragonSelect, "field 'radioBtnPayByDragonSelect'", RadioButton.class);
    target.radioBtnPayByWalletSelect = Utils.findRequiredViewAsType(source, R.id.radioBtn_payByWalletSelect, "field 'radioBtnPayByWalletSelect'", RadioButton.class);
    target.tvPayByWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_payByWalletAmount, "field 'tvPayByWalletAmount'", TextView.class);
    target.rvSelectCard = Utils.findRequiredViewAsType(source, R.id.rv_selectCard, "field 'rvSelectCard'", RecyclerView.class);
    // The overlay is both a field and a click target, so it is cast from the one looked-up view
    // instead of being found twice.
    view = Utils.findRequiredView(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull' and method 'onViewClicked'");
    target.rlProgressbarFull = Utils.castView(view, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    rlProgressbarFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvSelectCash = Utils.findRequiredViewAsType(source, R.id.cv_select_cash, "field 'cvSelectCash'", CardView.class);
    target.cardPayByWallet = Utils.findRequiredViewAsType(source, R.id.card_payByWallet, "field 'cardPayByWallet'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onViewClicked'");
    btnToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_selectPaymentAddCard, "method 'onViewClicked'");
    btnSelectPaymentAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payNow, "method 'onViewClicked'");
    btnPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call throw instead of running against cleared fields.
    SelectPaymentMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderLayout = null;
    target.radioBtnPayByCashSelect = null;
    target.radioBtnPayByDragonSelect = null;
    target.radioBtnPayByWalletSelect = null;
    target.tvPayByWalletAmount = null;
    target.rvSelectCard = null;
    target.rlProgressbarFull = null;
    target.cvSelectCash = null;
    target.cardPayByWallet = null;

    // Detaching the listeners drops the references from the views back to the activity.
    rlProgressbarFullView.setOnClickListener(null);
    rlProgressbarFullView = null;
    btnToolbarBackView.setOnClickListener(null);
    btnToolbarBackView = null;
    btnSelectPaymentAddCardView.setOnClickListener(null);
    btnSelectPaymentAddCardView = null;
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
  }
}
