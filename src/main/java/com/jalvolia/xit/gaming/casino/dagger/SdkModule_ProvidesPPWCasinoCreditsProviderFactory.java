/*
 * Supplies the CasinoCreditsProvider from SdkModule.providesPPWCasinoCreditsProvider, which takes
 * no arguments. Both get and the static helper pass the result through Dagger's non-null check, so
 * a null return throws a NullPointerException.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesPPWCasinoCreditsProviderFactory implements Factory<CasinoCreditsProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesPPWCasinoCreditsProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public CasinoCreditsProvider get() {
    // Every call invokes the module method again rather than reusing an earlier result.
    return providesPPWCasinoCreditsProvider(module);
  }

  public static SdkModule_ProvidesPPWCasinoCreditsProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesPPWCasinoCreditsProviderFactory(module);
  }

  public static CasinoCreditsProvider providesPPWCasinoCreditsProvider(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPPWCasinoCreditsProvider());
  }
}
