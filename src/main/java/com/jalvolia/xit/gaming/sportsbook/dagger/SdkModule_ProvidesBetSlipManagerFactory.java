/*
 * Supplies the graph's BetSlipManager by passing a BetSlipProvider to
 * SdkModule.providesBetSlipManager. The provider is stored at construction and resolved on every
 * get. The module result goes through the same null check as the other module factories.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.init.BetSlipProvider;
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesBetSlipManagerFactory implements Factory<BetSlipManager> {
  private final SdkModule module;

  /**
   * Named betSlipProvider although it is a Provider wrapping the BetSlipProvider binding. Its get
   * yields the value passed to the module.
   */
  private final Provider<BetSlipProvider> betSlipProvider;

  public SdkModule_ProvidesBetSlipManagerFactory(SdkModule module,
      Provider<BetSlipProvider> betSlipProvider) {
    this.module = module;
    this.betSlipProvider = betSlipProvider;
  }

  @Override
  public BetSlipManager get() {
    // A new call to the module happens on each get. Sharing one BetSlipManager across users relies
    // on scoping outside this class.
    return providesBetSlipManager(module, betSlipProvider.get());
  }

  public static SdkModule_ProvidesBetSlipManagerFactory create(SdkModule module,
      Provider<BetSlipProvider> betSlipProvider) {
    return new SdkModule_ProvidesBetSlipManagerFactory(module, betSlipProvider);
  }

  public static BetSlipManager providesBetSlipManager(SdkModule instance,
      BetSlipProvider betSlipProvider) {
    // Throws NullPointerException when the module returns null, so a missing BetSlipManager shows
    // up at this call.
    return Preconditions.checkNotNullFromProvides(instance.providesBetSlipManager(betSlipProvider));
  }
}
