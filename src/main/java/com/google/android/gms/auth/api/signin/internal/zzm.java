/*
 * Rebuilds a zzn from a parcel by walking tagged fields up to the end position that zzbek.a reads.
 * Fields 1 and 2 give ints, field 3 gives a Bundle, and unknown ids are skipped.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbek;

public final class zzm
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    Bundle localBundle = null;
    int j = zzbek.a(paramParcel);
    int k = 0;
    int i = 0;
    while (paramParcel.dataPosition() < j)
    {
      int m = paramParcel.readInt();
      // Only the low 16 bits of each header pick the field, so headers that differ only in their
      // upper bits go to the same case.
      switch (0xFFFF & m)
      {
      default: 
        zzbek.b(paramParcel, m);
        break;
      case 1: 
        i = zzbek.e(paramParcel, m);
        break;
      case 2: 
        k = zzbek.e(paramParcel, m);
        break;
      case 3: 
        localBundle = zzbek.q(paramParcel, m);
      }
    }
    zzbek.D(paramParcel, j);
    // Missing fields stay 0 or null. Field 1 feeds the first constructor argument and field 2 the
    // second.
    return new zzn(i, k, localBundle);
  }
  
  public final Object[] newArray(int paramInt)
  {
    return new zzn[paramInt];
  }
}
