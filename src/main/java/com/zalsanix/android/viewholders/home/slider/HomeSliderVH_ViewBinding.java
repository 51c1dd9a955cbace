/*
 * Wires the views of a home slider row into the fields of a HomeSliderVH and later releases them.
 * The constructor looks up each view by id in the source view and stores it in the holder, so it
 * must run before the holder touches any of these fields. unbind then clears the same fields and
 * the stored target, and may succeed only once per binding.
 */
package com.zalsanix.android.viewholders.home.slider;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kingfisher.easyviewindicator.AnyViewIndicator;
import com.zalsanix.android.R;

public class HomeSliderVH_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here marks a binding that has
     * already been cleared.
     */
    private HomeSliderVH target;

    /**
     * Each lookup throws an exception naming the field, through the quoted description string,
     * when the id is absent from source or the view found is not of the requested class. A layout
     * missing any one of these ids therefore fails here rather than leaving a holder with null
     * fields.
     */
    public HomeSliderVH_ViewBinding(HomeSliderVH target, View source) {
        this.target = target;

        // The promotion list and its page indicator. Every lookup is independent of the others, so
        // their order has no effect on the result.
        target.mRvPromotion = Utils.findRequiredViewAsType(source, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
        target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'mCircleIndicator'", AnyViewIndicator.class);
        // Four corner images, kept separate from the numbered special slots below.
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", AppCompatImageView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", AppCompatImageView.class);
        target.imgBottomLeft = Utils.findRequiredViewAsType(source, R.id.imgBottomLeft, "field 'imgBottomLeft'", AppCompatImageView.class);
        target.imgBottomRight = Utils.findRequiredViewAsType(source, R.id.imgBottomRight, "field 'imgBottomRight'", AppCompatImageView.class);
        // The special tracks area is bound as five numbered slots. Each slot has a LinearLayout, a
        // cover image and artist and song text views. In the order bound here, the top container
        // comes before slots 2 and 1, and the bottom container before slots 5, 4 and 3.
        target.rlSpecialTracks = Utils.findRequiredViewAsType(source, R.id.rlSpecialTracks, "field 'rlSpecialTracks'", RelativeLayout.class);
        target.llSpecialTop = Utils.findRequiredViewAsType(source, R.id.llSpecialTop, "field 'llSpecialTop'", LinearLayout.class);
        target.llSpecial2 = Utils.findRequiredViewAsType(source, R.id.llSpecial2, "field 'llSpecial2'", LinearLayout.class);
        target.imgSpecial2 = Utils.findRequiredViewAsType(source, R.id.imgSpecial2, "field 'imgSpecial2'", SimpleDraweeView.class);
        target.txtArtistNameSpecial2 = Utils.findRequiredViewAsType(source, R.id.txtArtistNameSpecial2, "field 'txtArtistNameSpecial2'", AppCompatTextView.class);
        target.txtSongNameSpecial2 = Utils.findRequiredViewAsType(source, R.id.txtSongNameSpecial2, "field 'txtSongNameSpecial2'", AppCompatTextView.class);
        target.llSpecial1 = Utils.findRequiredViewAsType(source, R.id.llSpecial1, "field 'llSpecial1'", LinearLayout.class);
        target.imgSpecial1 = Utils.findRequiredViewAsType(source, R.id.imgSpecial1, "field 'imgSpecial1'", SimpleDraweeView.class);
        target.txtArtistNameSpecial1 = Utils.findRequiredViewAsType(source, R.id.txtArtistNameSpecial1, "field 'txtArtistNameSpecial1'", AppCompatTextView.class);
        target.txtSongNameSpecial1 = Utils.findRequiredViewAsType(source, R.id.txtSongNameSpecial1, "field 'txtSongNameSpecial1'", AppCompatTextView.class);
        target.llSpecialBottom = Utils.findRequiredViewAsType(source, R.id.llSpecialBottom, "field 'llSpecialBottom'", LinearLayout.class);
        target.llSpecial5 = Utils.findRequiredViewAsType(source, R.id.llSpecial5, "field 'llSpecial5'", LinearLayout.class);
        target.imgSpecial5 = Utils.findRequiredViewAsType(source, R.id.imgSpecial5, "field 'imgSpecial5'", SimpleDraweeView.class);
        target.txtArtistNameSpecial5 = Utils.findRequiredViewAsType(source, R.id.txtArtistNameSpecial5, "field 'txtArtistNameSpecial5'", AppCompatTextView.class);
        target.txtSongNameSpecial5 = Utils.findRequiredViewAsType(source, R.id.txtSongNameSpecial5, "field 'txtSongNameSpecial5'", AppCompatTextView.class);
        target.llSpecial4 = Utils.findRequiredViewAsType(source, R.id.llSpecial4, "field 'llSpecial4'", LinearLayout.class);
        target.imgSpecial4 = Utils.findRequiredViewAsType(source, R.id.imgSpecial4, "field 'imgSpecial4'", SimpleDraweeView.class);
        target.txtArtistNameSpecial4 = Utils.findRequiredViewAsType(source, R.id.txtArtistNameSpecial4, "field 'txtArtistNameSpecial4'", AppCompatTextView.class);
        target.txtSongNameSpecial4 = Utils.findRequiredViewAsType(source, R.id.txtSongNameSpecial4, "field 'txtSongNameSpecial4'", AppCompatTextView.class);
        target.llSpecial3 = Utils.findRequiredViewAsType(source, R.id.llSpecial3, "field 'llSpecial3'", LinearLayout.class);
        target.imgSpecial3 = Utils.findRequiredViewAsType(source, R.id.imgSpecial3, "field 'imgSpecial3'", SimpleDraweeView.class);
        target.txtArtistNameSpecial3 = Utils.findRequiredViewAsType(source, R.id.txtArtistNameSpecial3, "field 'txtArtistNameSpecial3'", AppCompatTextView.class);
        target.txtSongNameSpecial3 = Utils.findRequiredViewAsType(source, R.id.txtSongNameSpecial3, "field 'txtSongNameSpecial3'", AppCompatTextView.class);
    }

    /**
     * Clearing the fields lets the bound views be garbage collected even while the holder object
     * itself is still referenced.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing. A second
        // call therefore finds null and throws IllegalStateException instead of passing silently.
        HomeSliderVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set back to null here, so a field added to
        // one list must also be added to the other.
        target.mRvPromotion = null;
        target.mCircleIndicator = null;
        target.imgLeft = null;
        target.imgRight = null;
        target.imgBottomLeft = null;
        target.imgBottomRight = null;
        target.rlSpecialTracks = null;
        target.llSpecialTop = null;
        target.llSpecial2 = null;
        target.imgSpecial2 = null;
        target.txtArtistNameSpecial2 = null;
        target.txtSongNameSpecial2 = null;
        target.llSpecial1 = null;
        target.imgSpecial1 = null;
        target.txtArtistNameSpecial1 = null;
        target.txtSongNameSpecial1 = null;
        target.llSpecialBottom = null;
        target.llSpecial5 = null;
        target.imgSpecial5 = null;
        target.txtArtistNameSpecial5 = null;
        target.txtSongNameSpecial5 = null;
        target.llSpecial4 = null;
        target.imgSpecial4 = null;
        target.txtArtistNameSpecial4 = null;
        target.txtSongNameSpecial4 = null;
        target.llSpecial3 = null;
        target.imgSpecial3 = null;
        target.txtArtistNameSpecial3 = null;
        target.txtSongNameSpecial3 = null;
    }
}
