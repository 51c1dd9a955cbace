package com.zalsanix.android.activities.musicplayeroffline;

import android.support.v7.d.a.c_2;
import android.view.ViewGroup;

import com.zalsanix.android.diff.PlaylistTableDiffCallback;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.viewholders.ownplaylists.OwnPlaylistModel;
import com.zalsanix.android.viewholders.ownplaylists.OwnPlaylistsVH;
import com.zalsanix.android.viewholders.ownplaylists.OwnPlaylistsViewHolderFactory;
import com.zalsanix.android.viewholders.ownplaylists.PlaylistClickEvent;

import io.reactivex.g.a_2;

/**
 * List adapter for offline playlists. Rows are compared with PlaylistTableDiffCallback, and clicks
 * go to one shared subject.
 */
public class OfflinePlaylistsAdapter extends c_2<PlaylistTableModel, OwnPlaylistsVH> {

    /**
     * One subject for all rows, created with the adapter. A subscriber from getClickSubject sees
     * clicks from every holder.
     */
    private final a_2<PlaylistClickEvent> clickSubject = a_2.h();

    private final OwnPlaylistsViewHolderFactory viewHolderFactory;

    public OfflinePlaylistsAdapter(PlaylistTableDiffCallback diffCallback,
                                   OwnPlaylistsViewHolderFactory viewHolderFactory) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public OwnPlaylistsVH a(ViewGroup parent, int viewType) {
        return viewHolderFactory.create(parent);
    }

    @Override
    public void a(OwnPlaylistsVH holder, int position) {
        ((OwnPlaylistModel)holder.getValueHolder()).setValue(a(position));
        // The value is set first so bind renders this position's playlist. The subject is attached
        // again on every bind.
        holder.bind();
        holder.setClickSubject(clickSubject);
    }

    public a_2<PlaylistClickEvent> getClickSubject() {
        return clickSubject;
    }
}
