/*
 * Supplies a GamesCarouselProvider from the parameterless SdkModule.providesGamesCarouselProvider,
 * storing only the module.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.GamesCarouselProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesGamesCarouselProviderFactory implements Factory<GamesCarouselProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesGamesCarouselProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public GamesCarouselProvider get() {
    // Nothing is cached, so each call goes back to the module method.
    return providesGamesCarouselProvider(module);
  }

  public static SdkModule_ProvidesGamesCarouselProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesGamesCarouselProviderFactory(module);
  }

  public static GamesCarouselProvider providesGamesCarouselProvider(SdkModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesGamesCarouselProvider());
  }
}
