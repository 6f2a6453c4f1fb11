/*
 * Fills the betSlipManager and trackingCoordinator fields of an OutcomeViewModel that already
 * exists, using two providers. injectMembers calls each provider once per injection and assigns
 * the results through static helpers. Those helpers can also be called directly with ready values,
 * bypassing the providers.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel;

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
    // Fields are set in order, betSlipManager first. If the first provider throws,
    // trackingCoordinator is left unassigned.
    injectBetSlipManager(instance, betSlipManagerProvider.get());
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
  }

  public static void injectBetSlipManager(OutcomeViewModel instance, BetSlipManager betSlipManager) {
    // The field is written directly, so it cannot be private and must be reachable from this
    // package. Any earlier value is overwritten.
    instance.betSlipManager = betSlipManager;
  }

  public static void injectTrackingCoordinator(OutcomeViewModel instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }
}
