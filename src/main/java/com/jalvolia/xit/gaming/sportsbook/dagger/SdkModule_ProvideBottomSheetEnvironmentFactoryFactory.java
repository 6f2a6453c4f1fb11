/*
 * Supplies a BottomSheetEnvironmentFactory to the Dagger graph by forwarding to
 * SdkModule.provideBottomSheetEnvironmentFactory. The module instance and five dependency
 * providers are stored at construction. Each get call resolves all five providers, then passes the
 * results to the static provide method, which calls the module and rejects a null return. No
 * result is cached here, so whether repeated get calls share an instance depends on any scoping
 * placed around this factory.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider;
import com.jalvolia.xit.gaming.sportsbook.init.PayTableProvider;
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager;
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetEnvironmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvideBottomSheetEnvironmentFactoryFactory implements Factory<BottomSheetEnvironmentFactory> {
  /**
   * The module instance whose provide method actually builds the factory. It is shared across
   * calls and never replaced.
   */
  private final SdkModule module;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<DeeplinkDispatcher> deeplinkDispatcherProvider;

  /**
   * Named payTableProvider even though it is itself a Provider. Its get yields the
   * PayTableProvider value handed to the module.
   */
  private final Provider<PayTableProvider> payTableProvider;

  private final Provider<BetSlipManager> betSlipManagerProvider;

  private final Provider<CurrencyFormatProvider> currencyFormatProvider;

  public SdkModule_ProvideBottomSheetEnvironmentFactoryFactory(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<PayTableProvider> payTableProvider,
      Provider<BetSlipManager> betSlipManagerProvider,
      Provider<CurrencyFormatProvider> currencyFormatProvider) {
    this.module = module;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.deeplinkDispatcherProvider = deeplinkDispatcherProvider;
    this.payTableProvider = payTableProvider;
    this.betSlipManagerProvider = betSlipManagerProvider;
    this.currencyFormatProvider = currencyFormatProvider;
  }

  @Override
  public BottomSheetEnvironmentFactory get() {
    // Providers are resolved left to right in the module method's parameter order, tracking
    // coordinator first and currency format provider last. A failure in one stops the later ones
    // from being resolved.
    return provideBottomSheetEnvironmentFactory(module, trackingCoordinatorProvider.get(), deeplinkDispatcherProvider.get(), payTableProvider.get(), betSlipManagerProvider.get(), currencyFormatProvider.get());
  }

  public static SdkModule_ProvideBottomSheetEnvironmentFactoryFactory create(SdkModule module,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<DeeplinkDispatcher> deeplinkDispatcherProvider,
      Provider<PayTableProvider> payTableProvider,
      Provider<BetSlipManager> betSlipManagerProvider,
      Provider<CurrencyFormatProvider> currencyFormatProvider) {
    return new SdkModule_ProvideBottomSheetEnvironmentFactoryFactory(module, trackingCoordinatorProvider, deeplinkDispatcherProvider, payTableProvider, betSlipManagerProvider, currencyFormatProvider);
  }

  /**
   * Static form lets callers that already hold the five values build the factory without creating
   * provider objects. It applies the same null check as get.
   */
  public static BottomSheetEnvironmentFactory provideBottomSheetEnvironmentFactory(SdkModule instance,
      TrackingCoordinator trackingCoordinator, DeeplinkDispatcher deeplinkDispatcher,
      PayTableProvider payTableProvider, BetSlipManager betSlipManager,
      CurrencyFormatProvider currencyFormatProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null. A
    // null from SdkModule therefore fails at this point, not later in whatever uses the factory.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetEnvironmentFactory(trackingCoordinator, deeplinkDispatcher, payTableProvider, betSlipManager, currencyFormatProvider));
  }
}
