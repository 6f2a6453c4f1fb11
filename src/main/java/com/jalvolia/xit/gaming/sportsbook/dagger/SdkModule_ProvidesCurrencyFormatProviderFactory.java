/*
 * Supplies a CurrencyFormatProvider by calling SdkModule.providesCurrencyFormatProvider each time
 * get() runs. create() and the constructor do nothing but keep the module.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesCurrencyFormatProviderFactory implements Factory<CurrencyFormatProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesCurrencyFormatProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public CurrencyFormatProvider get() {
    return providesCurrencyFormatProvider(module);
  }

  public static SdkModule_ProvidesCurrencyFormatProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesCurrencyFormatProviderFactory(module);
  }

  public static CurrencyFormatProvider providesCurrencyFormatProvider(SdkModule instance) {
    // A null returned by the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesCurrencyFormatProvider());
  }
}
