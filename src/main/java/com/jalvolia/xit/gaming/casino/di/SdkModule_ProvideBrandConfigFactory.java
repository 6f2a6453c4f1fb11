/*
 * Exposes the BrandConfigProvider from SdkModule.INSTANCE; each get() goes through
 * provideBrandConfig, which calls the module again and throws NullPointerException on a null
 * result.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideBrandConfigFactory implements Factory<BrandConfigProvider> {
  @Override
  public BrandConfigProvider get() {
    return provideBrandConfig();
  }

  public static SdkModule_ProvideBrandConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrandConfigProvider provideBrandConfig() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideBrandConfig());
  }

  /**
   * Class initialization of this holder runs only once, so every create() call returns the same
   * stateless factory.
   */
  private static final class InstanceHolder {
    private static final SdkModule_ProvideBrandConfigFactory INSTANCE = new SdkModule_ProvideBrandConfigFactory();
  }
}
