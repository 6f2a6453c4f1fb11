/*
 * Supplies an OffersChannel by resolving a PubSubCoordinator from its provider and passing it to
 * SdkModule.providesOffersChannel. The constructor and create only store references, so the
 * coordinator is not needed until get() is called.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.pubsub.PubSubCoordinator;
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesOffersChannelFactory implements Factory<OffersChannel> {
  private final SdkModule module;

  private final Provider<PubSubCoordinator> pubSubCoordinatorProvider;

  public SdkModule_ProvidesOffersChannelFactory(SdkModule module,
      Provider<PubSubCoordinator> pubSubCoordinatorProvider) {
    this.module = module;
    this.pubSubCoordinatorProvider = pubSubCoordinatorProvider;
  }

  @Override
  public OffersChannel get() {
    // The coordinator is fetched on every call and a fresh module call follows; this class keeps
    // no channel between calls.
    return providesOffersChannel(module, pubSubCoordinatorProvider.get());
  }

  public static SdkModule_ProvidesOffersChannelFactory create(SdkModule module,
      Provider<PubSubCoordinator> pubSubCoordinatorProvider) {
    return new SdkModule_ProvidesOffersChannelFactory(module, pubSubCoordinatorProvider);
  }

  public static OffersChannel providesOffersChannel(SdkModule instance,
      PubSubCoordinator pubSubCoordinator) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesOffersChannel(pubSubCoordinator));
  }
}
