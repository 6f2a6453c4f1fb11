/*
 * Supplies a CasinoConfigRepository by passing a CasinoConfigService and a CasinoConfigProvider to
 * SdkModule.providesCasinoConfigRepository. Both dependencies arrive as Providers and are resolved
 * only inside get(), so constructing this factory does not create either one. The module builds
 * the repository from them. A null repository is turned into an exception by
 * checkNotNullFromProvides.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.CasinoConfigProvider;
import com.jalvolia.xit.gaming.casino.networking.api.service.CasinoConfigService;
import com.jalvolia.xit.gaming.casino.repository.casinoconfig.CasinoConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class SdkModule_ProvidesCasinoConfigRepositoryFactory implements Factory<CasinoConfigRepository> {
  private final SdkModule module;

  private final Provider<CasinoConfigService> casinoConfigServiceProvider;

  private final Provider<CasinoConfigProvider> casinoConfigProvider;

  public SdkModule_ProvidesCasinoConfigRepositoryFactory(SdkModule module,
      Provider<CasinoConfigService> casinoConfigServiceProvider,
      Provider<CasinoConfigProvider> casinoConfigProvider) {
    this.module = module;
    this.casinoConfigServiceProvider = casinoConfigServiceProvider;
    this.casinoConfigProvider = casinoConfigProvider;
  }

  @Override
  public CasinoConfigRepository get() {
    // The service provider is called before the config provider, because Java evaluates arguments
    // from left to right. Each get() repeats both lookups and the module call.
    return providesCasinoConfigRepository(module, casinoConfigServiceProvider.get(), casinoConfigProvider.get());
  }

  public static SdkModule_ProvidesCasinoConfigRepositoryFactory create(SdkModule module,
      Provider<CasinoConfigService> casinoConfigServiceProvider,
      Provider<CasinoConfigProvider> casinoConfigProvider) {
    return new SdkModule_ProvidesCasinoConfigRepositoryFactory(module, casinoConfigServiceProvider, casinoConfigProvider);
  }

  /**
   * Callers that already hold both dependencies can build a repository here without Providers, and
   * the same null check still applies.
   */
  public static CasinoConfigRepository providesCasinoConfigRepository(SdkModule instance,
      CasinoConfigService casinoConfigService, CasinoConfigProvider casinoConfigProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesCasinoConfigRepository(casinoConfigService, casinoConfigProvider));
  }
}
