/*
 * Immutable result of a genre load: either code 1001 with a genre list and a flag, or code 1002
 * with an error code.
 */
package com.zalsanix.android.fragments.category;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.GenreModel;

import java.util.List;

public class CategoryState extends ViewState {

    public final List<GenreModel> genres;
    public final int errorCode;
    public final boolean fromCache;


    private CategoryState(int code, List<GenreModel> genres, int errorCode, boolean fromCache) {
        super(code);
        this.genres = genres;
        this.errorCode = errorCode;
        this.fromCache = fromCache;
    }

    // state codes: 1001 success, 1002 error
    public static CategoryState success(List<GenreModel> genres, boolean fromCache) {
        return new CategoryState(1001, genres, 0, fromCache);
    }

    /**
     * Error states have null genres, fromCache set to false and whatever error resource id the
     * caller passes, whereas success states always use errorCode 0.
     */
    public static CategoryState error(int errorCode) {
        return new CategoryState(1002, null, errorCode, false);
    }
}
