/*
 * Supplies a LongshotClient to dependency injection by resolving a TrackingCoordinator and an
 * EnterpriseJwtManager from their providers and passing both to SdkModule.providesLongshotClient.
 * The constructor and create only store the module and the providers, so neither dependency exists
 * until get() runs.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.longshot.clients.LongshotClient;
import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesLongshotClientFactory implements Factory<LongshotClient> {
  /**
   * Module whose providesLongshotClient method builds the client; the same instance serves every
   * get() call.
   */
  private final SdkModule module;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<EnterpriseJwtManager> jwtManagerProvider;

  public SdkModule_ProvidesLongshotClientFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<EnterpriseJwtManager> jwtManagerProvider) {
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.jwtManagerProvider = jwtManagerProvider;
  }

  @Override
  public LongshotClient get() {
    // Arguments are evaluated left to right, so the tracking coordinator is resolved before the
    // JWT manager, and an exception from either provider stops the module method from running;
    // this class keeps no client between calls.
    return providesLongshotClient(module, trackingCoordinatorProvider.get(), jwtManagerProvider.get());
  }

  public static SdkModule_ProvidesLongshotClientFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<EnterpriseJwtManager> jwtManagerProvider) {
    return new SdkModule_ProvidesLongshotClientFactory(module, trackingCoordinatorProvider, jwtManagerProvider);
  }

  public static LongshotClient providesLongshotClient(SdkModule instance,
      TrackingCoordinator trackingCoordinator, EnterpriseJwtManager jwtManager) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesLongshotClient(trackingCoordinator, jwtManager));
  }
}
