/*
 * Builds a CasinoLobbyEnvironmentFactory by gathering six dependencies from their providers and
 * passing them to SdkModule.INSTANCE.provideCasinoLobbyEnvironmentFactory. The constructor only
 * stores the providers, and nothing is fetched until get(). Each get() resolves every provider and
 * then runs the static helper's null check. No result is cached here, so repeated get() calls ask
 * the module again and receive whatever it returns.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.CasinoLobbyProvider;
import com.jalvolia.xit.gaming.casino.repository.DynamicCategoriesRepository;
import com.jalvolia.xit.gaming.casino.repository.casinoconfig.CasinoConfigRepository;
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoLobbyEnvironmentFactory;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.core.routing.MailToDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvideCasinoLobbyEnvironmentFactoryFactory implements Factory<CasinoLobbyEnvironmentFactory> {
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  /**
   * Holds the MailToDispatcher provider; get() passes its value as the mailToDispatcher argument,
   * third in order.
   */
  private final Provider<MailToDispatcher> mainToDispatcherProvider;

  private final Provider<CasinoLobbyProvider> casinoLobbyProvider;

  private final Provider<CasinoConfigRepository> casinoConfigRepositoryProvider;

  private final Provider<DynamicCategoriesRepository> dynamicCategoriesRepositoryProvider;

  public SdkModule_ProvideCasinoLobbyEnvironmentFactoryFactory(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<MailToDispatcher> mainToDispatcherProvider,
      Provider<CasinoLobbyProvider> casinoLobbyProvider,
      Provider<CasinoConfigRepository> casinoConfigRepositoryProvider,
      Provider<DynamicCategoriesRepository> dynamicCategoriesRepositoryProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
    this.mainToDispatcherProvider = mainToDispatcherProvider;
    this.casinoLobbyProvider = casinoLobbyProvider;
    this.casinoConfigRepositoryProvider = casinoConfigRepositoryProvider;
    this.dynamicCategoriesRepositoryProvider = dynamicCategoriesRepositoryProvider;
  }

  @Override
  public CasinoLobbyEnvironmentFactory get() {
    // Java evaluates these arguments left to right, so the providers are resolved in declaration
    // order: the tracking coordinator first and the dynamic categories repository last. If, say,
    // the third provider throws, the remaining three are never asked and the module method is not
    // reached.
    return provideCasinoLobbyEnvironmentFactory(trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get(), mainToDispatcherProvider.get(), casinoLobbyProvider.get(), casinoConfigRepositoryProvider.get(), dynamicCategoriesRepositoryProvider.get());
  }

  /**
   * Takes the same six providers, in the same order, as the constructor; each parameter has a
   * distinct type, so a misordered call fails to compile.
   */
  public static SdkModule_ProvideCasinoLobbyEnvironmentFactoryFactory create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<MailToDispatcher> mainToDispatcherProvider,
      Provider<CasinoLobbyProvider> casinoLobbyProvider,
      Provider<CasinoConfigRepository> casinoConfigRepositoryProvider,
      Provider<DynamicCategoriesRepository> dynamicCategoriesRepositoryProvider) {
    return new SdkModule_ProvideCasinoLobbyEnvironmentFactoryFactory(trackingCoordinatorProvider, deeplinkDispatcherProvider, mainToDispatcherProvider, casinoLobbyProvider, casinoConfigRepositoryProvider, dynamicCategoriesRepositoryProvider);
  }

  /**
   * Usable without a factory instance when all six values are already at hand.
   */
  public static CasinoLobbyEnvironmentFactory provideCasinoLobbyEnvironmentFactory(
      TrackingCoordinator trackingCoordinator, DeeplinkDispatcher deeplinkDispatcher,
      MailToDispatcher mailToDispatcher, CasinoLobbyProvider casinoLobbyProvider,
      CasinoConfigRepository casinoConfigRepository,
      DynamicCategoriesRepository dynamicCategoriesRepository) {
    // The module method receives the already-resolved values; if it returns null,
    // checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideCasinoLobbyEnvironmentFactory(trackingCoordinator, deeplinkDispatcher, mailToDispatcher, casinoLobbyProvider, casinoConfigRepository, dynamicCategoriesRepository));
  }
}
