/*
 * Supplies a XamarinEventTrackingManager by asking the CoreModule singleton for it on each get(),
 * with a null result turned into an exception rather than passed on.
 */
package com.jalvolia.xit.gaming.core.di;

import com.jalvolia.xit.gaming.core.tracking.XamarinEventTrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidesXamarinEventTrackingManagerFactory implements Factory<XamarinEventTrackingManager> {
  @Override
  public XamarinEventTrackingManager get() {
    return providesXamarinEventTrackingManager();
  }

  public static CoreModule_ProvidesXamarinEventTrackingManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static XamarinEventTrackingManager providesXamarinEventTrackingManager() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.providesXamarinEventTrackingManager());
  }

  /**
   * Holder class idiom: INSTANCE is created when create() first touches this class, and the JVM's
   * class initialisation keeps that to one instance across threads.
   */
  private static final class InstanceHolder {
    private static final CoreModule_ProvidesXamarinEventTrackingManagerFactory INSTANCE = new CoreModule_ProvidesXamarinEventTrackingManagerFactory();
  }
}
