/*
 * Yields the WebViewLauncher made by the held SdkModule; no result is cached, so each get() calls
 * providesWebViewLauncher on the module again.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.xit.gaming.casino.init.WebViewLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesWebViewLauncherFactory implements Factory<WebViewLauncher> {
  private final SdkModule module;

  public SdkModule_ProvidesWebViewLauncherFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public WebViewLauncher get() {
    return providesWebViewLauncher(module);
  }

  public static SdkModule_ProvidesWebViewLauncherFactory create(SdkModule module) {
    return new SdkModule_ProvidesWebViewLauncherFactory(module);
  }

  public static WebViewLauncher providesWebViewLauncher(SdkModule instance) {
    // A null from the module ends here in a NullPointerException rather than reaching the code
    // that asked for the launcher.
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewLauncher());
  }
}
