/*
 * Declares a set of server calls, each returning an RxJava Single or Observable that emits a
 * Retrofit Response, so callers see the HTTP status as well as the parsed body. Most bodies are
 * wrapped in BaseModel, but getComments uses BaseTimeModel, searchAll uses BaseSearchModel and
 * checkForceUpdate returns ForceUpdateModel unwrapped. ApiServiceImpl implements it by forwarding
 * each call to the network-package ApiService, often under a different method name, so a request
 * must be traced through that class rather than by the names here.
 */
package com.zalsanix.android.api;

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
import com.zalsanix.android.servermodel.ForceUpdateModel;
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

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;

public interface ApiService {

    Single<Response<BaseModel<PlaylistPromotionModel>>> getPlaylistPromotion();

    Single<Response<BaseModel<HomePromotionModel>>> getHomePromotion();

    /**
     * The four promotion calls share the (id, page) shape, and both ints reach the network method
     * of the same name unchanged.
     */
    Observable<Response<BaseModel<PromotionTracksModel>>> getPromotionTracks(int id, int page);

    Observable<Response<BaseModel<PromotionAlbumsModel>>> getPromotionAlbums(int id, int page);

    Observable<Response<BaseModel<PromotionPlaylistsModel>>> getPromotionPlaylists(int id, int page);

    Observable<Response<BaseModel<PromotionArtistsModel>>> getPromotionArtists(int id, int page);

    Observable<Response<BaseModel<PlaylistTracksModel>>> getPlaylistTracks(int id, int page);

    Single<Response<BaseModel<TrackInfoModel>>> getTrackInfo(int id);

    /**
     * Takes eight pre-built MultipartBody parts in a fixed order, and ApiServiceImpl sends them to
     * the network updateProfile call. All eight share one type, so swapping two arguments still
     * compiles.
     */
    Single<Response<BaseModel<LoginModel>>> loginMultipart(MultipartBody.Part firstName, MultipartBody.Part lastName, MultipartBody.Part email, MultipartBody.Part phone, MultipartBody.Part birthDate, MultipartBody.Part gender, MultipartBody.Part address, MultipartBody.Part image);

    Single<Response<BaseModel<LoginModel>>> login(String clientId, String code);

    /**
     * Takes a url String alongside page and id, and its body is BaseTimeModel rather than
     * BaseModel, so callers unwrap it differently from the other list calls.
     */
    Observable<Response<BaseTimeModel<List<CommentModel>>>> getComments(String url, int page, int id);

    Single<Response<BaseModel<CommentModel>>> addComment(String authHeader, int trackId, String text);

    Single<Response<BaseModel<Object>>> updateLike(int lyricTrackId, String lyric);

    Single<Response<BaseModel<ProfileModel>>> getCurrentProfile();

    /**
     * ids is one String rather than a list and is forwarded as given, so the caller decides how
     * several ids are joined.
     */
    Single<Response<BaseModel<List<TrackModel>>>> getTracksByIds(String ids);

    Single<Response<BaseModel<List<TrackModel>>>> getTrackList(int id);

    Observable<Response<BaseModel<ProfileModel>>> getFollowings(String userId, int number);

    Observable<Response<BaseModel<List<GenreModel>>>> getGenres(int id);

    Single<Response<BaseModel<List<GenreModel>>>> getSubGenres(int genreId);

    Observable<Response<BaseModel<List<TrackModel>>>> getTracksFor(String query, int page, int type);

    Observable<Response<BaseModel<List<TrackModel>>>> getPagedTracks(String query, int page, int limit, int type, String tracks);

    /**
     * The two exclusion arguments are plain Strings passed through untouched, so any encoding of
     * the id lists is done by the caller.
     */
    Observable<Response<BaseModel<List<TrackModel>>>> getFilteredTracks(String genreId, int start, int limit, String excludeIdsJson, String excludeGenreIdsJson);

