/*
 * Hands out the GameLaunchProvider built by SdkModule.INSTANCE; every create() returns the same
 * stateless factory.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.GameLaunchProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideGameLaunchFactory implements Factory<GameLaunchProvider> {
  @Override
  public GameLaunchProvider get() {
    return provideGameLaunch();
  }

  public static SdkModule_ProvideGameLaunchFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameLaunchProvider provideGameLaunch() {
    // Calls the module on every invocation, so whether repeated calls yield one object depends on
    // the module, not on this code.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideGameLaunch());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvideGameLaunchFactory INSTANCE = new SdkModule_ProvideGameLaunchFactory();
  }
}
