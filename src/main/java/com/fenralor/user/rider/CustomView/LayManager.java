/*
 * LinearLayoutManager subclass that only passes the orientation and the reverse-layout choice to
 * its superclass, adding no behaviour of its own.
 */
package com.fenralor.user.rider.CustomView;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of the vehicle-type cards list.
 */
public class LayManager extends LinearLayoutManager {

    public LayManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
