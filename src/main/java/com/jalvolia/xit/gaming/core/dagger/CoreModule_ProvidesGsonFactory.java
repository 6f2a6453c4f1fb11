/*
 * Supplies a Gson instance by calling providesGson on the stored CoreModule each time get() runs.
 * Dagger's Preconditions throws a NullPointerException rather than passing on a null result.
 */
package com.jalvolia.xit.gaming.core.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreModule_ProvidesGsonFactory implements Factory<Gson> {
  private final CoreModule module;

  public CoreModule_ProvidesGsonFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static CoreModule_ProvidesGsonFactory create(CoreModule module) {
    return new CoreModule_ProvidesGsonFactory(module);
  }

  // The static form lets callers that already hold a module skip creating a factory.
  public static Gson providesGson(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
