/*
 * Immutable view state for the search screen, with one static factory per state code, 1001 through
 * 1006. Each factory fills only the fields its state uses, leaving the rest null, 0 or false, so a
 * reader should check the state code before reading a field. The position field holds a position,
 * a page number or an offset, depending on the factory.
 */
package com.zalsanix.android.fragments.search;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.CheckFollowLikeModel;
import com.zalsanix.android.servermodel.GenreModel;
import com.zalsanix.android.servermodel.SearchModel;

import java.util.List;

public class SearchResult extends ViewState {
    public final List<SearchModel> searchModels;
    public final int position;
    public final boolean hasMore;
    public final List<GenreModel> genres;
    public final CheckFollowLikeModel followLike;
    public final String query;

    /**
     * Private so that every instance is created by a factory and carries a code that matches the
     * fields it fills.
     */
    private SearchResult(int nextState, List<SearchModel> searchModels, int pos, List<GenreModel> genres, boolean hasMore, CheckFollowLikeModel followLike, String query) {
        super(nextState);
        this.searchModels = searchModels;
        this.position = pos;
        this.hasMore = hasMore;
        this.genres = genres;
        this.followLike = followLike;
        this.query = query;
    }

    public static SearchResult ofSearchModels(List<SearchModel> searchModels) {
        return new SearchResult(1001, searchModels, 0, null, false, null, null);
    }

    public static SearchResult ofSearchModelsWithQuery(List<SearchModel> searchModels, String query) {
        return new SearchResult(1003, searchModels, 0, null, false, null, query);
    }

    public static SearchResult ofPosition(int pos) {
        return new SearchResult(1004, null, pos, null, false, null, null);
    }

    public static SearchResult ofPage(int page) {
        return new SearchResult(1002, null, page, null, false, null, null);
    }

    /**
     * The only factory that sets genres or hasMore; every other state leaves genres null and
     * hasMore false.
     */
    public static SearchResult ofGenres(List<GenreModel> models, boolean hasmore) {
        return new SearchResult(1005, null, 0, models, hasmore, null, null);
    }

    public static SearchResult ofOffset(int offset) {
        return new SearchResult(1006, null, offset, null, false, null, null);
    }

}
