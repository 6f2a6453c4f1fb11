/*
 * Supplies the SportsbookSdkPusherClient that SdkModule builds from a Gson instance and a
 * XamarinPusherClient. get() resolves the Gson provider and then the pusher client provider. It
 * delegates to the static method, which calls the module and throws a NullPointerException if the
 * module returns null.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.xit.gaming.sportsbook.pubsub.SportsbookSdkPusherClient;
import com.jalvolia.xit.gaming.sportsbook.pubsub.XamarinPusherClient;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesSportsbookSdkPusherClientFactory implements Factory<SportsbookSdkPusherClient> {
  private final Provider<Gson> gsonProvider;

  private final Provider<XamarinPusherClient> pusherClientProvider;

  public SdkModule_ProvidesSportsbookSdkPusherClientFactory(Provider<Gson> gsonProvider,
      Provider<XamarinPusherClient> pusherClientProvider) {
    this.gsonProvider = gsonProvider;
    this.pusherClientProvider = pusherClientProvider;
  }

  @Override
  public SportsbookSdkPusherClient get() {
    // No instance is kept here, so each call reaches the module afresh. Any sharing of one client
    // across callers has to come from the providers or the module.
    return providesSportsbookSdkPusherClient(gsonProvider.get(), pusherClientProvider.get());
  }

  public static SdkModule_ProvidesSportsbookSdkPusherClientFactory create(
      Provider<Gson> gsonProvider, Provider<XamarinPusherClient> pusherClientProvider) {
    return new SdkModule_ProvidesSportsbookSdkPusherClientFactory(gsonProvider, pusherClientProvider);
  }

  public static SportsbookSdkPusherClient providesSportsbookSdkPusherClient(Gson gson,
      XamarinPusherClient pusherClient) {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesSportsbookSdkPusherClient(gson, pusherClient));
  }
}
