// Stand-in (stubs/): Google Sign-In is a service that is not rebuilt; see GoogleSignIn.java.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Action GoogleSignIn.ACTION_SIGN_IN in the app's own package; whoever answers it returns the account extras. */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(context.getPackageName())
                .putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.requestEmail)
                .putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
    }

    /** The account of the last successful sign-in result in this process, else SIGN_IN_REQUIRED (4). */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount last = GoogleSignIn.lastAccount;
        return last != null ? Tasks.forResult(last) : Tasks.forException(new ApiException(4, "SIGN_IN_REQUIRED"));
    }
}
