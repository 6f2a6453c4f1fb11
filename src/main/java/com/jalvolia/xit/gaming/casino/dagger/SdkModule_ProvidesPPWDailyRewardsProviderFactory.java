/*
 * Supplies the PPWDailyRewardsProvider returned by SdkModule.providesPPWDailyRewardsProvider, a
 * module method with no dependencies. The static helper wraps the call in a non-null check, so a
 * null return fails with a NullPointerException when the value is requested.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.PPWDailyRewardsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesPPWDailyRewardsProviderFactory implements Factory<PPWDailyRewardsProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesPPWDailyRewardsProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public PPWDailyRewardsProvider get() {
    // No instance is held here, so each get asks the module again.
    return providesPPWDailyRewardsProvider(module);
  }

  public static SdkModule_ProvidesPPWDailyRewardsProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesPPWDailyRewardsProviderFactory(module);
  }

  public static PPWDailyRewardsProvider providesPPWDailyRewardsProvider(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPPWDailyRewardsProvider());
  }
}
