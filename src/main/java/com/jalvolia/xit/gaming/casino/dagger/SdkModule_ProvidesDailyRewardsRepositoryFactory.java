/*
 * Supplies a DailyRewardsRepository by passing a DailyRewardsService, a TrackingCoordinator and a
 * SiteExperienceProvider to SdkModule.providesDailyRewardsRepository. The three dependencies stay
 * behind Providers until get() runs. They then go through the static method, which throws if the
 * module returns null.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.SiteExperienceProvider;
import com.jalvolia.xit.gaming.casino.networking.api.service.DailyRewardsService;
import com.jalvolia.xit.gaming.casino.repository.dailyrewards.DailyRewardsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesDailyRewardsRepositoryFactory implements Factory<DailyRewardsRepository> {
  private final SdkModule module;

  /**
   * The service, tracking and site-experience Providers are resolved in that order on every get()
   * call.
   */
  private final Provider<DailyRewardsService> dailyRewardsServiceProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<SiteExperienceProvider> siteExperienceProvider;

  public SdkModule_ProvidesDailyRewardsRepositoryFactory(SdkModule module,
      Provider<DailyRewardsService> dailyRewardsServiceProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<SiteExperienceProvider> siteExperienceProvider) {
    this.module = module;
    this.dailyRewardsServiceProvider = dailyRewardsServiceProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.siteExperienceProvider = siteExperienceProvider;
  }

  @Override
  public DailyRewardsRepository get() {
    // No result is kept here, so each call re-resolves all three Providers and calls the module
    // method again.
    return providesDailyRewardsRepository(module, dailyRewardsServiceProvider.get(), trackingCoordinatorProvider.get(), siteExperienceProvider.get());
  }

  public static SdkModule_ProvidesDailyRewardsRepositoryFactory create(SdkModule module,
      Provider<DailyRewardsService> dailyRewardsServiceProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<SiteExperienceProvider> siteExperienceProvider) {
    return new SdkModule_ProvidesDailyRewardsRepositoryFactory(module, dailyRewardsServiceProvider, trackingCoordinatorProvider, siteExperienceProvider);
  }

  public static DailyRewardsRepository providesDailyRewardsRepository(SdkModule instance,
      DailyRewardsService dailyRewardsService, TrackingCoordinator trackingCoordinator,
      SiteExperienceProvider siteExperienceProvider) {
    // A null from the module becomes a NullPointerException from checkNotNullFromProvides, rather
    // than a null repository reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesDailyRewardsRepository(dailyRewardsService, trackingCoordinator, siteExperienceProvider));
  }
}
