package com.zalsanix.android;

import com.zalsanix.android.app.App;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerApplication;

/** The app's Application for tests that run before the Dagger graph: injects nothing. */
public class TestApp extends App {
    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return app -> DaggerApplication_MembersInjector.injectSetInjected(app);
    }
}
