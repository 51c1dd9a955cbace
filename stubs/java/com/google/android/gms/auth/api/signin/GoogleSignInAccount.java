// Stand-in (stubs/): Google Sign-In is a service that is not rebuilt; see GoogleSignIn.java. The
// account read from the extras of a sign-in result Intent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

public class GoogleSignInAccount {
    private final Intent data;

    GoogleSignInAccount(Intent data) {
        this.data = data;
    }

    public String getId() {
        return data.getStringExtra(GoogleSignIn.EXTRA_ID);
    }

    public String getIdToken() {
        return data.getStringExtra(GoogleSignIn.EXTRA_ID_TOKEN);
    }

    public String getEmail() {
        return data.getStringExtra(GoogleSignIn.EXTRA_EMAIL);
    }

    public String getDisplayName() {
        return data.getStringExtra(GoogleSignIn.EXTRA_DISPLAY_NAME);
    }

    public Uri getPhotoUrl() {
        String url = data.getStringExtra(GoogleSignIn.EXTRA_PHOTO_URL);
        return url == null ? null : Uri.parse(url);
    }
}
