/*
 * AppCompatButton that sets a transparent background in each constructor. This runs after the
 * superclass has applied the XML style, so any style or theme background is overridden.
 */
package com.fenralor.user.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button with a transparent background, drawn over the login/sign-up video.
 */
public class TransparentButtonView extends AppCompatButton {

    public TransparentButtonView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public TransparentButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public TransparentButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
