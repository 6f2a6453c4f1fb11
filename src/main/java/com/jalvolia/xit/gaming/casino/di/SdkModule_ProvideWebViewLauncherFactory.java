/*
 * Supplies the WebViewLauncher binding by delegating to
 * SdkModule.INSTANCE.provideWebViewLauncher(); the factory holds no state, so create() hands out
 * one shared object.
 */
package com.jalvolia.xit.gaming.casino.di;

import com.jalvolia.xit.gaming.casino.init.WebViewLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideWebViewLauncherFactory implements Factory<WebViewLauncher> {
  @Override
  public WebViewLauncher get() {
    // No caching happens here: each get() calls the module method again, so whether callers share
    // one launcher is decided by SdkModule.
    return provideWebViewLauncher();
  }

  public static SdkModule_ProvideWebViewLauncherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewLauncher provideWebViewLauncher() {
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideWebViewLauncher());
  }

  private static final class InstanceHolder {
    private static final SdkModule_ProvideWebViewLauncherFactory INSTANCE = new SdkModule_ProvideWebViewLauncherFactory();
  }
}
