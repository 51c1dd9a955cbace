/*
 * Connects ProfileActivity to ProfileRepository. Getters and setters read and write the stored
 * name, temporary name, image URL and email, and updateProfile runs the repository update on the
 * SchedulerModule scheduler. Results with code 1001 go to state, which the activity renders; any
 * other result appears only as a message or code event.
 */
package com.zalsanix.android.activities.profile;

import android.text.TextUtils;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Profile state for ProfileActivity. Each getter and setter delegates to the ProfileRepository
 * method it calls.
 */
public class ProfileActivityViewModel extends BaseViewModel<ProfileResult> {
    private final ProfileRepository profileRepo;

    ProfileActivityViewModel(ProfileRepository profileRepo, CompositeDisposable disposables, SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);

        this.profileRepo = profileRepo;
    }

    public void updateProfile(String editedName, boolean avatarChanged) {

        // The subscription is added to disposables, and its error consumer's onError body is
        // empty, so failures produce no event.
        Disposable profileUpdateSubscription = profileRepo.updateProfile(editedName, avatarChanged)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(this::handleProfileResponse, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int i, int i1) {

                    }
                });

        disposables.add(profileUpdateSubscription);
    }

    /**
     * A non-empty message is posted in both branches. A non-1001 result without a message posts
     * code2 as an int event instead.
     */
    private void handleProfileResponse(ProfileResult result) {
        if (result.code == 1001) {

            state.postValue(result);
            if (!TextUtils.isEmpty(result.message))
                stringEvents.postValue(result.message);
        } else {
            if (!TextUtils.isEmpty(result.message))
                stringEvents.postValue(result.message);
            else
                intEvents.postValue(result.code2);
        }
    }

    public String getAvatarUrl() {
        return profileRepo.getUserImage();
    }

    public String getDisplayName() {
        return profileRepo.getUserName();
    }

    public String getSubtitle() {
        return profileRepo.getUserEmail();
    }

    public void setDisplayName(String displayName) {
        profileRepo.setUserName(displayName);
    }

    public String getEditedName() {
        return profileRepo.getUserNameTemp();
    }

    public void setEditedName(String editedName) {
        profileRepo.setUserNameTemp(editedName);
    }

    /**
     * Returns the repository's isDownloadEnabled flag. ProfileActivity loads its interstitial ad
     * only when this is false.
     */
    public boolean hasChanges() {
        return profileRepo.isDownloadEnabled();
    }
}
