/*
 * Butter Knife binding that finds the splash image by id and stores it in ivExtraSpl, then clears
 * that field in unbind.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

/**
 * Binds SplashActivity's splash image.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // The one-argument form searches the window's decor view, so it works only after the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        target.ivExtraSpl = Utils.findRequiredViewAsType(source, R.id.img_spl, "field 'ivExtraSpl'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivExtraSpl = null;
    }
}
