/*
 * Binds and releases DownloadsFragment's RecyclerView. The constructor finds R.id.rvTracks in the
 * inflated view and stores it in mRvTracks, and unbind sets it back to null. Because unbind clears
 * target first, it works once: a second call throws IllegalStateException.
 */
package com.zalsanix.android.fragments.profile.downloads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class DownloadsFragment_ViewBinding implements Unbinder {
  private DownloadsFragment target;

  @UiThread
  public DownloadsFragment_ViewBinding(DownloadsFragment target, View source) {
    this.target = target;

    target.mRvTracks = Utils.findRequiredViewAsType(source, R.id.rvTracks, "field 'mRvTracks'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTracks = null;
  }
}
