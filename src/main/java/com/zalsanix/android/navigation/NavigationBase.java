/*
 * ViewState subclass whose protected constructor always passes 0 to the parent constructor.
 */
package com.zalsanix.android.navigation;

import com.zalsanix.android.base.ViewState;

public class NavigationBase extends ViewState {
    protected NavigationBase() {
        super(0);
    }
}
