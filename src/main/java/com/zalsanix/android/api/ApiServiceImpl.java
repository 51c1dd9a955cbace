package com.zalsanix.android.api;

import com.zalsanix.android.json.BaseAdapterFactory;
import com.zalsanix.android.network.AuthInterceptor;
import com.zalsanix.android.network.ForceUpdateApi;
import com.zalsanix.android.network.RestApi;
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

import io.reactivex.f_2;
import io.reactivex.j;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.w;
import okhttp3.x;

import retrofit2.adapter.rxjava2.g;
import retrofit2.l;
import retrofit2.m;

/**
 * Forwards each call to the injected RestApi, often to a method with a different name. It adds no
 * retries, caching or error mapping. checkForceUpdate is the one call that builds its own stack.
 */
public class ApiServiceImpl implements ApiService {
    /**
     * Set by ApiServiceMembersInjector after construction. Until then it is null, and every
     * forwarding method throws NullPointerException.
     */
    RestApi service;

    /**
     * Package-private, so instances come from ApiServiceFactory, which injects service right after
     * building.
     */
    ApiServiceImpl() {
    }

    @Override
    public f_2<l<BaseModel<ArtistModel>>> getArtist(int artistId) {
        return service.getArtist(artistId);
    }

    @Override
    public f_2<l<BaseModel<ArtistTracksModel>>> getArtistTracks(int artistId, int page) {
        return service.getArtistTracks(artistId, page);
    }

    @Override
    public f_2<l<BaseModel<AlbumTracksModel>>> getAlbumTracks(int albumId) {
        return service.getAlbumTracks(albumId);
    }

    @Override
    public f_2<l<BaseModel<ArtistAlbumsModel>>> getArtistAlbums(int artistId, int page) {
        return service.getArtistAlbums(artistId, page);
    }

    @Override
    public f_2<l<BaseModel<ArtistPromotionModel>>> getArtistPromotion() {
        return service.getArtistPromotions();
    }

    @Override
    public f_2<l<BaseModel<List<ArtistModel>>>> getArtistList(int id, int page) {
        return service.getArtistList(id, page);
    }

    @Override
    public f_2<l<BaseModel<List<GenreModel>>>> getGenres(int id) {
        return service.getGenres(id);
    }

    @Override
    public j<l<BaseModel<Object>>> updateLike(int lyricTrackId, String lyric) {
        // Reaches RestApi.postLyric with the track id and lyric text unchanged. Trace it by that
        // name, not by updateLike.
        return service.postLyric(lyricTrackId, lyric);
    }

    @Override
    public j<l<BaseModel<TrackInfoModel>>> getTrackInfo(int id) {
        return service.getTrackInfo(id);
    }

    @Override
    public j<l<BaseModel<CheckFollowLikeModel>>> checkFollowLike(int id, String type) {
        return service.checkFollowLike(id, type);
    }

    @Override
    public j<l<BaseModel<Object>>> submitAction(String like, int type, String key, String value) {
        return service.postAction(like, type, key, value);
    }

    @Override
    public j<l<BaseModel<PlaylistPromotionModel>>> getPlaylistPromotion() {
        return service.getPlaylistPromotions();
    }

    @Override
    public j<l<BaseModel<HomePromotionModel>>> getHomePromotion() {
        return service.getHomePromotions();
    }

    @Override
    public f_2<l<BaseModel<PromotionTracksModel>>> getPromotionTracks(int id, int page) {
        return service.getPromotionTracks(id, page);
    }

    @Override
    public f_2<l<BaseModel<PromotionAlbumsModel>>> getPromotionAlbums(int id, int page) {
        return service.getPromotionAlbums(id, page);
    }

    @Override
    public f_2<l<BaseModel<PromotionPlaylistsModel>>> getPromotionPlaylists(int id, int page) {
        return service.getPromotionPlaylists(id, page);
    }

    @Override
    public f_2<l<BaseModel<PromotionArtistsModel>>> getPromotionArtists(int id, int page) {
        return service.getPromotionArtists(id, page);
    }

