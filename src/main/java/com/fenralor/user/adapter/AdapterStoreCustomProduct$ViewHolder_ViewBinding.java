/*
 * Binds the two views of an AdapterStoreCustomProduct row holder through ButterKnife and clears
 * them again on unbind. The constructor fills the holder's fields from the row view, and unbind
 * releases them. A binder serves one holder and can be unbound only once.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterStoreCustomProduct$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreCustomProduct.ViewHolder target;

  /**
   * Looks up each view by id and casts it to the field's type; the quoted field name is used in
   * the error raised when a required view is missing.
   */
  @UiThread
  public AdapterStoreCustomProduct$ViewHolder_ViewBinding(AdapterStoreCustomProduct.ViewHolder target,
      View source) {
    this.target = target;

    target.llCustomOptions = Utils.findRequiredViewAsType(source, R.id.ll_customize_options_SD, "field 'llCustomOptions'", LinearLayout.class);
    target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name_SD, "field 'tvCatName'", TextView.class);
  }

  /**
   * Throws on a second call, because the first call nulls target; afterwards the holder no longer
   * references its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreCustomProduct.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCustomOptions = null;
    target.tvCatName = null;
  }
}
