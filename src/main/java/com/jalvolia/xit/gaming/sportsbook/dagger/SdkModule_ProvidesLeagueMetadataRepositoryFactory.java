/*
 * Builds a LeagueMetadataRepository by resolving a DkstaticService and an SBDomainProvider from
 * their providers and passing both to SdkModule.providesLeagueMetadataRepository. Building it
 * through create or the constructor only stores references. Resolution happens in get(), once per
 * call, and a null module result is turned into a NullPointerException.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService;
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesLeagueMetadataRepositoryFactory implements Factory<LeagueMetadataRepository> {
  private final SdkModule module;

  private final Provider<DkstaticService> dkstaticServiceProvider;

  private final Provider<SBDomainProvider> domainProvider;

  public SdkModule_ProvidesLeagueMetadataRepositoryFactory(SdkModule module,
      Provider<DkstaticService> dkstaticServiceProvider,
      Provider<SBDomainProvider> domainProvider) {
    this.module = module;
    this.dkstaticServiceProvider = dkstaticServiceProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public LeagueMetadataRepository get() {
    // Resolves the service before the domain provider, in the module method's argument order; if
    // the service provider throws, the domain provider is never asked.
    return providesLeagueMetadataRepository(module, dkstaticServiceProvider.get(), domainProvider.get());
  }

  public static SdkModule_ProvidesLeagueMetadataRepositoryFactory create(SdkModule module,
      Provider<DkstaticService> dkstaticServiceProvider,
      Provider<SBDomainProvider> domainProvider) {
    return new SdkModule_ProvidesLeagueMetadataRepositoryFactory(module, dkstaticServiceProvider, domainProvider);
  }

  /**
   * The entry point for callers that already hold both dependencies; it skips the providers but
   * keeps the same non-null check.
   */
  public static LeagueMetadataRepository providesLeagueMetadataRepository(SdkModule instance,
      DkstaticService dkstaticService, SBDomainProvider domainProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesLeagueMetadataRepository(dkstaticService, domainProvider));
  }
}
