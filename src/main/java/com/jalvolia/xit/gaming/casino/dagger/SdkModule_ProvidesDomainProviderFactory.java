/*
 * Supplies a CasinoDomainProvider straight from SdkModule.providesDomainProvider, which takes no
 * dependencies, so get() needs only the stored module.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesDomainProviderFactory implements Factory<CasinoDomainProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesDomainProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public CasinoDomainProvider get() {
    return providesDomainProvider(module);
  }

  public static SdkModule_ProvidesDomainProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesDomainProviderFactory(module);
  }

  public static CasinoDomainProvider providesDomainProvider(SdkModule instance) {
    // Throws NullPointerException if the module returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesDomainProvider());
  }
}
