/*
 * Sets the TrackingCoordinator field of an existing PPWView for Dagger. injectMembers asks the
 * stored provider for a coordinator on each call and assigns it through injectTrackingCoordinator.
 * That static method can also be called directly with a coordinator the caller already has.
 */
package com.jalvolia.xit.gaming.casino.compat;

import com.jalvolia.tracking.TrackingCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PPWView_MembersInjector implements MembersInjector<PPWView> {
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  public PPWView_MembersInjector(Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
  }

  public static MembersInjector<PPWView> create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    return new PPWView_MembersInjector(trackingCoordinatorProvider);
  }

  @Override
  public void injectMembers(PPWView instance) {
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
  }

  // This is a plain field assignment with no check, so a null coordinator is stored as is.
  public static void injectTrackingCoordinator(PPWView instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }
}
