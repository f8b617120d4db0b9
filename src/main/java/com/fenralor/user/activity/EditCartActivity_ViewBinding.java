/*
 * Connects the EditCartActivity layout to its activity by looking up ten views by id and storing
 * them in the activity's fields, and by routing clicks on the toolbar back button and the
 * confirm-order view to the activity's onViewClicked. The constructor must run before any of those
 * fields are read. unbind reverses every assignment and may run only once per binding.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;
import com.fenralor.user.customView.StoreCardImageView;

public class EditCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private EditCartActivity target;

  /**
   * Keeps the back-button view so unbind can remove the listener attached here.
   */
  private View view7f0900ce;

  /**
   * Keeps the confirm-order view for the same reason, so unbind can detach its listener.
   */
  private View view7f0901fc;

  public EditCartActivity_ViewBinding(EditCartActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public EditCartActivity_ViewBinding(final EditCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.dsRvProductsEC = Utils.findRequiredViewAsType(source, R.id.ds_rv_products_EC, "field 'dsRvProductsEC'", RecyclerView.class);
    target.cardStoreImg = Utils.findRequiredViewAsType(source, R.id.ds_card_store_img_EC, "field 'cardStoreImg'", StoreCardImageView.class);
    target.dsTvStoreNameEC = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_name_EC, "field 'dsTvStoreNameEC'", TextView.class);
    target.dsTvStoreAddressEC = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_address_EC, "field 'dsTvStoreAddressEC'", TextView.class);
    target.dsTvProductTotalAmountEC = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_total_amount_EC, "field 'dsTvProductTotalAmountEC'", TextView.class);
    target.clEmptyCart = Utils.findRequiredViewAsType(source, R.id.ds_cl_empty_cart_EC, "field 'clEmptyCart'", ConstraintLayout.class);
    target.clFullContent = Utils.findRequiredViewAsType(source, R.id.ds_cl_full_content_EC, "field 'clFullContent'", ConstraintLayout.class);
    target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.ds_cl_main_layout_EC, "field 'clMainLayout'", ConstraintLayout.class);
    target.ivEmptyCart = Utils.findRequiredViewAsType(source, R.id.ds_iv_empty_cart_EC, "field 'ivEmptyCart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onViewClicked'");
    view7f0900ce = view;
    // Both buttons call the same onViewClicked with the clicked view; the debouncing listener
    // drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ds_tv_confirm_order_EC, "method 'onViewClicked'");
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCartActivity target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.dsRvProductsEC = null;
    target.cardStoreImg = null;
    target.dsTvStoreNameEC = null;
    target.dsTvStoreAddressEC = null;
    target.dsTvProductTotalAmountEC = null;
    target.clEmptyCart = null;
    target.clFullContent = null;
    target.clMainLayout = null;
    target.ivEmptyCart = null;

    // Removing the anonymous listeners drops their reference to the activity, which each captured
    // through target.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
  }
}
