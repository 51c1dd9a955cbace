/*
 * Stores PlaylistModel rows in ObjectBox. put sends the entity's database id to the native collect
 * call and writes the returned id back into the entity. It then attaches the store and applies
 * pending changes to the track relation, in that order. The nested factory creates a cursor for a
 * given transaction and raw native cursor handle.
 */
package com.zalsanix.android.servermodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "PlaylistModel".
 */
public final class PlaylistModelCursor extends Cursor<PlaylistModel> {

    private static final PlaylistModelEntityInfo.PlaylistModelIdGetter ID_GETTER = PlaylistModelEntityInfo.idGetter;

    public PlaylistModelCursor(Transaction tx, long rawCursor, BoxStore boxStoreForEntities) {
        super(tx, rawCursor, PlaylistModelEntityInfo.INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(PlaylistModel entity) {
         return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PlaylistModel entity) {
        // flags 3: first and complete put
        final long __id = collect004000(cursor, entity.getIds(), 3, 0, 0L, 0, 0L, 0, 0L, 0, 0L);
        // The id is written back before the relation step, so the links are recorded against the
        // stored row. A later put of the same object then targets that row again.
        entity.setIds(__id);
        // The store reference is attached before the tracks relation is applied, because the
        // ToMany works through the owning entity's store.
        attachBoxStore(entity);

        // Saves tracks that were added to or removed from the relation within the same transaction
        // as the playlist row.
        checkApplyToManyToDb(entity.tracks, TrackModel.class); 


        return __id;
    }

    private void attachBoxStore(PlaylistModel object) {
        object.__boxStore = boxStoreForEntities;

    }

    static final class PlaylistModelCursorFactory implements CursorFactory<PlaylistModel> {
        @Override
        public Cursor<PlaylistModel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new PlaylistModelCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
