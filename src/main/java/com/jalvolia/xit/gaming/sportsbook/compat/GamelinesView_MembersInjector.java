/*
 * Fills a GamelinesView's two dependency fields from two Providers held since construction.
 * injectMembers asks each Provider for a value and hands it to a static setter that writes the
 * matching field on the view, the repository factory first and then the environment. The static
 * setters can also be called on their own to place a value the caller already holds.
 */
package com.jalvolia.xit.gaming.sportsbook.compat;

import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.LiveBetOffersRepositoryFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamelinesView_MembersInjector implements MembersInjector<GamelinesView> {
  private final Provider<LiveBetOffersRepositoryFactory> liveBetOffersRepositoryFactoryProvider;

  private final Provider<LiveInGameEnvironment> liveInGameEnvironmentProvider;

  public GamelinesView_MembersInjector(
      Provider<LiveBetOffersRepositoryFactory> liveBetOffersRepositoryFactoryProvider,
      Provider<LiveInGameEnvironment> liveInGameEnvironmentProvider) {
    this.liveBetOffersRepositoryFactoryProvider = liveBetOffersRepositoryFactoryProvider;
    this.liveInGameEnvironmentProvider = liveInGameEnvironmentProvider;
  }

  /**
   * Only wraps the constructor, so the argument order here must match the constructor's parameter
   * order.
   */
  public static MembersInjector<GamelinesView> create(
      Provider<LiveBetOffersRepositoryFactory> liveBetOffersRepositoryFactoryProvider,
      Provider<LiveInGameEnvironment> liveInGameEnvironmentProvider) {
    return new GamelinesView_MembersInjector(liveBetOffersRepositoryFactoryProvider, liveInGameEnvironmentProvider);
  }

  /**
   * Calls get() on both Providers on every run, so a second injection of the same view overwrites
   * both fields with whatever the Providers yield then; if the first get() throws, neither field
   * is written.
   */
  @Override
  public void injectMembers(GamelinesView instance) {
    injectLiveBetOffersRepositoryFactory(instance, liveBetOffersRepositoryFactoryProvider.get());
    injectLiveInGameEnvironment(instance, liveInGameEnvironmentProvider.get());
  }

  public static void injectLiveBetOffersRepositoryFactory(GamelinesView instance,
      LiveBetOffersRepositoryFactory liveBetOffersRepositoryFactory) {
    instance.liveBetOffersRepositoryFactory = liveBetOffersRepositoryFactory;
  }

  public static void injectLiveInGameEnvironment(GamelinesView instance,
      LiveInGameEnvironment liveInGameEnvironment) {
    instance.liveInGameEnvironment = liveInGameEnvironment;
  }
}
