/*
 * Declares the app's REST endpoints as a Retrofit interface: each method pairs an HTTP verb and a
 * relative v1 path with annotated parameters, and Retrofit builds the implementation that sends
 * the request and decodes the reply into the server model types. Every method returns an RxJava
 * Single or Observable of retrofit2.Response wrapping a BaseModel, BaseSearchModel or
 * BaseTimeModel envelope. Because the body comes wrapped in Response, the stream delivers the
 * response whatever its HTTP status, so callers read the code themselves, as ResponseErrorMapper
 * does, while network and decoding failures arrive as errors that ThrowableErrorMapper can map.
 */
package com.zalsanix.android.network;

import com.zalsanix.android.servermodel.ActionModel;
import com.zalsanix.android.servermodel.AdsBannerModel;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.AlbumTracksModel;
import com.zalsanix.android.servermodel.ArtistAlbumsModel;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.ArtistPromotionModel;
import com.zalsanix.android.servermodel.ArtistTracksModel;
import com.zalsanix.android.servermodel.BaseModel;
import com.zalsanix.android.servermodel.BaseSearchModel;
import com.zalsanix.android.servermodel.BaseTimeModel;
import com.zalsanix.android.servermodel.CheckFollowLikeModel;
import com.zalsanix.android.servermodel.CommentModel;
import com.zalsanix.android.servermodel.GenreItemsModel;
import com.zalsanix.android.servermodel.GenreModel;
import com.zalsanix.android.servermodel.HomePromotionModel;
import com.zalsanix.android.servermodel.LoginModel;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.PlaylistPromotionModel;
import com.zalsanix.android.servermodel.PlaylistTracksModel;
import com.zalsanix.android.servermodel.ProfileModel;
import com.zalsanix.android.servermodel.PromotionAlbumsModel;
import com.zalsanix.android.servermodel.PromotionArtistsModel;
import com.zalsanix.android.servermodel.PromotionPlaylistsModel;
import com.zalsanix.android.servermodel.PromotionTracksModel;
import com.zalsanix.android.servermodel.SearchModel;
import com.zalsanix.android.servermodel.TrackInfoModel;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.servermodel.TrendModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so they resolve under the base URL Retrofit was built with; a
 * leading slash would drop any path that base URL carries.
 */
public interface ApiService {
    /**
     * Retrofit writes artistId's decimal text into {id}, so 42 gives v1/artists/42; as an
     * Observable it emits that one response and then completes.
     */
    @GET("v1/artists/{id}")
    io.reactivex.Observable<retrofit2.Response<BaseModel<ArtistModel>>> getArtist(@Path("id") int artistId);


    /**
     * The page number goes in the query string as p, so page 3 of artist 42 is
     * v1/artists/42/tracks?p=3; an int can't be null, so p is always sent.
     */
    @GET("v1/artists/{id}/tracks")
    io.reactivex.Observable<retrofit2.Response<BaseModel<ArtistTracksModel>>> getArtistTracks(@Path("id") int artistId,
                                                                                     @Query("p") int pageNumber);


    @GET("v1/artists")
    io.reactivex.Observable<retrofit2.Response<BaseModel<List<ArtistModel>>>> getArtistList(@Query("p") int pageNumber,
                                                                                   @Query("l") int limit);

    @GET("v1/artists/{id}/albums")
    io.reactivex.Observable<retrofit2.Response<BaseModel<ArtistAlbumsModel>>> getArtistAlbums(@Path("id") int artistId,
                                                                                     @Query("p") int pageNumber);


    /**
     * The four genre calls share one shape and differ only in the last path segment; each fills
     * {id} from its parameter and decodes into the same GenreItemsModel, so that one model
     * receives all four kinds of list.
     */
    @GET("v1/genres/{id}/tracks")
    io.reactivex.Observable<retrofit2.Response<BaseModel<GenreItemsModel>>> getGenreTracks(@Path("id") int artistId,
                                                                                  @Query("p") int pageNumber);


    @GET("v1/genres/{id}/artists")
    io.reactivex.Observable<retrofit2.Response<BaseModel<GenreItemsModel>>> getGenreArtists(@Path("id") int artistId,
                                                                                   @Query("p") int pageNumber);

    @GET("v1/genres/{id}/playlists")
    io.reactivex.Observable<retrofit2.Response<BaseModel<GenreItemsModel>>> getGenrePlaylists(@Path("id") int artistId,
                                                                                     @Query("p") int pageNumber);

