package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.SiteExperienceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesSiteExperienceProviderFactory implements Factory<SiteExperienceProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesSiteExperienceProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public SiteExperienceProvider get() {
    return providesSiteExperienceProvider(module);
  }

  public static SdkModule_ProvidesSiteExperienceProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesSiteExperienceProviderFactory(module);
  }

  /**
   * Static, so a SiteExperienceProvider can be built without a factory object. A null from the module throws
   * NullPointerException rather than being returned.
   */
  public static SiteExperienceProvider providesSiteExperienceProvider(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSiteExperienceProvider());
  }
}
