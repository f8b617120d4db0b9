/*
 * Binds AddLocationActivity's search box, toolbar title and place list to views found under a
 * source view, and routes clicks on the back and confirm buttons to onViewClicked. The constructor
 * fills the fields and keeps both clicked views; unbind clears the fields and detaches both
 * listeners.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;
import com.fenralor.user.customView.EditTextField;

public class AddLocationActivity_ViewBinding implements Unbinder {
  private AddLocationActivity target;

  private View view7f0900ce;

  private View view7f0900a7;

  /**
   * Uses the window's decor view as the root searched for each id.
   */
  public AddLocationActivity_ViewBinding(AddLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLocationActivity_ViewBinding(final AddLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.edtAddLocationRiderSearch = Utils.findRequiredViewAsType(source, R.id.edt_addLocationRider_search, "field 'edtAddLocationRiderSearch'", EditTextField.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvAddLocationRiderPlaces = Utils.findRequiredViewAsType(source, R.id.rv_addLocationRider_Places, "field 'rvAddLocationRiderPlaces'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onViewClicked'");
    view7f0900ce = view;
    // The debouncing listener drops rapid repeat clicks until the first has been handled, so a
    // double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_AddLocationRider_ConfirmPlace, "method 'onViewClicked'");
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddLocationActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAddLocationRiderSearch = null;
    target.tvToolbarTitle = null;
    target.rvAddLocationRiderPlaces = null;

    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
  }
}
