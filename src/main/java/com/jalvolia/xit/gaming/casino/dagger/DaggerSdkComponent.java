/*
 * Builds the casino SDK's dependency graph from a CoreModule and an SdkModule, then fills the
 * fields of views and view models passed to its inject methods. The builder collects both modules
 * and builds the component implementation, whose initialize step wraps every module factory in a
 * DoubleCheck. Each binding is therefore created on first use and reused for the life of that
 * component. Networking sits at the centre: Gson, four base domains and the tracking coordinator
 * feed one DkNetworking, which feeds the services, which feed the repositories. The inject helpers
 * pull cached instances from those providers, so all view models injected by one component share
 * the same repositories, tracking coordinator and providers.
 */
package com.jalvolia.xit.gaming.casino.dagger;

import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.xit.gaming.casino.compat.GameInfoModalView;
import com.jalvolia.xit.gaming.casino.compat.GameInfoModalView_MembersInjector;
import com.jalvolia.xit.gaming.casino.compat.PPWView;
import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider;
import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider;
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider;
import com.jalvolia.xit.gaming.casino.init.GameDetailsProvider;
import com.jalvolia.xit.gaming.casino.init.GamesCarouselProvider;
import com.jalvolia.xit.gaming.casino.init.PPWDailyRewardsProvider;
import com.jalvolia.xit.gaming.casino.init.PPWRefreshEventProvider;
import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider;
import com.jalvolia.xit.gaming.casino.init.SiteExperienceProvider;
import com.jalvolia.xit.gaming.casino.init.UserProvider;
import com.jalvolia.xit.gaming.casino.init.WebViewLauncher;
import com.jalvolia.xit.gaming.casino.init.XitNavigationProvider;
import com.jalvolia.xit.gaming.casino.networking.api.service.DailyRewardsService;
import com.jalvolia.xit.gaming.casino.networking.api.service.GlobalCasinoCreditsService;
import com.jalvolia.xit.gaming.casino.networking.api.service.LoyaltyStatusService;
import com.jalvolia.xit.gaming.casino.networking.api.service.RolloverBonusService;
import com.jalvolia.xit.gaming.casino.repository.dailyrewards.DailyRewardsRepository;
import com.jalvolia.xit.gaming.casino.repository.globalcasinocredits.GlobalCasinoCreditsRepository;
import com.jalvolia.xit.gaming.casino.repository.loyaltystatus.LoyaltyStatusRepository;
import com.jalvolia.xit.gaming.casino.repository.rolloverbonus.RolloverBonusRepository;
import com.jalvolia.xit.gaming.casino.viewmodel.common.GameInfoModalViewModel;
import com.jalvolia.xit.gaming.casino.viewmodel.common.GameInfoModalViewModel_MembersInjector;
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselViewModel;
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselViewModel_MembersInjector;
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWDailyRewardsViewModel;
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWDailyRewardsViewModel_MembersInjector;
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWDynastyCardViewModel;
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWDynastyCardViewModel_MembersInjector;
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWGlobalCasinoCreditsCardViewModel;
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWGlobalCasinoCreditsCardViewModel_MembersInjector;
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWRestrictedCasinoCreditsCardViewModel;
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWRestrictedCasinoCreditsCardViewModel_MembersInjector;
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWRolloverBonusCardViewModel;
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWRolloverBonusCardViewModel_MembersInjector;
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWViewModel;
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWViewModel_MembersInjector;
import com.jalvolia.xit.gaming.core.dagger.CoreModule;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesGsonFactory;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesTrackingCoordinatorFactory;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesXamarinEventTrackingManagerFactory;
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;
import com.jalvolia.xit.gaming.core.tracking.XamarinEventTrackingManager;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the static builder(), and its sole constructor is private, so a component is obtained
 * through builder().build().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  // Each call returns a fresh Builder with neither module set; both must be supplied before
  // build() succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two modules the graph is built from; it does no wiring itself and only hands the
  // modules to the component constructor.
  public static final class Builder {
    /**
     * Stays null until coreModule() is called, and build() rejects the builder while it is null.
     */
    private CoreModule coreModule;

    private SdkModule sdkModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull makes a null module fail here at the setter rather than later;
     * calling the setter again replaces the module given earlier.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder sdkModule(SdkModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    /**
     * Both requirement checks run before construction, so a builder missing either module fails
     * here instead of yielding a component whose factories hold null modules. Each build() call
     * creates a new component with its own DoubleCheck caches, so two components built from one
     * builder pass the same module objects to their factories but do not share cached instances.
     */
    public SdkComponent build() {
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      return new SdkComponentImpl(coreModule, sdkModule);
    }
  }

  // Keeps one caching provider per binding; the fields are assigned once in initialize and
  // afterwards only read, by the inject helpers.
  private static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl sdkComponentImpl = this;

    private Provider<Gson> providesGsonProvider;

    private Provider<XamarinEventTrackingManager> providesXamarinEventTrackingManagerProvider;

    /**
     * The four BaseDomain providers are told apart only by field name, and which one a service
     * receives depends on argument order in initialize: loyalty status and rollover bonus get the
     * api domain, daily rewards the opt-in domain and global casino credits the casino domain.
     */
    private Provider<BaseDomain> providesApiBaseDomainProvider;

    /**
     * Passed only into the networking factory; no service factory receives it directly.
     */
    private Provider<BaseDomain> providesDkstaticBaseDomainProvider;

    private Provider<BaseDomain> providesOptInBaseDomainProvider;

    private Provider<BaseDomain> providesCasinoBaseDomainProvider;

    /**
     * Needed by networking, all four repositories and every inject helper except the one for
     * GameInfoModalView, so it is usually among the first bindings created.
     */
    private Provider<TrackingCoordinator> providesTrackingCoordinatorProvider;

    /**
     * One DkNetworking serves all four services, because each service factory is handed this same
     * caching provider.
     */
    private Provider<DkNetworking> providesNetworkingProvider;

    private Provider<LoyaltyStatusService> providesLoyaltyStatusServiceProvider;

    /**
     * Feeds the loyalty status and rollover bonus repositories and is also injected directly into
     * PPWViewModel and GameInfoModalViewModel, all receiving the same cached instance.
     */
    private Provider<UserProvider> providesUserProviderProvider;

    private Provider<LoyaltyStatusRepository> providesLoyaltyStatusRepositoryProvider;

    private Provider<RolloverBonusService> providesRolloverBonusServiceProvider;

    private Provider<RolloverBonusRepository> providesRolloverBonusRepositoryProvider;

    private Provider<CasinoCreditsProvider> providesPPWCasinoCreditsProvider;

    private Provider<PPWRefreshEventProvider> providesPPWRefreshEventProvider;

    private Provider<DailyRewardsService> providesDailyRewardsServiceProvider;

    private Provider<SiteExperienceProvider> providesSiteExperienceProvider;

    private Provider<DailyRewardsRepository> providesDailyRewardsRepositoryProvider;

    private Provider<PPWDailyRewardsProvider> providesPPWDailyRewardsProvider;

    /**
     * Read only by the PPWViewModel helper; no other member or factory takes it.
     */
    private Provider<FeatureFlagProvider> providesFeatureFlagProvider;

    private Provider<GlobalCasinoCreditsService> providesGlobalCasinoCreditsServiceProvider;

    private Provider<ProductConfigProvider> providesProductConfigProvider;

    private Provider<GlobalCasinoCreditsRepository> providesGlobalCasinoCreditsRepositoryProvider;

    private Provider<CasinoDomainProvider> providesDomainProvider;

    private Provider<WebViewLauncher> providesWebViewLauncherProvider;

    private Provider<BrandConfigProvider> providesBrandConfigProvider;

    private Provider<XitNavigationProvider> providesNavigationProvider;

    private Provider<GameDetailsProvider> providesGameInfoModalProvider;

    private Provider<GamesCarouselProvider> providesGamesCarouselProvider;

    /**
     * All wiring happens in initialize, and DoubleCheck defers creation, so no binding object
     * exists yet when the constructor returns.
     */
    private SdkComponentImpl(CoreModule coreModuleParam, SdkModule sdkModuleParam) {
      initialize(coreModuleParam, sdkModuleParam);

    }

    /**
     * Order matters here: each factory's create() receives the current value of the provider
     * fields it depends on, so a field must be assigned above every line that passes it. For
     * example, providesXamarinEventTrackingManagerProvider is set before
     * providesTrackingCoordinatorProvider, and networking is set only after Gson, the four domains
     * and the tracking coordinator; moving a line above its dependency would hand that factory a
     * null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CoreModule coreModuleParam, final SdkModule sdkModuleParam) {
      // DoubleCheck makes the module method run at most once per component, even when several
      // threads call get() together; later calls return the cached object.
      this.providesGsonProvider = DoubleCheck.provider(CoreModule_ProvidesGsonFactory.create(coreModuleParam));
      this.providesApiBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesApiBaseDomainFactory.create(sdkModuleParam));
      this.providesDkstaticBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesDkstaticBaseDomainFactory.create(sdkModuleParam));
      this.providesOptInBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesOptInBaseDomainFactory.create(sdkModuleParam));
      this.providesCasinoBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesCasinoBaseDomainFactory.create(sdkModuleParam));
      // Assigned ahead of the tracking coordinator because the coordinator's factory captures this
      // provider.
      this.providesXamarinEventTrackingManagerProvider = DoubleCheck.provider(CoreModule_ProvidesXamarinEventTrackingManagerFactory.create(coreModuleParam));
      this.providesTrackingCoordinatorProvider = DoubleCheck.provider(CoreModule_ProvidesTrackingCoordinatorFactory.create(coreModuleParam, providesXamarinEventTrackingManagerProvider));
      // Takes seven inputs, the module, Gson, the four domains and the tracking coordinator, so
      // the first get() on this provider creates all of those that do not yet exist.
      this.providesNetworkingProvider = DoubleCheck.provider(SdkModule_ProvidesNetworkingFactory.create(sdkModuleParam, providesGsonProvider, providesApiBaseDomainProvider, providesDkstaticBaseDomainProvider, providesOptInBaseDomainProvider, providesCasinoBaseDomainProvider, providesTrackingCoordinatorProvider));
      this.providesLoyaltyStatusServiceProvider = DoubleCheck.provider(SdkModule_ProvidesLoyaltyStatusServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesApiBaseDomainProvider));
      this.providesUserProviderProvider = DoubleCheck.provider(SdkModule_ProvidesUserProviderFactory.create(sdkModuleParam));
      // Example of the chain: the first get() here creates the loyalty status service, which
      // creates DkNetworking, which creates Gson, the four domains, the Xamarin tracking manager
      // and the tracking coordinator; the user provider is created too. A later get() from another
      // view model reuses every one of them.
      this.providesLoyaltyStatusRepositoryProvider = DoubleCheck.provider(SdkModule_ProvidesLoyaltyStatusRepositoryFactory.create(sdkModuleParam, providesLoyaltyStatusServiceProvider, providesUserProviderProvider, providesTrackingCoordinatorProvider));
      this.providesRolloverBonusServiceProvider = DoubleCheck.provider(SdkModule_ProvidesRolloverBonusServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesApiBaseDomainProvider));
      // Same shape as the loyalty chain, but the user provider comes first in the argument list;
      // it reuses the networking and tracking instances already cached by this component.
      this.providesRolloverBonusRepositoryProvider = DoubleCheck.provider(SdkModule_ProvidesRolloverBonusRepositoryFactory.create(sdkModuleParam, providesUserProviderProvider, providesRolloverBonusServiceProvider, providesTrackingCoordinatorProvider));
      this.providesPPWCasinoCreditsProvider = DoubleCheck.provider(SdkModule_ProvidesPPWCasinoCreditsProviderFactory.create(sdkModuleParam));
      this.providesPPWRefreshEventProvider = DoubleCheck.provider(SdkModule_ProvidesPPWRefreshEventProviderFactory.create(sdkModuleParam));
      // Built on the opt-in domain rather than the api domain used by the loyalty and rollover
      // services.
      this.providesDailyRewardsServiceProvider = DoubleCheck.provider(SdkModule_ProvidesDailyRewardsServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesOptInBaseDomainProvider));
      this.providesSiteExperienceProvider = DoubleCheck.provider(SdkModule_ProvidesSiteExperienceProviderFactory.create(sdkModuleParam));
      // Also takes the site experience provider, which is why providesSiteExperienceProvider is
      // assigned on the line above.
      this.providesDailyRewardsRepositoryProvider = DoubleCheck.provider(SdkModule_ProvidesDailyRewardsRepositoryFactory.create(sdkModuleParam, providesDailyRewardsServiceProvider, providesTrackingCoordinatorProvider, providesSiteExperienceProvider));
      this.providesPPWDailyRewardsProvider = DoubleCheck.provider(SdkModule_ProvidesPPWDailyRewardsProviderFactory.create(sdkModuleParam));
      this.providesFeatureFlagProvider = DoubleCheck.provider(SdkModule_ProvidesFeatureFlagProviderFactory.create(sdkModuleParam));
      // Built on the casino base domain, the only service that uses it.
      this.providesGlobalCasinoCreditsServiceProvider = DoubleCheck.provider(SdkModule_ProvidesGlobalCasinoCreditsServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesCasinoBaseDomainProvider));
      this.providesProductConfigProvider = DoubleCheck.provider(SdkModule_ProvidesProductConfigProviderFactory.create(sdkModuleParam));
      // Needs the product config provider, assigned just above; the same cached instance is later
      // injected directly into PPWGlobalCasinoCreditsCardViewModel.
      this.providesGlobalCasinoCreditsRepositoryProvider = DoubleCheck.provider(SdkModule_ProvidesGlobalCasinoCreditsRepositoryFactory.create(sdkModuleParam, providesGlobalCasinoCreditsServiceProvider, providesTrackingCoordinatorProvider, providesProductConfigProvider));
      // This line and the five below build providers with no dependencies other than the module,
      // and none is passed to another factory, so their relative order does not matter.
      this.providesDomainProvider = DoubleCheck.provider(SdkModule_ProvidesDomainProviderFactory.create(sdkModuleParam));
      this.providesWebViewLauncherProvider = DoubleCheck.provider(SdkModule_ProvidesWebViewLauncherFactory.create(sdkModuleParam));
      this.providesBrandConfigProvider = DoubleCheck.provider(SdkModule_ProvidesBrandConfigProviderFactory.create(sdkModuleParam));
      this.providesNavigationProvider = DoubleCheck.provider(SdkModule_ProvidesNavigationProviderFactory.create(sdkModuleParam));
      this.providesGameInfoModalProvider = DoubleCheck.provider(SdkModule_ProvidesGameInfoModalProviderFactory.create(sdkModuleParam));
      this.providesGamesCarouselProvider = DoubleCheck.provider(SdkModule_ProvidesGamesCarouselProviderFactory.create(sdkModuleParam));
    }

    /**
     * Accepts a PPWView but sets nothing on it, so calling this has no effect on the view.
     */
    @Override
    public void inject(PPWView pPWView) {
    }

    /**
     * Each public inject delegates to a private helper and ignores its return value; the object
     * passed in is filled in place.
     */
    @Override
    public void inject(PPWViewModel pPWViewModel) {
      injectPPWViewModel(pPWViewModel);
    }

    @Override
    public void inject(PPWDynastyCardViewModel pPWDynastyCardViewModel) {
      injectPPWDynastyCardViewModel(pPWDynastyCardViewModel);
    }

    @Override
    public void inject(PPWRolloverBonusCardViewModel pPWRolloverBonusCardViewModel) {
      injectPPWRolloverBonusCardViewModel(pPWRolloverBonusCardViewModel);
    }

    @Override
    public void inject(PPWDailyRewardsViewModel pPWDailyRewardsViewModel) {
      injectPPWDailyRewardsViewModel(pPWDailyRewardsViewModel);
    }

    @Override
    public void inject(PPWRestrictedCasinoCreditsCardViewModel pPWRestrictedCasinoCreditsCardViewModel) {
      injectPPWRestrictedCasinoCreditsCardViewModel(pPWRestrictedCasinoCreditsCardViewModel);
    }

    @Override
    public void inject(PPWGlobalCasinoCreditsCardViewModel pPWGlobalCasinoCreditsCardViewModel) {
      injectPPWGlobalCasinoCreditsCardViewModel(pPWGlobalCasinoCreditsCardViewModel);
    }

    @Override
    public void inject(GameInfoModalViewModel gameInfoModalViewModel) {
      injectGameInfoModalViewModel(gameInfoModalViewModel);
    }

    @Override
    public void inject(GameInfoModalView gameInfoModalView) {
      injectGameInfoModalView(gameInfoModalView);
    }

    @Override
    public void inject(GamesCarouselViewModel gamesCarouselViewModel) {
      injectGamesCarouselViewModel(gamesCarouselViewModel);
    }

    /**
     * Sets ten members in the listed order, each from a cached provider. Because this helper
     * reaches all four repositories, the first PPWViewModel injection is where all four services
     * and DkNetworking are created if no earlier injection created them.
     */
    private PPWViewModel injectPPWViewModel(PPWViewModel instance) {
      PPWViewModel_MembersInjector.injectLoyaltyStatusRepository(instance, providesLoyaltyStatusRepositoryProvider.get());
      PPWViewModel_MembersInjector.injectRolloverBonusRepository(instance, providesRolloverBonusRepositoryProvider.get());
      PPWViewModel_MembersInjector.injectCasinoCreditsProvider(instance, providesPPWCasinoCreditsProvider.get());
      PPWViewModel_MembersInjector.injectUserProvider(instance, providesUserProviderProvider.get());
      PPWViewModel_MembersInjector.injectPpwRefreshEventProvider(instance, providesPPWRefreshEventProvider.get());
      PPWViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      PPWViewModel_MembersInjector.injectDailyRewardsRepository(instance, providesDailyRewardsRepositoryProvider.get());
      PPWViewModel_MembersInjector.injectDailyRewardsProvider(instance, providesPPWDailyRewardsProvider.get());
      PPWViewModel_MembersInjector.injectFeatureFlagProvider(instance, providesFeatureFlagProvider.get());
      // First call creates the global casino credits service and the product config provider;
      // PPWGlobalCasinoCreditsCardViewModel later receives this same repository.
      PPWViewModel_MembersInjector.injectGlobalCasinoRepository(instance, providesGlobalCasinoCreditsRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives the same LoyaltyStatusRepository instance as PPWViewModel, because both read the
     * same cached provider.
     */
    private PPWDynastyCardViewModel injectPPWDynastyCardViewModel(
        PPWDynastyCardViewModel instance) {
      PPWDynastyCardViewModel_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      PPWDynastyCardViewModel_MembersInjector.injectLoyaltyStatusRepository(instance, providesLoyaltyStatusRepositoryProvider.get());
      PPWDynastyCardViewModel_MembersInjector.injectWebViewLauncher(instance, providesWebViewLauncherProvider.get());
      PPWDynastyCardViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      return instance;
    }

    /**
     * Shares the RolloverBonusRepository with PPWViewModel and the domain provider and
     * WebViewLauncher with the other card view models.
     */
    private PPWRolloverBonusCardViewModel injectPPWRolloverBonusCardViewModel(
        PPWRolloverBonusCardViewModel instance) {
      PPWRolloverBonusCardViewModel_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      PPWRolloverBonusCardViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      PPWRolloverBonusCardViewModel_MembersInjector.injectWebViewLauncher(instance, providesWebViewLauncherProvider.get());
      PPWRolloverBonusCardViewModel_MembersInjector.injectRolloverBonusRepository(instance, providesRolloverBonusRepositoryProvider.get());
      return instance;
    }

    /**
     * Shares both the DailyRewardsRepository and the PPWDailyRewardsProvider with PPWViewModel, so
     * state held by either object is seen by both view models.
     */
    private PPWDailyRewardsViewModel injectPPWDailyRewardsViewModel(
        PPWDailyRewardsViewModel instance) {
      PPWDailyRewardsViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      PPWDailyRewardsViewModel_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      PPWDailyRewardsViewModel_MembersInjector.injectWebViewLauncher(instance, providesWebViewLauncherProvider.get());
      PPWDailyRewardsViewModel_MembersInjector.injectPpwDailyRewardsProvider(instance, providesPPWDailyRewardsProvider.get());
      PPWDailyRewardsViewModel_MembersInjector.injectDailyRewardsRepository(instance, providesDailyRewardsRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets no repository, so injecting this first creates only the domain provider, the casino
     * credits provider and the tracking coordinator with its Xamarin manager, and no networking.
     */
    private PPWRestrictedCasinoCreditsCardViewModel injectPPWRestrictedCasinoCreditsCardViewModel(
        PPWRestrictedCasinoCreditsCardViewModel instance) {
      PPWRestrictedCasinoCreditsCardViewModel_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      PPWRestrictedCasinoCreditsCardViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      PPWRestrictedCasinoCreditsCardViewModel_MembersInjector.injectCasinoCreditsCardProvider(instance, providesPPWCasinoCreditsProvider.get());
      return instance;
    }

    /**
     * The CasinoCreditsProvider set here is the same instance given to the restricted card and to
     * PPWViewModel, since all three read providesPPWCasinoCreditsProvider.
     */
    private PPWGlobalCasinoCreditsCardViewModel injectPPWGlobalCasinoCreditsCardViewModel(
        PPWGlobalCasinoCreditsCardViewModel instance) {
      PPWGlobalCasinoCreditsCardViewModel_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      PPWGlobalCasinoCreditsCardViewModel_MembersInjector.injectCasinoCreditsCardProvider(instance, providesPPWCasinoCreditsProvider.get());
      PPWGlobalCasinoCreditsCardViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      PPWGlobalCasinoCreditsCardViewModel_MembersInjector.injectGlobalCasinoCreditsRepository(instance, providesGlobalCasinoCreditsRepositoryProvider.get());
      PPWGlobalCasinoCreditsCardViewModel_MembersInjector.injectProductConfigProvider(instance, providesProductConfigProvider.get());
      return instance;
    }

    /**
     * Needs only the user provider and tracking coordinator; neither reaches networking, so this
     * injection creates no service.
     */
    private GameInfoModalViewModel injectGameInfoModalViewModel(GameInfoModalViewModel instance) {
      GameInfoModalViewModel_MembersInjector.injectUserProvider(instance, providesUserProviderProvider.get());
      GameInfoModalViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      return instance;
    }

    /**
     * The only helper that sets no tracking coordinator; all three providers it reads depend on
     * nothing but the module, so no other binding is touched.
     */
    private GameInfoModalView injectGameInfoModalView(GameInfoModalView instance) {
      GameInfoModalView_MembersInjector.injectNavigationProvider(instance, providesNavigationProvider.get());
      GameInfoModalView_MembersInjector.injectBrandConfigProvider(instance, providesBrandConfigProvider.get());
      GameInfoModalView_MembersInjector.injectGameDetailsProvider(instance, providesGameInfoModalProvider.get());
      return instance;
    }

    /**
     * Injects the tracking coordinator and the carousel provider; the latter has no dependencies
     * beyond the module, so the coordinator and its Xamarin manager are the only other objects
     * this call can create.
     */
    private GamesCarouselViewModel injectGamesCarouselViewModel(GamesCarouselViewModel instance) {
      GamesCarouselViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      GamesCarouselViewModel_MembersInjector.injectGamesCarouselProvider(instance, providesGamesCarouselProvider.get());
      return instance;
    }
  }
}
