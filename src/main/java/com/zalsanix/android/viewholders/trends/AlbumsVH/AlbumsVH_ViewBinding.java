/*
 * Connects the title, count and grid fields of AlbumsVH to the views with matching ids in a trend
 * row, and clears them on unbind.
 */
package com.zalsanix.android.viewholders.trends.AlbumsVH;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class AlbumsVH_ViewBinding implements Unbinder {
  private AlbumsVH target;

  public AlbumsVH_ViewBinding(AlbumsVH target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has another type.
    target.txtTrendTitle = Utils.findRequiredViewAsType(source, R.id.txtTrendTitle, "field 'txtTrendTitle'", AppCompatTextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", AppCompatTextView.class);
    target.rvTrend = Utils.findRequiredViewAsType(source, R.id.rvTrend, "field 'rvTrend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlbumsVH target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtTrendTitle = null;
    target.txtCount = null;
    target.rvTrend = null;
  }
}
