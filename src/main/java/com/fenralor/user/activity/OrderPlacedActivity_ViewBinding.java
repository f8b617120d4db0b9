/*
 * Wires OrderPlacedActivity's ButterKnife annotations to the inflated layout. The constructor
 * looks up the toolbar title and two clickable views, each of which must exist, and gives the two
 * clickable views debouncing listeners that send every click to onViewClicked. The two View fields
 * keep those views so that unbind can detach their listeners later. unbind clears target first, so
 * it works only once.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class OrderPlacedActivity_ViewBinding implements Unbinder {
  private OrderPlacedActivity target;

  private View view7f0900ce;

  private View view7f090268;

  public OrderPlacedActivity_ViewBinding(OrderPlacedActivity target) {
    // This constructor searches the window's decor view, which covers the whole activity layout,
    // for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPlacedActivity_ViewBinding(final OrderPlacedActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onViewClicked'");
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ds_tv_track_order_btn_PO, "method 'onViewClicked'");
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPlacedActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;

    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
  }
}
