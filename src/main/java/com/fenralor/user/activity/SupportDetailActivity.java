/*
 * Shows one support page passed in through the launching intent. The toolbar title comes from the
 * pageName extra, and the body is rendered as HTML in a WebView from the pageDetail extra. Views
 * are bound in onCreate before initialize() reads them, and the toolbar back button returns
 * through onBackPressed.
 */
package com.fenralor.user.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.R;

public class SupportDetailActivity extends BaseActivity {

    private static final String TAG = "SupportDetailActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;
    @BindView(R.id.tv_supportDetail)
    TextView tvSupportDetail;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_detail);
        // Must follow setContentView, because binding looks up views in the window's content. In
        // the reverse order the required lookups throw.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, the title and WebView keep their layout defaults.
        if (bundle != null) {
            String pageName = bundle.getString("pageName");
            String pageDetail = bundle.getString("pageDetail");
            Log.d(TAG, "initialize: " + pageName);
            Log.d(TAG, "initialize: " + pageDetail);

            tvHeaderLayout.setText(pageName);
            webView.loadData(pageDetail, "text/html", "UTF-8");


        }

    }


    @OnClick(R.id.btn_toolbar_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
        }
    }
}
