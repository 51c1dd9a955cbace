/*
 * Runs player page loads from PlayerRepository on the scheduler from SchedulerModule and turns
 * each resulting PlayerEvent into an update: idle, buffering and ready events go to state, while
 * error events send only their value to intEvents. Position and cache size pass straight through
 * to the repository, and play reports fire with results and errors discarded. Each subscription is
 * added to disposables so it ends with the rest.
 */
package com.zalsanix.android.services;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PlayerBackgroundServiceViewModel extends BaseViewModel<PlayerEvent> {
	private final PlayerRepository playerRepository;

	PlayerBackgroundServiceViewModel(PlayerRepository playerRepository, CompositeDisposable disposables, SchedulerModule schedulerModule) {
		super(disposables, schedulerModule);
		this.playerRepository = playerRepository;
	}

	public void loadPage(int page) {
		Disposable disposable = playerRepository.loadPage(page)
				.subscribeOn(schedulerModule.provideScheduler())
				.subscribe(this::handleEvent,new ErrorHandlingConsumer() {
					@Override
					public void onError(Throwable throwable, int errorMessageResource, int errorMessageStringIdentifier) {
						// errors are ignored here
					}
				});

		disposables.add(disposable);
	}

	public void loadPageRange(int startPage, int endPage) {
		Disposable disposable = playerRepository.loadPageRange(startPage, endPage)
				.subscribeOn(schedulerModule.provideScheduler())
				.subscribe(this::handleEvent,new ErrorHandlingConsumer() {
					@Override
					public void onError(Throwable throwable, int errorMessageResource, int errorMessageStringIdentifier) {
						// errors are ignored here
					}
				});

		disposables.add(disposable);
	}

	private void handleEvent(PlayerEvent event) {
		// Only the code picks the path; these loads yield IDLE on success or ERROR otherwise, e.g.
		// a failed request gives ERROR with a message resource as value, and that int alone goes
		// to intEvents.
		switch (event.code) {
			case PlayerEvent.IDLE:
			case PlayerEvent.BUFFERING:
			case PlayerEvent.READY:
				state.postValue(event);
				break;

			case PlayerEvent.ERROR:
				intEvents.postValue(event.value);
				break;

			default:
				break;
		}
	}

	/**
	 * Position and cache size come from the repository's playlist store, not from loaded pages.
	 */
	public int getPosition() {
		return playerRepository.getPosition();
	}

	public void setPosition(int position) {
		playerRepository.setPosition(position);
	}

	public long getCacheSize() {
		// getDuration returns the preference store's cache size.
		return playerRepository.getDuration();
	}

	public void reportTrackPlay(int trackId) {
		// Both lambdas are empty, so the response and any error are dropped; adding to disposables
		// lets the request be cancelled with the other work.
		disposables.add(playerRepository.reportTrackPlay(trackId).subscribeOn(schedulerModule.provideScheduler()).subscribe(r -> {}, e -> {}));
	}

	public void reportAlbumTrackPlay(int trackId, int albumId) {
		disposables.add(playerRepository.reportAlbumTrackPlay(trackId, albumId).subscribeOn(schedulerModule.provideScheduler()).subscribe(r -> {}, e -> {}));
	}
}
