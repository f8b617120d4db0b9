/*
 * Binds the views of CourierDetailsActivity's layout to the activity's fields and sends taps on
 * nine views to the activity's single onClick method, then undoes all of it in unbind. The
 * constructor looks up each view by id under the source view. It fails at once if a view is
 * missing or has the wrong type. It also keeps its own reference to every view that gets a
 * listener. unbind can run once per binding: it nulls the activity's fields, detaches each
 * listener and drops the held views, and a second call throws.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenralor.user.R;

public class CourierDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind reads it to tell whether the bindings
   * are still live.
   */
  private CourierDetailsActivity target;

  /**
   * Each click-view field holds the exact view whose listener was set, so unbind can detach it.
   * This includes views with no matching activity field, such as the toolbar back button and the
   * add-more-item text.
   */
  private View addMoreLocationClickView;

  private View expandClickView;

  private View remarksExpandClickView;

  private View pickupLocationClickView;

  private View expandPickupClickView;

  private View bookCourierClickView;

  private View clipboardClickView;

  private View toolbarBackClickView;

  private View addMoreItemClickView;

  /**
   * Convenience constructor for the usual activity case.
   */
  public CourierDetailsActivity_ViewBinding(CourierDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any ancestor of the bound views, which lets the binding run against a hierarchy
   * other than the window.
   */
  public CourierDetailsActivity_ViewBinding(final CourierDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the field when the id is
    // absent or the view has another type. A layout change therefore shows up on the first bind
    // rather than as a later null pointer.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rbTransParcel = Utils.findRequiredViewAsType(source, R.id.ds_radio_transport_parcel, "field 'rbTransParcel'", RadioButton.class);
    target.rbPurchaseDeliver = Utils.findRequiredViewAsType(source, R.id.ds_radio_purchase_deliver, "field 'rbPurchaseDeliver'", RadioButton.class);
    target.llPurchaseParcel = Utils.findRequiredViewAsType(source, R.id.ll_purchase_parcel, "field 'llPurchaseParcel'", LinearLayout.class);
    target.llTransportParcel = Utils.findRequiredViewAsType(source, R.id.ll_transport_parcel, "field 'llTransportParcel'", LinearLayout.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvPickupLocationDetailsTxt = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location_details_txt, "field 'tvPickupLocationDetailsTxt'", TextView.class);
    target.edtEstimatedPrice = Utils.findRequiredViewAsType(source, R.id.edt_estimated_price, "field 'edtEstimatedPrice'", EditText.class);
    target.rvPurchaseItem = Utils.findRequiredViewAsType(source, R.id.rv_purchase_item, "field 'rvPurchaseItem'", RecyclerView.class);
    target.rvAddressItem = Utils.findRequiredViewAsType(source, R.id.rv_address_item, "field 'rvAddressItem'", RecyclerView.class);
    target.tieParcelOrGood = Utils.findRequiredViewAsType(source, R.id.et_parcel_or_goods, "field 'tieParcelOrGood'", TextInputEditText.class);
    target.tieAmountPay = Utils.findRequiredViewAsType(source, R.id.et_amount_to_pay, "field 'tieAmountPay'", TextInputEditText.class);
    // view is reused for each clickable lookup: found untyped, cast into the activity field, kept
    // in its click-view field, then given a listener.
    View view;
    // The description names both the field and the method, so a missing view reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.cv_add_more_location, "field 'cvAddMoreLocation' and method 'onClick'");
    target.cvAddMoreLocation = Utils.castView(view, R.id.cv_add_more_location, "field 'cvAddMoreLocation'", CardView.class);
    addMoreLocationClickView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced click is still
    // pending, so a quick double tap does not run onClick twice. Every listener here forwards the
    // tapped view, so the one handler has only that view to tell the nine sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onClick'");
    target.ivExpand = Utils.castView(view, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    expandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The expanded remarks container is only handed to the activity; it gets no listener, unlike
    // the arrow that toggles it.
    target.ccRemarksExpaned = Utils.findRequiredViewAsType(source, R.id.cc_remarks_expaned, "field 'ccRemarksExpaned'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_remarks_expand, "field 'ivRemarksExpand' and method 'onClick'");
    target.ivRemarksExpand = Utils.castView(view, R.id.iv_remarks_expand, "field 'ivRemarksExpand'", ImageView.class);
    remarksExpandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tieGoodsHeight = Utils.findRequiredViewAsType(source, R.id.et_goods_height, "field 'tieGoodsHeight'", EditText.class);
    target.tieGoodsWeight = Utils.findRequiredViewAsType(source, R.id.et_goods_weight, "field 'tieGoodsWeight'", EditText.class);
    target.tieGoodsWidth = Utils.findRequiredViewAsType(source, R.id.et_goods_width, "field 'tieGoodsWidth'", EditText.class);
    target.tieGoodsLength = Utils.findRequiredViewAsType(source, R.id.et_goods_length, "field 'tieGoodsLength'", EditText.class);
    // The pickup location input is both a bound field and a click target, so a tap on the text
    // field itself reaches onClick.
    view = Utils.findRequiredView(source, R.id.et_pickup_location, "field 'teiPickupLocation' and method 'onClick'");
    target.teiPickupLocation = Utils.castView(view, R.id.et_pickup_location, "field 'teiPickupLocation'", TextInputEditText.class);
    pickupLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teiSenderShopBuilding = Utils.findRequiredViewAsType(source, R.id.et_shop_building, "field 'teiSenderShopBuilding'", TextInputEditText.class);
    target.teiSenderName = Utils.findRequiredViewAsType(source, R.id.et_sender_nm, "field 'teiSenderName'", TextInputEditText.class);
    target.teiSenderContactNo = Utils.findRequiredViewAsType(source, R.id.et_sender_contact_no, "field 'teiSenderContactNo'", TextInputEditText.class);
    target.teiReceiverShopBuilding = Utils.findRequiredViewAsType(source, R.id.et_building, "field 'teiReceiverShopBuilding'", TextInputEditText.class);
    // The til fields are the TextInputLayout wrappers around the inputs above, bound separately
    // from the edit texts they contain.
    target.tilParcelGoods = Utils.findRequiredViewAsType(source, R.id.tv_parcel_goods_txt, "field 'tilParcelGoods'", TextInputLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tilAmountToPay = Utils.findRequiredViewAsType(source, R.id.tv_amount_to_pay_txt, "field 'tilAmountToPay'", TextInputLayout.class);
    target.tilPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location_txt, "field 'tilPickupLocation'", TextInputLayout.class);
    target.tilSenderContactNo = Utils.findRequiredViewAsType(source, R.id.tv_sender_contact_no_txt, "field 'tilSenderContactNo'", TextInputLayout.class);
    target.tilSenderNm = Utils.findRequiredViewAsType(source, R.id.tv_sender_nm_txt, "field 'tilSenderNm'", TextInputLayout.class);
    target.tilBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building_txt, "field 'tilBuilding'", TextInputLayout.class);
    target.rbNow = Utils.findRequiredViewAsType(source, R.id.ds_radio_now, "field 'rbNow'", RadioButton.class);
    target.rbSchedule = Utils.findRequiredViewAsType(source, R.id.ds_radio_schedule, "field 'rbSchedule'", RadioButton.class);
    target.llAddDropLocation = Utils.findRequiredViewAsType(source, R.id.ll_add_drop_location, "field 'llAddDropLocation'", LinearLayoutCompat.class);
    target.llDimentionMain = Utils.findRequiredViewAsType(source, R.id.ll_dimention_main, "field 'llDimentionMain'", LinearLayoutCompat.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // The cash-type radio group and the two cash check boxes are bound as separate fields; their
    // checked state is read or set by the activity, not here.
    target.rgCashType = Utils.findRequiredViewAsType(source, R.id.rb_cash_type, "field 'rgCashType'", RadioGroup.class);
    target.rbCashonPickup = Utils.findRequiredViewAsType(source, R.id.rb_cashon_pickup, "field 'rbCashonPickup'", RadioButton.class);
    target.rbCashonDeliver = Utils.findRequiredViewAsType(source, R.id.rb_cashon_deliver, "field 'rbCashonDeliver'", RadioButton.class);
    target.cbCashonPickup = Utils.findRequiredViewAsType(source, R.id.cb_cashon_pickup, "field 'cbCashonPickup'", CheckBox.class);
    target.cbCashonDeliver = Utils.findRequiredViewAsType(source, R.id.cb_cashon_deliver, "field 'cbCashonDeliver'", CheckBox.class);
    target.llPickup = Utils.findRequiredViewAsType(source, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_expand_pickup, "field 'ivExpandPickup' and method 'onClick'");
    target.ivExpandPickup = Utils.castView(view, R.id.iv_expand_pickup, "field 'ivExpandPickup'", ImageView.class);
    expandPickupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDropLocationDetailsTxt = Utils.findRequiredViewAsType(source, R.id.tv_drop_location_details_txt, "field 'tvDropLocationDetailsTxt'", TextView.class);
    // The book-courier button uses the id ds_tv_confirm_order_EC, the same id EditCartActivity
    // binds for its confirm button. Lookups are scoped to source, so the two layouts do not clash.
    view = Utils.findRequiredView(source, R.id.ds_tv_confirm_order_EC, "field 'tvBookCourier' and method 'onClick'");
    target.tvBookCourier = Utils.castView(view, R.id.ds_tv_confirm_order_EC, "field 'tvBookCourier'", TextView.class);
    bookCourierClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clipboard, "field 'ivClipboard' and method 'onClick'");
    target.ivClipboard = Utils.castView(view, R.id.iv_clipboard, "field 'ivClipboard'", ImageView.class);
    clipboardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar back button and the add-more-item view have no activity field, so the
    // description names only the method. The click-view field is the only reference kept for
    // unbinding them.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    toolbarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_more_item, "method 'onClick'");
    addMoreItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The steps run in a fixed order. target is cleared first, so a repeated call sees null and
   * throws. Then the activity's fields are nulled, and last the listeners are detached.
   */
  @Override
  public void unbind() {
    CourierDetailsActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so the activity stops holding views once it is
    // unbound. The two method-only bindings have no field to clear.
    target.tvToolbarTitle = null;
    target.rbTransParcel = null;
    target.rbPurchaseDeliver = null;
    target.llPurchaseParcel = null;
    target.llTransportParcel = null;
    target.tvCurrency = null;
    target.tvPickupLocationDetailsTxt = null;
    target.edtEstimatedPrice = null;
    target.rvPurchaseItem = null;
    target.rvAddressItem = null;
    target.tieParcelOrGood = null;
    target.tieAmountPay = null;
    target.cvAddMoreLocation = null;
    target.ivExpand = null;
    target.ccRemarksExpaned = null;
    target.ivRemarksExpand = null;
    target.tieGoodsHeight = null;
    target.tieGoodsWeight = null;
    target.tieGoodsWidth = null;
    target.tieGoodsLength = null;
    target.teiPickupLocation = null;
    target.teiSenderShopBuilding = null;
    target.teiSenderName = null;
    target.teiSenderContactNo = null;
    target.teiReceiverShopBuilding = null;
    target.tilParcelGoods = null;
    target.nsv = null;
    target.tilAmountToPay = null;
    target.tilPickupLocation = null;
    target.tilSenderContactNo = null;
    target.tilSenderNm = null;
    target.tilBuilding = null;
    target.rbNow = null;
    target.rbSchedule = null;
    target.llAddDropLocation = null;
    target.llDimentionMain = null;
    target.etRemarks = null;
    target.rgCashType = null;
    target.rbCashonPickup = null;
    target.rbCashonDeliver = null;
    target.cbCashonPickup = null;
    target.cbCashonDeliver = null;
    target.llPickup = null;
    target.ivExpandPickup = null;
    target.tvDropLocationDetailsTxt = null;
    target.tvBookCourier = null;
    target.ivClipboard = null;

    // Each anonymous listener captured the final target, so a view that outlived the activity
    // would keep it reachable until its listener is removed. The view reference is dropped after
    // that.
    addMoreLocationClickView.setOnClickListener(null);
    addMoreLocationClickView = null;
    expandClickView.setOnClickListener(null);
    expandClickView = null;
    remarksExpandClickView.setOnClickListener(null);
    remarksExpandClickView = null;
    pickupLocationClickView.setOnClickListener(null);
    pickupLocationClickView = null;
    expandPickupClickView.setOnClickListener(null);
    expandPickupClickView = null;
    bookCourierClickView.setOnClickListener(null);
    bookCourierClickView = null;
    clipboardClickView.setOnClickListener(null);
    clipboardClickView = null;
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
    addMoreItemClickView.setOnClickListener(null);
    addMoreItemClickView = null;
  }
}
