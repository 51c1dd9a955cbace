/*
 * Carries the five profile result models, genres, playlists, artists, tracks and albums, as one
 * value so they can be passed on as a single result. The constructor stores each argument as
 * given, null included, and there are no setters, so the references do not change after
 * construction.
 */
package com.zalsanix.android.model;

import com.zalsanix.android.servermodel.ProfileAlbumsModel;
import com.zalsanix.android.servermodel.ProfileArtistsModel;
import com.zalsanix.android.servermodel.ProfileGenresModel;
import com.zalsanix.android.servermodel.ProfilePlaylistsModel;
import com.zalsanix.android.servermodel.ProfileTracksModel;

public class ProfileBundle {

    private ProfileGenresModel genres;
    private ProfilePlaylistsModel playlists;
    private ProfileArtistsModel artists;
    private ProfileTracksModel tracks;
    private ProfileAlbumsModel albums;

    /**
     * Each parameter has a different type, so the compiler rejects any two arguments passed in
     * each other's places.
     */
    public ProfileBundle(ProfileGenresModel genres, ProfilePlaylistsModel playlists, ProfileArtistsModel artists, ProfileTracksModel tracks, ProfileAlbumsModel albums) {
        this.genres = genres;
        this.playlists = playlists;
        this.artists = artists;
        this.tracks = tracks;
        this.albums = albums;
    }

    public ProfileGenresModel getGenres() {
        return genres;
    }

    public ProfilePlaylistsModel getPlaylists() {
        return playlists;
    }

    public ProfileArtistsModel getArtists() {
        return artists;
    }

    public ProfileTracksModel getTracks() {
        return tracks;
    }

    public ProfileAlbumsModel getAlbums() {
        return albums;
    }
}
