/*
 * Builds and holds the casino SDK's dependency graph and uses it to fill the fields of view models
 * and views. The Builder takes two required modules, and build() passes them to the component,
 * whose constructor wires one provider per dependency from the module factories. Most providers
 * cache their first result, so every inject call that asks for the same dependency receives the
 * same instance for the life of that component. Lobby view models are reached through a
 * class-keyed provider map handed to DaggerViewModelFactory, which is itself injected into
 * ViewModelFactoryInitializer.
 */
package com.jalvolia.compat;

import androidx.lifecycle.ViewModel;

import com.jalvolia.init.ViewModelFactoryInitializer;
import com.jalvolia.init.ViewModelFactoryInitializer_MembersInjector;
import com.jalvolia.networking.BaseDomain;
import com.jalvolia.networking.DkNetworking;
import com.jalvolia.tracking.TrackingCoordinator;
import com.jalvolia.util.DaggerViewModelFactory;
import com.jalvolia.viewmodels.CasinoLobbyViewModel;
import com.jalvolia.viewmodels.CasinoLobbyViewModel_Factory;
import com.jalvolia.views.CasinoLobbyView;
import com.jalvolia.views.CasinoLobbyView_MembersInjector;
import com.jalvolia.xit.gaming.casino.compat.GameInfoModalView;
import com.jalvolia.xit.gaming.casino.compat.GameInfoModalView_MembersInjector;
import com.jalvolia.xit.gaming.casino.compat.PPWView;
import com.jalvolia.xit.gaming.casino.compat.PPWView_MembersInjector;
import com.jalvolia.xit.gaming.casino.compat.SearchView;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_CasinoConfigProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_CasinoLobbyProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesApiBaseDomainFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesBrandConfigProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesCasinoBaseDomainFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesCasinoConfigRepositoryFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesCasinoConfigServiceFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesCasinoImageProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesCasinoLobbyEnvironmentFactoryFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesDailyRewardsRepositoryFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesDailyRewardsServiceFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesDomainProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesDynamicCategoriesRepositoryFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesDynamicCategoriesServiceFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesFeatureFlagProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesGameInfoModalProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesGameLaunchProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesGamesCarouselProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesGamesCarouselRepositoryFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesGamesCarouselServiceFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesGlobalCasinoCreditsRepositoryFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesGlobalCasinoCreditsServiceFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesJackpotActionsProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesLoyaltyStatusRepositoryFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesLoyaltyStatusServiceFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesNavigationProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesNetworkingFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesOptInBaseDomainFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesPPWCasinoCreditsProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesPPWDailyRewardsProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesPPWRefreshEventProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesProductConfigProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesRolloverBonusNavigationProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesRolloverBonusRepositoryFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesRolloverBonusServiceFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesSearchViewEnvironmentFactoryFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesSiteExperienceProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesUserProviderFactory;
import com.jalvolia.xit.gaming.casino.dagger.SdkModule_ProvidesWebViewLauncherFactory;
import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider;
import com.jalvolia.xit.gaming.casino.init.CasinoConfigProvider;
import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider;
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider;
import com.jalvolia.xit.gaming.casino.init.CasinoLobbyProvider;
import com.jalvolia.xit.gaming.casino.init.GameDetailsProvider;
import com.jalvolia.xit.gaming.casino.init.GameLaunchProvider;
import com.jalvolia.xit.gaming.casino.init.GamesCarouselProvider;
import com.jalvolia.xit.gaming.casino.init.JackpotActionsProvider;
import com.jalvolia.xit.gaming.casino.init.PPWDailyRewardsProvider;
import com.jalvolia.xit.gaming.casino.init.PPWRefreshEventProvider;
import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider;
import com.jalvolia.xit.gaming.casino.init.RolloverBonusNavigationProvider;
import com.jalvolia.xit.gaming.casino.init.SiteExperienceProvider;
import com.jalvolia.xit.gaming.casino.init.UserProvider;
import com.jalvolia.xit.gaming.casino.init.WebViewLauncher;
import com.jalvolia.xit.gaming.casino.init.XitNavigationProvider;
import com.jalvolia.xit.gaming.casino.networking.api.service.CasinoConfigService;
import com.jalvolia.xit.gaming.casino.networking.api.service.DailyRewardsService;
import com.jalvolia.xit.gaming.casino.networking.api.service.DynamicCategoriesService;
import com.jalvolia.xit.gaming.casino.networking.api.service.GamesCarouselService;
import com.jalvolia.xit.gaming.casino.networking.api.service.GlobalCasinoCreditsService;
import com.jalvolia.xit.gaming.casino.networking.api.service.LoyaltyStatusService;
import com.jalvolia.xit.gaming.casino.networking.api.service.RolloverBonusService;
import com.jalvolia.xit.gaming.casino.repository.DynamicCategoriesRepository;
import com.jalvolia.xit.gaming.casino.repository.casinoconfig.CasinoConfigRepository;
import com.jalvolia.xit.gaming.casino.repository.dailyrewards.DailyRewardsRepository;
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GamesCarouselRepository;
import com.jalvolia.xit.gaming.casino.repository.globalcasinocredits.GlobalCasinoCreditsRepository;
import com.jalvolia.xit.gaming.casino.repository.loyaltystatus.LoyaltyStatusRepository;
import com.jalvolia.xit.gaming.casino.repository.rolloverbonus.RolloverBonusRepository;
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider;
import com.jalvolia.xit.gaming.casino.viewmodel.common.GameInfoModalViewModel;
import com.jalvolia.xit.gaming.casino.viewmodel.common.GameInfoModalViewModel_MembersInjector;
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchViewModel;
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchViewModel_MembersInjector;
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoLobbyEnvironmentFactory;
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselViewModel;
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselViewModel_MembersInjector;
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.SearchViewEnvironmentFactory;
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
import com.jalvolia.xit.gaming.casino.viewmodel.widgets.featuredGameWidget.FeaturedGameWidgetViewModel;
import com.jalvolia.xit.gaming.core.dagger.CoreModule;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesDeeplinkDispatcherFactory;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesGsonFactory;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesMailToDispatcherFactory;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesTrackingCoordinatorFactory;
import com.jalvolia.xit.gaming.core.dagger.CoreModule_ProvidesXamarinEventTrackingManagerFactory;
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider;
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher;
import com.jalvolia.xit.gaming.core.routing.MailToDispatcher;
import com.jalvolia.xit.gaming.core.tracking.XamarinEventTrackingManager;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Entry point to the graph; the private constructor blocks instances, so builder() is the only way
 * to obtain a component.
 */
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  /**
   * Each call returns a new Builder with no modules set; both modules must be supplied before
   * build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider field is assigned once, inside initialize during construction, and never
   * reassigned, so all inject calls on one component read the same providers. Two components built
   * separately keep separate caches and share no instances made by their providers.
   */
  private static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Each provider field below except casinoLobbyViewModelProvider is wrapped by DoubleCheck in
     * initialize: the first get builds the value and every later get on this component returns
     * that same object.
     */
    private Provider<Gson> providesGsonProvider;

    /**
     * The three BaseDomain providers share a type and differ only by field: the loyalty and
     * rollover services take the API domain, the daily rewards service takes the opt-in domain,
     * and the casino credits, carousel, config and dynamic categories services take the casino
     * domain.
     */
    private Provider<BaseDomain> providesApiBaseDomainProvider;

    private Provider<BaseDomain> providesOptInBaseDomainProvider;

    private Provider<BaseDomain> providesCasinoBaseDomainProvider;

    /**
     * Read only by the tracking coordinator provider, so one tracking manager backs the one
     * tracking coordinator.
     */
    private Provider<XamarinEventTrackingManager> providesXamarinEventTrackingManagerProvider;

    /**
     * The tracking coordinator is the most widely shared dependency: networking, five
     * repositories, both environment factories and most injected view models and views receive
     * this single instance.
     */
    private Provider<TrackingCoordinator> providesTrackingCoordinatorProvider;

    /**
     * Networking combines Gson, all three base domains and the tracking coordinator, and every
     * service provider below depends on it.
     */
    private Provider<DkNetworking> providesNetworkingProvider;

    private Provider<LoyaltyStatusService> providesLoyaltyStatusServiceProvider;

    /**
     * One UserProvider instance reaches the loyalty and rollover repositories, PPWViewModel and
     * GameInfoModalViewModel.
     */
    private Provider<UserProvider> providesUserProvider;

    private Provider<LoyaltyStatusRepository> providesLoyaltyStatusRepositoryProvider;

    private Provider<RolloverBonusService> providesRolloverBonusServiceProvider;

    private Provider<RolloverBonusRepository> providesRolloverBonusRepositoryProvider;

    /**
     * Shared by PPWViewModel and both casino credits card view models, so they all see one
     * CasinoCreditsProvider.
     */
    private Provider<CasinoCreditsProvider> providesPPWCasinoCreditsProvider;

    private Provider<PPWRefreshEventProvider> providesPPWRefreshEventProvider;

    private Provider<DailyRewardsService> providesDailyRewardsServiceProvider;

    private Provider<SiteExperienceProvider> providesSiteExperienceProvider;

    private Provider<DailyRewardsRepository> providesDailyRewardsRepositoryProvider;

    private Provider<PPWDailyRewardsProvider> providesPPWDailyRewardsProvider;

    private Provider<FeatureFlagProvider> providesFeatureFlagProvider;

    private Provider<GlobalCasinoCreditsService> providesGlobalCasinoCreditsServiceProvider;

    private Provider<ProductConfigProvider> providesProductConfigProvider;

    private Provider<GlobalCasinoCreditsRepository> providesGlobalCasinoCreditsRepositoryProvider;

    /**
     * Feeds the image provider and is also injected into PPWViewModel and GameInfoModalView.
     */
    private Provider<BrandConfigProvider> providesBrandConfigProvider;

    private Provider<CasinoDomainProvider> providesDomainProvider;

    private Provider<CasinoImageProvider> providesCasinoImageProvider;

    private Provider<WebViewLauncher> providesWebViewLauncherProvider;

    private Provider<RolloverBonusNavigationProvider> providesRolloverBonusNavigationProvider;

    private Provider<GameLaunchProvider> providesGameLaunchProvider;

    /**
     * Injected as the GameDetailsProvider of both GameInfoModalViewModel and GameInfoModalView,
     * which therefore hold the same instance.
     */
    private Provider<GameDetailsProvider> providesGameInfoModalProvider;

    private Provider<JackpotActionsProvider> providesJackpotActionsProvider;

    private Provider<XitNavigationProvider> providesNavigationProvider;

    private Provider<GamesCarouselProvider> providesGamesCarouselProvider;

    private Provider<GamesCarouselService> providesGamesCarouselServiceProvider;

    private Provider<GamesCarouselRepository> providesGamesCarouselRepositoryProvider;

    private Provider<DeeplinkDispatcher> providesDeeplinkDispatcherProvider;

    private Provider<SearchViewEnvironmentFactory> providesSearchViewEnvironmentFactoryProvider;

    private Provider<MailToDispatcher> providesMailToDispatcherProvider;

    /**
     * Read only when the lobby environment factory is built.
     */
    private Provider<CasinoLobbyProvider> casinoLobbyProvider;

    private Provider<CasinoConfigService> providesCasinoConfigServiceProvider;

    /**
     * Read only by the casino config repository provider.
     */
    private Provider<CasinoConfigProvider> casinoConfigProvider;

    private Provider<CasinoConfigRepository> providesCasinoConfigRepositoryProvider;

    private Provider<DynamicCategoriesService> providesDynamicCategoriesServiceProvider;

    private Provider<DynamicCategoriesRepository> providesDynamicCategoriesRepositoryProvider;

    private Provider<CasinoLobbyEnvironmentFactory> providesCasinoLobbyEnvironmentFactoryProvider;

    /**
     * The one provider not wrapped in DoubleCheck, so this component adds no caching to the view
     * models it yields.
     */
    private Provider<CasinoLobbyViewModel> casinoLobbyViewModelProvider;

    /**
     * Running initialize inside the constructor means every component returned from build() has
     * all providers assigned before any inject method can read them.
     */
    private SdkComponentImpl(CoreModule coreModuleParam, SdkModule sdkModuleParam) {

      initialize(coreModuleParam, sdkModuleParam);

    }

    /**
     * DaggerViewModelFactory receives only this map, so CasinoLobbyViewModel is the sole class it
     * has a provider for; Collections.singletonMap gives an immutable one-entry map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // castProvider widens Provider<CasinoLobbyViewModel> to Provider<ViewModel> because Java
      // generics are invariant and the map's value type is Provider<ViewModel>.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CasinoLobbyViewModel.class, castProvider(casinoLobbyViewModelProvider));
    }

    /**
     * Each call builds a new map and a new factory object, though every factory built this way
     * draws on the same casinoLobbyViewModelProvider.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here: each create call receives the current field values, so a provider must
     * be assigned before any line that passes it, and moving a line above its dependency would
     * pass null. No instance is built here; DoubleCheck defers building until the first get.
     */
    private void initialize(final CoreModule coreModuleParam, final SdkModule sdkModuleParam) {
      // DoubleCheck.provider memoizes the module factory, so the Gson instance is made at most
      // once per component, on first use.
      this.providesGsonProvider = DoubleCheck.provider(CoreModule_ProvidesGsonFactory.create(coreModuleParam));
      this.providesApiBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesApiBaseDomainFactory.create(sdkModuleParam));
      this.providesOptInBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesOptInBaseDomainFactory.create(sdkModuleParam));
      this.providesCasinoBaseDomainProvider = DoubleCheck.provider(SdkModule_ProvidesCasinoBaseDomainFactory.create(sdkModuleParam));
      // Must come before the tracking coordinator, which takes this provider as its dependency.
      this.providesXamarinEventTrackingManagerProvider = DoubleCheck.provider(CoreModule_ProvidesXamarinEventTrackingManagerFactory.create(coreModuleParam));
      this.providesTrackingCoordinatorProvider = DoubleCheck.provider(CoreModule_ProvidesTrackingCoordinatorFactory.create(coreModuleParam, providesXamarinEventTrackingManagerProvider));
      // Gson, the three domains and the tracking coordinator are all assigned above, which is why
      // networking sits at this point in the sequence.
      this.providesNetworkingProvider = DoubleCheck.provider(SdkModule_ProvidesNetworkingFactory.create(sdkModuleParam, providesGsonProvider, providesApiBaseDomainProvider, providesOptInBaseDomainProvider, providesCasinoBaseDomainProvider, providesTrackingCoordinatorProvider));
      // Example chain: the first get on the loyalty status repository calls get on this service,
      // which calls networking, which in turn pulls Gson, the three domains and the tracking
      // coordinator; later gets reuse all of them.
      this.providesLoyaltyStatusServiceProvider = DoubleCheck.provider(SdkModule_ProvidesLoyaltyStatusServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesApiBaseDomainProvider));
      // Assigned before the loyalty and rollover repositories because both take it.
      this.providesUserProvider = DoubleCheck.provider(SdkModule_ProvidesUserProviderFactory.create(sdkModuleParam));
      this.providesLoyaltyStatusRepositoryProvider = DoubleCheck.provider(SdkModule_ProvidesLoyaltyStatusRepositoryFactory.create(sdkModuleParam, providesLoyaltyStatusServiceProvider, providesUserProvider, providesTrackingCoordinatorProvider));
      this.providesRolloverBonusServiceProvider = DoubleCheck.provider(SdkModule_ProvidesRolloverBonusServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesApiBaseDomainProvider));
      // Takes user, service and tracking providers in a different order from the loyalty
      // repository; the argument order must match this factory's create signature.
      this.providesRolloverBonusRepositoryProvider = DoubleCheck.provider(SdkModule_ProvidesRolloverBonusRepositoryFactory.create(sdkModuleParam, providesUserProvider, providesRolloverBonusServiceProvider, providesTrackingCoordinatorProvider));
      // Module-only providers like this one take no other providers, so their position only needs
      // to precede the lines that use them.
      this.providesPPWCasinoCreditsProvider = DoubleCheck.provider(SdkModule_ProvidesPPWCasinoCreditsProviderFactory.create(sdkModuleParam));
      this.providesPPWRefreshEventProvider = DoubleCheck.provider(SdkModule_ProvidesPPWRefreshEventProviderFactory.create(sdkModuleParam));
      // The daily rewards service is the only service wired to the opt-in domain.
      this.providesDailyRewardsServiceProvider = DoubleCheck.provider(SdkModule_ProvidesDailyRewardsServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesOptInBaseDomainProvider));
      this.providesSiteExperienceProvider = DoubleCheck.provider(SdkModule_ProvidesSiteExperienceProviderFactory.create(sdkModuleParam));
      // Needs the site experience provider assigned on the line just above.
      this.providesDailyRewardsRepositoryProvider = DoubleCheck.provider(SdkModule_ProvidesDailyRewardsRepositoryFactory.create(sdkModuleParam, providesDailyRewardsServiceProvider, providesTrackingCoordinatorProvider, providesSiteExperienceProvider));
      this.providesPPWDailyRewardsProvider = DoubleCheck.provider(SdkModule_ProvidesPPWDailyRewardsProviderFactory.create(sdkModuleParam));
      this.providesFeatureFlagProvider = DoubleCheck.provider(SdkModule_ProvidesFeatureFlagProviderFactory.create(sdkModuleParam));
      // The global casino credits service uses the casino domain rather than the API domain.
      this.providesGlobalCasinoCreditsServiceProvider = DoubleCheck.provider(SdkModule_ProvidesGlobalCasinoCreditsServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesCasinoBaseDomainProvider));
      this.providesProductConfigProvider = DoubleCheck.provider(SdkModule_ProvidesProductConfigProviderFactory.create(sdkModuleParam));
      // Product config is assigned on the previous line because this repository needs it; it is
      // also injected into the rollover and global credits cards and the lobby view.
      this.providesGlobalCasinoCreditsRepositoryProvider = DoubleCheck.provider(SdkModule_ProvidesGlobalCasinoCreditsRepositoryFactory.create(sdkModuleParam, providesGlobalCasinoCreditsServiceProvider, providesTrackingCoordinatorProvider, providesProductConfigProvider));
      this.providesBrandConfigProvider = DoubleCheck.provider(SdkModule_ProvidesBrandConfigProviderFactory.create(sdkModuleParam));
      this.providesDomainProvider = DoubleCheck.provider(SdkModule_ProvidesDomainProviderFactory.create(sdkModuleParam));
      // The image provider depends on brand config, so brand config must be assigned first.
      this.providesCasinoImageProvider = DoubleCheck.provider(SdkModule_ProvidesCasinoImageProviderFactory.create(sdkModuleParam, providesBrandConfigProvider));
      this.providesWebViewLauncherProvider = DoubleCheck.provider(SdkModule_ProvidesWebViewLauncherFactory.create(sdkModuleParam));
      this.providesRolloverBonusNavigationProvider = DoubleCheck.provider(SdkModule_ProvidesRolloverBonusNavigationProviderFactory.create(sdkModuleParam));
      this.providesGameLaunchProvider = DoubleCheck.provider(SdkModule_ProvidesGameLaunchProviderFactory.create(sdkModuleParam));
      this.providesGameInfoModalProvider = DoubleCheck.provider(SdkModule_ProvidesGameInfoModalProviderFactory.create(sdkModuleParam));
      this.providesJackpotActionsProvider = DoubleCheck.provider(SdkModule_ProvidesJackpotActionsProviderFactory.create(sdkModuleParam));
      this.providesNavigationProvider = DoubleCheck.provider(SdkModule_ProvidesNavigationProviderFactory.create(sdkModuleParam));
      this.providesGamesCarouselProvider = DoubleCheck.provider(SdkModule_ProvidesGamesCarouselProviderFactory.create(sdkModuleParam));
      // Carousel service and repository follow networking and the casino domain; the repository
      // then takes this service and the tracking coordinator.
      this.providesGamesCarouselServiceProvider = DoubleCheck.provider(SdkModule_ProvidesGamesCarouselServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesCasinoBaseDomainProvider));
      this.providesGamesCarouselRepositoryProvider = DoubleCheck.provider(SdkModule_ProvidesGamesCarouselRepositoryFactory.create(sdkModuleParam, providesGamesCarouselServiceProvider, providesTrackingCoordinatorProvider));
      // The deeplink dispatcher must precede both environment factories that take it, the search
      // one next and the lobby one further down.
      this.providesDeeplinkDispatcherProvider = DoubleCheck.provider(CoreModule_ProvidesDeeplinkDispatcherFactory.create(coreModuleParam));
      this.providesSearchViewEnvironmentFactoryProvider = DoubleCheck.provider(SdkModule_ProvidesSearchViewEnvironmentFactoryFactory.create(sdkModuleParam, providesTrackingCoordinatorProvider, providesDeeplinkDispatcherProvider));
      this.providesMailToDispatcherProvider = DoubleCheck.provider(CoreModule_ProvidesMailToDispatcherFactory.create(coreModuleParam));
      this.casinoLobbyProvider = DoubleCheck.provider((Provider) SdkModule_CasinoLobbyProviderFactory.create(sdkModuleParam));
      // Config service, config provider and config repository are assigned in that order because
      // the repository takes the other two.
      this.providesCasinoConfigServiceProvider = DoubleCheck.provider(SdkModule_ProvidesCasinoConfigServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesCasinoBaseDomainProvider));
      this.casinoConfigProvider = DoubleCheck.provider((Provider) SdkModule_CasinoConfigProviderFactory.create(sdkModuleParam));
      this.providesCasinoConfigRepositoryProvider = DoubleCheck.provider(SdkModule_ProvidesCasinoConfigRepositoryFactory.create(sdkModuleParam, providesCasinoConfigServiceProvider, casinoConfigProvider));
      this.providesDynamicCategoriesServiceProvider = DoubleCheck.provider(SdkModule_ProvidesDynamicCategoriesServiceFactory.create(sdkModuleParam, providesNetworkingProvider, providesCasinoBaseDomainProvider));
      // The dynamic categories repository depends only on its service, assigned on the line above.
      this.providesDynamicCategoriesRepositoryProvider = DoubleCheck.provider(SdkModule_ProvidesDynamicCategoriesRepositoryFactory.create(sdkModuleParam, providesDynamicCategoriesServiceProvider));
      // The lobby environment factory gathers six providers, all assigned above; it is the last
      // cached link before the lobby view model.
      this.providesCasinoLobbyEnvironmentFactoryProvider = DoubleCheck.provider(SdkModule_ProvidesCasinoLobbyEnvironmentFactoryFactory.create(sdkModuleParam, providesTrackingCoordinatorProvider, providesDeeplinkDispatcherProvider, providesMailToDispatcherProvider, casinoLobbyProvider, providesCasinoConfigRepositoryProvider, providesDynamicCategoriesRepositoryProvider));
      // Left without DoubleCheck, so each get is passed straight to CasinoLobbyViewModel_Factory;
      // it depends only on the lobby environment factory, which is why it comes last.
      this.casinoLobbyViewModelProvider = CasinoLobbyViewModel_Factory.create(providesCasinoLobbyEnvironmentFactoryProvider);
    }

    @Override
    public void inject(CasinoLobbyViewModel casinoLobbyViewModel) {
    }

    /**
     * Each public inject delegates to a private injectX that sets fields and returns the same
     * instance; the returned value is not used here.
     */
    @Override
    public void inject(PPWViewModel ppwViewModel) {
      injectPPWViewModel(ppwViewModel);
    }

    @Override
    public void inject(PPWDynastyCardViewModel ppwDynastyCardViewModel) {
      injectPPWDynastyCardViewModel(ppwDynastyCardViewModel);
    }

    @Override
    public void inject(PPWRolloverBonusCardViewModel ppwRolloverBonusCardViewModel) {
      injectPPWRolloverBonusCardViewModel(ppwRolloverBonusCardViewModel);
    }

    @Override
    public void inject(PPWDailyRewardsViewModel ppwDailyRewardsViewModel) {
      injectPPWDailyRewardsViewModel(ppwDailyRewardsViewModel);
    }

    @Override
    public void inject(
        PPWRestrictedCasinoCreditsCardViewModel ppwRestrictedCasinoCreditsCardViewModel) {
      injectPPWRestrictedCasinoCreditsCardViewModel(ppwRestrictedCasinoCreditsCardViewModel);
    }

    @Override
    public void inject(
        PPWGlobalCasinoCreditsCardViewModel ppwGlobalCasinoCreditsCardViewModel) {
      injectPPWGlobalCasinoCreditsCardViewModel(ppwGlobalCasinoCreditsCardViewModel);
    }

    @Override
    public void inject(PPWView ppwView) {
      injectPPWView(ppwView);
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
    public void inject(FeaturedGameWidgetViewModel featuredGameWidgetViewModel) {
    }

    @Override
    public void inject(GamesCarouselViewModel gamesCarouselViewModel) {
      injectGamesCarouselViewModel(gamesCarouselViewModel);
    }

    @Override
    public void inject(SearchView searchView) {
    }

    @Override
    public void inject(CasinoLobbyView casinoLobbyView) {
      injectCasinoLobbyView(casinoLobbyView);
    }

    @Override
    public void inject(CasinoGameSearchViewModel casinoGameSearchViewModel) {
      injectCasinoGameSearchViewModel(casinoGameSearchViewModel);
    }

    @Override
    public void inject(ViewModelFactoryInitializer viewModelFactoryInitializer) {
      injectViewModelFactoryInitializer(viewModelFactoryInitializer);
    }

    /**
     * Sets eleven dependencies, each fetched through a cached provider, so the repositories here
     * are the same objects later handed to the card view models.
     */
    private PPWViewModel injectPPWViewModel(PPWViewModel instance) {
      // On a fresh component this first get may build the whole networking chain; every later get
      // returns the cached repository.
      PPWViewModel_MembersInjector.injectLoyaltyStatusRepository(instance, providesLoyaltyStatusRepositoryProvider.get());
      PPWViewModel_MembersInjector.injectRolloverBonusRepository(instance, providesRolloverBonusRepositoryProvider.get());
      PPWViewModel_MembersInjector.injectCasinoCreditsProvider(instance, providesPPWCasinoCreditsProvider.get());
      PPWViewModel_MembersInjector.injectUserProvider(instance, providesUserProvider.get());
      PPWViewModel_MembersInjector.injectPpwRefreshEventProvider(instance, providesPPWRefreshEventProvider.get());
      PPWViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      PPWViewModel_MembersInjector.injectDailyRewardsRepository(instance, providesDailyRewardsRepositoryProvider.get());
      PPWViewModel_MembersInjector.injectDailyRewardsProvider(instance, providesPPWDailyRewardsProvider.get());
      PPWViewModel_MembersInjector.injectFeatureFlagProvider(instance, providesFeatureFlagProvider.get());
      PPWViewModel_MembersInjector.injectGlobalCasinoRepository(instance, providesGlobalCasinoCreditsRepositoryProvider.get());
      PPWViewModel_MembersInjector.injectBrandConfigProvider(instance, providesBrandConfigProvider.get());
      return instance;
    }

    /**
     * Receives the same loyalty status repository instance as PPWViewModel because both read the
     * one cached provider.
     */
    private PPWDynastyCardViewModel injectPPWDynastyCardViewModel(
        PPWDynastyCardViewModel instance) {
      PPWDynastyCardViewModel_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      PPWDynastyCardViewModel_MembersInjector.injectCasinoImage(instance, providesCasinoImageProvider.get());
      PPWDynastyCardViewModel_MembersInjector.injectLoyaltyStatusRepository(instance, providesLoyaltyStatusRepositoryProvider.get());
      PPWDynastyCardViewModel_MembersInjector.injectWebViewLauncher(instance, providesWebViewLauncherProvider.get());
      PPWDynastyCardViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      return instance;
    }

    /**
     * Shares the rollover bonus repository with PPWViewModel and the product config with the
     * global credits card and the lobby view.
     */
    private PPWRolloverBonusCardViewModel injectPPWRolloverBonusCardViewModel(
        PPWRolloverBonusCardViewModel instance) {
      PPWRolloverBonusCardViewModel_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      PPWRolloverBonusCardViewModel_MembersInjector.injectCasinoImage(instance, providesCasinoImageProvider.get());
      PPWRolloverBonusCardViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      PPWRolloverBonusCardViewModel_MembersInjector.injectWebViewLauncher(instance, providesWebViewLauncherProvider.get());
      PPWRolloverBonusCardViewModel_MembersInjector.injectRolloverBonusNavigationProvider(instance, providesRolloverBonusNavigationProvider.get());
      PPWRolloverBonusCardViewModel_MembersInjector.injectRolloverBonusRepository(instance, providesRolloverBonusRepositoryProvider.get());
      PPWRolloverBonusCardViewModel_MembersInjector.injectProductConfigProvider(instance, providesProductConfigProvider.get());
      return instance;
    }

    /**
     * Gets the same daily rewards repository and PPWDailyRewardsProvider instances that
     * PPWViewModel receives.
     */
    private PPWDailyRewardsViewModel injectPPWDailyRewardsViewModel(
        PPWDailyRewardsViewModel instance) {
      PPWDailyRewardsViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      PPWDailyRewardsViewModel_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      PPWDailyRewardsViewModel_MembersInjector.injectCasinoImage(instance, providesCasinoImageProvider.get());
      PPWDailyRewardsViewModel_MembersInjector.injectWebViewLauncher(instance, providesWebViewLauncherProvider.get());
      PPWDailyRewardsViewModel_MembersInjector.injectPpwDailyRewardsProvider(instance, providesPPWDailyRewardsProvider.get());
      PPWDailyRewardsViewModel_MembersInjector.injectDailyRewardsRepository(instance, providesDailyRewardsRepositoryProvider.get());
      return instance;
    }

    /**
     * The restricted and global credits cards both receive the single CasinoCreditsProvider
     * instance, through injectCasinoCreditsCardProvider.
     */
    private PPWRestrictedCasinoCreditsCardViewModel injectPPWRestrictedCasinoCreditsCardViewModel(
        PPWRestrictedCasinoCreditsCardViewModel instance) {
      PPWRestrictedCasinoCreditsCardViewModel_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      PPWRestrictedCasinoCreditsCardViewModel_MembersInjector.injectCasinoImage(instance, providesCasinoImageProvider.get());
      PPWRestrictedCasinoCreditsCardViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      PPWRestrictedCasinoCreditsCardViewModel_MembersInjector.injectCasinoCreditsCardProvider(instance, providesPPWCasinoCreditsProvider.get());
      return instance;
    }

    /**
     * The global casino credits repository set here is the same object PPWViewModel receives
     * through injectGlobalCasinoRepository.
     */
    private PPWGlobalCasinoCreditsCardViewModel injectPPWGlobalCasinoCreditsCardViewModel(
        PPWGlobalCasinoCreditsCardViewModel instance) {
      PPWGlobalCasinoCreditsCardViewModel_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      PPWGlobalCasinoCreditsCardViewModel_MembersInjector.injectCasinoCreditsCardProvider(instance, providesPPWCasinoCreditsProvider.get());
      PPWGlobalCasinoCreditsCardViewModel_MembersInjector.injectCasinoImage(instance, providesCasinoImageProvider.get());
      PPWGlobalCasinoCreditsCardViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      PPWGlobalCasinoCreditsCardViewModel_MembersInjector.injectGlobalCasinoCreditsRepository(instance, providesGlobalCasinoCreditsRepositoryProvider.get());
      PPWGlobalCasinoCreditsCardViewModel_MembersInjector.injectProductConfigProvider(instance, providesProductConfigProvider.get());
      return instance;
    }

    /**
     * The view takes only the tracking coordinator, the same instance its view models use.
     */
    private PPWView injectPPWView(PPWView instance) {
      PPWView_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      return instance;
    }

    /**
     * Six dependencies come from module-only providers except the tracking coordinator; the game
     * details object matches the one set on GameInfoModalView.
     */
    private GameInfoModalViewModel injectGameInfoModalViewModel(
        GameInfoModalViewModel instance) {
      GameInfoModalViewModel_MembersInjector.injectUserProvider(instance, providesUserProvider.get());
      GameInfoModalViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      GameInfoModalViewModel_MembersInjector.injectGameLaunchProvider(instance, providesGameLaunchProvider.get());
      GameInfoModalViewModel_MembersInjector.injectGameDetailsProvider(instance, providesGameInfoModalProvider.get());
      GameInfoModalViewModel_MembersInjector.injectJackpotActionsProvider(instance, providesJackpotActionsProvider.get());
      GameInfoModalViewModel_MembersInjector.injectNavigationProvider(instance, providesNavigationProvider.get());
      return instance;
    }

    /**
     * Shares brand config with PPWViewModel and game details with GameInfoModalViewModel.
     */
    private GameInfoModalView injectGameInfoModalView(GameInfoModalView instance) {
      GameInfoModalView_MembersInjector.injectBrandConfigProvider(instance, providesBrandConfigProvider.get());
      GameInfoModalView_MembersInjector.injectGameDetailsProvider(instance, providesGameInfoModalProvider.get());
      return instance;
    }

    /**
     * The games carousel provider set here is the same instance later set on
     * CasinoGameSearchViewModel.
     */
    private GamesCarouselViewModel injectGamesCarouselViewModel(
        GamesCarouselViewModel instance) {
      GamesCarouselViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      GamesCarouselViewModel_MembersInjector.injectGamesCarouselProvider(instance, providesGamesCarouselProvider.get());
      GamesCarouselViewModel_MembersInjector.injectGamesCarouselRepository(instance, providesGamesCarouselRepositoryProvider.get());
      GamesCarouselViewModel_MembersInjector.injectDomainProvider(instance, providesDomainProvider.get());
      return instance;
    }

    /**
     * The search environment factory injected here was built with the tracking coordinator and
     * deeplink dispatcher, so the view reaches them only through it.
     */
    private CasinoLobbyView injectCasinoLobbyView(CasinoLobbyView instance) {
      CasinoLobbyView_MembersInjector.injectProductConfigProvider(instance, providesProductConfigProvider.get());
      CasinoLobbyView_MembersInjector.injectCasinoGameSearchEnvironmentFactory(instance, providesSearchViewEnvironmentFactoryProvider.get());
      return instance;
    }

    /**
     * Takes two dependencies, both also used by GamesCarouselViewModel.
     */
    private CasinoGameSearchViewModel injectCasinoGameSearchViewModel(
        CasinoGameSearchViewModel instance) {
      CasinoGameSearchViewModel_MembersInjector.injectTrackingCoordinator(instance, providesTrackingCoordinatorProvider.get());
      CasinoGameSearchViewModel_MembersInjector.injectGamesCarouselProvider(instance, providesGamesCarouselProvider.get());
      return instance;
    }

    /**
     * Each injection receives a newly built DaggerViewModelFactory with its own one-entry map,
     * backed by the shared lobby view model provider.
     */
    private ViewModelFactoryInitializer injectViewModelFactoryInitializer(
        ViewModelFactoryInitializer instance) {
      ViewModelFactoryInitializer_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    /**
     * A Provider only returns values, so anything a Provider<? extends T> yields is already a T;
     * with erasure the cast only changes the static type and performs no runtime check.
     */
    @SuppressWarnings("unchecked")
    private static <T> Provider<T> castProvider(Provider<? extends T> p) {
      return (Provider<T>) p;
    }
  }

  /**
   * Both modules are mandatory and have no defaults: the setters reject null at once and build()
   * rejects any module never set.
   */
  public static final class Builder {
    /**
     * Null until coreModule(...) is called; build() checks for that.
     */
    private CoreModule coreModule;

    private SdkModule sdkModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null is reported at
     * this call rather than at build(); calling the setter again replaces the earlier module.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * Same rule as coreModule: null fails immediately, and a second call overwrites the first.
     */
    public Builder sdkModule(SdkModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the module class when a setter
     * was never called; the core module is checked first. Calling build() twice gives two
     * components that share the module objects but keep separate cached instances.
     */
    public SdkComponent build() {
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      return new SdkComponentImpl(coreModule, sdkModule);
    }
  }
}
