// Stand-in for Google Play services sign-in (com.google.android.gms.auth.api.signin.internal
// .SignInConfiguration): the app a sign-in is for and its options, as a field parcel zzx reads
// (field 2 the package name, field 5 the options).
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.SafeParcelWriter;

public final class SignInConfiguration implements Parcelable {

    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new zzx();

    private final String packageName;
    private final GoogleSignInOptions options;

    public SignInConfiguration(String packageName, GoogleSignInOptions options) {
        this.packageName = packageName;
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.begin(dest, 0);
        SafeParcelWriter.writeString(dest, 2, packageName);
        SafeParcelWriter.writeParcelable(dest, 5, options, flags);
        SafeParcelWriter.end(dest, start);
    }
}
