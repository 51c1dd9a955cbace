// Stand-in (stubs/): Google Sign-In is a service that is not rebuilt. Nothing is signed in by
// itself: the account is the one the caller's activity result Intent carries.
//   - GoogleSignInClient.getSignInIntent(): Intent with action ACTION_SIGN_IN
//     ("com.google.android.gms.auth.GOOGLE_SIGN_IN"), package = the app's, extras
//     EXTRA_REQUEST_EMAIL (boolean) and EXTRA_SERVER_CLIENT_ID (the requestIdToken client id).
//   - Whoever answers it (e.g. a test via ShadowActivity.receiveResult) puts String extras
//     "id", "idToken", "email", "displayName", "photoUrl" on the result Intent.
//   - getSignedInAccountFromIntent(data): an account if data carries "id", "idToken" or "email";
//     otherwise (null data, cancelled) an ApiException with status 12501 (SIGN_IN_CANCELLED).
//   - A successful result is kept in memory (this process only) for silentSignIn().
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ID_TOKEN = "idToken";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // Every failure, null data included, becomes status 12501 here; Play services takes the
        // status from the result the Intent carries.
        if (data == null || !(data.hasExtra(EXTRA_ID) || data.hasExtra(EXTRA_ID_TOKEN) || data.hasExtra(EXTRA_EMAIL))) {
            return Tasks.forException(new ApiException(12501, "SIGN_IN_CANCELLED"));
        }
        lastAccount = new GoogleSignInAccount(new Intent(data));
        return Tasks.forResult(lastAccount);
    }
}
