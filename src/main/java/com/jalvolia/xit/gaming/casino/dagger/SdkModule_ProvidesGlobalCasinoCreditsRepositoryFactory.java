/*
 * Supplies GlobalCasinoCreditsRepository instances by taking a GlobalCasinoCreditsService, a
 * TrackingCoordinator and a ProductConfigProvider from their providers and passing them to
 * SdkModule.providesGlobalCasinoCreditsRepository. The constructor or create stores the module and
 * the three providers. get resolves each dependency on every call and then calls the static
 * helper. Callers that already hold concrete dependencies can call that helper directly. When the
 * module method returns null, Dagger's Preconditions check throws a NullPointerException instead
 * of passing the null on.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider;
import com.jalvolia.xit.gaming.casino.networking.api.service.GlobalCasinoCreditsService;
import com.jalvolia.xit.gaming.casino.repository.globalcasinocredits.GlobalCasinoCreditsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesGlobalCasinoCreditsRepositoryFactory implements Factory<GlobalCasinoCreditsRepository> {
  private final SdkModule module;

  private final Provider<GlobalCasinoCreditsService> globalCasinoCreditsServiceProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<ProductConfigProvider> productConfigProvider;

  public SdkModule_ProvidesGlobalCasinoCreditsRepositoryFactory(SdkModule module,
      Provider<GlobalCasinoCreditsService> globalCasinoCreditsServiceProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<ProductConfigProvider> productConfigProvider) {
    this.module = module;
    this.globalCasinoCreditsServiceProvider = globalCasinoCreditsServiceProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.productConfigProvider = productConfigProvider;
  }

  @Override
  public GlobalCasinoCreditsRepository get() {
    // Java evaluates the arguments left to right, so the service is resolved first, then the
    // tracking coordinator, then the product config. Nothing here caches, so every get call runs
    // the module method again and returns whatever it builds.
    return providesGlobalCasinoCreditsRepository(module, globalCasinoCreditsServiceProvider.get(), trackingCoordinatorProvider.get(), productConfigProvider.get());
  }

  public static SdkModule_ProvidesGlobalCasinoCreditsRepositoryFactory create(SdkModule module,
      Provider<GlobalCasinoCreditsService> globalCasinoCreditsServiceProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<ProductConfigProvider> productConfigProvider) {
    return new SdkModule_ProvidesGlobalCasinoCreditsRepositoryFactory(module, globalCasinoCreditsServiceProvider, trackingCoordinatorProvider, productConfigProvider);
  }

  public static GlobalCasinoCreditsRepository providesGlobalCasinoCreditsRepository(
      SdkModule instance, GlobalCasinoCreditsService globalCasinoCreditsService,
      TrackingCoordinator trackingCoordinator, ProductConfigProvider productConfigProvider) {
    // checkNotNullFromProvides returns a non-null value unchanged, so a repository built by the
    // module reaches the caller as is.
    return Preconditions.checkNotNullFromProvides(instance.providesGlobalCasinoCreditsRepository(globalCasinoCreditsService, trackingCoordinator, productConfigProvider));
  }
}
