/*
 * Returns the SBDomainProvider held by SdkModule.INSTANCE with no inputs, through one shared
 * factory object, and null-checks the result on every get.
 */
package com.jalvolia.xit.gaming.sportsbook.di;

import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesDomainProviderFactory implements Factory<SBDomainProvider> {
  @Override
  public SBDomainProvider get() {
    return providesDomainProvider();
  }

  public static SdkModule_ProvidesDomainProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SBDomainProvider providesDomainProvider() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.providesDomainProvider());
  }

  private static final class InstanceHolder {
    /**
     * This is built on first access to InstanceHolder, which happens the first time create runs.
     */
    private static final SdkModule_ProvidesDomainProviderFactory INSTANCE = new SdkModule_ProvidesDomainProviderFactory();
  }
}
