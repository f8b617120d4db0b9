/*
 * Connects the view fields of Rider_HomeActivity to the views of its layout, attaches click
 * listeners, and later undoes both. The constructor looks up each view by resource id in the given
 * root and stores it in the activity's field. For each clickable view it also keeps the view in a
 * field of this class and sets a listener that forwards the click to target.onCLick. Two clickable
 * views, info_driver_vehicle and the one found by a numeric literal, get a listener but no field
 * in the activity. unbind can run only once; it nulls the activity's fields and then removes every
 * listener this class set.
 */
package com.fenralor.user.rider.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

/**
 * Binds Rider_HomeActivity's views; every click goes to onCLick, which tells the views apart by id.
 * The numeric id 2131297631 is toolbar_HomeRider (pinned in res/values/public.xml), bound separately
 * from the commonToolbar field as for any literal id.
 */
public class Rider_HomeActivity_ViewBinding implements Unbinder {
    /**
     * Points to the bound activity until unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private Rider_HomeActivity target;

    /**
     * Each view with a listener has its own reference here because unbind nulls the activity's
     * fields before it removes the listeners, and two of these views have no activity field at
     * all.
     */
    private View viewBtnToolbarBack;
    private View viewBtnHomeChat;
    private View viewBtnHomeRiderMainNavigation;
    private View viewBtnHomeRiderMainFocus;
    private View viewLayDriverAcceptCancel;
    private View viewLayDriverAcceptShare;
    private View viewLayDriverAcceptCall;
    private View viewInfoDriverVehicle;
    private View view2131297631;

