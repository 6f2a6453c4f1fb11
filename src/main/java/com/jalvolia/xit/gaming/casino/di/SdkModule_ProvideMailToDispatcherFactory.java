/*
 * Builds a MailToDispatcher by taking an Android Context from its provider and passing it to
 * SdkModule.INSTANCE.provideMailToDispatcher.
 */
package com.jalvolia.xit.gaming.casino.di;

import android.content.Context;

import com.jalvolia.xit.gaming.core.routing.MailToDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvideMailToDispatcherFactory implements Factory<MailToDispatcher> {
  /**
   * Not read until get(), so the Context is fetched anew on each call rather than at construction.
   */
  private final Provider<Context> contextProvider;

  public SdkModule_ProvideMailToDispatcherFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MailToDispatcher get() {
    return provideMailToDispatcher(contextProvider.get());
  }

  public static SdkModule_ProvideMailToDispatcherFactory create(
      Provider<Context> contextProvider) {
    return new SdkModule_ProvideMailToDispatcherFactory(contextProvider);
  }

  public static MailToDispatcher provideMailToDispatcher(Context context) {
    // A null dispatcher from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideMailToDispatcher(context));
  }
}
