/*
 * Wires a TrackOrderActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the matching activity field. It also gives four views debounced click
 * listeners, all forwarding to the activity's onViewClicked. Those four clickable views are kept
 * in fields of this object so unbind can detach their listeners later. unbind clears the
 * activity's view fields and those listeners and drops the target, so it works once per binding
 * and throws on a second call.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;

/**
 * Holds the bound activity plus the clickable views whose listeners must be removed when
 * unbinding.
 */
public class TrackOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value here marks the binding as already cleared.
     */
    private TrackOrderActivity target;

    /**
     * View with the option menu button's id, kept only so unbind can remove the click listener set
     * in the constructor.
     */
    private View view7f0901a3;

    /**
     * View with the back button's id, kept for listener removal in unbind.
     */
    private View view7f09019a;

    /**
     * View with the track-time id, kept for listener removal in unbind.
     */
    private View view7f09018e;

    /**
     * View with the got-it button's id, kept for listener removal in unbind.
     */
    private View view7f0900b9;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups below throw.
     */
    public TrackOrderActivity_ViewBinding(TrackOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view, so a subtree may be passed; every id below must be found under
     * source, because ButterKnife's required lookups throw when a view is absent.
     */
    public TrackOrderActivity_ViewBinding(final TrackOrderActivity target, View source) {
        this.target = target;

        // Reused for each view that gets a click listener, since those must also be stored in this
        // object's fields.
        View view;
        target.tvOrderNoTo = Utils.findRequiredViewAsType(source, R.id.ds_tv_order_no_To, "field 'tvOrderNoTo'", TextView.class);
        target.tvOrderDetailsTO = Utils.findRequiredViewAsType(source, R.id.ds_tv_order_details_TO, "field 'tvOrderDetailsTO'", TextView.class);
        target.tvPickedUpTimeTO = Utils.findRequiredViewAsType(source, R.id.ds_tv_picked_up_time_TO, "field 'tvPickedUpTimeTO'", TextView.class);
        target.tvEtaTimeTO = Utils.findRequiredViewAsType(source, R.id.ds_tv_eta_time_TO, "field 'tvEtaTimeTO'", TextView.class);
        target.tvProcessTime1To = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_time_1_To, "field 'tvProcessTime1To'", TextView.class);
        target.ivOrderPlacedTO = Utils.findRequiredViewAsType(source, R.id.ds_iv_order_placed_TO, "field 'ivOrderPlacedTO'", ImageView.class);
        // The option button is both a field and a click source, so it is found once as a plain
        // View, cast for the field, and that same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.ds_iv_option_TO, "field 'ivOptionMenuBtn' and method 'onViewClicked'");
        target.ivOptionMenuBtn = Utils.castView(view, R.id.ds_iv_option_TO, "field 'ivOptionMenuBtn'", ImageView.class);
        view7f0901a3 = view;
        // ButterKnife's DebouncingOnClickListener ignores repeated clicks arriving in quick
        // succession, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same handler and pass the clicked view, so the
                // activity can tell the sources apart by id.
                target.onViewClicked(p0);
            }
        });
        target.tvProcess2Title = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_2_title, "field 'tvProcess2Title'", TextView.class);
        target.tvProcess2Msg = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_2_msg, "field 'tvProcess2Msg'", TextView.class);
        target.ivAcceptByStoreTO = Utils.findRequiredViewAsType(source, R.id.ds_iv_accept_by_store_TO, "field 'ivAcceptByStoreTO'", ImageView.class);
        target.tvProcessTime2TO = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_time_2_TO, "field 'tvProcessTime2TO'", TextView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.viewProcess1To = Utils.findRequiredView(source, R.id.ds_view_process_1_To, "field 'viewProcess1To'");
        target.tvProcess3TitleTO = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_3_title_TO, "field 'tvProcess3TitleTO'", TextView.class);
        target.tvProcess3MsgTO = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_3_msg_TO, "field 'tvProcess3MsgTO'", TextView.class);
        target.ivAcceptByDeliveryManTO = Utils.findRequiredViewAsType(source, R.id.ds_iv_accept_by_delivery_man_TO, "field 'ivAcceptByDeliveryManTO'", ImageView.class);
        target.tvProcessTime3TO = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_time_3_TO, "field 'tvProcessTime3TO'", TextView.class);
        target.viewProcess2TO = Utils.findRequiredView(source, R.id.ds_view_process_2_TO, "field 'viewProcess2TO'");
        target.tvProcess4TitleTO = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_4_title_TO, "field 'tvProcess4TitleTO'", TextView.class);
        target.tvProcess4MsgTO = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_4_msg_TO, "field 'tvProcess4MsgTO'", TextView.class);
        target.tvProcess5Msg = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_5_msg_TO, "field 'tvProcess5Msg'", TextView.class);
        target.ivOrderPickUpTO = Utils.findRequiredViewAsType(source, R.id.ds_iv_order_pick_up_TO, "field 'ivOrderPickUpTO'", ImageView.class);
        target.tvProcessTime4TO = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_time_4_TO, "field 'tvProcessTime4TO'", TextView.class);
        target.viewProcess3TO = Utils.findRequiredView(source, R.id.ds_view_process_3_TO, "field 'viewProcess3TO'");
        target.tvProcess5TitleTO = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_5_title_TO, "field 'tvProcess5TitleTO'", TextView.class);
        target.ivDeliveredTO = Utils.findRequiredViewAsType(source, R.id.ds_iv_delivered_TO, "field 'ivDeliveredTO'", ImageView.class);
        target.tvProcessTime5TO = Utils.findRequiredViewAsType(source, R.id.ds_tv_process_time_5_TO, "field 'tvProcessTime5TO'", TextView.class);
        target.viewProcess4To = Utils.findRequiredView(source, R.id.ds_view_process_4_To, "field 'viewProcess4To'");
        // The remaining fields are containers and state views (full content, map, shimmer, no-data
        // message, progress, review buttons) and get no listeners.
        target.rlFullContent = Utils.findRequiredViewAsType(source, R.id.ds_rl_full_content_TO, "field 'rlFullContent'", RelativeLayout.class);
        target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
        target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.ds_rl_map_TO, "field 'rlMap'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.ds_rl_main_TO, "field 'rlMain'", RelativeLayout.class);
        target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
        target.llReviewBtnLayoutTO = Utils.findRequiredViewAsType(source, R.id.ll_review_btn_layout_TO, "field 'llReviewBtnLayoutTO'", LinearLayout.class);
        // The back, track-time and got-it views have no activity field, so the reference kept in
        // this object is the only handle to them.
        view = Utils.findRequiredView(source, R.id.ds_iv_back_TO, "method 'onViewClicked'");
        view7f09019a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ds_cl_track_time_TO, "method 'onViewClicked'");
        view7f09018e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_got_it_TO, "method 'onViewClicked'");
        view7f0900b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before nulling the field, so the lines below can still
        // clear the activity's views.
        TrackOrderActivity target = this.target;
        // A second unbind fails here instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views, so the activity no longer keeps its view tree
        // reachable; any later use of these fields in the activity sees null.
        target.tvOrderNoTo = null;
        target.tvOrderDetailsTO = null;
        target.tvPickedUpTimeTO = null;
        target.tvEtaTimeTO = null;
        target.tvProcessTime1To = null;
        target.ivOrderPlacedTO = null;
        target.ivOptionMenuBtn = null;
        target.tvProcess2Title = null;
        target.tvProcess2Msg = null;
        target.ivAcceptByStoreTO = null;
        target.tvProcessTime2TO = null;
        target.viewProcess1To = null;
        target.tvProcess3TitleTO = null;
        target.tvProcess3MsgTO = null;
        target.ivAcceptByDeliveryManTO = null;
        target.tvProcessTime3TO = null;
        target.viewProcess2TO = null;
        target.tvProcess4TitleTO = null;
        target.tvProcess4MsgTO = null;
        target.tvProcess5Msg = null;
        target.ivOrderPickUpTO = null;
        target.tvProcessTime4TO = null;
        target.viewProcess3TO = null;
        target.tvProcess5TitleTO = null;
        target.ivDeliveredTO = null;
        target.tvProcessTime5TO = null;
        target.viewProcess4To = null;
        target.rlFullContent = null;
        target.shimmerView = null;
        target.llNoData = null;
        target.tvNotDataMessage = null;
        target.rlMap = null;
        target.rlMain = null;
        target.rlProgressbarFull = null;
        target.llReviewBtnLayoutTO = null;

        // Removing each listener drops the anonymous listener objects, which hold a reference to
        // the activity.
        view7f0901a3.setOnClickListener(null);
        view7f0901a3 = null;
        view7f09019a.setOnClickListener(null);
        view7f09019a = null;
        view7f09018e.setOnClickListener(null);
        view7f09018e = null;
        view7f0900b9.setOnClickListener(null);
        view7f0900b9 = null;
    }
}
