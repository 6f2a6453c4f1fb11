/*
 * Provides the second BaseDomain binding in this package, taken from
 * SdkModule.providesCasinoBaseDomain() rather than the API domain method. Each get() calls the
 * module again, and checkNotNullFromProvides throws when the module returns null.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("nullness")
public final class SdkModule_ProvidesCasinoBaseDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesCasinoBaseDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    return providesCasinoBaseDomain(module);
  }

  public static SdkModule_ProvidesCasinoBaseDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesCasinoBaseDomainFactory(module);
  }

  public static BaseDomain providesCasinoBaseDomain(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCasinoBaseDomain());
  }
}
