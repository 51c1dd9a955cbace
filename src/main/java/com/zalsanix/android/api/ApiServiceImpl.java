/*
 * Implements the api-package ApiService by delegating to the network-package ApiService held in
 * the field service, which ApiServiceMembersInjector assigns after the constructor runs. Any
 * delegating call made before that dereferences null and throws NullPointerException. Each
 * delegating method passes its arguments in order and returns the network Single or Observable as
 * is, so threading and errors are whatever that service yields. checkForceUpdate instead builds a
 * fresh client and Retrofit per call against the baseUrl it is given.
 */
package com.zalsanix.android.api;

import com.zalsanix.android.json.BaseAdapterFactory;
import com.zalsanix.android.network.AuthInterceptor;
import com.zalsanix.android.network.ForceUpdateApi;
import com.zalsanix.android.di.SchedulerModule;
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
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.Response;

/**
 * Forwards each call to the injected network ApiService, often to a method with a different
 * name. It adds no retries, caching or error mapping. checkForceUpdate is the one call that builds
 * its own stack.
 */
public class ApiServiceImpl implements ApiService {
    /**
     * Package-private and non-final so the injector in this package can set it after construction.
     * checkForceUpdate is the one method that never reads it.
     */
    com.zalsanix.android.network.ApiService service;

    /**
     * Package-private, so code outside com.zalsanix.android.api gets instances through
     * ApiServiceFactory, which also fills in service.
     */
    ApiServiceImpl() {
    }

    @Override
    public Observable<Response<BaseModel<ArtistModel>>> getArtist(int artistId) {
        return service.getArtist(artistId);
    }

    @Override
    public Observable<Response<BaseModel<ArtistTracksModel>>> getArtistTracks(int artistId, int page) {
        return service.getArtistTracks(artistId, page);
    }

    @Override
    public Observable<Response<BaseModel<AlbumTracksModel>>> getAlbumTracks(int albumId) {
        return service.getAlbumTracks(albumId);
    }

    @Override
    public Observable<Response<BaseModel<ArtistAlbumsModel>>> getArtistAlbums(int artistId, int page) {
        return service.getArtistAlbums(artistId, page);
    }

    @Override
    public Observable<Response<BaseModel<ArtistPromotionModel>>> getArtistPromotion() {
        // The network name is plural, getArtistPromotions; getPlaylistPromotion and
        // getHomePromotion below follow the same pattern.
        return service.getArtistPromotions();
    }

    @Override
    public Observable<Response<BaseModel<List<ArtistModel>>>> getArtistList(int id, int page) {
        return service.getArtistList(id, page);
    }

    @Override
    public Observable<Response<BaseModel<List<GenreModel>>>> getGenres(int id) {
        // getGenres keeps its name and returns an Observable, while getSubGenres further down is a
        // Single.
        return service.getGenres(id);
    }

    @Override
    public Single<Response<BaseModel<Object>>> updateLike(int lyricTrackId, String lyric) {
        // Reaches network ApiService.postLyric with the track id and lyric text unchanged. Trace it
        // by that name, not by updateLike.
        return service.postLyric(lyricTrackId, lyric);
    }

    @Override
    public Single<Response<BaseModel<TrackInfoModel>>> getTrackInfo(int id) {
        // getTrackInfo keeps its name and yields one TrackInfoModel, unlike getTrackList, which
        // yields a list.
        return service.getTrackInfo(id);
    }

    @Override
    public Single<Response<BaseModel<CheckFollowLikeModel>>> checkFollowLike(int id, String type) {
        // checkFollowLike forwards type as a String, unchanged.
        return service.checkFollowLike(id, type);
    }

    @Override
    public Single<Response<BaseModel<Object>>> submitAction(String like, int type, String key, String value) {
        // submitAction reaches report, with like, type, key and value in the same positions.
        return service.report(like, type, key, value);
    }

    @Override
    public Single<Response<BaseModel<PlaylistPromotionModel>>> getPlaylistPromotion() {
        return service.getPlaylistPromotions();
    }

    @Override
    public Single<Response<BaseModel<HomePromotionModel>>> getHomePromotion() {
        return service.getHomePromotions();
    }

    @Override
    public Observable<Response<BaseModel<PromotionTracksModel>>> getPromotionTracks(int id, int page) {
        return service.getPromotionTracks(id, page);
    }

    @Override
    public Observable<Response<BaseModel<PromotionAlbumsModel>>> getPromotionAlbums(int id, int page) {
        return service.getPromotionAlbums(id, page);
    }

    @Override
    public Observable<Response<BaseModel<PromotionPlaylistsModel>>> getPromotionPlaylists(int id, int page) {
        return service.getPromotionPlaylists(id, page);
    }

    @Override
    public Observable<Response<BaseModel<PromotionArtistsModel>>> getPromotionArtists(int id, int page) {
        return service.getPromotionArtists(id, page);
    }

