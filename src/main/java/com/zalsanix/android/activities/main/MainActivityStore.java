/*
 * Repository for the main screen. Its first-launch flag is stored in the inherited preference
 * store's show-recent-changes setting, both for reading and writing.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.base.BaseRepository;

public class MainActivityStore extends BaseRepository {

    private ForceUpdateResult state = ForceUpdateResult.create(null);

    MainActivityStore() {

    }


    public boolean isFirstLaunch() {
        return preferenceStore.isShowRecentChanges();
    }

    public void setFirstLaunch(boolean firstLaunch) {
        preferenceStore.setShowRecentChanges(firstLaunch);
    }
}
