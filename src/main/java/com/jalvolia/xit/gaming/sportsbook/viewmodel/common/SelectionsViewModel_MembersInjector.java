/*
 * Fills the betSlipManager field of an existing SelectionsViewModel after construction, taking the
 * value from a BetSlipManager provider.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.common;

import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectionsViewModel_MembersInjector implements MembersInjector<SelectionsViewModel> {
  private final Provider<BetSlipManager> betSlipManagerProvider;

  public SelectionsViewModel_MembersInjector(Provider<BetSlipManager> betSlipManagerProvider) {
    this.betSlipManagerProvider = betSlipManagerProvider;
  }

  public static MembersInjector<SelectionsViewModel> create(
      Provider<BetSlipManager> betSlipManagerProvider) {
    return new SelectionsViewModel_MembersInjector(betSlipManagerProvider);
  }

  @Override
  public void injectMembers(SelectionsViewModel instance) {
    // The provider is asked on every call, so two view models get the same manager only if the
    // provider returns the same one.
    injectBetSlipManager(instance, betSlipManagerProvider.get());
  }

  public static void injectBetSlipManager(SelectionsViewModel instance,
      BetSlipManager betSlipManager) {
    // The field is assigned directly, so it must be visible from this package. The value is stored
    // as given, with no null check.
    instance.betSlipManager = betSlipManager;
  }
}
