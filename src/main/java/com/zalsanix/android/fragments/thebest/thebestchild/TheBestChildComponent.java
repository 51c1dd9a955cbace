/*
 * View state type for this screen; passes 0 to ViewState.
 */
package com.zalsanix.android.fragments.thebest.thebestchild;

import com.zalsanix.android.base.ViewState;

public class TheBestChildComponent extends ViewState {

    protected TheBestChildComponent() {
        super(0);
    }
}
