/*
 * Runs one sign-in call: given a connected zzd, it sends that client's stored options with a zzi
 * callback through zzu.b, which the zzv proxy sends as code 102.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzh
  extends zzl
{
  zzh(GoogleApiClient paramGoogleApiClient)
  {
    super(paramGoogleApiClient);
  }
  
  protected final Result a(Status paramStatus)
  {
    // A failure is reported as the Status itself, since a Status is already a Result.
    return paramStatus;
  }
  
  protected final void a(Api.zzb paramClient)
  {
    zzd localClient = (zzd)paramClient;
    ((zzu)localClient.u()).b(new zzi(this), localClient.e());
  }
}
