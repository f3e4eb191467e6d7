// Stand-in for Google Play services sign-in (com.google.android.gms.auth.api.signin.internal.zzs):
// the callbacks the sign-in service answers a call through.
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface zzs extends IInterface {
    /**
     * The call ended with this status.
     */
    void a(Status status);
}
