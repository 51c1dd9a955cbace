package com.zalsanix.android.base;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.novoda.merlin.aa;
import com.novoda.merlin.ac;
import com.novoda.merlin.c_2;
import com.novoda.merlin.e;
import com.novoda.merlin.o;
import com.novoda.merlin.t;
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

/**
 * Base activity that wires up a view model and watches connectivity. On disconnect it shows a
 * NoInternetDialog, except on the offline and splash screens.
 */
@SuppressLint("Registered")
public abstract class BaseActivity<S extends ViewState, T extends BaseViewModel<S>> extends DaggerAppCompatActivity implements c_2, e, o {

    ViewModelFactory viewModelFactory;
    protected T viewModel;
    protected t networkBinder;
    private NoInternetDialog loadingDialog;
    private aa networkMonitor;
    private SharedPreferences languagePrefs;

    public BaseActivity() {
        LocaleUtils.applyOverrideLocale(this);
    }

    /**
     * A locale is forced only when the user has chosen a language: persian_language picks "fa",
     * otherwise "en". Without that choice the base context is used unchanged.
     */
    @Override
    protected void attachBaseContext(Context base) {
        languagePrefs = base.getSharedPreferences("language", Context.MODE_PRIVATE);
        boolean userChangeLanguage = languagePrefs.getBoolean("user_change_language", false);
        boolean persianLanguage = languagePrefs.getBoolean("persian_language", false);
        Locale locale = null;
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
        // networkBinder must be created here, because onStart, onResume and onPause use it without
        // a null check.
        networkBinder = createMerlin();
        networkMonitor = new aa.a_2()
                .a(this);
    }

    public t createMerlin() {
        return new t.a_2()
                .a()
                .b()
                .c()
                .a(this);
    }

    /**
     * viewModelFactory must be injected before this call.
     */
    public void initViewModel(Class<T> clazz) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(clazz);
    }

    /**
     * initViewModel must run first. The observers are tied to this activity's lifecycle.
     */
    public void observeViewModel() {
        viewModel.getState().a(this, this::renderState);
        viewModel.getIntEvents().a(this, this::showToastRes);
        viewModel.getStringEvents().a(this, this::showToast);
    }

    public abstract void renderState(S state);

    public void showToast(String message) {
        if (getApplicationContext() != null) {
            AppUtils.showToast(getApplicationContext(), message);
        }
    }

    /**
     * A resource id of 0 means there is no message, so it is ignored.
     */
    public void showToastRes(int messageRes) {
        if (getApplicationContext() != null && messageRes != 0) {
            AppUtils.showToast(getApplicationContext(), getString(messageRes));
        }
    }

    protected void registerNetworkListener(e listener) {
        networkBinder.a(listener);
    }

    protected void registerConnectionListener(o listener) {
        networkBinder.a(listener);
    }

    protected void registerMerlinListener(c_2 listener) {
        networkBinder.a(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        networkBinder.a();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (networkBinder != null)
            networkBinder.b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkBinder.a();
        registerNetworkListener(this);
        registerConnectionListener(this);
        registerMerlinListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        networkBinder.b();
    }

    @Override
    public void a(ac networkStatus) {
        if (!networkStatus.c()) {
            G_();
        }
    }

    /**
     * Set to true on connect and false on disconnect. It stays false until the first callback
     * arrives.
     */
    public boolean connected;

    @Override
    public void a() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        connected = true;
    }

    /**
     * Any open dialog is dismissed before a new one is created, so at most one is held. The dialog
     * cannot be cancelled and stays until a connect, pause or stop dismisses it.
     */
    @Override
    public void G_() {
        connected = false;
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (!(this instanceof OfflineActivity) &&
                !(this instanceof SplashActivity) &&
                !(this instanceof MusicPlayerOfflineActivity) &&
                !(this instanceof SinglePlaylistOfflineActivity)) {
            loadingDialog = new NoInternetDialog();
            loadingDialog.setCancelable(false);
            loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());
        }
    }

    /**
     * Blocks the calling thread until ConnectivityTask finishes. Returns false if the wait is
     * interrupted or the task throws.
     */
    public boolean checkInternetAccess() {
        try {
            return new ConnectivityTask().execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return false;
    }
}
