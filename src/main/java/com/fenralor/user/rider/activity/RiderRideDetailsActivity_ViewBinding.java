/*
 * Connects the ride details screen's layout views to fields of RiderRideDetailsActivity and sends
 * clicks from eleven of them to the activity's single onClick method. The constructor looks up
 * each view under a root view and stores it in the matching activity field. For each clickable
 * view it also installs a debouncing listener and keeps the view in a private field. unbind later
 * uses those fields to detach the listeners. unbind must run at most once after construction: it
 * nulls every activity field assigned here and removes every listener, and a second call throws.
 */
package com.fenralor.user.rider.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

/**
 * Implements Butterknife's Unbinder, so the owner can tear the bindings down through the generic
 * unbind() call.
 */
public class RiderRideDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is the marker
   * for a repeated unbind.
   */
  private RiderRideDetailsActivity target;

  /**
   * This field and the ten like it below each hold one view that got a click listener, so unbind
   * can detach it without a fresh lookup.
   */
  private View view7f0900af;

  private View view7f0905b1;

  private View view7f0900c2;

  private View view7f0905ac;

  private View view7f090326;

  private View view7f0905a5;

  private View view7f09059c;

  private View view7f0900ce;

  private View view7f0900c5;

  private View view7f0900c4;

  private View view7f0900f4;

  /**
   * Uses the window's decor view as the search root, so every lookup scans the whole window
   * hierarchy. The activity's content view must already be set, or the first required lookup
   * fails.
   */
  public RiderRideDetailsActivity_ViewBinding(RiderRideDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order: plain fields first, interleaved with the clickable views that are also
   * fields, then four clickable views that have no field. Any missing view throws at construction,
   * so a layout without one of these ids cannot be bound at all.
   */
  public RiderRideDetailsActivity_ViewBinding(final RiderRideDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // the requested class. The quoted text names the field in that error message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.ll_rideDetailStatus = Utils.findRequiredViewAsType(source, R.id.ll_rideDetailStatus, "field 'll_rideDetailStatus'", LinearLayout.class);
    target.ivRideDetailStatus = Utils.findRequiredViewAsType(source, R.id.iv_rideDetailStatus, "field 'ivRideDetailStatus'", ImageView.class);
    target.tvRideDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailStatus, "field 'tvRideDetailStatus'", TextView.class);
    target.l_layout_rideDetailCancelReason = Utils.findRequiredViewAsType(source, R.id.l_layout_rideDetailCancelReason, "field 'l_layout_rideDetailCancelReason'", LinearLayout.class);
    target.tvRideDetailCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_rideDetail_cancelReason, "field 'tvRideDetailCancelReason'", TextView.class);
    target.ivRideDetailDriverPic = Utils.findRequiredViewAsType(source, R.id.iv_rideDetail_DriverPic, "field 'ivRideDetailDriverPic'", ImageView.class);
    target.tvRideDetailDriveName = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailDriveName, "field 'tvRideDetailDriveName'", TextView.class);
    target.ratingRideDetailDriverRate = Utils.findRequiredViewAsType(source, R.id.rating_rideDetailDriverRate, "field 'ratingRideDetailDriverRate'", RatingBar.class);
    target.ivRideDetailServiceImg = Utils.findRequiredViewAsType(source, R.id.iv_rideDetailServiceImg, "field 'ivRideDetailServiceImg'", ImageView.class);
    target.tvRideDetailServiceName = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailServiceName, "field 'tvRideDetailServiceName'", TextView.class);
    target.tvRideDetailBookingId = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailBookingId, "field 'tvRideDetailBookingId'", TextView.class);
    target.tvRideDetailTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailTotalValue, "field 'tvRideDetailTotalValue'", TextView.class);
    target.tvRideDetailPaymentTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailPaymentTypeValue, "field 'tvRideDetailPaymentTypeValue'", TextView.class);
    target.llPurchaseParcel = Utils.findRequiredViewAsType(source, R.id.ll_purchase_parcel, "field 'llPurchaseParcel'", LinearLayout.class);
    target.tvCourierDetailItemEta = Utils.findRequiredViewAsType(source, R.id.tv_courierDetail_item_eta, "field 'tvCourierDetailItemEta'", TextView.class);
    target.rvPurchaseItem = Utils.findRequiredViewAsType(source, R.id.rv_purchase_item, "field 'rvPurchaseItem'", RecyclerView.class);
    target.rvTransportInvoice = Utils.findRequiredViewAsType(source, R.id.rv_transport_invoice, "field 'rvTransportInvoice'", RecyclerView.class);
    target.cardCourierDetail = Utils.findRequiredViewAsType(source, R.id.card_courierDetail, "field 'cardCourierDetail'", CardView.class);
    target.tvCourierDetailParcelNameText = Utils.findRequiredViewAsType(source, R.id.tv_courierParcelNameText, "field 'tvCourierDetailParcelNameText'", TextView.class);
    target.tvCourierDetailParcelName = Utils.findRequiredViewAsType(source, R.id.tv_courierParcelName, "field 'tvCourierDetailParcelName'", TextView.class);
    target.tvCourierDetailGoodsDimension = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailGoodsDimension, "field 'tvCourierDetailGoodsDimension'", TextView.class);
    target.tvCourierDetailGoodsDimensionText = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailGoodsDimensionText, "field 'tvCourierDetailGoodsDimensionText'", TextView.class);
    target.tvCourierDetailGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailGoodsWeight, "field 'tvCourierDetailGoodsWeight'", TextView.class);
    target.tvCourierDetailGoodsWeightText = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailGoodsWeightText, "field 'tvCourierDetailGoodsWeightText'", TextView.class);
    target.tvCourierDetailRemarks = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailRemark, "field 'tvCourierDetailRemarks'", TextView.class);
    target.tvCourierDetailRemarksText = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailRemarkText, "field 'tvCourierDetailRemarksText'", TextView.class);
    // A clickable field view is bound in two steps, lookup then cast, because the uncast View is
    // needed afterwards for the listener. The message names both the field and onClick, so a
    // failure points to both bindings.
    view = Utils.findRequiredView(source, R.id.btn_chat_RD, "field 'btnChatRD' and method 'onClick'");
    target.btnChatRD = Utils.castView(view, R.id.btn_chat_RD, "field 'btnChatRD'", Button.class);
    // Keeps the uncast view so unbind can clear its listener even after the activity field has
    // been nulled.
    view7f0900af = view;
    // Butterknife's DebouncingOnClickListener drops clicks that arrive after another debounced
    // click until the main thread re-enables clicks. Two quick taps therefore reach onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick and passes itself, so the activity
        // must tell the sources apart by the view it receives. p0 is that clicked view.
        target.onClick(p0);
      }
    });
    target.layRideDetailDriverRating = Utils.findRequiredViewAsType(source, R.id.lay_rideDetailDriverRating, "field 'layRideDetailDriverRating'", ConstraintLayout.class);
    target.cvDriverDetails = Utils.findRequiredViewAsType(source, R.id.cv_driver_details, "field 'cvDriverDetails'", CardView.class);
    target.rvLocations = Utils.findRequiredViewAsType(source, R.id.rv_locations, "field 'rvLocations'", RecyclerView.class);
    target.rvAllLocations = Utils.findRequiredViewAsType(source, R.id.rv_all_locations, "field 'rvAllLocations'", RecyclerView.class);
    target.clRatingReviewDialog = Utils.findRequiredViewAsType(source, R.id.cl_rating_review_dialog, "field 'clRatingReviewDialog'", ConstraintLayout.class);
    // The tip control is a TextView but is wired exactly like the buttons. Any clickable view type
    // can use this pattern.
    view = Utils.findRequiredView(source, R.id.tv_rideDetail_tipButton, "field 'tvRideDetailTipButton' and method 'onClick'");
    target.tvRideDetailTipButton = Utils.castView(view, R.id.tv_rideDetail_tipButton, "field 'tvRideDetailTipButton'", TextView.class);
    view7f0905b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRideDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_rideDetail_tip, "field 'tvRideDetailTip'", TextView.class);
    // The pay button follows the same two-step bind-and-listen pattern as the chat button.
    view = Utils.findRequiredView(source, R.id.btn_pay_btn_RI, "field 'btnPayBtnRI' and method 'onClick'");
    target.btnPayBtnRI = Utils.castView(view, R.id.btn_pay_btn_RI, "field 'btnPayBtnRI'", Button.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ratingBarRideInvoice = Utils.findRequiredViewAsType(source, R.id.ratingBar_rideInvoice, "field 'ratingBarRideInvoice'", RatingBar.class);
    target.edtRideInvoiceComment = Utils.findRequiredViewAsType(source, R.id.edt_rideInvoice_comment, "field 'edtRideInvoiceComment'", EditText.class);
    // The track text view is clickable, while the ImageView bound next to it gets no listener
    // here.
    view = Utils.findRequiredView(source, R.id.tv_rideDetailTrack, "field 'tvRideDetailTrack' and method 'onClick'");
    target.tvRideDetailTrack = Utils.castView(view, R.id.tv_rideDetailTrack, "field 'tvRideDetailTrack'", TextView.class);
    view7f0905ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRideDetailTrack = Utils.findRequiredViewAsType(source, R.id.iv_rideDetailTrack, "field 'ivRideDetailTrack'", ImageView.class);
    // The option ImageView's clicks also reach onClick, so the activity's handler must cover an
    // image source as well as buttons and text views.
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rideDetailDriverCall, "field 'tvRideDetailDriverCall' and method 'onClick'");
    target.tvRideDetailDriverCall = Utils.castView(view, R.id.tv_rideDetailDriverCall, "field 'tvRideDetailDriverCall'", TextView.class);
    view7f0905a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onClick'");
    target.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", TextView.class);
    view7f09059c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRideDetailCashTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailCashTypeTitle, "field 'tvRideDetailCashTypeTitle'", TextView.class);
    target.tvRideDetailCashTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailCashTypeValue, "field 'tvRideDetailCashTypeValue'", TextView.class);
    // From here on, views are bound only for their click listener. The message mentions only the
    // method, and the activity receives no field for them. After unbind, the view7f... fields are
    // their only references in this class.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit and cancel for the rating form are separate views, but both reach the same onClick.
    // The handler must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_rideInvoice_ratingSubmit, "method 'onClick'");
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rideInvoice_ratingCancel, "method 'onClick'");
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup in the constructor. If it fails, every view bound earlier has already been
    // assigned to the activity and given its listener.
    view = Utils.findRequiredView(source, R.id.cc_booking, "method 'onClick'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still has an
    // activity to work on.
    RiderRideDetailsActivity target = this.target;
    // A second unbind, or one after the activity reference was cleared, fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binder's own reference first. This binder then no longer keeps the activity
    // alive, even if a later step throws.
    this.target = null;

    // Nulls each activity field assigned in the constructor, covering the same set. Any code in
    // the activity that reads these fields after unbind sees null.
    target.tvToolbarTitle = null;
    target.rlProgressbarFull = null;
    target.ll_rideDetailStatus = null;
    target.ivRideDetailStatus = null;
    target.tvRideDetailStatus = null;
    target.l_layout_rideDetailCancelReason = null;
    target.tvRideDetailCancelReason = null;
    target.ivRideDetailDriverPic = null;
    target.tvRideDetailDriveName = null;
    target.ratingRideDetailDriverRate = null;
    target.ivRideDetailServiceImg = null;
    target.tvRideDetailServiceName = null;
    target.tvRideDetailBookingId = null;
    target.tvRideDetailTotalValue = null;
    target.tvRideDetailPaymentTypeValue = null;
    target.llPurchaseParcel = null;
    target.tvCourierDetailItemEta = null;
    target.rvPurchaseItem = null;
    target.rvTransportInvoice = null;
    target.cardCourierDetail = null;
    target.tvCourierDetailParcelNameText = null;
    target.tvCourierDetailParcelName = null;
    target.tvCourierDetailGoodsDimension = null;
    target.tvCourierDetailGoodsDimensionText = null;
    target.tvCourierDetailGoodsWeight = null;
    target.tvCourierDetailGoodsWeightText = null;
    target.tvCourierDetailRemarks = null;
    target.tvCourierDetailRemarksText = null;
    target.btnChatRD = null;
    target.layRideDetailDriverRating = null;
    target.cvDriverDetails = null;
    target.rvLocations = null;
    target.rvAllLocations = null;
    target.clRatingReviewDialog = null;
    target.tvRideDetailTipButton = null;
    target.tvRideDetailTip = null;
    target.btnPayBtnRI = null;
    target.ratingBarRideInvoice = null;
    target.edtRideInvoiceComment = null;
    target.tvRideDetailTrack = null;
    target.ivRideDetailTrack = null;
    target.ivOption = null;
    target.tvRideDetailDriverCall = null;
    target.tvReview = null;
    target.tvRideDetailCashTypeTitle = null;
    target.tvRideDetailCashTypeValue = null;

    // Each anonymous listener captures the final target parameter, so views would keep the
    // activity reachable. Setting the listener to null breaks that link, and nulling the field
    // drops the binder's hold on the view. This holds for all eleven clickable views.
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0905ac.setOnClickListener(null);
    view7f0905ac = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f0905a5.setOnClickListener(null);
    view7f0905a5 = null;
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
    // These four views were never stored on the activity, so clearing them here is the only
    // release they get.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    // After this last pair, no binder field refers to any view or to the activity.
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
  }
}