    @Override
    public f_2<l<BaseModel<PlaylistTracksModel>>> getPlaylistTracks(int id, int page) {
        return service.getPlaylistTracks(id, page);
    }

    @Override
    public f_2<l<BaseModel<GenreItemsModel>>> getGenreTopTracks(int genreId, int page) {
        return service.getGenreTracks(genreId, page);
    }

    @Override
    public f_2<l<BaseModel<GenreItemsModel>>> getGenreTopAlbums(int genreId, int page) {
        return service.getGenrePlaylists(genreId, page);
    }

    @Override
    public f_2<l<BaseModel<GenreItemsModel>>> getGenreTopArtists(int genreId, int page) {
        return service.getGenreAlbums(genreId, page);
    }

    @Override
    public f_2<l<BaseModel<GenreItemsModel>>> getGenreNewItems(int genreId, int page) {
        return service.getGenreArtists(genreId, page);
    }

    @Override
    public j<l<BaseModel<AdsBannerModel>>> getAdsBanner(String type) {
        return service.getAds(type);
    }

    @Override
    public j<l<BaseModel<Object>>> setRating(int id, int value) {
        // Goes to submitTrackAi, not to any rating-named RestApi method.
        return service.submitTrackAi(id, value);
    }

    @Override
    public j<l<BaseModel<ActionModel>>> performAction(int id, int value) {
        // performAction forwards to updateArtistFollow, while sendAction and applyAction keep
        // their names.
        return service.updateArtistFollow(id, value);
    }

    @Override
    public j<l<BaseModel<ActionModel>>> sendAction(int id, int value) {
        return service.sendAction(id, value);
    }

    @Override
    public j<l<BaseModel<ActionModel>>> applyAction(int id, int value) {
        return service.applyAction(id, value);
    }

    @Override
    public f_2<l<BaseModel<List<TrackModel>>>> getFilteredTracks(String genreId, int start, int limit,
                                                                 String excludeIdsJson, String excludeGenreIdsJson) {
        return service.getRelatedTracks(genreId, start, limit, excludeIdsJson, excludeGenreIdsJson);
    }

    @Override
    public j<l<BaseModel<Object>>> updateTrackState(int id, int value) {
        return service.addTrackVisit(id, value);
    }

    @Override
    public j<l<BaseModel<Object>>> voteOnItem(int id, int value) {
        // voteOnItem is what reaches RestApi.submitRating.
        return service.submitRating(id, value);
    }

    @Override
    public j<l<BaseModel<Object>>> reportItem(int id, int value) {
        return service.reportItem(id, value);
    }

    @Override
    public j<l<BaseModel<LoginModel>>> loginMultipart(w.b_2 firstName, w.b_2 lastName, w.b_2 email, w.b_2 phone, w.b_2 birthDate, w.b_2 gender, w.b_2 address, w.b_2 image) {
        // Forwards to updateProfileMultipart even though the interface calls it loginMultipart.
        // The eight parts keep their order.
        return service.updateProfileMultipart(firstName, lastName, email, phone, birthDate, gender, address, image);
    }

    @Override
    public f_2<l<BaseModel<List<TrackModel>>>> getTracksFor(String query, int page, int type) {
        return service.getTracksFor(query, page, type);
    }

    @Override
    public j<l<BaseModel<List<TrackModel>>>> getTracksByIds(String ids) {
        return service.getTracksByIds(ids);
    }

    @Override
    public j<l<BaseModel<List<TrackModel>>>> getTrackList(int id) {
        return service.getTrackList(id);
    }

    @Override
    public f_2<l<BaseModel<ProfileModel>>> getProfile(String userId, int number) {
        return service.getProfile(userId, number);
    }

    @Override
    public j<l<BaseModel<String>>> getText(String page) {
        return service.getPage(page);
    }

    @Override
    public f_2<l<BaseSearchModel<List<SearchModel>>>> searchAll(String type, String query, int offset) {
        return service.postSearch(type, query, offset);
    }

    @Override
    public j<l<BaseModel<Object>>> submitRating(String value, int id) {
        // This method reaches sendAdRating. RestApi.submitRating is reached from voteOnItem
        // instead.
        return service.sendAdRating(value, id);
    }

