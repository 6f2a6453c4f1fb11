/*
 * Supplies the AuthProvider binding from a CoreModule. get() forwards to the static
 * providesAuthenticationProvider, which calls the module's method and passes the result through a
 * not-null check. Nothing is cached here, so each get() makes the module build a new AuthProvider.
 */
package com.jalvolia.xit.gaming.core.dagger;

import com.jalvolia.xit.gaming.core.init.AuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreModule_ProvidesAuthenticationProviderFactory implements Factory<AuthProvider> {
  private final CoreModule module;

  public CoreModule_ProvidesAuthenticationProviderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public AuthProvider get() {
    return providesAuthenticationProvider(module);
  }

  public static CoreModule_ProvidesAuthenticationProviderFactory create(CoreModule module) {
    return new CoreModule_ProvidesAuthenticationProviderFactory(module);
  }

  // Static, so the same call can be made with only a module and no factory instance. A null result
  // fails the Preconditions check instead of being returned.
  public static AuthProvider providesAuthenticationProvider(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticationProvider());
  }
}
