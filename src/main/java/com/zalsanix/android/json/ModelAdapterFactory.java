/*
 * Supplies Moshi with the adapters that the app's server models build for themselves. Moshi calls
 * create for each type it must read or write. Requests that carry qualifier annotations are
 * declined. Parameterized types are matched on their raw class against three generic wrapper
 * models, and plain types are matched by exact class against a fixed list of models, each of which
 * builds its adapter through a static jsonAdapter method. An unmatched type gets null, which makes
 * Moshi fall through to its next factory or its built-in adapters; the factory keeps no state.
 */
package com.zalsanix.android.json;

import com.zalsanix.android.servermodel.ActionModel;
import com.zalsanix.android.servermodel.AdsBannerModel;
import com.zalsanix.android.servermodel.AdsModel;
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
import com.zalsanix.android.servermodel.NativeBannerModel;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.PlaylistPromotionModel;
import com.zalsanix.android.servermodel.PlaylistTracksModel;
import com.zalsanix.android.servermodel.ProfileAlbumsModel;
import com.zalsanix.android.servermodel.ProfileArtistsModel;
import com.zalsanix.android.servermodel.ProfileGenresModel;
import com.zalsanix.android.servermodel.ProfileModel;
import com.zalsanix.android.servermodel.ProfilePlaylistsModel;
import com.zalsanix.android.servermodel.ProfileTracksModel;
import com.zalsanix.android.servermodel.PromotionAlbumsModel;
import com.zalsanix.android.servermodel.PromotionArtistsModel;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.servermodel.PromotionPlaylistsModel;
import com.zalsanix.android.servermodel.PromotionTracksModel;
import com.zalsanix.android.servermodel.SearchAlbumsModel;
import com.zalsanix.android.servermodel.SearchArtistsModel;
import com.zalsanix.android.servermodel.SearchModel;
import com.zalsanix.android.servermodel.SearchPlaylistsModel;
import com.zalsanix.android.servermodel.SearchTracksModel;
import com.zalsanix.android.servermodel.SocialNetworkModel;
import com.zalsanix.android.servermodel.TrackInfoModel;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.servermodel.TrendChildModel;
import com.zalsanix.android.servermodel.TrendModel;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Final and stateless; ApiModule reaches it only through BaseAdapterFactory.createFactory when it
 * builds Moshi.
 */
public final class ModelAdapterFactory extends BaseAdapterFactory
{

