/*
 * Looks up the five views of an ArtistSlideSingleVH by id in a root view and assigns them to its
 * fields, then nulls them all on unbind.
 */
package com.zalsanix.android.viewholders.artistspage.slidersingle;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class ArtistSlideSingleVH_ViewBinding implements Unbinder {
  private ArtistSlideSingleVH target;

  public ArtistSlideSingleVH_ViewBinding(ArtistSlideSingleVH target, View view) {
    this.target = target;

    // Each lookup fails when its id is missing or its view has another type, so the row layout
    // needs all five views.
    target.mImgSliderCover = Utils.findRequiredViewAsType(view, R.id.imgSliderCover, "field 'mImgSliderCover'", SimpleDraweeView.class);
    target.mLlArtistFollower = Utils.findRequiredViewAsType(view, R.id.llArtistFollower, "field 'mLlArtistFollower'", LinearLayout.class);
    target.mTxtSliderFollowerCount = Utils.findRequiredViewAsType(view, R.id.txtSliderFollowerCount, "field 'mTxtSliderFollowerCount'", AppCompatTextView.class);
    target.mImgArtistAvatar = Utils.findRequiredViewAsType(view, R.id.imgArtistAvatar, "field 'mImgArtistAvatar'", SimpleDraweeView.class);
    target.mTxtArtistName = Utils.findRequiredViewAsType(view, R.id.txtArtistName, "field 'mTxtArtistName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ArtistSlideSingleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a second unbind throws above rather than clearing
    // again.
    this.target = null;

    target.mImgSliderCover = null;
    target.mLlArtistFollower = null;
    target.mTxtSliderFollowerCount = null;
    target.mImgArtistAvatar = null;
    target.mTxtArtistName = null;
  }
}
