// Stand-in for the Facebook SDK's LoginManager: login opens an intent that nothing answers but a run (request code 64206).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerLoginCallback(callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, CallbackManager.LOGIN_REQUEST_CODE);
    }

    /**
     * Unlike the SDK's logOut, which also clears the current Profile and authentication token,
     * this stub only clears the access token.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
