/*
 * Supplies the JackpotActionsProvider from SdkModule.providesJackpotActionsProvider, which takes
 * no dependencies. Both get and the static helper go through the null check, so a null from the
 * module fails at once with a NullPointerException.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.JackpotActionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesJackpotActionsProviderFactory implements Factory<JackpotActionsProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesJackpotActionsProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public JackpotActionsProvider get() {
    // Nothing is cached here, so each call asks the module again.
    return providesJackpotActionsProvider(module);
  }

  public static SdkModule_ProvidesJackpotActionsProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesJackpotActionsProviderFactory(module);
  }

  public static JackpotActionsProvider providesJackpotActionsProvider(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesJackpotActionsProvider());
  }
}
