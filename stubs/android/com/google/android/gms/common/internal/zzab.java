// Stand-in for Google Play services (com.google.android.gms.common.internal.zzab): the client of a
// service that Google Play services runs, reached by binding to the service's start action.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Connecting binds to the service and waits for it, off the main thread; the callbacks, when given,
 * hear the outcome on the client's looper. A device without the service fails with code 1.
 */
public abstract class zzab implements Api.zzb {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    private final Context context;
    private final Handler handler;
    private final GoogleApiClient.ConnectionCallbacks callbacks;
    private final GoogleApiClient.OnConnectionFailedListener failedListener;
    private volatile IInterface service;
    private ServiceConnection connection;

    /**
     * The stand-in binds by the start action, so the service id is not needed.
     */
    protected zzab(Context context, Looper looper, int serviceId, zzr settings,
                   GoogleApiClient.ConnectionCallbacks callbacks,
                   GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The settings are dropped, so the scopes in them are never asked for; the Play services
        // client keeps them for its service request.
        this.context = context;
        this.handler = new Handler(looper);
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    /**
     * The service interface behind a bound binder.
     */
    protected abstract IInterface a(IBinder binder);

    /**
     * The action that starts the service.
     */
    protected abstract String h_();

    protected Context r() {
        return context;
    }

    /**
     * The connected service.
     */
    public final IInterface u() {
        if (service == null) {
            throw new IllegalStateException("Not connected.");
        }
        return service;
    }

    @Override
    public final ConnectionResult s() {
        Intent intent = new Intent(h_()).setPackage(GMS_PACKAGE);
        final CountDownLatch bound = new CountDownLatch(1);
        ServiceConnection pending = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = a(binder);
                bound.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // This only clears the service; the Play services client also tells the connection
                // callbacks, through onConnectionSuspended.
                service = null;
            }
        };
        boolean binding = context.getPackageManager().resolveService(intent, 0) != null
                && context.bindService(intent, pending, Context.BIND_AUTO_CREATE);
        final ConnectionResult result;
        if (binding && await(bound) && service != null) {
            connection = pending;
            result = new ConnectionResult(0);
        } else {
            if (binding) {
                context.unbindService(pending);
            }
            result = new ConnectionResult(1);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccess() && callbacks != null) {
                    callbacks.onConnected(new Bundle());
                } else if (!result.isSuccess() && failedListener != null) {
                    failedListener.onConnectionFailed(result);
                }
            }
        });
        return result;
    }

    @Override
    public final void t() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }

    private static boolean await(CountDownLatch latch) {
        try {
            return latch.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
