// Stand-in for Google Play services sign-in (com.google.android.gms.auth.api.signin
// .GoogleSignInOptions): what a Google sign-in asks for, here its scopes.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GoogleSignInOptions implements Parcelable {

    /**
     * The default: a plain sign-in with no extra scopes.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().build();

    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel source) {
            Builder builder = new Builder();
            for (String uri : source.createStringArrayList()) {
                builder.requestScopes(new Scope(uri));
            }
            return builder.build();
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };

    private final ArrayList<Scope> scopes;

    private GoogleSignInOptions(ArrayList<Scope> scopes) {
        this.scopes = scopes;
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList<Scope>(scopes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes just the scope URIs, which CREATOR reads back; the library's options are a safe
        // parcel that also carries account and ID-token settings.
        ArrayList<String> uris = new ArrayList<String>();
        for (Scope scope : scopes) {
            uris.add(scope.getScopeUri());
        }
        dest.writeStringList(uris);
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<Scope>();

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
        }

        /**
         * Asks for one more scope; one already asked for is kept once.
         */
        public Builder requestScopes(Scope scope) {
            scopes.add(scope);
            return this;
        }

        /**
         * Builds the options.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new ArrayList<Scope>(scopes));
        }
    }
}
