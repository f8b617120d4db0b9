// Stand-in for the Facebook SDK's LoginButton: a plain Button whose click starts the login through LoginManager.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {
    private List<String> permissions = new ArrayList<>();

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    /**
     * Unlike the SDK button, which offers a log-out when a token is current, every click here
     * starts a login, or does nothing if no Activity is found.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) LoginManager.getInstance().logInWithReadPermissions((Activity) context, permissions);
        return true;
    }
}
