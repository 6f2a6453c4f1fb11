/*
 * Provides the PPWDailyRewardsProvider from SdkModule.INSTANCE; the factory is stateless, and one
 * shared instance answers every create().
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.PPWDailyRewardsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidePPWDailyRewardsFactory implements Factory<PPWDailyRewardsProvider> {
  @Override
  public PPWDailyRewardsProvider get() {
    return providePPWDailyRewards();
  }

  public static SdkModule_ProvidePPWDailyRewardsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PPWDailyRewardsProvider providePPWDailyRewards() {
    // Runs the module method on each call and throws NullPointerException if it returns null, so
    // no null reaches the graph.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providePPWDailyRewards());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvidePPWDailyRewardsFactory INSTANCE = new SdkModule_ProvidePPWDailyRewardsFactory();
  }
}
