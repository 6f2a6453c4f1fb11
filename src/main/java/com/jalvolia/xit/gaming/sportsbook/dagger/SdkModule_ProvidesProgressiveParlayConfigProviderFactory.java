/*
 * Supplies a ProgressiveParlayConfigProvider from
 * SdkModule.providesProgressiveParlayConfigProvider, which takes no arguments.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.init.ProgressiveParlayConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesProgressiveParlayConfigProviderFactory implements Factory<ProgressiveParlayConfigProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesProgressiveParlayConfigProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ProgressiveParlayConfigProvider get() {
    // Each call invokes the module method again; the class holds no cached result.
    return providesProgressiveParlayConfigProvider(module);
  }

  public static SdkModule_ProvidesProgressiveParlayConfigProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesProgressiveParlayConfigProviderFactory(module);
  }

  public static ProgressiveParlayConfigProvider providesProgressiveParlayConfigProvider(
      SdkModule instance) {
    // A null from the module becomes a NullPointerException rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.providesProgressiveParlayConfigProvider());
  }
}