    @Override
    public Observable<Response<BaseModel<PlaylistTracksModel>>> getPlaylistTracks(int id, int page) {
        return service.getPlaylistTracks(id, page);
    }

    @Override
    public Observable<Response<BaseModel<GenreItemsModel>>> getGenreTopTracks(int genreId, int page) {
        // Each genre method forwards genreId and page unchanged to a differently named network
        // method, so trace them by the target name.
        return service.getGenreTracks(genreId, page);
    }

    @Override
    public Observable<Response<BaseModel<GenreItemsModel>>> getGenreTopAlbums(int genreId, int page) {
        return service.getGenrePlaylists(genreId, page);
    }

    @Override
    public Observable<Response<BaseModel<GenreItemsModel>>> getGenreTopArtists(int genreId, int page) {
        return service.getGenreAlbums(genreId, page);
    }

    @Override
    public Observable<Response<BaseModel<GenreItemsModel>>> getGenreNewItems(int genreId, int page) {
        return service.getGenreArtists(genreId, page);
    }

    @Override
    public Single<Response<BaseModel<AdsBannerModel>>> getAdsBanner(String type) {
        // getAdsBanner reaches getAds, passing type through.
        return service.getAds(type);
    }

    @Override
    public Single<Response<BaseModel<Object>>> setRating(int id, int value) {
        // Goes to recordTrackPlayAi, not to any rating-named method.
        return service.recordTrackPlayAi(id, value);
    }

    @Override
    public Single<Response<BaseModel<ActionModel>>> performAction(int id, int value) {
        // performAction forwards to followArtist, sendAction to pointComment and applyAction to
        // followPlaylist.
        return service.followArtist(id, value);
    }

    @Override
    public Single<Response<BaseModel<ActionModel>>> sendAction(int id, int value) {
        return service.pointComment(id, value);
    }

    @Override
    public Single<Response<BaseModel<ActionModel>>> applyAction(int id, int value) {
        return service.followPlaylist(id, value);
    }

    @Override
    public Observable<Response<BaseModel<List<TrackModel>>>> getFilteredTracks(String genreId, int start, int limit,
                                                                 String excludeIdsJson, String excludeGenreIdsJson) {
        // The exclusion Strings go to getFilteredRelatedTracks without parsing or checks, so an
        // empty or malformed value reaches the server as is.
        return service.getFilteredRelatedTracks(genreId, start, limit, excludeIdsJson, excludeGenreIdsJson);
    }

    @Override
    public Single<Response<BaseModel<Object>>> updateTrackState(int id, int value) {
        // updateTrackState reaches likeTrack, and reportItem below reaches followGenre; both
        // forward id and value unchanged.
        return service.likeTrack(id, value);
    }

    @Override
    public Single<Response<BaseModel<Object>>> voteOnItem(int id, int value) {
        // voteOnItem is what reaches likeAlbum.
        return service.likeAlbum(id, value);
    }

    @Override
    public Single<Response<BaseModel<Object>>> reportItem(int id, int value) {
        return service.followGenre(id, value);
    }

    @Override
    public Single<Response<BaseModel<LoginModel>>> loginMultipart(MultipartBody.Part firstName, MultipartBody.Part lastName, MultipartBody.Part email, MultipartBody.Part phone, MultipartBody.Part birthDate, MultipartBody.Part gender, MultipartBody.Part address, MultipartBody.Part image) {
        // Forwards to updateProfile even though the interface calls it loginMultipart. The eight
        // parts keep their order.
        return service.updateProfile(firstName, lastName, email, phone, birthDate, gender, address, image);
    }

    @Override
    public Observable<Response<BaseModel<List<TrackModel>>>> getTracksFor(String query, int page, int type) {
        // Reaches getRelatedTracksPaged with query, page and type. getPagedTracks further down
        // uses getRelatedTracks, which also takes limit and tracks.
        return service.getRelatedTracksPaged(query, page, type);
    }

    @Override
    public Single<Response<BaseModel<List<TrackModel>>>> getTracksByIds(String ids) {
        return service.getTracksByIds(ids);
    }

    @Override
    public Single<Response<BaseModel<List<TrackModel>>>> getTrackList(int id) {
        // getTrackList reaches getTrack with one id, yet the result is a list of TrackModel.
        return service.getTrack(id);
    }

    @Override
    public Observable<Response<BaseModel<ProfileModel>>> getFollowings(String userId, int number) {
        // getFollowings reaches getUserProfile. userId is a String here, while most ids in this
        // class are ints.
        return service.getUserProfile(userId, number);
    }

    @Override
    public Single<Response<BaseModel<String>>> getText(String page) {
        // getText reaches getPage, and the result body is a BaseModel of String.
        return service.getPage(page);
    }

    @Override
    public Observable<Response<BaseSearchModel<List<SearchModel>>>> searchAll(String type, String query, int offset) {
        // searchAll keeps its name; offset is an int, unlike the String next of the typed
        // searches.
        return service.searchAll(type, query, offset);
    }

