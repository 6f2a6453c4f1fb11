/*
 * Supplies a GameDetailsProvider by calling SdkModule.providesGameInfoModalProvider, which takes
 * no arguments. The factory's type follows that method's return type, GameDetailsProvider, not its
 * name.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.GameDetailsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesGameInfoModalProviderFactory implements Factory<GameDetailsProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesGameInfoModalProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public GameDetailsProvider get() {
    return providesGameInfoModalProvider(module);
  }

  public static SdkModule_ProvidesGameInfoModalProviderFactory create(SdkModule module) {
    // Equivalent to the constructor; the module is stored without a null check.
    return new SdkModule_ProvidesGameInfoModalProviderFactory(module);
  }

  public static GameDetailsProvider providesGameInfoModalProvider(SdkModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesGameInfoModalProvider());
  }
}
