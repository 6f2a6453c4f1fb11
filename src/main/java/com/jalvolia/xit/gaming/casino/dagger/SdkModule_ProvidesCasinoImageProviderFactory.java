/*
 * Produces a CasinoImageProvider for Dagger by passing a BrandConfigProvider to
 * SdkModule.providesCasinoImageProvider. get() resolves the brand config from its Provider at call
 * time, and the module then builds the image provider from it. checkNotNullFromProvides turns a
 * null result into an exception.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider;
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class SdkModule_ProvidesCasinoImageProviderFactory implements Factory<CasinoImageProvider> {
  private final SdkModule module;

  private final Provider<BrandConfigProvider> brandConfigProvider;

  public SdkModule_ProvidesCasinoImageProviderFactory(SdkModule module,
      Provider<BrandConfigProvider> brandConfigProvider) {
    this.module = module;
    this.brandConfigProvider = brandConfigProvider;
  }

  @Override
  public CasinoImageProvider get() {
    return providesCasinoImageProvider(module, brandConfigProvider.get());
  }

  public static SdkModule_ProvidesCasinoImageProviderFactory create(SdkModule module,
      Provider<BrandConfigProvider> brandConfigProvider) {
    return new SdkModule_ProvidesCasinoImageProviderFactory(module, brandConfigProvider);
  }

  /**
   * Static entry point for callers that already hold a BrandConfigProvider. It skips the Provider
   * but keeps the same null check on the module's result.
   */
  public static CasinoImageProvider providesCasinoImageProvider(SdkModule instance,
      BrandConfigProvider brandConfigProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesCasinoImageProvider(brandConfigProvider));
  }
}