    /**
     * Returning null is how a Moshi factory declines a type, so this method answers null, not an
     * exception, for anything it does not recognise.
     */
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi)
    {
        // A request with a qualifier annotation is left to whichever factory handles that
        // qualifier, so a qualified field of a listed model type does not get the adapter below.
        if ( !annotations.isEmpty() ) return null;
        // Generic wrappers arrive as ParameterizedType; a bare BaseModel.class request is not
        // parameterized and falls into the else branch, which has no BaseModel case, so it gets
        // null.
        if ( type instanceof ParameterizedType ) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            // Only the three wrapper classes are claimed; any other parameterized type, such as
            // List<TrackModel>, gets null and is left to Moshi's built-in collection adapter,
            // which asks for the element type as a separate request.
            if ( parameterizedType.getRawType().equals( BaseModel.class ) ) {
                // The type arguments are handed to the wrapper's own adapter builder; for
                // BaseModel<TrackModel> the array holds TrackModel.class, and for
                // BaseModel<List<TrackModel>> its one element is itself a ParameterizedType.
                return BaseModel.jsonAdapter(moshi, parameterizedType.getActualTypeArguments());
            } else if ( parameterizedType.getRawType().equals( BaseSearchModel.class ) ) {
                // The match is on the raw class only, so every type argument, nested generics
                // included, reaches the wrapper unchanged.
                return BaseSearchModel.jsonAdapter(moshi, parameterizedType.getActualTypeArguments());
            } else if ( parameterizedType.getRawType().equals( BaseTimeModel.class ) ) {
                return BaseTimeModel.jsonAdapter(moshi, parameterizedType.getActualTypeArguments());
            } else return null;
        } else {
            // Plain classes are compared with equals, so a subclass of a listed model gets null
            // rather than its parent's adapter; a new server model needs its own branch here
            // before its jsonAdapter is used.
            if (type.equals( ActionModel.class )) {
                // Each branch passes along the requesting Moshi instance, the only context a
                // model's static jsonAdapter receives.
                return ActionModel.jsonAdapter( moshi );
            } else if (type.equals( AdsBannerModel.class )) {
                return AdsBannerModel.jsonAdapter( moshi );
            } else if (type.equals( AdsModel.class )) {
                return AdsModel.jsonAdapter( moshi );
            } else if (type.equals( AlbumModel.class )) {
                return AlbumModel.jsonAdapter( moshi );
            } else if (type.equals( AlbumTracksModel.class )) {
                return AlbumTracksModel.jsonAdapter( moshi );
            } else if (type.equals( ArtistAlbumsModel.class )) {
                return ArtistAlbumsModel.jsonAdapter( moshi );
            } else if (type.equals( ArtistModel.class )) {
                return ArtistModel.jsonAdapter( moshi );
            } else if (type.equals( ArtistPromotionModel.class )) {
                return ArtistPromotionModel.jsonAdapter( moshi );
            } else if (type.equals( ArtistTracksModel.class )) {
                return ArtistTracksModel.jsonAdapter( moshi );
            } else if (type.equals( CheckFollowLikeModel.class )) {
                return CheckFollowLikeModel.jsonAdapter( moshi );
            } else if (type.equals( CommentModel.class )) {
                return CommentModel.jsonAdapter( moshi );
            } else if (type.equals( ForceUpdateModel.class )) {
                return ForceUpdateModel.jsonAdapter( moshi );
            } else if (type.equals( GenreItemsModel.class )) {
                return GenreItemsModel.jsonAdapter( moshi );
            } else if (type.equals( GenreModel.class )) {
                return GenreModel.jsonAdapter( moshi );
            } else if (type.equals( HomePromotionModel.class )) {
                return HomePromotionModel.jsonAdapter( moshi );
            } else if (type.equals( LoginModel.class )) {
                return LoginModel.jsonAdapter( moshi );
            } else if (type.equals( NativeBannerModel.class )) {
                return NativeBannerModel.jsonAdapter( moshi );
            } else if (type.equals( PlaylistModel.class )) {
                return PlaylistModel.jsonAdapter( moshi );
            } else if (type.equals( PlaylistPromotionModel.class )) {
                return PlaylistPromotionModel.jsonAdapter( moshi );
            } else if (type.equals( PlaylistTracksModel.class )) {
                return PlaylistTracksModel.jsonAdapter( moshi );
            } else if (type.equals( ProfileAlbumsModel.class )) {
                return ProfileAlbumsModel.jsonAdapter( moshi );
            } else if (type.equals( ProfileArtistsModel.class )) {
                return ProfileArtistsModel.jsonAdapter( moshi );
            } else if (type.equals( ProfileGenresModel.class )) {
                return ProfileGenresModel.jsonAdapter( moshi );
            } else if (type.equals( ProfileModel.class )) {
                return ProfileModel.jsonAdapter( moshi );
            } else if (type.equals( ProfilePlaylistsModel.class )) {
                return ProfilePlaylistsModel.jsonAdapter( moshi );
            } else if (type.equals( ProfileTracksModel.class )) {
                return ProfileTracksModel.jsonAdapter( moshi );
            } else if (type.equals( PromotionAlbumsModel.class )) {
                return PromotionAlbumsModel.jsonAdapter( moshi );
            } else if (type.equals( PromotionArtistsModel.class )) {
                return PromotionArtistsModel.jsonAdapter( moshi );
            } else if (type.equals( PromotionModel.class )) {
                return PromotionModel.jsonAdapter( moshi );
            } else if (type.equals( PromotionPlaylistsModel.class )) {
                return PromotionPlaylistsModel.jsonAdapter( moshi );
            } else if (type.equals( PromotionTracksModel.class )) {
                return PromotionTracksModel.jsonAdapter( moshi );
            } else if (type.equals( SearchAlbumsModel.class )) {
                return SearchAlbumsModel.jsonAdapter( moshi );
            } else if (type.equals( SearchArtistsModel.class )) {
                return SearchArtistsModel.jsonAdapter( moshi );
            } else if (type.equals( SearchModel.class )) {
                return SearchModel.jsonAdapter( moshi );
            } else if (type.equals( SearchPlaylistsModel.class )) {
                return SearchPlaylistsModel.jsonAdapter( moshi );
            } else if (type.equals( SearchTracksModel.class )) {
                return SearchTracksModel.jsonAdapter( moshi );
            } else if (type.equals( SocialNetworkModel.class )) {
                return SocialNetworkModel.jsonAdapter( moshi );
            } else if (type.equals( TrackInfoModel.class )) {
                return TrackInfoModel.jsonAdapter( moshi );
            } else if (type.equals( TrackModel.class )) {
                return TrackModel.jsonAdapter( moshi );
            } else if (type.equals( TrendChildModel.class )) {
                return TrendChildModel.jsonAdapter( moshi );
            } else if (type.equals( TrendModel.class )) {
                // Branch order carries no meaning because every test is an exact class match; a
                // class not listed reaches the final null.
                return TrendModel.jsonAdapter( moshi );
            } else return null;
        }
    }

}
