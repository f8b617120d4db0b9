/*
 * Connects the views of a SelectServiceTypeActivity to its fields and sends their clicks to one
 * handler, then undoes all of it in unbind. The two-argument constructor finds each required view
 * by id under source, casts it when the field has a specific type, and stores it on the target.
 * Clickable views are also kept in private fields and given a debouncing listener. The
 * one-argument constructor uses the window's decor view as source. unbind clears the target's
 * fields and removes the listeners, and a second call throws IllegalStateException.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;
import com.fenralor.user.customView.RippleBackground;

public class SelectServiceTypeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null in unbind, which is how a repeated unbind is detected.
     */
    private SelectServiceTypeActivity target;

    /**
     * Each of these fields holds a view that was given a click listener in the constructor, kept
     * only so unbind can remove that listener again.
     */
    private View view7f0900ce;
    private View view7f090447;
    private View view7f09032e;
    private View view7f090438;

    /**
     * Of these six views, four (ride later, cancel request, payment method row, promo code row)
     * have no field on the target and are reachable only here.
     */
    private View view7f0900c7;
    private View view7f090308;
    private View view7f0900c6;
    private View view7f0900ad;
    private View view7f09035e;
    private View view7f09035f;

    public SelectServiceTypeActivity_ViewBinding(SelectServiceTypeActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // view can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The description strings name the field and method involved, for the error raised when a
     * required view is not in the layout.
     */
    public SelectServiceTypeActivity_ViewBinding(final SelectServiceTypeActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // A view that is both a field and a click target is looked up once as a plain View;
        // castView then assigns the same instance to the typed field, and that instance also gets
        // the listener.
        view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "field 'btnToolbarBack' and method 'onViewClicked'");
        target.btnToolbarBack = Utils.castView(view, R.id.btn_toolbar_back, "field 'btnToolbarBack'", ImageView.class);
        view7f0900ce = view;
        // A debouncing listener keeps rapid repeated taps from each running the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onViewClicked with the clicked view, so the
                // activity must tell the clicks apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // The full-screen progress overlay also takes clicks, so taps on it go to the shared
        // handler instead of the views beneath.
        view = Utils.findRequiredView(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull' and method 'onViewClicked'");
        target.rlProgressbarFull = Utils.castView(view, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
        view7f090447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field-only views get no listener and so need no private field for unbind.
        target.rvRideRiderCars = Utils.findRequiredViewAsType(source, R.id.rv_rideRider_cars, "field 'rvRideRiderCars'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_requestRide_user, "field 'ivRequestRideUser' and method 'onViewClicked'");
        target.ivRequestRideUser = Utils.castView(view, R.id.iv_requestRide_user, "field 'ivRequestRideUser'", ImageView.class);
        view7f09032e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ripple_requestDriver, "field 'rippleRequestDriver' and method 'onViewClicked'");
        target.rippleRequestDriver = Utils.castView(view, R.id.ripple_requestDriver, "field 'rippleRequestDriver'", RippleBackground.class);
        view7f090438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Amount, time and distance labels are plain fields with no click handling.
        target.txtRideAmount = Utils.findRequiredViewAsType(source, R.id.txt_ride_amount, "field 'txtRideAmount'", TextView.class);
        target.txtRideTime = Utils.findRequiredViewAsType(source, R.id.txt_ride_time, "field 'txtRideTime'", TextView.class);
        target.txtRideDistance = Utils.findRequiredViewAsType(source, R.id.txt_ride_distance, "field 'txtRideDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_rideNow, "field 'btnRideNow' and method 'onViewClicked'");
        target.btnRideNow = Utils.castView(view, R.id.btn_rideNow, "field 'btnRideNow'", TextView.class);
        view7f0900c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivRidePaymentMethodIcon = Utils.findRequiredViewAsType(source, R.id.iv_ridePaymentMethod_icon, "field 'ivRidePaymentMethodIcon'", ImageView.class);
        target.tvRidePaymentMethodText = Utils.findRequiredViewAsType(source, R.id.tv_ridePaymentMethod_text, "field 'tvRidePaymentMethodText'", TextView.class);

        target.tvRideSelectedPromoCode = Utils.findRequiredViewAsType(source, R.id.tv_rideSelectedPromoCode, "field 'tvRideSelectedPromoCode'", TextView.class);
        target.ivApplyPromo = Utils.findRequiredViewAsType(source, R.id.iv_apply_promo, "field 'ivApplyPromo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel_promo, "field 'ivCancelPromo' and method 'onViewClicked'");
        target.ivCancelPromo = Utils.castView(view, R.id.iv_cancel_promo, "field 'ivCancelPromo'", ImageView.class);
        view7f090308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rlMapRider = Utils.findRequiredViewAsType(source, R.id.rl_map_rider, "field 'rlMapRider'", RelativeLayout.class);
        // Click-only views are fetched with findRequiredView and never assigned to the target, so
        // the private field is their only reference.
        view = Utils.findRequiredView(source, R.id.btn_rideLater, "method 'onViewClicked'");
        view7f0900c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_cancel_driver_req, "method 'onViewClicked'");
        view7f0900ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.lay_ridePaymentMethod, "method 'onViewClicked'");
        view7f09035e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.lay_ridePromoCode, "method 'onViewClicked'");
        view7f09035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared before the target's views are released.
        SelectServiceTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing first makes any later unbind fail at the null check above.
        this.target = null;

        // Dropping these references leaves the activity holding no views after unbinding.
        target.tvToolbarTitle = null;
        target.btnToolbarBack = null;
        target.rlProgressbarFull = null;
        target.rvRideRiderCars = null;
        target.ivRequestRideUser = null;
        target.rippleRequestDriver = null;
        target.txtRideAmount = null;
        target.txtRideTime = null;
        target.txtRideDistance = null;
        target.btnRideNow = null;
        target.ivRidePaymentMethodIcon = null;
        target.tvRidePaymentMethodText = null;
        target.tvRideSelectedPromoCode = null;
        target.ivApplyPromo = null;
        target.ivCancelPromo = null;
        target.rlMapRider = null;

        // Each listener is an anonymous class that captures target, so it is removed from its view
        // before the stored reference is cleared.
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
        view7f090447.setOnClickListener(null);
        view7f090447 = null;
        view7f09032e.setOnClickListener(null);
        view7f09032e = null;
        view7f090438.setOnClickListener(null);
        view7f090438 = null;
        view7f0900c7.setOnClickListener(null);
        view7f0900c7 = null;
        view7f090308.setOnClickListener(null);
        view7f090308 = null;
        view7f0900c6.setOnClickListener(null);
        view7f0900c6 = null;
        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;
        view7f09035e.setOnClickListener(null);
        view7f09035e = null;
        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
    }
}
