/*
 * Supplies ObjectBox with the metadata of PlaylistTableModel: its class, cursor factory, id
 * reader, five column descriptors and the tracks relation. The relation ties this entity to
 * TrackTableModelInfo, so each descriptor class refers to the other's singleton instance. Getters
 * only return the static objects built when the class is initialised.
 */
package com.zalsanix.android.dbmodel;

import io.objectbox.internal.ToManyGetter;
import io.objectbox.Property;

import java.util.List;

public final class PlaylistTableModelInfo implements io.objectbox.EntityInfo<PlaylistTableModel> {


public static final Class<PlaylistTableModel> entityClass = PlaylistTableModel.class;



public static final io.objectbox.internal.CursorFactory<PlaylistTableModel> cursorFactory = new PlaylistTableModelCursor.Factory();


static final IdGetter idGetter = new IdGetter();


/**
 * Created before the properties and the relation, which all take it as their owner; moved below
 * them, it would still be null when they are built.
 */
public static final PlaylistTableModelInfo instance = new PlaylistTableModelInfo();


public static final Property<PlaylistTableModel> idProperty =
        new Property<>(instance, 0, 1, long.class, "id", true, "id");


public static final Property<PlaylistTableModel> playlistIdProperty =
        new Property<>(instance, 1, 2, String.class, "playlistId");


public static final Property<PlaylistTableModel> nameProperty =
        new Property<>(instance, 2, 3, String.class, "name");


public static final Property<PlaylistTableModel> userIdProperty =
        new Property<>(instance, 3, 4, String.class, "userId");


/**
 * isOffline is stored as a String, not a boolean.
 */
public static final Property<PlaylistTableModel> isOfflineProperty =
        new Property<>(instance, 4, 5, String.class, "isOffline");

/**
 * Indexes 0 to 4 match each Property's position, and each model property id is position plus one.
 */
@SuppressWarnings("unchecked")
public static final Property<PlaylistTableModel>[] allProperties = new Property[]{
        idProperty,
        playlistIdProperty,
        nameProperty,
        userIdProperty,
        isOfflineProperty
};


public static final Property<PlaylistTableModel> primaryKey = idProperty;


/**
 * The first getter reads a playlist's tracks list and the second reads a track's playlists list.
 * The id 2 is also the one passed by TrackTableModelInfo.playlistsRelation, so both lists are
 * views of one relation seen from opposite ends.
 */
public static final io.objectbox.relation.RelationInfo<PlaylistTableModel, TrackTableModel> tracksRelation =
        new io.objectbox.relation.RelationInfo<>(instance, TrackTableModelInfo.instance,
                new ToManyGetter<PlaylistTableModel>() {
                    @Override
                    public List<TrackTableModel> getToMany(PlaylistTableModel entity) {
                        return entity.tracks;
                    }
                },
                new ToManyGetter<TrackTableModel>() {
                    @Override
                    public List<PlaylistTableModel> getToMany(TrackTableModel entity) {
                        return entity.playlists;
                    }
                },
                2
        );

@Override
public Class<PlaylistTableModel> getEntityClass() {
    return entityClass;
}

@Override
public String getEntityName() {
    return "PlaylistTableModel";
}

@Override
public int getEntityId() {
    return 6;
}

@Override
public String getDbName() {
    return "PlaylistTableModel";
}

@Override
public Property<PlaylistTableModel>[] getAllProperties() {
    return allProperties;
}

@Override
public Property<PlaylistTableModel> getIdProperty() {
    return idProperty;
}

@Override
public io.objectbox.internal.IdGetter<PlaylistTableModel> getIdGetter() {
    return idGetter;
}

@Override
public io.objectbox.internal.CursorFactory<PlaylistTableModel> getCursorFactory() {
    return cursorFactory;
}

static final class IdGetter implements io.objectbox.internal.IdGetter<PlaylistTableModel> {
    @Override
    public long getId(PlaylistTableModel object) {
        // Returns the value idProperty maps, read through the entity's getter.
        return object.getId();
    }
}

}
