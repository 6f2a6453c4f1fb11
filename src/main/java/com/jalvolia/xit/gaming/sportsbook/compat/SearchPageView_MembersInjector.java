/*
 * Fills six dependency fields of a SearchPageView: a tracking coordinator, a frame rate tracker
 * factory, a search page environment factory, a feature flag provider, a domain provider and a
 * player image provider. Each comes from a Provider stored at construction and unwrapped with
 * get() inside injectMembers, which passes the value to a static setter that writes the view's
 * field. The six dependencies are a subset of those the LeaguePageView injector supplies, apart
 * from the environment factory, which is specific to the search page.
 */
package com.jalvolia.xit.gaming.sportsbook.compat;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory;
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider;
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.searchpage.SearchPageEnvironmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPageView_MembersInjector implements MembersInjector<SearchPageView> {
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider;

  /**
   * Feeds the view field environmentFactory; the field name drops the search page prefix that the
   * type carries.
   */
  private final Provider<SearchPageEnvironmentFactory> environmentFactoryProvider;

  /**
   * featureFlagProvider, domainProvider and playerImageProvider are Providers of provider objects,
   * each unwrapped once per injection.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<SBDomainProvider> domainProvider;

  private final Provider<PlayerImageProvider> playerImageProvider;

  /**
   * Stores all six Providers without null checks or calls, so a missing binding only surfaces when
   * injectMembers runs.
   */
  public SearchPageView_MembersInjector(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<SearchPageEnvironmentFactory> environmentFactoryProvider,
      Provider<FeatureFlagProvider> featureFlagProvider, Provider<SBDomainProvider> domainProvider,
      Provider<PlayerImageProvider> playerImageProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.frameRateTrackerFactoryProvider = frameRateTrackerFactoryProvider;
    this.environmentFactoryProvider = environmentFactoryProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.domainProvider = domainProvider;
    this.playerImageProvider = playerImageProvider;
  }

  /**
   * Pass-through to the constructor; domainProvider and playerImageProvider share a line but keep
   * their positions, fifth and sixth.
   */
  public static MembersInjector<SearchPageView> create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<SearchPageEnvironmentFactory> environmentFactoryProvider,
      Provider<FeatureFlagProvider> featureFlagProvider, Provider<SBDomainProvider> domainProvider,
      Provider<PlayerImageProvider> playerImageProvider) {
    return new SearchPageView_MembersInjector(trackingCoordinatorProvider, frameRateTrackerFactoryProvider, environmentFactoryProvider, featureFlagProvider, domainProvider, playerImageProvider);
  }

  /**
   * Writes the six fields in declaration order. If one Provider throws, earlier fields stay set
   * and later ones keep their previous values.
   */
  @Override
  public void injectMembers(SearchPageView instance) {
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectFrameRateTrackerFactory(instance, frameRateTrackerFactoryProvider.get());
    injectEnvironmentFactory(instance, environmentFactoryProvider.get());
    injectFeatureFlagProvider(instance, featureFlagProvider.get());
    injectDomainProvider(instance, domainProvider.get());
    // Player image provider is written last, so it is the only field still unset if the domain
    // Provider's get() fails.
    injectPlayerImageProvider(instance, playerImageProvider.get());
  }

  public static void injectTrackingCoordinator(SearchPageView instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectFrameRateTrackerFactory(SearchPageView instance,
      FrameRateTrackerFactory frameRateTrackerFactory) {
    instance.frameRateTrackerFactory = frameRateTrackerFactory;
  }

  /**
   * Writes straight to the view's environmentFactory field, which must be visible within this
   * package for the assignment to compile.
   */
  public static void injectEnvironmentFactory(SearchPageView instance,
      SearchPageEnvironmentFactory environmentFactory) {
    instance.environmentFactory = environmentFactory;
  }

  public static void injectFeatureFlagProvider(SearchPageView instance,
      FeatureFlagProvider featureFlagProvider) {
    instance.featureFlagProvider = featureFlagProvider;
  }

  /**
   * Stores the SBDomainProvider unchanged; a second call replaces the earlier value.
   */
  public static void injectDomainProvider(SearchPageView instance,
      SBDomainProvider domainProvider) {
    instance.domainProvider = domainProvider;
  }

  public static void injectPlayerImageProvider(SearchPageView instance,
      PlayerImageProvider playerImageProvider) {
    instance.playerImageProvider = playerImageProvider;
  }
}
