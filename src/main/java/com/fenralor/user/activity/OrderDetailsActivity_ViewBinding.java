/*
 * Finds the order-details screen's views under a root view and writes them into
 * OrderDetailsActivity's fields: lists, shimmer placeholder, store, delivery person, payment and
 * status widgets. Six clickable views, including the review, track, chat, prescription-link, back
 * and booking views, send their clicks to the single target.Onclick method, which must tell them
 * apart by the view passed in. Every lookup is required, so the layout must hold each id with a
 * compatible type. unbind reverses the work: it nulls each field, detaches the six listeners and
 * refuses to run twice.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * These six fields hold the clickable views found in the constructor; they exist only so unbind
   * can remove each view's listener, and unbind nulls them.
   */
  private View view7f0900cd;

  private View view7f0901c8;

  private View view7f0900b0;

  private View view7f090207;

  private View view7f0900ce;

  private View view7f0900f4;

  /**
   * Searches from the window's decor view, so the activity must have called setContentView before
   * this runs.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are bound with findRequiredViewAsType, which checks that the id is present and
    // the view has the given class, and puts the quoted field name in the error when it is not.
    target.rvOrderItems = Utils.findRequiredViewAsType(source, R.id.ds_rv_order_items_OD, "field 'rvOrderItems'", RecyclerView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.tvCateServiceName = Utils.findRequiredViewAsType(source, R.id.ds_tv_cate_service_name_OD, "field 'tvCateServiceName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.ds_tv_order_status_OD, "field 'tvOrderStatus'", TextView.class);
    target.tvReasonMsg = Utils.findRequiredViewAsType(source, R.id.ds_tv_reason_msg_OD, "field 'tvReasonMsg'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_name_OD, "field 'tvStoreName'", TextView.class);
    target.tvStoreRating = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_rating_OD, "field 'tvStoreRating'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.ds_tv_delivery_address_OD, "field 'tvDeliveryAddress'", TextView.class);
    target.tvBookingId = Utils.findRequiredViewAsType(source, R.id.ds_tv_booking_id_OD, "field 'tvBookingId'", TextView.class);
    target.cardDeliveryPersonDetail = Utils.findRequiredViewAsType(source, R.id.card_deliveryPersonDetail, "field 'cardDeliveryPersonDetail'", CardView.class);
    target.ratingDriver = Utils.findRequiredViewAsType(source, R.id.rating_driver, "field 'ratingDriver'", RatingBar.class);
    target.ivDeliveryPersonImage = Utils.findRequiredViewAsType(source, R.id.iv_deliveryPersonImage, "field 'ivDeliveryPersonImage'", ImageView.class);
    target.tvDeliveryPersonName = Utils.findRequiredViewAsType(source, R.id.tv_deliveryPersonName, "field 'tvDeliveryPersonName'", TextView.class);
    target.tvDeliveryPersonContact = Utils.findRequiredViewAsType(source, R.id.tv_DeliveryPersonContact, "field 'tvDeliveryPersonContact'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.ds_tv_total_amount_OD, "field 'tvTotalAmount'", TextView.class);
    target.tvPaymentTypeValue = Utils.findRequiredViewAsType(source, R.id.ds_tv_payment_type_value_OD, "field 'tvPaymentTypeValue'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.ds_tv_toolbar_title_OD, "field 'tvToolbarTitle'", TextView.class);
    // For a view that is both a field and a click target, one findRequiredView call finds it,
    // castView checks its type for the field, and the same instance gets the listener, so field
    // and listener refer to one view.
    view = Utils.findRequiredView(source, R.id.btn_submit_review, "field 'btnSubmitReview' and method 'Onclick'");
    target.btnSubmitReview = Utils.castView(view, R.id.btn_submit_review, "field 'btnSubmitReview'", Button.class);
    view7f0900cd = view;
    // The debouncing listener drops a click that comes before the last accepted click has been
    // processed, so a double tap on submit review usually calls Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Each lookup reads only source and writes one field, so this interleaved order does not
    // change the result; if any lookup throws, the fields bound before it stay set and
    // construction fails.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.llLayoutOrderStatus = Utils.findRequiredViewAsType(source, R.id.ds_ll_layout_order_status_OD, "field 'llLayoutOrderStatus'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ds_ll_reason_OD, "field 'llReason'", LinearLayout.class);
    // castView here requires the track-order view to be an ImageView, so changing its type in the
    // layout means changing both the activity field and this line.
    view = Utils.findRequiredView(source, R.id.ds_ll_track_order_OD, "field 'llTrackOrder' and method 'Onclick'");
    target.llTrackOrder = Utils.castView(view, R.id.ds_ll_track_order_OD, "field 'llTrackOrder'", ImageView.class);
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.nsFullContent = Utils.findRequiredViewAsType(source, R.id.ds_ns_full_content_DO, "field 'nsFullContent'", NestedScrollView.class);
    target.ivServiceCateIcon = Utils.findRequiredViewAsType(source, R.id.ds_iv_service_cate_icon_OD, "field 'ivServiceCateIcon'", ImageView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.ds_iv_order_status_OD, "field 'ivOrderStatus'", ImageView.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.ds_iv_store_img_OD, "field 'ivStoreImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_chat_deliveries, "field 'btnChatDeliveries' and method 'Onclick'");
    target.btnChatDeliveries = Utils.castView(view, R.id.btn_chat_deliveries, "field 'btnChatDeliveries'", Button.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The prescription link is bound as a TextView field and also routed to Onclick, so its text
    // can be set and its taps handled through the same instance.
    view = Utils.findRequiredView(source, R.id.ds_tv_delivery_prescription_link, "field 'dsTvDeliveryPrescriptionLink' and method 'Onclick'");
    target.dsTvDeliveryPrescriptionLink = Utils.castView(view, R.id.ds_tv_delivery_prescription_link, "field 'dsTvDeliveryPrescriptionLink'", TextView.class);
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.clAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.clAdditionalInfo, "field 'clAdditionalInfo'", ConstraintLayout.class);
    target.tvAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.tvAdditionalInfo, "field 'tvAdditionalInfo'", TextView.class);
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RecyclerView.class);
    // The back and booking views have no field in the activity; they are looked up only to attach
    // a listener, and only these binding fields keep them for unbind.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'Onclick'");
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_booking, "method 'Onclick'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Throws when unbind is called again, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, including those also wired to listeners, so the
    // activity keeps no view references after unbind.
    target.rvOrderItems = null;
    target.shimmerView = null;
    target.tvNotDataMessage = null;
    target.tvCateServiceName = null;
    target.tvOrderStatus = null;
    target.tvReasonMsg = null;
    target.tvStoreName = null;
    target.tvStoreRating = null;
    target.tvDeliveryAddress = null;
    target.tvBookingId = null;
    target.cardDeliveryPersonDetail = null;
    target.ratingDriver = null;
    target.ivDeliveryPersonImage = null;
    target.tvDeliveryPersonName = null;
    target.tvDeliveryPersonContact = null;
    target.tvTotalAmount = null;
    target.tvPaymentTypeValue = null;
    target.tvToolbarTitle = null;
    target.btnSubmitReview = null;
    target.llNoData = null;
    target.llLayoutOrderStatus = null;
    target.llReason = null;
    target.llTrackOrder = null;
    target.nsFullContent = null;
    target.ivServiceCateIcon = null;
    target.ivOrderStatus = null;
    target.ivStoreImg = null;
    target.btnChatDeliveries = null;
    target.dsTvDeliveryPrescriptionLink = null;
    target.clAdditionalInfo = null;
    target.tvAdditionalInfo = null;
    target.rvInvoice = null;

    // The anonymous listeners capture target, so each one is removed before its view field is
    // cleared; after that the activity can no longer be reached through these views.
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
  }
}
