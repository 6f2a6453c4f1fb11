/*
 * Supplies a DynamicCategoriesRepository by handing a DynamicCategoriesService to
 * SdkModule.providesDynamicCategoriesRepository. The service is held as a Provider and resolved
 * only inside get(). The static method then calls the module and rejects a null result.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.networking.api.service.DynamicCategoriesService;
import com.jalvolia.xit.gaming.casino.repository.DynamicCategoriesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesDynamicCategoriesRepositoryFactory implements Factory<DynamicCategoriesRepository> {
  private final SdkModule module;

  /**
   * Kept as a Provider so the service is not obtained until a repository is requested.
   */
  private final Provider<DynamicCategoriesService> dynamicCategoriesServiceProvider;

  public SdkModule_ProvidesDynamicCategoriesRepositoryFactory(SdkModule module,
      Provider<DynamicCategoriesService> dynamicCategoriesServiceProvider) {
    this.module = module;
    this.dynamicCategoriesServiceProvider = dynamicCategoriesServiceProvider;
  }

  @Override
  public DynamicCategoriesRepository get() {
    return providesDynamicCategoriesRepository(module, dynamicCategoriesServiceProvider.get());
  }

  public static SdkModule_ProvidesDynamicCategoriesRepositoryFactory create(SdkModule module,
      Provider<DynamicCategoriesService> dynamicCategoriesServiceProvider) {
    return new SdkModule_ProvidesDynamicCategoriesRepositoryFactory(module, dynamicCategoriesServiceProvider);
  }

  public static DynamicCategoriesRepository providesDynamicCategoriesRepository(SdkModule instance,
      DynamicCategoriesService dynamicCategoriesService) {
    // A null from the module raises NullPointerException here. The static form also lets a caller
    // pass an already-built service directly.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicCategoriesRepository(dynamicCategoriesService));
  }
}
