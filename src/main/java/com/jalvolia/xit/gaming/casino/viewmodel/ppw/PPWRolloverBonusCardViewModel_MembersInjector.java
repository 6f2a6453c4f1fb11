/*
 * Injects seven dependencies, including a RolloverBonusNavigationProvider, a
 * RolloverBonusRepository and a ProductConfigProvider, into a PPWRolloverBonusCardViewModel. The
 * seven Providers are handed in once, through the constructor or create, and kept in final fields
 * so the injector can be reused across view models. injectMembers walks them in declaration order,
 * calling get() once on each and passing the result to a static setter that writes the matching
 * view model field. Nothing here reads those fields back; how they are used is up to the view
 * model itself.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider;
import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider;
import com.jalvolia.xit.gaming.casino.init.RolloverBonusNavigationProvider;
import com.jalvolia.xit.gaming.casino.init.WebViewLauncher;
import com.jalvolia.xit.gaming.casino.repository.rolloverbonus.RolloverBonusRepository;
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PPWRolloverBonusCardViewModel_MembersInjector implements MembersInjector<PPWRolloverBonusCardViewModel> {
  private final Provider<CasinoDomainProvider> domainProvider;

  private final Provider<CasinoImageProvider> casinoImageProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<RolloverBonusNavigationProvider> rolloverBonusNavigationProvider;

  private final Provider<RolloverBonusRepository> rolloverBonusRepositoryProvider;

  private final Provider<ProductConfigProvider> productConfigProvider;

  /**
   * Takes seven positional parameters of distinct Provider types. create passes them through
   * unchanged, so both entry points produce the same wiring.
   */
  public PPWRolloverBonusCardViewModel_MembersInjector(
      Provider<CasinoDomainProvider> domainProvider,
      Provider<CasinoImageProvider> casinoImageProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<RolloverBonusNavigationProvider> rolloverBonusNavigationProvider,
      Provider<RolloverBonusRepository> rolloverBonusRepositoryProvider,
      Provider<ProductConfigProvider> productConfigProvider) {
    this.domainProvider = domainProvider;
    this.casinoImageProvider = casinoImageProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.rolloverBonusNavigationProvider = rolloverBonusNavigationProvider;
    this.rolloverBonusRepositoryProvider = rolloverBonusRepositoryProvider;
    this.productConfigProvider = productConfigProvider;
  }

  public static MembersInjector<PPWRolloverBonusCardViewModel> create(
      Provider<CasinoDomainProvider> domainProvider,
      Provider<CasinoImageProvider> casinoImageProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<RolloverBonusNavigationProvider> rolloverBonusNavigationProvider,
      Provider<RolloverBonusRepository> rolloverBonusRepositoryProvider,
      Provider<ProductConfigProvider> productConfigProvider) {
    return new PPWRolloverBonusCardViewModel_MembersInjector(domainProvider, casinoImageProvider, trackingCoordinatorProvider, webViewLauncherProvider, rolloverBonusNavigationProvider, rolloverBonusRepositoryProvider, productConfigProvider);
  }

  /**
   * The view model must already exist. This method neither creates it nor returns anything, so
   * callers keep their own reference.
   */
  @Override
  public void injectMembers(PPWRolloverBonusCardViewModel instance) {
    // With seven sequential get() calls, a failure in the fifth (navigation) leaves domain, image,
    // tracking and web view launcher set, while the navigation, repository and product config
    // fields keep their previous values.
    injectDomainProvider(instance, domainProvider.get());
    injectCasinoImage(instance, casinoImageProvider.get());
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectWebViewLauncher(instance, webViewLauncherProvider.get());
    injectRolloverBonusNavigationProvider(instance, rolloverBonusNavigationProvider.get());
    injectRolloverBonusRepository(instance, rolloverBonusRepositoryProvider.get());
    injectProductConfigProvider(instance, productConfigProvider.get());
  }

  public static void injectDomainProvider(PPWRolloverBonusCardViewModel instance,
      CasinoDomainProvider domainProvider) {
    instance.domainProvider = domainProvider;
  }

  public static void injectCasinoImage(PPWRolloverBonusCardViewModel instance,
      CasinoImageProvider casinoImage) {
    instance.casinoImage = casinoImage;
  }

  public static void injectTrackingCoordinator(PPWRolloverBonusCardViewModel instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectWebViewLauncher(PPWRolloverBonusCardViewModel instance,
      WebViewLauncher webViewLauncher) {
    instance.webViewLauncher = webViewLauncher;
  }

  /**
   * Writes the field straight through, so a null argument is stored as null.
   */
  public static void injectRolloverBonusNavigationProvider(
      PPWRolloverBonusCardViewModel instance,
      RolloverBonusNavigationProvider rolloverBonusNavigationProvider) {
    instance.rolloverBonusNavigationProvider = rolloverBonusNavigationProvider;
  }

  public static void injectRolloverBonusRepository(PPWRolloverBonusCardViewModel instance,
      RolloverBonusRepository rolloverBonusRepository) {
    instance.rolloverBonusRepository = rolloverBonusRepository;
  }

  /**
   * This is the last setter. Each of the seven touches only its own field, so any one can be used
   * alone to swap a single dependency for a hand-built value.
   */
  public static void injectProductConfigProvider(PPWRolloverBonusCardViewModel instance,
      ProductConfigProvider productConfigProvider) {
    instance.productConfigProvider = productConfigProvider;
  }
}
