/*
 * Writes TrackTableModel objects into an ObjectBox store. putEntity sends the eight strings in two
 * batches of four, then sends duration together with the entity's current id in a last call that
 * returns the assigned id. It then writes that id back, gives the entity its store reference, and
 * applies the playlists relation. Property ids are cached from TrackTableModelInfo in static
 * fields, and Factory creates cursors per transaction.
 */
package com.zalsanix.android.dbmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

@SuppressWarnings("unused")
public final class TrackTableModelCursor extends Cursor {

    /**
     * Reads the id from a track for the typed getId.
     */
    private final static TrackTableModelInfo.IdGetter idProperty = TrackTableModelInfo.idGetter;

    /**
     * Numeric property ids from TrackTableModelInfo. They are read once when the class loads and
     * passed next to each value in putEntity.
     */
    private final static int trackIdProperty = TrackTableModelInfo.trackIdProperty.id;
    private final static int pathProperty = TrackTableModelInfo.pathProperty.id;
    private final static int nameProperty = TrackTableModelInfo.nameProperty.id;
    private final static int nameFaProperty = TrackTableModelInfo.nameFaProperty.id;
    private final static int mainArtistNameProperty = TrackTableModelInfo.mainArtistNameProperty.id;
    private final static int coverProperty = TrackTableModelInfo.coverProperty.id;
    private final static int albumProperty = TrackTableModelInfo.albumProperty.id;
    private final static int durationProperty = TrackTableModelInfo.durationProperty.id;
    private final static int isOfflineProperty = TrackTableModelInfo.isOfflineProperty.id;

    /**
     * Used by the ObjectBox runtime to create this cursor for a transaction and cursor handle.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory<TrackTableModel> {
        @Override
        public Cursor<TrackTableModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TrackTableModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Ties the cursor to TrackTableModelInfo.instance.
     */
    public TrackTableModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrackTableModelInfo.instance, boxStore);
    }

    /**
     * Casts and forwards to putEntity. Any other type fails at the cast.
     */
    @Override
    public long put(Object entity) {
        return putEntity((TrackTableModel) entity);
    }

    /**
     * Casts and forwards to the typed getId.
     */
    @Override
    public long getId(Object entity) {
        return getId((TrackTableModel) entity);
    }

    public final long getId(TrackTableModel entity) {
        return idProperty.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    public final long putEntity(TrackTableModel entity) {
        // A null string gives property id 0, so it is skipped. For example, a track built with the
        // three-argument constructor has a null path and name, so pathOffset and nameOffset are 0.
        String trackId = entity.getTrackId();
        int trackIdOffset = trackId != null ? trackIdProperty : 0;
        String path = entity.getPath();
        int pathOffset = path != null ? pathProperty : 0;
        String name = entity.getName();
        int nameOffset = name != null ? nameProperty : 0;
        String nameFa = entity.getNameFa();
        int nameFaOffset = nameFa != null ? nameFaProperty : 0;

        // First batch: id 0, value 1, and the result is ignored.
        collect400000(cursor, 0, 1,
                                    trackIdOffset, trackId,
                                    pathOffset, path,
                                    nameOffset, name,
                                    nameFaOffset, nameFa);

        String mainArtistName = entity.getMainArtistName();
        int mainArtistNameOffset = mainArtistName != null ? mainArtistNameProperty : 0;
        String cover = entity.getCover();
        int coverOffset = cover != null ? coverProperty : 0;
        String album = entity.getAlbum();
        int albumOffset = album != null ? albumProperty : 0;
        String isOffline = entity.getIsOffline();
        int isOfflineOffset = isOffline != null ? isOfflineProperty : 0;

        // Second batch: id 0, value 0. It carries the remaining four strings, including isOffline.
        collect400000(cursor, 0, 0,
                mainArtistNameOffset, mainArtistName,
                coverOffset, cover,
                albumOffset, album,
                isOfflineOffset, isOffline);

        // Final call: it passes the entity's id, the value 2 and the duration int. The three 0, 0L
        // pairs are unused slots. It returns the assigned id.
        long assignedEntityId = collect004000(cursor, entity.getId(), 2, durationProperty, entity.getDuration(),
                0, 0L, 0, 0L, 0, 0L);

        // Writing the id back means storing the same object again passes its real id instead of 0.
        entity.setId(assignedEntityId);

        // The store reference is set after the id and before the relation step.
        attachBoxStore(entity);

        // Writes pending playlist links for this track, mirroring the tracks step in
        // PlaylistTableModelCursor.
        checkApplyToManyToDb(entity.playlists, PlaylistTableModel.class);

        return assignedEntityId;
    }

    private void attachBoxStore(TrackTableModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
