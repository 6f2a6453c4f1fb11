/*
 * Supplies an ImgGolfProvider straight from SdkModule.providesImgGolfProvider, which takes no
 * arguments, so this factory holds only the module. Each get() calls the module anew and rejects a
 * null result with a NullPointerException.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.init.ImgGolfProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesImgGolfProviderFactory implements Factory<ImgGolfProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesImgGolfProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ImgGolfProvider get() {
    return providesImgGolfProvider(module);
  }

  public static SdkModule_ProvidesImgGolfProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesImgGolfProviderFactory(module);
  }

  public static ImgGolfProvider providesImgGolfProvider(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesImgGolfProvider());
  }
}
