/*
 * Supplies a PlayerImageProvider that SdkModule builds from a league metadata repository, a domain
 * provider and a feature flag provider. The instance keeps only the three providers. get()
 * resolves them and passes the values to the static providesPlayerImageProvider, which calls the
 * module and throws a NullPointerException if the module returns null.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider;
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesPlayerImageProviderFactory implements Factory<PlayerImageProvider> {
  private final Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider;

  private final Provider<SBDomainProvider> domainProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public SdkModule_ProvidesPlayerImageProviderFactory(
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<SBDomainProvider> domainProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.leagueMetadataRepositoryProvider = leagueMetadataRepositoryProvider;
    this.domainProvider = domainProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public PlayerImageProvider get() {
    // The three providers are resolved in argument order on every call, and no result is stored,
    // so repeated get() calls reach the module each time.
    return providesPlayerImageProvider(leagueMetadataRepositoryProvider.get(), domainProvider.get(), featureFlagProvider.get());
  }

  public static SdkModule_ProvidesPlayerImageProviderFactory create(
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<SBDomainProvider> domainProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    // create takes the same providers as the constructor and only wraps them. It does no lookups,
    // so the dependencies are resolved only when get() runs.
    return new SdkModule_ProvidesPlayerImageProviderFactory(leagueMetadataRepositoryProvider, domainProvider, featureFlagProvider);
  }

  public static PlayerImageProvider providesPlayerImageProvider(
      LeagueMetadataRepository leagueMetadataRepository, SBDomainProvider domainProvider,
      FeatureFlagProvider featureFlagProvider) {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesPlayerImageProvider(leagueMetadataRepository, domainProvider, featureFlagProvider));
  }
}
