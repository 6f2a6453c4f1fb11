/*
 * Supplies a ScoutRepositoryFactory by delegating to SdkModule's
 * providesApiScoutRepositoryFactory. Each get call fetches a ScoutService from the provider, and a
 * null result is rejected before it reaches the caller.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService;
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.ScoutRepositoryFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesApiScoutRepositoryFactoryFactory implements Factory<ScoutRepositoryFactory> {
  private final SdkModule module;

  private final Provider<ScoutService> serviceProvider;

  public SdkModule_ProvidesApiScoutRepositoryFactoryFactory(SdkModule module,
      Provider<ScoutService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ScoutRepositoryFactory get() {
    // The service is resolved here rather than in the constructor, so each get uses whatever the
    // provider yields at that moment. This class holds no cached factory.
    return providesApiScoutRepositoryFactory(module, serviceProvider.get());
  }

  public static SdkModule_ProvidesApiScoutRepositoryFactoryFactory create(SdkModule module,
      Provider<ScoutService> serviceProvider) {
    return new SdkModule_ProvidesApiScoutRepositoryFactoryFactory(module, serviceProvider);
  }

  public static ScoutRepositoryFactory providesApiScoutRepositoryFactory(SdkModule instance,
      ScoutService service) {
    // checkNotNullFromProvides throws if the module method returns null, so this binding never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesApiScoutRepositoryFactory(service));
  }
}
