/*
 * Supplies the Fanatic BaseDomain by calling SdkModule.providesFanaticBaseDomain on every get().
 * create() and the constructor just store the module.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesFanaticBaseDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesFanaticBaseDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    return providesFanaticBaseDomain(module);
  }

  public static SdkModule_ProvidesFanaticBaseDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesFanaticBaseDomainFactory(module);
  }

  public static BaseDomain providesFanaticBaseDomain(SdkModule instance) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFanaticBaseDomain());
  }
}
