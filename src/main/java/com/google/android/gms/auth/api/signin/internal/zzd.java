/*
 * Builds a Google Play services client for the sign-in service and fixes its sign-in options once,
 * in the constructor. The constructor starts from the given options, or from default built ones,
 * adds every Scope from the client settings, and stores the result. e() hands these options to
 * callers such as zzh, and d() passes them to zze.a. a(IBinder) turns the service binder into a
 * zzu: the in-process object when there is one, otherwise a zzv proxy.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zzab;

import java.util.Iterator;

public final class zzd
  extends zzab
{
  private final GoogleSignInOptions d;
  
  public zzd(Context paramContext, Looper paramLooper, com.google.android.gms.common.internal.zzr paramClientSettings, GoogleSignInOptions paramGoogleSignInOptions, GoogleApiClient.ConnectionCallbacks paramConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener paramOnConnectionFailedListener)
  {
    super(paramContext, paramLooper, 91, paramClientSettings, paramConnectionCallbacks, paramOnConnectionFailedListener);
    Object localObject = paramGoogleSignInOptions;
    // A null argument is replaced by options from a fresh Builder before any scopes are added.
    if (paramGoogleSignInOptions == null) {
      localObject = new GoogleSignInOptions.Builder().build();
    }
    paramGoogleSignInOptions = (GoogleSignInOptions)localObject;
    // Merge the scopes of the client settings into the sign-in options
    if (!paramClientSettings.e().isEmpty())
    {
      // The builder is seeded with the chosen options, so their settings stay and the scopes are
      // added on top of them; when the collection is empty the options are kept as they are.
      GoogleSignInOptions.Builder localBuilder = new GoogleSignInOptions.Builder((GoogleSignInOptions)localObject);
      Iterator localIterator = paramClientSettings.e().iterator();
      while (localIterator.hasNext()) {
        localBuilder.requestScopes((Scope)localIterator.next());
      }
      paramGoogleSignInOptions = localBuilder.build();
    }
    d = paramGoogleSignInOptions;
  }
  
  protected final IInterface a(IBinder paramIBinder)
  {
    if (paramIBinder == null) {
      return null;
    }
    // This descriptor must equal the string b() returns and the one zzv sends. A local object is
    // used only when it is a zzu.
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
    if ((localIInterface instanceof zzu)) {
      return (zzu)localIInterface;
    }
    return new zzv(paramIBinder);
  }
  
  protected final String b()
  {
    return "com.google.android.gms.auth.api.signin.internal.ISignInService";
  }
  
  public final boolean c()
  {
    return true;
  }
  
  public final Intent d()
  {
    return zze.a(r(), d);
  }
  
  public final GoogleSignInOptions e()
  {
    return d;
  }
  
  protected final String h_()
  {
    return "com.google.android.gms.auth.api.signin.service.START";
  }
}
