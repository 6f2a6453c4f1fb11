/*
 * Supplies a BaseDomain by calling SdkModule.providesBlurbsBaseDomain on every get(). It returns
 * the same type as the other BaseDomain factories and differs from them only in which module
 * method it calls.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesBlurbsBaseDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesBlurbsBaseDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    return providesBlurbsBaseDomain(module);
  }

  public static SdkModule_ProvidesBlurbsBaseDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesBlurbsBaseDomainFactory(module);
  }

  public static BaseDomain providesBlurbsBaseDomain(SdkModule instance) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBlurbsBaseDomain());
  }
}
