/*
 * Supplies a CasinoLobbyEnvironmentFactory by passing six dependencies to
 * SdkModule.providesCasinoLobbyEnvironmentFactory. The dependencies are held as Providers and
 * resolved only when get() runs, so constructing this object just stores references. The resolved
 * values go through the static providesCasinoLobbyEnvironmentFactory, which calls the module and
 * rejects a null result. create and the constructor build the same object; the static method can
 * also be called alone when the dependencies are already in hand.
 */
package com.jalvolia.xit.gaming.casino.dagger;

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

/**
 * Keeps no instance of its own, so every get() call asks the module again and returns whatever it
 * returns that time.
 */
public final class SdkModule_ProvidesCasinoLobbyEnvironmentFactoryFactory implements Factory<CasinoLobbyEnvironmentFactory> {
  private final SdkModule module;

  /**
   * Each Provider field is read only inside get(). Storing the Provider rather than its value puts
   * off creating the tracking, routing, lobby and repository objects until an environment factory
   * is requested.
   */
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  private final Provider<MailToDispatcher> mailToDispatcherProvider;

  private final Provider<CasinoLobbyProvider> casinoLobbyProvider;

  private final Provider<CasinoConfigRepository> casinoConfigRepositoryProvider;

  private final Provider<DynamicCategoriesRepository> dynamicCategoriesRepositoryProvider;

  public SdkModule_ProvidesCasinoLobbyEnvironmentFactoryFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<MailToDispatcher> mailToDispatcherProvider,
      Provider<CasinoLobbyProvider> casinoLobbyProvider,
      Provider<CasinoConfigRepository> casinoConfigRepositoryProvider,
      Provider<DynamicCategoriesRepository> dynamicCategoriesRepositoryProvider) {
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
    this.mailToDispatcherProvider = mailToDispatcherProvider;
    this.casinoLobbyProvider = casinoLobbyProvider;
    this.casinoConfigRepositoryProvider = casinoConfigRepositoryProvider;
    this.dynamicCategoriesRepositoryProvider = dynamicCategoriesRepositoryProvider;
  }

  /**
   * Resolves the six Providers left to right in parameter order, then hands the results to the
   * static method. If one Provider throws, the call stops before the module is reached.
   */
  @Override
  public CasinoLobbyEnvironmentFactory get() {
    return providesCasinoLobbyEnvironmentFactory(module, trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get(), mailToDispatcherProvider.get(), casinoLobbyProvider.get(), casinoConfigRepositoryProvider.get(), dynamicCategoriesRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; no argument is null-checked, so a null Provider fails
   * only when get() dereferences it.
   */
  public static SdkModule_ProvidesCasinoLobbyEnvironmentFactoryFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<MailToDispatcher> mailToDispatcherProvider,
      Provider<CasinoLobbyProvider> casinoLobbyProvider,
      Provider<CasinoConfigRepository> casinoConfigRepositoryProvider,
      Provider<DynamicCategoriesRepository> dynamicCategoriesRepositoryProvider) {
    return new SdkModule_ProvidesCasinoLobbyEnvironmentFactoryFactory(module, trackingCoordinatorProvider, deeplinkDispatcherProvider, mailToDispatcherProvider, casinoLobbyProvider, casinoConfigRepositoryProvider, dynamicCategoriesRepositoryProvider);
  }

  public static CasinoLobbyEnvironmentFactory providesCasinoLobbyEnvironmentFactory(
      SdkModule instance, TrackingCoordinator trackingCoordinator,
      DeeplinkDispatcher deeplinkDispatcher, MailToDispatcher mailToDispatcher,
      CasinoLobbyProvider casinoLobbyProvider, CasinoConfigRepository casinoConfigRepository,
      DynamicCategoriesRepository dynamicCategoriesRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this path never hands null to a caller.
    return Preconditions.checkNotNullFromProvides(instance.providesCasinoLobbyEnvironmentFactory(trackingCoordinator, deeplinkDispatcher, mailToDispatcher, casinoLobbyProvider, casinoConfigRepository, dynamicCategoriesRepository));
  }
}
