// Stand-in for the Facebook SDK's AccessToken: the token a run handed back with the login, and the person's JSON for the Graph "me" call.
package com.facebook;

public final class AccessToken {
    private static volatile AccessToken current;
    private final String token;
    private final String userId;
    final String meJson;

    AccessToken(String token, String userId, String meJson) {
        this.token = token;
        this.userId = userId;
        this.meJson = meJson;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
