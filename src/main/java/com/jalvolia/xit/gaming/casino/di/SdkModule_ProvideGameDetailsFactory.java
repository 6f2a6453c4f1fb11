/*
 * Exposes the GameDetailsProvider from SdkModule.INSTANCE, delegating each get() to the static
 * provideGameDetails, which calls the module and rejects null.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.GameDetailsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideGameDetailsFactory implements Factory<GameDetailsProvider> {
  @Override
  public GameDetailsProvider get() {
    return provideGameDetails();
  }

  public static SdkModule_ProvideGameDetailsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameDetailsProvider provideGameDetails() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideGameDetails());
  }

  /**
   * Built lazily on the first create() call; JVM class initialization ensures a single factory
   * object.
   */
  private static final class InstanceHolder {
    private static final SdkModule_ProvideGameDetailsFactory INSTANCE = new SdkModule_ProvideGameDetailsFactory();
  }
}
