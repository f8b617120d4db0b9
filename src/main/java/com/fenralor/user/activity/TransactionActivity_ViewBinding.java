/*
 * Connects a TransactionActivity to its layout. The constructor looks up seven required views,
 * stores them in the activity's fields, and wires the toolbar back button to the activity's
 * onClick through a debounced listener. unbind nulls those fields and removes the listener. It
 * succeeds only once, since it clears the target and throws on a second call.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.R;

public class TransactionActivity_ViewBinding implements Unbinder {
    private TransactionActivity target;

    /**
     * The toolbar back button, kept so unbind can remove its click listener.
     */
    private View view7f0900ce;

    /**
     * Searches the whole window, so binding must happen after setContentView or the required
     * lookups throw.
     */
    public TransactionActivity_ViewBinding(TransactionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvCurrentBalanceWallet = Utils.findRequiredViewAsType(source, R.id.tv_current_balance_wallet, "field 'tvCurrentBalanceWallet'", TextView.class);
        target.rvMainTransactions = Utils.findRequiredViewAsType(source, R.id.rv_main_transactions, "field 'rvMainTransactions'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
        target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
        target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
        target.smView = Utils.findRequiredViewAsType(source, R.id.smView, "field 'smView'", RelativeLayout.class);
        // The back button has no activity field, so the reference kept here is the only handle
        // unbind has to detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
        view7f0900ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local first, so clearing the field still allows the activity's
        // views to be nulled below.
        TransactionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.tvCurrentBalanceWallet = null;
        target.rvMainTransactions = null;
        target.llNoData = null;
        target.tvNotDataMessage = null;
        target.shimmerView = null;
        target.smView = null;

        // Removing the listener drops the anonymous object that holds the activity.
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
    }
}