    @GET("v1/genres/{id}/albums")
    io.reactivex.Observable<retrofit2.Response<BaseModel<GenreItemsModel>>> getGenreAlbums(@Path("id") int artistId,
                                                                                  @Query("p") int pageNumber);

    /**
     * Unlike the neighbouring list calls, album tracks take no page number, so this request
     * carries no p.
     */
    @GET("v1/albums/{id}/tracks")
    io.reactivex.Observable<retrofit2.Response<BaseModel<AlbumTracksModel>>> getAlbumTracks(@Path("id") int artistId);

    @GET("v1/playlists/{id}/tracks")
    io.reactivex.Observable<retrofit2.Response<BaseModel<PlaylistTracksModel>>> getPlaylistTracks(@Path("id") int artistId,
                                                                                         @Query("p") int pageNumber);


    @GET("v1/tracks/{id}/info")
    io.reactivex.Single<retrofit2.Response<BaseModel<TrackInfoModel>>> getTrackInfo(@Path("id") int trackId);


    /**
     * Both type and query are path segments that Retrofit percent-encodes, so a query with spaces
     * or a slash stays inside its own segment; a null String here makes Retrofit reject the
     * request with IllegalArgumentException, which ThrowableErrorMapper maps to
     * data_receive_error.
     */
    @GET("v1/search/{type}/{query}")
    io.reactivex.Observable<retrofit2.Response<BaseSearchModel<List<SearchModel>>>> searchAll(@Path("type") String type,
                                                                                     @Path("query") String query,
                                                                                     @Query("p") int pageNumber);

    @GET("v1/trends")
    io.reactivex.Single<retrofit2.Response<BaseModel<TrendModel>>> getTrends();


    @GET("v1/user/action/{type}/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<CheckFollowLikeModel>>> checkFollowLike(@Path("id") int trackId,
                                                                                        @Path("type") String type);


    /**
     * The payload is decoded as a String, so if the server sends any other JSON value there,
     * decoding fails.
     */
    @GET("v1/page/{type}")
    io.reactivex.Single<retrofit2.Response<BaseModel<String>>> getPage(@Path("type") String type);


    /**
     * Comments come in a BaseTimeModel envelope rather than BaseModel; commentType and entityId
     * fill the two path segments and the page goes in p.
     */
    @GET("v1/comments/{comment_type}/{id}")
    io.reactivex.Observable<retrofit2.Response<BaseTimeModel<List<CommentModel>>>> getComments(@Path("comment_type") String commentType,
                                                                                      @Path("id") int entityId,
                                                                                      @Query("p") int pageNumber);


    @GET("v1/related/{type}/{id}")
    io.reactivex.Observable<retrofit2.Response<BaseModel<List<TrackModel>>>> getRelatedTracks(@Path("type") String type,
                                                                                     @Path("id") int trackId,
                                                                                     @Query("p") int pageNumber,
                                                                                     @Query("pr") int activityId,
                                                                                     @Query("pt") String activityType);

    @GET("v1/related/{type}/{id}")
    io.reactivex.Observable<retrofit2.Response<BaseModel<List<TrackModel>>>> getFilteredRelatedTracks(@Path("type") String type,
                                                                                             @Path("id") int trackId,
                                                                                             @Query("p") int pageNumber,
                                                                                             @Query("tr") String filterTypes,
                                                                                             @Query("dt") String durationTypes);


    @FormUrlEncoded
    @POST("v1/user/login")
    io.reactivex.Single<retrofit2.Response<BaseModel<LoginModel>>> login(@Field("user_token") String token,
                                                                    @Field("fi") String firistName);

    @GET("v1/user/profile")
    io.reactivex.Single<retrofit2.Response<BaseModel<ProfileModel>>> getOwnProfile();

    @Multipart
    @POST("v1/user/profile")
    io.reactivex.Single<retrofit2.Response<BaseModel<LoginModel>>> updateProfile(@Part okhttp3.MultipartBody.Part profileImageUrl,
                                                                            @Part okhttp3.MultipartBody.Part firstName,
                                                                            @Part okhttp3.MultipartBody.Part lastName,
                                                                            @Part okhttp3.MultipartBody.Part email,
                                                                            @Part okhttp3.MultipartBody.Part birthDate,
                                                                            @Part okhttp3.MultipartBody.Part cityId,
                                                                            @Part okhttp3.MultipartBody.Part gender,
                                                                            @Part okhttp3.MultipartBody.Part mobileNumber);


