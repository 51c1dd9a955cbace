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

import io.reactivex.f_2;
import io.reactivex.j;

import java.util.List;

import okhttp3.w;

import retrofit2.l;

/**
 * Server calls used by the app. Each method returns one of two stream types wrapping the raw
 * response, and ApiServiceImpl must return exactly these types. Changing a signature here means
 * changing the forwarding method in ApiServiceImpl as well.
 */
public interface ApiService {

    j<l<BaseModel<PlaylistPromotionModel>>> getPlaylistPromotion();

    j<l<BaseModel<HomePromotionModel>>> getHomePromotion();

    f_2<l<BaseModel<PromotionTracksModel>>> getPromotionTracks(int id, int page);

    f_2<l<BaseModel<PromotionAlbumsModel>>> getPromotionAlbums(int id, int page);

    f_2<l<BaseModel<PromotionPlaylistsModel>>> getPromotionPlaylists(int id, int page);

    f_2<l<BaseModel<PromotionArtistsModel>>> getPromotionArtists(int id, int page);

    f_2<l<BaseModel<PlaylistTracksModel>>> getPlaylistTracks(int id, int page);

    j<l<BaseModel<TrackInfoModel>>> getTrackInfo(int id);

    /**
     * Each profile field, image included, travels as its own multipart part. All eight are passed
     * through unchanged and in this order.
     */
    j<l<BaseModel<LoginModel>>> loginMultipart(w.b_2 firstName, w.b_2 lastName, w.b_2 email, w.b_2 phone, w.b_2 birthDate, w.b_2 gender, w.b_2 address, w.b_2 image);

    j<l<BaseModel<LoginModel>>> login(String clientId, String code);

    /**
     * Unlike most calls, comments come wrapped in BaseTimeModel rather than BaseModel, so callers
     * read them through a different envelope.
     */
    f_2<l<BaseTimeModel<List<CommentModel>>>> getComments(String url, int page, int id);

    /**
     * This is the only call that takes an auth header as an argument. The caller must supply it.
     */
    j<l<BaseModel<CommentModel>>> addComment(String authHeader, int trackId, String text);

    j<l<BaseModel<Object>>> updateLike(int lyricTrackId, String lyric);

    j<l<BaseModel<ProfileModel>>> getCurrentProfile();

    j<l<BaseModel<List<TrackModel>>>> getTracksByIds(String ids);

    j<l<BaseModel<List<TrackModel>>>> getTrackList(int id);

    f_2<l<BaseModel<ProfileModel>>> getProfile(String userId, int number);

    f_2<l<BaseModel<List<GenreModel>>>> getGenres(int id);

    j<l<BaseModel<List<GenreModel>>>> getSubGenres(int genreId);

    f_2<l<BaseModel<List<TrackModel>>>> getTracksFor(String query, int page, int type);

    f_2<l<BaseModel<List<TrackModel>>>> getPagedTracks(String query, int page, int limit, int type, String tracks);

    /**
     * start and limit page this call by offset, not by page number. Both exclude lists are plain
     * strings, so their JSON encoding is left to the caller.
     */
    f_2<l<BaseModel<List<TrackModel>>>> getFilteredTracks(String genreId, int start, int limit, String excludeIdsJson, String excludeGenreIdsJson);

    j<l<BaseModel<CheckFollowLikeModel>>> checkFollowLike(int id, String type);

    j<l<BaseModel<Object>>> voteOnItem(int id, int value);

    j<l<BaseModel<String>>> getText(String page);

    j<l<BaseModel<ActionModel>>> performAction(int id, int value);

    j<l<BaseModel<ActionModel>>> sendAction(int id, int value);

    j<l<BaseModel<ActionModel>>> applyAction(int id, int value);

    j<l<BaseModel<Object>>> submitAction(String like, int type, String key, String value);

    j<l<BaseModel<Object>>> setRating(int id, int value);

    j<l<BaseModel<Object>>> updateTrackState(int id, int value);

    j<l<BaseModel<Object>>> reportItem(int id, int value);

    j<l<BaseModel<Object>>> deleteItem(int id);

    j<l<BaseModel<Object>>> removeComment(int commentId);

    j<l<BaseModel<Object>>> submitRating(String value, int id);

    /**
     * Returns ForceUpdateModel with no BaseModel envelope. It takes baseUrl on every call because
     * ApiServiceImpl builds a separate client for it rather than using the shared service.
     */
    f_2<l<ForceUpdateModel>> checkForceUpdate(int versionCode, String platform, String category, String version, boolean isTablet, boolean isFirstRun, int retryCount, String baseUrl);

    /**
     * Results come in BaseSearchModel and page by offset. The typed searches below page with a
     * next string and a limit instead.
     */
    f_2<l<BaseSearchModel<List<SearchModel>>>> searchAll(String type, String query, int offset);

    j<l<BaseModel<List<TrackModel>>>> searchTracks(String query, String next, int limit);

    j<l<BaseModel<List<ArtistModel>>>> searchArtists(String query, String next, int limit);

    j<l<BaseModel<List<AlbumModel>>>> searchAlbums(String query, String next, int limit);

    j<l<BaseModel<List<PlaylistModel>>>> searchPlaylists(String query, String next, int limit);

    j<l<BaseModel<Object>>> sendQuery(String query, String type, int id);

    j<l<BaseModel<TrendModel>>> getTrends();

    j<l<BaseModel<AdsBannerModel>>> getAdsBanner(String type);

    f_2<l<BaseModel<ArtistModel>>> getArtist(int artistId);

    f_2<l<BaseModel<GenreItemsModel>>> getGenreTopTracks(int genreId, int page);

    f_2<l<BaseModel<GenreItemsModel>>> getGenreTopAlbums(int genreId, int page);

    f_2<l<BaseModel<GenreItemsModel>>> getGenreTopArtists(int genreId, int page);

    f_2<l<BaseModel<GenreItemsModel>>> getGenreNewItems(int genreId, int page);

    f_2<l<BaseModel<AlbumTracksModel>>> getAlbumTracks(int albumId);

    f_2<l<BaseModel<ArtistAlbumsModel>>> getArtistAlbums(int artistId, int page);

    f_2<l<BaseModel<ArtistTracksModel>>> getArtistTracks(int artistId, int page);

    f_2<l<BaseModel<ArtistPromotionModel>>> getArtistPromotion();

    f_2<l<BaseModel<List<ArtistModel>>>> getArtistList(int id, int page);

}
