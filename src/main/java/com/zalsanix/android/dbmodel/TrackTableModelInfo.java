/*
 * Describes TrackTableModel to ObjectBox with ten column descriptors, a cursor factory, an id
 * reader and the playlists relation. Unlike the other two descriptors, positions and model
 * property ids do not move together here, so a column's position and its id have to be edited
 * separately. The playlists relation carries the same relation id as the tracks relation in
 * PlaylistTableModelInfo, linking the two entities from both sides.
 */
package com.zalsanix.android.dbmodel;

import io.objectbox.internal.ToManyGetter;
import io.objectbox.Property;

import java.util.List;

public final class TrackTableModelInfo implements io.objectbox.EntityInfo<TrackTableModel> {


public static final Class<TrackTableModel> entityClass = TrackTableModel.class;



public static final io.objectbox.internal.CursorFactory<TrackTableModel> cursorFactory = new TrackTableModelCursor.Factory();


static final IdGetter idGetter = new IdGetter();


/**
 * Declared before the properties and the relation because they take it as owner during static
 * initialisation.
 */
public static final TrackTableModelInfo instance = new TrackTableModelInfo();


/**
 * Positions run 0 to 9 in array order, but model ids skip. For example, path is position 2 with id
 * 19, nameFa is position 4 with id 22, and isOffline is position 9 with id 23.
 */
public static final Property<TrackTableModel> idProperty =
        new Property<>(instance, 0, 1, long.class, "id", true, "id");


/**
 * trackId is a String here, while the downloaded-track entity stores it as int.
 */
public static final Property<TrackTableModel> trackIdProperty =
        new Property<>(instance, 1, 2, String.class, "trackId");


public static final Property<TrackTableModel> pathProperty =
        new Property<>(instance, 2, 19, String.class, "path");


public static final Property<TrackTableModel> nameProperty =
        new Property<>(instance, 3, 4, String.class, "name");


public static final Property<TrackTableModel> nameFaProperty =
        new Property<>(instance, 4, 22, String.class, "nameFa");


public static final Property<TrackTableModel> mainArtistNameProperty =
        new Property<>(instance, 5, 8, String.class, "mainArtistName");


public static final Property<TrackTableModel> coverProperty =
        new Property<>(instance, 6, 12, String.class, "cover");


public static final Property<TrackTableModel> albumProperty =
        new Property<>(instance, 7, 20, String.class, "album");


/**
 * duration is the only int column besides the long id.
 */
public static final Property<TrackTableModel> durationProperty =
        new Property<>(instance, 8, 21, int.class, "duration");


public static final Property<TrackTableModel> isOfflineProperty =
        new Property<>(instance, 9, 23, String.class, "isOffline");

/**
 * Ordered by position; only the ids passed to each Property are out of sequence.
 */
@SuppressWarnings("unchecked")
public static final Property<TrackTableModel>[] allProperties = new Property[]{
        idProperty,
        trackIdProperty,
        pathProperty,
        nameProperty,
        nameFaProperty,
        mainArtistNameProperty,
        coverProperty,
        albumProperty,
        durationProperty,
        isOfflineProperty
};


public static final Property<TrackTableModel> primaryKey = idProperty;


/**
 * Takes a single getter, reading a track's playlists list, plus relation id 2;
 * PlaylistTableModelInfo.tracksRelation names the same id with a getter for each side.
 */
public static final io.objectbox.relation.RelationInfo<TrackTableModel, PlaylistTableModel> playlistsRelation =
        new io.objectbox.relation.RelationInfo<>(instance, PlaylistTableModelInfo.instance,
                new ToManyGetter<TrackTableModel>() {
                    @Override
                    public List<PlaylistTableModel> getToMany(TrackTableModel entity) {
                        return entity.playlists;
                    }
                },
                2
        );

@Override
public Class<TrackTableModel> getEntityClass() {
    return entityClass;
}

@Override
public String getEntityName() {
    return "TrackTableModel";
}

@Override
public int getEntityId() {
    return 2;
}

@Override
public String getDbName() {
    return "TrackTableModel";
}

@Override
public Property<TrackTableModel>[] getAllProperties() {
    return allProperties;
}

@Override
public Property<TrackTableModel> getIdProperty() {
    return idProperty;
}

@Override
public io.objectbox.internal.IdGetter<TrackTableModel> getIdGetter() {
    return idGetter;
}

@Override
public io.objectbox.internal.CursorFactory<TrackTableModel> getCursorFactory() {
    return cursorFactory;
}

static final class IdGetter implements io.objectbox.internal.IdGetter<TrackTableModel> {
    @Override
    public long getId(TrackTableModel object) {
        return object.getId();
    }
}

}
