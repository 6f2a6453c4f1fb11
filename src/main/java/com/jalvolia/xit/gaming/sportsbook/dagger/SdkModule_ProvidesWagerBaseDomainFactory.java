/*
 * Supplies a BaseDomain by asking the SdkModule instance passed to the constructor for it each
 * time get runs, and rejects a null result.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesWagerBaseDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesWagerBaseDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    return providesWagerBaseDomain(module);
  }

  public static SdkModule_ProvidesWagerBaseDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesWagerBaseDomainFactory(module);
  }

  public static BaseDomain providesWagerBaseDomain(SdkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesWagerBaseDomain());
  }
}
