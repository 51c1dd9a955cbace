package com.zalsanix.android.dbmodel;

import io.objectbox.a.f;
import io.objectbox.h;

import java.util.List;

public final class TrackTableModelInfo implements io.objectbox.c_2<TrackTableModel> {


public static final Class<TrackTableModel> entityClass = TrackTableModel.class;



public static final io.objectbox.a.a_2<TrackTableModel> cursorFactory = new TrackTableModelCursor.Factory();


static final IdGetter idGetter = new IdGetter();


/**
 * Same rule as in PlaylistTableModelInfo: assigned before playlistsRelation. Initializing
 * PlaylistTableModelInfo reads this field back while this class is still initializing.
 */
public static final TrackTableModelInfo instance = new TrackTableModelInfo();


public static final h<TrackTableModel> idProperty =
        new h<>(instance, 0, 1, long.class, "id", true, "id");


/**
 * trackId is a String here but an int in DownloadedTrackTableModelInfo.
 */
public static final h<TrackTableModel> trackIdProperty =
        new h<>(instance, 1, 2, String.class, "trackId");


/**
 * The third argument jumps (19, 22, 20, 21, 23) while the second stays sequential. The values 4, 8
 * and 12 match name, mainArtistName and cover in DownloadedTrackTableModelInfo.
 */
public static final h<TrackTableModel> pathProperty =
        new h<>(instance, 2, 19, String.class, "path");


public static final h<TrackTableModel> nameProperty =
        new h<>(instance, 3, 4, String.class, "name");


public static final h<TrackTableModel> nameFaProperty =
        new h<>(instance, 4, 22, String.class, "nameFa");


public static final h<TrackTableModel> mainArtistNameProperty =
        new h<>(instance, 5, 8, String.class, "mainArtistName");


public static final h<TrackTableModel> coverProperty =
        new h<>(instance, 6, 12, String.class, "cover");


public static final h<TrackTableModel> albumProperty =
        new h<>(instance, 7, 20, String.class, "album");


public static final h<TrackTableModel> durationProperty =
        new h<>(instance, 8, 21, int.class, "duration");


public static final h<TrackTableModel> isOfflineProperty =
        new h<>(instance, 9, 23, String.class, "isOffline");

/**
 * Order follows each property's second argument, 0 to 9.
 */
@SuppressWarnings("unchecked")
public static final h<TrackTableModel>[] allProperties = new h[]{
        idProperty,
        trackIdProperty,
        pathProperty,
        nameProperty,
        nameFaProperty,
        mainArtistNameProperty,
        coverProperty,
        albumProperty,
        durationProperty,
        isOfflineProperty
};


public static final h<TrackTableModel> primaryKey = idProperty;


/**
 * Only the playlists side is supplied here; the two-sided form is
 * PlaylistTableModelInfo.tracksRelation.
 */
public static final io.objectbox.relation.b_2<TrackTableModel, PlaylistTableModel> playlistsRelation =
        new io.objectbox.relation.b_2<>(instance, PlaylistTableModelInfo.instance,
                new f<TrackTableModel>() {
                    @Override
                    public List<PlaylistTableModel> a(TrackTableModel entity) {
                        return entity.playlists;
                    }
                },
                2
        );

@Override
public Class<TrackTableModel> c() {
    return entityClass;
}

@Override
public String a() {
    return "TrackTableModel";
}

@Override
public int b() {
    return 2;
}

@Override
public String d() {
    return "TrackTableModel";
}

@Override
public h<TrackTableModel>[] e() {
    return allProperties;
}

@Override
public io.objectbox.a.b_2<TrackTableModel> f() {
    return idGetter;
}

@Override
public io.objectbox.a.a_2<TrackTableModel> g() {
    return cursorFactory;
}

static final class IdGetter implements io.objectbox.a.b_2<TrackTableModel> {
    @Override
    public long a(TrackTableModel object) {
        return object.getId();
    }
}

}
