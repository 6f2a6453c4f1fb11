/*
 * Supplies a DeeplinkDispatcher by calling providesDeeplinkDispatcher on the CoreModule held since
 * construction. Both get() and the static method go through that one call. If the module method
 * returns null, Dagger's Preconditions throws a NullPointerException instead of returning the
 * null.
 */
package com.jalvolia.xit.gaming.core.dagger;

import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreModule_ProvidesDeeplinkDispatcherFactory implements Factory<DeeplinkDispatcher> {
  private final CoreModule module;

  public CoreModule_ProvidesDeeplinkDispatcherFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public DeeplinkDispatcher get() {
    return providesDeeplinkDispatcher(module);
  }

  public static CoreModule_ProvidesDeeplinkDispatcherFactory create(CoreModule module) {
    return new CoreModule_ProvidesDeeplinkDispatcherFactory(module);
  }

  // Each call runs the module method again, so any reuse of the dispatcher is up to that method.
  public static DeeplinkDispatcher providesDeeplinkDispatcher(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeeplinkDispatcher());
  }
}
