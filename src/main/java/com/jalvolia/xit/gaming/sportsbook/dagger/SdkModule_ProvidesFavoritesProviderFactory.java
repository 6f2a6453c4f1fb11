/*
 * Builds the FavoritesProvider for Dagger by asking the auth and player image providers for their
 * current instances and passing them to SdkModule.providesFavoritesProvider. The component uses
 * the instance method get() and the static create(). The static providesFavoritesProvider can be
 * called with arguments that are already resolved.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.core.init.AuthProvider;
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a FavoritesProvider from the auth provider and the player image provider.
 */
public final class SdkModule_ProvidesFavoritesProviderFactory implements Factory<FavoritesProvider> {
  private final SdkModule module;

  private final Provider<AuthProvider> authProvider;

  private final Provider<PlayerImageProvider> playerImageProvider;

  public SdkModule_ProvidesFavoritesProviderFactory(SdkModule module,
      Provider<AuthProvider> authProvider, Provider<PlayerImageProvider> playerImageProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.playerImageProvider = playerImageProvider;
  }

  @Override
  public FavoritesProvider get() {
    // Nothing is cached here: each get() fetches both dependencies again and calls the module
    // method again.
    return providesFavoritesProvider(module, authProvider.get(), playerImageProvider.get());
  }

  public static SdkModule_ProvidesFavoritesProviderFactory create(SdkModule module,
      Provider<AuthProvider> authProvider, Provider<PlayerImageProvider> playerImageProvider) {
    return new SdkModule_ProvidesFavoritesProviderFactory(module, authProvider, playerImageProvider);
  }

  public static FavoritesProvider providesFavoritesProvider(SdkModule instance,
      AuthProvider authProvider, PlayerImageProvider playerImageProvider) {
    // If the module returns null, this fails at once through Dagger's provides-method null check
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providesFavoritesProvider(authProvider, playerImageProvider));
  }
}
