/*
 * Writes and reads PlayListEntity ids for ObjectBox. CursorFactory creates one cursor for each
 * transaction. put() and getId() cast the untyped object and hand off to putEntity() and
 * getEntityId(), and ids are read through the IdGetter in PlayListEntityInfo.
 */
package com.zalsanix.android.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class PlayListEntityCursor extends Cursor {
    private static final PlayListEntityInfo.IdGetter idGetter = PlayListEntityInfo.idGetter;

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<PlayListEntity> {
        @Override
        public Cursor<PlayListEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PlayListEntityCursor(tx, cursor, boxStore);
        }
    }

    public PlayListEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlayListEntityInfo.instance, boxStore);
    }

    @Override
    public long put(Object entity) {
        // Any object that is not a PlayListEntity throws ClassCastException here, and the same
        // holds in getId().
        return putEntity((PlayListEntity) entity);
    }

    @Override
    public long getId(Object entity) {
        return getEntityId((PlayListEntity) entity);
    }

    public final long getEntityId(PlayListEntity entity) {
        return idGetter.getId(entity);
    }

    public final long putEntity(PlayListEntity entity) {
        int propertyCount = 0;
        long valueCount = 0;
        long val0 = entity.id;

        long rowId = collect004000(cursor, val0, 3, 0, 0, 0, 0, 0, 0, propertyCount, valueCount);

        // The row id returned by the store is written back into the entity, so the caller's object
        // matches the return value.
        entity.id = rowId;
        return rowId;
    }
}
