/*
 * Shows a list of TrendChildModel items in a RecyclerView, each row drawn by one of four holder
 * kinds. ListAdapter diffs each submitted list with the given callback. getItemViewType maps each
 * item's type() to a code, and the TrendVHFactory builds a holder for that code. bindViewHolder
 * switches on the same code to cast the holder, push the adapter's settings and the item into it,
 * and hook its clicks to the subject kept for that kind. The settings are fixed at construction
 * and shared by every row.
 */
package com.zalsanix.android.fragments.thebest.thebestchild;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.TrendChildDiffCallback;
import com.zalsanix.android.servermodel.TrendChildModel;
import com.zalsanix.android.viewholders.home.b.TrendVHFactory;
import com.zalsanix.android.viewholders.trends.AlbumsVH.AlbumsVH;
import com.zalsanix.android.viewholders.trends.AlbumsVH.AlbumsViewModel;
import com.zalsanix.android.viewholders.trends.ArtistVH.ArtistsTrendData;
import com.zalsanix.android.viewholders.trends.ArtistVH.ArtistsVH;
import com.zalsanix.android.viewholders.trends.PlaylistsVH.PlaylistsTrendData;
import com.zalsanix.android.viewholders.trends.PlaylistsVH.PlaylistsVH;
import com.zalsanix.android.viewholders.trends.tracks.TracksVH;
import com.zalsanix.android.viewholders.trends.tracks.TrendChildItem;

/**
 * One list holding four kinds of rows. Each row's kind comes from its item's type() string in getItemViewType.
 */
public class TheBestChildAdapter extends ListAdapter {


    private final TrendVHFactory viewHolderFactory;
    /**
     * One subject per row kind, created once per adapter. Every bind of that kind hands the same
     * subject to the holder, so clicks from all rows of a kind arrive on one stream.
     */
    private final io.reactivex.subjects.PublishSubject<Object> artistsClicks = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Object> playlistsClicks = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Object> tracksClicks = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Object> albumsClicks = io.reactivex.subjects.PublishSubject.create();
    /**
     * Read from the view model's isPersianLanguage at setup. It is passed to setRtl on playlist,
     * track and artist rows and to setPersian on album rows.
     */
    private boolean isAllowed;
    /**
     * isLoggedIn and allowedPlaylistsCount go only to track rows.
     */
    private boolean isLoggedIn;
    private int allowedPlaylistsCount;
    /**
     * The fragment's "type" argument, given to track rows through setTrendType.
     */
    private String type;

    TheBestChildAdapter(TrendChildDiffCallback diffUtilCallback,
                        TrendVHFactory viewHolderFactory,
                        boolean isAllowed,
                        boolean isLoggedIn,
                        int allowedPlaylistsCount,
                        String type) {
        super(diffUtilCallback);
        this.viewHolderFactory = viewHolderFactory;
        this.isAllowed = isAllowed;
        this.isLoggedIn = isLoggedIn;
        this.allowedPlaylistsCount = allowedPlaylistsCount;
        this.type = type;
    }

    /**
     * The factory must create holders that match the codes from getItemViewType, or the casts in bindViewHolder
     * throw.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from the factory must be a BaseViewHolder, or this cast throws.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent, viewType);
    }

    /**
     * The code is recomputed from the item at this position, not read from the holder. Each branch
     * keeps the same order: set flags, put the item into the holder's value holder, draw it, then
     * attach the click subject. That way drawing already sees the new flags and item.
     */
    public void bindViewHolder(BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                PlaylistsVH playlistsHolder = (PlaylistsVH) holder;
                playlistsHolder.setRtl(isAllowed);
                ((PlaylistsTrendData) playlistsHolder.getValueHolder()).setValue((TrendChildModel) getItem(position));
                playlistsHolder.bindData();
                playlistsHolder.attachListeners(playlistsClicks);

                break;
            case 1:
                TracksVH tracksHolder = (TracksVH) holder;
                tracksHolder.setRtl(isAllowed);
                // Track rows carry more than the other kinds: the playlist limit, login state and
                // trend type are all set before binding.
                tracksHolder.setAllowedPlaylistsCount(allowedPlaylistsCount);
                tracksHolder.setLoggedIn(isLoggedIn);
                tracksHolder.setTrendType(type);
                ((TrendChildItem) tracksHolder.getValueHolder()).setValue((TrendChildModel) getItem(position));
                tracksHolder.bind();
                tracksHolder.bindClicks(tracksClicks);

                break;
            case 2:
                AlbumsVH albumsHolder = (AlbumsVH) holder;
                albumsHolder.setPersian(isAllowed);
                ((AlbumsViewModel) albumsHolder.getValueHolder()).setValue((TrendChildModel) getItem(position));
                albumsHolder.bindView();
                albumsHolder.subscribeClicks(albumsClicks);

                break;
            case 3:
                ArtistsVH artistsHolder = (ArtistsVH) holder;
                artistsHolder.setRtl(isAllowed);
                ((ArtistsTrendData) artistsHolder.getValueHolder()).setValue((TrendChildModel) getItem(position));
                artistsHolder.bindData();
                artistsHolder.attachListeners(artistsClicks);

                break;

        }
    }


    @Override
    public int getItemViewType(int position) {
        // Any type string not listed falls back to 1, the track row. For example, "albums" gives 2
        // and "podcasts" gives 1. A null type() throws NullPointerException in the string switch.
        String model = ((TrendChildModel) getItem(position)).type();
        switch (model) {
            case "playlists":
                return 0;
            case "albums":
                return 2;
            case "artists":
                return 3;
            case "tracks":
                return 1;
            default:
                return 1;
        }
    }
}
