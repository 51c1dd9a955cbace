/*
 * Connects PlaylistsFragment's views for ButterKnife. The constructor finds each view by id in the
 * inflated layout, casts it and stores it in the fragment's field, and gives three of them click
 * listeners that forward to onViewClicked. unbind undoes this by nulling those fields and removing
 * the listeners. ButterKnife.bind in PlaylistsFragment.onCreateView creates this object and
 * returns it as the Unbinder that onDestroyView calls, so the view fields can only be used between
 * those two calls.
 */
package com.zalsanix.android.fragments.profile.playlists;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class PlaylistsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the binding has already been undone.
   */
  private PlaylistsFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewImgCancel;

  private View viewImgConfirm;

  private View viewRlCreatePlaylist;

  public PlaylistsFragment_ViewBinding(final PlaylistsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field in its message, when the id
    // is not in the layout, so a layout that drops this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.imgCancel, "field 'mImgCancel' and method 'onViewClicked'");
    target.mImgCancel = Utils.castView(view, R.id.imgCancel, "field 'mImgCancel'", AppCompatImageView.class);
    viewImgCancel = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgConfirm, "field 'mImgConfirm' and method 'onViewClicked'");
    target.mImgConfirm = Utils.castView(view, R.id.imgConfirm, "field 'mImgConfirm'", AppCompatImageView.class);
    viewImgConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.mEdtPlaylistName = Utils.findRequiredViewAsType(source, R.id.edtPlaylistName, "field 'mEdtPlaylistName'", AppCompatEditText.class);
    target.mRlNewPlaylist = Utils.findRequiredViewAsType(source, R.id.rlNewPlaylist, "field 'mRlNewPlaylist'", RelativeLayout.class);
    target.mImgCreatePlaylist = Utils.findRequiredViewAsType(source, R.id.imgCreatePlaylist, "field 'mImgCreatePlaylist'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.rlCreatePlaylist, "field 'mRlCreatePlaylist' and method 'onViewClicked'");
    target.mRlCreatePlaylist = Utils.castView(view, R.id.rlCreatePlaylist, "field 'mRlCreatePlaylist'", RelativeLayout.class);
    viewRlCreatePlaylist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    // mView is kept as a plain View, so no cast is needed.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  public void unbind() {
    PlaylistsFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer refers to the fragment.
    this.target = null;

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

    // Removing the listeners stops these views from reaching the fragment through
    // target.onViewClicked.
    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewImgConfirm.setOnClickListener(null);
    viewImgConfirm = null;
    viewRlCreatePlaylist.setOnClickListener(null);
    viewRlCreatePlaylist = null;
  }
}
