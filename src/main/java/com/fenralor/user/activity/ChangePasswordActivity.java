/*
 * Lets a signed-in user change their password. A submit click runs validate(), which checks the
 * three fields in order and marks the first problem with an inline error. Only when every check
 * passes does changePassword() send the old and new password with the stored user id and access
 * token. The request runs asynchronously: a full-screen progress layout stays visible until the
 * callback hides it and shows the resulting message, and success also empties all three fields.
 */
package com.fenralor.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.BaseModel;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.AppUtil;
import com.fenralor.user.utill.CommonUtill;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {
    private final static String TAG="ChangePasswordActivity";
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.edt_changePassword_oldPass) EditText edtChangePasswordOldPass;
  @BindView(R.id.edt_changePassword_pass) EditText edtChangePasswordPass;
  @BindView(R.id.edt_changePassword_reEnterPass) EditText edtChangePasswordReEnterPass;
  @BindView(R.id.rl_progressbar_full) RelativeLayout rlProgressbarFull;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_password);
    // Binding must come before initialization, which writes to tvToolbarTitle.
    ButterKnife.bind(this);
    initialization();
  }

  private void initialization() {
    tvToolbarTitle.setText(getString(R.string.change_password));
  }

  @OnClick({R.id.btn_toolbar_back, R.id.btn_changePassword_submit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_toolbar_back:
        onBackPressed();
        break;
      case R.id.btn_changePassword_submit:
        // These getText calls pass no message, so they read the fields without setting errors;
        // validate has already rejected empty input.
        if (validate()) {
          changePassword(
              getText(edtChangePasswordOldPass, null),
              getText(edtChangePasswordPass, null));
        }
        break;
      default:
        break;
    }
  }

  /**
   * Stops at the first failing check, so one press shows at most one error. Example: old password
   * filled and new password "abc12" (5 characters) fails the length check, and the confirm field
   * is never examined. The old password is only checked for being non-empty.
   */
  private boolean validate() {
    if (getText(edtChangePasswordOldPass, getString(R.string.oldPasswordRequired))
        == null) {
      return false;
    }
    final String pass = getText(edtChangePasswordPass, getString(R.string.newPasswordReq));
    if (pass == null) {
      return false;
    }
    if (pass.length() < 6) {
      AppUtil.setError(edtChangePasswordPass,
          getString(R.string.pass_short_msg));
      return false;
    }

    final String reEnterPass =
        getText(edtChangePasswordReEnterPass, getString(R.string.confirmPasswordReq));
    if (reEnterPass == null) {
      return false;
    }
    // Exact, case-sensitive comparison, so "Secret1" and "secret1" do not match.
    if (!reEnterPass.equals(pass)) {
      AppUtil.setError(edtChangePasswordReEnterPass,
          getString(R.string.passwordNotMatch));
      return false;
    }
    return true;
  }

  /**
   * Returns the field's text, or null when the EditText itself is null. With a non-null msg, an
   * empty field gets that error and yields null; with a null msg, an empty field yields "", which
   * is why callers that need a value pass a message.
   */
  private String getText(EditText editText, String msg) {
    String str = null;
    if (editText != null) {
      str = editText.getText().toString();
      if (TextUtils.isEmpty(editText.getText()) && msg != null) {
        editText.setError(msg);
        return null;
      }
    }
    return str;
  }

  private void changePassword(String oldPass, String newPass) {
    int userId=MyApp.prefUtill.getUserId();
    String accessToken=MyApp.prefUtill.getAccessToken();
    Log.d(TAG, "changePassword: "+userId);
    final Call<BaseModel> call =
            RetrofitClient.getApiInterface().changePassword(userId,accessToken, oldPass, newPass);
    // Progress appears right after the call is queued, and both callbacks end by hiding it.
    showProgress(true, null);
    call.enqueue(new Callback<BaseModel>() {
      @Override
      public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        // Starts as the generic failure text, which is kept for an unsuccessful HTTP response or
        // an empty body.
        String msg = getString(R.string.api_fail_msg);

        if (response.isSuccessful()) {
          final BaseModel models = response.body();
          if (models != null) {
            final int status = models.getStatus();
            final int messageCode = models.getMessageCode();

            // The API message replaces the failure text whenever a body arrives, even if the
            // status check below fails, so the user sees the server's reason.
            msg = CommonUtill.getApiMsg(getApplicationContext(), messageCode, models.getMessage());
            // Only when isApiStatus accepts the status are the success text shown and the form
            // cleared.
            if (CommonUtill.isApiStatus(ChangePasswordActivity.this, status, msg, true)) {
              msg = getString(R.string.change_password_success);
              clearData();
            }

          }
        }
        showProgress(false, msg);
      }

      @Override
      public void onFailure(Call<BaseModel> call, Throwable t) {
        Log.d(TAG, "onFailure: "+t.toString());
        showProgress(false, getString(R.string.api_fail_msg));
      }
    });
  }

  private void clearData() {
    edtChangePasswordOldPass.setText("");
    edtChangePasswordPass.setText("");
    edtChangePasswordReEnterPass.setText("");
  }
  /**
   * Every call also passes message to a snackbar anchored on the toolbar title; the opening call
   * in changePassword passes null.
   */
  private void showProgress(boolean show, String message) {
    rlProgressbarFull.setVisibility(show ? View.VISIBLE : View.GONE);
    CommonUtill.snackbarToast(tvToolbarTitle, message);
  }
}
