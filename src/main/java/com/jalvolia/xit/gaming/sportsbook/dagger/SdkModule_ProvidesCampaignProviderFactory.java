/*
 * Supplies a CampaignProvider by calling SdkModule.providesCampaignProvider. There is no caching,
 * so each get() reaches the module method again.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.init.CampaignProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesCampaignProviderFactory implements Factory<CampaignProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesCampaignProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public CampaignProvider get() {
    return providesCampaignProvider(module);
  }

  public static SdkModule_ProvidesCampaignProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesCampaignProviderFactory(module);
  }

  public static CampaignProvider providesCampaignProvider(SdkModule instance) {
    // A null from the module throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesCampaignProvider());
  }
}
