/*
 * Supplies the ProductConfigProvider from SdkModule.providesProductConfigProvider, which takes no
 * inputs. The global casino credits repository factory in this package asks a provider of this
 * type for its product config. A null from the module is rejected with a NullPointerException.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesProductConfigProviderFactory implements Factory<ProductConfigProvider> {
  private final SdkModule module;

  public SdkModule_ProvidesProductConfigProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ProductConfigProvider get() {
    // Each call runs the module method again.
    return providesProductConfigProvider(module);
  }

  public static SdkModule_ProvidesProductConfigProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidesProductConfigProviderFactory(module);
  }

  public static ProductConfigProvider providesProductConfigProvider(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesProductConfigProvider());
  }
}
