// Stand-in for Google Play services sign-in (com.google.android.gms.auth.api.signin.internal.zzn):
// a sign-in answer as a field parcel zzm reads: field 1 its version, field 2 its code, field 3
// its extras.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.SafeParcelWriter;

public final class zzn implements Parcelable {

    public static final Parcelable.Creator<zzn> CREATOR = new zzm();

    private final int version;
    private final int code;
    private final Bundle extras;

    public zzn(int version, int code, Bundle extras) {
        this.version = version;
        this.code = code;
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.begin(dest, 0);
        SafeParcelWriter.writeInt(dest, 1, version);
        SafeParcelWriter.writeInt(dest, 2, code);
        SafeParcelWriter.writeBundle(dest, 3, extras);
        SafeParcelWriter.end(dest, start);
    }
}
