/*
 * Wraps SdkModule.providesApiBaseDomain() as a Factory of BaseDomain; it is one of two factories
 * in this package that yield that type. Every get() calls the module method anew and passes the
 * result through checkNotNullFromProvides, which throws on null.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("nullness")
public final class SdkModule_ProvidesApiBaseDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesApiBaseDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    return providesApiBaseDomain(module);
  }

  public static SdkModule_ProvidesApiBaseDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesApiBaseDomainFactory(module);
  }

  public static BaseDomain providesApiBaseDomain(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiBaseDomain());
  }
}
