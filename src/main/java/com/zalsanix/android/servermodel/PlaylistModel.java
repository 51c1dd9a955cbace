/*
 * Holds playlist data that Moshi decodes from short JSON keys, and also serves as an ObjectBox
 * entity. AutoValue supplies the immutable value implementation and Parcelable support. The
 * mutable ids field, the tracks relation and the store reference carry the database side, and
 * PlaylistModelCursor fills them in.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

@AutoValue
@Entity
public abstract class PlaylistModel implements Parcelable {

    /**
     * Database id, kept apart from the server id(). The cursor writes the assigned value back
     * through setIds after each put.
     */
    private long ids;

    public long getIds() {
        return ids;
    }

    public void setIds(long ids) {
        this.ids = ids;
    }

    /**
     * Many-to-many link to tracks. It is written to the database by the cursor's put, not by the
     * JSON adapter.
     */
    ToMany<TrackModel> tracks;

    /**
     * Transient, so it is neither serialized nor parcelled. The cursor sets it on put so that the
     * relation can reach the database.
     */
    transient io.objectbox.BoxStore __boxStore;

    @Json(name = "pco")
    public abstract String color();

    @Json(name = "pc")
    public abstract String cover();

    @Json(name = "pf")
    public abstract int followersCount();

    @Json(name = "pic")
    public abstract String icon();

    @Json(name = "pi")
    public abstract int id();

    @Json(name = "pl")
    public abstract int likesCount();

    @Json(name = "pn")
    public abstract String name();

    @Json(name = "pnf")
    public abstract String nameFa();

    @Json(name = "po")
    public abstract int owner();

    @Json(name = "ps")
    public abstract int status();

    @Json(name = "ptc")
    public abstract int tracksCount();

    public static JsonAdapter<PlaylistModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_PlaylistModel.MoshiJsonAdapter(moshi);
    }
 }
