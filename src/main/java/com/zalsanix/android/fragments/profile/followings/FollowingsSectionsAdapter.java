/*
 * Renders a profile followings screen as a list of sections, one row per ProfileBundle.
 * getItemViewType derives a code from 0 to 4 from which of the bundle's section lists is non-null.
 * onCreateViewHolder passes that code to FollowingsVHFactory. onBindViewHolder computes the code
 * again, casts the holder to match, stores the section list in the holder's value holder, renders
 * it, and attaches that section's click subject. The diff callback given to ListAdapter decides
 * how list updates are dispatched, and selectionMode is read again on every bind.
 */
package com.zalsanix.android.fragments.profile.followings;

import android.view.ViewGroup;

import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.NoOpItemDiffCallback;
import com.zalsanix.android.model.ProfileBundle;
import com.zalsanix.android.viewholders.followings.FollowingsVHFactory;
import com.zalsanix.android.viewholders.followings.albums.AlbumsPreviewProvider;
import com.zalsanix.android.viewholders.followings.albums.AlbumsVH;
import com.zalsanix.android.viewholders.followings.artists.ArtistsPreviewProvider;
import com.zalsanix.android.viewholders.followings.artists.ArtistsVH;
import com.zalsanix.android.viewholders.followings.genres.GenresVH;
import com.zalsanix.android.viewholders.followings.genres.GenresViewModel;
import com.zalsanix.android.viewholders.followings.playlists.PlaylistsVH;
import com.zalsanix.android.viewholders.followings.playlists.PlaylistsViewModel;
import com.zalsanix.android.viewholders.followings.tracks.ProfileTracksData;
import com.zalsanix.android.viewholders.followings.tracks.TracksVH;

/**
 * Shows one row per ProfileBundle. The type code picks the view holder and the cast used when
 * binding.
 */
public class FollowingsSectionsAdapter extends android.support.v7.recyclerview.extensions.ListAdapter<ProfileBundle, BaseViewHolder> {
    /**
     * Used only in onCreateViewHolder to turn a view-type code into a holder.
     */
    private final FollowingsVHFactory viewHolderFactory;
    /**
     * Not final, but assigned only in the constructor; it is the layout flag handed to each holder
     * on bind.
     */
    private boolean selectionMode;

    /**
     * Each section has one click stream per adapter. Every bind of that section registers the same
     * stream again.
     */
    private final io.reactivex.subjects.PublishSubject<Object> artistsClicks = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Object> playlistsClicks = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Object> genresClicks = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Object> tracksClicks = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Object> albumsClicks = io.reactivex.subjects.PublishSubject.create();


    /**
     * selectionMode is stored once and passed to setFarsi on every bind.
     */
    FollowingsSectionsAdapter(NoOpItemDiffCallback cb, FollowingsVHFactory factory, boolean selectionMode) {
        super(cb);
        this.viewHolderFactory = factory;
        this.selectionMode = selectionMode;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the code from getItemViewType. RecyclerView only rebinds a holder for a
        // position of the same view type, which is what lets the casts in onBindViewHolder work on
        // recycled holders.
        return viewHolderFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each case casts the holder to the class expected for that code. This holds only if
        // FollowingsVHFactory returns that class for the same code.
        switch (getItemViewType(position)) {
            // Artists row. It is also used for a bundle whose sections are all null, in which case
            // getArtists() is null and null is stored as the value.
            case 0:
                ArtistsVH artistsVH = (ArtistsVH) holder;
                artistsVH.setFarsi(selectionMode);

                // The section data is set on the holder's value holder before binding, so the
                // bind sees the current bundle.
                ArtistsPreviewProvider previewProviderArtist = (ArtistsPreviewProvider) artistsVH.getValueHolder();
                previewProviderArtist.setValue(getItem(position).getArtists());
                // Renders from the value set just above, so moving setValue after this call would
                // show the previous bundle's artists on a recycled holder.
                artistsVH.renderPromotion();
                artistsVH.setOnMoreClickListener(artistsClicks);
                break;
            case 1:
                PlaylistsVH playlistsVH = (PlaylistsVH) holder;
                playlistsVH.setFarsi(selectionMode);

                PlaylistsViewModel playlistsViewModel = (PlaylistsViewModel) playlistsVH.getValueHolder();
                // Playlists, genres and tracks use bindData or bind instead of renderPromotion,
                // and a different click-setup method, but the order is the same: value first, then
                // render, then click stream.
                playlistsViewModel.setValue(getItem(position).getPlaylists());
                playlistsVH.bindData();
                playlistsVH.setupMoreClick(playlistsClicks);
                break;
            case 2:
                GenresVH genresVH = (GenresVH) holder;
                genresVH.setFarsi(selectionMode);

                GenresViewModel genresViewModel = (GenresViewModel) genresVH.getValueHolder();
                genresViewModel.setValue(getItem(position).getGenres());
                genresVH.bindData();
                genresVH.setupMoreClick(genresClicks);
                break;
            case 3:
                TracksVH tracksVH = (TracksVH) holder;
                // The tracks holder receives the same flag through setPersianLayout instead of
                // setFarsi.
                tracksVH.setPersianLayout(selectionMode);

                ProfileTracksData profileTracksData = (ProfileTracksData) tracksVH.getValueHolder();
                profileTracksData.setValue(getItem(position).getTracks());
                tracksVH.bind();
                // The tracks holder gets its subject through bindClickListeners; like the other
                // sections, it is called on every rebind.
                tracksVH.bindClickListeners(tracksClicks);
                break;
            case 4:
                AlbumsVH albumsVH = (AlbumsVH) holder;
                albumsVH.setFarsi(selectionMode);

                AlbumsPreviewProvider previewProvider = (AlbumsPreviewProvider) albumsVH.getValueHolder();
                previewProvider.setValue(getItem(position).getAlbums());
                albumsVH.renderPromotion();
                albumsVH.setOnMoreClickListener(albumsClicks);
                // There is no default branch. getItemViewType only returns 0 to 4, so every row
                // reaches one of these cases.
                break;

        }
    }

    /**
     * Called by RecyclerView before creating a holder and called again directly by
     * onBindViewHolder, reading getItem up to five times on each call. The result for a position
     * must not change between those calls, or the cast in onBindViewHolder meets a holder of
     * another class. When several sections are set, the first in this chain wins. For example, a
     * bundle with both playlists and tracks non-null gets 1, and its tracks are never shown in
     * that row. A bundle with every section null falls through to 0.
     */
    @Override
    public int getItemViewType(int position) {
        // The first non-null section wins, checked as artist, playlist, genre, track, album. This
        // differs from the repository's list order, but each bundle there sets only one section.
        if (getItem(position).getArtists() != null) {
            return 0;
        } else if (getItem(position).getPlaylists() != null) {
            return 1;
        } else if (getItem(position).getGenres() != null) {
            return 2;
        } else if (getItem(position).getTracks() != null) {
            return 3;
        } else if (getItem(position).getAlbums() != null) {
            return 4;
        } else return 0;
    }
}
