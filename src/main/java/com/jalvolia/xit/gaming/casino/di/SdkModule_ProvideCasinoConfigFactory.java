/*
 * Hands out the CasinoConfigProvider built by SdkModule.INSTANCE; the factory holds no state, so
 * one shared object serves all create() calls.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.CasinoConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideCasinoConfigFactory implements Factory<CasinoConfigProvider> {
  @Override
  public CasinoConfigProvider get() {
    return provideCasinoConfig();
  }

  public static SdkModule_ProvideCasinoConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CasinoConfigProvider provideCasinoConfig() {
    // Any null from the module fails here with NullPointerException instead of reaching a
    // consumer.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideCasinoConfig());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvideCasinoConfigFactory INSTANCE = new SdkModule_ProvideCasinoConfigFactory();
  }
}
