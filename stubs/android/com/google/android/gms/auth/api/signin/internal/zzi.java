// Stand-in for Google Play services sign-in (com.google.android.gms.auth.api.signin.internal.zzi):
// the callbacks of one call; the service's answer, in process or as binder call 1 carrying the
// status code, becomes the call's result.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class zzi extends Binder implements zzs {
    private final zzl call;

    zzi(zzl call) {
        this.call = call;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void a(Status status) {
        call.c(status);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        a(new Status(data.readInt()));
        return true;
    }
}
