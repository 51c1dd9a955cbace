/*
 * Shows PlaylistModel rows in a RecyclerView with two layouts, picked per row from the model's
 * owner value. ListAdapter holds the list and diffs updates with the given callback.
 * getItemViewType picks the type, the PlaylistDraggableVHFactory builds a holder for it, and
 * bindHolder casts the holder back, fills it and hooks its clicks. All rows of one layout share
 * one event subject, and the selectionMode given at construction is pushed onto each holder at
 * every bind.
 */
package com.zalsanix.android.fragments.playlist;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.PlaylistDiffCallback;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.viewholders.playlist.PlaylistDraggableVHFactory;
import com.zalsanix.android.viewholders.playlistadmin.PlaylistAdminEvent;
import com.zalsanix.android.viewholders.playlistadmin.PlaylistAdminItem;
import com.zalsanix.android.viewholders.playlistadmin.PlaylistAdminVH;
import com.zalsanix.android.viewholders.playlistuser.PlaylistUserEvent;
import com.zalsanix.android.viewholders.playlistuser.PlaylistUserItem;
import com.zalsanix.android.viewholders.playlistuser.PlaylistUserVH;

import io.reactivex.subjects.PublishSubject;

public class PlaylistAdapter extends ListAdapter<PlaylistModel, RecyclerView.ViewHolder> {
    private final PlaylistDraggableVHFactory viewHolderFactory;
    private final boolean selectionMode;


    public PlaylistAdapter(PlaylistDiffCallback diffCallback,
                                    PlaylistDraggableVHFactory viewHolderFactory,
                                    boolean selectionMode) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
        this.selectionMode = selectionMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent, viewType);
    }

    final private PublishSubject<PlaylistAdminEvent> adminEvents = PublishSubject.create();
    final private PublishSubject<PlaylistUserEvent> userEvents = PublishSubject.create();

    public void bindHolder(BaseViewHolder viewHolder, int position) {
        // The factory must return a PlaylistAdminVH for type 0 and a PlaylistUserVH for type 1, or
        // the casts below throw ClassCastException.
        switch (getItemViewType(position)) {
            case 0:
                PlaylistAdminVH playlistAdminVH = (PlaylistAdminVH) viewHolder;
                playlistAdminVH.setSelectionMode(selectionMode);
                // The row is set on the value holder before bindContent, so a recycled holder
                // draws this position's model and not the one it showed before.
                PlaylistAdminItem playlistAdminItem = (PlaylistAdminItem) playlistAdminVH.getValueHolder();
                playlistAdminItem.setValue(getItem(position));
                playlistAdminVH.bindContent();
                // Every admin row gets the same subject, so clicks from all of them arrive on one
                // stream.
                playlistAdminVH.bindClicks(adminEvents);
                break;
            case 1:
                PlaylistUserVH playlistUserVH = (PlaylistUserVH) viewHolder;
                playlistUserVH.setSelectionMode(selectionMode);
                PlaylistUserItem playlistUserItem = (PlaylistUserItem) playlistUserVH.getValueHolder();
                playlistUserItem.setValue(getItem(position));
                playlistUserVH.bindView();
                playlistUserVH.subscribeClicks(userEvents);
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Owner 0 gives the admin layout, type 0; any other owner, such as 7, gives the user
        // layout, type 1.
        return getItem(position).owner() == 0 ? 0 : 1;
    }
}
