/*
 * Supplies a StadiumService built by SdkModule.providesStadiumService from a DkNetworking client
 * and the BaseDomain yielded by sportsContentDomainProvider. Both providers are stored up front
 * and resolved each time get() runs.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.StadiumService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesStadiumServiceFactory implements Factory<StadiumService> {
  private final SdkModule module;

  private final Provider<DkNetworking> clientProvider;

  /**
   * Its BaseDomain becomes the sportsContentDomain argument. The binding behind it is chosen by
   * whoever constructs this factory.
   */
  private final Provider<BaseDomain> sportsContentDomainProvider;

  public SdkModule_ProvidesStadiumServiceFactory(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> sportsContentDomainProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.sportsContentDomainProvider = sportsContentDomainProvider;
  }

  @Override
  public StadiumService get() {
    // Client first, then domain, on every call, with nothing cached. An exception from the client
    // provider means the domain provider is never asked.
    return providesStadiumService(module, clientProvider.get(), sportsContentDomainProvider.get());
  }

  public static SdkModule_ProvidesStadiumServiceFactory create(SdkModule module,
      Provider<DkNetworking> clientProvider, Provider<BaseDomain> sportsContentDomainProvider) {
    return new SdkModule_ProvidesStadiumServiceFactory(module, clientProvider, sportsContentDomainProvider);
  }

  public static StadiumService providesStadiumService(SdkModule instance, DkNetworking client,
      BaseDomain sportsContentDomain) {
    // Non-null is enforced on the module's StadiumService, so a null return fails fast with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStadiumService(client, sportsContentDomain));
  }
}
