/*
 * Base for activities that take a view model from an injected factory and react to network
 * changes. attachBaseContext picks a locale from the "language" preferences before anything else.
 * onCreate then builds the Merlin binder and a MerlinsBeard monitor, and the later lifecycle
 * callbacks that bind and register listeners depend on onCreate having run. Subclasses call
 * initViewModel and then observeViewModel, which send state to renderState and events to toasts.
 * The activity itself is the connect, disconnect and bind listener: losing the network shows a
 * non-cancelable NoInternetDialog unless the activity is one of four excluded types, and regaining
 * it dismisses that dialog.
 */
package com.zalsanix.android.base;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.novoda.merlin.MerlinsBeard;
import com.novoda.merlin.NetworkStatus;
import com.novoda.merlin.Bindable;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.activities.offline.OfflineActivity;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivity;
import com.zalsanix.android.activities.splash.SplashActivity;
import com.zalsanix.android.app.viewmodel.ViewModelFactory;
import com.zalsanix.android.dialogs.NoInternetDialog;
import com.zalsanix.android.utils.ConnectivityTask;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.utils.LocaleContextWrapper;
import com.zalsanix.android.utils.LocaleUtils;

import java.util.Locale;
import java.util.concurrent.ExecutionException;

import dagger.android.support.DaggerAppCompatActivity;

@SuppressLint("Registered")
public abstract class BaseActivity<S extends ViewState, T extends BaseViewModel<S>> extends DaggerAppCompatActivity implements Bindable, Connectable, Disconnectable {

    /**
     * Package-private so BaseActivityInjector can set it. initViewModel reads it, so it must be
     * set before that call.
     */
    ViewModelFactory viewModelFactory;
    protected T viewModel;
    protected Merlin networkBinder;
    private NoInternetDialog loadingDialog;
    private MerlinsBeard networkMonitor;
    private SharedPreferences languagePrefs;

    public BaseActivity() {
        LocaleUtils.applyOverrideLocale(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        languagePrefs = base.getSharedPreferences("language", Context.MODE_PRIVATE);
        boolean userChangeLanguage = languagePrefs.getBoolean("user_change_language", false);
        boolean persianLanguage = languagePrefs.getBoolean("persian_language", false);
        Locale locale = null;
        // Only an explicit user choice forces a locale. When user_change_language is false,
        // persian_language is ignored and the base context passes through unwrapped. Example:
        // flags (true, false) give "en", (true, true) give "fa", and (false, true) give no
        // override.
        if (userChangeLanguage) {
            if (persianLanguage) {
                locale = new Locale("fa");
            } else {
                locale = new Locale("en");
            }
        }
        if (locale != null) {
            super.attachBaseContext(LocaleContextWrapper.wrap(base, locale));
        } else {
            super.attachBaseContext(base);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onStart, onResume and onPause call networkBinder without a null check, so they rely on
        // this assignment.
        networkBinder = createMerlin();
        networkMonitor = new MerlinsBeard.Builder()
                .build(this);
    }

    /**
     * Asks for connect, disconnect and bind callbacks, the same three kinds that onResume
     * registers this activity for.
     */
    public Merlin createMerlin() {
        return new Merlin.Builder()
                .withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .withBindableCallbacks()
                .build(this);
    }

    /**
     * viewModelFactory must be injected first. ViewModelProviders keys the model by class and
     * scopes it to this activity, so repeated calls with the same class get the same instance.
     */
    public void initViewModel(Class<T> clazz) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(clazz);
    }

    /**
     * Call after initViewModel, because viewModel is dereferenced directly. The observers follow
     * this activity's lifecycle, so they deliver only while it is active.
     */
    public void observeViewModel() {
        viewModel.getState().observe(this, this::renderState);
        viewModel.getIntEvents().observe(this, this::showToastRes);
        viewModel.getStringEvents().observe(this, this::showToast);
    }

    public abstract void renderState(S state);

    public void showToast(String message) {
        if (getApplicationContext() != null) {
            AppUtils.showToast(getApplicationContext(), message);
        }
    }

    /**
     * Zero is treated as no message and skipped, since 0 is never a valid resource id.
     */
    public void showToastRes(int messageRes) {
        if (getApplicationContext() != null && messageRes != 0) {
            AppUtils.showToast(getApplicationContext(), getString(messageRes));
        }
    }

    protected void registerNetworkListener(Connectable listener) {
        networkBinder.registerConnectable(listener);
    }

    protected void registerConnectionListener(Disconnectable listener) {
        networkBinder.registerDisconnectable(listener);
    }

    protected void registerMerlinListener(Bindable listener) {
        networkBinder.registerBindable(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // bind runs here and again in onResume, and unbind runs in both onPause and onStop.
        networkBinder.bind();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (networkBinder != null)
            networkBinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkBinder.bind();
        // After binding, the activity registers itself for all three callback kinds.
        registerNetworkListener(this);
        registerConnectionListener(this);
        registerMerlinListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        networkBinder.unbind();
    }

    @Override
    public void onBind(NetworkStatus networkStatus) {
        // Only an unavailable status at bind time is forwarded, as a disconnect. An available
        // status leaves connected unchanged until onConnect fires.
        if (!networkStatus.isAvailable()) {
            onDisconnect();
        }
    }

    /**
     * Starts false and is changed only by onConnect and onDisconnect.
     */
    public boolean connected;

    @Override
    public void onConnect() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        connected = true;
    }

    @Override
    public void onDisconnect() {
        connected = false;
        // Any earlier dialog is dismissed before a new one is assigned, so repeated disconnects
        // replace the dialog instead of stacking copies.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // For these four activity types only connected changes, and no dialog is shown.
        if (!(this instanceof OfflineActivity) &&
                !(this instanceof SplashActivity) &&
                !(this instanceof MusicPlayerOfflineActivity) &&
                !(this instanceof SinglePlaylistOfflineActivity)) {
            loadingDialog = new NoInternetDialog();
            // Because it is not cancelable, it closes only when onConnect, onDisconnect, onPause
            // or onStop dismisses it.
            loadingDialog.setCancelable(false);
            loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());
        }
    }

    public boolean checkInternetAccess() {
        try {
            // get() blocks the calling thread until the task returns. An interrupt or a failure
            // inside the task is logged and reported as false, the same as no access.
            return (Boolean) new ConnectivityTask().execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return false;
    }
}
