/*
 * Fills the dependency fields of a TeamPageView after the view has been constructed, acting as a
 * Dagger MembersInjector. The seven Provider references are captured once, through the constructor
 * or the static create method, and kept for the injector's lifetime. Each injectMembers call takes
 * one value from every provider and passes it to the matching static inject method, which writes
 * it straight into a field of the view. Because those are plain field writes from this package,
 * the view's target fields cannot be private. The static inject methods can also be called on
 * their own to set a single field when the value is already at hand.
 */
package com.jalvolia.xit.gaming.sportsbook.compat;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;
import com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContentProvider;
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory;
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider;
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.teampage.TeamPageEnvironmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamPageView_MembersInjector implements MembersInjector<TeamPageView> {
  /**
   * Every provider field is final and set once in the constructor. The injector never caches what
   * get returns, so whether two views share an instance is decided by each provider's scope.
   */
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider;

  private final Provider<TeamPageEnvironmentFactory> teamPageEnvironmentFactoryProvider;

  private final Provider<SBDomainProvider> domainProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<ThirdPartyContentProvider> thirdPartyContentProvider;

  private final Provider<PlayerImageProvider> playerImageProvider;

  public TeamPageView_MembersInjector(Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<TeamPageEnvironmentFactory> teamPageEnvironmentFactoryProvider,
      Provider<SBDomainProvider> domainProvider, Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<ThirdPartyContentProvider> thirdPartyContentProvider,
      Provider<PlayerImageProvider> playerImageProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.frameRateTrackerFactoryProvider = frameRateTrackerFactoryProvider;
    this.teamPageEnvironmentFactoryProvider = teamPageEnvironmentFactoryProvider;
    this.domainProvider = domainProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.thirdPartyContentProvider = thirdPartyContentProvider;
    this.playerImageProvider = playerImageProvider;
  }

  /**
   * Static factory with no logic of its own beyond the constructor. It takes the same seven
   * providers in the same order and returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<TeamPageView> create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<TeamPageEnvironmentFactory> teamPageEnvironmentFactoryProvider,
      Provider<SBDomainProvider> domainProvider, Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<ThirdPartyContentProvider> thirdPartyContentProvider,
      Provider<PlayerImageProvider> playerImageProvider) {
    return new TeamPageView_MembersInjector(trackingCoordinatorProvider, frameRateTrackerFactoryProvider, teamPageEnvironmentFactoryProvider, domainProvider, featureFlagProvider, thirdPartyContentProvider, playerImageProvider);
  }

  @Override
  public void injectMembers(TeamPageView instance) {
    // Fields are filled in a fixed order, from the tracking coordinator to the player image
    // provider. If one provider's get throws, the fields before it keep their new values and the
    // fields after it stay as they were.
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectFrameRateTrackerFactory(instance, frameRateTrackerFactoryProvider.get());
    injectTeamPageEnvironmentFactory(instance, teamPageEnvironmentFactoryProvider.get());
    injectDomainProvider(instance, domainProvider.get());
    injectFeatureFlagProvider(instance, featureFlagProvider.get());
    injectThirdPartyContentProvider(instance, thirdPartyContentProvider.get());
    injectPlayerImageProvider(instance, playerImageProvider.get());
  }

  /**
   * Plain assignment with no null check, so passing null leaves the view's field null. Calling it
   * again on the same view overwrites the earlier value.
   */
  public static void injectTrackingCoordinator(TeamPageView instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectFrameRateTrackerFactory(TeamPageView instance,
      FrameRateTrackerFactory frameRateTrackerFactory) {
    instance.frameRateTrackerFactory = frameRateTrackerFactory;
  }

  public static void injectTeamPageEnvironmentFactory(TeamPageView instance,
      TeamPageEnvironmentFactory teamPageEnvironmentFactory) {
    instance.teamPageEnvironmentFactory = teamPageEnvironmentFactory;
  }

  /**
   * Same direct write as the other inject methods. It is kept static and public so a component can
   * set this one field without building an injector.
   */
  public static void injectDomainProvider(TeamPageView instance, SBDomainProvider domainProvider) {
    instance.domainProvider = domainProvider;
  }

  public static void injectFeatureFlagProvider(TeamPageView instance,
      FeatureFlagProvider featureFlagProvider) {
    instance.featureFlagProvider = featureFlagProvider;
  }

  public static void injectThirdPartyContentProvider(TeamPageView instance,
      ThirdPartyContentProvider thirdPartyContentProvider) {
    instance.thirdPartyContentProvider = thirdPartyContentProvider;
  }

  public static void injectPlayerImageProvider(TeamPageView instance,
      PlayerImageProvider playerImageProvider) {
    instance.playerImageProvider = playerImageProvider;
  }
}
