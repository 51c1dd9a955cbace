/*
 * Outcome of a settings request: success() uses status 1001 with errorCode 0, and error() uses
 * 1002 with errorCode holding a string resource id.
 */
package com.zalsanix.android.activities.settings;

import com.zalsanix.android.base.ViewState;

public class SettingsResult extends ViewState {


    public final int errorCode;

    protected SettingsResult(int status, int errorCode) {
        super(status);
        this.errorCode = errorCode;
    }

    public static SettingsResult success() {
        return new SettingsResult(1001, 0);
    }

    public static SettingsResult error(int errorStringRes) {
        return new SettingsResult(1002, errorStringRes);
    }
}
