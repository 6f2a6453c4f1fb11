/*
 * Exposes the BaseDomain returned by SdkModule.providesSportsContentDomain, which needs no other
 * input. Each get() calls the module method anew, and the class keeps no cached domain.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesSportsContentDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesSportsContentDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    return providesSportsContentDomain(module);
  }

  public static SdkModule_ProvidesSportsContentDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesSportsContentDomainFactory(module);
  }

  public static BaseDomain providesSportsContentDomain(SdkModule instance) {
    // A null result from the module is rejected with NullPointerException, so consumers of this
    // binding can rely on a non-null BaseDomain.
    return Preconditions.checkNotNullFromProvides(instance.providesSportsContentDomain());
  }
}
