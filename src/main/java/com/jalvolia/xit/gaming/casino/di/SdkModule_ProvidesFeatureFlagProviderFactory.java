/*
 * Supplies the FeatureFlagProvider binding by forwarding to
 * SdkModule.INSTANCE.providesFeatureFlagProvider(), with a single shared factory since it holds no
 * state.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesFeatureFlagProviderFactory implements Factory<FeatureFlagProvider> {
  @Override
  public FeatureFlagProvider get() {
    return providesFeatureFlagProvider();
  }

  public static SdkModule_ProvidesFeatureFlagProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureFlagProvider providesFeatureFlagProvider() {
    // The non-null check turns a null module result into an immediate exception rather than a null
    // field in some consumer.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesFeatureFlagProvider());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvidesFeatureFlagProviderFactory INSTANCE = new SdkModule_ProvidesFeatureFlagProviderFactory();
  }
}
