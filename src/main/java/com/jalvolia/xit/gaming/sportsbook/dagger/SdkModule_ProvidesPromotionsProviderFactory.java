/*
 * Supplies a PromotionsProvider from SdkModule.providesPromotionsProvider, which needs no
 * dependencies.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.init.PromotionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesPromotionsProviderFactory implements Factory<PromotionsProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesPromotionsProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public PromotionsProvider get() {
    return providesPromotionsProvider(module);
  }

  public static SdkModule_ProvidesPromotionsProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesPromotionsProviderFactory(module);
  }

  public static PromotionsProvider providesPromotionsProvider(SdkModule instance) {
    // Returns the module's result, or throws a NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.providesPromotionsProvider());
  }
}
