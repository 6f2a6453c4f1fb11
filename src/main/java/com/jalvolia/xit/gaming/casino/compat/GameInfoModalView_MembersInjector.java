/*
 * Sets the BrandConfigProvider and GameDetailsProvider fields on a GameInfoModalView that is
 * already constructed. injectMembers takes one value from each stored provider and writes it
 * through the static inject methods. Those methods can also be called directly to set one field
 * without the providers.
 */
package com.jalvolia.xit.gaming.casino.compat;

import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider;
import com.jalvolia.xit.gaming.casino.init.GameDetailsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameInfoModalView_MembersInjector implements MembersInjector<GameInfoModalView> {
  private final Provider<BrandConfigProvider> brandConfigProvider;

  private final Provider<GameDetailsProvider> gameDetailsProvider;

  public GameInfoModalView_MembersInjector(Provider<BrandConfigProvider> brandConfigProvider,
      Provider<GameDetailsProvider> gameDetailsProvider) {
    this.brandConfigProvider = brandConfigProvider;
    this.gameDetailsProvider = gameDetailsProvider;
  }

  public static MembersInjector<GameInfoModalView> create(
      Provider<BrandConfigProvider> brandConfigProvider,
      Provider<GameDetailsProvider> gameDetailsProvider) {
    return new GameInfoModalView_MembersInjector(brandConfigProvider, gameDetailsProvider);
  }

  @Override
  public void injectMembers(GameInfoModalView instance) {
    // Brand config is assigned before game details. Both providers are queried on each call, so a
    // second injection overwrites the values from the first.
    injectBrandConfigProvider(instance, brandConfigProvider.get());
    injectGameDetailsProvider(instance, gameDetailsProvider.get());
  }

  public static void injectBrandConfigProvider(GameInfoModalView instance,
      BrandConfigProvider brandConfigProvider) {
    instance.brandConfigProvider = brandConfigProvider;
  }

  // This is a plain field assignment, so a null argument is stored unchanged, and the field must
  // not be private.
  public static void injectGameDetailsProvider(GameInfoModalView instance,
      GameDetailsProvider gameDetailsProvider) {
    instance.gameDetailsProvider = gameDetailsProvider;
  }
}
