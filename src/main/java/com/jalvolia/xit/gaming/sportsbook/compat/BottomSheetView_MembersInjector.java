/*
 * Fills the three injected fields of a BottomSheetView: a frame-rate tracker factory, a set of
 * BottomSheetProvider objects and an environment factory. The injector holds a Provider for each
 * and, in injectMembers, resolves them in a fixed order and hands each value to a static setter
 * that writes the field directly. The static setters can also be called alone to set one field
 * without a Provider.
 */
package com.jalvolia.xit.gaming.sportsbook.compat;

import com.jalvolia.xit.gaming.sportsbook.analytics.dropframe.FrameRateTrackerFactory;
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetEnvironmentFactory;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetProvider;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class BottomSheetView_MembersInjector implements MembersInjector<BottomSheetView> {
  private final Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider;

  /**
   * Holds a whole Set of providers as one dependency; the set is assigned to the view as returned,
   * not merged or filtered here.
   */
  private final Provider<Set<BottomSheetProvider>> providersProvider;

  private final Provider<BottomSheetEnvironmentFactory> bottomSheetEnvironmentFactoryProvider;

  public BottomSheetView_MembersInjector(
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<Set<BottomSheetProvider>> providersProvider,
      Provider<BottomSheetEnvironmentFactory> bottomSheetEnvironmentFactoryProvider) {
    this.frameRateTrackerFactoryProvider = frameRateTrackerFactoryProvider;
    this.providersProvider = providersProvider;
    this.bottomSheetEnvironmentFactoryProvider = bottomSheetEnvironmentFactoryProvider;
  }

  public static MembersInjector<BottomSheetView> create(
      Provider<FrameRateTrackerFactory> frameRateTrackerFactoryProvider,
      Provider<Set<BottomSheetProvider>> providersProvider,
      Provider<BottomSheetEnvironmentFactory> bottomSheetEnvironmentFactoryProvider) {
    return new BottomSheetView_MembersInjector(frameRateTrackerFactoryProvider, providersProvider, bottomSheetEnvironmentFactoryProvider);
  }

  @Override
  public void injectMembers(BottomSheetView instance) {
    // Each get() runs at injection time, so if one throws, the fields before it are already set
    // and those after it stay untouched.
    injectFrameRateTrackerFactory(instance, frameRateTrackerFactoryProvider.get());
    injectProviders(instance, providersProvider.get());
    injectBottomSheetEnvironmentFactory(instance, bottomSheetEnvironmentFactoryProvider.get());
  }

  public static void injectFrameRateTrackerFactory(BottomSheetView instance,
      FrameRateTrackerFactory frameRateTrackerFactory) {
    instance.frameRateTrackerFactory = frameRateTrackerFactory;
  }

  public static void injectProviders(BottomSheetView instance, Set<BottomSheetProvider> providers) {
    // Direct field writes require the target fields to be visible from this package, so making
    // them private would break this injector.
    instance.providers = providers;
  }

  public static void injectBottomSheetEnvironmentFactory(BottomSheetView instance,
      BottomSheetEnvironmentFactory bottomSheetEnvironmentFactory) {
    instance.bottomSheetEnvironmentFactory = bottomSheetEnvironmentFactory;
  }
}
