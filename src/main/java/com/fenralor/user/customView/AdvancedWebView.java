package com.fenralor.user.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that holds the payment page; callers use only WebView's own API.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
