/*
 * Shows a payment page in a web view and reports its outcome to the caller. onCreate reads the
 * redirect, success and fail URLs from the intent and loads the redirect URL. The web view client
 * checks each navigation with matchesTarget; a success or fail match sets RESULT_OK or
 * RESULT_CANCELED and finishes the activity. Page load progress drives the progress bar.
 */
package com.fenralor.user.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.R;
import com.fenralor.user.customView.AdvancedWebView;

public class WebViewActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";

    /**
     * Intent extra keys; the caller puts all three under these names before starting the activity.
     */
    public static final String REDIRECT_URL = "redirectUrl";
    public static final String SUCCESS_URL = "successUrl";
    public static final String FAIL_URL = "failUrl";
    public static final String PLACE_MODEL = "placeModel";

    private String redirectUrl, successUrl, failUrl;


    @BindView(R.id.webView_payment)
    AdvancedWebView webViewPayment;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        ButterKnife.bind(this);

        tvToolbarTitle.setText(getString(R.string.payment));


        Bundle extras = getIntent().getExtras();
        // Without extras, nothing is loaded and the page stays blank until back is pressed.
        if (extras == null) {
            return;
        }

        redirectUrl = extras.getString(REDIRECT_URL);
        successUrl = extras.getString(SUCCESS_URL);
        failUrl = extras.getString(FAIL_URL);

        Log.d(TAG, "onCreate:redirectUrl " + redirectUrl);
        Log.d(TAG, "onCreate:successUrl " + successUrl);
        Log.d(TAG, "onCreate:failUrl " + failUrl);

        WebSettings webSettings = webViewPayment.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webViewPayment.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDomStorageEnabled(true);
        webViewPayment.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // This later call replaces the cache mode set above, so pages load without the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webViewPayment.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                progressBar.setProgress(newProgress);
                // The bar stays visible below 100 and is removed from the layout at 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);

            }
        });

        webViewPayment.loadUrl(redirectUrl);

        webViewPayment.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.d(TAG, "shouldOverrideUrlLoading: " + url + " = " + successUrl);

                // Success is tested first, so a URL matching both targets counts as success.
                if (matchesTarget(url, successUrl)) {
                    // Passes back the incoming intent as result data; the wallet screen reads only
                    // the result code.
                    setResult(RESULT_OK, getIntent());
                    finish();

                } else if (matchesTarget(url, failUrl)) {
                    setResult(RESULT_CANCELED, getIntent());
                    finish();
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d(TAG, "onReceivedError:description " + description);
                Log.d(TAG, "onReceivedError: " + failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

    }

    /**
     * Compares scheme and host case-insensitively, port exactly and path by prefix, ignoring query
     * and fragment. Example: an expected https URL with host h and path /done matches a URL with
     * host H and path /done/ok?id=7. The same URL on port 8443 does not match, since the expected
     * port is -1. An expected value without a host, such as a relative path, falls back to a plain
     * prefix test; a null url or empty expected never matches.
     */
    private static boolean matchesTarget(String url, String expected) {
        if (url == null || TextUtils.isEmpty(expected)) {
            return false;
        }
        Uri target = Uri.parse(expected);
        if (target.getHost() == null) {
            return url.startsWith(expected);
        }
        Uri actual = Uri.parse(url);
        String expectedPath = target.getPath() == null ? "" : target.getPath();
        String actualPath = actual.getPath() == null ? "" : actual.getPath();
        // String.valueOf turns a missing scheme into the text "null", so the comparison cannot
        // throw on it.
        return String.valueOf(target.getScheme()).equalsIgnoreCase(String.valueOf(actual.getScheme()))
                && target.getHost().equalsIgnoreCase(actual.getHost())
                && target.getPort() == actual.getPort()
                && actualPath.startsWith(expectedPath);
    }

    @OnClick({R.id.btn_toolbar_back})
    public void onclick(View view) {

        if (view.getId() == R.id.btn_toolbar_back) {
            onBackPressed();
        }
    }

}
