/*
 * Supplies a DeeplinkDispatcher built by the CoreModule singleton from an Android Context; the
 * context is pulled from its Provider on each get(), and a null result from the module throws
 * rather than being returned.
 */
package com.jalvolia.xit.gaming.core.di;

import android.content.Context;

import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvidesDeeplinkDispatcherFactory implements Factory<DeeplinkDispatcher> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvidesDeeplinkDispatcherFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeeplinkDispatcher get() {
    // Nothing is cached here, so every get() asks the provider for a context and calls the module
    // again.
    return providesDeeplinkDispatcher(contextProvider.get());
  }

  public static CoreModule_ProvidesDeeplinkDispatcherFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_ProvidesDeeplinkDispatcherFactory(contextProvider);
  }

  public static DeeplinkDispatcher providesDeeplinkDispatcher(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.providesDeeplinkDispatcher(context));
  }
}
