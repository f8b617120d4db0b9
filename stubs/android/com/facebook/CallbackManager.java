// Stand-in for the Facebook SDK's CallbackManager: delivers the login a run handed back in the result intent.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

/**
 * A login result (request code 64206) carries string extras "access_token", "user_id" and "me" (the person's
 * JSON, e.g. {"id":..,"name":..,"email":..}); no token, or a result other than RESULT_OK, gives onCancel.
 */
public interface CallbackManager {
    int LOGIN_REQUEST_CODE = 64206;

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** Keeps the login callback that LoginManager.registerCallback gives it. */
    final class Impl implements CallbackManager {
        private FacebookCallback<LoginResult> loginCallback;

        public void registerLoginCallback(FacebookCallback<LoginResult> callback) {
            loginCallback = callback;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != LOGIN_REQUEST_CODE) return false;
            if (loginCallback == null) return true;
            String token = data == null ? null : data.getStringExtra("access_token");
            if (resultCode != Activity.RESULT_OK || token == null) {
                loginCallback.onCancel();
                return true;
            }
            AccessToken accessToken = new AccessToken(token, data.getStringExtra("user_id"), data.getStringExtra("me"));
            AccessToken.setCurrentAccessToken(accessToken);
            loginCallback.onSuccess(new LoginResult(accessToken));
            return true;
        }
    }
}
