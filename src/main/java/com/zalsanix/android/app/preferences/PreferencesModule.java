/*
 * Supplies the app's private SharedPreferences file named "language", opened through the App
 * instance as context.
 */
package com.zalsanix.android.app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalsanix.android.app.App;

public class PreferencesModule {

    static SharedPreferences providePreferences(App app) {
        return app.getSharedPreferences("language", Context.MODE_PRIVATE);
    }

}
