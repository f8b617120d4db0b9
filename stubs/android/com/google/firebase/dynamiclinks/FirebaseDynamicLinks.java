// Stand-in for Firebase Dynamic Links: the link is the one carried in the intent's data; built links are long links (no link service).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /** Null data when the intent carries no link; a long dynamic link gives its "link" parameter. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        String inner = data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(inner != null ? Uri.parse(inner) : data));
    }
}
