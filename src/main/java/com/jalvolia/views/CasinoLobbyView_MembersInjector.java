/*
 * Fills the two injected fields of a CasinoLobbyView that already exists: a ProductConfigProvider
 * and a SearchViewEnvironmentFactory. The view must be constructed first and then passed to
 * injectMembers. That method pulls one value from each stored provider and writes it through the
 * matching static inject method. Callers can also use those static methods to set a single field
 * by hand.
 */
package com.jalvolia.views;

import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider;
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.SearchViewEnvironmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CasinoLobbyView_MembersInjector implements MembersInjector<CasinoLobbyView> {
  private final Provider<ProductConfigProvider> productConfigProvider;

  private final Provider<SearchViewEnvironmentFactory> casinoGameSearchEnvironmentFactoryProvider;

  public CasinoLobbyView_MembersInjector(Provider<ProductConfigProvider> productConfigProvider,
      Provider<SearchViewEnvironmentFactory> casinoGameSearchEnvironmentFactoryProvider) {
    this.productConfigProvider = productConfigProvider;
    this.casinoGameSearchEnvironmentFactoryProvider = casinoGameSearchEnvironmentFactoryProvider;
  }

  public static MembersInjector<CasinoLobbyView> create(
      Provider<ProductConfigProvider> productConfigProvider,
      Provider<SearchViewEnvironmentFactory> casinoGameSearchEnvironmentFactoryProvider) {
    return new CasinoLobbyView_MembersInjector(productConfigProvider, casinoGameSearchEnvironmentFactoryProvider);
  }

  @Override
  public void injectMembers(CasinoLobbyView instance) {
    // The product config field is set before the search environment factory. Both providers are
    // asked again on every injectMembers call, so injecting the same view twice reassigns both
    // fields.
    injectProductConfigProvider(instance, productConfigProvider.get());
    injectCasinoGameSearchEnvironmentFactory(instance, casinoGameSearchEnvironmentFactoryProvider.get());
  }

  public static void injectProductConfigProvider(CasinoLobbyView instance,
      ProductConfigProvider productConfigProvider) {
    instance.productConfigProvider = productConfigProvider;
  }

  // The write goes straight to the view's field, so Java requires that field to be visible from
  // this package rather than private.
  public static void injectCasinoGameSearchEnvironmentFactory(CasinoLobbyView instance,
      SearchViewEnvironmentFactory casinoGameSearchEnvironmentFactory) {
    instance.casinoGameSearchEnvironmentFactory = casinoGameSearchEnvironmentFactory;
  }
}
