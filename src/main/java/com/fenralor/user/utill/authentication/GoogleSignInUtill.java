/*
 * Runs a Google sign-in for a host activity and passes the chosen account to the app's login API
 * call. The constructor builds a client asking for the default sign-in plus the email.
 * googleSignInClick starts the sign-in screen for a result. The host must forward its
 * onActivityResult here, where the account is read and LoginApiUtill runs with the stored activity
 * and progress overlay.
 */
package com.fenralor.user.utill.authentication;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.fenralor.user.utill.apiUtills.LoginApiUtill;

/**
 * Google sign-in with request code 1001; the signed-in account is handed to LoginApiUtill.
 */
public class GoogleSignInUtill {
    private static final String TAG = "===googleSignIn";
    private static final int RC_SIGN_IN = 1001;
    private Activity activity;
    private RelativeLayout rlProgressBarFull;
    private GoogleSignInClient googleSignInClient;

    public GoogleSignInUtill(Activity activity, RelativeLayout rlProgressBarFull) {
        this.activity = activity;
        this.rlProgressBarFull = rlProgressBarFull;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    public void googleSignInClick(Activity activity) {
        // The result comes back to the activity passed here, so that activity has to forward
        // onActivityResult to this object.
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN)
            return;
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // getResult throws ApiException when sign-in did not succeed, so LoginApiUtill only
            // ever receives an account, and a failure is just logged.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            new LoginApiUtill(activity, account, rlProgressBarFull).callLoginApi();
        } catch (ApiException e) {
            Log.d(TAG, "onActivityResult: failed code=" + e.getStatusCode());
        }
    }
}
