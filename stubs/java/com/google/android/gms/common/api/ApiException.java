// Stand-in (stubs/): Google Play services is not rebuilt; the failure a Task of the Google Sign-In
// stand-in carries (status codes as in CommonStatusCodes / GoogleSignInStatusCodes).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
