/*
 * Describes TrackModel to ObjectBox: entity name and id 4, a single long id property "ids", the id
 * getter, the cursor factory from TrackModelCursor, and the playlists link. All values are static,
 * created once at class load, and returned unchanged by the getters.
 */
package com.zalsanix.android.servermodel;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * ObjectBox metadata, to persist and query TrackModel instances in the database.
 */
public final class TrackModelEntityInfo implements EntityInfo<TrackModel> {
  public static final Class<TrackModel> entityClass = TrackModel.class;

  public static final CursorFactory<TrackModel> cursorFactory = new TrackModelCursor.TrackModelCursorFactory();

  static final TrackModelIdGetter idGetter = new TrackModelIdGetter();

  /**
   * Kept above the fields that take INSTANCE, since a later position would leave it null while
   * they initialize.
   */
  public static final TrackModelEntityInfo INSTANCE = new TrackModelEntityInfo();

  public static final Property<TrackModel> idProperty = new Property<>(INSTANCE, 0, 1,
      long.class, "ids", true, "ids");

  public static final Property<TrackModel>[] allProperties = new Property[] {
      idProperty
  };

  public static final Property<TrackModel> primaryKey = idProperty;

  /**
   * Relation id 1 with only the forward getter: TrackModel holds the stored link,
   * TrackModelCursor.put applies changes to playlists, and PlaylistModelEntityInfo reads the same
   * id from the other side.
   */
  public static final io.objectbox.relation.RelationInfo<TrackModel, PlaylistModel> playlistsRelation = new io.objectbox.relation.RelationInfo<>(INSTANCE, PlaylistModelEntityInfo.INSTANCE, new io.objectbox.internal.ToManyGetter<TrackModel>() {
    @Override
    public java.util.List<PlaylistModel> getToMany(TrackModel entity) {
      return entity.playlists;
    }
  }, 1);
  

  @Override
  public Class<TrackModel> getEntityClass() {
    return entityClass;
  }

  @Override
  public String getEntityName() {
    return "TrackModel";
  }

  @Override
  public int getEntityId() {
    return 4;
  }

  @Override
  public String getDbName() {
    return "TrackModel";
  }

  @Override
  public Property<TrackModel>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Property<TrackModel> getIdProperty() {
    return idProperty;
  }

  @Override
  public IdGetter<TrackModel> getIdGetter() {
    return idGetter;
  }

  @Override
  public CursorFactory<TrackModel> getCursorFactory() {
    return cursorFactory;
  }


  /**
   * Reads the id through getIds(), the same value TrackModelCursor.put sets after storing.
   */
  static final class TrackModelIdGetter implements IdGetter<TrackModel> {
    @Override
    public long getId(TrackModel object) {
      return object.getIds();
    }
  }

}