    /**
     * Here the page number is a path segment rather than the p query, so page 2 of filter type x
     * is v1/user/profile/x/2.
     */
    @GET("v1/user/profile/{type}/{page}")
    io.reactivex.Observable<retrofit2.Response<BaseModel<ProfileModel>>> getUserProfile(@Path("type") String filterType,
                                                                               @Path("page") int pageNumber);

    /**
     * A POST with only a path parameter, so Retrofit sends an empty request body;
     * recordTrackPlayAi posts to the same URL but adds form field ai.
     */
    @POST("v1/user/action/track_play/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<Object>>> recordTrackPlay(@Path("id") int trackId);

    @POST("v1/user/action/track_download/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<Object>>> recordTrackDownload(@Path("id") int trackId);

    /**
     * sid is a String path segment, while t and i travel in the form-encoded body.
     */
    @FormUrlEncoded
    @POST("v1/search/behavior/{sid}")
    io.reactivex.Single<retrofit2.Response<BaseModel<Object>>> postSearchBehavior(@Path("sid") String sid,
                                                                             @Field("t") String type,
                                                                             @Field("i") int id);

    @FormUrlEncoded
    @POST("v1/user/action/track_play/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<Object>>> recordTrackPlayAi(@Path("id") int trackId,
                                                                            @Field("ai") int ai);


    /**
     * v goes in the form body, and the reply decodes as an ActionModel rather than the plain
     * Object of the record calls.
     */
    @FormUrlEncoded
    @POST("v1/user/action/comment_point/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<ActionModel>>> pointComment(@Path("id") int trackId,
                                                                            @Field("v") int v);


    /**
     * A PUT with no body parameters, so Retrofit sends an empty body; type and id only shape the
     * URL.
     */
    @PUT("v1/ads/act/{type}/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<Object>>> recordAdAction(@Path("type") String type,
                                                                         @Path("id") int id);

    /**
     * Same path as getComments but a POST with the text in form field c; the reply decodes as a
     * single CommentModel.
     */
    @FormUrlEncoded
    @POST("v1/comments/{comment_type}/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<CommentModel>>> postComment(@Path("comment_type") String commentType,
                                                                            @Path("id") int entityId,
                                                                            @Field("c") String content);

    /**
     * type and id select the target in the path, and t and d go in the body; a null description
     * leaves d out.
     */
    @FormUrlEncoded
    @POST("v1/user/report/{type}/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<Object>>> report(@Path("type") String type,
                                                                 @Path("id") int id,
                                                                 @Field("t") String reportType,
                                                                 @Field("d") String description);

    @FormUrlEncoded
    @POST("v1/tracks/{id}/lyric")
    io.reactivex.Single<retrofit2.Response<BaseModel<Object>>> postLyric(@Path("id") int entityId,
                                                                    @Field("lyric") String lyric);

    /**
     * This method and the three below send the same request as searchAll. They differ only in the
     * model the response is decoded into: BaseModel rather than BaseSearchModel, returned as Single.
     * The type argument has to select results that match the model, or decoding fails.
     */
    @GET("v1/search/{type}/{query}")
    io.reactivex.Single<retrofit2.Response<BaseModel<List<TrackModel>>>> searchTracks(@Path("type") String type,
                                                                                 @Path("query") String query,
                                                                                 @Query("p") int pageNumber);

    @GET("v1/search/{type}/{query}")
    io.reactivex.Single<retrofit2.Response<BaseModel<List<AlbumModel>>>> searchAlbums(@Path("type") String type,
                                                                                 @Path("query") String query,
                                                                                 @Query("p") int pageNumber);

    @GET("v1/search/{type}/{query}")
    io.reactivex.Single<retrofit2.Response<BaseModel<List<PlaylistModel>>>> searchPlaylists(@Path("type") String type,
                                                                                       @Path("query") String query,
                                                                                       @Query("p") int pageNumber);

    @GET("v1/search/{type}/{query}")
    io.reactivex.Single<retrofit2.Response<BaseModel<List<ArtistModel>>>> searchArtists(@Path("type") String type,
                                                                                   @Path("query") String query,
                                                                                   @Query("p") int pageNumber);

    @GET("v1/ads")
    io.reactivex.Single<retrofit2.Response<BaseModel<AdsBannerModel>>> getAds(@Query("t") String type);

    /**
     * The three promotion-page calls take no arguments, since the page name is fixed in each path;
     * the artist one returns an Observable while the other two return Single.
     */
    @GET("v1/promotions/page/home")
    io.reactivex.Single<retrofit2.Response<BaseModel<HomePromotionModel>>> getHomePromotions();

    @GET("v1/promotions/page/playlist")
    io.reactivex.Single<retrofit2.Response<BaseModel<PlaylistPromotionModel>>> getPlaylistPromotions();

    @GET("v1/promotions/page/artist")
    io.reactivex.Observable<retrofit2.Response<BaseModel<ArtistPromotionModel>>> getArtistPromotions();

    /**
     * The four promotion-by-id calls send the identical request, v1/promotions/{id}?p=N, and
     * differ only in the model the reply is decoded into, so the caller has to pick the one
     * matching that promotion's content or decoding fails.
     */
    @GET("v1/promotions/{id}")
    io.reactivex.Observable<retrofit2.Response<BaseModel<PromotionTracksModel>>> getPromotionTracks(@Path("id") int promotionId,
                                                                                           @Query("p") int pageNumber);

    @GET("v1/promotions/{id}")
    io.reactivex.Observable<retrofit2.Response<BaseModel<PromotionAlbumsModel>>> getPromotionAlbums(@Path("id") int promotionId,
                                                                                           @Query("p") int pageNumber);

    @GET("v1/promotions/{id}")
    io.reactivex.Observable<retrofit2.Response<BaseModel<PromotionPlaylistsModel>>> getPromotionPlaylists(@Path("id") int promotionId,
                                                                                                 @Query("p") int pageNumber);

    @GET("v1/promotions/{id}")
    io.reactivex.Observable<retrofit2.Response<BaseModel<PromotionArtistsModel>>> getPromotionArtists(@Path("id") int promotionId,
                                                                                             @Query("p") int pageNumber);

    /**
     * Even for one id the payload is decoded as a list of TrackModel.
     */
    @GET("v1/tracks/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<List<TrackModel>>>> getTrack(@Path("id") int trackId);

    /**
     * All ids travel as one string in form field ids, in a POST body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("v1/get/tracks")
    io.reactivex.Single<retrofit2.Response<BaseModel<List<TrackModel>>>> getTracksByIds(@Field("ids") String id);

    /**
     * The five like and follow calls share one form: the id in the path and the int value in form
     * field v. Playlist and artist follows decode an ActionModel, while track, album and genre
     * calls decode a plain Object.
     */
    @FormUrlEncoded
    @POST("v1/user/action/track_like/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<Object>>> likeTrack(@Path("id") int trackId,
                                                                    @Field("v") int value);

    @FormUrlEncoded
    @POST("v1/user/action/album_like/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<Object>>> likeAlbum(@Path("id") int trackId,
                                                                    @Field("v") int value);

    @FormUrlEncoded
    @POST("v1/user/action/playlist_follow/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<ActionModel>>> followPlaylist(@Path("id") int trackId,
                                                                              @Field("v") int value);

    @FormUrlEncoded
    @POST("v1/user/action/artist_follow/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<ActionModel>>> followArtist(@Path("id") int trackId,
                                                                            @Field("v") int value);

    @FormUrlEncoded
    @POST("v1/user/action/genre_follow/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<Object>>> followGenre(@Path("id") int trackId,
                                                                      @Field("v") int value);

    /**
     * Paged through p; getGenre below fetches a single id but also decodes a list.
     */
    @GET("v1/genres")
    io.reactivex.Observable<retrofit2.Response<BaseModel<List<GenreModel>>>> getGenres(@Query("p") int pageNumber);

    @GET("v1/genres/{id}")
    io.reactivex.Single<retrofit2.Response<BaseModel<List<GenreModel>>>> getGenre(@Path("id") int id);

    @GET("v1/related/{type}/{id}")
    io.reactivex.Observable<retrofit2.Response<BaseModel<List<TrackModel>>>> getRelatedTracksPaged(@Path("type") String type,
                                                                                          @Path("id") int albumId,
                                                                                          @Query("p") int pageNumber);
}
