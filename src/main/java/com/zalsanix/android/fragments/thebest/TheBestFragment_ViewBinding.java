/*
 * ButterKnife binding for TheBestFragment. The constructor finds the tab layout and the custom
 * pager by id in the inflated view and assigns them to the fragment's fields, failing if either is
 * missing or has another type. unbind clears both fields and the stored target.
 */
package com.zalsanix.android.fragments.thebest;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;
import com.zalsanix.android.views.CustomViewPager;

public class TheBestFragment_ViewBinding implements Unbinder {
    private TheBestFragment target;

    public TheBestFragment_ViewBinding(TheBestFragment target, View source) {
        this.target = target;

        target.mTlTrends = Utils.findRequiredViewAsType(source, R.id.tlTrends, "field 'mTlTrends'", TabLayout.class);
        target.mVpTrends = Utils.findRequiredViewAsType(source, R.id.vpTrends, "field 'mVpTrends'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        TheBestFragment target = this.target;
        // A cleared target means unbind already ran, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTlTrends = null;
        target.mVpTrends = null;
    }
}
