/*
 * Stand-in for Google sign-in (com.google.android.gms), a sign-in service that is not rebuilt.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context mContext;

    GoogleSignInClient(Context context) {
        this.mContext = context;
    }

    /**
     * The intent that opens the sign-in screen; its result goes to GoogleSignIn.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(mContext.getPackageName());
    }
}
