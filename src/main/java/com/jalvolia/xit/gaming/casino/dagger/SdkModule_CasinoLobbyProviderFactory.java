/*
 * Turns SdkModule.casinoLobbyProvider() into a Dagger Factory tied to the module passed to create.
 * Each get() calls that module method again, with no caching here. checkNotNullFromProvides
 * rejects a null result by throwing, so consumers never receive null.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.CasinoLobbyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("nullness")
public final class SdkModule_CasinoLobbyProviderFactory implements Factory<CasinoLobbyProvider> {
  private final SdkModule module;

  public SdkModule_CasinoLobbyProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public CasinoLobbyProvider get() {
    return casinoLobbyProvider(module);
  }

  public static SdkModule_CasinoLobbyProviderFactory create(SdkModule module) {
    return new SdkModule_CasinoLobbyProviderFactory(module);
  }

  public static CasinoLobbyProvider casinoLobbyProvider(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.casinoLobbyProvider());
  }
}
