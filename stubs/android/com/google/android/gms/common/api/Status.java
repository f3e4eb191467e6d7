// Stand-in for Google Play services (com.google.android.gms.common.api.Status): the status code a
// Google service call ends with; 0 is success. It is a Result of its own.
package com.google.android.gms.common.api;

public final class Status implements Result {
    private final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        // Only code 0 counts as success here; in Play services a negative code, such as the
        // cached-success one, is a success too.
        return code == 0;
    }
}
