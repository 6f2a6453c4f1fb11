/*
 * Supplies a PrePacksService that SdkModule builds from a DkNetworking client and a BaseDomain.
 * Both are resolved from providers inside get(), client first, each time it is called.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.PrePacksService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesPrePacksServiceFactory implements Factory<PrePacksService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  /**
   * Typed only as Provider<BaseDomain>, so whichever domain provider is passed in here is the one
   * the service is built with; nothing in this class checks which domain it is.
   */
  private final Provider<BaseDomain> apiBaseDomainProvider;

  public SdkModule_ProvidesPrePacksServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiBaseDomainProvider = apiBaseDomainProvider;
  }

  @Override
  public PrePacksService get() {
    return providesPrePacksService(module, clientProvider.get(), apiBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesPrePacksServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    return new SdkModule_ProvidesPrePacksServiceFactory(module, clientProvider, apiBaseDomainProvider);
  }

  public static PrePacksService providesPrePacksService(SdkModule instance, DkNetworking client,
      BaseDomain apiBaseDomain) {
    // Returns the module's service unchanged, or throws a NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPrePacksService(client, apiBaseDomain));
  }
}
