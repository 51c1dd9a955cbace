package com.zalsanix.android.servermodel;

import io.objectbox.a.a_2;
import io.objectbox.a.b_2;
import io.objectbox.c_2;
import io.objectbox.h;

/**
 * ObjectBox metadata, to persist and query TrackModel instances in the database.
 */
public final class TrackModelEntityInfo implements c_2<TrackModel> {
  public static final Class<TrackModel> entityClass = TrackModel.class;

  public static final a_2<TrackModel> cursorFactory = new TrackModelCursor.TrackModelCursorFactory();

  static final TrackModelIdGetter idGetter = new TrackModelIdGetter();

  /**
   * INSTANCE must be declared before idProperty and playlistsRelation, which capture it during
   * static initialisation. If it were declared later they would receive null.
   */
  public static final TrackModelEntityInfo INSTANCE = new TrackModelEntityInfo();

  public static final h<TrackModel> idProperty = new h<>(INSTANCE, 0, 1,
      long.class, "ids", true, "ids");

  /**
   * The ID is the only persisted property.
   */
  public static final h<TrackModel>[] allProperties = new h[] {
      idProperty
  };

  public static final h<TrackModel> primaryKey = idProperty;

  /**
   * Track-to-playlist side of the same link that PlaylistModelEntityInfo declares. Only
   * TrackModel.playlists is read here.
   */
  public static final io.objectbox.relation.b_2<TrackModel, PlaylistModel> playlistsRelation = new io.objectbox.relation.b_2<>(INSTANCE, PlaylistModelEntityInfo.INSTANCE, new io.objectbox.a.f<TrackModel>() {
    @Override
    public java.util.List<PlaylistModel> a(TrackModel entity) {
      return entity.playlists;
    }
  }, 1);
  

  @Override
  public Class<TrackModel> c() {
    return entityClass;
  }

  @Override
  public String a() {
    return "TrackModel";
  }

  @Override
  public int b() {
    return 4;
  }

  @Override
  public String d() {
    return "TrackModel";
  }

  @Override
  public h<TrackModel>[] e() {
    return allProperties;
  }

  @Override
  public b_2<TrackModel> f() {
    return idGetter;
  }

  @Override
  public a_2<TrackModel> g() {
    return cursorFactory;
  }


  /**
   * Reads the ID through getIds() for the cursor and the metadata.
   */
  static final class TrackModelIdGetter implements b_2<TrackModel> {
    @Override
    public long a(TrackModel object) {
      return object.getIds();
    }
  }

}
