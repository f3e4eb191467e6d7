// Stand-in for Google Play services sign-in (com.google.android.gms.auth.api.signin.internal.zzr):
// the binder Google Play services calls to end this app's Google sign-in: call 1 runs a() (revoke
// access), call 2 runs b() (sign out on this device).
package com.google.android.gms.auth.api.signin.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzr extends Binder {

    public abstract void a();

    public abstract void b();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            a();
        } else if (code == 2) {
            b();
        } else {
            return super.onTransact(code, data, reply, flags);
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
