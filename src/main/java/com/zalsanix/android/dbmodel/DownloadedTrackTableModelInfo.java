/*
 * Describes the DownloadedTrackTableModel entity to ObjectBox. It supplies the class, a cursor
 * factory, an id reader and eighteen column descriptors, which ObjectBox uses to map fields to
 * stored values. Every descriptor is built against the shared singleton instance. The getters
 * below only hand back these static objects, so the metadata is fixed once the class is
 * initialised. Unlike the playlist and track descriptors, this one declares no relation.
 */
package com.zalsanix.android.dbmodel;

import io.objectbox.Property;

public final class DownloadedTrackTableModelInfo implements io.objectbox.EntityInfo<DownloadedTrackTableModel> {


public static final Class<DownloadedTrackTableModel> entityClass = DownloadedTrackTableModel.class;



/**
 * Creates the cursors ObjectBox uses to read and write this entity; getCursorFactory returns this
 * same object.
 */
public static final io.objectbox.internal.CursorFactory<DownloadedTrackTableModel> cursorFactory = new DownloadedTrackTableModelCursor.Factory();


/**
 * Package-private reader that getIdGetter hands out to pull the long id out of an entity.
 */
static final IdGetter idGetter = new IdGetter();


/**
 * Must stay above the Property fields: static fields initialise in textual order, and each
 * Property below takes instance as its owner, which would still be null if this line moved after
 * them.
 */
public static final DownloadedTrackTableModelInfo instance = new DownloadedTrackTableModelInfo();


/**
 * The arguments are the owner, the position (equal to the index in allProperties), the model
 * property id, the Java type, the field name, the id flag and the stored name. Only this property
 * is flagged as the identifier. In this entity every id is position plus one, e.g. releaseDate is
 * position 17 with id 18.
 */
public static final Property<DownloadedTrackTableModel> idProperty =
        new Property<>(instance, 0, 1, long.class, "id", true, "id");


/**
 * trackId is an int column in this entity, while TrackTableModelInfo declares its trackId as
 * String.
 */
public static final Property<DownloadedTrackTableModel> trackIdProperty =
        new Property<>(instance, 1, 2, int.class, "trackId");


public static final Property<DownloadedTrackTableModel> titleProperty =
        new Property<>(instance, 2, 3, String.class, "title");


public static final Property<DownloadedTrackTableModel> nameProperty =
        new Property<>(instance, 3, 4, String.class, "name");


public static final Property<DownloadedTrackTableModel> nameFaProperty =
        new Property<>(instance, 4, 5, String.class, "nameFa");


public static final Property<DownloadedTrackTableModel> sortNameProperty =
        new Property<>(instance, 5, 6, String.class, "sortName");


public static final Property<DownloadedTrackTableModel> mainArtistProperty =
        new Property<>(instance, 6, 7, int.class, "mainArtist");


public static final Property<DownloadedTrackTableModel> mainArtistNameProperty =
        new Property<>(instance, 7, 8, String.class, "mainArtistName");


public static final Property<DownloadedTrackTableModel> quality64kProperty =
        new Property<>(instance, 8, 9, String.class, "quality64k");


public static final Property<DownloadedTrackTableModel> quality128kProperty =
        new Property<>(instance, 9, 10, String.class, "quality128k");


public static final Property<DownloadedTrackTableModel> quality320kProperty =
        new Property<>(instance, 10, 11, String.class, "quality320k");


public static final Property<DownloadedTrackTableModel> coverProperty =
        new Property<>(instance, 11, 12, String.class, "cover");


public static final Property<DownloadedTrackTableModel> wallpaperProperty =
        new Property<>(instance, 12, 13, String.class, "wallpaper");


public static final Property<DownloadedTrackTableModel> isFeatureProperty =
        new Property<>(instance, 13, 14, int.class, "isFeature");


public static final Property<DownloadedTrackTableModel> likeCountProperty =
        new Property<>(instance, 14, 15, int.class, "likeCount");


public static final Property<DownloadedTrackTableModel> playCountProperty =
        new Property<>(instance, 15, 16, int.class, "playCount");


public static final Property<DownloadedTrackTableModel> downloadCountProperty =
        new Property<>(instance, 16, 17, int.class, "downloadCount");


public static final Property<DownloadedTrackTableModel> releaseDateProperty =
        new Property<>(instance, 17, 18, String.class, "releaseDate");

/**
 * Array indexes 0 to 17 match the positions given to each Property; the unchecked cast is needed
 * because Java cannot create a generic array directly.
 */
@SuppressWarnings("unchecked")
public static final Property<DownloadedTrackTableModel>[] allProperties = new Property[]{
        idProperty,
        trackIdProperty,
        titleProperty,
        nameProperty,
        nameFaProperty,
        sortNameProperty,
        mainArtistProperty,
        mainArtistNameProperty,
        quality64kProperty,
        quality128kProperty,
        quality320kProperty,
        coverProperty,
        wallpaperProperty,
        isFeatureProperty,
        likeCountProperty,
        playCountProperty,
        downloadCountProperty,
        releaseDateProperty
};


/**
 * Alias of idProperty, so code using either name targets the same column.
 */
public static final Property<DownloadedTrackTableModel> primaryKey = idProperty;

@Override
public Class<DownloadedTrackTableModel> getEntityClass() {
    return entityClass;
}

@Override
public String getEntityName() {
    return "DownloadedTrackTableModel";
}

@Override
public int getEntityId() {
    return 3;
}

@Override
public String getDbName() {
    return "DownloadedTrackTableModel";
}

@Override
public Property<DownloadedTrackTableModel>[] getAllProperties() {
    return allProperties;
}

@Override
public Property<DownloadedTrackTableModel> getIdProperty() {
    return idProperty;
}

@Override
public io.objectbox.internal.IdGetter<DownloadedTrackTableModel> getIdGetter() {
    return idGetter;
}

@Override
public io.objectbox.internal.CursorFactory<DownloadedTrackTableModel> getCursorFactory() {
    return cursorFactory;
}

static final class IdGetter implements io.objectbox.internal.IdGetter<DownloadedTrackTableModel> {
    @Override
    public long getId(DownloadedTrackTableModel object) {
        // Returns the value that idProperty maps, read through the entity's own getter.
        return object.getId();
    }
}

}
