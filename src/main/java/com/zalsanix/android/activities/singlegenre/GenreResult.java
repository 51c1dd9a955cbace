/*
 * Immutable view-state results for the single-genre screen, each built by a static factory that
 * fixes the code passed to ViewState and fills at most one payload.
 */
package com.zalsanix.android.activities.singlegenre;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.CheckFollowLikeModel;
import com.zalsanix.android.servermodel.GenreModel;

public class GenreResult extends ViewState {


    public final GenreModel genre;
    public final int value;
    public final CheckFollowLikeModel follow;

    /**
     * Private, so each code is paired with its payload only through the factories below; unused
     * slots stay null or 0, except failed(), which sets value to 1.
     */
    private GenreResult(int code, GenreModel artistModel, int genreId, CheckFollowLikeModel follow) {
        super(code);
        this.genre = artistModel;
        this.value = genreId;
        this.follow = follow;
    }

    public static GenreResult genreLoaded(GenreModel genre) {
        return new GenreResult(1001, genre, 0, null);
    }

    /**
     * The int lands in value; SingleGenreInteractor passes error string resource ids through this
     * factory.
     */
    public static GenreResult pageSelected(int messageRes) {
        return new GenreResult(1002, null, messageRes, null);
    }

    public static GenreResult likeChanged() {
        return new GenreResult(1005,null,0,null);
    }

    public static GenreResult followChanged(CheckFollowLikeModel followLikeModel) {
        return new GenreResult(1003,null,0,followLikeModel);
    }
    public static GenreResult loading() {
        return new GenreResult(1004,null,0,null);
    }

    public static GenreResult failed() {
        return new GenreResult(1006,null,1,null);
    }
}
