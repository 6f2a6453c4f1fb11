/*
 * Supplies the FeatureFlagProvider held by SdkModule.INSTANCE with no dependencies, through a
 * single factory object, and null-checks the result on each get.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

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
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesFeatureFlagProvider());
  }

  private static final class InstanceHolder {
    /**
     * The holder class creates this on the first create call, so no factory exists until something
     * asks for one.
     */
    private static final SdkModule_ProvidesFeatureFlagProviderFactory INSTANCE = new SdkModule_ProvidesFeatureFlagProviderFactory();
  }
}
