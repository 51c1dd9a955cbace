package com.zalsanix.android.dbmodel;

import io.objectbox.a.f;
import io.objectbox.h;

import java.util.List;

public final class PlaylistTableModelInfo implements io.objectbox.c_2<PlaylistTableModel> {


public static final Class<PlaylistTableModel> entityClass = PlaylistTableModel.class;



public static final io.objectbox.a.a_2<PlaylistTableModel> cursorFactory = new PlaylistTableModelCursor.Factory();


static final IdGetter idGetter = new IdGetter();


/**
 * Must precede the properties and tracksRelation, which all read it during static initialization.
 */
public static final PlaylistTableModelInfo instance = new PlaylistTableModelInfo();


public static final h<PlaylistTableModel> idProperty =
        new h<>(instance, 0, 1, long.class, "id", true, "id");


public static final h<PlaylistTableModel> playlistIdProperty =
        new h<>(instance, 1, 2, String.class, "playlistId");


public static final h<PlaylistTableModel> nameProperty =
        new h<>(instance, 2, 3, String.class, "name");


public static final h<PlaylistTableModel> userIdProperty =
        new h<>(instance, 3, 4, String.class, "userId");


/**
 * isOffline is stored as a String here, not a boolean.
 */
public static final h<PlaylistTableModel> isOfflineProperty =
        new h<>(instance, 4, 5, String.class, "isOffline");

/**
 * Order follows each property's second argument, 0 to 4.
 */
@SuppressWarnings("unchecked")
public static final h<PlaylistTableModel>[] allProperties = new h[]{
        idProperty,
        playlistIdProperty,
        nameProperty,
        userIdProperty,
        isOfflineProperty
};


public static final h<PlaylistTableModel> primaryKey = idProperty;


/**
 * Supplies accessors for both sides: tracks on a playlist and playlists on a track. This class and
 * TrackTableModelInfo read each other's instance while initializing, so instance has to be
 * assigned before this field or the other class reads null.
 */
public static final io.objectbox.relation.b_2<PlaylistTableModel, TrackTableModel> tracksRelation =
        new io.objectbox.relation.b_2<>(instance, TrackTableModelInfo.instance,
                new f<PlaylistTableModel>() {
                    @Override
                    public List<TrackTableModel> a(PlaylistTableModel entity) {
                        return entity.tracks;
                    }
                },
                new f<TrackTableModel>() {
                    @Override
                    public List<PlaylistTableModel> a(TrackTableModel entity) {
                        return entity.playlists;
                    }
                },
                2
        );

@Override
public Class<PlaylistTableModel> c() {
    return entityClass;
}

@Override
public String a() {
    return "PlaylistTableModel";
}

@Override
public int b() {
    return 6;
}

@Override
public String d() {
    return "PlaylistTableModel";
}

@Override
public h<PlaylistTableModel>[] e() {
    return allProperties;
}

@Override
public io.objectbox.a.b_2<PlaylistTableModel> f() {
    return idGetter;
}

@Override
public io.objectbox.a.a_2<PlaylistTableModel> g() {
    return cursorFactory;
}

static final class IdGetter implements io.objectbox.a.b_2<PlaylistTableModel> {
    @Override
    public long a(PlaylistTableModel object) {
        return object.getId();
    }
}

}
