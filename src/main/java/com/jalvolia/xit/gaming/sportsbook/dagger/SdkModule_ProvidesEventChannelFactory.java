/*
 * Builds an EventChannel from SdkModule and a PubSubCoordinator. get() takes the coordinator from
 * its provider and passes it to the static providesEventChannel, which calls the module and
 * rejects null.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.pubsub.PubSubCoordinator;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesEventChannelFactory implements Factory<EventChannel> {
  private final SdkModule module;

  private final Provider<PubSubCoordinator> pubSubCoordinatorProvider;

  public SdkModule_ProvidesEventChannelFactory(SdkModule module,
      Provider<PubSubCoordinator> pubSubCoordinatorProvider) {
    this.module = module;
    this.pubSubCoordinatorProvider = pubSubCoordinatorProvider;
  }

  @Override
  public EventChannel get() {
    // The coordinator is requested from its provider on every get() call, so this class holds no
    // coordinator of its own.
    return providesEventChannel(module, pubSubCoordinatorProvider.get());
  }

  public static SdkModule_ProvidesEventChannelFactory create(SdkModule module,
      Provider<PubSubCoordinator> pubSubCoordinatorProvider) {
    return new SdkModule_ProvidesEventChannelFactory(module, pubSubCoordinatorProvider);
  }

  public static EventChannel providesEventChannel(SdkModule instance,
      PubSubCoordinator pubSubCoordinator) {
    // A null from the module throws NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesEventChannel(pubSubCoordinator));
  }
}
