/*
 * Provides the BottomSheetProvider bound by SdkModule.providePayTableBottomSheetProvider. The
 * module method takes no dependencies, so get only calls the module through the static helper and
 * returns its result.
 */
package com.jalvolia.xit.gaming.sportsbook.dagger;

import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidePayTableBottomSheetProviderFactory implements Factory<BottomSheetProvider> {
  private final SdkModule module;

  public SdkModule_ProvidePayTableBottomSheetProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BottomSheetProvider get() {
    // Each call reaches the module again. Whether callers receive one shared provider or a new one
    // each time depends on the module method and any scoping around this factory.
    return providePayTableBottomSheetProvider(module);
  }

  public static SdkModule_ProvidePayTableBottomSheetProviderFactory create(SdkModule module) {
    return new SdkModule_ProvidePayTableBottomSheetProviderFactory(module);
  }

  public static BottomSheetProvider providePayTableBottomSheetProvider(SdkModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // handing null to the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePayTableBottomSheetProvider());
  }
}
