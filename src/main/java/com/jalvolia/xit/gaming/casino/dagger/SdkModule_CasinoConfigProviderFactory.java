/*
 * Exposes SdkModule's casinoConfigProvider() as a Dagger Factory bound to one module instance.
 * Both get() and the static casinoConfigProvider call the module method on every request. The
 * result passes through checkNotNullFromProvides, so a null return throws before it can reach any
 * consumer.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.CasinoConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("nullness")
public final class SdkModule_CasinoConfigProviderFactory implements Factory<CasinoConfigProvider> {
  private final SdkModule module;

  public SdkModule_CasinoConfigProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public CasinoConfigProvider get() {
    return casinoConfigProvider(module);
  }

  public static SdkModule_CasinoConfigProviderFactory create(SdkModule module) {
    return new SdkModule_CasinoConfigProviderFactory(module);
  }

  public static CasinoConfigProvider casinoConfigProvider(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.casinoConfigProvider());
  }
}
