/*
 * Butter Knife binding for the album screen. The constructor looks up each view by id in source,
 * casts it to the field's type and stores it in SingleAlbumActivity. A missing id or a wrong view
 * type throws during construction. For four of the views it also installs a debouncing listener
 * that calls target.onViewClicked with the tapped view. unbind may run once: it nulls the fields,
 * detaches the listeners, and a second call throws.
 */
package com.zalsanix.android.activities.singlealbum;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.utils.AlbumCollapsingImageLayout;
import com.zalsanix.android.utils.ControllableAppBarLayout;

/**
 * Assigns the album screen's views to SingleAlbumActivity fields and sends the clicks of four
 * views to onViewClicked. unbind() reverses both.
 */
public class SingleAlbumActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which clears it and uses the null to reject a
     * second call.
     */
    private SingleAlbumActivity target;

    /**
     * The clickable views are held here as well as in the target. That way their listeners can
     * still be removed in unbind() after the target fields are nulled.
     */
    private View viewImgShare;

    private View viewImgLike;

    private View viewImgBack;

    private View viewLlArtist;

    public SingleAlbumActivity_ViewBinding(final SingleAlbumActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, from lookup through cast to listener setup.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted text names the field in that error message.
        target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'mImgBackground'", SimpleDraweeView.class);
        target.mRlAlbumCover = Utils.findRequiredViewAsType(source, R.id.rlAlbumCover, "field 'mRlAlbumCover'", RelativeLayout.class);
        // Looked up as a plain View first, so one object can be cast for the field, kept for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.imgBack, "field 'mImgBack'", ImageView.class);
        viewImgBack = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread's
        // next pass after an accepted click. A quick double tap therefore calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same method, so onViewClicked has to tell them apart
                // from the clicked view, for example by its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgLike, "field 'mImgLike' and method 'onViewClicked'");
        target.mImgLike = Utils.castView(view, R.id.imgLike, "field 'mImgLike'", AppCompatImageView.class);
        viewImgLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgShare, "field 'mImgShare' and method 'onViewClicked'");
        target.mImgShare = Utils.castView(view, R.id.imgShare, "field 'mImgShare'", AppCompatImageView.class);
        viewImgShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'mImgAvatar'", SimpleDraweeView.class);
        target.mTxtAlbumName = Utils.findRequiredViewAsType(source, R.id.txtAlbumName, "field 'mTxtAlbumName'", AppCompatTextView.class);
        target.mTxtArtistName = Utils.findRequiredViewAsType(source, R.id.txtArtistName, "field 'mTxtArtistName'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.llArtist, "field 'mLlArtist' and method 'onViewClicked'");
        target.mLlArtist = Utils.castView(view, R.id.llArtist, "field 'mLlArtist'", LinearLayout.class);
        viewLlArtist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTxtCountTrack = Utils.findRequiredViewAsType(source, R.id.txtCountTrack, "field 'mTxtCountTrack'", TextView.class);
        target.mTxtCalendar = Utils.findRequiredViewAsType(source, R.id.txtCalendar, "field 'mTxtCalendar'", TextView.class);
        target.mTxtCountLike = Utils.findRequiredViewAsType(source, R.id.txtCountLike, "field 'mTxtCountLike'", TextView.class);
        target.mCtlSingleAlbum = Utils.findRequiredViewAsType(source, R.id.ctlSingleAlbum, "field 'mCtlSingleAlbum'", AlbumCollapsingImageLayout.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", ControllableAppBarLayout.class);
        target.mRvTracks = Utils.findRequiredViewAsType(source, R.id.rvTracks, "field 'mRvTracks'", RecyclerView.class);
        target.mPbarLike = Utils.findRequiredViewAsType(source, R.id.pbarLike, "field 'mPbarLike'", ProgressBar.class);
        target.mRlLike = Utils.findRequiredViewAsType(source, R.id.rlLike, "field 'mRlLike'", RelativeLayout.class);
        target.mLlAlbumDetails = Utils.findRequiredViewAsType(source, R.id.llAlbumDetails, "field 'mLlAlbumDetails'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SingleAlbumActivity target = this.target;
        // A second unbind fails here, before it can null the fields again or touch listeners that
        // were already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above rejects any later call even if a step
        // below throws.
        this.target = null;

        // After this point the activity's view fields are null, and activity code that reads them
        // would hit a NullPointerException.
        target.mImgBackground = null;
        target.mRlAlbumCover = null;
        target.mImgBack = null;
        target.mImgLike = null;
        target.mImgShare = null;
        target.mToolbar = null;
        target.mImgAvatar = null;
        target.mTxtAlbumName = null;
        target.mTxtArtistName = null;
        target.mLlArtist = null;
        target.mTxtCountTrack = null;
        target.mTxtCalendar = null;
        target.mTxtCountLike = null;
        target.mCtlSingleAlbum = null;
        target.mAppBar = null;
        target.mRvTracks = null;
        target.mPbarLike = null;
        target.mRlLike = null;
        target.mLlAlbumDetails = null;

        // Listeners are removed through the references kept here, because the target fields were
        // just nulled. Removing them also drops the views' hold on the target that each anonymous
        // listener captured.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewImgLike.setOnClickListener(null);
        viewImgLike = null;
        viewImgShare.setOnClickListener(null);
        viewImgShare = null;
        viewLlArtist.setOnClickListener(null);
        viewLlArtist = null;
    }
}
