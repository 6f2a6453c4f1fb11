/*
 * Supplies the Dugout BaseDomain by calling SdkModule.providesDugoutBaseDomain on every get(). The
 * constructor and create() only keep the module.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesDugoutBaseDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesDugoutBaseDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    return providesDugoutBaseDomain(module);
  }

  public static SdkModule_ProvidesDugoutBaseDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesDugoutBaseDomainFactory(module);
  }

  public static BaseDomain providesDugoutBaseDomain(SdkModule instance) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDugoutBaseDomain());
  }
}
