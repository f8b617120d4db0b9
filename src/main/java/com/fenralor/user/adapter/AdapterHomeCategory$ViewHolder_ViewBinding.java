/*
 * Binds a home category tile's container, name text and icon into AdapterHomeCategory.ViewHolder
 * and releases them in unbind, which throws if it is called a second time.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

/** @noinspection ALL*/
public class AdapterHomeCategory$ViewHolder_ViewBinding implements Unbinder {
  private AdapterHomeCategory.ViewHolder target;

  @UiThread
  public AdapterHomeCategory$ViewHolder_ViewBinding(AdapterHomeCategory.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, fails with the quoted
    // field name in the error, so the tile layout must define all three ids.
    target.llMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_layout, "field 'llMainLayout'", LinearLayout.class);
    target.tvHomeCatName = Utils.findRequiredViewAsType(source, R.id.tv_main_cate_name_home, "field 'tvHomeCatName'", TextView.class);
    target.ivHomeCatImage = Utils.findRequiredViewAsType(source, R.id.iv_category_main_home, "field 'ivHomeCatImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHomeCategory.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMainLayout = null;
    target.tvHomeCatName = null;
    target.ivHomeCatImage = null;
  }
}
