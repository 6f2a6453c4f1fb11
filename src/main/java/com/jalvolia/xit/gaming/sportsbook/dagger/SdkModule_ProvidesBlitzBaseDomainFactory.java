/*
 * Supplies the Blitz BaseDomain by calling SdkModule.providesBlitzBaseDomain on each get().
 * create() and the constructor only store the module.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesBlitzBaseDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesBlitzBaseDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    return providesBlitzBaseDomain(module);
  }

  public static SdkModule_ProvidesBlitzBaseDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesBlitzBaseDomainFactory(module);
  }

  public static BaseDomain providesBlitzBaseDomain(SdkModule instance) {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBlitzBaseDomain());
  }
}
