/*
 * Supplies a GenericChannel built by SdkModule.providesGenericChannel from a PubSubCoordinator
 * pulled out of its provider. Construction only stores the module and the provider. Each get()
 * fetches the coordinator and calls the module again; this class keeps no channel between calls,
 * so whether callers share one channel is decided by the module.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.pubsub.PubSubCoordinator;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.GenericChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesGenericChannelFactory implements Factory<GenericChannel> {
  private final SdkModule module;

  private final Provider<PubSubCoordinator> pubSubCoordinatorProvider;

  public SdkModule_ProvidesGenericChannelFactory(SdkModule module,
      Provider<PubSubCoordinator> pubSubCoordinatorProvider) {
    this.module = module;
    this.pubSubCoordinatorProvider = pubSubCoordinatorProvider;
  }

  @Override
  public GenericChannel get() {
    return providesGenericChannel(module, pubSubCoordinatorProvider.get());
  }

  public static SdkModule_ProvidesGenericChannelFactory create(SdkModule module,
      Provider<PubSubCoordinator> pubSubCoordinatorProvider) {
    return new SdkModule_ProvidesGenericChannelFactory(module, pubSubCoordinatorProvider);
  }

  /**
   * Throws NullPointerException when the module returns null rather than passing the null on.
   */
  public static GenericChannel providesGenericChannel(SdkModule instance,
      PubSubCoordinator pubSubCoordinator) {
    return Preconditions.checkNotNullFromProvides(instance.providesGenericChannel(pubSubCoordinator));
  }
}
