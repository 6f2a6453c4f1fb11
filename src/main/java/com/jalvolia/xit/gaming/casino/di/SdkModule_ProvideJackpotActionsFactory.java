/*
 * Supplies the JackpotActionsProvider from SdkModule.INSTANCE through one shared factory, with no
 * dependencies of its own.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.JackpotActionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideJackpotActionsFactory implements Factory<JackpotActionsProvider> {
  @Override
  public JackpotActionsProvider get() {
    return provideJackpotActions();
  }

  public static SdkModule_ProvideJackpotActionsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JackpotActionsProvider provideJackpotActions() {
    // The not-null check turns a null module result into a NullPointerException at this point
    // rather than at a later use.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideJackpotActions());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvideJackpotActionsFactory INSTANCE = new SdkModule_ProvideJackpotActionsFactory();
  }
}
