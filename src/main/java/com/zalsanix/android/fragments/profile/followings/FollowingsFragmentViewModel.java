/*
 * View model for the followings screen. loadState subscribes to the repository's followings stream
 * and routes each result to either the state or the error events. The remaining methods pass
 * playlist, track, language and login calls straight to FollowingsRepository on behalf of
 * FollowingsFragment.
 */
package com.zalsanix.android.fragments.profile.followings;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

public class FollowingsFragmentViewModel extends BaseViewModel<FollowingsResult> {
	private final FollowingsRepository repository;

	@Inject
	FollowingsFragmentViewModel(FollowingsRepository repository, CompositeDisposable disposables,
			SchedulerModule scheduler) {
		super(disposables, scheduler);
		this.repository = repository;
	}

	public void loadState() {
		// Results are observed on the scheduler from SchedulerModule, and the subscription is kept
		// in the inherited disposables so it is disposed with them.
		io.reactivex.disposables.Disposable disposable = repository.fetchFollowings().observeOn(super.schedulerModule.provideScheduler()).subscribe(result -> {
			Timber.d("loading fragment followings state success %s",
					result.toString());
			handleState(result);
		}, new ErrorHandlingConsumer() {
			// An error becomes a FollowingsResult carrying the handler's error code and goes
			// through the same handleState check as a success.
			@Override public void onError(Throwable throwable, int errorCode, int errorType) {
				Timber.e(throwable, "loading state failed");
				handleState(FollowingsResult.error(errorCode));
			}
		});
		disposables.add(disposable);
	}

	private void handleState(FollowingsResult state) {
		// Only code 1001 is posted as state; any other result posts just its errorCode to
		// intEvents and is not posted as state.
		if (state.code == 1001) {
			this.state.postValue(state);
		} else {
			intEvents.postValue(state.errorCode);
		}
	}

	/**
	 * Returns the repository's Persian language flag.
	 */
	public boolean isPersianLanguage() {
		return repository.isPersianLanguage();
	}

	public void saveTrack(TrackTableModel trackTableModel) {
		repository.saveTrack(trackTableModel);
	}

	public PlaylistTableModel getPlaylistByName(String name) {
		return repository.getPlaylist(name);
	}

	public List<PlaylistTableModel> getPlaylists() {
		return repository.getPlaylists();
	}

	public void savePlaylist(PlaylistTableModel playlistTableModel) {
		repository.savePlaylist(playlistTableModel);
	}

	public void savePlaylistAt(PlaylistTableModel playlist, long playlistId) {
		repository.updatePlaylist(playlist, playlistId);
	}

	public int getAllowedPlaylistsCount() {
		return repository.getAllowedPlaylistsCount();
	}

	public boolean isLoggedIn() {
		return repository.isUserLoggedIn();
	}
}
