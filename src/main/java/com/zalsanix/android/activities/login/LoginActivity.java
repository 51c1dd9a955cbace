/*
 * Signs the user in with a Google account and stores the login details the server returns. Tapping
 * llSignIn starts Google's sign-in screen with request code 1001. onActivityResult sends the
 * account's ID token and the Firebase instance token to viewModel.signIn. A success reaches
 * renderState, which saves the returned fields and preferences and then either finishes or, when
 * the server language differs from the stored one, restarts the app process through
 * ProcessPhoenix.
 */
package com.zalsanix.android.activities.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zalsanix.android.R;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.utils.AppUtils;

public class LoginActivity extends BaseActivity<LoginResult, LoginActivityViewModel> {

    /**
     * Set only in onViewClicked; silentSignIn depends on it, so it relies on the sign-in button
     * having been tapped in this activity instance.
     */
    private GoogleSignInClient googleSignInClient;
    @BindView(R.id.llSignIn)
    LinearLayout mLlSignIn;
    @BindView(R.id.txtVersion)
    AppCompatTextView mTxtVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the window flags are set before the
        // layout is inflated.
        makeStatusBarTransparent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initViewModel(LoginActivityViewModel.class);

        mTxtVersion.setText(com.zalsanix.android.utils.AppUtils.getAppVersion(this));
        observeViewModel();
    }

    private void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            // Clears the translucent flag through the attributes object; clearFlags below clears
            // it again.
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the translucent flag is clear.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorTransparent85));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must equal the request code used in onViewClicked; other results are ignored here.
        if (requestCode == 1001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInTask(task);
        }
    }

    private void handleSignInTask(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; the catch then
            // shows login_error.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            // getToken can return null before a token exists; that case sends an empty string
            // instead.
            String refreshToken = FirebaseInstanceId.getInstance().getToken();
            if (!TextUtils.isEmpty(refreshToken)) {
                // getIdToken is filled because onViewClicked requested an ID token.
                viewModel.signIn(account.getIdToken(), refreshToken);
            } else {
                viewModel.signIn(account.getIdToken(), "");
            }

        } catch (ApiException e) {
            showToastRes(R.string.login_error);
        }
    }


    @Override
    public void renderState(LoginResult data) {
        if (data != null) {
            // Only code 1001 results are posted to state by the view model, so this is the normal
            // path.
            if (data.code == 1001) {
                silentSignIn();
                viewModel.saveEmail(data.loginModel.email());
                viewModel.saveName(data.loginModel.avatar());
                viewModel.saveToken(data.loginModel.token());
                viewModel.saveUserId(data.loginModel.userId());
                viewModel.saveAvatar(data.loginModel.name());
                viewModel.saveLanguage(data.loginModel.name());
                // 0 gives setNotificationsEnabled(false), which the repository stores through
                // setAutoplay; any non-zero value gives true.
                if (data.loginModel.isAutoPlay() == 0) {
                    viewModel.setNotificationsEnabled(false);
                } else {
                    viewModel.setNotificationsEnabled(true);
                }
                // 0 gives false and anything else true; the repository stores it through
                // setAllowNotification.
                if (data.loginModel.isAllowNotification() == 0) {
                    viewModel.setFirstLaunch(false);
                } else {
                    viewModel.setFirstLaunch(true);
                }
                // The logged-in flag is written after the user fields and before any restart or
                // finish.
                viewModel.setLoggedIn(true);
                // An empty or null language keeps the current setting and just closes the screen.
                if (!TextUtils.isEmpty(data.loginModel.language())) {
                    // Only the exact code "fa" counts as Persian; "en", "FA" or any other code
                    // counts as not Persian.
                    boolean isPersian = data.loginModel.language().equals("fa");
                    // A restart happens only on a mismatch. For example, stored English with
                    // server "fa" gives isPersian true and runs the Persian branch, while stored
                    // Persian with server "fa" just finishes.
                    if (viewModel.isPersianLanguage() != isPersian) {
                        if (isPersian) {
                            Log.e("Language is:", "fa");
                            // Both branches mark the language as set and pass the new choice to
                            // setAutoPlay, which the repository stores with setPersianLanguage:
                            // true for Persian, false otherwise.
                            viewModel.setLanguageSet(true);
                            viewModel.setAutoPlay(true);
                            // Restarts the app process, so this path does not call finish.
                            ProcessPhoenix.triggerRebirth(getApplicationContext());
                        } else {
                            Log.e("Language is:", "en");
                            viewModel.setLanguageSet(true);
                            viewModel.setAutoPlay(false);
                            ProcessPhoenix.triggerRebirth(getApplicationContext());
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }
    }

    @OnClick(R.id.llSignIn)
    public void onViewClicked() {
        // Requests the email and an ID token for the client id in R.string.requestIdToken; signIn
        // later sends that ID token to the server.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.requestIdToken))
                .build();

        // A new client is created on every tap and kept for silentSignIn.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        startActivityForResult(googleSignInClient.getSignInIntent(), 1001);
    }

    private void silentSignIn() {
        // Tying the listener to this activity means it is removed when the activity stops.
        googleSignInClient.silentSignIn()
                .addOnCompleteListener(this, task -> {
                });
    }
}
