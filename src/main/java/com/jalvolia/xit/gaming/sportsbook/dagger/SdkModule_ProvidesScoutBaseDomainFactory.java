/*
 * Exposes the BaseDomain from SdkModule.providesScoutBaseDomain, with no inputs. Each get() calls
 * the module again, so any reuse must come from the module or from scoping outside this class.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesScoutBaseDomainFactory implements Factory<BaseDomain> {
  private final SdkModule module;

  public SdkModule_ProvidesScoutBaseDomainFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BaseDomain get() {
    return providesScoutBaseDomain(module);
  }

  public static SdkModule_ProvidesScoutBaseDomainFactory create(SdkModule module) {
    return new SdkModule_ProvidesScoutBaseDomainFactory(module);
  }

  public static BaseDomain providesScoutBaseDomain(SdkModule instance) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesScoutBaseDomain());
  }
}
