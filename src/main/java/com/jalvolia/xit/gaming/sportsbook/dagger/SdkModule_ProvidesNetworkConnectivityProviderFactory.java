/*
 * Supplies a NetworkConnectivityProvider from SdkModule.providesNetworkConnectivityProvider, which
 * takes no dependencies, so the module is the only state this class holds.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkConnectivityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesNetworkConnectivityProviderFactory implements Factory<NetworkConnectivityProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesNetworkConnectivityProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public NetworkConnectivityProvider get() {
    // Each call goes back to the module; this class keeps no instance, so any sharing must come
    // from the module or from a wrapping provider.
    return providesNetworkConnectivityProvider(module);
  }

  public static SdkModule_ProvidesNetworkConnectivityProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesNetworkConnectivityProviderFactory(module);
  }

  public static NetworkConnectivityProvider providesNetworkConnectivityProvider(SdkModule instance) {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkConnectivityProvider());
  }
}
