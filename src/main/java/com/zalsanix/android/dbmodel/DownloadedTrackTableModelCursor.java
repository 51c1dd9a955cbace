/*
 * Writes DownloadedTrackTableModel objects into an ObjectBox store. The static fields cache the
 * numeric property ids from DownloadedTrackTableModelInfo once, so each put only reads them.
 * Factory builds a cursor for a given transaction. put and getId take untyped objects, cast them,
 * and hand them to the typed methods. putEntity sends the entity's properties through three
 * collect calls in a fixed sequence. Only the last of those calls carries the entity's current id,
 * and its result is written back onto the entity and returned.
 */
package com.zalsanix.android.dbmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

@SuppressWarnings("unused")
public final class DownloadedTrackTableModelCursor extends Cursor {

    /**
     * Reads the id out of an entity for getId, so the cursor does not need to call the entity's
     * getter itself.
     */
    private final static DownloadedTrackTableModelInfo.IdGetter idProperty = DownloadedTrackTableModelInfo.idGetter;

    /**
     * Each constant holds the store's numeric id for one property. putEntity passes these ids next
     * to the values so the store knows which column each value belongs to.
     */
    private final static int trackIdProperty = DownloadedTrackTableModelInfo.trackIdProperty.id;
    private final static int titleProperty = DownloadedTrackTableModelInfo.titleProperty.id;
    private final static int nameProperty = DownloadedTrackTableModelInfo.nameProperty.id;
    private final static int nameFaProperty = DownloadedTrackTableModelInfo.nameFaProperty.id;
    private final static int sortNameProperty = DownloadedTrackTableModelInfo.sortNameProperty.id;
    private final static int mainArtistProperty = DownloadedTrackTableModelInfo.mainArtistProperty.id;
    private final static int mainArtistNameProperty = DownloadedTrackTableModelInfo.mainArtistNameProperty.id;
    private final static int quality64kProperty = DownloadedTrackTableModelInfo.quality64kProperty.id;
    private final static int quality128kProperty = DownloadedTrackTableModelInfo.quality128kProperty.id;
    private final static int quality320kProperty = DownloadedTrackTableModelInfo.quality320kProperty.id;
    private final static int coverProperty = DownloadedTrackTableModelInfo.coverProperty.id;
    private final static int wallpaperProperty = DownloadedTrackTableModelInfo.wallpaperProperty.id;
    private final static int isFeatureProperty = DownloadedTrackTableModelInfo.isFeatureProperty.id;
    private final static int likeCountProperty = DownloadedTrackTableModelInfo.likeCountProperty.id;
    private final static int playCountProperty = DownloadedTrackTableModelInfo.playCountProperty.id;
    private final static int downloadCountProperty = DownloadedTrackTableModelInfo.downloadCountProperty.id;
    private final static int releaseDateProperty = DownloadedTrackTableModelInfo.releaseDateProperty.id;

    /**
     * Lets the ObjectBox runtime create this cursor when a transaction needs one. It only forwards
     * its three arguments to the constructor.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory<DownloadedTrackTableModel> {
        @Override
        public Cursor<DownloadedTrackTableModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DownloadedTrackTableModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Binds the cursor to DownloadedTrackTableModelInfo.instance, which links it to this entity's
     * property metadata.
     */
    public DownloadedTrackTableModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadedTrackTableModelInfo.instance, boxStore);
    }

    /**
     * Entry point used with untyped objects. Passing anything other than a
     * DownloadedTrackTableModel fails with a ClassCastException at this cast.
     */
    @Override
    public long put(Object entity) {
        return putEntity((DownloadedTrackTableModel) entity);
    }

    /**
     * Same cast-and-delegate pattern as put, leading to the typed getId below.
     */
    @Override
    public long getId(Object entity) {
        return getId((DownloadedTrackTableModel) entity);
    }

    public final long getId(DownloadedTrackTableModel entity) {
        return idProperty.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    public final long putEntity(DownloadedTrackTableModel entity) {
        // For each string, the property id is swapped for 0 when the value is null. The collect
        // call then has no property to write, so the field is left out. For example, a null title
        // gives titleOffset 0.
        String title = entity.getTitle();
        int titleOffset = title != null ? titleProperty : 0;
        String name = entity.getName();
        int nameOffset = name != null ? nameProperty : 0;
        String nameFa = entity.getNameFa();
        int nameFaOffset = nameFa != null ? nameFaProperty : 0;
        String sortName = entity.getSortName();
        int sortNameOffset = sortName != null ? sortNameProperty : 0;

        // This first batch passes id 0 and the value 1 in its third argument, and its return value
        // is ignored. Only the final call below produces the stored id.
        collect400000(cursor, 0, 1,
                titleOffset, title,
                nameOffset, name,
                nameFaOffset, nameFa,
                sortNameOffset, sortName);

        String mainArtistName = entity.getMainArtistName();
        int mainArtistNameOffset = mainArtistName != null ? mainArtistNameProperty : 0;
        String quality64k = entity.getQuality64k();
        int quality64kOffset = quality64k != null ? quality64kProperty : 0;
        String quality128k = entity.getQuality128k();
        int quality128kOffset = quality128k != null ? quality128kProperty : 0;
        String quality320k = entity.getQuality320k();
        int quality320kOffset = quality320k != null ? quality320kProperty : 0;

        // This middle batch passes 0 both as the id and in its third argument. It carries the next
        // four strings.
        collect400000(cursor, 0, 0,
                mainArtistNameOffset, mainArtistName,
                quality64kOffset, quality64k,
                quality128kOffset, quality128k,
                quality320kOffset, quality320k);

        String cover = entity.getCover();
        int coverOffset = cover != null ? coverProperty : 0;
        String wallpaper = entity.getWallpaper();
        int wallpaperOffset = wallpaper != null ? wallpaperProperty : 0;
        String releaseDate = entity.getReleaseDate();
        int releaseDateOffset = releaseDate != null ? releaseDateProperty : 0;

        // This final call passes the entity's current id and the value 2. It carries the last
        // three strings and the six int properties. The slots written as 0, null and 0, 0 are
        // unused, because property id 0 stands for no property.
        long assignedEntityId = collect313311(cursor, entity.getId(), 2,
                                    coverOffset, cover,
                                    wallpaperOffset, wallpaper,
                                    releaseDateOffset, releaseDate,
                                    0, null,
                                    trackIdProperty, entity.getTrackId(),
                                    mainArtistProperty, entity.getMainArtist(),
                                    isFeatureProperty, entity.getIsFeature(),
                                    likeCountProperty, entity.getLikeCount(),
                                    playCountProperty, entity.getPlayCount(),
                                    downloadCountProperty, entity.getDownloadCount(),
                                    0, 0,
                                    0, 0);

        // Writes the assigned id back onto the entity, so a later put of the same object passes
        // that id instead of 0.
        entity.setId(assignedEntityId);

        return assignedEntityId;
    }
}
