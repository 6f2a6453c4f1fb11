/*
 * Wires four dependencies into a PPWRestrictedCasinoCreditsCardViewModel through Dagger's
 * MembersInjector. Unlike the global credits card injector, it takes no repository or product
 * config. The constructor and create both keep the four Providers, and injectMembers later asks
 * each for a value and stores it on the view model through the static setters. Fields are written
 * in the order domain, image, tracking, credits provider.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider;
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider;
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PPWRestrictedCasinoCreditsCardViewModel_MembersInjector implements MembersInjector<PPWRestrictedCasinoCreditsCardViewModel> {
  private final Provider<CasinoDomainProvider> domainProvider;

  private final Provider<CasinoImageProvider> casinoImageProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<CasinoCreditsProvider> casinoCreditsCardProvider;

  /**
   * The parameter order differs from the global credits injector, where the credits provider comes
   * second; here it comes last. Because the Provider types all differ, a call with the arguments
   * mixed up does not compile.
   */
  public PPWRestrictedCasinoCreditsCardViewModel_MembersInjector(
      Provider<CasinoDomainProvider> domainProvider,
      Provider<CasinoImageProvider> casinoImageProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<CasinoCreditsProvider> casinoCreditsCardProvider) {
    this.domainProvider = domainProvider;
    this.casinoImageProvider = casinoImageProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.casinoCreditsCardProvider = casinoCreditsCardProvider;
  }

  public static MembersInjector<PPWRestrictedCasinoCreditsCardViewModel> create(
      Provider<CasinoDomainProvider> domainProvider,
      Provider<CasinoImageProvider> casinoImageProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<CasinoCreditsProvider> casinoCreditsCardProvider) {
    return new PPWRestrictedCasinoCreditsCardViewModel_MembersInjector(domainProvider, casinoImageProvider, trackingCoordinatorProvider, casinoCreditsCardProvider);
  }

  @Override
  public void injectMembers(PPWRestrictedCasinoCreditsCardViewModel instance) {
    injectDomainProvider(instance, domainProvider.get());
    injectCasinoImage(instance, casinoImageProvider.get());
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    // If an earlier get() throws, this line is skipped, leaving casinoCreditsCardProvider unset
    // while the first fields are already written.
    injectCasinoCreditsCardProvider(instance, casinoCreditsCardProvider.get());
  }

  public static void injectDomainProvider(PPWRestrictedCasinoCreditsCardViewModel instance,
      CasinoDomainProvider domainProvider) {
    instance.domainProvider = domainProvider;
  }

  public static void injectCasinoImage(PPWRestrictedCasinoCreditsCardViewModel instance,
      CasinoImageProvider casinoImage) {
    instance.casinoImage = casinoImage;
  }

  public static void injectTrackingCoordinator(PPWRestrictedCasinoCreditsCardViewModel instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }

  /**
   * Assigns the given value unchecked, and a second call simply replaces the first.
   */
  public static void injectCasinoCreditsCardProvider(
      PPWRestrictedCasinoCreditsCardViewModel instance,
      CasinoCreditsProvider casinoCreditsCardProvider) {
    instance.casinoCreditsCardProvider = casinoCreditsCardProvider;
  }
}
