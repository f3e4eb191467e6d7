/*
 * Serves two binder calls that Google Play services makes into the app, each guarded by a check
 * that the caller's uid belongs to Play services. b() delegates to zzo for the app's context. a()
 * connects a sign-in client, then either revokes access or clears the default account, and
 * disconnects.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public final class zzw
  extends zzr
{
  private final Context a;
  
  public zzw(Context paramContext)
  {
    a = paramContext;
  }
  
  // Only Google Play services may call into this binder
  private final void c()
  {
    // Binder.getCallingUid gives the uid of the process that sent the current incoming call, so
    // this check means something only when c() runs inside a binder call. A failed check throws
    // SecurityException before any work is done.
    int i = Binder.getCallingUid();
    if (!GooglePlayServicesUtil.isGooglePlayServicesUid(a, i))
    {
      // 52 is only the builder's starting capacity; a longer message still fits because the
      // builder grows.
      StringBuilder localStringBuilder = new StringBuilder(52);
      localStringBuilder.append("Calling UID ");
      localStringBuilder.append(i);
      localStringBuilder.append(" is not Google Play services.");
      throw new SecurityException(localStringBuilder.toString());
    }
  }
  
  public final void b()
  {
    c();
    zzo.a(a).a();
  }
  
  public final void a()
  {
    c();
    zzz localStore = zzz.a(a);
    GoogleSignInAccount localGoogleSignInAccount = localStore.a();
    // With no stored account the client is built on DEFAULT_SIGN_IN; with one, it uses the options
    // the store returns alongside it.
    Object localObject = GoogleSignInOptions.DEFAULT_SIGN_IN;
    if (localGoogleSignInAccount != null) {
      localObject = localStore.b();
    }
    // blockingConnect below blocks the calling thread until the connection settles, so a() must
    // not run on the main thread. If the connection fails, nothing is done beyond the disconnect.
    localObject = new GoogleApiClient.Builder(a).addApi(Auth.GOOGLE_SIGN_IN_API, (GoogleSignInOptions)localObject).build();
    try
    {
      // disconnect() in the finally block runs on every path, including each early return.
      if (((GoogleApiClient)localObject).blockingConnect().isSuccess())
      {
        if (localGoogleSignInAccount != null)
        {
          // With a stored account, its access is revoked. Without one, the default account is
          // cleared instead.
          Auth.GoogleSignInApi.revokeAccess((GoogleApiClient)localObject);
          return;
        }
        ((GoogleApiClient)localObject).clearDefaultAccountAndReconnect();
        return;
      }
      return;
    }
    finally
    {
      ((GoogleApiClient)localObject).disconnect();
    }
  }
}
