/*
 * Describes PlaylistModel to ObjectBox: entity name and id, a single long id property "ids", how
 * to read that id, which factory builds cursors, and the to-many link to TrackModel. Every field
 * is static and built once when the class loads, and the getters only hand those values back.
 * Declaration order matters because later fields take INSTANCE as their entity.
 */
package com.zalsanix.android.servermodel;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * ObjectBox metadata, to persist and query PlaylistModel instances in the database.
 */
public final class PlaylistModelEntityInfo implements EntityInfo<PlaylistModel> {
  public static final Class<PlaylistModel> entityClass = PlaylistModel.class;

  public static final CursorFactory<PlaylistModel> cursorFactory = new PlaylistModelCursor.PlaylistModelCursorFactory();

  static final PlaylistModelIdGetter idGetter = new PlaylistModelIdGetter();

  /**
   * Must stay above idProperty, allProperties and tracksRelation: static fields initialize top to
   * bottom, so moving it lower would give them a null entity.
   */
  public static final PlaylistModelEntityInfo INSTANCE = new PlaylistModelEntityInfo();

  /**
   * Ordinal 0 and property id 1; the true flag marks it as the id, which is why primaryKey and
   * getIdProperty return this same object.
   */
  public static final Property<PlaylistModel> idProperty = new Property<>(INSTANCE, 0, 1,
      long.class, "ids", true, "ids");

  public static final Property<PlaylistModel>[] allProperties = new Property[] {
      idProperty
  };

  public static final Property<PlaylistModel> primaryKey = idProperty;

  /**
   * Uses relation id 1, the one TrackModelEntityInfo declares for TrackModel.playlists, so tracks
   * is the opposite side of that link: the first getter reads this side's list, the second reads
   * the track's playlists.
   */
  public static final io.objectbox.relation.RelationInfo<PlaylistModel, TrackModel> tracksRelation = new io.objectbox.relation.RelationInfo<>(INSTANCE, TrackModelEntityInfo.INSTANCE, new io.objectbox.internal.ToManyGetter<PlaylistModel>() {
    @Override
    public java.util.List<TrackModel> getToMany(PlaylistModel entity) {
      return entity.tracks;
    }
  }, new io.objectbox.internal.ToManyGetter<TrackModel>() {
    @Override
    public java.util.List<PlaylistModel> getToMany(TrackModel entity) {
      return entity.playlists;
    }
  }, 1);
  

  @Override
  public Class<PlaylistModel> getEntityClass() {
    return entityClass;
  }

  @Override
  public String getEntityName() {
    return "PlaylistModel";
  }

  @Override
  public int getEntityId() {
    // Has to match the entity id in the store's model; TrackModel uses 4.
    return 5;
  }

  @Override
  public String getDbName() {
    return "PlaylistModel";
  }

  @Override
  public Property<PlaylistModel>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Property<PlaylistModel> getIdProperty() {
    return idProperty;
  }

  @Override
  public IdGetter<PlaylistModel> getIdGetter() {
    return idGetter;
  }

  @Override
  public CursorFactory<PlaylistModel> getCursorFactory() {
    return cursorFactory;
  }


  /**
   * Hands ObjectBox the current id from getIds(); ObjectBox treats an id of 0 as an object not yet
   * stored.
   */
  static final class PlaylistModelIdGetter implements IdGetter<PlaylistModel> {
    @Override
    public long getId(PlaylistModel object) {
      return object.getIds();
    }
  }

}
