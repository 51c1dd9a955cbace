/*
 * Binds the shared collapsing header behaviour to the artist header's four child ids. All three
 * constructors funnel into the last one, so the ids are fixed whichever constructor the layout
 * inflater calls.
 */
package com.zalsanix.android.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsanix.android.R;

/**
 * Collapsing header of the single artist screen (see CollapsingHeaderLayout): cover imgAvatar, title
 * txtArtistName, details rlArtistFollow, background imgBackground.
 */
public class ArtistCollapsingImageLayout extends CollapsingHeaderLayout {

    public ArtistCollapsingImageLayout(Context context) {
        this(context, null);
    }

    public ArtistCollapsingImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArtistCollapsingImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The ids must stay in the order the super constructor takes them: cover, title, details,
        // background. Swapping two makes the wrong child scale, move or fade.
        super(context, attrs, defStyleAttr, R.id.imgAvatar, R.id.txtArtistName, R.id.rlArtistFollow, R.id.imgBackground);
    }
}
