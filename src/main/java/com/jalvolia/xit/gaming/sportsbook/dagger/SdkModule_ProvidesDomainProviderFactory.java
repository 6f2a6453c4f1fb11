/*
 * Supplies an SBDomainProvider by calling SdkModule.providesDomainProvider. get() and the static
 * helper share this path, and every get() calls the module again.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesDomainProviderFactory implements Factory<SBDomainProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesDomainProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public SBDomainProvider get() {
    return providesDomainProvider(module);
  }

  public static SdkModule_ProvidesDomainProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesDomainProviderFactory(module);
  }

  public static SBDomainProvider providesDomainProvider(SdkModule instance) {
    // A null from the module raises NullPointerException here, at injection.
    return Preconditions.checkNotNullFromProvides(instance.providesDomainProvider());
  }
}
