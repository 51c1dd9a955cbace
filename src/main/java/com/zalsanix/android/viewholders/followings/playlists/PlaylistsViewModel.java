package com.zalsanix.android.viewholders.followings.playlists;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.ProfilePlaylistsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ValueHolder that contains a ProfilePlaylistsModel.
 * PlaylistsVH uses this to bind its data.
 */

public class PlaylistsViewModel extends ValueHolder<ProfilePlaylistsModel> {
    // Returns at most the first six playlists.
    List<PlaylistModel> previewPlaylists() {
        // With six or more playlists, returns a new list holding the first six. With fewer,
        // returns the model's own list, which may be null.
        if (value.playlists() != null && !value.playlists().isEmpty() && value.playlists().size() >= 6) {
            return new ArrayList<>(value.playlists().subList(0, 6));
        }
        return value.playlists();
    }
}
