// Stand-in for Google Play services sign-in (com.google.android.gms.auth.api.signin.internal.zzu):
// the sign-in service's interface. Each call takes the callbacks that hear its answer and the
// sign-in options; zzv sends a, b and c as binder calls 101, 102 and 103, and zzh uses b to revoke
// access.
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface zzu extends IInterface {
    void a(zzs callbacks, GoogleSignInOptions options);

    void b(zzs callbacks, GoogleSignInOptions options);

    void c(zzs callbacks, GoogleSignInOptions options);
}
