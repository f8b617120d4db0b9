/*
 * Concrete binding for activity_login_signup. The layout declares no variables and no observable
 * fields, so binding only clears a dirty flag. The static table maps four view ids to slots 1 to 4
 * of the array that mapBindings fills, and slot 0 is the root. The private constructor casts each
 * slot into the superclass fields. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.fenralor.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenralor.user.R;

public class ActivityLoginSignupBindingImpl extends ActivityLoginSignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the array index the constructor reads: tvv maps to 1, so bindings[1] is
        // cast to TextureVideoView. The ids and indexes must stay paired with those casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvv, 1);
        sViewsWithIds.put(R.id.rl_splash_bottom_actions, 2);
        sViewsWithIds.put(R.id.tv_signup_foxjek, 3);
        sViewsWithIds.put(R.id.tv_login_foxjek, 4);
    }

    /**
     * Starts as -1, with every bit set, so a pending binding is reported even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityLoginSignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots hold the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLoginSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.fenralor.user.customView.TransparentButtonView) bindings[4]
                , (android.widget.Button) bindings[3]
                , (com.fenralor.user.customView.TextureVideoView) bindings[1]
        );
        // Clears the root's own tag, then setRootTag tags the root with this binding so a later
        // bind on that view can find it.
        this.rlMainSplash.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist; the value is not stored, and the method reports true for every
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a binding pass only resets the flag, which makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
