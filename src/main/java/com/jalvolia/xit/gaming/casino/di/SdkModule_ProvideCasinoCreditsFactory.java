/*
 * Provides the CasinoCreditsProvider from SdkModule.INSTANCE, asking the module anew on every
 * get() and passing the result through a not-null check.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideCasinoCreditsFactory implements Factory<CasinoCreditsProvider> {
  @Override
  public CasinoCreditsProvider get() {
    return provideCasinoCredits();
  }

  public static SdkModule_ProvideCasinoCreditsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CasinoCreditsProvider provideCasinoCredits() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideCasinoCredits());
  }

  /**
   * Created lazily when create() first touches this class; the JVM guarantees that happens once,
   * even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final SdkModule_ProvideCasinoCreditsFactory INSTANCE = new SdkModule_ProvideCasinoCreditsFactory();
  }
}
