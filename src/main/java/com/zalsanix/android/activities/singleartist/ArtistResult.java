/*
 * Immutable view state for the single-artist screen. ViewState carries a mode number, and each
 * static factory fills only its matching payload, leaving the other fields null or 0. ofArtist
 * uses mode 1001, ofCount 1002, ofCheckFollowLike 1003, ofEmpty 1004, ofAction 1005 and ofLiked
 * 1006.
 */
package com.zalsanix.android.activities.singleartist;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.ActionModel;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.CheckFollowLikeModel;

public class ArtistResult extends ViewState {

    public final ArtistModel artist;
    /**
     * When ArtistRepository builds this through ofCount, it holds an error string resource id;
     * ofLiked sets it to 1.
     */
    public final int count;
    public final CheckFollowLikeModel checkFollowLike;
    public final ActionModel action;

    protected ArtistResult(final int mode, final ArtistModel artist, final int count, final CheckFollowLikeModel
            checkFollowLike, final ActionModel action) {

        super(mode);
        this.artist = artist;
        this.count = count;
        this.checkFollowLike = checkFollowLike;
        this.action = action;

    }

    public static ArtistResult ofArtist(final ArtistModel
                                                data) {

        return new ArtistResult(1001, data, 0, null, null);

    }

    public static ArtistResult ofAction(final ActionModel
                                                action) {

        return new ArtistResult(1005, null, 0, null, action);

    }

    public static ArtistResult ofCheckFollowLike(final CheckFollowLikeModel
                                                         checkFollowLike) {

        return new ArtistResult(1003, null, 0, checkFollowLike, null);

    }

    public static ArtistResult ofEmpty() {

        return new ArtistResult(1004, null, 0, null, null);

    }

    public static ArtistResult ofCount(final int count) {

        return new ArtistResult(1002, null, count, null, null);

    }

    /**
     * Carries no payload, so code reading this mode must not expect action or checkFollowLike to
     * be set.
     */
    public static ArtistResult ofLiked() {

        return new ArtistResult(1006, null, 1, null, null);

    }
}
