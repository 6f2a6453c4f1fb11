/*
 * Supplies a SchraderService by passing SdkModule.providesSchraderService a DkNetworking client
 * and a BaseDomain, both fetched from providers at request time. The constructor only stores the
 * providers, so neither dependency is built before get().
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.SchraderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesSchraderServiceFactory implements Factory<SchraderService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  /**
   * This class only forwards whichever BaseDomain provider the caller of create or the constructor
   * passes in.
   */
  private final Provider<BaseDomain> apiBaseDomainProvider;

  public SdkModule_ProvidesSchraderServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiBaseDomainProvider = apiBaseDomainProvider;
  }

  @Override
  public SchraderService get() {
    // Resolves the client, then the domain, on each call. If the client provider throws, the
    // domain provider is never asked.
    return providesSchraderService(module, clientProvider.get(), apiBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesSchraderServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> apiBaseDomainProvider) {
    return new SdkModule_ProvidesSchraderServiceFactory(module, clientProvider, apiBaseDomainProvider);
  }

  public static SchraderService providesSchraderService(SdkModule instance, DkNetworking client,
      BaseDomain baseDomain) {
    // Non-null is enforced on the module's result. A null return throws NullPointerException
    // rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesSchraderService(client, baseDomain));
  }
}
