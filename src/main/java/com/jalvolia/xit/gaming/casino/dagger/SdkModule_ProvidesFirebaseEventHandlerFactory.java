/*
 * Supplies a FirebaseEventHandler from SdkModule.providesFirebaseEventHandler; the module method
 * has no parameters, so no Providers are held.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.FirebaseEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesFirebaseEventHandlerFactory implements Factory<FirebaseEventHandler> {
  private final SdkModule module;

  public SdkModule_ProvidesFirebaseEventHandlerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public FirebaseEventHandler get() {
    // Delegates to the static form, so direct callers and get() share the same null check.
    return providesFirebaseEventHandler(module);
  }

  public static SdkModule_ProvidesFirebaseEventHandlerFactory create(SdkModule module) {
    return new SdkModule_ProvidesFirebaseEventHandlerFactory(module);
  }

  public static FirebaseEventHandler providesFirebaseEventHandler(SdkModule instance) {
    // A null from the module throws NullPointerException; otherwise the result is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseEventHandler());
  }
}
