// Stand-in for Google Play services (com.google.android.gms.common.api.Api): one Google service
// API, with the builder of its client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzr;

/**
 * O is the type of the options the API takes.
 */
public final class Api<O> {

    /**
     * The client of one service, as a GoogleApiClient drives it.
     */
    public interface zzb {
        /**
         * Connects and waits for the service.
         */
        ConnectionResult s();

        /**
         * Disconnects.
         */
        void t();
    }

    /**
     * Builds the API's client for a GoogleApiClient.
     */
    public abstract static class zza<C extends zzb, O> {
        public abstract C a(Context context, Looper looper, zzr settings, O options,
                            GoogleApiClient.ConnectionCallbacks callbacks,
                            GoogleApiClient.OnConnectionFailedListener failedListener);
    }

    private final zza<?, O> builder;

    public Api(zza<?, O> builder) {
        this.builder = builder;
    }

    public zza<?, O> a() {
        return builder;
    }
}
