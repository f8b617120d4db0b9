/*
 * Connects an AdapterAddMoreAddress.PurchaseItemHolder to the views of one drop-location row. The
 * constructor fills nine fields: three text inputs, their three wrapping layouts, a heading, and
 * two icons. unbind() sets all of them back to null and detaches from the holder. A second call to
 * unbind() throws.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenralor.user.R;

public class AdapterAddMoreAddress$PurchaseItemHolder_ViewBinding implements Unbinder {
  private AdapterAddMoreAddress.PurchaseItemHolder target;

  @UiThread
  public AdapterAddMoreAddress$PurchaseItemHolder_ViewBinding(
      AdapterAddMoreAddress.PurchaseItemHolder target, View source) {
    this.target = target;

    target.etDropLocation = Utils.findRequiredViewAsType(source, R.id.et_drop_location, "field 'etDropLocation'", TextInputEditText.class);
    target.etReceiverNm = Utils.findRequiredViewAsType(source, R.id.et_receiver_nm, "field 'etReceiverNm'", TextInputEditText.class);
    // The contact-number input is found under the tv_receiver_contact_no id, even though the field
    // is named etContactNo.
    target.etContactNo = Utils.findRequiredViewAsType(source, R.id.tv_receiver_contact_no, "field 'etContactNo'", TextInputEditText.class);
    target.tvDropLocationTxt = Utils.findRequiredViewAsType(source, R.id.tv_drop_location_txt, "field 'tvDropLocationTxt'", TextInputLayout.class);
    target.tvReceiverNmTxt = Utils.findRequiredViewAsType(source, R.id.tv_receiver_nm_txt, "field 'tvReceiverNmTxt'", TextInputLayout.class);
    target.tvReceiverContactNoTxt = Utils.findRequiredViewAsType(source, R.id.tv_receiver_contact_no_txt, "field 'tvReceiverContactNoTxt'", TextInputLayout.class);
    target.tvDropLocationDetailsTxt = Utils.findRequiredViewAsType(source, R.id.tv_drop_location_details_txt, "field 'tvDropLocationDetailsTxt'", TextView.class);
    target.ivDeleteAddress = Utils.findRequiredViewAsType(source, R.id.iv_delete_address, "field 'ivDeleteAddress'", ImageView.class);
    target.ivClipboard = Utils.findRequiredViewAsType(source, R.id.iv_clipboard, "field 'ivClipboard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAddMoreAddress.PurchaseItemHolder target = this.target;
    // Clearing target before nulling the fields is what makes a repeated unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null until it is bound again.
    target.etDropLocation = null;
    target.etReceiverNm = null;
    target.etContactNo = null;
    target.tvDropLocationTxt = null;
    target.tvReceiverNmTxt = null;
    target.tvReceiverContactNoTxt = null;
    target.tvDropLocationDetailsTxt = null;
    target.ivDeleteAddress = null;
    target.ivClipboard = null;
  }
}
