/*
 * Hands out the IBrandConfig from the shared SdkModule.INSTANCE, takes no dependencies, and
 * returns one factory object from every create call.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.gamingobjects.IBrandConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidedBrandConfigFactory implements Factory<IBrandConfig> {
  @Override
  public IBrandConfig get() {
    return providedBrandConfig();
  }

  public static SdkModule_ProvidedBrandConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IBrandConfig providedBrandConfig() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providedBrandConfig());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the only factory until create first runs, and JVM class
     * initialisation makes that lazy step thread-safe.
     */
    private static final SdkModule_ProvidedBrandConfigFactory INSTANCE = new SdkModule_ProvidedBrandConfigFactory();
  }
}
