/*
 * Supplies the CasinoLobbyProvider from the shared SdkModule.INSTANCE, so this factory needs no
 * module or dependencies, and create() always returns one shared object.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.CasinoLobbyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_CasinoLobbyProviderFactory implements Factory<CasinoLobbyProvider> {
  @Override
  public CasinoLobbyProvider get() {
    return casinoLobbyProvider();
  }

  public static SdkModule_CasinoLobbyProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CasinoLobbyProvider casinoLobbyProvider() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.casinoLobbyProvider());
  }

  /**
   * The JVM initializes this nested holder once, on first use of create(), which fixes the single
   * factory object.
   */
  private static final class InstanceHolder {
    private static final SdkModule_CasinoLobbyProviderFactory INSTANCE = new SdkModule_CasinoLobbyProviderFactory();
  }
}
