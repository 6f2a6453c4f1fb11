/*
 * Builds a MyBetsEnvironmentFactory from six dependencies (tracking, deeplink dispatching, auth, a
 * bets service, league metadata and currency formatting) by passing them to
 * SdkModule.providesMyBetsEnvironmentFactory. The constructor and create only store the module and
 * the six providers, so the graph can be wired before any dependency exists. Resolution happens in
 * get(), once per call and in the fixed order of the module method's parameters. The static
 * providesMyBetsEnvironmentFactory lets callers that already hold the six instances skip the
 * providers, with the same null check on the result.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.init.AuthProvider;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider;
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.IBetsService;
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsEnvironmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvidesMyBetsEnvironmentFactoryFactory implements Factory<MyBetsEnvironmentFactory> {
  private final SdkModule module;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  /**
   * Despite the name, this field is a Provider whose value is an AuthProvider; get() unwraps it
   * with authProvider.get(), so the module receives the AuthProvider itself, not this wrapper.
   */
  private final Provider<AuthProvider> authProvider;

  private final Provider<IBetsService> betsServiceProvider;

  private final Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider;

  /**
   * Likewise a Provider of a CurrencyFormatProvider; the module receives the unwrapped
   * CurrencyFormatProvider.
   */
  private final Provider<CurrencyFormatProvider> currencyFormatProvider;

  public SdkModule_ProvidesMyBetsEnvironmentFactoryFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider, Provider<AuthProvider> authProvider,
      Provider<IBetsService> betsServiceProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<CurrencyFormatProvider> currencyFormatProvider) {
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
    this.authProvider = authProvider;
    this.betsServiceProvider = betsServiceProvider;
    this.leagueMetadataRepositoryProvider = leagueMetadataRepositoryProvider;
    this.currencyFormatProvider = currencyFormatProvider;
  }

  @Override
  public MyBetsEnvironmentFactory get() {
    // All six providers are resolved left to right on every call, tracking coordinator first and
    // currency formatting last; if one throws, the ones after it are never asked and the module
    // method is not invoked.
    return providesMyBetsEnvironmentFactory(module, trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get(), authProvider.get(), betsServiceProvider.get(), leagueMetadataRepositoryProvider.get(), currencyFormatProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the six provider types all differ, so passing them in
   * the wrong order fails to compile instead of wiring the wrong dependency.
   */
  public static SdkModule_ProvidesMyBetsEnvironmentFactoryFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider, Provider<AuthProvider> authProvider,
      Provider<IBetsService> betsServiceProvider,
      Provider<LeagueMetadataRepository> leagueMetadataRepositoryProvider,
      Provider<CurrencyFormatProvider> currencyFormatProvider) {
    return new SdkModule_ProvidesMyBetsEnvironmentFactoryFactory(module, trackingCoordinatorProvider, deeplinkDispatcherProvider, authProvider, betsServiceProvider, leagueMetadataRepositoryProvider, currencyFormatProvider);
  }

  public static MyBetsEnvironmentFactory providesMyBetsEnvironmentFactory(SdkModule instance,
      TrackingCoordinator trackingCoordinator, DeeplinkDispatcher deeplinkDispatcher,
      AuthProvider authProvider, IBetsService betsService,
      LeagueMetadataRepository leagueMetadataRepository, CurrencyFormatProvider currencyFormatProvider) {
    // Throws a NullPointerException if the module returns null; otherwise returns the module's
    // result unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesMyBetsEnvironmentFactory(trackingCoordinator, deeplinkDispatcher, authProvider, betsService, leagueMetadataRepository, currencyFormatProvider));
  }
}
