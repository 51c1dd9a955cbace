/*
 * Keeps the splash screen up until a server version check has been settled, then opens the main
 * screen. onCreate starts the check through the view model, syncs stored flags and notification
 * topics, and starts a two-second poll of readyToProceed. renderState sets that flag when the
 * check passes or when every fallback address has failed; after each earlier failure it retries
 * with the next entry of topics. Once the flag is set, the poll either hands the launching
 * notification's extras to MainActivity as JSON or opens it plainly, and then finishes.
 */
package com.zalsanix.android.activities.splash;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.dialogs.ForceUpdateDialog;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity<ForceUpdateResult, SplashActivityViewModel> {

    /**
     * Fallback addresses, in the order renderState tries them after failed checks.
     */
    private List<String> topics = new ArrayList<>();
    /**
     * Index of the next fallback address to try; it is reset to 0 once all of them have been used.
     */
    private int topicIndex = 0;
    /**
     * Read by the two-second poll and set only in renderState. It stays false while a force-update
     * dialog is shown.
     */
    private boolean readyToProceed;
    private io.reactivex.disposables.Disposable timerDisposable;
    private File cacheFile;

    io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the status bar styling is applied before any content is
        // set.
        makeStatusBarTransparent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initViewModel(SplashActivityViewModel.class);
        // Topics are filled before the check starts, because a failed check indexes into them.
        initTopics();
        viewModel.checkForceUpdate(AppUtils.getVersionCode(this));
        // The stored first-run-app value is copied into the first-run flag before
        // setFirstRunApp(false) clears it. Only the first launch after it was set sees true.
        if (viewModel.isFirstRunApp()) {
            viewModel.setFirstRun(true);
        } else {
            viewModel.setFirstRun(false);
        }
        viewModel.setFirstRunApp(false);
        // fetchSettings runs asynchronously and its result is ignored, so the flag is cleared at
        // once whether or not the upload succeeds.
        if (viewModel.isNeedToUpdateProfile()) {
            viewModel.fetchSettings();
            viewModel.setNeedToUpdateProfile(false);
        }
        createCacheFile();
        updateNotificationTopic();
        subscribeVersionTopic();
        setLanguageFromDevice();
        // The first tick comes two seconds after onCreate, so the splash stays up at least that
        // long even if the check answers at once. Each tick does nothing until readyToProceed is
        // true. The first tick that sees it disposes the timer, so navigation happens only once.
        timerDisposable = Observable.interval(2L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(timer -> {
                    if (readyToProceed) {
                        timerDisposable.dispose();
                        // A notification launch starts MainActivity inside
                        // handleNotificationIntent; only a false return falls through to the plain
                        // start.
                        if (!handleNotificationIntent()) {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
        // Registered so that disposables.clear() in onDestroy cancels a pending timer.
        disposables.add(timerDisposable);
        observeViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the timer and every other subscription in the shared container, so no tick fires
        // after the activity is gone.
        disposables.clear();
    }

    private void initTopics() {
        // The order of these adds is the order of the fallback attempts.
        topics.add(AppConstants.cdnApiUrl);
        topics.add(AppConstants.clubApiUrl);
        topics.add(AppConstants.proApiUrl);
        topics.add(AppConstants.appApiUrl);
        topics.add(AppConstants.netApiUrl);
    }

    /**
     * The topic name includes the app's version name; for example, version name 3.2 gives the
     * topic version_3.2.
     */
    private void subscribeVersionTopic() {
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("version_" + AppUtils.getVersionName(this));
    }

    /**
     * Makes sure the parent directory of the user image file exists; the file itself is not
     * created here.
     */
    private void createCacheFile() {
        cacheFile = new File(AppConstants.userImageFile.getAbsolutePath());
        if (!cacheFile.exists()) {
            cacheFile.getParentFile().mkdirs();
        }
    }

    @Override
    public void renderState(ForceUpdateResult state) {
        // Code 1001 with a model applies the server settings. Code 1001 with a null model, the
        // empty result, changes nothing and leaves the poll waiting.
        if (state != null && state.code == 1001) {
            if (state.model != null) {
                viewModel.setAllowedPlaylistsCount(state.model.playlistCount());
                viewModel.setActiveMediumAds(state.model.activeMediumAds());
                viewModel.setNumberOfAds(state.model.numberOfAds());
                viewModel.setNumberOfEmptyAds(state.model.numberOfEmptyAds());
                viewModel.setInIran(state.model.inIran());
                viewModel.setShareFa(state.model.shareFa());
                viewModel.setShareEn(state.model.shareEn());
                // The url field is decoded from base64 twice before it is stored as the base URL.
                viewModel.setBaseUrl(AppUtils.base64Decode(AppUtils.base64Decode(state.model.url())));
                // When an update is required, the dialog is shown and readyToProceed stays false,
                // so the poll does not leave the splash on this path.
                if (state.model.needUpdate()) {
                    new ForceUpdateDialog(this, state.model.title(), state.model.description(),
                            state.model.directUrl(), state.model.googlePlayUrl(), viewModel.isPersianLanguage()
                    ).show();
                } else {
                    readyToProceed = true;
                }
            }
        } else if (state != null && state.code == 1002 && state.value == -1) {
            // Example with five entries: failures 1 to 5 store entries 0 to 4 through
            // setBaseUrlUpdate. The 6th failure resets the index to 0 and lets the splash proceed.
            if (topicIndex < topics.size()) {
                // The stored entry is sent as the last argument of the next checkForceUpdate
                // request in SplashRepository.
                viewModel.setBaseUrlUpdate(topics.get(topicIndex));
                viewModel.checkForceUpdate(AppUtils.getVersionCode(this));
                topicIndex++;
            } else {
                // All entries have failed, so the splash proceeds without a successful check.
                topicIndex = 0;
                readyToProceed = true;
            }
        }
    }

    /**
     * Only Locale.getDefault decides: "fa" stores true, any other language stores false.
     * isUserChangeLanguage reads a different stored flag than setPersianLanguage writes, so this
     * branch repeats on each launch until that flag is set elsewhere.
     */
    public void setLanguageFromDevice() {
        if (!viewModel.isUserChangeLanguage()) {
            Log.e("User Change Language:", "False");
            String lang = Resources.getSystem().getConfiguration().locale.getLanguage();//user config lang
            String langDev = Locale.getDefault().getLanguage();//device lang
            if (langDev.equals("fa")) {
                Log.e("Your Device Language is:", "fa");
                viewModel.setPersianLanguage(true);
            } else {
                Log.e("Your Device Language is:", "en");
                viewModel.setPersianLanguage(false);
            }
        } else {
            Log.e("User Change Language:", "True");
        }
    }

    /**
     * Runs on every launch, so the new-track topic subscription follows the current notification
     * preference.
     */
    public void updateNotificationTopic() {
        String topic = AppConstants.new_track_key;
        if (viewModel.isAllowNotification()) {
            com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(topic);
        } else {
            com.google.firebase.messaging.FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        }
    }


    /**
     * Limited to API 21 and above, where Window.setStatusBarColor exists.
     */
    private void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= 21) {
            final Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // The translucent-status flag is cleared because setStatusBarColor has no visible
            // effect while it is set.
            winParams.flags &= ~bits;
            window.setAttributes(winParams);
            // Lets content lay out under the status bar while keeping the insets stable.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Needed for the window to draw the status bar background colour that is set next.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.support.v4.content.ContextCompat.getColor(SplashActivity.this, R.color.colorTransparent85));
        }
    }

    /**
     * Returns true only after MainActivity has been started with the notification JSON. Returning
     * false tells the caller to open MainActivity without extras.
     */
    private boolean handleNotificationIntent() {
        Intent intent = getIntent();
        // Only intents that carry a type extra are treated as notification launches.
        if (intent != null && intent.hasExtra("type")) {
            String name = null;
            String id = null;
            String title = null;
            String description = null;
            String picture = null;
            String btnText = null;
            String url = null;
            String playStoreUrl = null;
            String versionCode = null;
            String versionName = null;

            // name is read whatever the type is.
            if (intent.hasExtra("name")) {
                name = getIntent().getExtras().getString("name");
            }

            String type = getIntent().getExtras().getString("type");

            // native reads the display fields plus url, link reads only url, and update reads the
            // display fields, the store url and the version fields. Any other type reads only id.
            if (type.contentEquals("native")) {
                id = null;
                if (intent.hasExtra("title")) {
                    title = getIntent().getExtras().getString("title");
                }
                if (intent.hasExtra("description")) {
                    description = getIntent().getExtras().getString("description");
                }
                if (intent.hasExtra("picture")) {
                    picture = getIntent().getExtras().getString("picture");
                }
                if (intent.hasExtra("btn_text")) {
                    btnText = getIntent().getExtras().getString("btn_text");
                }
                if (intent.hasExtra("url")) {
                    url = getIntent().getExtras().getString("url");
                }
            } else if (type.contentEquals("link")) {
                url = getIntent().getExtras().getString("url");
            } else if (type.contentEquals("update")) {
                if (intent.hasExtra("title")) {
                    title = getIntent().getExtras().getString("title");
                }
                if (intent.hasExtra("description")) {
                    description = getIntent().getExtras().getString("description");
                }
                if (intent.hasExtra("picture")) {
                    picture = getIntent().getExtras().getString("picture");
                }
                if (intent.hasExtra("url")) {
                    url = getIntent().getExtras().getString("url");
                }
                if (intent.hasExtra("play_store_url")) {
                    playStoreUrl = getIntent().getExtras().getString("play_store_url");
                }
                if (intent.hasExtra("version_code")) {
                    versionCode = getIntent().getExtras().getString("version_code");
                }
                if (intent.hasExtra("version_name")) {
                    versionName = getIntent().getExtras().getString("version_name");
                }
            } else {
                id = getIntent().getExtras().getString("id");
            }

            // The JSON holds type plus only the fields that were found. For example, type link
            // with url x gives {"type":"link","url":"x"}.
            if (type != null) {
                JSONObject additionalData = new JSONObject();
                String extraData;
                try {
                    additionalData.put("type", type);
                    if (id != null) {
                        additionalData.put("id", id);
                    }
                    if (url != null) {
                        additionalData.put("url", url);
                    }
                    if (name != null) {
                        additionalData.put("name", name);
                    }
                    if (title != null) {
                        additionalData.put("title", title);
                    }
                    if (description != null) {
                        additionalData.put("description", description);
                    }
                    if (picture != null) {
                        additionalData.put("picture", picture);
                    }
                    if (btnText != null) {
                        additionalData.put("btn_text", btnText);
                    }
                    if (playStoreUrl != null) {
                        additionalData.put("play_store_url", playStoreUrl);
                    }
                    if (versionCode != null) {
                        additionalData.put("version_code", versionCode);
                    }
                    if (versionName != null) {
                        additionalData.put("version_name", versionName);
                    }
                    extraData = additionalData.toString();
                    Log.d("firBaseNotification", extraData);
                    String additional_data = String.valueOf(extraData);
                    launchMainWithData(additional_data);
                    return true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Passes the JSON string to MainActivity as the notifData extra, then finishes so that going
     * back does not return to the splash.
     */
    private void launchMainWithData(String data) {
        Log.e("Additional Data is", data);
        Intent i = new Intent(SplashActivity.this, MainActivity.class);
        // The extra is skipped if the activity is already destroyed or data is null; MainActivity
        // is started either way.
        if (!isDestroyed() && data != null) {
            i.putExtra("notifData", data);
        }
        startActivity(i);
        finish();
    }

    public void closeActivity() {
        finish();
    }
}
