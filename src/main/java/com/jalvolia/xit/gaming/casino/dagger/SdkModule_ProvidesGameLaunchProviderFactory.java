/*
 * Supplies a GameLaunchProvider from the parameterless SdkModule.providesGameLaunchProvider,
 * storing only the module.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.GameLaunchProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesGameLaunchProviderFactory implements Factory<GameLaunchProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesGameLaunchProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public GameLaunchProvider get() {
    // Nothing is cached, so each call goes back to the module method.
    return providesGameLaunchProvider(module);
  }

  public static SdkModule_ProvidesGameLaunchProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesGameLaunchProviderFactory(module);
  }

  public static GameLaunchProvider providesGameLaunchProvider(SdkModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesGameLaunchProvider());
  }
}
