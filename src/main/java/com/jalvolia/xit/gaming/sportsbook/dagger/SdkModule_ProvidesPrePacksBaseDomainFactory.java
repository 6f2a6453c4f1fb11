/*
 * Supplies the BaseDomain returned by SdkModule.providesPrePacksBaseDomain, which needs only the
 * module.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesPrePacksBaseDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesPrePacksBaseDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    return providesPrePacksBaseDomain(module);
  }

  public static SdkModule_ProvidesPrePacksBaseDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesPrePacksBaseDomainFactory(module);
  }

  public static BaseDomain providesPrePacksBaseDomain(SdkModule instance) {
    // BaseDomain is also produced for other domains, so which consumers receive this value depends
    // on how it is wired, not on its type; a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.providesPrePacksBaseDomain());
  }
}
