package com.zalsanix.android.viewholders.followings.genres;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.GenreModel;
import com.zalsanix.android.servermodel.ProfileGenresModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ValueHolder that contains a ProfileGenresModel.
 * GenresVH uses this to bind its data.
 */

public class GenresViewModel extends ValueHolder<ProfileGenresModel> {
    // Returns at most the first six genres.
    List<GenreModel> previewGenres() {
        // With six or more genres, returns a new list holding the first six. With fewer, returns
        // the model's own list, which may be null.
        if (value.genres() != null && !value.genres().isEmpty() && value.genres().size() >= 6) {
            return new ArrayList<>(value.genres().subList(0, 6));
        }
        return value.genres();
    }
}
