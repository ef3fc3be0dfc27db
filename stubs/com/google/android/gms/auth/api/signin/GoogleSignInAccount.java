/*
 * Stand-in for Google sign-in (com.google.android.gms), a sign-in service that is not rebuilt.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String mId;
    private final String mEmail;
    private final String mDisplayName;
    private final Uri mPhotoUrl;

    GoogleSignInAccount(String id, String email, String displayName, Uri photoUrl) {
        this.mId = id;
        this.mEmail = email;
        this.mDisplayName = displayName;
        this.mPhotoUrl = photoUrl;
    }

    public String getId() {
        return mId;
    }

    /**
     * Returns whatever email the result intent carried, whereas Play services gives null unless
     * requestEmail was configured.
     */
    public String getEmail() {
        return mEmail;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public Uri getPhotoUrl() {
        return mPhotoUrl;
    }
}
