/*
 * Looks up the cover image, title text and title container by id and assigns them to a
 * HomeSliderSingleVH, throwing if any id is missing or has the wrong view type. unbind releases
 * them again.
 */
package com.zalsanix.android.viewholders.home.slidersingle;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class HomeSliderSingleVH_ViewBinding implements Unbinder {
    private HomeSliderSingleVH target;

    public HomeSliderSingleVH_ViewBinding(HomeSliderSingleVH target, View source) {
        this.target = target;

        target.imgSliderCover = Utils.findRequiredViewAsType(source, R.id.imgSliderCover, "field 'imgSliderCover'", SimpleDraweeView.class);
        target.txtSliderTitle = Utils.findRequiredViewAsType(source, R.id.txtSliderTitle, "field 'txtSliderTitle'", AppCompatTextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target field is nulled first so that a second unbind throws instead of clearing
        // twice. The three view fields are then released.
        HomeSliderSingleVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSliderCover = null;
        target.txtSliderTitle = null;
        target.llTitle = null;
    }
}
