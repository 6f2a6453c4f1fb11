/*
 * Sets five dependencies, among them a LoyaltyStatusRepository, on a PPWDynastyCardViewModel
 * through the MembersInjector interface. The Providers arrive through the constructor or create in
 * one fixed order and stay in final fields for the injector's lifetime. injectMembers fetches one
 * value from each Provider and hands it to the static setter for that field, so the view model is
 * fully populated only once that call returns.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider;
import com.jalvolia.xit.gaming.casino.init.WebViewLauncher;
import com.jalvolia.xit.gaming.casino.repository.loyaltystatus.LoyaltyStatusRepository;
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PPWDynastyCardViewModel_MembersInjector implements MembersInjector<PPWDynastyCardViewModel> {
  private final Provider<CasinoDomainProvider> domainProvider;

  private final Provider<CasinoImageProvider> casinoImageProvider;

  private final Provider<LoyaltyStatusRepository> loyaltyStatusRepositoryProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  /**
   * The parameter order is domain, image, loyalty status, web view launcher, tracking. create
   * forwards them in that order, and injectMembers later fetches values in the same sequence.
   */
  public PPWDynastyCardViewModel_MembersInjector(Provider<CasinoDomainProvider> domainProvider,
      Provider<CasinoImageProvider> casinoImageProvider,
      Provider<LoyaltyStatusRepository> loyaltyStatusRepositoryProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    this.domainProvider = domainProvider;
    this.casinoImageProvider = casinoImageProvider;
    this.loyaltyStatusRepositoryProvider = loyaltyStatusRepositoryProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
  }

  public static MembersInjector<PPWDynastyCardViewModel> create(
      Provider<CasinoDomainProvider> domainProvider,
      Provider<CasinoImageProvider> casinoImageProvider,
      Provider<LoyaltyStatusRepository> loyaltyStatusRepositoryProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider) {
    return new PPWDynastyCardViewModel_MembersInjector(domainProvider, casinoImageProvider, loyaltyStatusRepositoryProvider, webViewLauncherProvider, trackingCoordinatorProvider);
  }

  @Override
  public void injectMembers(PPWDynastyCardViewModel instance) {
    // Each get() is called once per injection. Whether two view models end up sharing a dependency
    // depends on the Provider supplied, not on this class.
    injectDomainProvider(instance, domainProvider.get());
    injectCasinoImage(instance, casinoImageProvider.get());
    injectLoyaltyStatusRepository(instance, loyaltyStatusRepositoryProvider.get());
    injectWebViewLauncher(instance, webViewLauncherProvider.get());
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
  }

  public static void injectDomainProvider(PPWDynastyCardViewModel instance,
      CasinoDomainProvider domainProvider) {
    instance.domainProvider = domainProvider;
  }

  public static void injectCasinoImage(PPWDynastyCardViewModel instance,
      CasinoImageProvider casinoImage) {
    instance.casinoImage = casinoImage;
  }

  /**
   * Overwrites any earlier value, so calling injectMembers twice on one view model replaces all
   * five fields with newly obtained values.
   */
  public static void injectLoyaltyStatusRepository(PPWDynastyCardViewModel instance,
      LoyaltyStatusRepository loyaltyStatusRepository) {
    instance.loyaltyStatusRepository = loyaltyStatusRepository;
  }

  public static void injectWebViewLauncher(PPWDynastyCardViewModel instance,
      WebViewLauncher webViewLauncher) {
    instance.webViewLauncher = webViewLauncher;
  }

  public static void injectTrackingCoordinator(PPWDynastyCardViewModel instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }
}
