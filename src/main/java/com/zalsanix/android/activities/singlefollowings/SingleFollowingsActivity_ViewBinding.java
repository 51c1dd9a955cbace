/*
 * Connects SingleFollowingsActivity's view fields to views found under source and wires the
 * toolbar back button to onViewClicked. The constructor does every lookup at once. unbind reverses
 * all of it, after which this binding cannot be used again.
 */
package com.zalsanix.android.activities.singlefollowings;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsanix.android.R;
import com.zalsanix.android.views.MediaPlayerView;

public class SingleFollowingsActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null. A null target means the bindings were already cleared.
     */
    private SingleFollowingsActivity target;

    /**
     * Kept so that unbind can remove the click listener after the target's own field has been
     * nulled.
     */
    private View toolbarBackView;

    public SingleFollowingsActivity_ViewBinding(final SingleFollowingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, when the id is missing from source.
        // The layout ids and these fields must therefore change together.
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'mImgToolbarBack' and method 'onViewClicked'");
        target.mImgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'mImgToolbarBack'", ImageView.class);
        toolbarBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mImgToolbarIcon = Utils.findRequiredViewAsType(source, R.id.imgToolbarIcon, "field 'mImgToolbarIcon'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMediaPlayerView = Utils.findRequiredViewAsType(source, R.id.mediaPlayerView, "field 'mMediaPlayerView'", MediaPlayerView.class);
        target.mRvPromotions = Utils.findRequiredViewAsType(source, R.id.rvPromotions, "field 'mRvPromotions'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SingleFollowingsActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgToolbarBack = null;
        target.mImgToolbarIcon = null;
        target.mToolbar = null;
        target.mMediaPlayerView = null;
        target.mRvPromotions = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
