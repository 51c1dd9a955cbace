/*
 * Shows PlaylistModel rows in a RecyclerView with an admin or user layout chosen from each model's
 * owner value, using holders built by a PlaylistVHFactory. ListAdapter holds the list and diffs it
 * with the given PlaylistDiffCallback. getItemViewType picks the type, the factory makes the
 * holder, and bindHolder casts it back and fills it. Clicks from all rows of a layout go into one
 * shared subject per layout, and admin clicks are exposed through getAdminEvents.
 */
package com.zalsanix.android.fragments.playlist;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.PlaylistDiffCallback;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.viewholders.playlist.PlaylistVHFactory;
import com.zalsanix.android.viewholders.playlistadmin.PlaylistAdminEvent;
import com.zalsanix.android.viewholders.playlistadmin.PlaylistAdminItem;
import com.zalsanix.android.viewholders.playlistadmin.PlaylistAdminVH;
import com.zalsanix.android.viewholders.playlistuser.PlaylistUserEvent;
import com.zalsanix.android.viewholders.playlistuser.PlaylistUserItem;
import com.zalsanix.android.viewholders.playlistuser.PlaylistUserVH;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PlaylistListAdapter extends ListAdapter<PlaylistModel, RecyclerView.ViewHolder> {
    private final PlaylistVHFactory viewHolderFactory;
    private final boolean selectionMode;


    public PlaylistListAdapter(PlaylistDiffCallback diffCallback,
                               PlaylistVHFactory viewHolderFactory,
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
        // The factory must return a PlaylistAdminVH for type 0 and a PlaylistUserVH for type 1;
        // other holder classes make the casts throw ClassCastException.
        switch (getItemViewType(position)) {
            case 0:
                PlaylistAdminVH playlistAdminVH = (PlaylistAdminVH) viewHolder;
                // Set on every bind, so a recycled holder takes this adapter's selectionMode.
                playlistAdminVH.setSelectionMode(selectionMode);
                PlaylistAdminItem playlistAdminItem = (PlaylistAdminItem) playlistAdminVH.getValueHolder();
                // The model goes into the value holder before bindContent, so the holder draws
                // this row and not the one it last showed.
                playlistAdminItem.setValue(getItem(position));
                playlistAdminVH.bindContent();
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

    /**
     * Returns the shared admin subject as an Observable, and every admin row's clicks arrive here.
     */
    public Observable<PlaylistAdminEvent> getAdminEvents() {
        return adminEvents;
    }

    @Override
    public int getItemViewType(int position) {
        // Owner 0 gives type 0, the admin layout; any other value, such as 3, gives type 1.
        return getItem(position).owner() == 0 ? 0 : 1;
    }
}
