/*
 * Supplies a FeatureFlagProvider by calling SdkModule.providesFeatureFlagProvider, which takes no
 * arguments, so the module reference is the only state.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesFeatureFlagProviderFactory implements Factory<FeatureFlagProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesFeatureFlagProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlagProvider get() {
    return providesFeatureFlagProvider(module);
  }

  /**
   * Equivalent to the constructor. A null module is not caught here and fails only when get()
   * calls into it.
   */
  public static SdkModule_ProvidesFeatureFlagProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesFeatureFlagProviderFactory(module);
  }

  public static FeatureFlagProvider providesFeatureFlagProvider(SdkModule instance) {
    // Rejects a null return with NullPointerException. Each call reaches the module again, since
    // nothing is kept.
    return Preconditions.checkNotNullFromProvides(instance.providesFeatureFlagProvider());
  }
}
