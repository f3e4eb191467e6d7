// Stand-in for Google Play services (com.google.android.gms.internal.zzbek): reads the field
// parcels Google Play services objects are written in (see SafeParcelWriter). Each field is a
// header int (the field id in its low 16 bits), the size of its data in bytes, then the data; an
// object is one such field holding its own fields.
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzbek {

    private zzbek() {
    }

    /**
     * Reads an object's header and returns the position where its fields end.
     */
    public static int a(Parcel parcel) {
        // The header is dropped unchecked; Play services throws unless it is the object-header id.
        parcel.readInt();
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    /**
     * Skips a field this reader does not know.
     */
    public static void b(Parcel parcel, int header) {
        // The size is always the next int, whatever the header; Play services reads small sizes
        // from the header's high 16 bits.
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int e(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.readInt();
    }

    public static String o(Parcel parcel, int header) {
        int end = end(parcel);
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static Bundle q(Parcel parcel, int header) {
        int end = end(parcel);
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(end);
        return value;
    }

    public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = end(parcel);
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    /**
     * Checks that reading stopped exactly at the object's end.
     */
    public static void D(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    private static int end(Parcel parcel) {
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }
}
