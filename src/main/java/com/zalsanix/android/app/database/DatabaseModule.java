/*
 * Builds the ObjectBox BoxStore for the app's database, with the App instance serving as the
 * Android context.
 */
package com.zalsanix.android.app.database;

import com.zalsanix.android.MyObjectBox;
import com.zalsanix.android.app.App;

import io.objectbox.BoxStore;

public class DatabaseModule {

    static BoxStore provideBoxStore(App app) {

            return MyObjectBox.builder().androidContext(app).build();

    }
}
