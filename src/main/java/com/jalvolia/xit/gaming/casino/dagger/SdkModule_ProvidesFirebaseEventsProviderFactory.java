/*
 * Supplies a FirebaseEventsProvider from the parameterless
 * SdkModule.providesFirebaseEventsProvider and holds only the module reference.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.FirebaseEventsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesFirebaseEventsProviderFactory implements Factory<FirebaseEventsProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesFirebaseEventsProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public FirebaseEventsProvider get() {
    return providesFirebaseEventsProvider(module);
  }

  public static SdkModule_ProvidesFirebaseEventsProviderFactory create(SdkModule module) {
    // Equivalent to the constructor. A null module is not caught here and fails only when get()
    // calls into it.
    return new SdkModule_ProvidesFirebaseEventsProviderFactory(module);
  }

  public static FirebaseEventsProvider providesFirebaseEventsProvider(SdkModule instance) {
    // The module's result is checked for null and otherwise returned unchanged; this class makes
    // no copy and keeps no cache.
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseEventsProvider());
  }
}
