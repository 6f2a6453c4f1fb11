/*
 * Fills three dependency fields of a MyBetsView: a tracking coordinator, a frame rate tracker
 * factory and a factory for the my bets environment. injectMembers unwraps each stored Provider
 * with get() and hands the value to a static setter that assigns the view's field directly. The
 * setters can also be used alone to set one field with a value already in hand.
 */
package com.jalvolia.xit.gaming.sportsbook.compat;

import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsEnvironmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBetsView_MembersInjector implements MembersInjector<MyBetsView> {
  private final Provider<TrackingCoordinator> trackingCoordinatorProvider;

  private final Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider;

  private final Provider<MyBetsEnvironmentFactory> myBetsEnvironmentFactoryProvider;

  /**
   * Keeps the Providers themselves, so no dependency is created until injectMembers runs.
   */
  public MyBetsView_MembersInjector(Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<MyBetsEnvironmentFactory> myBetsEnvironmentFactoryProvider) {
    this.trackingCoordinatorProvider = trackingCoordinatorProvider;
    this.frameRateTrackerFactoryProvider = frameRateTrackerFactoryProvider;
    this.myBetsEnvironmentFactoryProvider = myBetsEnvironmentFactoryProvider;
  }

  public static MembersInjector<MyBetsView> create(
      Provider<TrackingCoordinator> trackingCoordinatorProvider,
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<MyBetsEnvironmentFactory> myBetsEnvironmentFactoryProvider) {
    return new MyBetsView_MembersInjector(trackingCoordinatorProvider, frameRateTrackerFactoryProvider, myBetsEnvironmentFactoryProvider);
  }

  /**
   * Each call pulls a fresh result from every Provider, so repeated injection replaces all three
   * fields; a throwing get() stops the sequence with the earlier fields already written.
   */
  @Override
  public void injectMembers(MyBetsView instance) {
    injectTrackingCoordinator(instance, trackingCoordinatorProvider.get());
    injectFrameRateTrackerFactory(instance, frameRateTrackerFactoryProvider.get());
    injectMyBetsEnvironmentFactory(instance, myBetsEnvironmentFactoryProvider.get());
  }

  public static void injectTrackingCoordinator(MyBetsView instance,
      TrackingCoordinator trackingCoordinator) {
    instance.trackingCoordinator = trackingCoordinator;
  }

  public static void injectFrameRateTrackerFactory(MyBetsView instance,
      FrameRateTrackerFactory frameRateTrackerFactory) {
    instance.frameRateTrackerFactory = frameRateTrackerFactory;
  }

  /**
   * Assigns the environment factory without checking for null.
   */
  public static void injectMyBetsEnvironmentFactory(MyBetsView instance,
      MyBetsEnvironmentFactory myBetsEnvironmentFactory) {
    instance.myBetsEnvironmentFactory = myBetsEnvironmentFactory;
  }
}
