/*
 * Provides the RolloverBonusNavigationProvider from SdkModule.INSTANCE; get() does nothing but
 * delegate to the static provideRolloverBonusNavigation, so both paths apply the same null check.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.RolloverBonusNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideRolloverBonusNavigationFactory implements Factory<RolloverBonusNavigationProvider> {
  @Override
  public RolloverBonusNavigationProvider get() {
    return provideRolloverBonusNavigation();
  }

  public static SdkModule_ProvideRolloverBonusNavigationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RolloverBonusNavigationProvider provideRolloverBonusNavigation() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideRolloverBonusNavigation());
  }

  /**
   * This holder class keeps construction lazy until create() is first called, and JVM class
   * initialization makes it happen exactly once.
   */
  private static final class InstanceHolder {
    private static final SdkModule_ProvideRolloverBonusNavigationFactory INSTANCE = new SdkModule_ProvideRolloverBonusNavigationFactory();
  }
}
