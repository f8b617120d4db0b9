// Stand-in for Google Sign-In's GoogleSignIn: the account comes back in the sign-in result intent's extras.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The result intent carries the account as string extras "id", "email", "display_name" and "photo_url";
 * without "id" the sign-in fails with ApiException 12501 (cancelled).
 */
public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static volatile GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra("id");
        if (id == null) return Tasks.forException(new ApiException(new Status(12501, "sign in cancelled")));
        String photo = data.getStringExtra("photo_url");
        lastAccount = new GoogleSignInAccount(id, data.getStringExtra("email"), data.getStringExtra("display_name"),
                photo == null ? null : Uri.parse(photo));
        return Tasks.forResult(lastAccount);
    }
}
