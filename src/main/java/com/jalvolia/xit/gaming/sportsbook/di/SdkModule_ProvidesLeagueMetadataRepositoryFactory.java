/*
 * Produces a LeagueMetadataRepository by passing a DkstaticService and an SBDomainProvider to
 * SdkModule.INSTANCE. The live bet offers repository factory takes the same two inputs. Both can
 * be backed by the static-service and domain-provider factories in this package.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService;
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesLeagueMetadataRepositoryFactory implements Factory<LeagueMetadataRepository> {
  private final Provider<DkstaticService> dkstaticServiceProvider;

  private final Provider<SBDomainProvider> domainProvider;

  public SdkModule_ProvidesLeagueMetadataRepositoryFactory(
      Provider<DkstaticService> dkstaticServiceProvider, Provider<SBDomainProvider> domainProvider) {
    this.dkstaticServiceProvider = dkstaticServiceProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public LeagueMetadataRepository get() {
    // The static service is resolved before the domain provider, and each get calls the module
    // again.
    return providesLeagueMetadataRepository(dkstaticServiceProvider.get(), domainProvider.get());
  }

  public static SdkModule_ProvidesLeagueMetadataRepositoryFactory create(
      Provider<DkstaticService> dkstaticServiceProvider, Provider<SBDomainProvider> domainProvider) {
    return new SdkModule_ProvidesLeagueMetadataRepositoryFactory(dkstaticServiceProvider, domainProvider);
  }

  public static LeagueMetadataRepository providesLeagueMetadataRepository(
      DkstaticService dkstaticService, SBDomainProvider domainProvider) {
    // A null repository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesLeagueMetadataRepository(dkstaticService, domainProvider));
  }
}
