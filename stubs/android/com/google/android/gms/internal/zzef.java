// Stand-in for Google Play services (com.google.android.gms.internal.zzef): writes the arguments of
// a binder call.
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzef {

    private zzef() {
    }

    /**
     * A callback travels as its binder.
     */
    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /**
     * A flag (1 present, 0 null), then the value.
     */
    public static void a(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
