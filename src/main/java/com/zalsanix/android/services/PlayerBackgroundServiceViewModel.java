package com.zalsanix.android.services;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.b.a_2;
import io.reactivex.b.b_2;

/**
 * Loads track pages through the repository and routes the resulting events by code.
 */
public class PlayerBackgroundServiceViewModel extends BaseViewModel<PlayerEvent> {
	private final PlayerRepository playerRepository;

	PlayerBackgroundServiceViewModel(PlayerRepository playerRepository, a_2 disposables, SchedulerModule repository) {
		super(disposables, repository);
		this.playerRepository = playerRepository;
	}

	public void loadPage(int page) {
		// Each call adds a new subscription, and earlier loads are not cancelled.
		b_2 disposable = playerRepository.loadPage(page)
				.a(repository.applySchedulers())
				.a(this::handleEvent,new ErrorHandlingConsumer() {
					@Override
					public void onError(Throwable throwable, int errorMessageResource, int errorMessageStringIdentifier) {
						// errors are ignored here
					}
				});

		disposables.a(disposable);
	}

	public void loadPageRange(int startPage, int endPage) {
		b_2 disposable = playerRepository.loadPageRange(startPage, endPage)
				.a(repository.applySchedulers())
				.a(this::handleEvent,new ErrorHandlingConsumer() {
					@Override
					public void onError(Throwable throwable, int errorMessageResource, int errorMessageStringIdentifier) {
						// errors are ignored here
					}
				});

		disposables.a(disposable);
	}

	/**
	 * IDLE, BUFFERING and READY go to state as whole events. ERROR passes only its value, which is
	 * the resource chosen by the repository's error mappers. Any other code is dropped.
	 */
	private void handleEvent(PlayerEvent event) {
		switch (event.code) {
			case PlayerEvent.IDLE:
			case PlayerEvent.BUFFERING:
			case PlayerEvent.READY:
				state.a(event);
				break;

			case PlayerEvent.ERROR:
				intEvents.a(event.value);
				break;

			default:
				break;
		}
	}

	/**
	 * Position and duration come from the repository's playlist store, not from loaded pages.
	 */
	public int getPosition() {
		return playerRepository.getPosition();
	}

	public void setPosition(int position) {
		playerRepository.setPosition(position);
	}

	public long getDuration() {
		return playerRepository.getDuration();
	}
}
