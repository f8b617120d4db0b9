/*
 * Maps the app's single data-binding layout to its binding class for the data binding runtime.
 * getDataBinder turns the framework layout id into an internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds
 * ActivityLoginSignupBindingImpl. getLayoutId goes the other way, from a tag to a layout id. Any
 * layout id outside the table gives null, which tells the caller this mapper has no binding for
 * it.
 */
package com.fenralor.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenralor.user.databinding.ActivityLoginSignupBindingImpl;

/**
 * Data binding's mapper for the app (what its annotation processor would generate): the only
 * data-binding layout is activity_login_signup, whose root carries the tag
 * "layout/activity_login_signup_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYLOGINSIGNUP = 1;
    private static final String TAG_ACTIVITYLOGINSIGNUP = "layout/activity_login_signup_0";

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    private static final SparseArray<String> BR_LOOKUP = new SparseArray<>(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_signup, LAYOUT_ACTIVITYLOGINSIGNUP);
        // Key 0 maps to "_all". convertBrIdToString returns null for any other id, because
        // SparseArray.get gives null for a missing key.
        BR_LOOKUP.put(0, "_all");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id not in the table, and 0 never equals
        // LAYOUT_ACTIVITYLOGINSIGNUP (1), so unknown layouts fall through to null.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) == LAYOUT_ACTIVITYLOGINSIGNUP) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The tag is compared with equals, so a non-String tag or another layout's tag raises
            // IllegalArgumentException with the received tag in the message.
            if (TAG_ACTIVITYLOGINSIGNUP.equals(tag)) {
                return new ActivityLoginSignupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_signup is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No merge-rooted data-binding layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag, null included, gives 0, because equals is called on the constant and not
        // on the argument.
        return TAG_ACTIVITYLOGINSIGNUP.equals(tag) ? R.layout.activity_login_signup : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_LOOKUP.get(localId);
    }
}
