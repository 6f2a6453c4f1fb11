/*
 * Supplies the UserProvider binding by delegating to SdkModule.INSTANCE.provideUser(), with one
 * shared factory object kept in a nested holder class that the JVM initializes on first use.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.UserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideUserFactory implements Factory<UserProvider> {
  @Override
  public UserProvider get() {
    return provideUser();
  }

  public static SdkModule_ProvideUserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserProvider provideUser() {
    // Throws instead of returning null, so a null from the module fails here at injection time
    // rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideUser());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvideUserFactory INSTANCE = new SdkModule_ProvideUserFactory();
  }
}
