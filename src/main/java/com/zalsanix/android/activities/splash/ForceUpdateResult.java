/*
 * Carries one force-update check result to the splash screen. Code 1001 is a finished check whose
 * model may be null for the empty result. Code 1002 is a failure whose error value sits in value.
 */
package com.zalsanix.android.activities.splash;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.ForceUpdateModel;

public class ForceUpdateResult extends ViewState {
    public final ForceUpdateModel model;
    public final int value;

    protected ForceUpdateResult(int code, int value, ForceUpdateModel model) {
        super(code);
        this.value = value;
        this.model = model;
    }

    public static ForceUpdateResult fromModel(ForceUpdateModel model) {
        return new ForceUpdateResult(1001, 0, model);
    }

    public static ForceUpdateResult empty() {
        return new ForceUpdateResult(1001, 0, null);
    }

    public static ForceUpdateResult fromCode(int error) {
        return new ForceUpdateResult(1002, error, null);
    }
}
