package com.zalsanix.android.services;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import io.reactivex.j;

public class PlayerRepository extends BaseRepository {

	/**
	 * Starts as the IDLE default so a value exists before any load.
	 */
	private PlayerEvent state;

	PlayerRepository() {
		state = PlayerEvent.createDefault();
	}

	public j<PlayerEvent> loadPage(int page) {
		// Failures are retried by RetryPolicy first. Any throwable still left becomes an ERROR
		// event, so subscribers receive an event rather than an error.
		return trackStore.fetchPage(page)
				.a(response -> {
					// Only when both response checks pass is the result the IDLE default.
					// Otherwise it is ERROR with the resource chosen by ResponseErrorMapper.
					if (response.d() && response.e() != null) {
						return PlayerEvent.createDefault();
					}

					return PlayerEvent.createWithValue(ResponseErrorMapper.getResponseErrorRes(response));
				})
				.a(new RetryPolicy())
				.b(throwable -> PlayerEvent.createWithValue(ThrowableErrorMapper.getErrorStringRes(throwable)))
				.a(state -> {
					// Holds the latest event, whether it is a success or an error.
					this.state = state;
				});
	}

	public j<PlayerEvent> loadPageRange(int startPage, int endPage) {
		// Same mapping, retry and fallback as loadPage.
		return trackStore.fetchPageRange(startPage, endPage)
				.a(response -> {
					if (response.d() && response.e() != null) {
						return PlayerEvent.createDefault();
					}

					return PlayerEvent.createWithValue(ResponseErrorMapper.getResponseErrorRes(response));
				})
				.a(new RetryPolicy())
				.b(throwable -> PlayerEvent.createWithValue(ThrowableErrorMapper.getErrorStringRes(throwable)))
				.a(state -> {
					this.state = state;
				});
	}

	public int getPosition() {
		return playlistStore.getPosition();
	}

	public void setPosition(int position) {
		playlistStore.setPosition(position);
	}

	public long getDuration() {
		return playlistStore.getDuration();
	}
}
