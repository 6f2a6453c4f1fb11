/*
 * Fills six dependencies into an existing PPWDailyRewardsViewModel through Dagger's
 * MembersInjector contract rather than through constructor arguments. The constructor or create
 * stores one javax.inject Provider per dependency, and no value is fetched until injectMembers
 * runs. Each injectMembers call asks every Provider for a value once and passes it to the matching
 * static inject method, which writes that value straight into a field of the view model. Because
 * those writes are plain field assignments made from this package, the target fields on the view
 * model cannot be private.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider;
import com.jalvolia.xit.gaming.casino.init.PPWDailyRewardsProvider;
import com.jalvolia.xit.gaming.casino.init.WebViewLauncher;
import com.jalvolia.xit.gaming.casino.repository.dailyrewards.DailyRewardsRepository;
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PPWDailyRewardsViewModel_MembersInjector implements MembersInjector<PPWDailyRewardsViewModel> {
  /**
   * The providers are only read inside injectMembers, so one injector can serve many view model
   * instances, each receiving whatever its providers hand back at that moment.
   */
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<CasinoDomainProvider> domainProvider;

  private final Provider<CasinoImageProvider> casinoImageProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<PPWDailyRewardsProvider> ppwDailyRewardsProvider;

  private final Provider<DailyRewardsRepository> dailyRewardsRepositoryProvider;

  public PPWDailyRewardsViewModel_MembersInjector(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<CasinoDomainProvider> domainProvider,
      Provider<CasinoImageProvider> casinoImageProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<PPWDailyRewardsProvider> ppwDailyRewardsProvider,
      Provider<DailyRewardsRepository> dailyRewardsRepositoryProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.domainProvider = domainProvider;
    this.casinoImageProvider = casinoImageProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.ppwDailyRewardsProvider = ppwDailyRewardsProvider;
    this.dailyRewardsRepositoryProvider = dailyRewardsRepositoryProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor but returns it as the
   * interface type. Every Provider parameter has a different type argument, so passing them in the
   * wrong order fails to compile instead of wiring the wrong field.
   */
  public static MembersInjector<PPWDailyRewardsViewModel> create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<CasinoDomainProvider> domainProvider,
      Provider<CasinoImageProvider> casinoImageProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<PPWDailyRewardsProvider> ppwDailyRewardsProvider,
      Provider<DailyRewardsRepository> dailyRewardsRepositoryProvider) {
    return new PPWDailyRewardsViewModel_MembersInjector(trackingCoordinatorProvider, domainProvider, casinoImageProvider, webViewLauncherProvider, ppwDailyRewardsProvider, dailyRewardsRepositoryProvider);
  }

  @Override
  public void injectMembers(PPWDailyRewardsViewModel instance) {
    // The calls run top to bottom. If one get() throws, the fields set by earlier lines stay
    // assigned and the later fields keep their previous values.
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectDomainProvider(instance, domainProvider.get());
    injectCasinoImage(instance, casinoImageProvider.get());
    injectWebViewLauncher(instance, webViewLauncherProvider.get());
    injectPpwDailyRewardsProvider(instance, ppwDailyRewardsProvider.get());
    injectDailyRewardsRepository(instance, dailyRewardsRepositoryProvider.get());
  }

  /**
   * Assigns the argument without any check, so a null argument leaves the field null. It can also
   * be called alone to set one field from a value already in hand.
   */
  public static void injectTrackingCoordinator(PPWDailyRewardsViewModel instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectDomainProvider(PPWDailyRewardsViewModel instance,
      CasinoDomainProvider domainProvider) {
    instance.domainProvider = domainProvider;
  }

  public static void injectCasinoImage(PPWDailyRewardsViewModel instance,
      CasinoImageProvider casinoImage) {
    instance.casinoImage = casinoImage;
  }

  public static void injectWebViewLauncher(PPWDailyRewardsViewModel instance,
      WebViewLauncher webViewLauncher) {
    instance.webViewLauncher = webViewLauncher;
  }

  public static void injectPpwDailyRewardsProvider(PPWDailyRewardsViewModel instance,
      PPWDailyRewardsProvider ppwDailyRewardsProvider) {
    instance.ppwDailyRewardsProvider = ppwDailyRewardsProvider;
  }

  public static void injectDailyRewardsRepository(PPWDailyRewardsViewModel instance,
      DailyRewardsRepository dailyRewardsRepository) {
    instance.dailyRewardsRepository = dailyRewardsRepository;
  }
}
