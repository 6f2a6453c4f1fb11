/*
 * Exposes the EnterpriseJwtProvider kept by SdkModule.INSTANCE as a factory with no dependencies.
 * Create returns the same factory object every time, and get null-checks each result.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.xit.gaming.sportsbook.init.EnterpriseJwtProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesEnterpriseJwtProviderFactory implements Factory<EnterpriseJwtProvider> {
  @Override
  public EnterpriseJwtProvider get() {
    return providesEnterpriseJwtProvider();
  }

  public static SdkModule_ProvidesEnterpriseJwtProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnterpriseJwtProvider providesEnterpriseJwtProvider() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesEnterpriseJwtProvider());
  }

  private static final class InstanceHolder {
    /**
     * The lone factory is created when create is first called, and class initialisation keeps that
     * step thread-safe.
     */
    private static final SdkModule_ProvidesEnterpriseJwtProviderFactory INSTANCE = new SdkModule_ProvidesEnterpriseJwtProviderFactory();
  }
}
