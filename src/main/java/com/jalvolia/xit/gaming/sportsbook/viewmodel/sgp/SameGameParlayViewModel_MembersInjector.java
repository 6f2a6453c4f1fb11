/*
 * Fills the betSlipManager field of an existing SameGameParlayViewModel after construction, taking
 * the value from a BetSlipManager provider. The static injectBetSlipManager does the assignment
 * and can be called directly with a manager in hand.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.sgp;

import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SameGameParlayViewModel_MembersInjector implements MembersInjector<SameGameParlayViewModel> {
  private final Provider<BetSlipManager> betSlipManagerProvider;

  public SameGameParlayViewModel_MembersInjector(Provider<BetSlipManager> betSlipManagerProvider) {
    this.betSlipManagerProvider = betSlipManagerProvider;
  }

  public static MembersInjector<SameGameParlayViewModel> create(
      Provider<BetSlipManager> betSlipManagerProvider) {
    return new SameGameParlayViewModel_MembersInjector(betSlipManagerProvider);
  }

  @Override
  public void injectMembers(SameGameParlayViewModel instance) {
    injectBetSlipManager(instance, betSlipManagerProvider.get());
  }

  public static void injectBetSlipManager(SameGameParlayViewModel instance,
      BetSlipManager betSlipManager) {
    // The field must be visible from this package. The value is stored as given, with no null
    // check, and replaces any earlier one.
    instance.betSlipManager = betSlipManager;
  }
}
