/*
 * Supplies an IShelbyWebSocketClient by calling SdkModule.providesShelbyWebSocketClient with a
 * NetworkConnectivityProvider, a TrackingCoordinator and an EnterpriseJwtManager. The three are
 * held as providers and resolved only when get() is invoked. Every get() repeats the module call,
 * so whether callers share one client depends on scoping outside this class.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager;
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkConnectivityProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.IShelbyWebSocketClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesShelbyWebSocketClientFactory implements Factory<IShelbyWebSocketClient> {
  private final SdkModule module;

  private final Provider<NetworkConnectivityProvider> networkConnectivityProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  /**
   * Feeds the jwtManager argument of the module method; this class never reads the manager itself.
   */
  private final Provider<EnterpriseJwtManager> jwtManagerProvider;

  public SdkModule_ProvidesShelbyWebSocketClientFactory(SdkModule module,
      Provider<NetworkConnectivityProvider> networkConnectivityProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<EnterpriseJwtManager> jwtManagerProvider) {
    // Stores the module and the three providers without resolving them. That keeps construction
    // cheap and leaves creation of the dependencies to get().
    this.module = module;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.jwtManagerProvider = jwtManagerProvider;
  }

  @Override
  public IShelbyWebSocketClient get() {
    // Resolves connectivity, then tracking, then the JWT manager, matching the module method's
    // parameter order. A failure in an earlier provider stops the later ones from being asked.
    return providesShelbyWebSocketClient(module, networkConnectivityProvider.get(), trackingCoordinatorProvider.get(), jwtManagerProvider.get());
  }

  public static SdkModule_ProvidesShelbyWebSocketClientFactory create(SdkModule module,
      Provider<NetworkConnectivityProvider> networkConnectivityProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<EnterpriseJwtManager> jwtManagerProvider) {
    return new SdkModule_ProvidesShelbyWebSocketClientFactory(module, networkConnectivityProvider, trackingCoordinatorProvider, jwtManagerProvider);
  }

  public static IShelbyWebSocketClient providesShelbyWebSocketClient(SdkModule instance,
      NetworkConnectivityProvider networkConnectivityProvider,
      TrackingCoordinator trackingCoordinator, EnterpriseJwtManager jwtManager) {
    // The returned client is guaranteed non-null: a null from the module throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesShelbyWebSocketClient(networkConnectivityProvider, trackingCoordinator, jwtManager));
  }
}
