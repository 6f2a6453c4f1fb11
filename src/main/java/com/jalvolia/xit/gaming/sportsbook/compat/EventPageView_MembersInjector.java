/*
 * Fills eight injected fields of an EventPageView, among them the tracking coordinator, the
 * authentication provider, the live bet offers service and the league metadata repository. Each
 * dependency is held as a Provider and is only resolved when injectMembers runs, so building the
 * injector triggers no construction. injectMembers walks the providers in a fixed order and passes
 * each result to a matching static setter, which assigns the view's field directly; the setters
 * can also be called one at a time to set a single dependency by hand.
 */
package com.jalvolia.xit.gaming.sportsbook.compat;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.init.AuthProvider;
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory;
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService;
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkConnectivityProvider;
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageEnvironmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventPageView_MembersInjector implements MembersInjector<EventPageView> {
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<EventPageEnvironmentFactory> eventPageEnvironmentFactoryProvider;

  private final Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider;

  private final Provider<AuthProvider> authProvider;

  private final Provider<NetworkConnectivityProvider> networkConnectivityProvider;

  private final Provider<PlayerImageProvider> playerImageProvider;

  private final Provider<LiveBetOffersService> liveBetOffersServiceProvider;

  private final Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider;

  /**
   * Stores the eight providers without calling any of them; the argument order must match create()
   * and the field list, since all are passed positionally.
   */
  public EventPageView_MembersInjector(Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<EventPageEnvironmentFactory> eventPageEnvironmentFactoryProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<AuthProvider> authProvider,
      Provider<NetworkConnectivityProvider> networkConnectivityProvider,
      Provider<PlayerImageProvider> playerImageProvider,
      Provider<LiveBetOffersService> liveBetOffersServiceProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.eventPageEnvironmentFactoryProvider = eventPageEnvironmentFactoryProvider;
    this.frameRateTrackerFactoryProvider = frameRateTrackerFactoryProvider;
    this.authProvider = authProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.playerImageProvider = playerImageProvider;
    this.liveBetOffersServiceProvider = liveBetOffersServiceProvider;
    this.leagueMetadataRepositoryProvider = leagueMetadataRepositoryProvider;
  }

  public static MembersInjector<EventPageView> create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<EventPageEnvironmentFactory> eventPageEnvironmentFactoryProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<AuthProvider> authProvider,
      Provider<NetworkConnectivityProvider> networkConnectivityProvider,
      Provider<PlayerImageProvider> playerImageProvider,
      Provider<LiveBetOffersService> liveBetOffersServiceProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider) {
    // Static factory used in place of the constructor; it adds no checks, so null providers are
    // accepted here and only fail when injectMembers calls them.
    return new EventPageView_MembersInjector(trackingCoordinatorProvider, eventPageEnvironmentFactoryProvider, frameRateTrackerFactoryProvider, authProvider, networkConnectivityProvider, playerImageProvider, liveBetOffersServiceProvider, leagueMetadataRepositoryProvider);
  }

  @Override
  public void injectMembers(EventPageView instance) {
    // Providers are resolved one by one, each just before its setter runs; an exception from any
    // get() leaves the earlier fields set and the later ones unchanged.
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectEventPageEnvironmentFactory(instance, eventPageEnvironmentFactoryProvider.get());
    injectFrameRateTrackerFactory(instance, frameRateTrackerFactoryProvider.get());
    // No null check is applied to provider results, so a provider returning null leaves the field
    // null.
    injectAuthProvider(instance, authProvider.get());
    injectNetworkConnectivityProvider(instance, networkConnectivityProvider.get());
    injectPlayerImageProvider(instance, playerImageProvider.get());
    injectLiveBetOffersService(instance, liveBetOffersServiceProvider.get());
    // Calling injectMembers again on the same view asks every provider once more and overwrites
    // all eight fields.
    injectLeagueMetadataRepository(instance, leagueMetadataRepositoryProvider.get());
  }

  public static void injectTrackingCoordinator(EventPageView instance,
      TrackingCoordinator trackingCoordinator) {
    // Writes the field directly, so EventPageView must keep trackingCoordinator visible within
    // this package; the same holds for each setter below.
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectEventPageEnvironmentFactory(EventPageView instance,
      EventPageEnvironmentFactory eventPageEnvironmentFactory) {
    instance.eventPageEnvironmentFactory = eventPageEnvironmentFactory;
  }

  public static void injectFrameRateTrackerFactory(EventPageView instance,
      FrameRateTrackerFactory frameRateTrackerFactory) {
    instance.frameRateTrackerFactory = frameRateTrackerFactory;
  }

  public static void injectAuthProvider(EventPageView instance, AuthProvider authProvider) {
    // Like every setter here, it does not check for null and does not copy the value; the view
    // keeps the given reference.
    instance.authProvider = authProvider;
  }

  public static void injectNetworkConnectivityProvider(EventPageView instance,
      NetworkConnectivityProvider networkConnectivityProvider) {
    instance.networkConnectivityProvider = networkConnectivityProvider;
  }

  public static void injectPlayerImageProvider(EventPageView instance,
      PlayerImageProvider playerImageProvider) {
    instance.playerImageProvider = playerImageProvider;
  }

  public static void injectLiveBetOffersService(EventPageView instance,
      LiveBetOffersService liveBetOffersService) {
    instance.liveBetOffersService = liveBetOffersService;
  }

  public static void injectLeagueMetadataRepository(EventPageView instance,
      LeagueMetadataRepository leagueMetadataRepository) {
    instance.leagueMetadataRepository = leagueMetadataRepository;
  }
}
