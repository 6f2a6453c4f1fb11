/*
 * Supplies the CasinoDomainProvider from SdkModule.INSTANCE through a single shared, stateless
 * factory object.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideCasinoDomainFactory implements Factory<CasinoDomainProvider> {
  @Override
  public CasinoDomainProvider get() {
    return provideCasinoDomain();
  }

  public static SdkModule_ProvideCasinoDomainFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so the module call and its null check can run without a factory; a null result throws
   * NullPointerException.
   */
  public static CasinoDomainProvider provideCasinoDomain() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideCasinoDomain());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvideCasinoDomainFactory INSTANCE = new SdkModule_ProvideCasinoDomainFactory();
  }
}
