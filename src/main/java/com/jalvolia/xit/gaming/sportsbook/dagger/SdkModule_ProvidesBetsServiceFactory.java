/*
 * Builds an IBetsService from SdkModule, feeding it a websocket client and an AuthProvider taken
 * from their own providers. The constructor, or create(), only stores the module and both
 * providers. get() resolves the two dependencies and passes them to the static
 * providesBetsService, which calls the module and rejects a null result.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.core.init.AuthProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.IBetsService;
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.IShelbyWebSocketClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesBetsServiceFactory implements Factory<IBetsService> {
  private final SdkModule module;

  private final Provider<IShelbyWebSocketClient> shelbyWebSocketClientProvider;

  private final Provider<AuthProvider> authProvider;

  public SdkModule_ProvidesBetsServiceFactory(SdkModule module,
      Provider<IShelbyWebSocketClient> shelbyWebSocketClientProvider,
      Provider<AuthProvider> authProvider) {
    this.module = module;
    this.shelbyWebSocketClientProvider = shelbyWebSocketClientProvider;
    this.authProvider = authProvider;
  }

  @Override
  public IBetsService get() {
    // Both providers are queried on every get() call, in argument order: the websocket client
    // first, then the AuthProvider.
    return providesBetsService(module, shelbyWebSocketClientProvider.get(), authProvider.get());
  }

  public static SdkModule_ProvidesBetsServiceFactory create(SdkModule module,
      Provider<IShelbyWebSocketClient> shelbyWebSocketClientProvider,
      Provider<AuthProvider> authProvider) {
    return new SdkModule_ProvidesBetsServiceFactory(module, shelbyWebSocketClientProvider, authProvider);
  }

  public static IBetsService providesBetsService(SdkModule instance,
      IShelbyWebSocketClient shelbyWebSocketClient, AuthProvider authProvider) {
    // A null from the module throws NullPointerException here rather than being injected as null.
    return Preconditions.checkNotNullFromProvides(instance.providesBetsService(shelbyWebSocketClient, authProvider));
  }
}
