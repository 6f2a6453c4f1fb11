/*
 * Supplies a PrePacksChannel by resolving a PubSubCoordinator and passing it to
 * SdkModule.providesPrePacksChannel. Only references are stored at construction; the coordinator
 * is resolved in get().
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.pubsub.PubSubCoordinator;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.PrePacksChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesPrePacksChannelFactory implements Factory<PrePacksChannel> {
  private final SdkModule module;

  private final Provider<PubSubCoordinator> pubSubCoordinatorProvider;

  public SdkModule_ProvidesPrePacksChannelFactory(SdkModule module,
      Provider<PubSubCoordinator> pubSubCoordinatorProvider) {
    this.module = module;
    this.pubSubCoordinatorProvider = pubSubCoordinatorProvider;
  }

  @Override
  public PrePacksChannel get() {
    // Resolves the coordinator and calls the module anew on every call; no channel is cached here.
    return providesPrePacksChannel(module, pubSubCoordinatorProvider.get());
  }

  public static SdkModule_ProvidesPrePacksChannelFactory create(SdkModule module,
      Provider<PubSubCoordinator> pubSubCoordinatorProvider) {
    return new SdkModule_ProvidesPrePacksChannelFactory(module, pubSubCoordinatorProvider);
  }

  public static PrePacksChannel providesPrePacksChannel(SdkModule instance,
      PubSubCoordinator pubSubCoordinator) {
    // Throws a NullPointerException if the module returns null, otherwise returns its result.
    return Preconditions.checkNotNullFromProvides(instance.providesPrePacksChannel(pubSubCoordinator));
  }
}
