/*
 * Supplies the XitNavigationProvider from SdkModule.providesNavigationProvider, which needs no
 * dependencies. get forwards to the static helper, and a null from the module surfaces as a
 * NullPointerException instead of being injected.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.XitNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesNavigationProviderFactory implements Factory<XitNavigationProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesNavigationProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public XitNavigationProvider get() {
    // Runs the module method again on each call.
    return providesNavigationProvider(module);
  }

  public static SdkModule_ProvidesNavigationProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesNavigationProviderFactory(module);
  }

  public static XitNavigationProvider providesNavigationProvider(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigationProvider());
  }
}
