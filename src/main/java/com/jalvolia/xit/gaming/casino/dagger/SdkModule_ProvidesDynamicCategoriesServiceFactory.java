/*
 * Supplies a DynamicCategoriesService that SdkModule creates from a DkNetworking client and an API
 * BaseDomain. The two Providers are stored at construction and resolved, client first, each time
 * get() runs. The static method then calls the module and throws if it returns null.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.casino.networking.api.service.DynamicCategoriesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesDynamicCategoriesServiceFactory implements Factory<DynamicCategoriesService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  /**
   * Takes the same BaseDomain type as the other service factories, so the domain each service
   * receives depends on the Provider supplied at construction.
   */
  private final Provider<BaseDomain> apiBaseDomainProvider;

  public SdkModule_ProvidesDynamicCategoriesServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiBaseDomainProvider = apiBaseDomainProvider;
  }

  @Override
  public DynamicCategoriesService get() {
    return providesDynamicCategoriesService(module, clientProvider.get(), apiBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesDynamicCategoriesServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    return new SdkModule_ProvidesDynamicCategoriesServiceFactory(module, clientProvider, apiBaseDomainProvider);
  }

  public static DynamicCategoriesService providesDynamicCategoriesService(SdkModule instance,
      DkNetworking client, BaseDomain apiBaseDomain) {
    // checkNotNullFromProvides turns a null service into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicCategoriesService(client, apiBaseDomain));
  }
}
