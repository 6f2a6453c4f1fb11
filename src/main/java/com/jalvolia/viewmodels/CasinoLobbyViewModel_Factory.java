/*
 * Creates CasinoLobbyViewModel objects for Dagger from a CasinoLobbyEnvironmentFactory obtained
 * through a Provider. create wraps that provider in this factory. Each get() call then asks the
 * provider for an environment factory and hands it to newInstance, which calls the constructor, so
 * every get() returns a new view model.
 */
package com.jalvolia.viewmodels;

import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoLobbyEnvironmentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CasinoLobbyViewModel_Factory implements Factory<CasinoLobbyViewModel> {
  private final Provider<CasinoLobbyEnvironmentFactory> environmentFactoryProvider;

  public CasinoLobbyViewModel_Factory(
      Provider<CasinoLobbyEnvironmentFactory> environmentFactoryProvider) {
    this.environmentFactoryProvider = environmentFactoryProvider;
  }

  @Override
  public CasinoLobbyViewModel get() {
    return newInstance(environmentFactoryProvider.get());
  }

  public static CasinoLobbyViewModel_Factory create(
      Provider<CasinoLobbyEnvironmentFactory> environmentFactoryProvider) {
    return new CasinoLobbyViewModel_Factory(environmentFactoryProvider);
  }

  public static CasinoLobbyViewModel newInstance(CasinoLobbyEnvironmentFactory environmentFactory) {
    return new CasinoLobbyViewModel(environmentFactory);
  }
}
