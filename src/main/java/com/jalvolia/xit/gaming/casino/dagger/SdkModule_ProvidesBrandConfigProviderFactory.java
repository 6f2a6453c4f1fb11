/*
 * Supplies the BrandConfigProvider from SdkModule to Dagger. Both get() and the static
 * providesBrandConfigProvider call the module's method each time they run. The result is checked
 * with checkNotNullFromProvides, so a module that returns null makes the request fail rather than
 * handing null to dependents.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("nullness")
public final class SdkModule_ProvidesBrandConfigProviderFactory implements Factory<BrandConfigProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesBrandConfigProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BrandConfigProvider get() {
    return providesBrandConfigProvider(module);
  }

  public static SdkModule_ProvidesBrandConfigProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesBrandConfigProviderFactory(module);
  }

  public static BrandConfigProvider providesBrandConfigProvider(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBrandConfigProvider());
  }
}
