/*
 * Supplies six dependencies, including a GlobalCasinoCreditsRepository and a
 * ProductConfigProvider, to a PPWGlobalCasinoCreditsCardViewModel through Dagger's
 * MembersInjector. The constructor, reached directly or through create, captures the Providers
 * once and keeps them fixed in final fields. Each call to injectMembers pulls a value from every
 * Provider in declaration order and routes it through a public static setter that assigns the view
 * model's field. Other code can also use those static setters to set a single field without
 * building an injector.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider;
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider;
import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider;
import com.jalvolia.xit.gaming.casino.repository.globalcasinocredits.GlobalCasinoCreditsRepository;
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PPWGlobalCasinoCreditsCardViewModel_MembersInjector implements MembersInjector<PPWGlobalCasinoCreditsCardViewModel> {
  private final Provider<CasinoDomainProvider> domainProvider;

  private final Provider<CasinoCreditsProvider> casinoCreditsCardProvider;

  private final Provider<CasinoImageProvider> casinoImageProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<GlobalCasinoCreditsRepository> globalCasinoCreditsRepositoryProvider;

  private final Provider<ProductConfigProvider> productConfigProvider;

  /**
   * Stores references only and invokes no Provider, so a Provider that fails does so only when
   * injectMembers calls it.
   */
  public PPWGlobalCasinoCreditsCardViewModel_MembersInjector(
      Provider<CasinoDomainProvider> domainProvider,
      Provider<CasinoCreditsProvider> casinoCreditsCardProvider,
      Provider<CasinoImageProvider> casinoImageProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<GlobalCasinoCreditsRepository> globalCasinoCreditsRepositoryProvider,
      Provider<ProductConfigProvider> productConfigProvider) {
    this.domainProvider = domainProvider;
    this.casinoCreditsCardProvider = casinoCreditsCardProvider;
    this.casinoImageProvider = casinoImageProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.globalCasinoCreditsRepositoryProvider = globalCasinoCreditsRepositoryProvider;
    this.productConfigProvider = productConfigProvider;
  }

  public static MembersInjector<PPWGlobalCasinoCreditsCardViewModel> create(
      Provider<CasinoDomainProvider> domainProvider,
      Provider<CasinoCreditsProvider> casinoCreditsCardProvider,
      Provider<CasinoImageProvider> casinoImageProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<GlobalCasinoCreditsRepository> globalCasinoCreditsRepositoryProvider,
      Provider<ProductConfigProvider> productConfigProvider) {
    return new PPWGlobalCasinoCreditsCardViewModel_MembersInjector(domainProvider, casinoCreditsCardProvider, casinoImageProvider, trackingCoordinatorProvider, globalCasinoCreditsRepositoryProvider, productConfigProvider);
  }

  @Override
  public void injectMembers(PPWGlobalCasinoCreditsCardViewModel instance) {
    // Order matters when a get() fails. For example, if the GlobalCasinoCreditsRepository Provider
    // throws, the domain, credits, image and tracking fields are already set while the product
    // config field is left untouched.
    injectDomainProvider(instance, domainProvider.get());
    injectCasinoCreditsCardProvider(instance, casinoCreditsCardProvider.get());
    injectCasinoImage(instance, casinoImageProvider.get());
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectGlobalCasinoCreditsRepository(instance, globalCasinoCreditsRepositoryProvider.get());
    // This is the last assignment. Once it returns, all six fields hold values obtained during
    // this call.
    injectProductConfigProvider(instance, productConfigProvider.get());
  }

  public static void injectDomainProvider(PPWGlobalCasinoCreditsCardViewModel instance,
      CasinoDomainProvider domainProvider) {
    instance.domainProvider = domainProvider;
  }

  /**
   * Writes the instance field directly with no null check, so the view model sees exactly what was
   * passed.
   */
  public static void injectCasinoCreditsCardProvider(PPWGlobalCasinoCreditsCardViewModel instance,
      CasinoCreditsProvider casinoCreditsCardProvider) {
    instance.casinoCreditsCardProvider = casinoCreditsCardProvider;
  }

  public static void injectCasinoImage(PPWGlobalCasinoCreditsCardViewModel instance,
      CasinoImageProvider casinoImage) {
    instance.casinoImage = casinoImage;
  }

  public static void injectTrackingCoordinator(PPWGlobalCasinoCreditsCardViewModel instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectGlobalCasinoCreditsRepository(PPWGlobalCasinoCreditsCardViewModel instance,
      GlobalCasinoCreditsRepository globalCasinoCreditsRepository) {
    instance.globalCasinoCreditsRepository = globalCasinoCreditsRepository;
  }

  /**
   * Like the other setters, it touches no other field, so callers can use it alone to replace only
   * the product configuration dependency.
   */
  public static void injectProductConfigProvider(PPWGlobalCasinoCreditsCardViewModel instance,
      ProductConfigProvider productConfigProvider) {
    instance.productConfigProvider = productConfigProvider;
  }
}
