/*
 * Passes the album screen's four view ids to the shared collapsing-header base class; it has no
 * behaviour of its own.
 */
package com.zalsanix.android.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsanix.android.R;

/**
 * Collapsing header of the single album screen (see CollapsingHeaderLayout): cover rlAlbumCover, title
 * txtAlbumName, details llAlbumDetails, background imgBackground.
 */
public class AlbumCollapsingImageLayout extends CollapsingHeaderLayout {

    public AlbumCollapsingImageLayout(Context context) {
        // Both shorter constructors chain to the three-argument one, with null attrs and a
        // defStyleAttr of 0, so every inflation path ends in the same superclass call.
        this(context, null);
    }

    public AlbumCollapsingImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumCollapsingImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The ids are fixed here rather than read from attrs, so this layout only works inside a
        // view tree that contains all four ids.
        super(context, attrs, defStyleAttr, R.id.rlAlbumCover, R.id.txtAlbumName, R.id.llAlbumDetails, R.id.imgBackground);
    }
}
