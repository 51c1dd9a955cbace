package com.zalsanix.android.servermodel;

import io.objectbox.a.a_2;
import io.objectbox.a.b_2;
import io.objectbox.c_2;
import io.objectbox.h;

/**
 * ObjectBox metadata, to persist and query PlaylistModel instances in the database.
 */
public final class PlaylistModelEntityInfo implements c_2<PlaylistModel> {
  public static final Class<PlaylistModel> entityClass = PlaylistModel.class;

  public static final a_2<PlaylistModel> cursorFactory = new PlaylistModelCursor.PlaylistModelCursorFactory();

  static final PlaylistModelIdGetter idGetter = new PlaylistModelIdGetter();

  /**
   * INSTANCE must be declared before idProperty and tracksRelation, because both capture it during
   * static initialisation. Moving it below them would pass null. TrackModelEntityInfo also reads
   * it when the two classes initialise each other.
   */
  public static final PlaylistModelEntityInfo INSTANCE = new PlaylistModelEntityInfo();

  public static final h<PlaylistModel> idProperty = new h<>(INSTANCE, 0, 1,
      long.class, "ids", true, "ids");

  /**
   * "ids" is the only persisted property, so the primary key is also the whole property list.
   */
  public static final h<PlaylistModel>[] allProperties = new h[] {
      idProperty
  };

  public static final h<PlaylistModel> primaryKey = idProperty;

  /**
   * Many-to-many link from playlists to tracks. The first getter reads PlaylistModel.tracks and
   * the second reads the reverse side, TrackModel.playlists. Both fields must keep these names.
   */
  public static final io.objectbox.relation.b_2<PlaylistModel, TrackModel> tracksRelation = new io.objectbox.relation.b_2<>(INSTANCE, TrackModelEntityInfo.INSTANCE, new io.objectbox.a.f<PlaylistModel>() {
    @Override
    public java.util.List<TrackModel> a(PlaylistModel entity) {
      return entity.tracks;
    }
  }, new io.objectbox.a.f<TrackModel>() {
    @Override
    public java.util.List<PlaylistModel> a(TrackModel entity) {
      return entity.playlists;
    }
  }, 1);
  

  @Override
  public Class<PlaylistModel> c() {
    return entityClass;
  }

  @Override
  public String a() {
    return "PlaylistModel";
  }

  @Override
  public int b() {
    return 5;
  }

  @Override
  public String d() {
    return "PlaylistModel";
  }

  @Override
  public h<PlaylistModel>[] e() {
    return allProperties;
  }

  @Override
  public b_2<PlaylistModel> f() {
    return idGetter;
  }

  @Override
  public a_2<PlaylistModel> g() {
    return cursorFactory;
  }


  /**
   * Used by the cursor to read the ID of an entity without reflection.
   */
  static final class PlaylistModelIdGetter implements b_2<PlaylistModel> {
    @Override
    public long a(PlaylistModel object) {
      return object.getIds();
    }
  }

}
