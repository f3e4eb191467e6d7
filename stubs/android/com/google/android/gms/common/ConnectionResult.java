// Stand-in for Google Play services (com.google.android.gms.common.ConnectionResult): how a
// connection to a Google service went; 0 is success, 1 the service is missing.
package com.google.android.gms.common;

public final class ConnectionResult {
    private final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }

    /**
     * True when connected.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
