/*
 * Assigns the four view fields of TracksVH by id from the section view: title, count, indicator
 * and RecyclerView. unbind nulls them and the target reference, and throws if called a second
 * time. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.zalsanix.android.viewholders.trends.tracks;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kingfisher.easyviewindicator.AnyViewIndicator;
import com.zalsanix.android.R;

public class TracksVH_ViewBinding implements Unbinder {
  private TracksVH target;

  public TracksVH_ViewBinding(TracksVH target, View source) {
    this.target = target;

    target.txtTrendTitle = Utils.findRequiredViewAsType(source, R.id.txtTrendTitle, "field 'txtTrendTitle'", AppCompatTextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", AppCompatTextView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", AnyViewIndicator.class);
    // bind sets this view's layout manager, snapping and adapter, so the layout must hold a
    // RecyclerView under this id.
    target.rvTrend = Utils.findRequiredViewAsType(source, R.id.rvTrend, "field 'rvTrend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TracksVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTrendTitle = null;
    target.txtCount = null;
    target.circleIndicator = null;
    target.rvTrend = null;
  }
}
