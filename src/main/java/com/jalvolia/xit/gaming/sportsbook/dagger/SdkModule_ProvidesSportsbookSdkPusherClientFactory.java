/*
 * Supplies a SportsbookSdkPusherClient by giving SdkModule.providesSportsbookSdkPusherClient a
 * Gson instance taken from a provider. The Gson is resolved only inside get(), on every call.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.pubsub.SportsbookSdkPusherClient;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesSportsbookSdkPusherClientFactory implements Factory<SportsbookSdkPusherClient> {
  private final SdkModule module;

  /**
   * The only dependency of the module method, passed through unchanged.
   */
  private final Provider<Gson> gsonProvider;

  public SdkModule_ProvidesSportsbookSdkPusherClientFactory(SdkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SportsbookSdkPusherClient get() {
    // One Gson lookup per call. Whether that Gson is shared depends on how the supplied provider
    // is scoped.
    return providesSportsbookSdkPusherClient(module, gsonProvider.get());
  }

  public static SdkModule_ProvidesSportsbookSdkPusherClientFactory create(SdkModule module,
      Provider<Gson> gsonProvider) {
    return new SdkModule_ProvidesSportsbookSdkPusherClientFactory(module, gsonProvider);
  }

  public static SportsbookSdkPusherClient providesSportsbookSdkPusherClient(SdkModule instance,
      Gson gson) {
    // Throws NullPointerException if the module returns null instead of a pusher client.
    return Preconditions.checkNotNullFromProvides(instance.providesSportsbookSdkPusherClient(gson));
  }
}
