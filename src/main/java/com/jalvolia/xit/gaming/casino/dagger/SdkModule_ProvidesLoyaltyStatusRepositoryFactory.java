/*
 * Supplies LoyaltyStatusRepository instances by resolving a LoyaltyStatusService, a UserProvider
 * and a TrackingCoordinator and passing them to SdkModule.providesLoyaltyStatusRepository. The
 * constructor or create fixes the module and the three providers. get resolves all three on each
 * call and forwards to the static helper, which applies Dagger's non-null check to the module's
 * result.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.UserProvider;
import com.jalvolia.xit.gaming.casino.networking.api.service.LoyaltyStatusService;
import com.jalvolia.xit.gaming.casino.repository.loyaltystatus.LoyaltyStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesLoyaltyStatusRepositoryFactory implements Factory<LoyaltyStatusRepository> {
  private final SdkModule module;

  private final Provider<LoyaltyStatusService> loyaltyStatusServiceProvider;

  /**
   * This is a Provider of UserProvider. get calls it once per repository, and the UserProvider it
   * yields is what the module receives.
   */
  private final Provider<UserProvider> userProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  public SdkModule_ProvidesLoyaltyStatusRepositoryFactory(SdkModule module,
      Provider<LoyaltyStatusService> loyaltyStatusServiceProvider,
      Provider<UserProvider> userProvider, Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    this.module = module;
    this.loyaltyStatusServiceProvider = loyaltyStatusServiceProvider;
    this.userProvider = userProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
  }

  @Override
  public LoyaltyStatusRepository get() {
    // The arguments follow the module method's parameter order: service, user provider, tracking
    // coordinator. The rollover bonus repository factory in this package puts the user provider
    // first instead.
    return providesLoyaltyStatusRepository(module, loyaltyStatusServiceProvider.get(), userProvider.get(), trackingCoordinatorProvider.get());
  }

  public static SdkModule_ProvidesLoyaltyStatusRepositoryFactory create(SdkModule module,
      Provider<LoyaltyStatusService> loyaltyStatusServiceProvider,
      Provider<UserProvider> userProvider, Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    return new SdkModule_ProvidesLoyaltyStatusRepositoryFactory(module, loyaltyStatusServiceProvider, userProvider, trackingCoordinatorProvider);
  }

  public static LoyaltyStatusRepository providesLoyaltyStatusRepository(SdkModule instance,
      LoyaltyStatusService loyaltyStatusService, UserProvider userProvider,
      TrackingCoordinator trackingCoordinator) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoyaltyStatusRepository(loyaltyStatusService, userProvider, trackingCoordinator));
  }
}
