// Stand-in for Google Sign-In's GoogleSignInClient: its sign-in intent opens nothing; a run answers it with a result intent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastAccount = null;
        return Tasks.forResult(null);
    }
}
