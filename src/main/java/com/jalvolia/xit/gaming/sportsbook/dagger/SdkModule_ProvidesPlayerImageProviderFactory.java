/*
 * Supplies a PlayerImageProvider that SdkModule builds from a LeagueMetadataRepository and an
 * SBDomainProvider. Both come from providers stored at construction and are resolved only inside
 * get(), league metadata first, so the module method always receives concrete instances and never
 * the providers.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider;
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesPlayerImageProviderFactory implements Factory<PlayerImageProvider> {
  private final SdkModule module;

  private final Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider;

  /**
   * A Provider whose value is an SBDomainProvider; get() unwraps it once per call before handing
   * it to the module.
   */
  private final Provider<SBDomainProvider> domainProvider;

  public SdkModule_ProvidesPlayerImageProviderFactory(SdkModule module,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<SBDomainProvider> domainProvider) {
    this.module = module;
    this.leagueMetadataRepositoryProvider = leagueMetadataRepositoryProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public PlayerImageProvider get() {
    // Argument order matches the module method: repository, then domain provider; an exception
    // from the repository provider leaves the domain provider unasked.
    return providesPlayerImageProvider(module, leagueMetadataRepositoryProvider.get(), domainProvider.get());
  }

  public static SdkModule_ProvidesPlayerImageProviderFactory create(SdkModule module,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<SBDomainProvider> domainProvider) {
    return new SdkModule_ProvidesPlayerImageProviderFactory(module, leagueMetadataRepositoryProvider, domainProvider);
  }

  public static PlayerImageProvider providesPlayerImageProvider(SdkModule instance,
      LeagueMetadataRepository leagueMetadataRepository, SBDomainProvider domainProvider) {
    // Static route for callers that already hold both instances; a null result from the module
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayerImageProvider(leagueMetadataRepository, domainProvider));
  }
}
