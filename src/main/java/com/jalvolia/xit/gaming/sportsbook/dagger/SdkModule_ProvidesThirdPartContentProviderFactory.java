/*
 * Exposes the ThirdPartyContentProvider returned by SdkModule.providesThirdPartContentProvider,
 * which takes no inputs. Each get() calls the module method again, and the class holds nothing but
 * the module reference.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesThirdPartContentProviderFactory implements Factory<ThirdPartyContentProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesThirdPartContentProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ThirdPartyContentProvider get() {
    // No caching here, so repeated calls return whatever the module method yields each time.
    return providesThirdPartContentProvider(module);
  }

  public static SdkModule_ProvidesThirdPartContentProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesThirdPartContentProviderFactory(module);
  }

  public static ThirdPartyContentProvider providesThirdPartContentProvider(SdkModule instance) {
    // Rejects a null from the module with NullPointerException, so this binding never hands out a
    // null content provider.
    return Preconditions.checkNotNullFromProvides(instance.providesThirdPartContentProvider());
  }
}
