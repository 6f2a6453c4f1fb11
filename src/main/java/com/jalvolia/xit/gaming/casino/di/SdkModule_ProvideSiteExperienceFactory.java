/*
 * Supplies the SiteExperienceProvider from SdkModule.INSTANCE via one shared, stateless factory
 * object.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.SiteExperienceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideSiteExperienceFactory implements Factory<SiteExperienceProvider> {
  @Override
  public SiteExperienceProvider get() {
    return provideSiteExperience();
  }

  public static SdkModule_ProvideSiteExperienceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SiteExperienceProvider provideSiteExperience() {
    // Calls the module on every invocation and throws NullPointerException when it returns null,
    // so callers never need their own null check.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideSiteExperience());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvideSiteExperienceFactory INSTANCE = new SdkModule_ProvideSiteExperienceFactory();
  }
}
