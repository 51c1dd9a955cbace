/*
 * Adds nothing to ViewAdapter beyond fixing its constructor argument to 0.
 */
package com.zalsanix.android.fragments.profile.playlists;

import com.zalsanix.android.base.ViewAdapter;

public class PlaylistsSectionAdapter extends ViewAdapter {
    protected PlaylistsSectionAdapter() {
        super(0);
    }
}
