/*
 * Builds a WagerService by passing a DkNetworking client and a BaseDomain, both taken from
 * injected providers, to the SdkModule instance this factory holds. Each get call asks both
 * providers again and calls the module method again, so any reuse of the result depends on how the
 * graph is wired, not on this class.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.WagerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesWagerServiceFactory implements Factory<WagerService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  private final Provider<BaseDomain> wagerBaseDomainProvider;

  public SdkModule_ProvidesWagerServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> wagerBaseDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.wagerBaseDomainProvider = wagerBaseDomainProvider;
  }

  @Override
  public WagerService get() {
    // Providers are resolved in argument order, the client first and then the base domain; if
    // either throws, the module method is never called.
    return providesWagerService(module, clientProvider.get(), wagerBaseDomainProvider.get());
  }

  public static SdkModule_ProvidesWagerServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> wagerBaseDomainProvider) {
    return new SdkModule_ProvidesWagerServiceFactory(module, clientProvider, wagerBaseDomainProvider);
  }

  public static WagerService providesWagerService(SdkModule instance, DkNetworking client,
      BaseDomain wagerBaseDomain) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesWagerService(client, wagerBaseDomain));
  }
}