    @Override
    public Single<Response<BaseModel<Object>>> submitRating(String value, int id) {
        // This method reaches recordAdAction, not a rating call.
        return service.recordAdAction(value, id);
    }

    @Override
    public Single<Response<BaseModel<List<TrackModel>>>> searchTracks(String query, String next, int limit) {
        // The four typed searches keep their network names and forward query, next and limit in
        // that order.
        return service.searchTracks(query, next, limit);
    }

    @Override
    public Single<Response<BaseModel<List<ArtistModel>>>> searchArtists(String query, String next, int limit) {
        return service.searchArtists(query, next, limit);
    }

    @Override
    public Single<Response<BaseModel<LoginModel>>> login(String clientId, String code) {
        // Goes to login with clientId and code unchanged.
        return service.login(clientId, code);
    }

    @Override
    public Observable<Response<BaseTimeModel<List<CommentModel>>>> getComments(String url, int page, int id) {
        // getComments keeps its name and forwards url, page and id in order; its BaseTimeModel
        // body is passed up untouched.
        return service.getComments(url, page, id);
    }

    @Override
    public Single<Response<BaseModel<List<GenreModel>>>> getSubGenres(int genreId) {
        // getSubGenres reaches getGenre, whereas getGenres keeps its own name.
        return service.getGenre(genreId);
    }

    @Override
    public Single<Response<BaseModel<ProfileModel>>> getCurrentProfile() {
        // No argument picks the profile: getOwnProfile takes none, so which profile comes back is
        // settled by the network service.
        return service.getOwnProfile();
    }

    @Override
    public Single<Response<BaseModel<Object>>> deleteItem(int id) {
        // Goes to recordTrackPlay.
        return service.recordTrackPlay(id);
    }

    @Override
    public Observable<Response<BaseModel<List<TrackModel>>>> getPagedTracks(String query, int page, int limit, int type, String tracks) {
        return service.getRelatedTracks(query, page, limit, type, tracks);
    }

    @Override
    public Single<Response<BaseModel<CommentModel>>> addComment(String authHeader, int trackId, String text) {
        // authHeader is forwarded to postComment as an ordinary first argument.
        return service.postComment(authHeader, trackId, text);
    }

    @Override
    public Single<Response<BaseModel<List<AlbumModel>>>> searchAlbums(String query, String next, int limit) {
        return service.searchAlbums(query, next, limit);
    }

    @Override
    public Single<Response<BaseModel<TrendModel>>> getTrends() {
        return service.getTrends();
    }

    @Override
    public Single<Response<BaseModel<List<PlaylistModel>>>> searchPlaylists(String query, String next, int limit) {
        return service.searchPlaylists(query, next, limit);
    }

    @Override
    public Single<Response<BaseModel<Object>>> sendQuery(String query, String type, int id) {
        // sendQuery reaches postSearchBehavior with query, type and id in order.
        return service.postSearchBehavior(query, type, id);
    }

    /**
     * Each call builds a throwaway OkHttp client and Retrofit instance, so nothing is reused
     * between calls. versionCode is the only value sent through the ForceUpdateApi call itself.
     */
    @Override
    public Observable<Response<ForceUpdateModel>> checkForceUpdate(int versionCode, String platform, String category, String version, boolean isTablet, boolean isFirstRun, int retryCount, final String baseUrl) {
        // Uses its own client with short timeouts instead of the injected service
        AuthInterceptor interceptor = new AuthInterceptor();
        // updateSession receives the six session values before the client is built. This
        // interceptor is added only to this client, so it affects only this check's requests.
        interceptor.updateSession(platform, category, version, isTablet, isFirstRun, retryCount);
        // Connect, read and write are each capped at 4 seconds; a server slower than that makes
        // the returned Observable signal an error instead of waiting.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(4L, TimeUnit.SECONDS)
                .readTimeout(4L, TimeUnit.SECONDS)
                .writeTimeout(4L, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor())
                .addInterceptor(interceptor)
                .build();
        // Retrofit.Builder throws IllegalArgumentException if baseUrl cannot be parsed or its path
        // does not end in a slash, so a bad baseUrl fails here, before any Observable exists.
        // createWithScheduler makes the returned Observable subscribe on the scheduler from a
        // newly constructed SchedulerModule.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(new com.squareup.moshi.Moshi.Builder()
                        .add(BaseAdapterFactory.createFactory())
                        .build()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(new SchedulerModule().provideScheduler()))
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();

        // The Observable from checkVersion is cold: no request goes out until it is subscribed,
        // and each subscription sends its own request.
        ForceUpdateApi api = retrofit.create(ForceUpdateApi.class);
        return api.checkVersion(versionCode);
    }

    @Override
    public Single<Response<BaseModel<Object>>> removeComment(int commentId) {
        // Goes to recordTrackDownload.
        return service.recordTrackDownload(commentId);
    }
}
