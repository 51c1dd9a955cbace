/*
 * Wires the fragment's fields to views in the inflated layout and routes three views' clicks to
 * its handlers, then undoes all of it in unbind. The constructor looks up each required view by id
 * and fails with a message naming the field if a view is missing or of another type. The
 * create-playlist row calls the no-argument onViewClicked, while cancel and confirm both call
 * onViewClicked(View), which switches on the id. unbind may run only once; it nulls the fields and
 * detaches the listeners.
 */
package com.zalsanix.android.fragments.offline.playlists;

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

public class OfflinePlaylistsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private OfflinePlaylistsFragment target;

  /**
   * The three clickable views are kept so unbind can remove the listeners set here.
   */
  private View createPlaylistClickView;
  private View cancelClickView;
  private View confirmClickView;

  public OfflinePlaylistsFragment_ViewBinding(final OfflinePlaylistsFragment target, View source) {
    this.target = target;

    target.mImgCreatePlaylist = Utils.findRequiredViewAsType(source, R.id.imgCreatePlaylist, "field 'mImgCreatePlaylist'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlCreatePlaylist, "field 'mRlCreatePlaylist' and method 'onViewClicked'");
    target.mRlCreatePlaylist = Utils.castView(view, R.id.rlCreatePlaylist, "field 'mRlCreatePlaylist'", RelativeLayout.class);
    createPlaylistClickView = view;
    // A debounced listener, so clicks in quick succession run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRvPlaylists = Utils.findRequiredViewAsType(source, R.id.rvPlaylists, "field 'mRvPlaylists'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgCancel, "field 'mImgCancel' and method 'onViewClicked'");
    target.mImgCancel = Utils.castView(view, R.id.imgCancel, "field 'mImgCancel'", AppCompatImageView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the fragment can tell cancel from confirm by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgConfirm, "field 'mImgConfirm' and method 'onViewClicked'");
    target.mImgConfirm = Utils.castView(view, R.id.imgConfirm, "field 'mImgConfirm'", AppCompatImageView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtPlaylistName = Utils.findRequiredViewAsType(source, R.id.edtPlaylistName, "field 'mEdtPlaylistName'", AppCompatEditText.class);
    target.mRlNewPlaylist = Utils.findRequiredViewAsType(source, R.id.rlNewPlaylist, "field 'mRlNewPlaylist'", RelativeLayout.class);
    // Bound as a plain View with no type check; the fragment's slide animations run on it.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTxtEmptyState = Utils.findRequiredViewAsType(source, R.id.txtEmptyState, "field 'mTxtEmptyState'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OfflinePlaylistsFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCreatePlaylist = null;
    target.mRlCreatePlaylist = null;
    target.mRvPlaylists = null;
    target.mImgCancel = null;
    target.mImgConfirm = null;
    target.mEdtPlaylistName = null;
    target.mRlNewPlaylist = null;
    target.mView = null;
    target.mTxtEmptyState = null;

    // Removing the listeners stops these views from calling back into the fragment.
    createPlaylistClickView.setOnClickListener(null);
    createPlaylistClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
