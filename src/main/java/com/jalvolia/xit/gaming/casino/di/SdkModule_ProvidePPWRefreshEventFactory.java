/*
 * Supplies the PPWRefreshEventProvider held by SdkModule.INSTANCE, calling the module on every
 * get() and guarding against a null result.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.PPWRefreshEventProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidePPWRefreshEventFactory implements Factory<PPWRefreshEventProvider> {
  @Override
  public PPWRefreshEventProvider get() {
    return providePPWRefreshEvent();
  }

  public static SdkModule_ProvidePPWRefreshEventFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PPWRefreshEventProvider providePPWRefreshEvent() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providePPWRefreshEvent());
  }

  /**
   * Initialized once by the JVM on first access from create(), so concurrent callers still share
   * one factory object.
   */
  private static final class InstanceHolder {
    private static final SdkModule_ProvidePPWRefreshEventFactory INSTANCE = new SdkModule_ProvidePPWRefreshEventFactory();
  }
}
