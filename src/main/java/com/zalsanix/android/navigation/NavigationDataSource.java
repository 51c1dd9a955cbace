/*
 * Serves the navigation screen's profile details, login state, share texts and logout, each
 * through one call on the inherited preferenceStore.
 */
package com.zalsanix.android.navigation;

import com.zalsanix.android.base.BaseRepository;

/**
 * preferenceStore comes from BaseRepository; every method here reads or clears it directly.
 */
public class NavigationDataSource extends BaseRepository {

    NavigationDataSource() {
    }

    public String getProfileImageUrl() {
        return preferenceStore.getProfileImageUrl();
    }

    public String getProfileName() {
        return preferenceStore.getProfileName();
    }

    public String getProfileEmail() {
        return preferenceStore.getProfileEmail();
    }

    /**
     * Overrides the BaseRepository version, so the answer comes only from preferenceStore.
     */
    @Override
    public boolean isUserLoggedIn() {
        return preferenceStore.isUserLoggedIn();
    }

    /**
     * After clearUser, what the profile getters and isUserLoggedIn return depends on
     * preferenceStore.
     */
    public void logout() {
        preferenceStore.clearUser();
    }

    public String getPremiumShareText() {
        return preferenceStore.getPremiumShareText();
    }

    public String getShareText() {
        return preferenceStore.getShareText();
    }
}
