/*
 * Supplies RolloverBonusRepository instances by resolving a UserProvider, a RolloverBonusService
 * and a TrackingCoordinator and passing them to SdkModule.providesRolloverBonusRepository. The
 * constructor or create fixes the module and the three providers. get resolves them on every call
 * and forwards to the static helper, which turns a null module result into a NullPointerException.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.UserProvider;
import com.jalvolia.xit.gaming.casino.networking.api.service.RolloverBonusService;
import com.jalvolia.xit.gaming.casino.repository.rolloverbonus.RolloverBonusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesRolloverBonusRepositoryFactory implements Factory<RolloverBonusRepository> {
  private final SdkModule module;

  /**
   * This is a Provider of UserProvider. Unlike in the loyalty status repository factory, this
   * dependency comes first in every parameter list here.
   */
  private final Provider<UserProvider> userProvider;

  private final Provider<RolloverBonusService> rolloverBonusServiceProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  public SdkModule_ProvidesRolloverBonusRepositoryFactory(SdkModule module,
      Provider<UserProvider> userProvider,
      Provider<RolloverBonusService> rolloverBonusServiceProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.rolloverBonusServiceProvider = rolloverBonusServiceProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
  }

  @Override
  public RolloverBonusRepository get() {
    // The user provider is resolved before the service and the tracking coordinator, matching the
    // module method's parameter order. Because the three types differ, arguments passed in the
    // wrong order would not compile.
    return providesRolloverBonusRepository(module, userProvider.get(), rolloverBonusServiceProvider.get(), trackingCoordinatorProvider.get());
  }

  public static SdkModule_ProvidesRolloverBonusRepositoryFactory create(SdkModule module,
      Provider<UserProvider> userProvider,
      Provider<RolloverBonusService> rolloverBonusServiceProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    return new SdkModule_ProvidesRolloverBonusRepositoryFactory(module, userProvider, rolloverBonusServiceProvider, trackingCoordinatorProvider);
  }

  public static RolloverBonusRepository providesRolloverBonusRepository(SdkModule instance,
      UserProvider userProvider, RolloverBonusService rolloverBonusService,
      TrackingCoordinator trackingCoordinator) {
    return Preconditions.checkNotNullFromProvides(instance.providesRolloverBonusRepository(userProvider, rolloverBonusService, trackingCoordinator));
  }
}
