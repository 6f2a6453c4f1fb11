/*
 * Supplies an AuthProvider to Dagger: get() forwards to a static method that asks the CoreModule
 * singleton for the object and throws instead of returning null.
 */
package com.jalvolia.xit.gaming.core.di;

import com.jalvolia.xit.gaming.core.init.AuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidesAuthenticationProviderFactory implements Factory<AuthProvider> {
  @Override
  public AuthProvider get() {
    return providesAuthenticationProvider();
  }

  public static CoreModule_ProvidesAuthenticationProviderFactory create() {
    // The factory keeps no state, so the one instance built when InstanceHolder is first loaded is
    // returned by every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static AuthProvider providesAuthenticationProvider() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.providesAuthenticationProvider());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvidesAuthenticationProviderFactory INSTANCE = new CoreModule_ProvidesAuthenticationProviderFactory();
  }
}
