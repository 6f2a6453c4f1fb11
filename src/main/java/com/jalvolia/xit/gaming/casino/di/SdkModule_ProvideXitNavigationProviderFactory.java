/*
 * Supplies the XitNavigationProvider binding from SdkModule.INSTANCE, taking no inputs, and fails
 * fast if the module yields null.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.XitNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideXitNavigationProviderFactory implements Factory<XitNavigationProvider> {
  @Override
  public XitNavigationProvider get() {
    return provideXitNavigationProvider();
  }

  public static SdkModule_ProvideXitNavigationProviderFactory create() {
    // InstanceHolder is initialized only when create() first reads it, so the single factory is
    // built once by JVM class initialization even if several threads call create() at the same
    // time.
    return InstanceHolder.INSTANCE;
  }

  public static XitNavigationProvider provideXitNavigationProvider() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideXitNavigationProvider());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvideXitNavigationProviderFactory INSTANCE = new SdkModule_ProvideXitNavigationProviderFactory();
  }
}
