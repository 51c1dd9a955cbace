package com.zalsanix.android.dbmodel;

import io.objectbox.h;

/**
 * Metadata for DownloadedTrackTableModel, reached through the single shared instance below.
 */
public final class DownloadedTrackTableModelInfo implements io.objectbox.c_2<DownloadedTrackTableModel> {


public static final Class<DownloadedTrackTableModel> entityClass = DownloadedTrackTableModel.class;



public static final io.objectbox.a.a_2<DownloadedTrackTableModel> cursorFactory = new DownloadedTrackTableModelCursor.Factory();


static final IdGetter idGetter = new IdGetter();


/**
 * Must stay above every property field. Static initializers run in textual order, so a property
 * declared before this line would receive null as its first argument.
 */
public static final DownloadedTrackTableModelInfo instance = new DownloadedTrackTableModelInfo();


/**
 * The second argument is the position in allProperties and the third is a separate number. They
 * differ by one here but not in TrackTableModelInfo, so neither can be derived from the other.
 */
public static final h<DownloadedTrackTableModel> idProperty =
        new h<>(instance, 0, 1, long.class, "id", true, "id");


public static final h<DownloadedTrackTableModel> trackIdProperty =
        new h<>(instance, 1, 2, int.class, "trackId");


public static final h<DownloadedTrackTableModel> titleProperty =
        new h<>(instance, 2, 3, String.class, "title");


public static final h<DownloadedTrackTableModel> nameProperty =
        new h<>(instance, 3, 4, String.class, "name");


public static final h<DownloadedTrackTableModel> nameFaProperty =
        new h<>(instance, 4, 5, String.class, "nameFa");


public static final h<DownloadedTrackTableModel> sortNameProperty =
        new h<>(instance, 5, 6, String.class, "sortName");


public static final h<DownloadedTrackTableModel> mainArtistProperty =
        new h<>(instance, 6, 7, int.class, "mainArtist");


public static final h<DownloadedTrackTableModel> mainArtistNameProperty =
        new h<>(instance, 7, 8, String.class, "mainArtistName");


public static final h<DownloadedTrackTableModel> quality64kProperty =
        new h<>(instance, 8, 9, String.class, "quality64k");


public static final h<DownloadedTrackTableModel> quality128kProperty =
        new h<>(instance, 9, 10, String.class, "quality128k");


public static final h<DownloadedTrackTableModel> quality320kProperty =
        new h<>(instance, 10, 11, String.class, "quality320k");


public static final h<DownloadedTrackTableModel> coverProperty =
        new h<>(instance, 11, 12, String.class, "cover");


public static final h<DownloadedTrackTableModel> wallpaperProperty =
        new h<>(instance, 12, 13, String.class, "wallpaper");


public static final h<DownloadedTrackTableModel> isFeatureProperty =
        new h<>(instance, 13, 14, int.class, "isFeature");


public static final h<DownloadedTrackTableModel> likeCountProperty =
        new h<>(instance, 14, 15, int.class, "likeCount");


public static final h<DownloadedTrackTableModel> playCountProperty =
        new h<>(instance, 15, 16, int.class, "playCount");


public static final h<DownloadedTrackTableModel> downloadCountProperty =
        new h<>(instance, 16, 17, int.class, "downloadCount");


public static final h<DownloadedTrackTableModel> releaseDateProperty =
        new h<>(instance, 17, 18, String.class, "releaseDate");

/**
 * Order follows each property's second argument, 0 to 17. A property declared below this array
 * would appear here as null.
 */
@SuppressWarnings("unchecked")
public static final h<DownloadedTrackTableModel>[] allProperties = new h[]{
        idProperty,
        trackIdProperty,
        titleProperty,
        nameProperty,
        nameFaProperty,
        sortNameProperty,
        mainArtistProperty,
        mainArtistNameProperty,
        quality64kProperty,
        quality128kProperty,
        quality320kProperty,
        coverProperty,
        wallpaperProperty,
        isFeatureProperty,
        likeCountProperty,
        playCountProperty,
        downloadCountProperty,
        releaseDateProperty
};


/**
 * Alias of idProperty, not a distinct column.
 */
public static final h<DownloadedTrackTableModel> primaryKey = idProperty;

@Override
public Class<DownloadedTrackTableModel> c() {
    return entityClass;
}

@Override
public String a() {
    return "DownloadedTrackTableModel";
}

@Override
public int b() {
    // Each Info class returns its own value here: 6 in PlaylistTableModelInfo and 2 in
    // TrackTableModelInfo.
    return 3;
}

@Override
public String d() {
    return "DownloadedTrackTableModel";
}

@Override
public h<DownloadedTrackTableModel>[] e() {
    return allProperties;
}

@Override
public io.objectbox.a.b_2<DownloadedTrackTableModel> f() {
    return idGetter;
}

@Override
public io.objectbox.a.a_2<DownloadedTrackTableModel> g() {
    return cursorFactory;
}

/**
 * Stateless, so the one idGetter instance serves every call to f().
 */
static final class IdGetter implements io.objectbox.a.b_2<DownloadedTrackTableModel> {
    @Override
    public long a(DownloadedTrackTableModel object) {
        return object.getId();
    }
}

}
