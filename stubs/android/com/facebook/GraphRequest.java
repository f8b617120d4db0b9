// Stand-in for the Facebook SDK's GraphRequest: only the "me" request, answered (on the main looper) from the JSON handed back with the login.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers with the fields asked for in the "fields" parameter (all when none is asked for). */
    public void executeAsync() {
        JSONObject me = null;
        try {
            if (accessToken != null && accessToken.meJson != null) {
                JSONObject all = new JSONObject(accessToken.meJson);
                String fields = parameters.getString("fields");
                me = fields == null ? all : new JSONObject();
                if (fields != null) {
                    for (String field : fields.split(",")) {
                        if (all.has(field.trim())) me.put(field.trim(), all.get(field.trim()));
                    }
                }
            }
        } catch (JSONException e) {
            me = null;
        }
        JSONObject result = me;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(result, new GraphResponse(result)));
    }
}
