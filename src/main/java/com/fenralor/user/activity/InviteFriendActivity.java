/*
 * Displays the user's stored referral code and lets them share an invitation through the system
 * share sheet. initialization prefixes the code with # for display. The invite button builds a
 * message from two string resources around the raw code and passes it to inviteFriend. That method
 * wraps the message in an ACTION_SEND plain-text intent together with the app's store page link.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;

public class InviteFriendActivity extends BaseActivity {

    private static final String TAG = "InviteFriendActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_main_inviteFriend_referralCode)
    TextView tvInviteFriendReferralCode;
    @BindView(R.id.btn_main_invite)
    TextView btnMainInvite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.invite_friend));

        // Only the displayed copy gets the # prefix; the shared message uses the bare code from
        // preferences.
        String referralCode = "#" + MyApp.prefUtill.getReferralCode();
        tvInviteFriendReferralCode.setText(referralCode);
    }

    @OnClick({R.id.btn_toolbar_back, R.id.btn_main_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;

            case R.id.btn_main_invite:
                String useWord = getString(R.string.use_);
                String referralCodeWord = getString(R.string.referral_code_);
                Log.d(TAG, "onClick: " + MyApp.prefUtill.getReferralCode());
                // The three parts are joined with no added spaces, so any spacing around the code
                // must come from the use_ and referral_code_ strings.
                inviteFriend(useWord + MyApp.prefUtill.getReferralCode() + referralCodeWord);
                break;
        }
    }

    private void inviteFriend(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String appName = getResources().getString(R.string.app_name);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        // The store link is built from this app's own package name, so it follows whatever package
        // the app is installed under.
        String playStoreLink = "http://play.google.com/store/apps/details?id=" + getPackageName();

        intent.putExtra(Intent.EXTRA_TEXT, message + " " +
                getString(R.string.app_name) + " -  : " + playStoreLink);
        // createChooser shows the app picker every time, titled with the app name, instead of
        // sending straight to a default app.
        startActivity(Intent.createChooser(intent, appName));
    }
}
