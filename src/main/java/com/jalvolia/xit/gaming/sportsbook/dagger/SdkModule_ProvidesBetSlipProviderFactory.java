/*
 * Supplies a BetSlipProvider by calling SdkModule.providesBetSlipProvider. get() and the static
 * helper share one path, and nothing is cached here, so every get() call reaches the module method
 * again.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.init.BetSlipProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesBetSlipProviderFactory implements Factory<BetSlipProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesBetSlipProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BetSlipProvider get() {
    return providesBetSlipProvider(module);
  }

  public static SdkModule_ProvidesBetSlipProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesBetSlipProviderFactory(module);
  }

  public static BetSlipProvider providesBetSlipProvider(SdkModule instance) {
    // A null from the module throws NullPointerException here, so a missing provider fails at
    // injection time instead of surfacing later.
    return Preconditions.checkNotNullFromProvides(instance.providesBetSlipProvider());
  }
}
