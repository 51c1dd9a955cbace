/*
 * Fetches track pages from apiService and reduces each response to a PlayerEvent, keeping the last
 * one in state; other methods read or write preferenceStore values or send play reports.
 * apiService and preferenceStore are set after construction by PlayerRepository_Factory, so these
 * methods work only once that injection has run.
 */
package com.zalsanix.android.services;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import io.reactivex.Single;

public class PlayerRepository extends BaseRepository {

	private PlayerEvent state;

	PlayerRepository() {
		state = PlayerEvent.createDefault();
	}

	/**
	 * retry resubscribes per RetryPolicy before onErrorReturn, so only failures left after
	 * retrying become ERROR events; the Single then always succeeds and doOnSuccess records its
	 * event.
	 */
	public Single<PlayerEvent> loadPage(int page) {
		return apiService.getTrackList(page)
				.map(response -> {
					// A successful status with a null body still counts as failure and goes
					// through ResponseErrorMapper.
					if (response.isSuccessful() && response.body() != null) {
						return PlayerEvent.createDefault();
					}

					return PlayerEvent.createWithValue(ResponseErrorMapper.getResponseErrorRes(response));
				})
				.retry(new RetryPolicy())
				.onErrorReturn(throwable -> PlayerEvent.createWithValue(ThrowableErrorMapper.getErrorStringRes(throwable)))
				.doOnSuccess(state -> {
					this.state = state;
				});
	}

	public Single<PlayerEvent> loadPageRange(int startPage, int endPage) {
		// firstOrError keeps only the first emission; a source that completes with none yields an
		// error, which becomes an ERROR event below.
		return apiService.getPlaylistTracks(startPage, endPage).firstOrError()
				.map(response -> {
					if (response.isSuccessful() && response.body() != null) {
						return PlayerEvent.createDefault();
					}

					return PlayerEvent.createWithValue(ResponseErrorMapper.getResponseErrorRes(response));
				})
				.retry(new RetryPolicy())
				.onErrorReturn(throwable -> PlayerEvent.createWithValue(ThrowableErrorMapper.getErrorStringRes(throwable)))
				.doOnSuccess(state -> {
					this.state = state;
				});
	}

	public int getPosition() {
		// The position is stored in the NumberOfEmptyAdsTemp preference.
		return preferenceStore.getNumberOfEmptyAdsTemp();
	}

	public void setPosition(int position) {
		preferenceStore.setNumberOfEmptyAdsTemp(position);
	}

	public long getDuration() {
		return preferenceStore.getCacheSize();
	}

	// deleteItem posts track_play; setRating posts track_play with the album id as "ai".
	public Single<?> reportTrackPlay(int trackId) {
		return apiService.deleteItem(trackId);
	}

	public Single<?> reportAlbumTrackPlay(int trackId, int albumId) {
		return apiService.setRating(trackId, albumId);
	}
}
