/*
 * Supplies the PPWRefreshEventProvider from SdkModule.providesPPWRefreshEventProvider, which takes
 * no dependencies. create and the constructor only store the module, and get defers to the static
 * helper, which rejects a null result.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.PPWRefreshEventProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesPPWRefreshEventProviderFactory implements Factory<PPWRefreshEventProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesPPWRefreshEventProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public PPWRefreshEventProvider get() {
    // The module is called on every get, so this factory by itself never reuses an instance.
    return providesPPWRefreshEventProvider(module);
  }

  public static SdkModule_ProvidesPPWRefreshEventProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesPPWRefreshEventProviderFactory(module);
  }

  public static PPWRefreshEventProvider providesPPWRefreshEventProvider(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPPWRefreshEventProvider());
  }
}
