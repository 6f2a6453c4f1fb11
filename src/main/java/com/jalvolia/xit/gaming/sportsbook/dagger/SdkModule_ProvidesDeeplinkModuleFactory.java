/*
 * Supplies a DeeplinkModule from an SdkModule through Dagger's Factory interface: get() and the
 * static providesDeeplinkModule both delegate to the module's own providesDeeplinkModule method.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesDeeplinkModuleFactory implements Factory<DeeplinkModule> {
  private final SdkModule module;

  public SdkModule_ProvidesDeeplinkModuleFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public DeeplinkModule get() {
    // Each call asks the module again, and this class caches nothing.
    return providesDeeplinkModule(module);
  }

  public static SdkModule_ProvidesDeeplinkModuleFactory create(SdkModule module) {
    return new SdkModule_ProvidesDeeplinkModuleFactory(module);
  }

  public static DeeplinkModule providesDeeplinkModule(SdkModule instance) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesDeeplinkModule());
  }
}
