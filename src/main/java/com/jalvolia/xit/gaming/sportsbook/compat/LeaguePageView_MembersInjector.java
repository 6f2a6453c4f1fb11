/*
 * Fills seventeen dependency fields of a LeaguePageView, covering tracking, feature flags, several
 * network services, repositories and environment factories. One Provider per field is kept from
 * construction. injectMembers walks them in a fixed sequence, calls get() on each and passes the
 * result to a static setter that assigns the view's field directly. No value is checked or
 * transformed, so the view receives exactly what each Provider returns. The setters are public and
 * static so a caller can set a single field without building this injector.
 */
package com.jalvolia.xit.gaming.sportsbook.compat;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;
import com.jalvolia.xit.gaming.core.init.AuthProvider;
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory;
import com.jalvolia.xit.gaming.sportsbook.init.ImgGolfProvider;
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider;
import com.jalvolia.xit.gaming.sportsbook.init.PromotionsProvider;
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LivestreamService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.PrePacksService;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.StadiumService;
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkConnectivityProvider;
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions.PromotionsEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final Provider references and no per-view state, so one injector instance can serve
 * any number of LeaguePageView objects.
 */
public final class LeaguePageView_MembersInjector implements MembersInjector<LeaguePageView> {
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<LeaguePageEnvironmentFactory> leaguePageEnvironmentFactoryProvider;

  private final Provider<BottomSheetEnvironmentFactory> bottomSheetEnvironmentFactoryProvider;

  private final Provider<PromotionsEnvironment> promotionsEnvironmentProvider;

  private final Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider;

  /**
   * Unlike most fields here, this name lacks the Provider suffix: it is a Provider whose get()
   * yields an AuthProvider, not the AuthProvider itself.
   */
  private final Provider<AuthProvider> authProvider;

  private final Provider<NetworkConnectivityProvider> networkConnectivityProvider;

  /**
   * Same naming pattern as authProvider: a Provider of a PromotionsProvider, unwrapped only when
   * injectMembers runs.
   */
  private final Provider<PromotionsProvider> promotionsProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<LiveBetOffersService> liveBetOffersServiceProvider;

  private final Provider<StadiumService> stadiumServiceProvider;

  private final Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider;

  /**
   * playerImageProvider, domainProvider and imgGolfProvider below are also Providers of
   * provider-typed values, each unwrapped by a single get() in injectMembers.
   */
  private final Provider<PlayerImageProvider> playerImageProvider;

  private final Provider<SBDomainProvider> domainProvider;

  private final Provider<ImgGolfProvider> imgGolfProvider;

  private final Provider<PrePacksService> prePacksServiceProvider;

  private final Provider<LivestreamService> livestreamServiceProvider;

  /**
   * Stores each argument unchanged, without null checks; a null Provider only fails later, when
   * injectMembers calls get() on it.
   */
  public LeaguePageView_MembersInjector(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<LeaguePageEnvironmentFactory> leaguePageEnvironmentFactoryProvider,
      Provider<BottomSheetEnvironmentFactory> bottomSheetEnvironmentFactoryProvider,
      Provider<PromotionsEnvironment> promotionsEnvironmentProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<AuthProvider> authProvider,
      Provider<NetworkConnectivityProvider> networkConnectivityProvider,
      Provider<PromotionsProvider> promotionsProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<LiveBetOffersService> liveBetOffersServiceProvider,
      Provider<StadiumService> stadiumServiceProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<PlayerImageProvider> playerImageProvider, Provider<SBDomainProvider> domainProvider,
      Provider<ImgGolfProvider> imgGolfProvider,
      Provider<PrePacksService> prePacksServiceProvider,
      Provider<LivestreamService> livestreamServiceProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.leaguePageEnvironmentFactoryProvider = leaguePageEnvironmentFactoryProvider;
    this.bottomSheetEnvironmentFactoryProvider = bottomSheetEnvironmentFactoryProvider;
    this.promotionsEnvironmentProvider = promotionsEnvironmentProvider;
    this.frameRateTrackerFactoryProvider = frameRateTrackerFactoryProvider;
    this.authProvider = authProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.promotionsProvider = promotionsProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.liveBetOffersServiceProvider = liveBetOffersServiceProvider;
    this.stadiumServiceProvider = stadiumServiceProvider;
    this.leagueMetadataRepositoryProvider = leagueMetadataRepositoryProvider;
    this.playerImageProvider = playerImageProvider;
    this.domainProvider = domainProvider;
    this.imgGolfProvider = imgGolfProvider;
    this.prePacksServiceProvider = prePacksServiceProvider;
    this.livestreamServiceProvider = livestreamServiceProvider;
  }

