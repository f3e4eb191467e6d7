/*
 * Acts as a binder proxy for the ISignInService interface. Each of its three methods writes the
 * callbacks object and then the options into a fresh parcel, and sends it with its own code: a
 * uses 101, b uses 102 and c uses 103.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.zzed;
import com.google.android.gms.internal.zzef;

public final class zzv
  extends zzed
  implements zzu
{
  zzv(IBinder paramIBinder)
  {
    // This is the same string that zzd passes to queryLocalInterface and returns from b().
    super(paramIBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
  }
  
  public final void c(zzs paramCallbacks, GoogleSignInOptions paramGoogleSignInOptions)
  {
    Parcel localParcel = k_();
    // Callbacks are written first, then options. A parcel is read in the order it was written, so
    // changing this order changes what the service receives.
    zzef.a(localParcel, paramCallbacks);
    zzef.a(localParcel, paramGoogleSignInOptions);
    b(103, localParcel);
  }
  
  public final void a(zzs paramCallbacks, GoogleSignInOptions paramGoogleSignInOptions)
  {
    Parcel localParcel = k_();
    zzef.a(localParcel, paramCallbacks);
    zzef.a(localParcel, paramGoogleSignInOptions);
    b(101, localParcel);
  }
  
  public final void b(zzs paramCallbacks, GoogleSignInOptions paramGoogleSignInOptions)
  {
    Parcel localParcel = k_();
    zzef.a(localParcel, paramCallbacks);
    zzef.a(localParcel, paramGoogleSignInOptions);
    b(102, localParcel);
  }
}
