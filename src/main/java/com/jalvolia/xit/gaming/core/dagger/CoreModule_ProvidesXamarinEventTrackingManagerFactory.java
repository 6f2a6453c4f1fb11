/*
 * Supplies a XamarinEventTrackingManager by calling providesXamarinEventTrackingManager on the
 * stored CoreModule. The tracking coordinator factory in this package takes this type as its
 * input. A null from the module is turned into a NullPointerException by Dagger's Preconditions
 * rather than being returned.
 */
package com.jalvolia.xit.gaming.core.dagger;

import com.jalvolia.xit.gaming.core.tracking.XamarinEventTrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreModule_ProvidesXamarinEventTrackingManagerFactory implements Factory<XamarinEventTrackingManager> {
  private final CoreModule module;

  public CoreModule_ProvidesXamarinEventTrackingManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public XamarinEventTrackingManager get() {
    return providesXamarinEventTrackingManager(module);
  }

  public static CoreModule_ProvidesXamarinEventTrackingManagerFactory create(CoreModule module) {
    return new CoreModule_ProvidesXamarinEventTrackingManagerFactory(module);
  }

  // The module method runs on every call, and the factory keeps no copy of the manager.
  public static XamarinEventTrackingManager providesXamarinEventTrackingManager(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesXamarinEventTrackingManager());
  }
}
