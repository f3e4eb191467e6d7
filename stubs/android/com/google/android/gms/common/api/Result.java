// Stand-in for Google Play services (com.google.android.gms.common.api.Result): what a call to a
// Google service ends with.
package com.google.android.gms.common.api;

public interface Result {
}
