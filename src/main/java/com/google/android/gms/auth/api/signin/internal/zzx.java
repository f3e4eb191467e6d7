/*
 * Rebuilds a SignInConfiguration from a parcel by reading tagged fields up to the object's end
 * position. Field 2 gives a string, field 5 gives a GoogleSignInOptions read with its own CREATOR,
 * and other ids are skipped.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.zzbek;

public final class zzx
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    GoogleSignInOptions localGoogleSignInOptions = null;
    int i = zzbek.a(paramParcel);
    String str = null;
    while (paramParcel.dataPosition() < i)
    {
      int j = paramParcel.readInt();
      switch (0xFFFF & j)
      {
      default: 
        zzbek.b(paramParcel, j);
        break;
      case 2: 
        str = zzbek.o(paramParcel, j);
        break;
      case 5: 
        localGoogleSignInOptions = (GoogleSignInOptions)zzbek.a(paramParcel, j, GoogleSignInOptions.CREATOR);
      }
    }
    zzbek.D(paramParcel, i);
    // Fields absent from the parcel stay null, so either constructor argument may be null.
    // newArray only allocates an empty typed array.
    return new SignInConfiguration(str, localGoogleSignInOptions);
  }
  
  public final Object[] newArray(int paramInt)
  {
    return new SignInConfiguration[paramInt];
  }
}
