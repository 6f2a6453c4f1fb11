/*
 * Wires the PubSubCoordinator into Dagger. get() resolves the Longshot client and the sportsbook
 * Pusher client from their providers and hands both to SdkModule.providesPubSubCoordinator, which
 * decides how they are used. create() builds the factory for the component, and the static method
 * lets callers pass clients that are already resolved.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.longshot.clients.LongshotClient;
import com.jalvolia.pubsub.PubSubCoordinator;
import com.jalvolia.xit.gaming.sportsbook.pubsub.SportsbookSdkPusherClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PubSubCoordinator with the Pusher client and, unless the host gives a socket
 * provider, the Longshot client registered.
 */
public final class SdkModule_ProvidesPubSubCoordinatorFactory implements Factory<PubSubCoordinator> {
  private final SdkModule module;

  /**
   * get() resolves this provider on every call, whatever the module then does with the client.
   */
  private final Provider<LongshotClient> longshotClientProvider;

  private final Provider<SportsbookSdkPusherClient> sportsbookSdkPusherClientProvider;

  public SdkModule_ProvidesPubSubCoordinatorFactory(SdkModule module,
      Provider<LongshotClient> longshotClientProvider,
      Provider<SportsbookSdkPusherClient> sportsbookSdkPusherClientProvider) {
    this.module = module;
    this.longshotClientProvider = longshotClientProvider;
    this.sportsbookSdkPusherClientProvider = sportsbookSdkPusherClientProvider;
  }

  @Override
  public PubSubCoordinator get() {
    return providesPubSubCoordinator(module, longshotClientProvider.get(), sportsbookSdkPusherClientProvider.get());
  }

  public static SdkModule_ProvidesPubSubCoordinatorFactory create(SdkModule module,
      Provider<LongshotClient> longshotClientProvider,
      Provider<SportsbookSdkPusherClient> sportsbookSdkPusherClientProvider) {
    return new SdkModule_ProvidesPubSubCoordinatorFactory(module, longshotClientProvider, sportsbookSdkPusherClientProvider);
  }

  public static PubSubCoordinator providesPubSubCoordinator(SdkModule instance,
      LongshotClient longshotClient, SportsbookSdkPusherClient sportsbookSdkPusherClient) {
    // The module's result is checked for null, so a missing coordinator throws here rather than at
    // a later use.
    return Preconditions.checkNotNullFromProvides(instance.providesPubSubCoordinator(longshotClient, sportsbookSdkPusherClient));
  }
}
