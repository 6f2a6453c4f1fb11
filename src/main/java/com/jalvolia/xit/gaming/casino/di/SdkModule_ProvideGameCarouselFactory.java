/*
 * Supplies the GamesCarouselProvider from SdkModule.INSTANCE; the factory keeps no fields, so
 * create() can hand back a single shared instance.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.GamesCarouselProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideGameCarouselFactory implements Factory<GamesCarouselProvider> {
  @Override
  public GamesCarouselProvider get() {
    return provideGameCarousel();
  }

  public static SdkModule_ProvideGameCarouselFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GamesCarouselProvider provideGameCarousel() {
    // Throws NullPointerException when the module's provideGameCarousel returns null, so consumers
    // never see a null carousel provider.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideGameCarousel());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvideGameCarouselFactory INSTANCE = new SdkModule_ProvideGameCarouselFactory();
  }
}
