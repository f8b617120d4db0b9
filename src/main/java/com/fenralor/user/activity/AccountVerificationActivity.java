/*
 * Shows an account verification screen that only sets its toolbar title after binding the layout
 * and goes back when the toolbar back button is tapped.
 */
package com.fenralor.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.R;

public class AccountVerificationActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verification);
        // Binds the annotated fields and the onClick method; it must follow setContentView.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvToolbarTitle.setText(getString(R.string.account_verification));
    }

    @OnClick({R.id.btn_toolbar_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;

        }
    }

}
