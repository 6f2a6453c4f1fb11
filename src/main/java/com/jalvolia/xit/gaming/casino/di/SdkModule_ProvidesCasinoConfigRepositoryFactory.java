/*
 * Builds a CasinoConfigRepository from a CasinoConfigService and a CasinoConfigProvider, pulling
 * both from injected Providers at the moment get() runs and passing them to SdkModule.INSTANCE.
 * Unlike the no-argument factories, create() returns a new factory for each pair of Providers,
 * because each instance holds those Providers as state.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.CasinoConfigProvider;
import com.jalvolia.xit.gaming.casino.networking.api.service.CasinoConfigService;
import com.jalvolia.xit.gaming.casino.repository.casinoconfig.CasinoConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesCasinoConfigRepositoryFactory implements Factory<CasinoConfigRepository> {
  /**
   * Resolved only inside get(), never in the constructor, so building this factory does not yet
   * build the service or touch the network layer behind it.
   */
  private final Provider<CasinoConfigService> casinoConfigServiceProvider;

  private final Provider<CasinoConfigProvider> casinoConfigProvider;

  public SdkModule_ProvidesCasinoConfigRepositoryFactory(
      Provider<CasinoConfigService> casinoConfigServiceProvider,
      Provider<CasinoConfigProvider> casinoConfigProvider) {
    this.casinoConfigServiceProvider = casinoConfigServiceProvider;
    this.casinoConfigProvider = casinoConfigProvider;
  }

  @Override
  public CasinoConfigRepository get() {
    // Java evaluates arguments left to right, so the service is resolved before the config
    // provider; if either get() throws, no repository is built and nothing is cached for the next
    // call.
    return providesCasinoConfigRepository(casinoConfigServiceProvider.get(), casinoConfigProvider.get());
  }

  public static SdkModule_ProvidesCasinoConfigRepositoryFactory create(
      Provider<CasinoConfigService> casinoConfigServiceProvider,
      Provider<CasinoConfigProvider> casinoConfigProvider) {
    return new SdkModule_ProvidesCasinoConfigRepositoryFactory(casinoConfigServiceProvider, casinoConfigProvider);
  }

  public static CasinoConfigRepository providesCasinoConfigRepository(
      CasinoConfigService casinoConfigService, CasinoConfigProvider casinoConfigProvider) {
    // A null repository from the module becomes an immediate exception instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesCasinoConfigRepository(casinoConfigService, casinoConfigProvider));
  }
}