    @Override
    public j<l<BaseModel<List<TrackModel>>>> searchTracks(String query, String next, int limit) {
        return service.searchTracks(query, next, limit);
    }

    @Override
    public j<l<BaseModel<List<ArtistModel>>>> searchArtists(String query, String next, int limit) {
        return service.searchArtists(query, next, limit);
    }

    @Override
    public j<l<BaseModel<LoginModel>>> login(String clientId, String code) {
        // Goes to getOauth with clientId and code unchanged.
        return service.getOauth(clientId, code);
    }

    @Override
    public f_2<l<BaseTimeModel<List<CommentModel>>>> getComments(String url, int page, int id) {
        return service.getTrackComments(url, page, id);
    }

    @Override
    public j<l<BaseModel<List<GenreModel>>>> getSubGenres(int genreId) {
        return service.getSubGenres(genreId);
    }

    @Override
    public j<l<BaseModel<ProfileModel>>> getCurrentProfile() {
        return service.getCurrentProfile();
    }

    @Override
    public j<l<BaseModel<Object>>> deleteItem(int id) {
        // Goes to deleteTrack.
        return service.deleteTrack(id);
    }

    @Override
    public f_2<l<BaseModel<List<TrackModel>>>> getPagedTracks(String query, int page, int limit, int type, String tracks) {
        return service.getPagedTracks(query, page, limit, type, tracks);
    }

    @Override
    public j<l<BaseModel<CommentModel>>> addComment(String authHeader, int trackId, String text) {
        return service.addTrackComment(authHeader, trackId, text);
    }

    @Override
    public j<l<BaseModel<List<AlbumModel>>>> searchAlbums(String query, String next, int limit) {
        return service.searchAlbums(query, next, limit);
    }

    @Override
    public j<l<BaseModel<TrendModel>>> getTrends() {
        return service.getTrends();
    }

    @Override
    public j<l<BaseModel<List<PlaylistModel>>>> searchPlaylists(String query, String next, int limit) {
        return service.searchPlaylists(query, next, limit);
    }

    @Override
    public j<l<BaseModel<Object>>> sendQuery(String query, String type, int id) {
        return service.sendQuery(query, type, id);
    }

    @Override
    public f_2<l<ForceUpdateModel>> checkForceUpdate(int versionCode, String platform, String category, String version, boolean isTablet, boolean isFirstRun, int retryCount, final String baseUrl) {
        // Uses its own client with short timeouts instead of the injected service
        AuthInterceptor interceptor = new AuthInterceptor();
        // The interceptor gets its session values only from these six arguments. Nothing from the
        // shared service's setup carries over.
        interceptor.updateSession(platform, category, version, isTablet, isFirstRun, retryCount);
        // A new client is built on every call, and nothing is cached, so repeated checks pay the
        // setup cost each time. Each of the three limits is 4 seconds.
        x okHttpClient = new x.a_2()
                .a(4L, TimeUnit.SECONDS)
                .b(4L, TimeUnit.SECONDS)
                .c(4L, TimeUnit.SECONDS)
                .a(new okhttp3.a.a_2())
                .a(interceptor)
                .a();
        // JSON adapters come from BaseAdapterFactory, so ForceUpdateModel must be readable by
        // them. The scheduler comes from a new SchedulerModule rather than an injected one, and
        // the base URL comes from the argument.
        m retrofit = new m.a_2()
                .a(retrofit2.a.a.a_2.a(new com.squareup.moshi.j.a_2()
                        .a(BaseAdapterFactory.createFactory())
                        .a()))
                .a(g.a(new SchedulerModule().provideScheduler()))
                .a(baseUrl)
                .a(okHttpClient)
                .a();

        // Only versionCode goes into the request call itself. The other arguments are used only by
        // the interceptor.
        ForceUpdateApi api = retrofit.a(ForceUpdateApi.class);
        return api.checkVersion(versionCode);
    }

    @Override
    public j<l<BaseModel<Object>>> removeComment(int commentId) {
        // Goes to deleteComment.
        return service.deleteComment(commentId);
    }
}
