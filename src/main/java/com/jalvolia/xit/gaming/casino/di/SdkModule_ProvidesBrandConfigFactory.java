/*
 * Supplies the IBrandConfig binding by forwarding to SdkModule.INSTANCE.providesBrandConfig() and
 * rejecting a null result.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.gamingobjects.IBrandConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesBrandConfigFactory implements Factory<IBrandConfig> {
  @Override
  public IBrandConfig get() {
    return providesBrandConfig();
  }

  public static SdkModule_ProvidesBrandConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Usable without a factory instance; each call runs the module method anew and keeps no result,
   * and a null from the module raises an exception here.
   */
  public static IBrandConfig providesBrandConfig() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesBrandConfig());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvidesBrandConfigFactory INSTANCE = new SdkModule_ProvidesBrandConfigFactory();
  }
}
