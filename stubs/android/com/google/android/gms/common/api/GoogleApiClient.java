// Stand-in for Google Play services (com.google.android.gms.common.api.GoogleApiClient): the
// clients of the APIs an app uses, connected and disconnected together.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzr;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> apis = new LinkedHashMap<Api<?>, Object>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Adds an API with its options.
         */
        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        /**
         * Builds the client of every added API. No scopes were asked for beyond the options'.
         */
        public GoogleApiClient build() {
            // With no API added, the library's build throws; here it yields a client whose
            // blockingConnect succeeds.
            zzr settings = new zzr(new HashSet<Scope>());
            Map<Api<?>, Api.zzb> clients = new LinkedHashMap<Api<?>, Api.zzb>();
            for (Map.Entry<Api<?>, Object> entry : apis.entrySet()) {
                clients.put(entry.getKey(), buildClient(entry.getKey(), entry.getValue(), settings));
            }
            return new GoogleApiClient(clients);
        }

        @SuppressWarnings("unchecked")
        private <O> Api.zzb buildClient(Api<O> api, Object options, zzr settings) {
            // Callbacks are always null here, where the library passes those added to its builder.
            return api.a().a(context, Looper.getMainLooper(), settings, (O) options, null, null);
        }
    }

    private final Map<Api<?>, Api.zzb> clients;

    private GoogleApiClient(Map<Api<?>, Api.zzb> clients) {
        this.clients = clients;
    }

    /**
     * The client of the given API.
     */
    public Api.zzb a(Api<?> api) {
        return clients.get(api);
    }

    /**
     * Connects every client and waits; the first failure is the result.
     */
    public ConnectionResult blockingConnect() {
        for (Api.zzb client : clients.values()) {
            ConnectionResult result = client.s();
            if (!result.isSuccess()) {
                return result;
            }
        }
        return new ConnectionResult(0);
    }

    /**
     * Disconnects every client.
     */
    public void disconnect() {
        for (Api.zzb client : clients.values()) {
            client.t();
        }
    }

    /**
     * Connects again from scratch; this stand-in keeps no default account to clear.
     */
    public void clearDefaultAccountAndReconnect() {
        // Blocks here and drops the result; the library's call is asynchronous, returning a
        // PendingResult.
        disconnect();
        blockingConnect();
    }
}
