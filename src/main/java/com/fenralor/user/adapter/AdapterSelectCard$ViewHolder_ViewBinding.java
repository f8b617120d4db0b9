/*
 * Connects the holder name text, the card number text and the select radio button of a card row to
 * AdapterSelectCard.ViewHolder: the constructor looks each one up by id and stores it, and unbind
 * sets them back to null.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterSelectCard$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSelectCard.ViewHolder target;

  @UiThread
  public AdapterSelectCard$ViewHolder_ViewBinding(AdapterSelectCard.ViewHolder target, View source) {
    this.target = target;

    // Each lookup checks that the id exists in the row and that the view has the requested class,
    // and fails with the quoted field name if either check does not hold.
    target.tvCardHolderName = Utils.findRequiredViewAsType(source, R.id.tv_cardHolderName, "field 'tvCardHolderName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    target.radioBtnCardSelect = Utils.findRequiredViewAsType(source, R.id.radioBtn_card_select, "field 'radioBtnCardSelect'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AdapterSelectCard.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardHolderName = null;
    target.tvCardNumber = null;
    target.radioBtnCardSelect = null;
  }
}