    Single<Response<BaseModel<CheckFollowLikeModel>>> checkFollowLike(int id, String type);

    Single<Response<BaseModel<Object>>> voteOnItem(int id, int value);

    Single<Response<BaseModel<String>>> getText(String page);

    /**
     * performAction, sendAction and applyAction have identical (int, int) signatures and
     * ActionModel results, so calling the wrong one compiles and reaches a different network
     * endpoint.
     */
    Single<Response<BaseModel<ActionModel>>> performAction(int id, int value);

    Single<Response<BaseModel<ActionModel>>> sendAction(int id, int value);

    Single<Response<BaseModel<ActionModel>>> applyAction(int id, int value);

    Single<Response<BaseModel<Object>>> submitAction(String like, int type, String key, String value);

    Single<Response<BaseModel<Object>>> setRating(int id, int value);

    Single<Response<BaseModel<Object>>> updateTrackState(int id, int value);

    Single<Response<BaseModel<Object>>> reportItem(int id, int value);

    Single<Response<BaseModel<Object>>> deleteItem(int id);

    Single<Response<BaseModel<Object>>> removeComment(int commentId);

    /**
     * The argument order is reversed here: the String value comes first and the int id second,
     * unlike setRating and the other (id, value) calls.
     */
    Single<Response<BaseModel<Object>>> submitRating(String value, int id);

    /**
     * This is the only call with a caller-given base URL and no BaseModel wrapper. Only
     * versionCode goes into the request call itself; the other flags and counts are handed to an
     * AuthInterceptor in ApiServiceImpl.
     */
    Observable<Response<ForceUpdateModel>> checkForceUpdate(int versionCode, String platform, String category, String version, boolean isTablet, boolean isFirstRun, int retryCount, String baseUrl);

    /**
     * Pages by an int offset and returns BaseSearchModel, whereas the four typed searches below
     * page by a String next plus an int limit.
     */
    Observable<Response<BaseSearchModel<List<SearchModel>>>> searchAll(String type, String query, int offset);

    Single<Response<BaseModel<List<TrackModel>>>> searchTracks(String query, String next, int limit);

    Single<Response<BaseModel<List<ArtistModel>>>> searchArtists(String query, String next, int limit);

    Single<Response<BaseModel<List<AlbumModel>>>> searchAlbums(String query, String next, int limit);

    Single<Response<BaseModel<List<PlaylistModel>>>> searchPlaylists(String query, String next, int limit);

    Single<Response<BaseModel<Object>>> sendQuery(String query, String type, int id);

    Single<Response<BaseModel<TrendModel>>> getTrends();

    Single<Response<BaseModel<AdsBannerModel>>> getAdsBanner(String type);

    Observable<Response<BaseModel<ArtistModel>>> getArtist(int artistId);

    /**
     * The four genre item calls share (genreId, page) and GenreItemsModel, so the compiler cannot
     * flag a call made to the wrong one.
     */
    Observable<Response<BaseModel<GenreItemsModel>>> getGenreTopTracks(int genreId, int page);

    Observable<Response<BaseModel<GenreItemsModel>>> getGenreTopAlbums(int genreId, int page);

    Observable<Response<BaseModel<GenreItemsModel>>> getGenreTopArtists(int genreId, int page);

    Observable<Response<BaseModel<GenreItemsModel>>> getGenreNewItems(int genreId, int page);

    Observable<Response<BaseModel<AlbumTracksModel>>> getAlbumTracks(int albumId);

    Observable<Response<BaseModel<ArtistAlbumsModel>>> getArtistAlbums(int artistId, int page);

    Observable<Response<BaseModel<ArtistTracksModel>>> getArtistTracks(int artistId, int page);

    Observable<Response<BaseModel<ArtistPromotionModel>>> getArtistPromotion();

    Observable<Response<BaseModel<List<ArtistModel>>>> getArtistList(int id, int page);

}
