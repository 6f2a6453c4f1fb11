/*
 * Provides the LongshotClientCallbacks held by SdkModule.INSTANCE with no inputs, through one
 * shared factory object, and null-checks the module's result on each get.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.longshot.LongshotClientCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesLongshotClientCallbacksFactory implements Factory<LongshotClientCallbacks> {
  @Override
  public LongshotClientCallbacks get() {
    return providesLongshotClientCallbacks();
  }

  public static SdkModule_ProvidesLongshotClientCallbacksFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LongshotClientCallbacks providesLongshotClientCallbacks() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesLongshotClientCallbacks());
  }

  private static final class InstanceHolder {
    /**
     * The holder class builds this single factory lazily on the first create call, with thread
     * safety from JVM class initialisation.
     */
    private static final SdkModule_ProvidesLongshotClientCallbacksFactory INSTANCE = new SdkModule_ProvidesLongshotClientCallbacksFactory();
  }
}
