/*
 * Butter Knife view binding for AccountVerificationActivity. The constructor finds the toolbar
 * title and back button in the source view, stores the title in the activity and sends back clicks
 * to the activity's onClick; unbind undoes both. Binding must happen after the content view is
 * set, because findRequiredView throws when an id is missing.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

/**
 * Binds AccountVerificationActivity's toolbar title; the toolbar back button goes to onClick.
 */
public class AccountVerificationActivity_ViewBinding implements Unbinder {
    private AccountVerificationActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View viewBtnToolbarBack;

    public AccountVerificationActivity_ViewBinding(AccountVerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountVerificationActivity_ViewBinding(final AccountVerificationActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
        viewBtnToolbarBack = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountVerificationActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;

        viewBtnToolbarBack.setOnClickListener(null);
        viewBtnToolbarBack = null;
    }
}
