/*
 * Runs a Facebook login and passes the resulting profile to the app's login API. facebookAuthSetup
 * registers a callback on the given LoginButton and then clicks it from code. The login result
 * arrives through the host activity's onActivityResult, which must be forwarded to this object so
 * its CallbackManager can dispatch it. Cancel and error only write to the log.
 */
package com.fenralor.user.utill.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.fenralor.user.utill.apiUtills.LoginApiUtill;

import java.util.Arrays;

/**
 * Facebook login through the (hidden) LoginButton; the Graph "me" JSON (id, name, email) is
 * handed to LoginApiUtill.
 */
public class FacebookAuthUtill {
    private static final String TAG = "===fbAuth";
    private Activity activity;
    private LoginButton loginButton;
    private RelativeLayout rlProgressBarFull;
    private CallbackManager callbackManager;

    public FacebookAuthUtill(Activity activity, LoginButton loginButton, RelativeLayout rlProgressBarFull) {
        this.activity = activity;
        this.loginButton = loginButton;
        this.rlProgressBarFull = rlProgressBarFull;
        // A single manager is created per instance, and results reach the registered callback only
        // through this same instance, so the host must keep the object until the login returns.
        callbackManager = CallbackManager.Factory.create();
    }

    public void facebookAuthSetup() {
        // The permissions and the callback must be set before performClick below starts the login.
        loginButton.setPermissions(Arrays.asList("email", "public_profile"));
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Runs when the asynchronous request completes. A null object (a failed request)
                // logs and then does nothing more, so no login API call is made.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    Log.d(TAG, "onCompleted: " + object);
                    if (object != null)
                        new LoginApiUtill(activity, object, rlProgressBarFull).callLoginApi();
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel: ");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "onError: " + error.getMessage());
            }
        });
        // The click starts the Facebook login flow, and its result returns through
        // onActivityResult.
        loginButton.performClick();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the host activity's onActivityResult, or the callback registered
        // above never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
