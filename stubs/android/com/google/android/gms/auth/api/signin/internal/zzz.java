// Stand-in for Google Play services sign-in (com.google.android.gms.auth.api.signin.internal.zzz):
// the Google sign-in kept on this device, the account and the options it was made with, in the
// shared preferences Google sign-in keeps it in.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class zzz {
    private final SharedPreferences preferences;

    private zzz(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static zzz a(Context context) {
        return new zzz(context.getApplicationContext());
    }

    /**
     * The kept account, or null when none is kept.
     */
    public GoogleSignInAccount a() {
        String id = preferences.getString("id", null);
        if (id == null) {
            return null;
        }
        return new GoogleSignInAccount(id, preferences.getString("email", null),
                preferences.getString("displayName", null));
    }

    /**
     * The options the kept account signed in with.
     */
    public GoogleSignInOptions b() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder();
        Set<String> scopes = preferences.getStringSet("scopes", null);
        if (scopes != null) {
            for (String uri : scopes) {
                builder.requestScopes(new Scope(uri));
            }
        }
        return builder.build();
    }

    /**
     * Forgets the kept sign-in.
     */
    void c() {
        preferences.edit().clear().apply();
    }
}
