/*
 * Hands Dagger the FeatureFlagProvider that SdkModule returns. Both get() and the static
 * providesFeatureFlagProvider go through the module method, and create() builds the factory.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the host's FeatureFlagProvider held by the module.
 */
public final class SdkModule_ProvidesFeatureFlagProviderFactory implements Factory<FeatureFlagProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesFeatureFlagProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlagProvider get() {
    return providesFeatureFlagProvider(module);
  }

  public static SdkModule_ProvidesFeatureFlagProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesFeatureFlagProviderFactory(module);
  }

  public static FeatureFlagProvider providesFeatureFlagProvider(SdkModule instance) {
    // Each call asks the module again, and a null result throws here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesFeatureFlagProvider());
  }
}
