/*
 * Shows an entry screen that plays a looping background video from the app's raw resources and
 * sends the user to sign-up or login. onCreate inflates the layout through data binding, lets the
 * window draw past the screen limits, then starts the video. onViewClicked opens the next screen
 * for the two recognised ids and ignores any other.
 */
package com.fenralor.user.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.fenralor.user.R;
import com.fenralor.user.customView.TextureVideoView;
import com.fenralor.user.databinding.ActivityLoginSignupBinding;
import com.fenralor.user.utill.CommonUtill;

public class LoginSignUpActivity extends BaseActivity {

    private static final String TAG = "LoginSignUpActivity";
    ActivityLoginSignupBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_signup);
        // FLAG_LAYOUT_NO_LIMITS lets the window, and so the video, extend under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setUpVideo();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_signup_foxjek:
                // Each tap opens the target screen through CommonUtill.openActivity with a fresh
                // instance and an empty bundle.
                CommonUtill.openActivity(LoginSignUpActivity.this, new SignUpActivity(), new Bundle(), "");
                break;
            case R.id.tv_login_foxjek:
                CommonUtill.openActivity(LoginSignUpActivity.this, new LoginActivity(), new Bundle(), "");
                break;
        }
    }

    private void setUpVideo() {
        // Background video taken from a raw resource by its numeric id
        Uri videoURI = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.login_video);
        // Looping and centre crop are set before play, so the video fills the view with its
        // overflow cropped and restarts on its own when it ends.
        mBinding.tvv.setDataSource(this, videoURI);
        mBinding.tvv.setLooping(true);
        mBinding.tvv.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
        mBinding.tvv.play();
    }
}
