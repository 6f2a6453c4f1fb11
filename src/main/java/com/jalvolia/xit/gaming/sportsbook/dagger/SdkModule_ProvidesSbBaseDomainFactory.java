/*
 * Exposes the BaseDomain returned by SdkModule.providesSbBaseDomain, which takes no inputs. Each
 * get() calls the module method again and keeps no copy.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesSbBaseDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesSbBaseDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    return providesSbBaseDomain(module);
  }

  public static SdkModule_ProvidesSbBaseDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesSbBaseDomainFactory(module);
  }

  public static BaseDomain providesSbBaseDomain(SdkModule instance) {
    // A null from the module method becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.providesSbBaseDomain());
  }
}
