/*
 * Supplies a MailToDispatcher by calling providesMailToDispatcher on the CoreModule kept from
 * construction. get() and the static helper share that single path. A null result from the module
 * is rejected by Dagger's Preconditions with a NullPointerException.
 */
package com.jalvolia.xit.gaming.core.dagger;

import com.jalvolia.xit.gaming.core.routing.MailToDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreModule_ProvidesMailToDispatcherFactory implements Factory<MailToDispatcher> {
  private final CoreModule module;

  public CoreModule_ProvidesMailToDispatcherFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public MailToDispatcher get() {
    return providesMailToDispatcher(module);
  }

  public static CoreModule_ProvidesMailToDispatcherFactory create(CoreModule module) {
    return new CoreModule_ProvidesMailToDispatcherFactory(module);
  }

  // Each invocation asks the module again, and this class caches nothing.
  public static MailToDispatcher providesMailToDispatcher(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMailToDispatcher());
  }
}
