/*
 * Does the Butter Knife binding for GenreVH: ButterKnife.bind in GenreVH's constructor reaches
 * this constructor, which fills the cover, like icon and name views from the row layout, and
 * unbind sets them to null.
 */
package com.zalsanix.android.viewholders.genre;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class GenreVH_ViewBinding implements Unbinder {
    private GenreVH target;

    public GenreVH_ViewBinding(GenreVH target, View view) {
        this.target = target;

        // Both row layouts inflated by GenreViewHolderFactory must contain all three ids with
        // these view types, or the lookup throws.
        target.mImgCategoryCover = Utils.findRequiredViewAsType(view, R.id.imgCategoryCover, "field 'mImgCategoryCover'", SimpleDraweeView.class);
        target.mImgCategoryLike = Utils.findRequiredViewAsType(view, R.id.imgCategoryLike, "field 'mImgCategoryLike'", AppCompatImageView.class);
        target.mTxtCategoryName = Utils.findRequiredViewAsType(view, R.id.txtCategoryName, "field 'mTxtCategoryName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        GenreVH target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgCategoryCover = null;
        target.mImgCategoryLike = null;
        target.mTxtCategoryName = null;
    }
}
