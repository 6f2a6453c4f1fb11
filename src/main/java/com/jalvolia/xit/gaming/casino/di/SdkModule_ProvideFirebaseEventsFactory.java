/*
 * Provides the FirebaseEventsProvider held by SdkModule.INSTANCE via one shared factory object;
 * every get() calls the module again and checks the result for null.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.FirebaseEventsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideFirebaseEventsFactory implements Factory<FirebaseEventsProvider> {
  @Override
  public FirebaseEventsProvider get() {
    return provideFirebaseEvents();
  }

  public static SdkModule_ProvideFirebaseEventsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseEventsProvider provideFirebaseEvents() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideFirebaseEvents());
  }

  /**
   * One instance for the whole process, created when create() is first called.
   */
  private static final class InstanceHolder {
    private static final SdkModule_ProvideFirebaseEventsFactory INSTANCE = new SdkModule_ProvideFirebaseEventsFactory();
  }
}