    public Rider_HomeActivity_ViewBinding(Rider_HomeActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public Rider_HomeActivity_ViewBinding(final Rider_HomeActivity target, View source) {
        this.target = target;

        // Scratch variable reused by every clickable lookup, which needs the plain View before the
        // cast so it can attach the listener.
        View view;
        // Throws an exception that quotes the description string when the id is not in the layout
        // or the view is not of the expected class, so every id here must exist with that type.
        target.rLayHomeRiderDriverAccepted = Utils.findRequiredViewAsType(source, R.id.rLay_homeRider_driverAccepted, "field 'rLayHomeRiderDriverAccepted'", RelativeLayout.class);
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map_rideHome, "field 'rlMap'", RelativeLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // Lookup and cast run as two steps because the same view also gets a listener. The
        // description names both the field and the method, so an error message points to both.
        view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "field 'btnToolbarBack' and method 'onCLick'");
        target.btnToolbarBack = Utils.castView(view, R.id.btn_toolbar_back, "field 'btnToolbarBack'", ImageView.class);
        viewBtnToolbarBack = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click
        // has been released, so a quick double tap reaches onCLick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        target.tvHomeRiderWTG = Utils.findRequiredViewAsType(source, R.id.tv_homeRider_WTG, "field 'tvHomeRiderWTG'", TextView.class);
        target.tvHomeRiderDestination = Utils.findRequiredViewAsType(source, R.id.tv_homeRider_destination, "field 'tvHomeRiderDestination'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_home_chat, "field 'btnHomeChat' and method 'onCLick'");
        target.btnHomeChat = Utils.castView(view, R.id.btn_home_chat, "field 'btnHomeChat'", LinearLayout.class);
        viewBtnHomeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        // The toolbar container is only stored in a field and gets no listener here.
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_HomeRider, "field 'commonToolbar'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_homeRiderMainNavigation, "field 'btnHomeRiderMainNavigation' and method 'onCLick'");
        target.btnHomeRiderMainNavigation = Utils.castView(view, R.id.btn_homeRiderMainNavigation, "field 'btnHomeRiderMainNavigation'", ImageButton.class);
        viewBtnHomeRiderMainNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_homeRiderMainFocus, "field 'btnHomeRiderMainFocus' and method 'onCLick'");
        target.btnHomeRiderMainFocus = Utils.castView(view, R.id.btn_homeRiderMainFocus, "field 'btnHomeRiderMainFocus'", ImageButton.class);
        viewBtnHomeRiderMainFocus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_driverAccept_cancel, "field 'layDriverAcceptCancel' and method 'onCLick'");
        target.layDriverAcceptCancel = Utils.castView(view, R.id.lay_driverAccept_cancel, "field 'layDriverAcceptCancel'", LinearLayout.class);
        viewLayDriverAcceptCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        target.ivDriverServiceType = Utils.findRequiredViewAsType(source, R.id.iv_driverServiceType, "field 'ivDriverServiceType'", ImageView.class);
        target.tvDriverServiceType = Utils.findRequiredViewAsType(source, R.id.tv_driverServiceType, "field 'tvDriverServiceType'", TextView.class);
        target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
        target.ivDriverAcceptProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_driverAccept_profilePic, "field 'ivDriverAcceptProfilePic'", ImageView.class);
        target.tvDriverAcceptName = Utils.findRequiredViewAsType(source, R.id.tv_driverAcceptName, "field 'tvDriverAcceptName'", TextView.class);
        target.ratingDriverAccept = Utils.findRequiredViewAsType(source, R.id.rating_driverAccept, "field 'ratingDriverAccept'", RatingBar.class);
        target.tvDriverAcceptRating = Utils.findRequiredViewAsType(source, R.id.tv_driverAccept_rating, "field 'tvDriverAcceptRating'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_driverAccept_share, "field 'layDriverAcceptShare' and method 'onCLick'");
        target.layDriverAcceptShare = Utils.castView(view, R.id.lay_driverAccept_share, "field 'layDriverAcceptShare'", LinearLayout.class);
        viewLayDriverAcceptShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_driverAccept_call, "field 'layDriverAcceptCall' and method 'onCLick'");
        target.layDriverAcceptCall = Utils.castView(view, R.id.lay_driverAccept_call, "field 'layDriverAcceptCall'", LinearLayout.class);
        viewLayDriverAcceptCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        // No activity field takes this view, so the description names only the method and the view
        // is kept only in viewInfoDriverVehicle.
        view = Utils.findRequiredView(source, R.id.info_driver_vehicle, "method 'onCLick'");
        viewInfoDriverVehicle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        // The lookup uses a numeric literal instead of an R.id constant, so it works only while a
        // view in this layout has exactly that id value; if none does, construction throws.
        view = Utils.findRequiredView(source, 2131297631, "method 'onCLick'");
        view2131297631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Rider_HomeActivity target = this.target;
        // Makes unbind one-shot: a second call finds target already null and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a failure in the steps below still leaves the binding
        // marked as unbound.
        this.target = null;

        // Nulls the same 20 fields the constructor set, so the views can be freed while the
        // activity object is still alive. Any later read of these fields in the activity gets
        // null.
        target.rLayHomeRiderDriverAccepted = null;
        target.rlMap = null;
        target.tvToolbarTitle = null;
        target.btnToolbarBack = null;
        target.tvHomeRiderWTG = null;
        target.tvHomeRiderDestination = null;
        target.btnHomeChat = null;
        target.commonToolbar = null;
        target.btnHomeRiderMainNavigation = null;
        target.btnHomeRiderMainFocus = null;
        target.layDriverAcceptCancel = null;
        target.ivDriverServiceType = null;
        target.tvDriverServiceType = null;
        target.rlProgressbarFull = null;
        target.ivDriverAcceptProfilePic = null;
        target.tvDriverAcceptName = null;
        target.ratingDriverAccept = null;
        target.tvDriverAcceptRating = null;
        target.layDriverAcceptShare = null;
        target.layDriverAcceptCall = null;

        // Each anonymous listener holds the activity, so removing the listener breaks the link
        // from the view back to the activity. The view reference is then dropped as well.
        viewBtnToolbarBack.setOnClickListener(null);
        viewBtnToolbarBack = null;
        viewBtnHomeChat.setOnClickListener(null);
        viewBtnHomeChat = null;
        viewBtnHomeRiderMainNavigation.setOnClickListener(null);
        viewBtnHomeRiderMainNavigation = null;
        viewBtnHomeRiderMainFocus.setOnClickListener(null);
        viewBtnHomeRiderMainFocus = null;
        viewLayDriverAcceptCancel.setOnClickListener(null);
        viewLayDriverAcceptCancel = null;
        viewLayDriverAcceptShare.setOnClickListener(null);
        viewLayDriverAcceptShare = null;
        viewLayDriverAcceptCall.setOnClickListener(null);
        viewLayDriverAcceptCall = null;
        viewInfoDriverVehicle.setOnClickListener(null);
        viewInfoDriverVehicle = null;
        view2131297631.setOnClickListener(null);
        view2131297631 = null;
    }
}
