/*
 * Butter Knife binding for the ride invoice screen. The constructor finds each view by id in the
 * source view and stores it in a RiderRideInvoice field. Four clickable views (pay button, tip
 * text, rating cancel and rating submit) get debounced listeners that all call the activity's
 * single onClick, which has to tell them apart by the clicked view's id. unbind nulls every field
 * and detaches the listeners, so the bindings no longer hold the activity's views. A missing id or
 * a view of the wrong class makes the constructor throw, so the layout and these fields must be
 * changed together.
 */
package com.fenralor.user.rider.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

/**
 * Binds RiderRideInvoice's views; pay, rating cancel/submit and tip go to onClick.
 */
public class RiderRideInvoice_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means unbinding has already
     * happened.
     */
    private RiderRideInvoice target;

    /**
     * These four keep the clickable views so unbind can detach their listeners, including the two
     * that have no field in the activity.
     */
    private View viewBtnPayBtnRI;
    private View viewTvRideInvoiceTipButton;
    private View viewBtnRideInvoiceRatingCancel;
    private View viewBtnRideInvoiceRatingSubmit;

    public RiderRideInvoice_ViewBinding(RiderRideInvoice target) {
        // Searches the window's decor view, so it must run after the layout is set as the content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public RiderRideInvoice_ViewBinding(final RiderRideInvoice target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view is not of the given class.
        target.btnToolbarBack = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_back, "field 'btnToolbarBack'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // The id and the field name differ here: cl_main_rideInvoice is bound to clMain.
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_rideInvoice, "field 'clMain'", ConstraintLayout.class);
        target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
        target.rvLocations = Utils.findRequiredViewAsType(source, R.id.rv_locations, "field 'rvLocations'", RecyclerView.class);
        target.tvRideInvoiceBookingID = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_BookingID, "field 'tvRideInvoiceBookingID'", TextView.class);
        target.tvRideInvoiceDate = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_Date, "field 'tvRideInvoiceDate'", TextView.class);
        target.tvRideInvoiceTotalDistanceValue = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_totalDistanceValue, "field 'tvRideInvoiceTotalDistanceValue'", TextView.class);
        target.tvRideInvoiceTimeTakenValue = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_timeTakenValue, "field 'tvRideInvoiceTimeTakenValue'", TextView.class);
        // Fare rows are bound as label and value pairs, such as tvRideInvoiceRideFare and
        // tvRideInvoiceRideFareValue, so both views of each pair must exist in the layout.
        target.tvRideInvoiceRideFare = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_rideFare, "field 'tvRideInvoiceRideFare'", TextView.class);
        target.tvRideInvoiceRideFareValue = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_rideFareValue, "field 'tvRideInvoiceRideFareValue'", TextView.class);
        target.tvRideInvoiceBaseFare = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_baseFare, "field 'tvRideInvoiceBaseFare'", TextView.class);
        target.tvRideInvoiceBaseFareValue = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_baseFareValue, "field 'tvRideInvoiceBaseFareValue'", TextView.class);
        target.tvRideInvoiceServiceChange = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_serviceChange, "field 'tvRideInvoiceServiceChange'", TextView.class);
        target.tvRideInvoiceServiceChangeValue = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_serviceChangeValue, "field 'tvRideInvoiceServiceChangeValue'", TextView.class);
        target.tvRideInvoiceTax = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_tax, "field 'tvRideInvoiceTax'", TextView.class);
        target.tvRideInvoiceTaxValue = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_taxValue, "field 'tvRideInvoiceTaxValue'", TextView.class);
        target.tvRideInvoiceTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_totalValue, "field 'tvRideInvoiceTotalValue'", TextView.class);
        target.tvRideInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_amount, "field 'tvRideInvoiceAmount'", TextView.class);
        target.ratingBarRideInvoice = Utils.findRequiredViewAsType(source, R.id.ratingBar_rideInvoice, "field 'ratingBarRideInvoice'", RatingBar.class);
        target.edtRideInvoiceComment = Utils.findRequiredViewAsType(source, R.id.edt_rideInvoice_comment, "field 'edtRideInvoiceComment'", EditText.class);
        // findRequiredView comes first and castView after it, because this view is used twice:
        // once as the Button field and once as the listener target. The description names both
        // uses for the error message.
        view = Utils.findRequiredView(source, R.id.btn_pay_btn_RI, "field 'btnPayBtnRI' and method 'onClick'");
        target.btnPayBtnRI = Utils.castView(view, R.id.btn_pay_btn_RI, "field 'btnPayBtnRI'", Button.class);
        // Kept separately because unbind nulls target.btnPayBtnRI before it detaches this
        // listener.
        viewBtnPayBtnRI = view;
        // Debounced, so a fast double tap on pay reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each id is looked up independently against source, so the order of these lookups does
        // not matter.
        target.clRatingReviewDialog = Utils.findRequiredViewAsType(source, R.id.cl_rating_review_dialog, "field 'clRatingReviewDialog'", ConstraintLayout.class);
        target.tvCashTypeCashTxt = Utils.findRequiredViewAsType(source, R.id.tv_cash_type_cash_txt, "field 'tvCashTypeCashTxt'", TextView.class);
        target.tvCashTypeCash = Utils.findRequiredViewAsType(source, R.id.tv_cash_type_cash, "field 'tvCashTypeCash'", TextView.class);
        target.tvRideInvoiceMinAdjustmentAmt = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_MinAdjustmentAmt, "field 'tvRideInvoiceMinAdjustmentAmt'", TextView.class);
        target.tvRideInvoiceMinAdjustmentAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_MinAdjustmentAmtValue, "field 'tvRideInvoiceMinAdjustmentAmtValue'", TextView.class);
        target.tvRideInvoiceTimeFare = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_timeFare, "field 'tvRideInvoiceTimeFare'", TextView.class);
        target.tvRideInvoiceTimeFareValue = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_timeFareValue, "field 'tvRideInvoiceTimeFareValue'", TextView.class);
        target.tvRideInvoiceCostPerKm = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_cost_per_km, "field 'tvRideInvoiceCostPerKm'", TextView.class);
        target.tvRideInvoiceCostPerKmValue = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_cost_per_kmValue, "field 'tvRideInvoiceCostPerKmValue'", TextView.class);
        target.tvRideInvoiceDiscount = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_discount, "field 'tvRideInvoiceDiscount'", TextView.class);
        target.tvRideInvoiceDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_discountValue, "field 'tvRideInvoiceDiscountValue'", TextView.class);
        target.tvRideInvoiceSubTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_rideInvoice_subTotalValue, "field 'tvRideInvoiceSubTotalValue'", TextView.class);
        // Same pattern as the pay button: the tip view is both a TextView field and a click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_rideInvoice_tipButton, "field 'tvRideInvoiceTipButton' and method 'onClick'");
        target.tvRideInvoiceTipButton = Utils.castView(view, R.id.tv_rideInvoice_tipButton, "field 'tvRideInvoiceTipButton'", TextView.class);
        viewTvRideInvoiceTipButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel and submit have no field in the activity; only their listeners are bound, so the
        // kept views are the only references unbind can use.
        view = Utils.findRequiredView(source, R.id.btn_rideInvoice_ratingCancel, "method 'onClick'");
        viewBtnRideInvoiceRatingCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rideInvoice_ratingSubmit, "method 'onClick'");
        viewBtnRideInvoiceRatingSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RiderRideInvoice target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call trips the check above.
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added there must be added
        // here too.
        target.btnToolbarBack = null;
        target.tvToolbarTitle = null;
        target.clMain = null;
        target.rlProgressbarFull = null;
        target.rvLocations = null;
        target.tvRideInvoiceBookingID = null;
        target.tvRideInvoiceDate = null;
        target.tvRideInvoiceTotalDistanceValue = null;
        target.tvRideInvoiceTimeTakenValue = null;
        target.tvRideInvoiceRideFare = null;
        target.tvRideInvoiceRideFareValue = null;
        target.tvRideInvoiceBaseFare = null;
        target.tvRideInvoiceBaseFareValue = null;
        target.tvRideInvoiceServiceChange = null;
        target.tvRideInvoiceServiceChangeValue = null;
        target.tvRideInvoiceTax = null;
        target.tvRideInvoiceTaxValue = null;
        target.tvRideInvoiceTotalValue = null;
        target.tvRideInvoiceAmount = null;
        target.ratingBarRideInvoice = null;
        target.edtRideInvoiceComment = null;
        // Only the field is nulled here; the pay button's listener is detached below through
        // viewBtnPayBtnRI.
        target.btnPayBtnRI = null;
        target.clRatingReviewDialog = null;
        target.tvCashTypeCashTxt = null;
        target.tvCashTypeCash = null;
        target.tvRideInvoiceMinAdjustmentAmt = null;
        target.tvRideInvoiceMinAdjustmentAmtValue = null;
        target.tvRideInvoiceTimeFare = null;
        target.tvRideInvoiceTimeFareValue = null;
        target.tvRideInvoiceCostPerKm = null;
        target.tvRideInvoiceCostPerKmValue = null;
        target.tvRideInvoiceDiscount = null;
        target.tvRideInvoiceDiscountValue = null;
        target.tvRideInvoiceSubTotalValue = null;
        target.tvRideInvoiceTipButton = null;

        // Removing the listeners stops clicks on a still-attached view from reaching an activity
        // whose fields are now null.
        viewBtnPayBtnRI.setOnClickListener(null);
        viewBtnPayBtnRI = null;
        viewTvRideInvoiceTipButton.setOnClickListener(null);
        viewTvRideInvoiceTipButton = null;
        viewBtnRideInvoiceRatingCancel.setOnClickListener(null);
        viewBtnRideInvoiceRatingCancel = null;
        viewBtnRideInvoiceRatingSubmit.setOnClickListener(null);
        viewBtnRideInvoiceRatingSubmit = null;
    }
}
