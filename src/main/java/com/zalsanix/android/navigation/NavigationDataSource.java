package com.zalsanix.android.navigation;

import com.zalsanix.android.base.BaseRepository;

/**
 * playlistStore comes from BaseRepository; every method here reads or clears it directly.
 */
public class NavigationDataSource extends BaseRepository {

    NavigationDataSource() {
    }

    public String getProfileImageUrl() {
        return playlistStore.getProfileImageUrl();
    }

    public String getProfileName() {
        return playlistStore.getProfileName();
    }

    public String getProfileEmail() {
        return playlistStore.getProfileEmail();
    }

    /**
     * Answers with the stored user's logged-in flag, which NavigationFragmentViewModel.isLoggedIn
     * relies on.
     */
    @Override
    public boolean isUserLoggedIn() {
        return playlistStore.isUserLoggedIn();
    }

    public void logout() {
        playlistStore.clearUser();
    }

    public String getPremiumShareText() {
        return playlistStore.getPremiumShareText();
    }

    public String getShareText() {
        return playlistStore.getShareText();
    }
}
