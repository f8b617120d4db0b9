/*
 * Fills AdapterKeyValue.KeyValueHolder's divider, key and value views from a key_value_item row
 * and clears them on unbind, which throws on a repeat call.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

/** @noinspection ALL*/
public class AdapterKeyValue$KeyValueHolder_ViewBinding implements Unbinder {
  private AdapterKeyValue.KeyValueHolder target;

  @UiThread
  public AdapterKeyValue$KeyValueHolder_ViewBinding(AdapterKeyValue.KeyValueHolder target, View source) {
    this.target = target;

    // The divider is looked up as a plain View, so divider_top can be any view type. The two text
    // fields must be TextViews, or the lookup fails with the field named in the error.
    target.dividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'dividerTop'");
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterKeyValue.KeyValueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividerTop = null;
    target.tvKey = null;
    target.tvValue = null;
  }
}
