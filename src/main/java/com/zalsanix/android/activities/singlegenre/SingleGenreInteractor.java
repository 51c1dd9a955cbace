/*
 * Loads a genre, sends a like action and checks follow state through the injected API service,
 * turning each HTTP response or error into a GenreResult. Each pipeline maps the response, retries
 * under RetryPolicy, converts any remaining error to an error result and finally records the
 * result in state, so subscribers receive a value rather than an error.
 */
package com.zalsanix.android.activities.singlegenre;

import timber.log.Timber;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.CheckFollowLikeModel;
import com.zalsanix.android.servermodel.GenreModel;

import io.reactivex.Single;

import java.net.HttpURLConnection;
import java.util.List;

public class SingleGenreInteractor extends BaseRepository {

  /**
   * Last result produced by any of the three calls, starting as genreLoaded with a null genre.
   */
  private GenreResult state;

  SingleGenreInteractor() {
    state = GenreResult.genreLoaded(null);
  }

  private static final String GENRE_FOLLOW_SOURCE = "genre_follow";

  public Single<GenreResult> loadGenre(int genreId) {
    return apiService.getSubGenres(genreId)
        .map(response -> {
            // Only exactly HTTP 200 counts here, while the other calls accept any 2xx. With a 200
            // body whose data list is empty, get(0) throws and that error takes the retry and
            // error path below.
            if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                List<GenreModel> data = response.body().data();
                return GenreResult.genreLoaded(data.get(0));
            } else {
                return GenreResult.pageSelected(ResponseErrorMapper.getResponseErrorRes(response));
            }
        })
        .retry(new RetryPolicy())
        .onErrorReturn(throwable -> {
            // Only this call logs its failure before mapping it to an error result.
            timber.log.Timber.e(throwable, "get genres failed");
            return GenreResult.pageSelected(ThrowableErrorMapper.getErrorStringRes(throwable));
        })
        .doOnSuccess(result -> state = result);
  }

  public Single<GenreResult> toggleLike(int genreId, int actionCode) {

    return apiService.reportItem(genreId,actionCode)
        .map(response -> {
          if (response.isSuccessful() && response.body() != null) {
              return GenreResult.likeChanged();
          } else {
              return GenreResult.failed();
          }
        })
        .retry(new RetryPolicy())
        .onErrorReturn(throwable -> GenreResult.pageSelected(ThrowableErrorMapper.getErrorStringRes(throwable)))
        .doOnSuccess(result -> this.state = result);
  }

  public Single<GenreResult> followGenre(int genreId) {
    return apiService.checkFollowLike(genreId,GENRE_FOLLOW_SOURCE)
            .map(response -> {
              if (response.isSuccessful() && response.body() != null) {
                CheckFollowLikeModel follow = response.body().data();
                return GenreResult.followChanged(follow);
              } else {
                // A non-2xx follow check yields loading(), not failed() as in toggleLike.
                return GenreResult.loading();
              }
            })
            .retry(new RetryPolicy())
            .onErrorReturn(throwable -> GenreResult.pageSelected(ThrowableErrorMapper.getErrorStringRes(throwable)))
            .doOnSuccess(result -> this.state = result);
  }

}
