/*
 * Wires PlaylistsActivity to its layout: the constructor finds each view by id under source,
 * stores it in the activity's fields and routes clicks on four views to onViewClicked, and unbind
 * undoes all of it. The four clickable views are also kept here, because unbind still needs them
 * to remove listeners after the activity's fields have been nulled. A binding can be unbound only
 * once.
 */
package com.zalsanix.android.activities.playlists;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class PlaylistsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and doubles as the flag that rejects a second unbind call.
     */
    private PlaylistsActivity target;

    /**
     * Held apart from the activity's fields so their click listeners can be detached in unbind.
     */
    private View viewImgCancel;
    private View viewImgConfirm;
    private View viewRlCreatePlaylist;
    private View viewImgBack;

    public PlaylistsActivity_ViewBinding(final PlaylistsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing under source and puts the description
        // string into the message, so a layout without imgCancel fails at bind time rather than
        // later through a null field.
        view = Utils.findRequiredView(source, R.id.imgCancel, "field 'mImgCancel' and method 'onViewClicked'");
        // castView checks that the found view is an AppCompatImageView and throws with the field
        // description if it is not.
        target.mImgCancel = Utils.castView(view, R.id.imgCancel, "field 'mImgCancel'", AppCompatImageView.class);
        viewImgCancel = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
        // posted re-enable, so a double tap on any bound view reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners share onViewClicked and pass the tapped view, so the activity
                // tells them apart by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgConfirm, "field 'mImgConfirm' and method 'onViewClicked'");
        target.mImgConfirm = Utils.castView(view, R.id.imgConfirm, "field 'mImgConfirm'", AppCompatImageView.class);
        viewImgConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no clicks are found and type-checked in one call, with no local
        // reference kept.
        target.mEdtPlaylistName = Utils.findRequiredViewAsType(source, R.id.edtPlaylistName, "field 'mEdtPlaylistName'", AppCompatEditText.class);
        target.mRlNewPlaylist = Utils.findRequiredViewAsType(source, R.id.rlNewPlaylist, "field 'mRlNewPlaylist'", RelativeLayout.class);
        target.mImgCreatePlaylist = Utils.findRequiredViewAsType(source, R.id.imgCreatePlaylist, "field 'mImgCreatePlaylist'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.rlCreatePlaylist, "field 'mRlCreatePlaylist' and method 'onViewClicked'");
        target.mRlCreatePlaylist = Utils.castView(view, R.id.rlCreatePlaylist, "field 'mRlCreatePlaylist'", RelativeLayout.class);
        viewRlCreatePlaylist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlCreatePlaylistParent = Utils.findRequiredViewAsType(source, R.id.rlCreatePlaylistParent, "field 'mRlCreatePlaylistParent'", RelativeLayout.class);
        target.mTxtOnlinePlaylistsTitle = Utils.findRequiredViewAsType(source, R.id.txtOnlinePlaylistsTitle, "field 'mTxtOnlinePlaylistsTitle'", AppCompatTextView.class);
        target.mRlOnline = Utils.findRequiredViewAsType(source, R.id.rlOnline, "field 'mRlOnline'", RelativeLayout.class);
        target.mTxtEmptyStateOnline = Utils.findRequiredViewAsType(source, R.id.txtEmptyStateOnline, "field 'mTxtEmptyStateOnline'", AppCompatTextView.class);
        target.mRvOnlinePlaylists = Utils.findRequiredViewAsType(source, R.id.rvOnlinePlaylists, "field 'mRvOnlinePlaylists'", RecyclerView.class);
        target.mRlOnlinePlaylists = Utils.findRequiredViewAsType(source, R.id.rlOnlinePlaylists, "field 'mRlOnlinePlaylists'", RelativeLayout.class);
        target.mTxtOfflinePlaylistsTitle = Utils.findRequiredViewAsType(source, R.id.txtOfflinePlaylistsTitle, "field 'mTxtOfflinePlaylistsTitle'", AppCompatTextView.class);
        target.mRlOffline = Utils.findRequiredViewAsType(source, R.id.rlOffline, "field 'mRlOffline'", RelativeLayout.class);
        target.mTxtEmptyStateOffline = Utils.findRequiredViewAsType(source, R.id.txtEmptyStateOffline, "field 'mTxtEmptyStateOffline'", AppCompatTextView.class);
        target.mRvOfflinePlaylists = Utils.findRequiredViewAsType(source, R.id.rvOfflinePlaylists, "field 'mRvOfflinePlaylists'", RecyclerView.class);
        target.mRlOfflinePlaylists = Utils.findRequiredViewAsType(source, R.id.rlOfflinePlaylists, "field 'mRlOfflinePlaylists'", RelativeLayout.class);
        // mView and mViewDivider are bound as plain View, so no type is checked for them.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mTvWebTitle = Utils.findRequiredViewAsType(source, R.id.tvWebTitle, "field 'mTvWebTitle'", AppCompatTextView.class);
        // Lookup order only decides which missing id is reported first; the back arrow is the last
        // clickable view bound.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.imgBack, "field 'mImgBack'", AppCompatImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mViewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
    }

    @Override
    public void unbind() {
        PlaylistsActivity target = this.target;
        // The target was nulled by the first call, so a second unbind throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the views be collected with their layout while the
        // activity lives on, and makes any later use of them fail at once with a
        // NullPointerException.
        target.mImgCancel = null;
        target.mImgConfirm = null;
        target.mEdtPlaylistName = null;
        target.mRlNewPlaylist = null;
        target.mImgCreatePlaylist = null;
        target.mRlCreatePlaylist = null;
        target.mRlCreatePlaylistParent = null;
        target.mTxtOnlinePlaylistsTitle = null;
        target.mRlOnline = null;
        target.mTxtEmptyStateOnline = null;
        target.mRvOnlinePlaylists = null;
        target.mRlOnlinePlaylists = null;
        target.mTxtOfflinePlaylistsTitle = null;
        target.mRlOffline = null;
        target.mTxtEmptyStateOffline = null;
        target.mRvOfflinePlaylists = null;
        target.mRlOfflinePlaylists = null;
        target.mView = null;
        target.mTvWebTitle = null;
        target.mImgBack = null;
        target.mToolbar = null;
        target.mViewDivider = null;

        // Removing the listeners breaks each view's reference back to the activity through the
        // anonymous listener classes.
        viewImgCancel.setOnClickListener(null);
        viewImgCancel = null;
        viewImgConfirm.setOnClickListener(null);
        viewImgConfirm = null;
        viewRlCreatePlaylist.setOnClickListener(null);
        viewRlCreatePlaylist = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
