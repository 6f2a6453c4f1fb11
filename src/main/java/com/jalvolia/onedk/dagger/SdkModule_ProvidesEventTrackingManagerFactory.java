/*
 * A Dagger Factory that obtains a OneDkEventTrackingManager by calling
 * SdkModule.providesEventTrackingManager. get() calls the module anew each time, so any caching
 * comes from the wrapping provider, which DaggerSdkComponent adds through DoubleCheck.
 */
package com.jalvolia.onedk.dagger;

import com.jalvolia.onedk.tracking.OneDkEventTrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkModule_ProvidesEventTrackingManagerFactory implements Factory<OneDkEventTrackingManager> {
  private final SdkModule module;

  public SdkModule_ProvidesEventTrackingManagerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public OneDkEventTrackingManager get() {
    return providesEventTrackingManager(module);
  }

  public static SdkModule_ProvidesEventTrackingManagerFactory create(SdkModule module) {
    return new SdkModule_ProvidesEventTrackingManagerFactory(module);
  }

  public static OneDkEventTrackingManager providesEventTrackingManager(SdkModule instance) {
    // A null from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesEventTrackingManager());
  }
}
