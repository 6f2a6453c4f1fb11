/*
 * Supplies the PubSubCoordinator by combining a LongshotClient with a SportsbookSdkPusherClient
 * through SdkModule. get() resolves both providers, the Longshot client first. It passes them to
 * the static providesPubSubCoordinator, which calls the module and throws a NullPointerException
 * if the module returns null.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.longshot.clients.LongshotClient;
import com.jalvolia.pubsub.PubSubCoordinator;
import com.jalvolia.xit.gaming.sportsbook.pubsub.SportsbookSdkPusherClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesPubSubCoordinatorFactory implements Factory<PubSubCoordinator> {
  private final Provider<LongshotClient> longshotClientProvider;

  private final Provider<SportsbookSdkPusherClient> sportsbookSdkPusherClientProvider;

  public SdkModule_ProvidesPubSubCoordinatorFactory(
      Provider<LongshotClient> longshotClientProvider,
      Provider<SportsbookSdkPusherClient> sportsbookSdkPusherClientProvider) {
    this.longshotClientProvider = longshotClientProvider;
    this.sportsbookSdkPusherClientProvider = sportsbookSdkPusherClientProvider;
  }

  @Override
  public PubSubCoordinator get() {
    return providesPubSubCoordinator(longshotClientProvider.get(), sportsbookSdkPusherClientProvider.get());
  }

  public static SdkModule_ProvidesPubSubCoordinatorFactory create(
      Provider<LongshotClient> longshotClientProvider,
      Provider<SportsbookSdkPusherClient> sportsbookSdkPusherClientProvider) {
    // Building the factory does not touch either provider, so a dependency that fails to build
    // shows up at the first get(), not here.
    return new SdkModule_ProvidesPubSubCoordinatorFactory(longshotClientProvider, sportsbookSdkPusherClientProvider);
  }

  public static PubSubCoordinator providesPubSubCoordinator(LongshotClient longshotClient,
      SportsbookSdkPusherClient sportsbookSdkPusherClient) {
    // This static form lets code that already holds both clients skip the providers and still get
    // the null check.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesPubSubCoordinator(longshotClient, sportsbookSdkPusherClient));
  }
}
