package com.zalsanix.android.activities.singlegenre;

import c.a.a_2;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.CheckFollowLikeModel;
import com.zalsanix.android.servermodel.GenreModel;

import io.reactivex.j;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Each request maps its reply to a GenreResult and stores the result that reaches the end as the
 * latest state.
 */
public class SingleGenreInteractor extends BaseRepository {

  private GenreResult state;

  SingleGenreInteractor() {
    // Starts as a loaded result with no genre, so state is never null before the first request.
    state = GenreResult.genreLoaded(null);
  }

  private static final String GENRE_FOLLOW_SOURCE = "genre_follow";

  public j<GenreResult> loadGenre(int genreId) {
    return trackStore.h(genreId)
        .a(response -> {
            // Only HTTP 200 with a body counts as success; any other reply becomes a result
            // carrying an error message resource.
            if (response.a() == HttpURLConnection.HTTP_OK && response.e() != null) {
                List<GenreModel> data = response.e().data();
                // Only the first genre in the list is used, so the list must hold at least one
                // entry.
                return GenreResult.genreLoaded(data.get(0));
            } else {
                return GenreResult.pageSelected(ResponseErrorMapper.getResponseErrorRes(response));
            }
        })
        .a(new RetryPolicy())
        .b(throwable -> {
            // The throwable is logged with this message and turned into a result with its error
            // string resource.
            a_2.a(throwable, "get genres failed");
            return GenreResult.pageSelected(ThrowableErrorMapper.getErrorStringRes(throwable));
        })
        .a(result -> state = result);
  }

  /**
   * actionCode is passed through unchanged; an unsuccessful reply gives failed() rather than a
   * message result.
   */
  public j<GenreResult> toggleLike(int genreId, int actionCode) {

    return trackStore.i(genreId,actionCode)
        .a(response -> {
          if (response.d() && response.e() != null) {
              return GenreResult.likeChanged();
          } else {
              return GenreResult.failed();
          }
        })
        .a(new RetryPolicy())
        .b(throwable -> GenreResult.pageSelected(ThrowableErrorMapper.getErrorStringRes(throwable)))
        .a(result -> this.state = result);
  }

  /**
   * Tagged with GENRE_FOLLOW_SOURCE; an unsuccessful reply gives loading(), which carries no
   * message.
   */
  public j<GenreResult> followGenre(int genreId) {
    return trackStore.a(genreId,GENRE_FOLLOW_SOURCE)
            .a(response -> {
              if (response.d() && response.e() != null) {
                CheckFollowLikeModel follow = response.e().data();
                return GenreResult.followChanged(follow);
              } else {
                return GenreResult.loading();
              }
            })
            .a(new RetryPolicy())
            .b(throwable -> GenreResult.pageSelected(ThrowableErrorMapper.getErrorStringRes(throwable)))
            .a(result -> this.state = result);
  }

}
