/*
 * Fills the dependency fields of an already constructed GameInfoModalViewModel. The injector keeps
 * one Provider per dependency; injectMembers resolves each Provider once and hands the value to a
 * matching static setter that writes the field directly. The setters can also be called alone to
 * set one field without any Provider. Because they assign the fields themselves, those fields must
 * stay non-private and reachable from this package.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.common;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.init.GameDetailsProvider;
import com.jalvolia.xit.gaming.casino.init.GameLaunchProvider;
import com.jalvolia.xit.gaming.casino.init.JackpotActionsProvider;
import com.jalvolia.xit.gaming.casino.init.UserProvider;
import com.jalvolia.xit.gaming.casino.init.XitNavigationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameInfoModalViewModel_MembersInjector implements MembersInjector<GameInfoModalViewModel> {
  /**
   * Stored unresolved; get() is deferred until injectMembers, so one injector can serve many view
   * models and each receives whatever its Provider returns at that time.
   */
  private final Provider<UserProvider> userProvider;

  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<GameLaunchProvider> gameLaunchProvider;

  private final Provider<GameDetailsProvider> gameDetailsProvider;

  private final Provider<JackpotActionsProvider> jackpotActionsProvider;

  private final Provider<XitNavigationProvider> navigationProvider;

  public GameInfoModalViewModel_MembersInjector(Provider<UserProvider> userProvider,
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<GameLaunchProvider> gameLaunchProvider,
      Provider<GameDetailsProvider> gameDetailsProvider,
      Provider<JackpotActionsProvider> jackpotActionsProvider,
      Provider<XitNavigationProvider> navigationProvider) {
    this.userProvider = userProvider;
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.gameLaunchProvider = gameLaunchProvider;
    this.gameDetailsProvider = gameDetailsProvider;
    this.jackpotActionsProvider = jackpotActionsProvider;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<GameInfoModalViewModel> create(
      Provider<UserProvider> userProvider, Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<GameLaunchProvider> gameLaunchProvider,
      Provider<GameDetailsProvider> gameDetailsProvider,
      Provider<JackpotActionsProvider> jackpotActionsProvider,
      Provider<XitNavigationProvider> navigationProvider) {
    // Returns a new injector on every call; nothing is shared between injectors beyond the
    // Providers passed in.
    return new GameInfoModalViewModel_MembersInjector(userProvider, trackingCoordinatorProvider, gameLaunchProvider, gameDetailsProvider, jackpotActionsProvider, navigationProvider);
  }

  @Override
  public void injectMembers(GameInfoModalViewModel instance) {
    // Fields are set in the order written; if a Provider throws partway, the fields before it are
    // already assigned and the later ones keep whatever they held before. Calling injectMembers
    // again on the same instance overwrites all six with fresh get() results.
    injectUserProvider(instance, userProvider.get());
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectGameLaunchProvider(instance, gameLaunchProvider.get());
    injectGameDetailsProvider(instance, gameDetailsProvider.get());
    injectJackpotActionsProvider(instance, jackpotActionsProvider.get());
    injectNavigationProvider(instance, navigationProvider.get());
  }

  public static void injectUserProvider(GameInfoModalViewModel instance,
      UserProvider userProvider) {
    // Plain assignment with no null check, so a null argument leaves the field null.
    instance.userProvider = userProvider;
  }

  public static void injectTrackingCoordinator(GameInfoModalViewModel instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectGameLaunchProvider(GameInfoModalViewModel instance,
      GameLaunchProvider gameLaunchProvider) {
    instance.gameLaunchProvider = gameLaunchProvider;
  }

  public static void injectGameDetailsProvider(GameInfoModalViewModel instance,
      GameDetailsProvider gameDetailsProvider) {
    instance.gameDetailsProvider = gameDetailsProvider;
  }

  public static void injectJackpotActionsProvider(GameInfoModalViewModel instance,
      JackpotActionsProvider jackpotActionsProvider) {
    instance.jackpotActionsProvider = jackpotActionsProvider;
  }

  public static void injectNavigationProvider(GameInfoModalViewModel instance,
      XitNavigationProvider navigationProvider) {
    instance.navigationProvider = navigationProvider;
  }
}
