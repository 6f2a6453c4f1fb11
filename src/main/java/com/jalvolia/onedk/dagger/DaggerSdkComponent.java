/*
 * Builds the OneDK object graph: Builder demands an SdkModule, and build() creates
 * SdkComponentImpl, whose initialize wires two DoubleCheck providers. The event tracking manager
 * comes from the module, and the tracking coordinator is built from that manager's provider.
 * inject then sets a GlobalHeaderViewWrapper's tracker from the coordinator provider, so every
 * wrapper injected by one component gets the same coordinator.
 */
package com.jalvolia.onedk.dagger;

import com.jalvolia.onedk.GlobalHeaderViewWrapper;
import com.jalvolia.onedk.GlobalHeaderViewWrapper_MembersInjector;
import com.jalvolia.onedk.tracking.OneDkEventTrackingManager;
import com.jalvolia.tracking.TrackingCoordinator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point to the OneDK object graph ({@link SdkComponent} over {@link SdkModule}). Instances
 * come only from builder().
 */
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl sdkComponentImpl = this;

    private Provider<OneDkEventTrackingManager> providesEventTrackingManagerProvider;

    private Provider<TrackingCoordinator> providesTrackingCoordinatorProvider;

    private SdkComponentImpl(SdkModule sdkModuleParam) {

      initialize(sdkModuleParam);

    }

    private void initialize(final SdkModule sdkModuleParam) {
      // DoubleCheck keeps the first value get() returns, so the module is asked for the manager at
      // most once per component.
      this.providesEventTrackingManagerProvider = DoubleCheck.provider(SdkModule_ProvidesEventTrackingManagerFactory.create(sdkModuleParam));
      // Must follow the line above: the coordinator factory captures the manager provider now, and
      // taking it before that field is set would capture null.
      this.providesTrackingCoordinatorProvider = DoubleCheck.provider(SdkModule_ProvidesTrackingCoordinatorFactory.create(sdkModuleParam, providesEventTrackingManagerProvider));
    }

    @Override
    public void inject(GlobalHeaderViewWrapper globalHeaderViewWrapper) {
      injectGlobalHeaderViewWrapper(globalHeaderViewWrapper);
    }

    private GlobalHeaderViewWrapper injectGlobalHeaderViewWrapper(
        GlobalHeaderViewWrapper instance) {
      GlobalHeaderViewWrapper_MembersInjector.injectTracker(instance, providesTrackingCoordinatorProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private SdkModule sdkModule;

    private Builder() {
    }

    public Builder sdkModule(SdkModule sdkModule) {
      // A null module throws NullPointerException here, before build() is reached.
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    public SdkComponent build() {
      // Calling build() without sdkModule(...) throws IllegalStateException naming SdkModule.
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      return new SdkComponentImpl(sdkModule);
    }
  }
}
