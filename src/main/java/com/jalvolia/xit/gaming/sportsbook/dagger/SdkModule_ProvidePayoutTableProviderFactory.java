/*
 * Builds the graph's PayTableProvider by passing an EnterpriseJwtManager and a BlurbsService to
 * SdkModule.providePayoutTableProvider. Both dependencies come from providers stored at
 * construction and resolved again on every get. The static helper applies the null check on the
 * module's return value.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.init.PayTableProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager;
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.BlurbsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidePayoutTableProviderFactory implements Factory<PayTableProvider> {
  private final SdkModule module;

  /**
   * This is the graph's EnterpriseJwtManager binding, the one SdkComponent also exposes. Sharing
   * the same instance holds only if that binding is scoped.
   */
  private final Provider<EnterpriseJwtManager> jwtManagerProvider;

  private final Provider<BlurbsService> blurbsServiceProvider;

  public SdkModule_ProvidePayoutTableProviderFactory(SdkModule module,
      Provider<EnterpriseJwtManager> jwtManagerProvider,
      Provider<BlurbsService> blurbsServiceProvider) {
    this.module = module;
    this.jwtManagerProvider = jwtManagerProvider;
    this.blurbsServiceProvider = blurbsServiceProvider;
  }

  @Override
  public PayTableProvider get() {
    // The JWT manager is resolved before the blurbs service. Both values come straight from their
    // providers on each call, with nothing kept between calls.
    return providePayoutTableProvider(module, jwtManagerProvider.get(), blurbsServiceProvider.get());
  }

  public static SdkModule_ProvidePayoutTableProviderFactory create(SdkModule module,
      Provider<EnterpriseJwtManager> jwtManagerProvider,
      Provider<BlurbsService> blurbsServiceProvider) {
    return new SdkModule_ProvidePayoutTableProviderFactory(module, jwtManagerProvider, blurbsServiceProvider);
  }

  public static PayTableProvider providePayoutTableProvider(SdkModule instance,
      EnterpriseJwtManager jwtManager, BlurbsService blurbsService) {
    // A null return from the module method causes a NullPointerException here rather than a null
    // PayTableProvider in the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePayoutTableProvider(jwtManager, blurbsService));
  }
}
