/*
 * Exposes the BaseDomain built by SdkModule.providesSchraderBaseDomain. It needs no other
 * dependency, and every get() repeats the module call instead of reusing a stored value.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesSchraderBaseDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesSchraderBaseDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    return providesSchraderBaseDomain(module);
  }

  public static SdkModule_ProvidesSchraderBaseDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesSchraderBaseDomainFactory(module);
  }

  public static BaseDomain providesSchraderBaseDomain(SdkModule instance) {
    // The null check means a module method returning null fails at once with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSchraderBaseDomain());
  }
}