  /**
   * Pure pass-through to the constructor, so adding, removing or reordering a dependency means
   * changing this signature, the constructor and the argument list below in step.
   */
  public static MembersInjector<LeaguePageView> create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<LeaguePageEnvironmentFactory> leaguePageEnvironmentFactoryProvider,
      Provider<BottomSheetEnvironmentFactory> bottomSheetEnvironmentFactoryProvider,
      Provider<PromotionsEnvironment> promotionsEnvironmentProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<AuthProvider> authProvider,
      Provider<NetworkConnectivityProvider> networkConnectivityProvider,
      Provider<PromotionsProvider> promotionsProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<LiveBetOffersService> liveBetOffersServiceProvider,
      Provider<StadiumService> stadiumServiceProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<PlayerImageProvider> playerImageProvider, Provider<SBDomainProvider> domainProvider,
      Provider<ImgGolfProvider> imgGolfProvider,
      Provider<PrePacksService> prePacksServiceProvider,
      Provider<LivestreamService> livestreamServiceProvider) {
    return new LeaguePageView_MembersInjector(trackingCoordinatorProvider, leaguePageEnvironmentFactoryProvider, bottomSheetEnvironmentFactoryProvider, promotionsEnvironmentProvider, frameRateTrackerFactoryProvider, authProvider, networkConnectivityProvider, promotionsProvider, featureFlagProvider, liveBetOffersServiceProvider, stadiumServiceProvider, leagueMetadataRepositoryProvider, playerImageProvider, domainProvider, imgGolfProvider, prePacksServiceProvider, livestreamServiceProvider);
  }

  /**
   * Runs the seventeen get() calls one after another in field order, writing each field before the
   * next Provider is asked. If any get() throws, the fields set before it keep their new values
   * and the rest keep their old ones, so the view can be left partly injected.
   */
  @Override
  public void injectMembers(LeaguePageView instance) {
    // Tracking coordinator is injected first; a get() that depends on another field of the view
    // would not see fields injected after this point yet.
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectLeaguePageEnvironmentFactory(instance, leaguePageEnvironmentFactoryProvider.get());
    injectBottomSheetEnvironmentFactory(instance, bottomSheetEnvironmentFactoryProvider.get());
    injectPromotionsEnvironment(instance, promotionsEnvironmentProvider.get());
    injectFrameRateTrackerFactory(instance, frameRateTrackerFactoryProvider.get());
    // authProvider here is the Provider field, so get() is what produces the AuthProvider stored
    // on the view.
    injectAuthProvider(instance, authProvider.get());
    injectNetworkConnectivityProvider(instance, networkConnectivityProvider.get());
    injectPromotionsProvider(instance, promotionsProvider.get());
    injectFeatureFlagProvider(instance, featureFlagProvider.get());
    injectLiveBetOffersService(instance, liveBetOffersServiceProvider.get());
    injectStadiumService(instance, stadiumServiceProvider.get());
    injectLeagueMetadataRepository(instance, leagueMetadataRepositoryProvider.get());
    injectPlayerImageProvider(instance, playerImageProvider.get());
    // The Provider field domainProvider yields an SBDomainProvider that goes into the view field
    // also named domainProvider.
    injectDomainProvider(instance, domainProvider.get());
    injectImgGolfProvider(instance, imgGolfProvider.get());
    injectPrePacksService(instance, prePacksServiceProvider.get());
    // Livestream service is the last field written, so once this line returns every listed
    // dependency on the view has been assigned.
    injectLivestreamService(instance, livestreamServiceProvider.get());
  }

  /**
   * Each setter assigns the view's field directly, so that field has to be visible from this class
   * in the same package; a null argument is stored as given.
   */
  public static void injectTrackingCoordinator(LeaguePageView instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectLeaguePageEnvironmentFactory(LeaguePageView instance,
      LeaguePageEnvironmentFactory leaguePageEnvironmentFactory) {
    instance.leaguePageEnvironmentFactory = leaguePageEnvironmentFactory;
  }

  public static void injectBottomSheetEnvironmentFactory(LeaguePageView instance,
      BottomSheetEnvironmentFactory bottomSheetEnvironmentFactory) {
    instance.bottomSheetEnvironmentFactory = bottomSheetEnvironmentFactory;
  }

  public static void injectPromotionsEnvironment(LeaguePageView instance,
      PromotionsEnvironment promotionsEnvironment) {
    instance.promotionsEnvironment = promotionsEnvironment;
  }

  public static void injectFrameRateTrackerFactory(LeaguePageView instance,
      FrameRateTrackerFactory frameRateTrackerFactory) {
    instance.frameRateTrackerFactory = frameRateTrackerFactory;
  }

  /**
   * Overwrites any earlier value without comparison, which makes calling it twice with different
   * arguments leave the later one.
   */
  public static void injectAuthProvider(LeaguePageView instance, AuthProvider authProvider) {
    instance.authProvider = authProvider;
  }

  public static void injectNetworkConnectivityProvider(LeaguePageView instance,
      NetworkConnectivityProvider networkConnectivityProvider) {
    instance.networkConnectivityProvider = networkConnectivityProvider;
  }

  public static void injectPromotionsProvider(LeaguePageView instance,
      PromotionsProvider promotionsProvider) {
    instance.promotionsProvider = promotionsProvider;
  }

  public static void injectFeatureFlagProvider(LeaguePageView instance,
      FeatureFlagProvider featureFlagProvider) {
    instance.featureFlagProvider = featureFlagProvider;
  }

  public static void injectLiveBetOffersService(LeaguePageView instance,
      LiveBetOffersService liveBetOffersService) {
    instance.liveBetOffersService = liveBetOffersService;
  }

  public static void injectStadiumService(LeaguePageView instance,
      StadiumService stadiumService) {
    instance.stadiumService = stadiumService;
  }

  public static void injectLeagueMetadataRepository(LeaguePageView instance,
      LeagueMetadataRepository leagueMetadataRepository) {
    instance.leagueMetadataRepository = leagueMetadataRepository;
  }

  public static void injectPlayerImageProvider(LeaguePageView instance,
      PlayerImageProvider playerImageProvider) {
    instance.playerImageProvider = playerImageProvider;
  }

  /**
   * Writes the SBDomainProvider to a view field named domainProvider, matching the name of the
   * Provider field that feeds it.
   */
  public static void injectDomainProvider(LeaguePageView instance,
      SBDomainProvider domainProvider) {
    instance.domainProvider = domainProvider;
  }

  public static void injectImgGolfProvider(LeaguePageView instance,
      ImgGolfProvider imgGolfProvider) {
    instance.imgGolfProvider = imgGolfProvider;
  }

  public static void injectPrePacksService(LeaguePageView instance,
      PrePacksService prePacksService) {
    instance.prePacksService = prePacksService;
  }

  public static void injectLivestreamService(LeaguePageView instance,
      LivestreamService livestreamService) {
    // Like every other setter here, it touches one field and nothing else on the view.
    instance.livestreamService = livestreamService;
  }
}
