/*
 * Fills two fields of an existing OutcomeViewModel after construction, betSlipManager and
 * trackingCoordinator, each from its own provider. injectMembers resolves both providers and
 * assigns them through static helpers. These helpers can also be called directly with values
 * already in hand.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.event;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutcomeViewModel_MembersInjector implements MembersInjector<OutcomeViewModel> {
  private final Provider<BetSlipManager> betSlipManagerProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  public OutcomeViewModel_MembersInjector(Provider<BetSlipManager> betSlipManagerProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    this.betSlipManagerProvider = betSlipManagerProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
  }

  public static MembersInjector<OutcomeViewModel> create(
      Provider<BetSlipManager> betSlipManagerProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    return new OutcomeViewModel_MembersInjector(betSlipManagerProvider, trackingCoordinatorProvider);
  }

  @Override
  public void injectMembers(OutcomeViewModel instance) {
    // The bet slip manager is assigned before the tracking provider is asked. If that provider
    // throws, the view model is left with only betSlipManager set.
    injectBetSlipManager(instance, betSlipManagerProvider.get());
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
  }

  public static void injectBetSlipManager(OutcomeViewModel instance, BetSlipManager betSlipManager) {
    instance.betSlipManager = betSlipManager;
  }

  public static void injectTrackingCoordinator(OutcomeViewModel instance,
      TrackingCoordinator trackingCoordinator) {
    // This is a plain assignment with no null check, so calling it again replaces the earlier
    // coordinator.
    instance.trackingCoordinator = trackingCoordinator;
  }
}
