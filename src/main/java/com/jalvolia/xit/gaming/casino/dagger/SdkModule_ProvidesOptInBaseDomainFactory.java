/*
 * Supplies the BaseDomain produced by SdkModule.providesOptInBaseDomain, which has no
 * dependencies. get delegates to the static helper, which throws a NullPointerException if the
 * module returns null.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesOptInBaseDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesOptInBaseDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    // Each get calls the module again, and no value is kept here.
    return providesOptInBaseDomain(module);
  }

  public static SdkModule_ProvidesOptInBaseDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesOptInBaseDomainFactory(module);
  }

  public static BaseDomain providesOptInBaseDomain(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesOptInBaseDomain());
  }
}
