/*
 * Fills three dependency fields of a LiveInGameView: the live bet offers repository factory, a
 * frame rate tracker factory and a live in game environment. injectMembers calls get() on each
 * stored Provider in that order and passes the result to a static setter that writes the view's
 * field. It shares the repository factory and environment types with the GamelinesView injector,
 * adding the frame rate tracker factory.
 */
package com.jalvolia.xit.gaming.sportsbook.compat;

import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory;
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.LiveBetOffersRepositoryFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame.LiveInGameEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveInGameView_MembersInjector implements MembersInjector<LiveInGameView> {
  private final Provider<LiveBetOffersRepositoryFactory> liveBetOffersRepositoryFactoryProvider;

  private final Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider;

  /**
   * Named for the view field it fills, environment, rather than for its LiveInGameEnvironment
   * type.
   */
  private final Provider<LiveInGameEnvironment> environmentProvider;

  public LiveInGameView_MembersInjector(
      Provider<LiveBetOffersRepositoryFactory> liveBetOffersRepositoryFactoryProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<LiveInGameEnvironment> environmentProvider) {
    this.liveBetOffersRepositoryFactoryProvider = liveBetOffersRepositoryFactoryProvider;
    this.frameRateTrackerFactoryProvider = frameRateTrackerFactoryProvider;
    this.environmentProvider = environmentProvider;
  }

  public static MembersInjector<LiveInGameView> create(
      Provider<LiveBetOffersRepositoryFactory> liveBetOffersRepositoryFactoryProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<LiveInGameEnvironment> environmentProvider) {
    // Argument order must match the constructor's three parameters.
    return new LiveInGameView_MembersInjector(liveBetOffersRepositoryFactoryProvider, frameRateTrackerFactoryProvider, environmentProvider);
  }

  /**
   * Writes the fields in declaration order; an exception from a later get() leaves the earlier
   * fields already set.
   */
  @Override
  public void injectMembers(LiveInGameView instance) {
    injectLiveBetOffersRepositoryFactory(instance, liveBetOffersRepositoryFactoryProvider.get());
    injectFrameRateTrackerFactory(instance, frameRateTrackerFactoryProvider.get());
    injectEnvironment(instance, environmentProvider.get());
  }

  public static void injectLiveBetOffersRepositoryFactory(LiveInGameView instance,
      LiveBetOffersRepositoryFactory liveBetOffersRepositoryFactory) {
    instance.liveBetOffersRepositoryFactory = liveBetOffersRepositoryFactory;
  }

  public static void injectFrameRateTrackerFactory(LiveInGameView instance,
      FrameRateTrackerFactory frameRateTrackerFactory) {
    instance.frameRateTrackerFactory = frameRateTrackerFactory;
  }

  /**
   * Stores the given environment as is, replacing any value the view held before.
   */
  public static void injectEnvironment(LiveInGameView instance, LiveInGameEnvironment environment) {
    instance.environment = environment;
  }
}
