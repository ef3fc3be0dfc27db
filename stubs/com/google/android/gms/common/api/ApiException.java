/*
 * Stand-in for Google sign-in (com.google.android.gms), a sign-in service that is not rebuilt.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
