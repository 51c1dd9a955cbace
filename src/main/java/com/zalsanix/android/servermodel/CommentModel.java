/*
 * Holds one comment read by Moshi from short JSON keys, and can also be built locally with create.
 * Unlike the other accessors, likeStatus has no @Json key, so its JSON name is taken from the
 * accessor itself.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class CommentModel implements Parcelable {

    public static JsonAdapter<CommentModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_CommentModel.MoshiJsonAdapter(moshi);
    }

    /**
     * Arguments are positional and their order differs from the accessor order below. Swapping two
     * ints such as likeCount and unlikeCount would still compile yet exchange the counts.
     */
    public static CommentModel create(int id, int userId, String userName, String content, int likeCount, int unlikeCount, long date, String userAvatar, int likeStatus) {
        return new AutoValue_CommentModel(id, userId, userName, content, likeCount, unlikeCount, date, userAvatar, likeStatus);
    }

    public abstract int likeStatus();

    public int parentId() {
        return likeStatus();
    }

    @Json(name = "ci")
    public abstract int id();

    @Json(name = "cc")
    public abstract String content();

    @Json(name = "ua")
    public abstract String userAvatar();

    @Json(name = "cl")
    public abstract int likeCount();

    @Json(name = "cul")
    public abstract int unlikeCount();

    @Json(name = "ct")
    public abstract long date();

    @Json(name = "cun")
    public abstract String userName();

    @Json(name = "cu")
    public abstract int userId();
}
