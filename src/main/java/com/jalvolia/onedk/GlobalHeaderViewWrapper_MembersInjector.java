/*
 * A Dagger MembersInjector that fills the tracker field of a GlobalHeaderViewWrapper.
 * injectMembers asks the provider for a TrackingCoordinator on each call, while the static
 * injectTracker lets a component pass one it already holds, as DaggerSdkComponent does.
 */
package com.jalvolia.onedk;

import com.jalvolia.tracking.TrackingCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlobalHeaderViewWrapper_MembersInjector implements MembersInjector<GlobalHeaderViewWrapper> {
  private final Provider<TrackingCoordinator> trackerProvider;

  public GlobalHeaderViewWrapper_MembersInjector(Provider<TrackingCoordinator> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<GlobalHeaderViewWrapper> create(
      Provider<TrackingCoordinator> trackerProvider) {
    return new GlobalHeaderViewWrapper_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(GlobalHeaderViewWrapper instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(GlobalHeaderViewWrapper instance,
      TrackingCoordinator tracker) {
    // Assigns the field directly, so tracker must stay visible to this package.
    instance.tracker = tracker;
  }
}
