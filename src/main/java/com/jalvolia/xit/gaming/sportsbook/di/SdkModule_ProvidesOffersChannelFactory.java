/*
 * Supplies an OffersChannel to the dependency graph by handing a pusher client, Longshot callbacks
 * and a pub-sub coordinator to SdkModule's providesOffersChannel. The instance holds only the
 * three providers. get() resolves them, and the static providesOffersChannel makes the module call
 * and the null check, so code that already holds the three values can skip the providers.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.longshot.LongshotClientCallbacks;
import com.jalvolia.pubsub.PubSubCoordinator;
import com.jalvolia.xit.gaming.sportsbook.pubsub.XamarinPusherClient;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesOffersChannelFactory implements Factory<OffersChannel> {
  private final Provider<XamarinPusherClient> pusherClientProvider;

  private final Provider<LongshotClientCallbacks> longshotCallbacksProvider;

  private final Provider<PubSubCoordinator> pubSubCoordinatorProvider;

  public SdkModule_ProvidesOffersChannelFactory(
      Provider<XamarinPusherClient> pusherClientProvider,
      Provider<LongshotClientCallbacks> longshotCallbacksProvider,
      Provider<PubSubCoordinator> pubSubCoordinatorProvider) {
    this.pusherClientProvider = pusherClientProvider;
    this.longshotCallbacksProvider = longshotCallbacksProvider;
    this.pubSubCoordinatorProvider = pubSubCoordinatorProvider;
  }

  @Override
  public OffersChannel get() {
    // Java evaluates arguments left to right, so the pusher client is fetched first and the
    // coordinator last. Each call asks the providers again and calls the module again, since
    // nothing is cached here.
    return providesOffersChannel(pusherClientProvider.get(), longshotCallbacksProvider.get(), pubSubCoordinatorProvider.get());
  }

  public static SdkModule_ProvidesOffersChannelFactory create(
      Provider<XamarinPusherClient> pusherClientProvider,
      Provider<LongshotClientCallbacks> longshotCallbacksProvider,
      Provider<PubSubCoordinator> pubSubCoordinatorProvider) {
    return new SdkModule_ProvidesOffersChannelFactory(pusherClientProvider, longshotCallbacksProvider, pubSubCoordinatorProvider);
  }

  public static OffersChannel providesOffersChannel(XamarinPusherClient pusherClient,
      LongshotClientCallbacks longshotCallbacks, PubSubCoordinator pubSubCoordinator) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // channel never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesOffersChannel(pusherClient, longshotCallbacks, pubSubCoordinator));
  }
}
