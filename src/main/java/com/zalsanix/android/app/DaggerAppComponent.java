/*
 * Builds the app's whole dependency graph with Dagger and hands it out to the Android components
 * that ask for it. The constructor first creates long-lived shared objects behind DoubleCheck
 * providers: the ObjectBox store, the playlist DAO, the preference store, the HTTP client, the
 * schedulers and both API services. It then creates one repository-level factory and one
 * view-model factory per screen and collects them into a single ViewModel map, wrapped by one
 * shared ViewModelFactory. inject(App) gives the application class-keyed dispatching injectors.
 * When an activity or service asks to be injected, its exact class selects a provider that returns
 * a fresh nested builder; the builder is seeded with that instance, built into an injector, and
 * the injector fills the instance's fields. Some activity injectors also own fragment-builder
 * providers, so their fragments and nested child fragments are injected through that activity's
 * own map.
 */
package com.zalsanix.android.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.SharedPreferences;

import com.zalsanix.android.activities.comments.CommentsActivity;
import com.zalsanix.android.activities.comments.CommentsActivityViewModel;
import com.zalsanix.android.activities.comments.CommentsActivityViewModelFactory;
import com.zalsanix.android.activities.comments.CommentsAdapterFactory;
import com.zalsanix.android.activities.comments.CommentsRepositoryFactory;
import com.zalsanix.android.activities.download.DownloadActivity;
import com.zalsanix.android.activities.download.DownloadActivityViewModel;
import com.zalsanix.android.activities.download.DownloadActivityViewModelFactory;
import com.zalsanix.android.activities.download.DownloadManagerFactory;
import com.zalsanix.android.activities.innerpages.InnerPagesActivity;
import com.zalsanix.android.activities.innerpages.InnerPagesActivityViewModel;
import com.zalsanix.android.activities.innerpages.InnerPagesActivityViewModel_Factory;
import com.zalsanix.android.activities.innerpages.InnerPagesRepository_Factory;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.login.LoginActivityViewModel;
import com.zalsanix.android.activities.login.LoginActivityViewModel_Factory;
import com.zalsanix.android.activities.login.LoginRepository_Factory;
import com.zalsanix.android.activities.lyric.LyricActivity;
import com.zalsanix.android.activities.lyric.LyricActivityViewModel;
import com.zalsanix.android.activities.lyric.LyricActivityViewModelFactory;
import com.zalsanix.android.activities.lyric.LyricRepositoryFactory;
import com.zalsanix.android.activities.main.HomeFragmentBindingModule;
import com.zalsanix.android.activities.main.ArtistsFragmentBindingModule;
import com.zalsanix.android.activities.main.CategoryFragmentBindingModule;
import com.zalsanix.android.activities.main.NavigationDrawerFragmentBindingModule;
import com.zalsanix.android.activities.main.PlaylistFragmentBindingModule;
import com.zalsanix.android.activities.main.SearchChildFragmentBindingModule;
import com.zalsanix.android.activities.main.SearchFragmentBindingModule;
import com.zalsanix.android.activities.main.TheBestChildFragmentBindingModule;
import com.zalsanix.android.activities.main.TheBestFragmentBindingModule;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.main.MainActivityMembersInjector;
import com.zalsanix.android.activities.main.MainActivityStoreFactory;
import com.zalsanix.android.activities.main.MainActivityViewModel;
import com.zalsanix.android.activities.main.MainActivityViewModelFactory;
import com.zalsanix.android.activities.main.MainPagerAdapter;
import com.zalsanix.android.activities.main.PagerAdapterFactory;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivityViewModel;
import com.zalsanix.android.activities.musicplayer.MyPlaylistsModule;
import com.zalsanix.android.activities.musicplayer.PlayerPresenterFactory;
import com.zalsanix.android.activities.musicplayer.PlayerViewModelFactory;
import com.zalsanix.android.activities.musicplayer.ActivityDisposableInjector;
import com.zalsanix.android.activities.musicplayer.RelatedTracksModule;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivityMembersInjector;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivityViewModel;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivityViewModelFactory;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineControllerFactory;
import com.zalsanix.android.activities.musicplayeroffline.OfflinePlaylistFragmentModule;
import com.zalsanix.android.activities.musicplayeroffline.OfflineRelatedTracksFragmentModule;
import com.zalsanix.android.activities.offline.OfflineActivity;
import com.zalsanix.android.activities.offline.OfflineActivityViewModel;
import com.zalsanix.android.activities.offline.OfflineActivityViewModelFactory;
import com.zalsanix.android.activities.offline.OfflineManagerFactory;
import com.zalsanix.android.activities.offline.OfflinePlaylistsFragmentModule;
import com.zalsanix.android.activities.offline.OfflineTracksFragmentModule;
import com.zalsanix.android.activities.playlists.PlaylistPresenter_Factory;
import com.zalsanix.android.activities.playlists.PlaylistsActivity;
import com.zalsanix.android.activities.playlists.PlaylistsActivityViewModel;
import com.zalsanix.android.activities.playlists.PlaylistsActivityViewModel_Factory;
import com.zalsanix.android.activities.playlists.PlaylistsActivity_MembersInjector;
import com.zalsanix.android.activities.profile.DownloadsFragmentModule;
import com.zalsanix.android.activities.profile.FollowingsFragmentModule;
import com.zalsanix.android.activities.profile.PlaylistsFragmentModule;
import com.zalsanix.android.activities.profile.ProfileActivity;
import com.zalsanix.android.activities.profile.ProfileActivityViewModel;
import com.zalsanix.android.activities.profile.ProfileActivityViewModelFactory;
import com.zalsanix.android.activities.profile.ProfileRepositoryFactory;
import com.zalsanix.android.activities.settings.SettingsActivity;
import com.zalsanix.android.activities.settings.SettingsActivityViewModel;
import com.zalsanix.android.activities.settings.SettingsActivityViewModelFactory;
import com.zalsanix.android.activities.settings.SettingsRepositoryFactory;
import com.zalsanix.android.activities.singlealbum.PlayerRelatedTracksAdapter_Factory;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivityViewModel;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivityViewModel_Factory;
import com.zalsanix.android.activities.singlealbum.SingleAlbumRepository_Factory;
import com.zalsanix.android.activities.singleartist.AlbumsFragmentBindingModule;
import com.zalsanix.android.activities.singleartist.ArtistRepositoryFactory;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivityViewModel;
import com.zalsanix.android.activities.singleartist.SingleMusicsFragmentBindingModule;
import com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivity;
import com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivityViewModel;
import com.zalsanix.android.activities.singlefollowings.SingleFollowingsRepositoryFactory;
import com.zalsanix.android.activities.singlefollowings.SingleFollowingsViewModelFactory;
import com.zalsanix.android.activities.singlegenre.GenreItemsModule;
import com.zalsanix.android.activities.singlegenre.SingleGenreActivity;
import com.zalsanix.android.activities.singlegenre.SingleGenreActivityMembersInjector;
import com.zalsanix.android.activities.singlegenre.SingleGenreActivityViewModel;
import com.zalsanix.android.activities.singlegenre.SingleGenreActivityViewModelFactory;
import com.zalsanix.android.activities.singlegenre.SingleGenreInteractorFactory;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivityViewModel;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivityViewModel_Factory;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity_MembersInjector;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistRepository_Factory;
import com.zalsanix.android.activities.singleplaylistoffline.RelatedTrackOfflineAdapter_Factory;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivity;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivityViewModel;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivityViewModel_Factory;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineRepository_Factory;
import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivity;
import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivityViewModel;
import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivityViewModel_Factory;
import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistRepositoryFactory;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionActivity;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionActivityViewModel;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionRepositoryFactory;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionViewModelFactory;
import com.zalsanix.android.activities.splash.SplashActivity;
import com.zalsanix.android.activities.splash.SplashActivityViewModel;
import com.zalsanix.android.activities.splash.SplashActivityViewModelFactory;
import com.zalsanix.android.activities.splash.SplashRepositoryFactory;
import com.zalsanix.android.app.database.DatabaseModule_ProvideBoxStoreFactory;
import com.zalsanix.android.app.preferences.PreferencesModule_ProvidePreferencesFactory;
import com.zalsanix.android.app.viewmodel.ViewModelFactory;
import com.zalsanix.android.app.viewmodel.ViewModelFactory_Factory;
import com.zalsanix.android.base.BaseActivityInjector;
import com.zalsanix.android.base.BaseFragmentInjector;
import com.zalsanix.android.base.BaseServiceInjector;
import com.zalsanix.android.objectbox.ObjectBoxPlaylistDao;
import com.zalsanix.android.objectbox.ObjectBoxPlaylistDaoFactory;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.preferences.SharedPreferencesInjector;
import com.zalsanix.android.preferences.SharedPreferencesStore;
import com.zalsanix.android.preferences.SharedPreferencesStoreFactory;
import com.zalsanix.android.diff.AlbumDiffCallbackFactory;
import com.zalsanix.android.diff.CommentDiffCallbackFactory;
import com.zalsanix.android.diff.FollowingDiffCallbackFactory;
import com.zalsanix.android.diff.TrackDiffCallbackFactory;
import com.zalsanix.android.fragments.artistfragments.albums.AlbumsAdapterFactory;
import com.zalsanix.android.fragments.artistfragments.albums.AlbumsFragment;
import com.zalsanix.android.fragments.artistfragments.albums.AlbumsFragmentViewModel;
import com.zalsanix.android.fragments.artistfragments.albums.AlbumsRepositoryFactory;
import com.zalsanix.android.fragments.artistfragments.albums.AlbumsViewModelFactory;
import com.zalsanix.android.fragments.artistfragments.singlemusics.SingleMusicsAdapterFactory;
import com.zalsanix.android.fragments.artistfragments.singlemusics.SingleMusicsFragment;
import com.zalsanix.android.fragments.artistfragments.singlemusics.SingleMusicsFragmentViewModel;
import com.zalsanix.android.fragments.artistfragments.singlemusics.SingleMusicsRepositoryFactory;
import com.zalsanix.android.fragments.artistfragments.singlemusics.SingleMusicsViewModelFactory;
import com.zalsanix.android.fragments.artists.ArtistsFragment;
import com.zalsanix.android.fragments.artists.ArtistsFragmentViewModel;
import com.zalsanix.android.fragments.artists.ArtistsFragmentViewModelFactory;
import com.zalsanix.android.fragments.artists.ArtistsRepositoryFactory;
import com.zalsanix.android.fragments.category.CategoryFragment;
import com.zalsanix.android.fragments.category.CategoryFragmentMembersInjector;
import com.zalsanix.android.fragments.category.CategoryFragmentViewModel;
import com.zalsanix.android.fragments.category.CategoryFragmentViewModelFactory;
import com.zalsanix.android.fragments.category.CategoryRepositoryFactory;
import com.zalsanix.android.fragments.genrefragments.GenreItemsFragment;
import com.zalsanix.android.fragments.genrefragments.GenreItemsFragmentViewModel;
import com.zalsanix.android.fragments.genrefragments.GenreItemsFragmentViewModel_Factory;
import com.zalsanix.android.fragments.genrefragments.GenreItemsFragment_MembersInjector;
import com.zalsanix.android.fragments.genrefragments.GenreItemsRepository_Factory;
import com.zalsanix.android.fragments.home.HomeAdapterFactory;
import com.zalsanix.android.fragments.home.HomeFragment;
import com.zalsanix.android.fragments.home.HomeFragmentViewModel;
import com.zalsanix.android.fragments.home.HomeFragmentViewModelFactory;
import com.zalsanix.android.fragments.home.HomeTrackAdapterFactory;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsFragment;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsMembersInjector;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsFragmentViewModel;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsRepositoryFactory;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsViewModelFactory;
import com.zalsanix.android.fragments.offline.tracks.OfflineTracksDataSource_Factory;
import com.zalsanix.android.fragments.offline.tracks.OfflineTracksFragment;
import com.zalsanix.android.fragments.offline.tracks.OfflineTracksFragment_MembersInjector;
import com.zalsanix.android.fragments.offline.tracks.OfflineTracksFragmentViewModel;
import com.zalsanix.android.fragments.offline.tracks.OfflineTracksFragmentViewModel_Factory;
import com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsDataSourceFactory;
import com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsFragment;
import com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsFragmentMembersInjector;
import com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsFragmentViewModel;
import com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsFragmentViewModelFactory;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.DisposablesInjector;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksFragment;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksFragmentViewModel;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksFragmentViewModelFactory;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksRepositoryFactory;
import com.zalsanix.android.fragments.playerofflinefragments.playlists.OfflinePlaylistFragment;
import com.zalsanix.android.fragments.playerofflinefragments.playlists.OfflinePlaylistFragmentViewModel;
import com.zalsanix.android.fragments.playerofflinefragments.playlists.OfflinePlaylistFragmentViewModelFactory;
import com.zalsanix.android.fragments.playerofflinefragments.playlists.OfflinePlaylistFragment_MembersInjector;
import com.zalsanix.android.fragments.playerofflinefragments.playlists.OfflinePlaylistRepositoryFactory;
import com.zalsanix.android.fragments.playerofflinefragments.relatedtracks.OfflineRelatedTracksFragment;
import com.zalsanix.android.fragments.playerofflinefragments.relatedtracks.OfflineRelatedTracksFragmentMembersInjector;
import com.zalsanix.android.fragments.playerofflinefragments.relatedtracks.OfflineRelatedTracksFragmentViewModel;
import com.zalsanix.android.fragments.playerofflinefragments.relatedtracks.OfflineRelatedTracksFragmentViewModelFactory;
import com.zalsanix.android.fragments.playerofflinefragments.relatedtracks.OfflineRelatedTracksRepositoryFactory;
import com.zalsanix.android.fragments.playlist.PlaylistFragment;
import com.zalsanix.android.fragments.playlist.PlaylistFragmentViewModel;
import com.zalsanix.android.fragments.playlist.PlaylistFragmentViewModel_Factory;
import com.zalsanix.android.fragments.playlist.PlaylistInteractor_Factory;
import com.zalsanix.android.fragments.profile.downloads.DownloadsDependenciesFactory;
import com.zalsanix.android.fragments.profile.downloads.DownloadsFragment;
import com.zalsanix.android.fragments.profile.downloads.DownloadsFragmentViewModel;
import com.zalsanix.android.fragments.profile.downloads.DownloadsFragmentViewModelFactory;
import com.zalsanix.android.fragments.profile.followings.FollowingsAdapterFactory;
import com.zalsanix.android.fragments.profile.followings.FollowingsFragment;
import com.zalsanix.android.fragments.profile.followings.FollowingsFragmentViewModel;
import com.zalsanix.android.fragments.profile.followings.FollowingsRepositoryFactory;
import com.zalsanix.android.fragments.profile.followings.FollowingsViewModelFactory;
import com.zalsanix.android.fragments.profile.playlists.PlaylistStoreFactory;
import com.zalsanix.android.fragments.profile.playlists.PlaylistsFragment;
import com.zalsanix.android.fragments.profile.playlists.PlaylistsFragmentMembersInjector;
import com.zalsanix.android.fragments.profile.playlists.PlaylistsFragmentViewModel;
import com.zalsanix.android.fragments.profile.playlists.PlaylistsFragmentViewModelFactory;
import com.zalsanix.android.fragments.search.SearchFragment;
import com.zalsanix.android.fragments.search.SearchFragmentMembersInjector;
import com.zalsanix.android.fragments.search.SearchFragmentViewModel;
import com.zalsanix.android.fragments.search.SearchFragmentViewModelFactory;
import com.zalsanix.android.fragments.search.SearchRepositoryFactory;
import com.zalsanix.android.fragments.search.searchchild.SearchChildFragment;
import com.zalsanix.android.fragments.search.searchchild.SearchChildFragmentViewModel;
import com.zalsanix.android.fragments.search.searchchild.SearchChildFragmentViewModelFactory;
import com.zalsanix.android.fragments.search.searchchild.SearchChildRepositoryFactory;
import com.zalsanix.android.fragments.thebest.TheBestFragment;
import com.zalsanix.android.fragments.thebest.TheBestFragmentViewModel;
import com.zalsanix.android.fragments.thebest.TheBestFragmentViewModelFactory;
import com.zalsanix.android.fragments.thebest.TheBestRepositoryFactory;
import com.zalsanix.android.fragments.thebest.thebestchild.TheBestChildDataSource_Factory;
import com.zalsanix.android.fragments.thebest.thebestchild.TheBestChildFragment;
import com.zalsanix.android.fragments.thebest.thebestchild.TheBestChildFragmentViewModel;
import com.zalsanix.android.fragments.thebest.thebestchild.TheBestChildFragmentViewModel_Factory;
import com.zalsanix.android.fragments.thebest.thebestchild.TheBestChildFragment_MembersInjector;
import com.zalsanix.android.navigation.NavigationDrawerFragment;
import com.zalsanix.android.navigation.NavigationFragmentViewModel;
import com.zalsanix.android.navigation.NavigationViewModelFactory;
import com.zalsanix.android.navigation.NavigatorFactory;
import com.zalsanix.android.network.ApiService;
import com.zalsanix.android.network.ApiServiceFactory;
import com.zalsanix.android.network.AuthInterceptorFactory;
import com.zalsanix.android.network.CacheControlInterceptorFactory;
import com.zalsanix.android.network.CacheFactory;
import com.zalsanix.android.network.LoggingInterceptorFactory;
import com.zalsanix.android.network.MoshiFactory;
import com.zalsanix.android.network.OfflineCacheInterceptorFactory;
import com.zalsanix.android.network.OkHttpClientFactory;
import com.zalsanix.android.network.RetrofitFactory;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.di.SchedulerModuleFactory;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.services.PlayerBackgroundServiceViewModel;
import com.zalsanix.android.services.PlayerBackgroundServiceViewModel_Factory;
import com.zalsanix.android.services.PlayerRepository_Factory;
import com.zalsanix.android.viewholders.artistalbums.ArtistAlbumsVH_Factory;
import com.zalsanix.android.viewholders.artistsinglemusics.ArtistSingleMusicsVH_Factory;
import com.zalsanix.android.viewholders.comment.CommentVHCreatorFactory;
import com.zalsanix.android.viewholders.followings.FollowingsArtistVHCreatorFactory;
import com.zalsanix.android.viewholders.home.track.TrackGridViewHolderFactoryProvider;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreatorFactory;
import com.zalsanix.android.viewholders.relatedtrackoffline.RelatedTrackOfflineFactoryProvider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component behind AppSubcomponent, reachable only through builder(). Every nested builder
 * and injector is an inner class, so each one reads this component's providers through
 * DaggerAppComponent.this instead of receiving copies. The unchecked suppression covers the many
 * raw Provider casts that store typed builders and factories under wider declared types.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppSubcomponent {
  /**
   * Unscoped factory that reads SharedPreferences from the App. Its only reader is
   * preferencesStoreFactory, and nothing at this level caches what it returns.
   */
  private PreferencesModule_ProvidePreferencesFactory preferencesProvider;

  /**
   * Builds a PreferenceStore on top of preferencesProvider. Nothing reads it except the
   * DoubleCheck wrapper held in preferenceStoreProvider, and that wrapper is what the rest of the
   * graph uses.
   */
  private SharedPreferencesStoreFactory preferencesStoreFactory;

  /**
   * Cached preference store. The first get() builds it, and every later get() returns that same
   * object, so the auth interceptor, Retrofit and every repository-level factory all share it.
   */
  private Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * HTTP cache factory tied to the App provider. Its only reader is the OkHttp client factory,
   * which is itself wrapped in DoubleCheck.
   */
  private CacheFactory cacheFactory;

  /**
   * Interceptor factory that takes the App provider. Like the cache, it is consumed only when the
   * shared OkHttpClient is built.
   */
  private OfflineCacheInterceptorFactory offlineCacheInterceptorFactory;

  /**
   * Auth interceptor factory that receives the cached PreferenceStore provider, so it works
   * against the same store instance the repositories get.
   */
  private AuthInterceptorFactory authInterceptorFactory;

  /**
   * The single OkHttpClient for the graph. DoubleCheck builds it on first request from the cache
   * factory and the four interceptor factories, and returns that same client afterwards.
   */
  private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  /**
   * One SchedulerModule, shared by Retrofit, every repository-level factory and every view-model
   * factory.
   */
  private Provider<SchedulerModule> schedulerModuleProvider;

  /**
   * Unscoped Retrofit factory. The only thing that reads it is networkApiServiceProvider.
   */
  private RetrofitFactory retrofitFactory;

  /**
   * Network-layer ApiService, cached. The api package declares another type with the same simple
   * name, and it is built from this one.
   */
  private Provider<ApiService> networkApiServiceProvider;

  /**
   * Factory that adapts the network ApiService into the api-package ApiService. It is written
   * fully qualified because the imported ApiServiceFactory and ApiService names already refer to
   * the network package.
   */
  private com.zalsanix.android.api.ApiServiceFactory apiRepositoryFactory;

  /**
   * Cached api-package ApiService. This provider, not the network one, is what every
   * repository-level factory receives as its API dependency.
   */
  private Provider<com.zalsanix.android.api.ApiService> apiRepositoryProvider;

  /**
   * First of the repository-level factories. Each one is unscoped, so nothing here keeps what it
   * builds. Each receives the same five shared inputs: the DAO, preferences, API, schedulers and a
   * CompositeDisposable factory.
   */
  private MainActivityStoreFactory mainActivityStoreFactory;

  /**
   * Builds MainActivityViewModel from the store factory above. It is unscoped, and it reaches
   * callers only through viewModelFactoryMap.
   */
  private MainActivityViewModelFactory mainActivityViewModelFactory;

  /**
   * Repository factory for the single-artist screen. It is fed to singleArtistViewModelFactory
   * just below.
   */
  private ArtistRepositoryFactory artistRepositoryFactory;

  /**
   * Written fully qualified because the singleartist package's ViewModelFactory has the same
   * simple name as the app-wide ViewModelFactory imported above.
   */
  private com.zalsanix.android.activities.singleartist.ViewModelFactory singleArtistViewModelFactory;

  /**
   * The player screen's repository slot is filled by a presenter factory. The view model that
   * depends on it is registered under MusicPlayerActivityViewModel.
   */
  private PlayerPresenterFactory playerPresenterFactory;

  private PlayerViewModelFactory playerViewModelFactory;

  /**
   * The offline player's repository slot is filled by a controller factory, which takes the same
   * five shared inputs as the others.
   */
  private MusicPlayerOfflineControllerFactory musicPlayerOfflineControllerFactory;

  private MusicPlayerOfflineActivityViewModelFactory musicPlayerOfflineViewModelFactory;

  /**
   * The genre screen uses an interactor factory in the repository slot.
   */
  private SingleGenreInteractorFactory singleGenreInteractorFactory;

  private SingleGenreActivityViewModelFactory singleGenreViewModelFactory;

  private SingleAlbumRepository_Factory singleAlbumRepositoryFactory;

  private SingleAlbumActivityViewModel_Factory singleAlbumViewModelFactory;

  /**
   * This repository factory takes its arguments in a different order from the rest: API provider
   * first, DAO second. Keep that order if its constructor changes.
   */
  private SinglePlaylistRepository_Factory singlePlaylistRepositoryFactory;

  private SinglePlaylistActivityViewModel_Factory singlePlaylistViewModelFactory;

  private SinglePlaylistOfflineRepository_Factory singlePlaylistOfflineRepositoryFactory;

  private SinglePlaylistOfflineActivityViewModel_Factory singlePlaylistOfflineViewModelFactory;

  /**
   * Holds SinglePlaylistRepositoryFactory, a different class from the
   * SinglePlaylistRepository_Factory two fields up. Only the online playlist view model is built
   * on it.
   */
  private SinglePlaylistRepositoryFactory singlePlaylistOnlineRepositoryFactory;

  private SinglePlaylistOnlineActivityViewModel_Factory singlePlaylistOnlineViewModelFactory;

  private SettingsRepositoryFactory settingsRepositoryFactory;

  private SettingsActivityViewModelFactory settingsViewModelFactory;

  private SinglePromotionRepositoryFactory singlePromotionRepositoryFactory;

  private SinglePromotionViewModelFactory singlePromotionViewModelFactory;

  private SingleFollowingsRepositoryFactory singleFollowingsRepositoryFactory;

  private SingleFollowingsViewModelFactory singleFollowingsViewModelFactory;

  /**
   * The offline activity's repository slot is filled by OfflineManagerFactory.
   */
  private OfflineManagerFactory offlineManagerFactory;

  private OfflineActivityViewModelFactory offlineViewModelFactory;

  private LyricRepositoryFactory lyricRepositoryFactory;

  private LyricActivityViewModelFactory lyricViewModelFactory;

  private SplashRepositoryFactory splashRepositoryFactory;

  private SplashActivityViewModelFactory splashViewModelFactory;

  private LoginRepository_Factory loginRepositoryFactory;

  private LoginActivityViewModel_Factory loginViewModelFactory;

  private ProfileRepositoryFactory profileRepositoryFactory;

  private ProfileActivityViewModelFactory profileViewModelFactory;

  private CommentsRepositoryFactory commentsRepositoryFactory;

  private CommentsActivityViewModelFactory commentsViewModelFactory;

  private InnerPagesRepository_Factory innerPagesRepositoryFactory;

  private InnerPagesActivityViewModel_Factory innerPagesViewModelFactory;

  /**
   * Download screen: a download manager factory stands in the repository slot.
   */
  private DownloadManagerFactory downloadManagerFactory;

  private DownloadActivityViewModelFactory downloadViewModelFactory;

  /**
   * PlaylistsActivityViewModel is built on a presenter factory rather than a repository.
   */
  private PlaylistPresenter_Factory playlistPresenterFactory;

  private PlaylistsActivityViewModel_Factory playlistsViewModelFactory;

  /**
   * The home fragment's view model takes HomeAdapterFactory in the repository slot, with the same
   * five shared inputs.
   */
  private HomeAdapterFactory homeAdapterFactory;

  private HomeFragmentViewModelFactory homeViewModelFactory;

  private CategoryRepositoryFactory categoryRepositoryFactory;

  private CategoryFragmentViewModelFactory categoryViewModelFactory;

  /**
   * PlaylistFragmentViewModel is built on an interactor factory.
   */
  private PlaylistInteractor_Factory playlistInteractorFactory;

  private PlaylistFragmentViewModel_Factory playlistFragmentViewModelFactory;

  private ArtistsRepositoryFactory artistsRepositoryFactory;

  private ArtistsFragmentViewModelFactory artistsViewModelFactory;

  private TheBestRepositoryFactory theBestRepositoryFactory;

  private TheBestFragmentViewModelFactory theBestViewModelFactory;

  /**
   * The best-child fragment uses a data-source factory where the others use a repository.
   */
  private TheBestChildDataSource_Factory theBestChildDataSourceFactory;

  private TheBestChildFragmentViewModel_Factory theBestChildViewModelFactory;

  private SearchRepositoryFactory searchRepositoryFactory;

  private SearchFragmentViewModelFactory searchViewModelFactory;

  private SearchChildRepositoryFactory searchChildRepositoryFactory;

  private SearchChildFragmentViewModelFactory searchChildViewModelFactory;

  private SingleMusicsRepositoryFactory singleMusicsRepositoryFactory;

  private SingleMusicsViewModelFactory singleMusicsViewModelFactory;

  private AlbumsRepositoryFactory albumsRepositoryFactory;

  private AlbumsViewModelFactory albumsViewModelFactory;

  private RelatedTracksRepositoryFactory relatedTracksRepositoryFactory;

  private RelatedTracksFragmentViewModelFactory relatedTracksViewModelFactory;

  /**
   * Data-source factory for the player's playlists fragment view model.
   */
  private MyPlaylistsDataSourceFactory myPlaylistsDataSourceFactory;

  private MyPlaylistsFragmentViewModelFactory myPlaylistsViewModelFactory;

  private OfflinePlaylistRepositoryFactory offlinePlaylistRepositoryFactory;

  private OfflinePlaylistFragmentViewModelFactory offlinePlaylistViewModelFactory;

  /**
   * DownloadsDependenciesFactory plays the repository role for the profile downloads fragment.
   */
  private DownloadsDependenciesFactory downloadsDependenciesFactory;

  private DownloadsFragmentViewModelFactory downloadsViewModelFactory;

  private FollowingsRepositoryFactory followingsRepositoryFactory;

  private FollowingsViewModelFactory followingsViewModelFactory;

  /**
   * Store factory behind the profile playlists fragment's view model. It is a different field from
   * playlistsViewModelFactory, which serves the playlists activity.
   */
  private PlaylistStoreFactory playlistStoreFactory;

  private PlaylistsFragmentViewModelFactory playlistsFragmentViewModelFactory;

  /**
   * NavigatorFactory fills the repository slot of the navigation drawer's view model.
   */
  private NavigatorFactory navigatorFactory;

  private NavigationViewModelFactory navigationViewModelFactory;

  private OfflineRelatedTracksRepositoryFactory offlineRelatedTracksRepositoryFactory;

  private OfflineRelatedTracksFragmentViewModelFactory offlineRelatedTracksViewModelFactory;

  private GenreItemsRepository_Factory genreItemsRepositoryFactory;

  private GenreItemsFragmentViewModel_Factory genreItemsViewModelFactory;

  /**
   * Offline tracks fragment: a data-source factory feeds its view model.
   */
  private OfflineTracksDataSource_Factory offlineTracksDataSourceFactory;

  private OfflineTracksFragmentViewModel_Factory offlineTracksViewModelFactory;

  private OfflinePlaylistsRepositoryFactory offlinePlaylistsRepositoryFactory;

  private OfflinePlaylistsViewModelFactory offlinePlaylistsViewModelFactory;

  /**
   * The background player service also gets a repository factory and a view model. That view model
   * sits in the same map as the screen view models.
   */
  private PlayerRepository_Factory playerRepositoryFactory;

  private PlayerBackgroundServiceViewModel_Factory playerBackgroundServiceViewModelFactory;

  /**
   * Map from each ViewModel class to the provider that builds it. It is the only input of
   * viewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoryMap;

  /**
   * The single ViewModelFactory given to every activity, fragment and the player service.
   * DoubleCheck makes them all share one instance and therefore one map.
   */
  private Provider<ViewModelFactory> viewModelFactory;

  /**
   * Builder providers, one per activity class. Each get() returns a new builder, so each injection
   * builds its own injector. activityInjectorMap keys these fields by activity class.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

  private Provider<SingleArtistActivityModule.SingleArtistActivitySubcomponent.Builder>
      singleArtistBuilderProvider;

  private Provider<MusicPlayerActivityModule.MusicPlayerActivitySubcomponent.Builder>
      musicPlayerBuilderProvider;

  private Provider<MusicPlayerOfflineActivityModule.MusicPlayerOfflineActivitySubcomponent.Builder>
      musicPlayerOfflineBuilderProvider;

  private Provider<SingleGenreActivityModule.SingleGenreActivitySubcomponent.Builder>
      singleGenreBuilderProvider;

  private Provider<SingleAlbumActivityModule.SingleAlbumActivitySubcomponent.Builder>
      singleAlbumBuilderProvider;

  private Provider<SinglePlaylistActivityModule.SinglePlaylistActivitySubcomponent.Builder>
      singlePlaylistBuilderProvider;

  private Provider<
          SinglePlaylistOfflineActivityModule.SinglePlaylistOfflineActivitySubcomponent.Builder>
      singlePlaylistOfflineBuilderProvider;

  private Provider<
          SinglePlaylistOnlineActivityModule.SinglePlaylistOnlineActivitySubcomponent.Builder>
      singlePlaylistOnlineBuilderProvider;

  private Provider<SettingsActivityModule.SettingsActivitySubcomponent.Builder>
      settingsBuilderProvider;

  private Provider<SinglePromotionActivityModule.SinglePromotionActivitySubcomponent.Builder>
      singlePromotionBuilderProvider;

  private Provider<SingleFollowingsActivityModule.SingleFollowingsActivitySubcomponent.Builder>
      singleFollowingsBuilderProvider;

  private Provider<OfflineActivityModule.OfflineActivitySubcomponent.Builder>
      offlineBuilderProvider;

  private Provider<LyricActivityModule.LyricActivitySubcomponent.Builder> lyricBuilderProvider;

  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashBuilderProvider;

  private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginBuilderProvider;

  private Provider<ProfileActivityModule.ProfileActivitySubcomponent.Builder>
      profileBuilderProvider;

  private Provider<CommentsActivityModule.CommentsActivitySubcomponent.Builder>
      commentsBuilderProvider;

  private Provider<InnerPagesActivityModule.InnerPagesActivitySubcomponent.Builder>
      innerPagesBuilderProvider;

  private Provider<DownloadActivityModule.DownloadActivitySubcomponent.Builder>
      downloadBuilderProvider;

  private Provider<PlaylistsActivityModule.PlaylistsActivitySubcomponent.Builder>
      playlistsBuilderProvider;

  /**
   * Builder provider for the background player service, the only service bound in
   * serviceInjectorMap.
   */
  private Provider<PlayerBackgroundServiceModule.PlayerBackgroundServiceSubcomponent.Builder>
      playerServiceBuilderProvider;

  /**
   * The App wrapped as a provider, so module factories can take it like any other dependency. It
   * is the root of the database, preference, cache and interceptor factories.
   */
  private Provider<App> appProvider;

  /**
   * Single ObjectBox BoxStore, built from the App the first time it is requested.
   */
  private Provider<BoxStore> boxStoreProvider;

  /**
   * Single playlist DAO over the BoxStore. All repository-level factories receive this same
   * provider, so they share one DAO.
   */
  private Provider<ObjectBoxPlaylistDao> playlistDaoProvider;

  /**
   * The raw App, kept for sharedPreferences(), which calls the preferences module directly instead
   * of going through preferencesProvider.
   */
  private App app;

  /**
   * Reached only from AppComponentBuilder.build, after the App has been checked. The two passes
   * must run in this order. initializeViewModels reads the DAO, preference, API and scheduler
   * providers that initialize assigns. Unassigned fields are null, so swapping the calls would
   * pass nulls into those factories and into the ViewModel map.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {

    this.initialize(builder);
    this.initializeViewModels(builder);
  }

  /**
   * Callers use the returned builder in two steps: seedInstance with the App, then build. build
   * fails if no App was seeded.
   */
  public static AppSubcomponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Keys each of the 21 activity classes to the provider of its builder. The raw Provider casts
   * are needed because Java generics are invariant: Provider<XBuilder> is not a
   * Provider<AndroidInjector.Factory<? extends Activity>>, even though each builder is such a
   * factory. An activity class absent from this map cannot be injected.
   */
  @SuppressWarnings("rawtypes")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectorMap() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(21)
        .put(MainActivity.class, (Provider) mainActivityBuilderProvider)
        .put(SingleArtistActivity.class, (Provider) singleArtistBuilderProvider)
        .put(MusicPlayerActivity.class, (Provider) musicPlayerBuilderProvider)
        .put(MusicPlayerOfflineActivity.class, (Provider) musicPlayerOfflineBuilderProvider)
        .put(SingleGenreActivity.class, (Provider) singleGenreBuilderProvider)
        .put(SingleAlbumActivity.class, (Provider) singleAlbumBuilderProvider)
        .put(SinglePlaylistActivity.class, (Provider) singlePlaylistBuilderProvider)
        .put(SinglePlaylistOfflineActivity.class, (Provider) singlePlaylistOfflineBuilderProvider)
        .put(SinglePlaylistOnlineActivity.class, (Provider) singlePlaylistOnlineBuilderProvider)
        .put(SettingsActivity.class, (Provider) settingsBuilderProvider)
        .put(SinglePromotionActivity.class, (Provider) singlePromotionBuilderProvider)
        .put(SingleFollowingsActivity.class, (Provider) singleFollowingsBuilderProvider)
        .put(OfflineActivity.class, (Provider) offlineBuilderProvider)
        .put(LyricActivity.class, (Provider) lyricBuilderProvider)
        .put(SplashActivity.class, (Provider) splashBuilderProvider)
        .put(LoginActivity.class, (Provider) loginBuilderProvider)
        .put(ProfileActivity.class, (Provider) profileBuilderProvider)
        .put(CommentsActivity.class, (Provider) commentsBuilderProvider)
        .put(InnerPagesActivity.class, (Provider) innerPagesBuilderProvider)
        .put(DownloadActivity.class, (Provider) downloadBuilderProvider)
        .put(PlaylistsActivity.class, (Provider) playlistsBuilderProvider)
        .build();
  }

  /**
   * Creates a new dispatcher over a freshly built map on every call. injectApp calls it once, and
   * the App keeps that instance. On inject, the dispatcher looks up the activity's exact runtime
   * class and calls the provider's get() for a new builder. It then calls create, which seeds,
   * builds and injects.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
  }

  /**
   * No broadcast receivers are bound, so this dispatcher has an empty map.
   * DispatchingAndroidInjector rejects any receiver passed to it with an IllegalArgumentException.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Dispatcher for platform android.app.Fragment, with an empty map. Every activity injector
   * installs this same kind of dispatcher as its framework-fragment injector, so platform
   * fragments cannot be injected; support-library fragments go through each activity's own
   * fragmentInjector instead.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * Only PlayerBackgroundService is bound. singletonMap gives an immutable one-entry map, and the
   * raw cast widens the builder provider exactly as in activityInjectorMap.
   */
  @SuppressWarnings("rawtypes")
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      serviceInjectorMap() {
    return Collections
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            singletonMap(PlayerBackgroundService.class, (Provider) playerServiceBuilderProvider);
  }

  /**
   * Service dispatcher over that one-entry map. A service whose class is not
   * PlayerBackgroundService itself is rejected.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorMap());
  }

  /**
   * Content providers get an empty map, so none of them can be injected.
   */
  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>,
            Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Calls the preferences module's static method with the stored App each time it runs. Its only
   * caller is configurePreferences.
   */
  private SharedPreferences sharedPreferences() {
    return PreferencesModule_ProvidePreferencesFactory.providePreferences(app);
  }

  /**
   * Builds the preference store handed to the App. createDefault supplies the object, and
   * configurePreferences then sets its SharedPreferences. This goes through its own path rather
   * than through preferenceStoreProvider.
   */
  private SharedPreferencesStore appPreferences() {
    return configurePreferences(SharedPreferencesStoreFactory.createDefault());
  }

  /**
   * First pass of construction. It creates the activity and service builder providers, then the
   * shared infrastructure in dependency order, then the repository and view-model factories for
   * the activities and most main-screen fragments. Each create call takes provider objects that
   * must already be assigned, which is why every infrastructure line sits below the providers it
   * reads.
   */
  @SuppressWarnings("rawtypes")
  private void initialize(final AppComponentBuilder builder) {
    // Anonymous providers whose get() returns a new builder on every call. They capture only this
    // component, so they can be created before anything else exists; they are not read until an
    // activity asks to be injected.
    this.mainActivityBuilderProvider =
        new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent.Builder get() {
            return new MainActivityBuilder();
          }
        };
    this.singleArtistBuilderProvider =
        new Provider<SingleArtistActivityModule.SingleArtistActivitySubcomponent.Builder>() {
          @Override
          public SingleArtistActivityModule.SingleArtistActivitySubcomponent.Builder get() {
            return new SingleArtistActivityBuilder();
          }
        };
    this.musicPlayerBuilderProvider =
        new Provider<MusicPlayerActivityModule.MusicPlayerActivitySubcomponent.Builder>() {
          @Override
          public MusicPlayerActivityModule.MusicPlayerActivitySubcomponent.Builder get() {
            return new MusicPlayerActivityBuilder();
          }
        };
    this.musicPlayerOfflineBuilderProvider =
        new Provider<
            MusicPlayerOfflineActivityModule.MusicPlayerOfflineActivitySubcomponent.Builder>() {
          @Override
          public MusicPlayerOfflineActivityModule.MusicPlayerOfflineActivitySubcomponent.Builder
              get() {
            return new MusicPlayerOfflineActivityBuilder();
          }
        };
    this.singleGenreBuilderProvider =
        new Provider<SingleGenreActivityModule.SingleGenreActivitySubcomponent.Builder>() {
          @Override
          public SingleGenreActivityModule.SingleGenreActivitySubcomponent.Builder get() {
            return new SingleGenreActivityBuilder();
          }
        };
    this.singleAlbumBuilderProvider =
        new Provider<SingleAlbumActivityModule.SingleAlbumActivitySubcomponent.Builder>() {
          @Override
          public SingleAlbumActivityModule.SingleAlbumActivitySubcomponent.Builder get() {
            return new SingleAlbumActivityBuilder();
          }
        };
    this.singlePlaylistBuilderProvider =
        new Provider<SinglePlaylistActivityModule.SinglePlaylistActivitySubcomponent.Builder>() {
          @Override
          public SinglePlaylistActivityModule.SinglePlaylistActivitySubcomponent.Builder get() {
            return new SinglePlaylistActivityBuilder();
          }
        };
    this.singlePlaylistOfflineBuilderProvider =
        new Provider<
            SinglePlaylistOfflineActivityModule.SinglePlaylistOfflineActivitySubcomponent
                .Builder>() {
          @Override
          public SinglePlaylistOfflineActivityModule.SinglePlaylistOfflineActivitySubcomponent
                  .Builder
              get() {
            return new SinglePlaylistOfflineActivityBuilder();
          }
        };
    this.singlePlaylistOnlineBuilderProvider =
        new Provider<
            SinglePlaylistOnlineActivityModule.SinglePlaylistOnlineActivitySubcomponent
                .Builder>() {
          @Override
          public SinglePlaylistOnlineActivityModule.SinglePlaylistOnlineActivitySubcomponent
                  .Builder
              get() {
            return new SinglePlaylistOnlineActivityBuilder();
          }
        };
    this.settingsBuilderProvider =
        new Provider<SettingsActivityModule.SettingsActivitySubcomponent.Builder>() {
          @Override
          public SettingsActivityModule.SettingsActivitySubcomponent.Builder get() {
            return new SettingsActivityBuilder();
          }
        };
    this.singlePromotionBuilderProvider =
        new Provider<SinglePromotionActivityModule.SinglePromotionActivitySubcomponent.Builder>() {
          @Override
          public SinglePromotionActivityModule.SinglePromotionActivitySubcomponent.Builder get() {
            return new SinglePromotionActivityBuilder();
          }
        };
    this.singleFollowingsBuilderProvider =
        new Provider<
            SingleFollowingsActivityModule.SingleFollowingsActivitySubcomponent.Builder>() {
          @Override
          public SingleFollowingsActivityModule.SingleFollowingsActivitySubcomponent.Builder
              get() {
            return new SingleFollowingsActivityBuilder();
          }
        };
    this.offlineBuilderProvider =
        new Provider<OfflineActivityModule.OfflineActivitySubcomponent.Builder>() {
          @Override
          public OfflineActivityModule.OfflineActivitySubcomponent.Builder get() {
            return new OfflineActivityBuilder();
          }
        };
    this.lyricBuilderProvider =
        new Provider<LyricActivityModule.LyricActivitySubcomponent.Builder>() {
          @Override
          public LyricActivityModule.LyricActivitySubcomponent.Builder get() {
            return new LyricActivityBuilder();
          }
        };
    this.splashBuilderProvider =
        new Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
            return new SplashActivityBuilder();
          }
        };
    this.loginBuilderProvider =
        new Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginActivityModule.LoginActivitySubcomponent.Builder get() {
            return new LoginActivityBuilder();
          }
        };
    this.profileBuilderProvider =
        new Provider<ProfileActivityModule.ProfileActivitySubcomponent.Builder>() {
          @Override
          public ProfileActivityModule.ProfileActivitySubcomponent.Builder get() {
            return new ProfileActivityBuilder();
          }
        };
    this.commentsBuilderProvider =
        new Provider<CommentsActivityModule.CommentsActivitySubcomponent.Builder>() {
          @Override
          public CommentsActivityModule.CommentsActivitySubcomponent.Builder get() {
            return new CommentsActivityBuilder();
          }
        };
    this.innerPagesBuilderProvider =
        new Provider<InnerPagesActivityModule.InnerPagesActivitySubcomponent.Builder>() {
          @Override
          public InnerPagesActivityModule.InnerPagesActivitySubcomponent.Builder get() {
            return new InnerPagesActivityBuilder();
          }
        };
    this.downloadBuilderProvider =
        new Provider<DownloadActivityModule.DownloadActivitySubcomponent.Builder>() {
          @Override
          public DownloadActivityModule.DownloadActivitySubcomponent.Builder get() {
            return new DownloadActivityBuilder();
          }
        };
    this.playlistsBuilderProvider =
        new Provider<PlaylistsActivityModule.PlaylistsActivitySubcomponent.Builder>() {
          @Override
          public PlaylistsActivityModule.PlaylistsActivitySubcomponent.Builder get() {
            return new PlaylistsActivityBuilder();
          }
        };
    this.playerServiceBuilderProvider =
        new Provider<
            PlayerBackgroundServiceModule.PlayerBackgroundServiceSubcomponent.Builder>() {
          @Override
          public PlayerBackgroundServiceModule.PlayerBackgroundServiceSubcomponent.Builder get() {
            return new PlayerBackgroundServiceBuilder();
          }
        };

    // Stores the App seeded into the builder. build has already rejected a builder with no App, so
    // this is non-null.
    this.app = builder.app;
    // InstanceFactory always hands back this same App. Every App-dependent factory below is built
    // on this provider.
    this.appProvider = InstanceFactory.create(builder.app);
    // Memoised, so the database store is opened once, however many DAO or repository objects later
    // request it.
    this.boxStoreProvider =
        DoubleCheck.provider(DatabaseModule_ProvideBoxStoreFactory.create(appProvider));
    // Also memoised, giving one DAO for all repositories. It must come after boxStoreProvider,
    // which it takes as input.
    this.playlistDaoProvider =
        DoubleCheck.provider(ObjectBoxPlaylistDaoFactory.create(boxStoreProvider));
    // Plain factory over the App provider. It is read only through the store factory on the next
    // line.
    this.preferencesProvider =
        PreferencesModule_ProvidePreferencesFactory.create(appProvider);
    // Store factory built on the SharedPreferences provider. It is assigned here only so the next
    // line can wrap it.
    this.preferencesStoreFactory = SharedPreferencesStoreFactory.create(preferencesProvider);
    // Wrapping in DoubleCheck here is what makes the preference store shared. Every consumer below
    // is given this wrapper, never preferencesStoreFactory itself.
    this.preferenceStoreProvider = DoubleCheck.provider(preferencesStoreFactory);
    // Cache factory over the App provider. It is created before the client that consumes it.
    this.cacheFactory = CacheFactory.create(appProvider);
    this.offlineCacheInterceptorFactory = OfflineCacheInterceptorFactory.create(appProvider);
    // Has to follow preferenceStoreProvider, because the interceptor factory is created from that
    // provider.
    this.authInterceptorFactory = AuthInterceptorFactory.create(preferenceStoreProvider);
    // Combines the cache with the offline-cache, cache-control, logging and auth interceptor
    // factories. The argument order must match OkHttpClientFactory.create's parameters. Two of the
    // factories are created inline because nothing else uses them.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                cacheFactory,
                offlineCacheInterceptorFactory,
                CacheControlInterceptorFactory.create(),
                LoggingInterceptorFactory.create(),
                authInterceptorFactory));
    // Scheduler singleton. Retrofit and every repository-level and view-model factory below take
    // this provider.
    this.schedulerModuleProvider =
        DoubleCheck.provider(SchedulerModuleFactory.create());
    // Assembles Retrofit from the shared client, an inline Moshi factory, the schedulers and the
    // preference store. It is unscoped, and its only reader is cached.
    this.retrofitFactory =
        RetrofitFactory.create(
            okHttpClientProvider,
            MoshiFactory.create(),
            schedulerModuleProvider,
            preferenceStoreProvider);
    // Cached, so the network API interface is created once from Retrofit and reused by the adapter
    // factory below.
    this.networkApiServiceProvider =
        DoubleCheck.provider(ApiServiceFactory.create(retrofitFactory));
    // Adapts the network service into the api-package service. The fully qualified name avoids the
    // clash with the imported network ApiServiceFactory.
    this.apiRepositoryFactory = com.zalsanix.android.api.ApiServiceFactory.create(networkApiServiceProvider);
    // Cached api-package service. It is the apiRepositoryProvider passed to every repository-level
    // factory in both passes.
    this.apiRepositoryProvider = DoubleCheck.provider(apiRepositoryFactory);
    // The per-screen pattern starts here. The DAO provider is cast to a raw Provider so it fits
    // the parameter type this factory declares. The other arguments are the shared preference, API
    // and scheduler providers plus a new CompositeDisposable factory.
    this.mainActivityStoreFactory =
        MainActivityStoreFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    // View-model factory taking the store factory as a provider, a CompositeDisposable factory and
    // the schedulers. Later it becomes the MainActivityViewModel entry of the map.
    this.mainActivityViewModelFactory =
        MainActivityViewModelFactory.create(
            mainActivityStoreFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Artist screen repository factory, with the same five inputs in the same order as the main
    // store.
    this.artistRepositoryFactory =
        ArtistRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    // Built on the artist repository factory. The map stores it under
    // SingleArtistActivityViewModel.
    this.singleArtistViewModelFactory =
        com.zalsanix.android.activities.singleartist.ViewModelFactory.create(
            artistRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Player screen: the presenter factory takes the usual five inputs.
    this.playerPresenterFactory =
        PlayerPresenterFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    // PlayerViewModelFactory wraps the presenter factory. The map registers it under
    // MusicPlayerActivityViewModel.
    this.playerViewModelFactory =
        PlayerViewModelFactory.create(
            playerPresenterFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // The offline player controller receives the same five inputs as the online screens, including
    // the API provider.
    this.musicPlayerOfflineControllerFactory =
        MusicPlayerOfflineControllerFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    // Its view model is registered as MusicPlayerOfflineActivityViewModel.
    this.musicPlayerOfflineViewModelFactory =
        MusicPlayerOfflineActivityViewModelFactory.create(
            musicPlayerOfflineControllerFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Interactor for the genre screen. It is fed to singleGenreViewModelFactory next.
    this.singleGenreInteractorFactory =
        SingleGenreInteractorFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.singleGenreViewModelFactory =
        SingleGenreActivityViewModelFactory.create(
            singleGenreInteractorFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Album screen repository factory, in the standard argument order.
    this.singleAlbumRepositoryFactory =
        SingleAlbumRepository_Factory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.singleAlbumViewModelFactory =
        SingleAlbumActivityViewModel_Factory.create(
            singleAlbumRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // The one repository factory whose arguments start with apiRepositoryProvider and then the
    // DAO. The order matches its own create signature, not the pattern used elsewhere.
    this.singlePlaylistRepositoryFactory =
        SinglePlaylistRepository_Factory.create(
            apiRepositoryProvider,
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    // View model for SinglePlaylistActivity, built on the repository factory just above.
    this.singlePlaylistViewModelFactory =
        SinglePlaylistActivityViewModel_Factory.create(
            singlePlaylistRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Offline playlist repository factory, in the standard order.
    this.singlePlaylistOfflineRepositoryFactory =
        SinglePlaylistOfflineRepository_Factory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.singlePlaylistOfflineViewModelFactory =
        SinglePlaylistOfflineActivityViewModel_Factory.create(
            singlePlaylistOfflineRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Online playlist screen: SinglePlaylistRepositoryFactory with the standard argument order,
    // unlike SinglePlaylistRepository_Factory above.
    this.singlePlaylistOnlineRepositoryFactory =
        SinglePlaylistRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.singlePlaylistOnlineViewModelFactory =
        SinglePlaylistOnlineActivityViewModel_Factory.create(
            singlePlaylistOnlineRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Settings repository factory. It receives the shared preference store like every other one.
    this.settingsRepositoryFactory =
        SettingsRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.settingsViewModelFactory =
        SettingsActivityViewModelFactory.create(
            settingsRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Repository factory for the promotion screen.
    this.singlePromotionRepositoryFactory =
        SinglePromotionRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.singlePromotionViewModelFactory =
        SinglePromotionViewModelFactory.create(
            singlePromotionRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Repository factory for the followings screen.
    this.singleFollowingsRepositoryFactory =
        SingleFollowingsRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.singleFollowingsViewModelFactory =
        SingleFollowingsViewModelFactory.create(
            singleFollowingsRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // The offline activity's manager factory, fed to offlineViewModelFactory.
    this.offlineManagerFactory =
        OfflineManagerFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.offlineViewModelFactory =
        OfflineActivityViewModelFactory.create(
            offlineManagerFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Lyric screen repository factory.
    this.lyricRepositoryFactory =
        LyricRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.lyricViewModelFactory =
        LyricActivityViewModelFactory.create(
            lyricRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Splash screen repository factory.
    this.splashRepositoryFactory =
        SplashRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.splashViewModelFactory =
        SplashActivityViewModelFactory.create(
            splashRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Login repository factory.
    this.loginRepositoryFactory =
        LoginRepository_Factory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.loginViewModelFactory =
        LoginActivityViewModel_Factory.create(
            loginRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Profile activity repository factory. The profile's three fragments get their own view models
    // from the second pass.
    this.profileRepositoryFactory =
        ProfileRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.profileViewModelFactory =
        ProfileActivityViewModelFactory.create(
            profileRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Comments repository factory. The comments adapter is made separately, inside
    // CommentsActivityInjector.
    this.commentsRepositoryFactory =
        CommentsRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.commentsViewModelFactory =
        CommentsActivityViewModelFactory.create(
            commentsRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Inner pages repository factory.
    this.innerPagesRepositoryFactory =
        InnerPagesRepository_Factory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.innerPagesViewModelFactory =
        InnerPagesActivityViewModel_Factory.create(
            innerPagesRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Download screen manager factory.
    this.downloadManagerFactory =
        DownloadManagerFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.downloadViewModelFactory =
        DownloadActivityViewModelFactory.create(
            downloadManagerFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Presenter factory behind PlaylistsActivityViewModel.
    this.playlistPresenterFactory =
        PlaylistPresenter_Factory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.playlistsViewModelFactory =
        PlaylistsActivityViewModel_Factory.create(
            playlistPresenterFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Home adapter factory, in the repository position for HomeFragmentViewModel.
    this.homeAdapterFactory =
        HomeAdapterFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.homeViewModelFactory =
        HomeFragmentViewModelFactory.create(
            homeAdapterFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Category fragment repository factory.
    this.categoryRepositoryFactory =
        CategoryRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.categoryViewModelFactory =
        CategoryFragmentViewModelFactory.create(
            categoryRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Interactor behind PlaylistFragmentViewModel. It is distinct from the playlists activity's
    // presenter.
    this.playlistInteractorFactory =
        PlaylistInteractor_Factory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.playlistFragmentViewModelFactory =
        PlaylistFragmentViewModel_Factory.create(
            playlistInteractorFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Artists list fragment repository factory.
    this.artistsRepositoryFactory =
        ArtistsRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.artistsViewModelFactory =
        ArtistsFragmentViewModelFactory.create(
            artistsRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // The best fragment repository factory.
    this.theBestRepositoryFactory =
        TheBestRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.theBestViewModelFactory =
        TheBestFragmentViewModelFactory.create(
            theBestRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Data source for the best-child fragment view model.
    this.theBestChildDataSourceFactory =
        TheBestChildDataSource_Factory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.theBestChildViewModelFactory =
        TheBestChildFragmentViewModel_Factory.create(
            theBestChildDataSourceFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Search fragment repository factory.
    this.searchRepositoryFactory =
        SearchRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.searchViewModelFactory =
        SearchFragmentViewModelFactory.create(
            searchRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Search child fragment repository factory.
    this.searchChildRepositoryFactory =
        SearchChildRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.searchChildViewModelFactory =
        SearchChildFragmentViewModelFactory.create(
            searchChildRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Repository for the artist's single-music fragment.
    this.singleMusicsRepositoryFactory =
        SingleMusicsRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.singleMusicsViewModelFactory =
        SingleMusicsViewModelFactory.create(
            singleMusicsRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Repository for the artist's albums fragment.
    this.albumsRepositoryFactory =
        AlbumsRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    // Last factory of the first pass. The remaining fragment, service and map setup is in
    // initializeViewModels.
    this.albumsViewModelFactory =
        AlbumsViewModelFactory.create(
            albumsRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
  }

  /**
   * Second pass. It builds the rest of the repository-level and view-model factories, then the
   * ViewModel map and the shared ViewModelFactory. It never reads builder, but it needs the
   * providers set by initialize. It also needs every view-model factory field from both passes
   * assigned before the map captures them.
   */
  @SuppressWarnings("rawtypes")
  private void initializeViewModels(final AppComponentBuilder builder) {
    // Related tracks fragment (player screen) repository factory.
    this.relatedTracksRepositoryFactory =
        RelatedTracksRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.relatedTracksViewModelFactory =
        RelatedTracksFragmentViewModelFactory.create(
            relatedTracksRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Data source for the player's my-playlists fragment.
    this.myPlaylistsDataSourceFactory =
        MyPlaylistsDataSourceFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.myPlaylistsViewModelFactory =
        MyPlaylistsFragmentViewModelFactory.create(
            myPlaylistsDataSourceFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Offline player playlist fragment repository factory.
    this.offlinePlaylistRepositoryFactory =
        OfflinePlaylistRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.offlinePlaylistViewModelFactory =
        OfflinePlaylistFragmentViewModelFactory.create(
            offlinePlaylistRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Dependencies factory for the profile downloads fragment.
    this.downloadsDependenciesFactory =
        DownloadsDependenciesFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.downloadsViewModelFactory =
        DownloadsFragmentViewModelFactory.create(
            downloadsDependenciesFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Profile followings fragment repository factory.
    this.followingsRepositoryFactory =
        FollowingsRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.followingsViewModelFactory =
        FollowingsViewModelFactory.create(
            followingsRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Store for the profile playlists fragment.
    this.playlistStoreFactory =
        PlaylistStoreFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.playlistsFragmentViewModelFactory =
        PlaylistsFragmentViewModelFactory.create(
            playlistStoreFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Navigator factory for the navigation drawer view model.
    this.navigatorFactory =
        NavigatorFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.navigationViewModelFactory =
        NavigationViewModelFactory.create(
            navigatorFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Offline related tracks fragment repository factory.
    this.offlineRelatedTracksRepositoryFactory =
        OfflineRelatedTracksRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.offlineRelatedTracksViewModelFactory =
        OfflineRelatedTracksFragmentViewModelFactory.create(
            offlineRelatedTracksRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Genre items fragment repository factory.
    this.genreItemsRepositoryFactory =
        GenreItemsRepository_Factory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.genreItemsViewModelFactory =
        GenreItemsFragmentViewModel_Factory.create(
            genreItemsRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Offline tracks data source.
    this.offlineTracksDataSourceFactory =
        OfflineTracksDataSource_Factory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.offlineTracksViewModelFactory =
        OfflineTracksFragmentViewModel_Factory.create(
            offlineTracksDataSourceFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Offline playlists fragment repository factory.
    this.offlinePlaylistsRepositoryFactory =
        OfflinePlaylistsRepositoryFactory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    this.offlinePlaylistsViewModelFactory =
        OfflinePlaylistsViewModelFactory.create(
            offlinePlaylistsRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // Repository for the background player service. It takes the same five inputs as the screens.
    this.playerRepositoryFactory =
        PlayerRepository_Factory.create(
            (Provider) playlistDaoProvider,
            preferenceStoreProvider,
            apiRepositoryProvider,
            schedulerModuleProvider,
            CompositeDisposableFactory.create());
    // Service view model factory, later registered under PlayerBackgroundServiceViewModel.
    this.playerBackgroundServiceViewModelFactory =
        PlayerBackgroundServiceViewModel_Factory.create(
            playerRepositoryFactory,
            CompositeDisposableFactory.create(),
            schedulerModuleProvider);
    // 43 entries, matching the expected size given to builder. Each value is a view-model factory
    // cast to a raw Provider, because a provider of one specific view model is not a
    // Provider<ViewModel> under Java generics. The builder captures the field values now, so a
    // factory assigned after this statement would be missing from the map.
    this.viewModelFactoryMap =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(43)
            .put(MainActivityViewModel.class, (Provider) mainActivityViewModelFactory)
            .put(SingleArtistActivityViewModel.class, (Provider) singleArtistViewModelFactory)
            .put(MusicPlayerActivityViewModel.class, (Provider) playerViewModelFactory)
            .put(
                MusicPlayerOfflineActivityViewModel.class,
                (Provider) musicPlayerOfflineViewModelFactory)
            .put(SingleGenreActivityViewModel.class, (Provider) singleGenreViewModelFactory)
            .put(SingleAlbumActivityViewModel.class, (Provider) singleAlbumViewModelFactory)
            .put(SinglePlaylistActivityViewModel.class, (Provider) singlePlaylistViewModelFactory)
            .put(
                SinglePlaylistOfflineActivityViewModel.class,
                (Provider) singlePlaylistOfflineViewModelFactory)
            .put(
                SinglePlaylistOnlineActivityViewModel.class,
                (Provider) singlePlaylistOnlineViewModelFactory)
            .put(SettingsActivityViewModel.class, (Provider) settingsViewModelFactory)
            .put(SinglePromotionActivityViewModel.class, (Provider) singlePromotionViewModelFactory)
            .put(
                SingleFollowingsActivityViewModel.class,
                (Provider) singleFollowingsViewModelFactory)
            .put(OfflineActivityViewModel.class, (Provider) offlineViewModelFactory)
            .put(LyricActivityViewModel.class, (Provider) lyricViewModelFactory)
            .put(SplashActivityViewModel.class, (Provider) splashViewModelFactory)
            .put(LoginActivityViewModel.class, (Provider) loginViewModelFactory)
            .put(ProfileActivityViewModel.class, (Provider) profileViewModelFactory)
            .put(CommentsActivityViewModel.class, (Provider) commentsViewModelFactory)
            .put(InnerPagesActivityViewModel.class, (Provider) innerPagesViewModelFactory)
            .put(DownloadActivityViewModel.class, (Provider) downloadViewModelFactory)
            .put(PlaylistsActivityViewModel.class, (Provider) playlistsViewModelFactory)
            .put(HomeFragmentViewModel.class, (Provider) homeViewModelFactory)
            .put(CategoryFragmentViewModel.class, (Provider) categoryViewModelFactory)
            .put(PlaylistFragmentViewModel.class, (Provider) playlistFragmentViewModelFactory)
            .put(ArtistsFragmentViewModel.class, (Provider) artistsViewModelFactory)
            .put(TheBestFragmentViewModel.class, (Provider) theBestViewModelFactory)
            .put(TheBestChildFragmentViewModel.class, (Provider) theBestChildViewModelFactory)
            .put(SearchFragmentViewModel.class, (Provider) searchViewModelFactory)
            .put(SearchChildFragmentViewModel.class, (Provider) searchChildViewModelFactory)
            .put(SingleMusicsFragmentViewModel.class, (Provider) singleMusicsViewModelFactory)
            .put(AlbumsFragmentViewModel.class, (Provider) albumsViewModelFactory)
            .put(RelatedTracksFragmentViewModel.class, (Provider) relatedTracksViewModelFactory)
            .put(MyPlaylistsFragmentViewModel.class, (Provider) myPlaylistsViewModelFactory)
            .put(
                OfflinePlaylistFragmentViewModel.class,
                (Provider) offlinePlaylistViewModelFactory)
            .put(DownloadsFragmentViewModel.class, (Provider) downloadsViewModelFactory)
            .put(FollowingsFragmentViewModel.class, (Provider) followingsViewModelFactory)
            .put(PlaylistsFragmentViewModel.class, (Provider) playlistsFragmentViewModelFactory)
            .put(NavigationFragmentViewModel.class, (Provider) navigationViewModelFactory)
            .put(
                OfflineRelatedTracksFragmentViewModel.class,
                (Provider) offlineRelatedTracksViewModelFactory)
            .put(GenreItemsFragmentViewModel.class, (Provider) genreItemsViewModelFactory)
            .put(OfflineTracksFragmentViewModel.class, (Provider) offlineTracksViewModelFactory)
            .put(
                OfflinePlaylistsFragmentViewModel.class,
                (Provider) offlinePlaylistsViewModelFactory)
            .put(
                PlayerBackgroundServiceViewModel.class,
                (Provider) playerBackgroundServiceViewModelFactory)
            .build();

    // Wraps the map once and caches the result. Every injector below calls viewModelFactory.get()
    // and receives this same object.
    this.viewModelFactory =
        DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelFactoryMap));
  }

  /**
   * Entry used by the App to receive its dependencies. All the work is in injectApp.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets the SharedPreferences dependency on an already created store and returns that same
   * object, so appPreferences can build and configure in one expression.
   */
  private SharedPreferencesStore configurePreferences(SharedPreferencesStore instance) {
    SharedPreferencesInjector.injectPreferences(instance, sharedPreferences());
    return instance;
  }

  /**
   * Gives the App its five dispatching injectors, marks it as injected, then sets its preference
   * store. Each dispatcher is built fresh here over a new map, but the builder providers in those
   * maps are this component's fields. Repeated injection therefore swaps the dispatchers without
   * changing what they create.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderInjector());
    // Sets DaggerApplication's injected flag after all five injector fields are in place.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The preference store is set last. It comes from appPreferences, not from the cached
    // preferenceStoreProvider.
    AppPreferencesInjector.injectPreferences(instance, appPreferences());
    return instance;
  }

  /**
   * Collects the App before the component exists. seedInstance rejects null at once through
   * checkNotNull. build rejects a builder that was never seeded.
   */
  private static final class AppComponentBuilder extends AppSubcomponent.Builder {
    private App app;

    @Override
    public void seedInstance(App app) {
      // Preconditions.checkNotNull throws a NullPointerException for null, so a null App never
      // reaches the field.
      this.app = Preconditions.checkNotNull(app);
    }

    @Override
    public AppSubcomponent build() {
      // Guard for build without seedInstance. With App in this package, the message reads
      // "com.zalsanix.android.app.App must be set".
      if (app == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Made fresh by playerServiceBuilderProvider for each service injection. The dispatcher calls
   * seedInstance with the service and then build, which refuses to continue when no service was
   * seeded.
   */
  private final class PlayerBackgroundServiceBuilder
      extends PlayerBackgroundServiceModule.PlayerBackgroundServiceSubcomponent.Builder {
    private PlayerBackgroundService service;

    @Override
    public void seedInstance(PlayerBackgroundService arg0) {
      this.service = Preconditions.checkNotNull(arg0);
    }

    @Override
    public PlayerBackgroundServiceModule.PlayerBackgroundServiceSubcomponent build() {
      if (service == null) {
        throw new IllegalStateException(
            PlayerBackgroundService.class.getCanonicalName() + " must be set");
      }
      // Returns a new injector holding no state. All the service needs comes from the outer
      // component.
      return new PlayerBackgroundServiceInjector(this);
    }
  }

  /**
   * Per-injection builder for PlaylistsActivity. Like every builder below, it follows
   * seed-then-build: null fails in seedInstance with NullPointerException, and a missing activity
   * fails in build with IllegalStateException.
   */
  private final class PlaylistsActivityBuilder
      extends PlaylistsActivityModule.PlaylistsActivitySubcomponent.Builder {
    private PlaylistsActivity activity;

    @Override
    public void seedInstance(PlaylistsActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public PlaylistsActivityModule.PlaylistsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PlaylistsActivity.class.getCanonicalName() + " must be set");
      }
      // The injector it returns is stateless. Building one is cheap, so a new one per activity
      // instance costs nothing noticeable.
      return new PlaylistsActivityInjector(this);
    }
  }

  /**
   * Download screen builder. Its injector adds a CompositeDisposable through the download
   * package's helper.
   */
  private final class DownloadActivityBuilder
      extends DownloadActivityModule.DownloadActivitySubcomponent.Builder {
    private DownloadActivity activity;

    @Override
    public void seedInstance(DownloadActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public DownloadActivityModule.DownloadActivitySubcomponent build() {
      if (activity == null) {
        // The message uses the canonical name, here
        // "com.zalsanix.android.activities.download.DownloadActivity must be set".
        throw new IllegalStateException(DownloadActivity.class.getCanonicalName() + " must be set");
      }
      return new DownloadActivityInjector(this);
    }
  }

  /**
   * Inner pages builder. Its injector receives the dispatchers and the view-model factory only.
   */
  private final class InnerPagesActivityBuilder
      extends InnerPagesActivityModule.InnerPagesActivitySubcomponent.Builder {
    private InnerPagesActivity activity;

    @Override
    public void seedInstance(InnerPagesActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public InnerPagesActivityModule.InnerPagesActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(InnerPagesActivity.class.getCanonicalName() + " must be set");
      }
      return new InnerPagesActivityInjector(this);
    }
  }

  /**
   * Comments builder. Each build creates a new CommentsActivityInjector, which creates its own
   * adapter factory, so two comment screens never share one.
   */
  private final class CommentsActivityBuilder
      extends CommentsActivityModule.CommentsActivitySubcomponent.Builder {
    private CommentsActivity activity;

    @Override
    public void seedInstance(CommentsActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CommentsActivityModule.CommentsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(CommentsActivity.class.getCanonicalName() + " must be set");
      }
      return new CommentsActivityInjector(this);
    }
  }

  /**
   * Profile builder. The ProfileActivityInjector it returns sets up providers for the three
   * profile fragment types in its constructor.
   */
  private final class ProfileActivityBuilder
      extends ProfileActivityModule.ProfileActivitySubcomponent.Builder {
    private ProfileActivity activity;

    @Override
    public void seedInstance(ProfileActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ProfileActivityModule.ProfileActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new ProfileActivityInjector(this);
    }
  }

  /**
   * Login builder, producing a stateless injector.
   */
  private final class LoginActivityBuilder
      extends LoginActivityModule.LoginActivitySubcomponent.Builder {
    private LoginActivity activity;

    @Override
    public void seedInstance(LoginActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public LoginActivityModule.LoginActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivityInjector(this);
    }
  }

  /**
   * Splash builder. Its injector adds a CompositeDisposable.
   */
  private final class SplashActivityBuilder
      extends SplashActivityModule.SplashActivitySubcomponent.Builder {
    private SplashActivity activity;

    @Override
    public void seedInstance(SplashActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivityInjector(this);
    }
  }

  /**
   * Lyric builder, producing a stateless injector.
   */
  private final class LyricActivityBuilder
      extends LyricActivityModule.LyricActivitySubcomponent.Builder {
    private LyricActivity activity;

    @Override
    public void seedInstance(LyricActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public LyricActivityModule.LyricActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(LyricActivity.class.getCanonicalName() + " must be set");
      }
      return new LyricActivityInjector(this);
    }
  }

  /**
   * Settings builder, producing a stateless injector.
   */
  private final class SettingsActivityBuilder
      extends SettingsActivityModule.SettingsActivitySubcomponent.Builder {
    private SettingsActivity activity;

    @Override
    public void seedInstance(SettingsActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SettingsActivityModule.SettingsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivityInjector(this);
    }
  }

  /**
   * Online playlist builder. Its injector creates its own related-track adapter factory.
   */
  private final class SinglePlaylistOnlineActivityBuilder
      extends SinglePlaylistOnlineActivityModule.SinglePlaylistOnlineActivitySubcomponent.Builder {
    private SinglePlaylistOnlineActivity activity;

    @Override
    public void seedInstance(SinglePlaylistOnlineActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SinglePlaylistOnlineActivityModule.SinglePlaylistOnlineActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            SinglePlaylistOnlineActivity.class.getCanonicalName() + " must be set");
      }
      return new SinglePlaylistOnlineActivityInjector(this);
    }
  }

  /**
   * Offline playlist builder. The injector it creates holds the same kind of adapter factory as
   * the online one.
   */
  private final class SinglePlaylistOfflineActivityBuilder
      extends SinglePlaylistOfflineActivityModule.SinglePlaylistOfflineActivitySubcomponent
          .Builder {
    private SinglePlaylistOfflineActivity activity;

    @Override
    public void seedInstance(SinglePlaylistOfflineActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SinglePlaylistOfflineActivityModule.SinglePlaylistOfflineActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            SinglePlaylistOfflineActivity.class.getCanonicalName() + " must be set");
      }
      return new SinglePlaylistOfflineActivityInjector(this);
    }
  }

  /**
   * Single playlist builder. Its injector builds a player related-tracks adapter factory.
   */
  private final class SinglePlaylistActivityBuilder
      extends SinglePlaylistActivityModule.SinglePlaylistActivitySubcomponent.Builder {
    private SinglePlaylistActivity activity;

    @Override
    public void seedInstance(SinglePlaylistActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SinglePlaylistActivityModule.SinglePlaylistActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            SinglePlaylistActivity.class.getCanonicalName() + " must be set");
      }
      return new SinglePlaylistActivityInjector(this);
    }
  }

  /**
   * Album builder. Its injector uses the same adapter factory type as the single playlist screen.
   */
  private final class SingleAlbumActivityBuilder
      extends SingleAlbumActivityModule.SingleAlbumActivitySubcomponent.Builder {
    private SingleAlbumActivity activity;

    @Override
    public void seedInstance(SingleAlbumActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SingleAlbumActivityModule.SingleAlbumActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SingleAlbumActivity.class.getCanonicalName() + " must be set");
      }
      return new SingleAlbumActivityInjector(this);
    }
  }

  /**
   * Genre builder. Its injector binds GenreItemsFragment for this activity.
   */
  private final class SingleGenreActivityBuilder
      extends SingleGenreActivityModule.SingleGenreActivitySubcomponent.Builder {
    private SingleGenreActivity activity;

    @Override
    public void seedInstance(SingleGenreActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SingleGenreActivityModule.SingleGenreActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SingleGenreActivity.class.getCanonicalName() + " must be set");
      }
      return new SingleGenreActivityInjector(this);
    }
  }

  /**
   * Offline player builder. Its injector binds two offline fragment types.
   */
  private final class MusicPlayerOfflineActivityBuilder
      extends MusicPlayerOfflineActivityModule.MusicPlayerOfflineActivitySubcomponent.Builder {
    private MusicPlayerOfflineActivity activity;

    @Override
    public void seedInstance(MusicPlayerOfflineActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MusicPlayerOfflineActivityModule.MusicPlayerOfflineActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            MusicPlayerOfflineActivity.class.getCanonicalName() + " must be set");
      }
      return new MusicPlayerOfflineActivityInjector(this);
    }
  }

  /**
   * Player builder. Its injector binds the my-playlists and related-tracks fragments.
   */
  private final class MusicPlayerActivityBuilder
      extends MusicPlayerActivityModule.MusicPlayerActivitySubcomponent.Builder {
    private MusicPlayerActivity activity;

    @Override
    public void seedInstance(MusicPlayerActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MusicPlayerActivityModule.MusicPlayerActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            MusicPlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new MusicPlayerActivityInjector(this);
    }
  }

  /**
   * Artist builder. Its injector binds the albums and single-musics fragments.
   */
  private final class SingleArtistActivityBuilder
      extends SingleArtistActivityModule.SingleArtistActivitySubcomponent.Builder {
    private SingleArtistActivity activity;

    @Override
    public void seedInstance(SingleArtistActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SingleArtistActivityModule.SingleArtistActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            SingleArtistActivity.class.getCanonicalName() + " must be set");
      }
      return new SingleArtistActivityInjector(this);
    }
  }

  /**
   * Main screen builder. Here the seeded activity is read after build: MainActivityInjector copies
   * builder.activity so it can later create a pager adapter for that same activity.
   */
  private final class MainActivityBuilder
      extends MainActivityModule.MainActivitySubcomponent.Builder {
    private MainActivity activity;

    @Override
    public void seedInstance(MainActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // The null check above is what lets MainActivityInjector rely on a non-null activity in
      // pagerAdapter.
      return new MainActivityInjector(this);
    }
  }

  /**
   * Offline activity builder. Its injector binds the offline tracks and offline playlists
   * fragments.
   */
  private final class OfflineActivityBuilder
      extends OfflineActivityModule.OfflineActivitySubcomponent.Builder {
    private OfflineActivity activity;

    @Override
    public void seedInstance(OfflineActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public OfflineActivityModule.OfflineActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(OfflineActivity.class.getCanonicalName() + " must be set");
      }
      return new OfflineActivityInjector(this);
    }
  }

  /**
   * Followings screen builder. Its injector creates two adapter factories per activity.
   */
  private final class SingleFollowingsActivityBuilder
      extends SingleFollowingsActivityModule.SingleFollowingsActivitySubcomponent.Builder {
    private SingleFollowingsActivity activity;

    @Override
    public void seedInstance(SingleFollowingsActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SingleFollowingsActivityModule.SingleFollowingsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            SingleFollowingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SingleFollowingsActivityInjector(this);
    }
  }

  /**
   * Promotion screen builder. Its injector is built the same way as the followings one.
   */
  private final class SinglePromotionActivityBuilder
      extends SinglePromotionActivityModule.SinglePromotionActivitySubcomponent.Builder {
    private SinglePromotionActivity activity;

    @Override
    public void seedInstance(SinglePromotionActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SinglePromotionActivityModule.SinglePromotionActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            SinglePromotionActivity.class.getCanonicalName() + " must be set");
      }
      return new SinglePromotionActivityInjector(this);
    }
  }

  /**
   * Service injector. It sets only the shared ViewModelFactory, since a service has no fragments
   * and needs no dispatchers.
   */
  private final class PlayerBackgroundServiceInjector
      implements PlayerBackgroundServiceModule.PlayerBackgroundServiceSubcomponent {
    private PlayerBackgroundServiceInjector(PlayerBackgroundServiceBuilder builder) {
    }

    @Override
    public void inject(PlayerBackgroundService arg0) {
      injectService(arg0);
    }

    /**
     * Reads viewModelFactory.get() at injection time. Because that provider is cached, the service
     * holds the same factory as every screen.
     */
    private PlayerBackgroundService injectService(PlayerBackgroundService instance) {
      BaseServiceInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      return instance;
    }
  }

  /**
   * Shape used by activities without fragment bindings: an empty support-fragment dispatcher, the
   * component's framework-fragment dispatcher, the shared ViewModelFactory, and, for some screens,
   * a CompositeDisposable.
   */
  private final class PlaylistsActivityInjector
      implements PlaylistsActivityModule.PlaylistsActivitySubcomponent {
    private PlaylistsActivityInjector(PlaylistsActivityBuilder builder) {
    }

    /**
     * Empty map, so any support fragment under this activity that asks for injection is rejected
     * with IllegalArgumentException.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    @Override
    public void inject(PlaylistsActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Sets fields in a fixed order: both fragment dispatchers, then the view-model factory, then a
     * disposable. The disposable comes from a direct call to provideCompositeDisposableStatic, not
     * from a provider field.
     */
    private PlaylistsActivity injectActivity(PlaylistsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      PlaylistsActivity_MembersInjector.injectDisposable(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }
  }

  /**
   * Same as the playlists injector, except the disposable goes through the download package's
   * helper. That helper shares this inner class's simple name, hence the fully qualified call.
   */
  private final class DownloadActivityInjector
      implements DownloadActivityModule.DownloadActivitySubcomponent {
    private DownloadActivityInjector(DownloadActivityBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    @Override
    public void inject(DownloadActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * The download package's DownloadActivityInjector.injectDisposables receives the
     * CompositeDisposable after the view-model factory is set.
     */
    private DownloadActivity injectActivity(DownloadActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      com.zalsanix.android.activities.download.DownloadActivityInjector.injectDisposables(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }
  }

  /**
   * Injects only the two fragment dispatchers and the shared ViewModelFactory. No disposable or
   * adapter is set for this screen.
   */
  private final class InnerPagesActivityInjector
      implements InnerPagesActivityModule.InnerPagesActivitySubcomponent {
    private InnerPagesActivityInjector(InnerPagesActivityBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    @Override
    public void inject(InnerPagesActivity arg0) {
      injectActivity(arg0);
    }

    private InnerPagesActivity injectActivity(InnerPagesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      return instance;
    }
  }

  /**
   * Holds one CommentsAdapterFactory, created when this injector is constructed and handed to the
   * activity on inject.
   */
  private final class CommentsActivityInjector
      implements CommentsActivityModule.CommentsActivitySubcomponent {
    /**
     * Per-injector field. Because a new injector is built for every CommentsActivity, each
     * activity gets its own adapter factory.
     */
    private CommentsAdapterFactory adapterFactory;

    private CommentsActivityInjector(CommentsActivityBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    /**
     * Combines the comment diff callback factory and the view-holder creator factory. It runs from
     * the constructor, so the field is set before inject can be called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(CommentsActivityBuilder builder) {
      this.adapterFactory =
          CommentsAdapterFactory.create(
              CommentDiffCallbackFactory.create(), CommentVHCreatorFactory.create());
    }

    @Override
    public void inject(CommentsActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Besides the usual three fields, the activity receives the adapter factory in its
     * adapter-provider slot and then a CompositeDisposable, both through the comments package's
     * helper of the same simple name.
     */
    private CommentsActivity injectActivity(CommentsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      com.zalsanix.android.activities.comments.CommentsActivityInjector.injectAdapterProvider(instance, adapterFactory);
      com.zalsanix.android.activities.comments.CommentsActivityInjector.injectDisposables(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }
  }

  /**
   * Owns three fragment-builder providers, so Downloads, Followings and Playlists fragments can be
   * injected while a ProfileActivity hosts them.
   */
  private final class ProfileActivityInjector
      implements ProfileActivityModule.ProfileActivitySubcomponent {
    private Provider<DownloadsFragmentModule.DownloadsFragmentSubcomponent.Builder>
        downloadsBuilder;

    private Provider<FollowingsFragmentModule.FollowingsFragmentSubcomponent.Builder>
        followingsBuilder;

    private Provider<PlaylistsFragmentModule.PlaylistsFragmentSubcomponent.Builder>
        playlistsBuilder;

    private ProfileActivityInjector(ProfileActivityBuilder builder) {
      initialize(builder);
    }

    /**
     * Three-entry map keyed by fragment class. It is rebuilt on every call, but its values are
     * this injector's fields, so the same provider objects are reused.
     */
    @SuppressWarnings("rawtypes")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              newMapBuilder(3)
          .put(
              DownloadsFragment.class,
              (Provider) downloadsBuilder)
          .put(FollowingsFragment.class, (Provider) followingsBuilder)
          .put(PlaylistsFragment.class, (Provider) playlistsBuilder)
          .build();
    }

    /**
     * Used twice: as the activity's support-fragment injector and as each profile fragment's child
     * injector. Fragments of these three classes nested inside one another can therefore be
     * injected too.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * Assigns the three providers in the constructor. fragmentInjectorMap reads these fields
     * whenever inject runs, so they must exist by then.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ProfileActivityBuilder builder) {
      // Each get() returns a new builder, so every DownloadsFragment instance gets a fresh
      // injector.
      this.downloadsBuilder =
          new Provider<DownloadsFragmentModule.DownloadsFragmentSubcomponent.Builder>() {
            @Override
            public DownloadsFragmentModule.DownloadsFragmentSubcomponent.Builder get() {
              return new DownloadsFragmentBuilder();
            }
          };
      this.followingsBuilder =
          new Provider<FollowingsFragmentModule.FollowingsFragmentSubcomponent.Builder>() {
            @Override
            public FollowingsFragmentModule.FollowingsFragmentSubcomponent.Builder get() {
              return new FollowingsFragmentBuilder();
            }
          };
      this.playlistsBuilder =
          new Provider<PlaylistsFragmentModule.PlaylistsFragmentSubcomponent.Builder>() {
            @Override
            public PlaylistsFragmentModule.PlaylistsFragmentSubcomponent.Builder get() {
              return new PlaylistsFragmentBuilder();
            }
          };
    }

    @Override
    public void inject(ProfileActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * The activity itself gets no disposable here. Each profile fragment receives its own through
     * its fragment injector.
     */
    private ProfileActivity injectActivity(ProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      return instance;
    }

    /**
     * Nested inside ProfileActivityInjector so the injector it builds can reach that activity's
     * fragmentInjector through ProfileActivityInjector.this.
     */
    private final class DownloadsFragmentBuilder
        extends DownloadsFragmentModule.DownloadsFragmentSubcomponent.Builder {
      private DownloadsFragment fragment;

      @Override
      public void seedInstance(DownloadsFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public DownloadsFragmentModule.DownloadsFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(
              DownloadsFragment.class.getCanonicalName() + " must be set");
        }
        return new DownloadsFragmentInjector(this);
      }
    }

    /**
     * Followings fragment builder, seeded and checked like the others.
     */
    private final class FollowingsFragmentBuilder
        extends FollowingsFragmentModule.FollowingsFragmentSubcomponent.Builder {
      private FollowingsFragment fragment;

      @Override
      public void seedInstance(FollowingsFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public FollowingsFragmentModule.FollowingsFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(
              FollowingsFragment.class.getCanonicalName() + " must be set");
        }
        return new FollowingsFragmentInjector(this);
      }
    }

    /**
     * Builder for the profile playlists fragment. It produces PlaylistsFragmentInjector.
     */
    private final class PlaylistsFragmentBuilder
        extends PlaylistsFragmentModule.PlaylistsFragmentSubcomponent.Builder {
      private PlaylistsFragment fragment;

      @Override
      public void seedInstance(PlaylistsFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public PlaylistsFragmentModule.PlaylistsFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(
              PlaylistsFragment.class.getCanonicalName() + " must be set");
        }
        return new PlaylistsFragmentInjector(this);
      }
    }

    /**
     * Gives the downloads fragment the activity-level dispatcher as its child injector, the shared
     * ViewModelFactory and a CompositeDisposable.
     */
    private final class DownloadsFragmentInjector
        implements DownloadsFragmentModule.DownloadsFragmentSubcomponent {
      private DownloadsFragmentInjector(DownloadsFragmentBuilder builder) {
      }

      @Override
      public void inject(DownloadsFragment arg0) {
        injectFragment(arg0);
      }

      /**
       * Child injector first, then view-model factory, then the disposable through the downloads
       * package helper whose simple name matches this class.
       */
      private DownloadsFragment injectFragment(DownloadsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, ProfileActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        com.zalsanix.android.fragments.profile.downloads.DownloadsFragmentInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }

    /**
     * Same three fields as the downloads fragment, with the disposable set through the followings
     * package helper.
     */
    private final class FollowingsFragmentInjector
        implements FollowingsFragmentModule.FollowingsFragmentSubcomponent {
      private FollowingsFragmentInjector(FollowingsFragmentBuilder builder) {
      }

      @Override
      public void inject(FollowingsFragment arg0) {
        injectFragment(arg0);
      }

      private FollowingsFragment injectFragment(FollowingsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, ProfileActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        com.zalsanix.android.fragments.profile.followings.FollowingsFragmentInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }

    /**
     * Profile playlists fragment: same three fields, with the disposable set through
     * PlaylistsFragmentMembersInjector.
     */
    private final class PlaylistsFragmentInjector
        implements PlaylistsFragmentModule.PlaylistsFragmentSubcomponent {
      private PlaylistsFragmentInjector(PlaylistsFragmentBuilder builder) {
      }

      @Override
      public void inject(PlaylistsFragment arg0) {
        injectFragment(arg0);
      }

      private PlaylistsFragment injectFragment(PlaylistsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, ProfileActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        PlaylistsFragmentMembersInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }
  }

  /**
   * Login gets only the dispatchers and the shared ViewModelFactory, with no disposable and no
   * adapter.
   */
  private final class LoginActivityInjector
      implements LoginActivityModule.LoginActivitySubcomponent {
    private LoginActivityInjector(LoginActivityBuilder builder) {
    }

    /**
     * Empty support-fragment map: any support fragment under LoginActivity that asks for injection
     * is rejected.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectActivity(arg0);
    }

    private LoginActivity injectActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      return instance;
    }
  }

  /**
   * Splash adds a CompositeDisposable through the splash package helper after the usual three
   * fields.
   */
  private final class SplashActivityInjector
      implements SplashActivityModule.SplashActivitySubcomponent {
    private SplashActivityInjector(SplashActivityBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * The disposable is set last, after the view-model factory.
     */
    private SplashActivity injectActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      com.zalsanix.android.activities.splash.SplashActivityInjector.injectDisposables(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }
  }

  /**
   * Lyric gets only the dispatchers and the shared ViewModelFactory.
   */
  private final class LyricActivityInjector
      implements LyricActivityModule.LyricActivitySubcomponent {
    private LyricActivityInjector(LyricActivityBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    @Override
    public void inject(LyricActivity arg0) {
      injectActivity(arg0);
    }

    private LyricActivity injectActivity(LyricActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      return instance;
    }
  }

  /**
   * Binds two fragment types, OfflineTracksFragment and OfflinePlaylistsFragment, so both can be
   * injected under an OfflineActivity.
   */
  private final class OfflineActivityInjector
      implements OfflineActivityModule.OfflineActivitySubcomponent {
    private Provider<OfflineTracksFragmentModule.OfflineTracksFragmentSubcomponent.Builder>
        offlineTracksBuilder;

    private Provider<
            OfflinePlaylistsFragmentModule.OfflinePlaylistsFragmentSubcomponent.Builder>
        offlinePlaylistsBuilder;

    private OfflineActivityInjector(OfflineActivityBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("rawtypes")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      // Two-entry map. The raw casts widen each builder provider to the AndroidInjector factory
      // type the dispatcher expects.
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              newMapBuilder(2)
          .put(OfflineTracksFragment.class, (Provider) offlineTracksBuilder)
          .put(OfflinePlaylistsFragment.class, (Provider) offlinePlaylistsBuilder)
          .build();
    }

    /**
     * Also the child injector of both offline fragments, so they can host each other and still be
     * injected.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * Creates both providers in the constructor. Each get() yields a new fragment builder.
     */
    @SuppressWarnings("unchecked")
    private void initialize(OfflineActivityBuilder builder) {
      this.offlineTracksBuilder =
          new Provider<
              OfflineTracksFragmentModule.OfflineTracksFragmentSubcomponent.Builder>() {
            @Override
            public OfflineTracksFragmentModule.OfflineTracksFragmentSubcomponent.Builder
                get() {
              return new OfflineTracksFragmentBuilder();
            }
          };
      this.offlinePlaylistsBuilder =
          new Provider<
              OfflinePlaylistsFragmentModule.OfflinePlaylistsFragmentSubcomponent
                  .Builder>() {
            @Override
            public OfflinePlaylistsFragmentModule.OfflinePlaylistsFragmentSubcomponent
                    .Builder
                get() {
              return new OfflinePlaylistsFragmentBuilder();
            }
          };
    }

    @Override
    public void inject(OfflineActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * The activity gets a CompositeDisposable through the offline package helper, on top of the
     * usual fields.
     */
    private OfflineActivity injectActivity(OfflineActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      com.zalsanix.android.activities.offline.OfflineActivityInjector.injectDisposables(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }

    /**
     * Injects an OfflinePlaylistsFragment with the activity's dispatcher, the shared
     * ViewModelFactory and a disposable.
     */
    private final class OfflinePlaylistsFragmentInjector
        implements OfflinePlaylistsFragmentModule.OfflinePlaylistsFragmentSubcomponent {
      private OfflinePlaylistsFragmentInjector(OfflinePlaylistsFragmentBuilder builder) {
      }

      @Override
      public void inject(OfflinePlaylistsFragment arg0) {
        injectFragment(arg0);
      }

      private OfflinePlaylistsFragment injectFragment(OfflinePlaylistsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, OfflineActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        OfflinePlaylistsMembersInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }

    /**
     * Builder returned by offlinePlaylistsBuilder. It is seeded by the activity's dispatcher when
     * the fragment asks for injection.
     */
    private final class OfflinePlaylistsFragmentBuilder
        extends OfflinePlaylistsFragmentModule.OfflinePlaylistsFragmentSubcomponent
            .Builder {
      private OfflinePlaylistsFragment fragment;

      @Override
      public void seedInstance(OfflinePlaylistsFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public OfflinePlaylistsFragmentModule.OfflinePlaylistsFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(
              OfflinePlaylistsFragment.class.getCanonicalName() + " must be set");
        }
        return new OfflinePlaylistsFragmentInjector(this);
      }
    }

    /**
     * Same fields as the playlists fragment above, with the disposable set through
     * OfflineTracksFragment_MembersInjector.
     */
    private final class OfflineTracksFragmentInjector
        implements OfflineTracksFragmentModule.OfflineTracksFragmentSubcomponent {
      private OfflineTracksFragmentInjector(OfflineTracksFragmentBuilder builder) {
      }

      @Override
      public void inject(OfflineTracksFragment arg0) {
        injectFragment(arg0);
      }

      private OfflineTracksFragment injectFragment(OfflineTracksFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, OfflineActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        OfflineTracksFragment_MembersInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }

    /**
     * Builder returned by offlineTracksBuilder. build refuses an unseeded builder.
     */
    private final class OfflineTracksFragmentBuilder
        extends OfflineTracksFragmentModule.OfflineTracksFragmentSubcomponent.Builder {
      private OfflineTracksFragment fragment;

      @Override
      public void seedInstance(OfflineTracksFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public OfflineTracksFragmentModule.OfflineTracksFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(
              OfflineTracksFragment.class.getCanonicalName() + " must be set");
        }
        return new OfflineTracksFragmentInjector(this);
      }
    }
  }

  /**
   * Creates two adapter factories per injector: one for tracks, built from
   * HomeTrackAdapterFactory, and one for followed artists.
   */
  private final class SingleFollowingsActivityInjector
      implements SingleFollowingsActivityModule.SingleFollowingsActivitySubcomponent {
    private HomeTrackAdapterFactory trackAdapterFactory;

    private FollowingsAdapterFactory followingsAdapterFactory;

    private SingleFollowingsActivityInjector(SingleFollowingsActivityBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    /**
     * Each factory pairs a diff callback factory with a view-holder factory. Tracks use
     * TrackGridViewHolderFactoryProvider; followings use FollowingsArtistVHCreatorFactory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(SingleFollowingsActivityBuilder builder) {
      this.trackAdapterFactory =
          HomeTrackAdapterFactory.create(
              TrackDiffCallbackFactory.create(), TrackGridViewHolderFactoryProvider.create());
      this.followingsAdapterFactory =
          FollowingsAdapterFactory.create(
              FollowingDiffCallbackFactory.create(), FollowingsArtistVHCreatorFactory.create());
    }

    @Override
    public void inject(SingleFollowingsActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Passes the track adapter factory to the helper's injectHomeFragment, the followings adapter
     * factory to injectFollowingsFragment, then a CompositeDisposable.
     */
    private SingleFollowingsActivity injectActivity(SingleFollowingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivityInjector.injectHomeFragment(instance, trackAdapterFactory);
      com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivityInjector.injectFollowingsFragment(
          instance, followingsAdapterFactory);
      com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivityInjector.injectDisposables(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }
  }

  /**
   * Built the same way as the followings injector, with its own track and followings adapter
   * factories, injected through the singlepromotion helper.
   */
  private final class SinglePromotionActivityInjector
      implements SinglePromotionActivityModule.SinglePromotionActivitySubcomponent {
    private HomeTrackAdapterFactory trackAdapterFactory;

    private FollowingsAdapterFactory followingsAdapterFactory;

    private SinglePromotionActivityInjector(SinglePromotionActivityBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    /**
     * Runs once per injector. Two promotion screens therefore hold separate adapter factory
     * objects.
     */
    @SuppressWarnings("unchecked")
    private void initialize(SinglePromotionActivityBuilder builder) {
      this.trackAdapterFactory =
          HomeTrackAdapterFactory.create(
              TrackDiffCallbackFactory.create(), TrackGridViewHolderFactoryProvider.create());
      this.followingsAdapterFactory =
          FollowingsAdapterFactory.create(
              FollowingDiffCallbackFactory.create(), FollowingsArtistVHCreatorFactory.create());
    }

    @Override
    public void inject(SinglePromotionActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * The two adapter factories and the disposable go through injectHomeFragmentProvider,
     * injectFollowingsProvider and injectCompositeDisposable, in that order.
     */
    private SinglePromotionActivity injectActivity(SinglePromotionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      com.zalsanix.android.activities.singlepromotion.SinglePromotionActivityInjector.injectHomeFragmentProvider(instance, trackAdapterFactory);
      com.zalsanix.android.activities.singlepromotion.SinglePromotionActivityInjector.injectFollowingsProvider(
          instance, followingsAdapterFactory);
      com.zalsanix.android.activities.singlepromotion.SinglePromotionActivityInjector.injectCompositeDisposable(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }
  }

  /**
   * Settings gets only the dispatchers and the shared ViewModelFactory.
   */
  private final class SettingsActivityInjector
      implements SettingsActivityModule.SettingsActivitySubcomponent {
    private SettingsActivityInjector(SettingsActivityBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    @Override
    public void inject(SettingsActivity arg0) {
      injectActivity(arg0);
    }

    private SettingsActivity injectActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      return instance;
    }
  }

  /**
   * Holds a RelatedTrackOfflineAdapter_Factory built from the track diff callback and the shared
   * RelatedTrackOfflineFactoryProvider instance.
   */
  private final class SinglePlaylistOnlineActivityInjector
      implements SinglePlaylistOnlineActivityModule.SinglePlaylistOnlineActivitySubcomponent {
    private RelatedTrackOfflineAdapter_Factory adapterFactory;

    private SinglePlaylistOnlineActivityInjector(
        SinglePlaylistOnlineActivityBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    /**
     * getInstance returns the view-holder factory's shared instance, while the diff callback
     * factory is created with create.
     */
    @SuppressWarnings("unchecked")
    private void initialize(SinglePlaylistOnlineActivityBuilder builder) {
      this.adapterFactory =
          RelatedTrackOfflineAdapter_Factory.create(
              TrackDiffCallbackFactory.create(), RelatedTrackOfflineFactoryProvider.getInstance());
    }

    @Override
    public void inject(SinglePlaylistOnlineActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * The adapter factory is handed over first, then a CompositeDisposable, both through the
     * online-playlist package helper.
     */
    private SinglePlaylistOnlineActivity injectActivity(
        SinglePlaylistOnlineActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivityInjector.injectCompositeDisposable(
          instance, adapterFactory);
      com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivityInjector.injectDisposables(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }
  }

  /**
   * Same adapter factory type and construction as the online playlist injector, but delivered
   * through the offline helper's injectAdapter.
   */
  private final class SinglePlaylistOfflineActivityInjector
      implements SinglePlaylistOfflineActivityModule.SinglePlaylistOfflineActivitySubcomponent {
    private RelatedTrackOfflineAdapter_Factory adapterFactory;

    private SinglePlaylistOfflineActivityInjector(
        SinglePlaylistOfflineActivityBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(SinglePlaylistOfflineActivityBuilder builder) {
      this.adapterFactory =
          RelatedTrackOfflineAdapter_Factory.create(
              TrackDiffCallbackFactory.create(), RelatedTrackOfflineFactoryProvider.getInstance());
    }

    @Override
    public void inject(SinglePlaylistOfflineActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Adapter factory first, then the CompositeDisposable, after the three common fields.
     */
    private SinglePlaylistOfflineActivity injectActivity(
        SinglePlaylistOfflineActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivityInjector.injectAdapter(
          instance, adapterFactory);
      com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivityInjector.injectDisposables(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }
  }

  /**
   * Holds a PlayerRelatedTracksAdapter_Factory made from the track diff callback and the player
   * related-tracks view-holder creator.
   */
  private final class SinglePlaylistActivityInjector
      implements SinglePlaylistActivityModule.SinglePlaylistActivitySubcomponent {
    private PlayerRelatedTracksAdapter_Factory adapterFactory;

    private SinglePlaylistActivityInjector(SinglePlaylistActivityBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(SinglePlaylistActivityBuilder builder) {
      this.adapterFactory =
          PlayerRelatedTracksAdapter_Factory.create(
              TrackDiffCallbackFactory.create(),
              PlayerRelatedTracksVHCreatorFactory.create());
    }

    @Override
    public void inject(SinglePlaylistActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Passes the adapter factory and then a CompositeDisposable through
     * SinglePlaylistActivity_MembersInjector.
     */
    private SinglePlaylistActivity injectActivity(SinglePlaylistActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      SinglePlaylistActivity_MembersInjector.injectDisposables(instance, adapterFactory);
      SinglePlaylistActivity_MembersInjector.injectDisposable(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }
  }

  /**
   * Same adapter factory construction as the single playlist injector, delivered through the album
   * package's injectAdapter.
   */
  private final class SingleAlbumActivityInjector
      implements SingleAlbumActivityModule.SingleAlbumActivitySubcomponent {
    private PlayerRelatedTracksAdapter_Factory adapterFactory;

    private SingleAlbumActivityInjector(SingleAlbumActivityBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<
                  Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(SingleAlbumActivityBuilder builder) {
      this.adapterFactory =
          PlayerRelatedTracksAdapter_Factory.create(
              TrackDiffCallbackFactory.create(),
              PlayerRelatedTracksVHCreatorFactory.create());
    }

    @Override
    public void inject(SingleAlbumActivity arg0) {
      injectActivity(arg0);
    }

    private SingleAlbumActivity injectActivity(SingleAlbumActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      com.zalsanix.android.activities.singlealbum.SingleAlbumActivityInjector.injectAdapter(instance, adapterFactory);
      com.zalsanix.android.activities.singlealbum.SingleAlbumActivityInjector.injectDisposables(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }
  }

  /**
   * One fragment binding: GenreItemsFragment, reachable under a SingleGenreActivity.
   */
  private final class SingleGenreActivityInjector
      implements SingleGenreActivityModule.SingleGenreActivitySubcomponent {
    private Provider<GenreItemsModule.Subcomponent.Builder>
        genreItemsBuilder;

    private SingleGenreActivityInjector(SingleGenreActivityBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("rawtypes")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      // singletonMap is enough for one entry. The raw cast widens the GenreItemsModule builder
      // provider to the AndroidInjector factory type.
      return Collections
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              singletonMap(GenreItemsFragment.class, (Provider) genreItemsBuilder);
    }

    /**
     * Also the child injector of GenreItemsFragment, so a genre items fragment nested in another
     * is injected from the same single-entry map.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(SingleGenreActivityBuilder builder) {
      // Each get() returns a new GenreItemsFragmentBuilder, giving every fragment instance its own
      // injector.
      this.genreItemsBuilder =
          new Provider<GenreItemsModule.Subcomponent.Builder>() {
            @Override
            public GenreItemsModule.Subcomponent.Builder get() {
              return new GenreItemsFragmentBuilder();
            }
          };
    }

    @Override
    public void inject(SingleGenreActivity arg0) {
      injectActivity(arg0);
    }

    private SingleGenreActivity injectActivity(SingleGenreActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      SingleGenreActivityMembersInjector.injectDisposables(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }

    /**
     * Builder for genre item fragments. Its build result is typed as
     * GenreItemsModule.Subcomponent.
     */
    private final class GenreItemsFragmentBuilder
        extends GenreItemsModule.Subcomponent.Builder {
      private GenreItemsFragment fragment;

      @Override
      public void seedInstance(GenreItemsFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public GenreItemsModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(
              GenreItemsFragment.class.getCanonicalName() + " must be set");
        }
        return new GenreItemsFragmentInjector(this);
      }
    }

    /**
     * Sets the child dispatcher, the shared ViewModelFactory and a CompositeDisposable through
     * GenreItemsFragment_MembersInjector.
     */
    private final class GenreItemsFragmentInjector
        implements GenreItemsModule.Subcomponent {
      private GenreItemsFragmentInjector(GenreItemsFragmentBuilder builder) {
      }

      @Override
      public void inject(GenreItemsFragment arg0) {
        injectFragment(arg0);
      }

      private GenreItemsFragment injectFragment(GenreItemsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, SingleGenreActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        GenreItemsFragment_MembersInjector.injectScheduler(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }
  }

  /**
   * Binds OfflinePlaylistFragment and OfflineRelatedTracksFragment for the offline player
   * activity.
   */
  private final class MusicPlayerOfflineActivityInjector
      implements MusicPlayerOfflineActivityModule.MusicPlayerOfflineActivitySubcomponent {
    private Provider<
            OfflinePlaylistFragmentModule.OfflinePlaylistFragmentSubcomponent.Builder>
        offlinePlaylistBuilder;

    private Provider<
            OfflineRelatedTracksFragmentModule.OfflineRelatedTracksFragmentSubcomponent
                .Builder>
        offlineRelatedTracksBuilder;

    private MusicPlayerOfflineActivityInjector(
        MusicPlayerOfflineActivityBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("rawtypes")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      // Two-entry map keyed by the offline player's fragment classes.
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              newMapBuilder(2)
          .put(
              OfflinePlaylistFragment.class,
              (Provider) offlinePlaylistBuilder)
          .put(
              OfflineRelatedTracksFragment.class,
              (Provider) offlineRelatedTracksBuilder)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * Both builder providers are created in the constructor, before inject can read them through
     * fragmentInjectorMap.
     */
    @SuppressWarnings("unchecked")
    private void initialize(MusicPlayerOfflineActivityBuilder builder) {
      this.offlinePlaylistBuilder =
          new Provider<
              OfflinePlaylistFragmentModule.OfflinePlaylistFragmentSubcomponent.Builder>() {
            @Override
            public OfflinePlaylistFragmentModule.OfflinePlaylistFragmentSubcomponent.Builder
                get() {
              return new OfflinePlaylistFragmentBuilder();
            }
          };
      this.offlineRelatedTracksBuilder =
          new Provider<
              OfflineRelatedTracksFragmentModule.OfflineRelatedTracksFragmentSubcomponent
                  .Builder>() {
            @Override
            public OfflineRelatedTracksFragmentModule
                    .OfflineRelatedTracksFragmentSubcomponent.Builder
                get() {
              return new OfflineRelatedTracksFragmentBuilder();
            }
          };
    }

    @Override
    public void inject(MusicPlayerOfflineActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * The activity receives a CompositeDisposable through
     * MusicPlayerOfflineActivityMembersInjector after the usual fields.
     */
    private MusicPlayerOfflineActivity injectActivity(
        MusicPlayerOfflineActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      MusicPlayerOfflineActivityMembersInjector.injectDisposables(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }

    /**
     * Builder returned by offlineRelatedTracksBuilder. It is seeded with the related-tracks
     * fragment being injected.
     */
    private final class OfflineRelatedTracksFragmentBuilder
        extends OfflineRelatedTracksFragmentModule.OfflineRelatedTracksFragmentSubcomponent
            .Builder {
      private OfflineRelatedTracksFragment fragment;

      @Override
      public void seedInstance(OfflineRelatedTracksFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public OfflineRelatedTracksFragmentModule.OfflineRelatedTracksFragmentSubcomponent
          build() {
        if (fragment == null) {
          throw new IllegalStateException(
              OfflineRelatedTracksFragment.class.getCanonicalName() + " must be set");
        }
        return new OfflineRelatedTracksFragmentInjector(this);
      }
    }

    /**
     * Builder returned by offlinePlaylistBuilder. It follows the same seed-then-build checks.
     */
    private final class OfflinePlaylistFragmentBuilder
        extends OfflinePlaylistFragmentModule.OfflinePlaylistFragmentSubcomponent.Builder {
      private OfflinePlaylistFragment fragment;

      @Override
      public void seedInstance(OfflinePlaylistFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public OfflinePlaylistFragmentModule.OfflinePlaylistFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(
              OfflinePlaylistFragment.class.getCanonicalName() + " must be set");
        }
        return new OfflinePlaylistFragmentInjector(this);
      }
    }

    /**
     * Gives the offline related-tracks fragment the offline player's dispatcher as child injector,
     * the shared ViewModelFactory and a disposable.
     */
    private final class OfflineRelatedTracksFragmentInjector
        implements OfflineRelatedTracksFragmentModule
            .OfflineRelatedTracksFragmentSubcomponent {
      private OfflineRelatedTracksFragmentInjector(
          OfflineRelatedTracksFragmentBuilder builder) {
      }

      @Override
      public void inject(OfflineRelatedTracksFragment arg0) {
        injectFragment(arg0);
      }

      private OfflineRelatedTracksFragment injectFragment(
          OfflineRelatedTracksFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MusicPlayerOfflineActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        OfflineRelatedTracksFragmentMembersInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }

    /**
     * Same three fields for the offline playlist fragment, with the disposable set through
     * OfflinePlaylistFragment_MembersInjector.
     */
    private final class OfflinePlaylistFragmentInjector
        implements OfflinePlaylistFragmentModule.OfflinePlaylistFragmentSubcomponent {
      private OfflinePlaylistFragmentInjector(
          OfflinePlaylistFragmentBuilder builder) {
      }

      @Override
      public void inject(OfflinePlaylistFragment arg0) {
        injectFragment(arg0);
      }

      private OfflinePlaylistFragment injectFragment(OfflinePlaylistFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MusicPlayerOfflineActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        OfflinePlaylistFragment_MembersInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }
  }

  /**
   * Binds MyPlaylistsFragment and RelatedTracksFragment for the online player activity.
   */
  private final class MusicPlayerActivityInjector
      implements MusicPlayerActivityModule.MusicPlayerActivitySubcomponent {
    private Provider<MyPlaylistsModule.MyPlaylistsSubcomponent.Builder>
        myPlaylistsBuilder;

    private Provider<RelatedTracksModule.RelatedTracksSubcomponent.Builder>
        relatedTracksBuilder;

    private MusicPlayerActivityInjector(MusicPlayerActivityBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("rawtypes")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      // Two-entry map. A fragment of any other class under MusicPlayerActivity cannot be injected.
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              newMapBuilder(2)
          .put(
              MyPlaylistsFragment.class,
              (Provider) myPlaylistsBuilder)
          .put(
              RelatedTracksFragment.class,
              (Provider) relatedTracksBuilder)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * Creates the two builder providers in the constructor. Each get() returns a new builder.
     */
    @SuppressWarnings("unchecked")
    private void initialize(MusicPlayerActivityBuilder builder) {
      this.myPlaylistsBuilder =
          new Provider<MyPlaylistsModule.MyPlaylistsSubcomponent.Builder>() {
            @Override
            public MyPlaylistsModule.MyPlaylistsSubcomponent.Builder get() {
              return new MyPlaylistsFragmentBuilder();
            }
          };
      this.relatedTracksBuilder =
          new Provider<
              RelatedTracksModule.RelatedTracksSubcomponent.Builder>() {
            @Override
            public RelatedTracksModule.RelatedTracksSubcomponent.Builder
                get() {
              return new RelatedTracksFragmentBuilder();
            }
          };
    }

    @Override
    public void inject(MusicPlayerActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * The activity's CompositeDisposable is set through ActivityDisposableInjector from the
     * musicplayer package.
     */
    private MusicPlayerActivity injectActivity(MusicPlayerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      ActivityDisposableInjector.injectDisposable(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }

    /**
     * Builder returned by relatedTracksBuilder.
     */
    private final class RelatedTracksFragmentBuilder
        extends RelatedTracksModule.RelatedTracksSubcomponent.Builder {
      private RelatedTracksFragment fragment;

      @Override
      public void seedInstance(RelatedTracksFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public RelatedTracksModule.RelatedTracksSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(
              RelatedTracksFragment.class.getCanonicalName() + " must be set");
        }
        return new RelatedTracksFragmentInjector(this);
      }
    }

    /**
     * Builder returned by myPlaylistsBuilder.
     */
    private final class MyPlaylistsFragmentBuilder
        extends MyPlaylistsModule.MyPlaylistsSubcomponent.Builder {
      private MyPlaylistsFragment fragment;

      @Override
      public void seedInstance(MyPlaylistsFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public MyPlaylistsModule.MyPlaylistsSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(
              MyPlaylistsFragment.class.getCanonicalName() + " must be set");
        }
        return new MyPlaylistsFragmentInjector(this);
      }
    }

    /**
     * Related-tracks fragment: child dispatcher from MusicPlayerActivityInjector, shared
     * ViewModelFactory, and a disposable through DisposablesInjector.
     */
    private final class RelatedTracksFragmentInjector
        implements RelatedTracksModule.RelatedTracksSubcomponent {
      private RelatedTracksFragmentInjector(RelatedTracksFragmentBuilder builder) {
      }

      @Override
      public void inject(RelatedTracksFragment arg0) {
        injectFragment(arg0);
      }

      private RelatedTracksFragment injectFragment(RelatedTracksFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MusicPlayerActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        DisposablesInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }

    /**
     * My-playlists fragment: same fields, with the disposable set through
     * MyPlaylistsFragmentMembersInjector.
     */
    private final class MyPlaylistsFragmentInjector
        implements MyPlaylistsModule.MyPlaylistsSubcomponent {
      private MyPlaylistsFragmentInjector(MyPlaylistsFragmentBuilder builder) {
      }

      @Override
      public void inject(MyPlaylistsFragment arg0) {
        injectFragment(arg0);
      }

      private MyPlaylistsFragment injectFragment(MyPlaylistsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MusicPlayerActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        MyPlaylistsFragmentMembersInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }
  }

  /**
   * Binds AlbumsFragment and SingleMusicsFragment. Unlike the other fragment injectors here, those
   * two fragment injectors keep their own adapter factories.
   */
  private final class SingleArtistActivityInjector
      implements SingleArtistActivityModule.SingleArtistActivitySubcomponent {
    private Provider<AlbumsFragmentBindingModule.AlbumsFragmentSubcomponent.AlbumsFragmentSubcomponentBuilder> albumsBuilder;

    private Provider<SingleMusicsFragmentBindingModule.SingleMusicsFragmentSubcomponent.SingleMusicsFragmentSubcomponentBuilder>
        singleMusicsBuilder;

    private SingleArtistActivityInjector(SingleArtistActivityBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("rawtypes")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      // Two-entry map over the artist screen's fragment classes.
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              newMapBuilder(2)
          .put(
              AlbumsFragment.class,
              (Provider) albumsBuilder)
          .put(SingleMusicsFragment.class, (Provider) singleMusicsBuilder)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * Creates the two fragment-builder providers. The adapter factories are created later, inside
     * each fragment injector.
     */
    @SuppressWarnings("unchecked")
    private void initialize(SingleArtistActivityBuilder builder) {
      this.albumsBuilder =
          new Provider<AlbumsFragmentBindingModule.AlbumsFragmentSubcomponent.AlbumsFragmentSubcomponentBuilder>() {
            @Override
            public AlbumsFragmentBindingModule.AlbumsFragmentSubcomponent.AlbumsFragmentSubcomponentBuilder get() {
              return new AlbumsFragmentBuilder();
            }
          };
      this.singleMusicsBuilder =
          new Provider<
              SingleMusicsFragmentBindingModule.SingleMusicsFragmentSubcomponent.SingleMusicsFragmentSubcomponentBuilder>() {
            @Override
            public SingleMusicsFragmentBindingModule.SingleMusicsFragmentSubcomponent.SingleMusicsFragmentSubcomponentBuilder
                get() {
              return new SingleMusicsFragmentBuilder();
            }
          };
    }

    @Override
    public void inject(SingleArtistActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * The activity gets a CompositeDisposable through the singleartist package helper after the
     * usual fields.
     */
    private SingleArtistActivity injectActivity(SingleArtistActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      com.zalsanix.android.activities.singleartist.SingleArtistActivityInjector.injectDisposables(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }

    /**
     * Builder returned by albumsBuilder. Its build result is typed as AlbumsFragmentSubcomponent.
     */
    private final class AlbumsFragmentBuilder
        extends AlbumsFragmentBindingModule.AlbumsFragmentSubcomponent.AlbumsFragmentSubcomponentBuilder {
      private AlbumsFragment fragment;

      @Override
      public void seedInstance(AlbumsFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public AlbumsFragmentBindingModule.AlbumsFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(AlbumsFragment.class.getCanonicalName() + " must be set");
        }
        return new AlbumsFragmentInjector(this);
      }
    }

    /**
     * Builder returned by singleMusicsBuilder.
     */
    private final class SingleMusicsFragmentBuilder
        extends SingleMusicsFragmentBindingModule.SingleMusicsFragmentSubcomponent.SingleMusicsFragmentSubcomponentBuilder {
      private SingleMusicsFragment fragment;

      @Override
      public void seedInstance(SingleMusicsFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public SingleMusicsFragmentBindingModule.SingleMusicsFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(
              SingleMusicsFragment.class.getCanonicalName() + " must be set");
        }
        return new SingleMusicsFragmentInjector(this);
      }
    }

    /**
     * Keeps state: an AlbumsAdapterFactory built per injector from the album diff callback and the
     * shared ArtistAlbumsVH_Factory instance. It sets the adapter but no disposable.
     */
    private final class AlbumsFragmentInjector
        implements AlbumsFragmentBindingModule.AlbumsFragmentSubcomponent {
      private AlbumsAdapterFactory adapterFactory;

      private AlbumsFragmentInjector(AlbumsFragmentBuilder builder) {
        initialize(builder);
      }

      /**
       * Runs from the constructor, so the adapter factory exists before inject. Each albums
       * fragment gets its own.
       */
      @SuppressWarnings("unchecked")
      private void initialize(AlbumsFragmentBuilder builder) {
        this.adapterFactory =
            AlbumsAdapterFactory.create(
                AlbumDiffCallbackFactory.create(), ArtistAlbumsVH_Factory.getInstance());
      }

      @Override
      public void inject(AlbumsFragment arg0) {
        injectFragment(arg0);
      }

      private AlbumsFragment injectFragment(AlbumsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, SingleArtistActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        com.zalsanix.android.fragments.artistfragments.albums.AlbumsFragmentInjector.injectAdapter(instance, adapterFactory);
        return instance;
      }
    }

    /**
     * Holds a SingleMusicsAdapterFactory made from the track diff callback and the shared
     * ArtistSingleMusicsVH_Factory instance.
     */
    private final class SingleMusicsFragmentInjector
        implements SingleMusicsFragmentBindingModule.SingleMusicsFragmentSubcomponent {
      private SingleMusicsAdapterFactory adapterFactory;

      private SingleMusicsFragmentInjector(SingleMusicsFragmentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(SingleMusicsFragmentBuilder builder) {
        this.adapterFactory =
            SingleMusicsAdapterFactory.create(
                TrackDiffCallbackFactory.create(), ArtistSingleMusicsVH_Factory.getInstance());
      }

      @Override
      public void inject(SingleMusicsFragment arg0) {
        injectFragment(arg0);
      }

      /**
       * After the common fields, sets the adapter factory in the adapter-provider slot, then a
       * CompositeDisposable.
       */
      private SingleMusicsFragment injectFragment(SingleMusicsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, SingleArtistActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        com.zalsanix.android.fragments.artistfragments.singlemusics.SingleMusicsFragmentInjector.injectAdapterProvider(instance, adapterFactory);
        com.zalsanix.android.fragments.artistfragments.singlemusics.SingleMusicsFragmentInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }
  }

  /**
   * Largest injector: nine fragment-builder providers, the seeded MainActivity, and a pager
   * adapter created for that activity at injection time.
   */
  private final class MainActivityInjector
      implements MainActivityModule.MainActivitySubcomponent {
    /**
     * Copied from the builder in initialize. build has already confirmed it is non-null, and
     * pagerAdapter passes it on.
     */
    private MainActivity activity;

    private Provider<ArtistsFragmentBindingModule.ArtistsFragmentSubcomponentBuilder.ArtistsFragmentSubcomponentBuilderBase>
        artistsBuilder;

    private Provider<SearchChildFragmentBindingModule.SearchChildFragmentSubcomponentBuilder.SearchChildFragmentSubcomponentBuilderBase>
        searchChildBuilder;

    private Provider<SearchFragmentBindingModule.SearchFragmentSubcomponentBuilder.SearchFragmentSubcomponentBuilderBase> searchBuilder;

    private Provider<
            NavigationDrawerFragmentBindingModule.NavigationDrawerFragmentSubcomponentBuilder.NavigationDrawerFragmentSubcomponentBuilderBase>
        navigationDrawerBuilder;

    private Provider<TheBestChildFragmentBindingModule.TheBestChildFragmentSubcomponentBuilder.TheBestChildFragmentSubcomponentBuilderBase>
        theBestChildBuilder;

    private Provider<TheBestFragmentBindingModule.TheBestFragmentSubcomponentBuilder.TheBestFragmentSubcomponentBuilderBase>
        theBestBuilder;

    private Provider<PlaylistFragmentBindingModule.PlaylistFragmentSubcomponentBuilder.PlaylistFragmentSubcomponentBuilderBase>
        playlistBuilder;

    private Provider<CategoryFragmentBindingModule.CategoryFragmentSubcomponentBuilder.CategoryFragmentSubcomponentBuilderBase>
        categoryBuilder;

    private Provider<HomeFragmentBindingModule.HomeFragmentSubcomponentBuilder.HomeFragmentSubcomponentBuilderBase> homeBuilder;

    private MainActivityInjector(MainActivityBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("rawtypes")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      // Nine entries, one per main-screen fragment class, matching the expected size given to
      // newMapBuilder.
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              newMapBuilder(9)
          .put(
              HomeFragment.class,
              (Provider) homeBuilder)
          .put(
              CategoryFragment.class,
              (Provider) categoryBuilder)
          .put(
              PlaylistFragment.class,
              (Provider) playlistBuilder)
          .put(
              TheBestFragment.class,
              (Provider) theBestBuilder)
          .put(
              TheBestChildFragment.class,
              (Provider) theBestChildBuilder)
          .put(
              NavigationDrawerFragment.class,
              (Provider) navigationDrawerBuilder)
          .put(
              SearchFragment.class,
              (Provider) searchBuilder)
          .put(
              SearchChildFragment.class,
              (Provider) searchChildBuilder)
          .put(
              ArtistsFragment.class,
              (Provider) artistsBuilder)
          .build();
    }

    /**
     * Also the child injector of each of the nine main fragments, so a fragment of any of these
     * classes nested inside another is injected from the same map.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * Creates a new MainPagerAdapter for the stored activity on each call. injectActivity calls it
     * once per injection.
     */
    private MainPagerAdapter pagerAdapter() {
      return PagerAdapterFactory.providePagerAdapter(activity);
    }

    /**
     * Assigns all nine providers, then copies the activity. Nothing here reads the activity; it
     * only has to be set before inject calls pagerAdapter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(MainActivityBuilder builder) {
      this.homeBuilder =
          new Provider<HomeFragmentBindingModule.HomeFragmentSubcomponentBuilder.HomeFragmentSubcomponentBuilderBase>() {
            @Override
            public HomeFragmentBindingModule.HomeFragmentSubcomponentBuilder.HomeFragmentSubcomponentBuilderBase get() {
              return new HomeFragmentBuilder();
            }
          };
      this.categoryBuilder =
          new Provider<CategoryFragmentBindingModule.CategoryFragmentSubcomponentBuilder.CategoryFragmentSubcomponentBuilderBase>() {
            @Override
            public CategoryFragmentBindingModule.CategoryFragmentSubcomponentBuilder.CategoryFragmentSubcomponentBuilderBase get() {
              return new CategoryFragmentBuilder();
            }
          };
      this.playlistBuilder =
          new Provider<PlaylistFragmentBindingModule.PlaylistFragmentSubcomponentBuilder.PlaylistFragmentSubcomponentBuilderBase>() {
            @Override
            public PlaylistFragmentBindingModule.PlaylistFragmentSubcomponentBuilder.PlaylistFragmentSubcomponentBuilderBase get() {
              return new PlaylistFragmentBuilder();
            }
          };
      this.theBestBuilder =
          new Provider<TheBestFragmentBindingModule.TheBestFragmentSubcomponentBuilder.TheBestFragmentSubcomponentBuilderBase>() {
            @Override
            public TheBestFragmentBindingModule.TheBestFragmentSubcomponentBuilder.TheBestFragmentSubcomponentBuilderBase get() {
              return new TheBestFragmentBuilder();
            }
          };
      this.theBestChildBuilder =
          new Provider<
              TheBestChildFragmentBindingModule.TheBestChildFragmentSubcomponentBuilder.TheBestChildFragmentSubcomponentBuilderBase>() {
            @Override
            public TheBestChildFragmentBindingModule.TheBestChildFragmentSubcomponentBuilder.TheBestChildFragmentSubcomponentBuilderBase
                get() {
              return new TheBestChildFragmentBuilder();
            }
          };
      this.navigationDrawerBuilder =
          new Provider<
              NavigationDrawerFragmentBindingModule.NavigationDrawerFragmentSubcomponentBuilder
                  .NavigationDrawerFragmentSubcomponentBuilderBase>() {
            @Override
            public NavigationDrawerFragmentBindingModule.NavigationDrawerFragmentSubcomponentBuilder
                    .NavigationDrawerFragmentSubcomponentBuilderBase
                get() {
              return new NavigationDrawerFragmentBuilder();
            }
          };
      this.searchBuilder =
          new Provider<SearchFragmentBindingModule.SearchFragmentSubcomponentBuilder.SearchFragmentSubcomponentBuilderBase>() {
            @Override
            public SearchFragmentBindingModule.SearchFragmentSubcomponentBuilder.SearchFragmentSubcomponentBuilderBase get() {
              return new SearchFragmentBuilder();
            }
          };
      this.searchChildBuilder =
          new Provider<
              SearchChildFragmentBindingModule.SearchChildFragmentSubcomponentBuilder.SearchChildFragmentSubcomponentBuilderBase>() {
            @Override
            public SearchChildFragmentBindingModule.SearchChildFragmentSubcomponentBuilder.SearchChildFragmentSubcomponentBuilderBase
                get() {
              return new SearchChildFragmentBuilder();
            }
          };
      this.artistsBuilder =
          new Provider<ArtistsFragmentBindingModule.ArtistsFragmentSubcomponentBuilder.ArtistsFragmentSubcomponentBuilderBase>() {
            @Override
            public ArtistsFragmentBindingModule.ArtistsFragmentSubcomponentBuilder.ArtistsFragmentSubcomponentBuilderBase get() {
              return new ArtistsFragmentBuilder();
            }
          };
      this.activity = builder.activity;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Adds the pager adapter and a CompositeDisposable after the two dispatchers and the shared
     * ViewModelFactory.
     */
    private MainActivity injectActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.fragmentInjector());
      BaseActivityInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactory.get());
      MainActivityMembersInjector.injectPagerAdapter(instance, pagerAdapter());
      MainActivityMembersInjector.injectDisposables(
          instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
      return instance;
    }

    /**
     * The main-screen builders extend each binding module's ...BuilderBase type. build returns the
     * injector typed as the module's ...SubcomponentBuilder interface, which the injector
     * implements.
     */
    private final class HomeFragmentBuilder
        extends HomeFragmentBindingModule.HomeFragmentSubcomponentBuilder.HomeFragmentSubcomponentBuilderBase {
      private HomeFragment fragment;

      @Override
      public void seedInstance(HomeFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public HomeFragmentBindingModule.HomeFragmentSubcomponentBuilder build() {
        if (fragment == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentInjector(this);
      }
    }

    /**
     * Category fragment builder, seeded by MainActivity's dispatcher.
     */
    private final class CategoryFragmentBuilder
        extends CategoryFragmentBindingModule.CategoryFragmentSubcomponentBuilder.CategoryFragmentSubcomponentBuilderBase {
      private CategoryFragment fragment;

      @Override
      public void seedInstance(CategoryFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public CategoryFragmentBindingModule.CategoryFragmentSubcomponentBuilder build() {
        if (fragment == null) {
          throw new IllegalStateException(
              CategoryFragment.class.getCanonicalName() + " must be set");
        }
        return new CategoryFragmentInjector(this);
      }
    }

    /**
     * Playlist fragment builder.
     */
    private final class PlaylistFragmentBuilder
        extends PlaylistFragmentBindingModule.PlaylistFragmentSubcomponentBuilder.PlaylistFragmentSubcomponentBuilderBase {
      private PlaylistFragment fragment;

      @Override
      public void seedInstance(PlaylistFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public PlaylistFragmentBindingModule.PlaylistFragmentSubcomponentBuilder build() {
        if (fragment == null) {
          throw new IllegalStateException(
              PlaylistFragment.class.getCanonicalName() + " must be set");
        }
        return new PlaylistFragmentInjector(this);
      }
    }

    /**
     * The best fragment builder.
     */
    private final class TheBestFragmentBuilder
        extends TheBestFragmentBindingModule.TheBestFragmentSubcomponentBuilder.TheBestFragmentSubcomponentBuilderBase {
      private TheBestFragment fragment;

      @Override
      public void seedInstance(TheBestFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public TheBestFragmentBindingModule.TheBestFragmentSubcomponentBuilder build() {
        if (fragment == null) {
          throw new IllegalStateException(
              TheBestFragment.class.getCanonicalName() + " must be set");
        }
        return new TheBestFragmentInjector(this);
      }
    }

    /**
     * The best-child fragment builder. It is reachable from any fragment whose child injector is
     * MainActivity's dispatcher.
     */
    private final class TheBestChildFragmentBuilder
        extends TheBestChildFragmentBindingModule.TheBestChildFragmentSubcomponentBuilder.TheBestChildFragmentSubcomponentBuilderBase {
      private TheBestChildFragment fragment;

      @Override
      public void seedInstance(TheBestChildFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public TheBestChildFragmentBindingModule.TheBestChildFragmentSubcomponentBuilder build() {
        if (fragment == null) {
          throw new IllegalStateException(
              TheBestChildFragment.class.getCanonicalName() + " must be set");
        }
        return new TheBestChildFragmentInjector(this);
      }
    }

    /**
     * Navigation drawer fragment builder.
     */
    private final class NavigationDrawerFragmentBuilder
        extends NavigationDrawerFragmentBindingModule.NavigationDrawerFragmentSubcomponentBuilder
            .NavigationDrawerFragmentSubcomponentBuilderBase {
      private NavigationDrawerFragment fragment;

      @Override
      public void seedInstance(NavigationDrawerFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public NavigationDrawerFragmentBindingModule.NavigationDrawerFragmentSubcomponentBuilder build() {
        if (fragment == null) {
          throw new IllegalStateException(
              NavigationDrawerFragment.class.getCanonicalName() + " must be set");
        }
        return new NavigationDrawerFragmentInjector(this);
      }
    }

    /**
     * Search fragment builder.
     */
    private final class SearchFragmentBuilder
        extends SearchFragmentBindingModule.SearchFragmentSubcomponentBuilder.SearchFragmentSubcomponentBuilderBase {
      private SearchFragment fragment;

      @Override
      public void seedInstance(SearchFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public SearchFragmentBindingModule.SearchFragmentSubcomponentBuilder build() {
        if (fragment == null) {
          throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
        }
        return new SearchFragmentInjector(this);
      }
    }

    /**
     * Search child fragment builder.
     */
    private final class SearchChildFragmentBuilder
        extends SearchChildFragmentBindingModule.SearchChildFragmentSubcomponentBuilder.SearchChildFragmentSubcomponentBuilderBase {
      private SearchChildFragment fragment;

      @Override
      public void seedInstance(SearchChildFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public SearchChildFragmentBindingModule.SearchChildFragmentSubcomponentBuilder build() {
        if (fragment == null) {
          throw new IllegalStateException(
              SearchChildFragment.class.getCanonicalName() + " must be set");
        }
        return new SearchChildFragmentInjector(this);
      }
    }

    /**
     * Artists list fragment builder.
     */
    private final class ArtistsFragmentBuilder
        extends ArtistsFragmentBindingModule.ArtistsFragmentSubcomponentBuilder.ArtistsFragmentSubcomponentBuilderBase {
      private ArtistsFragment fragment;

      @Override
      public void seedInstance(ArtistsFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }

      @Override
      public ArtistsFragmentBindingModule.ArtistsFragmentSubcomponentBuilder build() {
        if (fragment == null) {
          throw new IllegalStateException(
              ArtistsFragment.class.getCanonicalName() + " must be set");
        }
        return new ArtistsFragmentInjector(this);
      }
    }

    /**
     * Home fragment: MainActivity's dispatcher as child injector, the shared ViewModelFactory, and
     * a disposable through the home package helper.
     */
    private final class HomeFragmentInjector
        implements HomeFragmentBindingModule.HomeFragmentSubcomponentBuilder {
      private HomeFragmentInjector(HomeFragmentBuilder builder) {
      }

      @Override
      public void inject(HomeFragment arg0) {
        injectFragment(arg0);
      }

      private HomeFragment injectFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        com.zalsanix.android.fragments.home.HomeFragmentInjector.injectDisposable(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }

    /**
     * Category fragment: the same three fields, with the disposable set through
     * CategoryFragmentMembersInjector.
     */
    private final class CategoryFragmentInjector
        implements CategoryFragmentBindingModule.CategoryFragmentSubcomponentBuilder {
      private CategoryFragmentInjector(CategoryFragmentBuilder builder) {
      }

      @Override
      public void inject(CategoryFragment arg0) {
        injectFragment(arg0);
      }

      private CategoryFragment injectFragment(CategoryFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        CategoryFragmentMembersInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }

    /**
     * Playlist fragment: the disposable is set through the playlist package helper of the same
     * simple name.
     */
    private final class PlaylistFragmentInjector
        implements PlaylistFragmentBindingModule.PlaylistFragmentSubcomponentBuilder {
      private PlaylistFragmentInjector(PlaylistFragmentBuilder builder) {
      }

      @Override
      public void inject(PlaylistFragment arg0) {
        injectFragment(arg0);
      }

      private PlaylistFragment injectFragment(PlaylistFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        com.zalsanix.android.fragments.playlist.PlaylistFragmentInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }

    /**
     * The best fragment gets only the child dispatcher and the shared ViewModelFactory.
     */
    private final class TheBestFragmentInjector
        implements TheBestFragmentBindingModule.TheBestFragmentSubcomponentBuilder {
      private TheBestFragmentInjector(TheBestFragmentBuilder builder) {
      }

      @Override
      public void inject(TheBestFragment arg0) {
        injectFragment(arg0);
      }

      private TheBestFragment injectFragment(TheBestFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        return instance;
      }
    }

    /**
     * The best-child fragment also receives a CompositeDisposable through
     * TheBestChildFragment_MembersInjector.
     */
    private final class TheBestChildFragmentInjector
        implements TheBestChildFragmentBindingModule.TheBestChildFragmentSubcomponentBuilder {
      private TheBestChildFragmentInjector(TheBestChildFragmentBuilder builder) {
      }

      @Override
      public void inject(TheBestChildFragment arg0) {
        injectFragment(arg0);
      }

      private TheBestChildFragment injectFragment(TheBestChildFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        TheBestChildFragment_MembersInjector.injectDisposable(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }

    /**
     * Navigation drawer fragment: child dispatcher and ViewModelFactory only.
     */
    private final class NavigationDrawerFragmentInjector
        implements NavigationDrawerFragmentBindingModule.NavigationDrawerFragmentSubcomponentBuilder {
      private NavigationDrawerFragmentInjector(NavigationDrawerFragmentBuilder builder) {
      }

      @Override
      public void inject(NavigationDrawerFragment arg0) {
        injectFragment(arg0);
      }

      private NavigationDrawerFragment injectFragment(NavigationDrawerFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        return instance;
      }
    }

    /**
     * Search fragment: the disposable is set through SearchFragmentMembersInjector.
     */
    private final class SearchFragmentInjector
        implements SearchFragmentBindingModule.SearchFragmentSubcomponentBuilder {
      private SearchFragmentInjector(SearchFragmentBuilder builder) {
      }

      @Override
      public void inject(SearchFragment arg0) {
        injectFragment(arg0);
      }

      private SearchFragment injectFragment(SearchFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        SearchFragmentMembersInjector.injectDisposables(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }

    /**
     * Search child fragment: the disposable is set through the searchchild package helper.
     */
    private final class SearchChildFragmentInjector
        implements SearchChildFragmentBindingModule.SearchChildFragmentSubcomponentBuilder {
      private SearchChildFragmentInjector(SearchChildFragmentBuilder builder) {
      }

      @Override
      public void inject(SearchChildFragment arg0) {
        injectFragment(arg0);
      }

      private SearchChildFragment injectFragment(SearchChildFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        com.zalsanix.android.fragments.search.searchchild.SearchChildFragmentInjector.injectDisposable(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }

    /**
     * Artists list fragment: the disposable is set through the artists package helper, last of the
     * three fields.
     */
    private final class ArtistsFragmentInjector
        implements ArtistsFragmentBindingModule.ArtistsFragmentSubcomponentBuilder {
      private ArtistsFragmentInjector(ArtistsFragmentBuilder builder) {
      }

      @Override
      public void inject(ArtistsFragment arg0) {
        injectFragment(arg0);
      }

      private ArtistsFragment injectFragment(ArtistsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivityInjector.this.fragmentInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactory.get());
        com.zalsanix.android.fragments.artists.ArtistsFragmentInjector.injectDisposable(
            instance, CompositeDisposableFactory.provideCompositeDisposableStatic());
        return instance;
      }
    }
  }
}
