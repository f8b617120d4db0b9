/*
 * Typed data-binding holder for the login/signup screen layout. It keeps the root and
 * bottom-actions ConstraintLayouts, the login and signup buttons and the video view as final
 * fields. Its static factories inflate or bind R.layout.activity_login_signup and cast the result
 * to this type. Each non-deprecated overload passes DataBindingUtil's default component to the
 * matching deprecated overload, so every inflate path and every bind path ends in one
 * ViewDataBinding call.
 */
package com.fenralor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenralor.user.R;
import com.fenralor.user.customView.TextureVideoView;
import com.fenralor.user.customView.TransparentButtonView;

public abstract class ActivityLoginSignupBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rlMainSplash;

    @NonNull
    public final ConstraintLayout rlSplashBottomActions;

    @NonNull
    public final TransparentButtonView tvLoginFoxjek;

    @NonNull
    public final Button tvSignupFoxjek;

    @NonNull
    public final TextureVideoView tvv;

    /**
     * Called only by a subclass, which passes views it has already found in the inflated tree;
     * each field is assigned once and can't be reassigned. _localFieldCount is passed to
     * ViewDataBinding as the number of observable fields the subclass tracks.
     */
    protected ActivityLoginSignupBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rlMainSplash,
                                      ConstraintLayout rlSplashBottomActions, TransparentButtonView tvLoginFoxjek, Button tvSignupFoxjek,
                                      TextureVideoView tvv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlMainSplash = rlMainSplash;
        this.rlSplashBottomActions = rlSplashBottomActions;
        this.tvLoginFoxjek = tvLoginFoxjek;
        this.tvSignupFoxjek = tvSignupFoxjek;
        this.tvv = tvv;
    }

    @NonNull
    public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the deprecated overload below; pass root with attachToRoot
        // false to get parent layout params without adding the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object bindingComponent) {
        // The cast holds only while inflateInternal produces a binding of this type for
        // activity_login_signup, such as ActivityLoginSignupBindingImpl.
        return (ActivityLoginSignupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_signup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component; the layout is inflated with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, no parent layout params are applied, so the
        // caller must add getRoot() to a container itself.
        return (ActivityLoginSignupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_signup, null, false, bindingComponent);
    }

    public static ActivityLoginSignupBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component, for example one inflated earlier by
        // setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivityLoginSignupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated activity_login_signup tree; otherwise the cast to
        // this type can fail.
        return (ActivityLoginSignupBinding) bind(bindingComponent, view, R.layout.activity_login_signup);
    }
}
