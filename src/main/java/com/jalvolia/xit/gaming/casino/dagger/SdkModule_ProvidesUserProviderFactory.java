/*
 * Hands out the UserProvider built by the SdkModule this factory was constructed with. It calls
 * the module on every get() and throws NullPointerException if the module returns null.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.UserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesUserProviderFactory implements Factory<UserProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesUserProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public UserProvider get() {
    return providesUserProvider(module);
  }

  public static SdkModule_ProvidesUserProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesUserProviderFactory(module);
  }

  /**
   * Static so the same module call and null check can run without creating a factory instance.
   */
  public static UserProvider providesUserProvider(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserProvider());
  }
}
