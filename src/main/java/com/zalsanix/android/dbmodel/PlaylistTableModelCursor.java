/*
 * Writes PlaylistTableModel objects into an ObjectBox store. All four stored properties are
 * strings, so putEntity sends them in a single collect call that carries the entity's current id
 * and returns the assigned id. After the id is written back, the cursor gives the entity its store
 * reference and applies any pending changes in its tracks relation. The static fields cache the
 * property ids from PlaylistTableModelInfo, and Factory creates cursors for transactions.
 */
package com.zalsanix.android.dbmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

@SuppressWarnings("unused")
public final class PlaylistTableModelCursor extends Cursor {

    private final static PlaylistTableModelInfo.IdGetter idProperty = PlaylistTableModelInfo.idGetter;

    private final static int playlistIdProperty = PlaylistTableModelInfo.playlistIdProperty.id;
    private final static int nameProperty = PlaylistTableModelInfo.nameProperty.id;
    private final static int userIdProperty = PlaylistTableModelInfo.userIdProperty.id;
    private final static int isOfflineProperty = PlaylistTableModelInfo.isOfflineProperty.id;

    static final class Factory implements io.objectbox.internal.CursorFactory<PlaylistTableModel> {
        @Override
        public Cursor<PlaylistTableModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PlaylistTableModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public PlaylistTableModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlaylistTableModelInfo.instance, boxStore);
    }

    @Override
    public long put(Object entity) {
        return putEntity((PlaylistTableModel) entity);
    }

    @Override
    public long getId(Object entity) {
        return getId((PlaylistTableModel) entity);
    }

    public final long getId(PlaylistTableModel entity) {
        return idProperty.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    public final long putEntity(PlaylistTableModel entity) {
        String playlistId = entity.getPlaylistId();
        // A null value turns its property id into 0, so that string is left out of the stored
        // object. For example, a playlist with no userId passes 0, null in that slot.
        int playlistIdOffset = playlistId != null ? playlistIdProperty : 0;
        String name = entity.getName();
        int nameOffset = name != null ? nameProperty : 0;
        String userId = entity.getUserId();
        int userIdOffset = userId != null ? userIdProperty : 0;
        String isOffline = entity.getIsOffline();
        int isOfflineOffset = isOffline != null ? isOfflineProperty : 0;

        // There is only one collect call here, so it passes the entity's id and the value 3 in its
        // third argument. It returns the id the store assigned.
        long assignedEntityId = collect400000(cursor, entity.getId(), 3,
                playlistIdOffset, playlistId,
                nameOffset, name,
                userIdOffset, userId,
                isOfflineOffset, isOffline);

        // The id is set on the entity before the relation step below, so that step works on an
        // entity that already carries its stored id.
        entity.setId(assignedEntityId);

        // Gives the entity the cursor's store reference. It is set before the tracks relation is
        // applied.
        attachBoxStore(entity);

        // Writes any track links added to or removed from the tracks relation since it was last
        // applied.
        checkApplyToManyToDb(entity.tracks, TrackTableModel.class);

        return assignedEntityId;
    }

    private void attachBoxStore(PlaylistTableModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
