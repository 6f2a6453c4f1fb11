/*
 * Builds an EventChannel by passing a XamarinPusherClient, LongshotClientCallbacks and a
 * PubSubCoordinator to SdkModule.INSTANCE. The callbacks can come from the no-input callbacks
 * factory in this package. The channel is one of the inputs of the live bet offers repository
 * factory, so that chain calls through here when it is built.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.longshot.LongshotClientCallbacks;
import com.jalvolia.pubsub.PubSubCoordinator;
import com.jalvolia.xit.gaming.sportsbook.pubsub.XamarinPusherClient;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesEventChannelFactory implements Factory<EventChannel> {
  private final Provider<XamarinPusherClient> pusherClientProvider;

  private final Provider<LongshotClientCallbacks> longshotCallbacksProvider;

  private final Provider<PubSubCoordinator> pubSubCoordinatorProvider;

  public SdkModule_ProvidesEventChannelFactory(Provider<XamarinPusherClient> pusherClientProvider,
      Provider<LongshotClientCallbacks> longshotCallbacksProvider,
      Provider<PubSubCoordinator> pubSubCoordinatorProvider) {
    this.pusherClientProvider = pusherClientProvider;
    this.longshotCallbacksProvider = longshotCallbacksProvider;
    this.pubSubCoordinatorProvider = pubSubCoordinatorProvider;
  }

  @Override
  public EventChannel get() {
    // All three providers are queried on every get, the pusher client first, and the module method
    // runs again each time, so repeated calls yield whatever the module returns per call.
    return providesEventChannel(pusherClientProvider.get(), longshotCallbacksProvider.get(), pubSubCoordinatorProvider.get());
  }

  public static SdkModule_ProvidesEventChannelFactory create(
      Provider<XamarinPusherClient> pusherClientProvider,
      Provider<LongshotClientCallbacks> longshotCallbacksProvider,
      Provider<PubSubCoordinator> pubSubCoordinatorProvider) {
    return new SdkModule_ProvidesEventChannelFactory(pusherClientProvider, longshotCallbacksProvider, pubSubCoordinatorProvider);
  }

  public static EventChannel providesEventChannel(XamarinPusherClient pusherClient,
      LongshotClientCallbacks longshotClientCallbacks,
      PubSubCoordinator pubSubCoordinator) {
    // A null from the module raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesEventChannel(pusherClient, longshotClientCallbacks, pubSubCoordinator));
  }
}
