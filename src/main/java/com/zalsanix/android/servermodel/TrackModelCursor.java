/*
 * Writes TrackModel objects into ObjectBox inside a transaction. put stores the id-only row,
 * copies the assigned id back onto the entity, gives it the store, then applies pending changes of
 * its playlists list. TrackModelEntityInfo hands out the factory at the bottom, so ObjectBox
 * builds this cursor through it.
 */
package com.zalsanix.android.servermodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for reading and writing TrackModel entities.
 */
public final class TrackModelCursor extends Cursor {
  private static final TrackModelEntityInfo.TrackModelIdGetter idGetter = TrackModelEntityInfo.idGetter;

  /**
   * Untyped entry used by the library; it casts and delegates, so a non-TrackModel argument fails
   * with ClassCastException.
   */
  @Override
  public long put(Object entity) {
    return put((TrackModel) entity);
  }

  @Override
  public long getId(Object entity) {
    return getId((TrackModel) entity);
  }

  public TrackModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, TrackModelEntityInfo.INSTANCE, boxStore);
  }

  public final long getId(TrackModel entity) {
    return idGetter.getId(entity);
  }

  /** Puts the given entity in the database (using a new or an existing ID). */
  public final long put(TrackModel entity) {
    // The zero pairs pass no other properties, as the entity has only its id; with id 0 ObjectBox
    // assigns a new id, otherwise the existing row is overwritten.
    long __assignedId = collect004000(cursor, entity.getIds(), 3,
        0, 0L, 0, 0L,
        0, 0L, 0, 0L);
    // Written back so a second put of the same object updates its row instead of inserting
    // another.
    entity.setIds(__assignedId);
    attachBoxStore(entity);

    // standalone to-many: playlists
    {
      // Runs after the id is assigned because the relation rows need this track's id.
      java.util.List<PlaylistModel> targets2 = entity.playlists;
      checkApplyToManyToDb(targets2, PlaylistModel.class);
    }
    return __assignedId;
  }

  private void attachBoxStore(TrackModel object) {
    object.__boxStore = this.boxStoreForEntities;
  }

  static final class TrackModelCursorFactory implements CursorFactory<TrackModel> {
    @Override
    public Cursor<TrackModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new TrackModelCursor(tx, cursor, boxStore);
    }
  }
}
