// Stand-in for Google Play services (com.google.android.gms.common.internal.zzr): the settings a
// GoogleApiClient gives each of its clients, here the scopes it asks for.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class zzr {
    private final Set<Scope> scopes;

    public zzr(Set<Scope> scopes) {
        this.scopes = scopes;
    }

    public Set<Scope> e() {
        return scopes;
    }
}
