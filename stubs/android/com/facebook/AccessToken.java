// Stand-in for the Facebook SDK (com.facebook.AccessToken): what a Facebook login gave, for one
// user. The stand-in has no Graph API server, so the token also keeps the user's profile that came
// back with the login, which a "me" GraphRequest answers with.
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {
    private final String userId;
    private final JSONObject profile;

    public AccessToken(String userId, JSONObject profile) {
        this.userId = userId;
        this.profile = profile;
    }

    public String getUserId() {
        return userId;
    }

    JSONObject getProfile() {
        return profile;
    }
}
