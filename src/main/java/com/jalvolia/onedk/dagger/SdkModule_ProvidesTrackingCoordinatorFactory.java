/*
 * A Factory that builds a TrackingCoordinator through SdkModule.providesTrackingCoordinator,
 * handing it the manager from the given provider. The manager is fetched only when get() runs, not
 * when create is called, so wiring order matters to the caller but creating the manager is
 * deferred. Under DaggerSdkComponent that provider is a DoubleCheck, so repeated gets share one
 * manager.
 */
package com.jalvolia.onedk.dagger;

import com.jalvolia.onedk.tracking.OneDkEventTrackingManager;
import com.jalvolia.tracking.TrackingCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkModule_ProvidesTrackingCoordinatorFactory implements Factory<TrackingCoordinator> {
  private final SdkModule module;

  private final Provider<OneDkEventTrackingManager> trackingManagerProvider;

  public SdkModule_ProvidesTrackingCoordinatorFactory(SdkModule module,
      Provider<OneDkEventTrackingManager> trackingManagerProvider) {
    this.module = module;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public TrackingCoordinator get() {
    // Asks the provider on each call; without caching around it, each coordinator would get a
    // freshly built manager.
    return providesTrackingCoordinator(module, trackingManagerProvider.get());
  }

  public static SdkModule_ProvidesTrackingCoordinatorFactory create(SdkModule module,
      Provider<OneDkEventTrackingManager> trackingManagerProvider) {
    return new SdkModule_ProvidesTrackingCoordinatorFactory(module, trackingManagerProvider);
  }

  public static TrackingCoordinator providesTrackingCoordinator(SdkModule instance,
      OneDkEventTrackingManager trackingManager) {
    // A null coordinator from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackingCoordinator(trackingManager));
  }
}
