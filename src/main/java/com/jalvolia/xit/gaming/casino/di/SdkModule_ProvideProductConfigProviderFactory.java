/*
 * Exposes the ProductConfigProvider from SdkModule.INSTANCE through a single shared factory that
 * needs no constructor arguments.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideProductConfigProviderFactory implements Factory<ProductConfigProvider> {
  @Override
  public ProductConfigProvider get() {
    return provideProductConfigProvider();
  }

  public static SdkModule_ProvideProductConfigProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductConfigProvider provideProductConfigProvider() {
    // Static so the value can be obtained without a factory; a null from the module throws
    // NullPointerException, and repeated calls re-run the module method.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideProductConfigProvider());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvideProductConfigProviderFactory INSTANCE = new SdkModule_ProvideProductConfigProviderFactory();
  }
}
