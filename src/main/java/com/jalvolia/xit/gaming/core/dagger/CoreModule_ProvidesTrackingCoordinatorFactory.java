/*
 * Builds a TrackingCoordinator from a XamarinEventTrackingManager. get() first resolves the
 * manager through its Provider and then passes it to CoreModule.providesTrackingCoordinator. So
 * the manager binding must be resolvable before a coordinator can be produced. A null coordinator
 * from the module leads to a NullPointerException from Dagger's Preconditions.
 */
package com.jalvolia.xit.gaming.core.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.tracking.XamarinEventTrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreModule_ProvidesTrackingCoordinatorFactory implements Factory<TrackingCoordinator> {
  private final CoreModule module;

  // The manager is held as a Provider and resolved on each get(), so every coordinator request
  // fetches the manager again.
  private final Provider<XamarinEventTrackingManager> xamarinEventTrackingManagerProvider;

  public CoreModule_ProvidesTrackingCoordinatorFactory(CoreModule module,
      Provider<XamarinEventTrackingManager> xamarinEventTrackingManagerProvider) {
    this.module = module;
    this.xamarinEventTrackingManagerProvider = xamarinEventTrackingManagerProvider;
  }

  @Override
  public TrackingCoordinator get() {
    // If the manager provider throws, the module method is never called.
    return providesTrackingCoordinator(module, xamarinEventTrackingManagerProvider.get());
  }

  public static CoreModule_ProvidesTrackingCoordinatorFactory create(CoreModule module,
      Provider<XamarinEventTrackingManager> xamarinEventTrackingManagerProvider) {
    return new CoreModule_ProvidesTrackingCoordinatorFactory(module, xamarinEventTrackingManagerProvider);
  }

  // Callers that already hold a manager can pass it directly here and skip the Provider lookup.
  public static TrackingCoordinator providesTrackingCoordinator(CoreModule instance,
      XamarinEventTrackingManager xamarinEventTrackingManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesTrackingCoordinator(xamarinEventTrackingManager));
  }
}
