/*
 * Supplies the RolloverBonusNavigationProvider from
 * SdkModule.providesRolloverBonusNavigationProvider, which needs no dependencies. get forwards to
 * the static helper. Code that holds the module can also call that helper directly and get the
 * same null check.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.RolloverBonusNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesRolloverBonusNavigationProviderFactory implements Factory<RolloverBonusNavigationProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesRolloverBonusNavigationProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public RolloverBonusNavigationProvider get() {
    // Nothing is cached: each get invokes the module again, and a null return throws a
    // NullPointerException.
    return providesRolloverBonusNavigationProvider(module);
  }

  public static SdkModule_ProvidesRolloverBonusNavigationProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesRolloverBonusNavigationProviderFactory(module);
  }

  public static RolloverBonusNavigationProvider providesRolloverBonusNavigationProvider(
      SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRolloverBonusNavigationProvider());
  }
}
