/*
 * Supplies the Redux Store holding NavigationState, built by the CoreModule singleton from an
 * Android Context that is read from its Provider only when get() runs; a null store from the
 * module raises an exception.
 */
package com.jalvolia.xit.gaming.core.di;

import android.content.Context;

import com.jalvolia.redux.Store;
import com.jalvolia.xit.gaming.core.redux.state.NavigationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvidesNavigationStoreFactory implements Factory<Store<NavigationState>> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvidesNavigationStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Store<NavigationState> get() {
    return providesNavigationStore(contextProvider.get());
  }

  public static CoreModule_ProvidesNavigationStoreFactory create(Provider<Context> contextProvider) {
    return new CoreModule_ProvidesNavigationStoreFactory(contextProvider);
  }

  /**
   * Static entry point that lets callers pass a Context directly and skip the Provider; it
   * performs the same null check as get().
   */
  public static Store<NavigationState> providesNavigationStore(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.providesNavigationStore(context));
  }
}
