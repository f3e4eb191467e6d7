/*
 * Checks sign-in internals under Robolectric in three ways. It builds a zzd from options and a zzr
 * of settings scopes and compares the options it hands back. It round-trips parcelables through
 * their CREATORs and compares the marshalled bytes. It also binds an in-process Binder as the
 * sign-in service, so a revokeAccess call made over a GoogleApiClient can be observed at the
 * receiving end. The tests share only the final fields: the application, two scopes and options
 * that request the email scope.
 */
package com.privaria.saloonhair;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.zzd;
import com.google.android.gms.auth.api.signin.internal.zzn;
import com.google.android.gms.auth.api.signin.internal.zzw;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzr;
import com.google.android.gms.internal.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in internals (zzd, zzh, zzm, zzv, zzw, zzx) on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GmsInternalsTest {

    /**
     * The interface token the fake service enforces on every incoming call; a caller that writes
     * any other token first makes enforceInterface throw SecurityException.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.auth.api.signin.internal.ISignInService";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Scope email = new Scope("email");
    private final Scope profile = new Scope("profile");
    private final GoogleSignInOptions emailOptions = new GoogleSignInOptions.Builder().requestScopes(email).build();

    /**
     * Builds a zzd on the main looper with the given options and a zzr made from the settings
     * scopes; duplicate scopes collapse in the HashSet, and passing none gives an empty set.
     */
    private zzd client(GoogleSignInOptions options, Scope... settingsScopes) {
        return new zzd(app, Looper.getMainLooper(), new zzr(new HashSet<Scope>(Arrays.asList(settingsScopes))),
                options, null, null);
    }

    @Test
    public void clientMergesSettingsScopesIntoOptions() {
        // Both sides are compared as sets, so order does not matter, and email counts once
        // although it is in the options and in the settings.
        assertEquals(new HashSet<Scope>(Arrays.asList(email, profile)),
                new HashSet<Scope>(client(emailOptions, profile, email).e().getScopes()));
        // Null options fall back to the default; no settings scopes keep the options as given.
        assertEquals(Collections.singletonList(profile), client(null, profile).e().getScopes());
        // assertSame rather than assertEquals: with no settings scopes the test expects the very
        // instance passed in, not an equal copy.
        assertSame(emailOptions, client(emailOptions).e());
    }

    /**
     * Marshals a parcelable to raw bytes so two objects can be compared by their written form
     * without relying on equals; flags 0 writes it as a plain value.
     */
    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    @Test
    public void parcelsReadBackThroughCreators() {
        // zzx: package name and nested options read back to the same object
        SignInConfiguration config = new SignInConfiguration("com.privaria.saloonhair", emailOptions);
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, createFromParcel would read from the end of the
        // written data.
        parcel.setDataPosition(0);
        Parcelable read = SignInConfiguration.CREATOR.createFromParcel(parcel);
        // The reader must consume exactly what the writer wrote; reading too little or too much
        // leaves the position away from dataSize.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        // Matching bytes on re-marshalling show that every written field survived the round trip.
        assertArrayEquals(bytes(config), bytes(read));

        // zzm: a field it does not know is skipped
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        parcel = Parcel.obtain();
        // Fields 1, 2 and 3 carry the values later passed to the zzn constructor as (3, 7,
        // extras); the unknown field 9 sits between them, and the read must skip it and still pick
        // up fields 2 and 3. The position begin returns is handed to end to close the object.
        int start = SafeParcelWriter.begin(parcel, 0);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 9, "unknown field");
        SafeParcelWriter.writeInt(parcel, 2, 7);
        SafeParcelWriter.writeBundle(parcel, 3, extras);
        SafeParcelWriter.end(parcel, start);
        parcel.setDataPosition(0);
        assertArrayEquals(bytes(new zzn(3, 7, extras)), bytes(zzn.CREATOR.createFromParcel(parcel)));
    }

    /** Stands for Google Play services' sign-in service: answers call 102 with status 0. */
    private static class SignInService extends Binder {
        /**
         * The code of the last transaction received, read by the test after the call returns; it
         * stays 0 if no call arrives.
         */
        int code;
        /**
         * The options decoded from the call, or null when the caller's presence flag was not 1.
         */
        GoogleSignInOptions options;

        /**
         * Reads a call laid out as interface token, callbacks binder, presence int, then options.
         * It answers by sending transaction 1 with the single int 0 to the callbacks binder, and
         * only then writes the reply header and returns true to mark the call handled.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            this.code = code;
            data.enforceInterface(DESCRIPTOR);
            IBinder callbacks = data.readStrongBinder();
            // A leading 1 means options follow; any other value leaves options null and nothing
            // more is read.
            options = data.readInt() == 1 ? GoogleSignInOptions.CREATOR.createFromParcel(data) : null;
            Parcel answer = Parcel.obtain();
            answer.writeInt(0);
            // Flags 0 make this a two-way call; the reply parcel is null because nothing is read
            // back from the callback.
            callbacks.transact(1, answer, null, 0);
            // Writes the no-exception header that the caller reads at the start of the reply.
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void revokeCallReachesServiceAndOnlyPlayServicesMayCallBack() {
        // This runs before any service is registered; the test expects b() on a zzw for this app
        // to throw SecurityException, since the app's own uid is not the allowed one.
        try {
            new zzw(app).b();
            fail("the app's own uid is not Google Play services");
        } catch (SecurityException expected) {
        }

        // A service under the gms package that answers the START action is registered, binding to
        // it is mapped to the in-process Binder, and onServiceConnected is delivered directly, so
        // blockingConnect gets its connection without waiting on the looper.
        ComponentName component = new ComponentName("com.google.android.gms", "SignInService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component,
                new IntentFilter("com.google.android.gms.auth.api.signin.service.START"));
        SignInService service = new SignInService();
        shadowOf(app).setComponentNameAndServiceForBindService(component, service);
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);

        GoogleApiClient client = new GoogleApiClient.Builder(app).addApi(Auth.GOOGLE_SIGN_IN_API, emailOptions).build();
        assertTrue(client.blockingConnect().isSuccess());
        Result result = Auth.GoogleSignInApi.revokeAccess(client);
        // code is set only when a transaction arrived, so 102 proves that revokeAccess went
        // through the binder.
        assertEquals(102, service.code);
        // The options the client was built with, holding only the email scope, arrive intact
        // across the parcel.
        assertEquals(Collections.singletonList(email), service.options.getScopes());
        assertTrue(((Status) result).isSuccess());
    }
}
