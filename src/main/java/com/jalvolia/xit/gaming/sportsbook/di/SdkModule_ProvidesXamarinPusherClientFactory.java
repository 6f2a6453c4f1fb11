/*
 * Supplies the XamarinPusherClient from SdkModule, which needs no inputs. The factory therefore
 * has no fields, and one shared factory object serves every create() call.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.xit.gaming.sportsbook.pubsub.XamarinPusherClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesXamarinPusherClientFactory implements Factory<XamarinPusherClient> {
  @Override
  public XamarinPusherClient get() {
    return providesXamarinPusherClient();
  }

  public static SdkModule_ProvidesXamarinPusherClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static XamarinPusherClient providesXamarinPusherClient() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesXamarinPusherClient());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access, so this single factory is built lazily when
     * create() is first called.
     */
    private static final SdkModule_ProvidesXamarinPusherClientFactory INSTANCE = new SdkModule_ProvidesXamarinPusherClientFactory();
  }
}
