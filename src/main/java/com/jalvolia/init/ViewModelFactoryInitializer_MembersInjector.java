/*
 * Sets the `viewModelFactory` field of a ViewModelFactoryInitializer to a factory taken from a
 * provider. `injectMembers` fetches a factory from the provider and passes it to the static
 * setter, which other code can also call directly with a factory it already has.
 */
package com.jalvolia.init;

import com.jalvolia.util.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFactoryInitializer_MembersInjector implements MembersInjector<ViewModelFactoryInitializer> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ViewModelFactoryInitializer_MembersInjector(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ViewModelFactoryInitializer> create(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    return new ViewModelFactoryInitializer_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewModelFactoryInitializer instance) {
    // `get()` is called on every injection, so each instance gets whatever the provider's binding
    // yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ViewModelFactoryInitializer instance,
      DaggerViewModelFactory viewModelFactory) {
    // Plain field assignment, so the field must not be private and must be reachable from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
