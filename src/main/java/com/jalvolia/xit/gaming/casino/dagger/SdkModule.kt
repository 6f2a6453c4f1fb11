/*
 * Wires the casino SDK's object graph for Dagger from values the host passes into the constructor.
 * Host-supplied providers are handed back unchanged. Three named BaseDomain bindings feed one
 * DkNetworking client, and every service in this module is created from that client with
 * createService. Repositories wrap those services together with tracking and provider inputs, and
 * the lobby and search environment factories sit on top. Because this is a class module with
 * constructor arguments, Dagger cannot build it and the component must be given an instance. All
 * bindings are @Singleton, so each one is created at most once per component.
 */
package com.jalvolia.xit.gaming.casino.dagger

import android.content.Context
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworking
import com.jalvolia.networking.Environment
import com.jalvolia.networking.NamedValue
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider
import com.jalvolia.xit.gaming.casino.init.CasinoConfigProvider
import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider
import com.jalvolia.xit.gaming.casino.init.CasinoLobbyProvider
import com.jalvolia.xit.gaming.casino.init.FirebaseEventHandler
import com.jalvolia.xit.gaming.casino.init.FirebaseEventsProvider
import com.jalvolia.xit.gaming.casino.init.GameDetailsProvider
import com.jalvolia.xit.gaming.casino.init.GameLaunchProvider
import com.jalvolia.xit.gaming.casino.init.GamesCarouselProvider
import com.jalvolia.xit.gaming.casino.init.JackpotActionsProvider
import com.jalvolia.xit.gaming.casino.init.PPWDailyRewardsProvider
import com.jalvolia.xit.gaming.casino.init.PPWRefreshEventProvider
import com.jalvolia.xit.gaming.casino.init.ProductConfigProvider
import com.jalvolia.xit.gaming.casino.init.RolloverBonusNavigationProvider
import com.jalvolia.xit.gaming.casino.init.SiteExperienceProvider
import com.jalvolia.xit.gaming.casino.init.UserProvider
import com.jalvolia.xit.gaming.casino.init.WebViewLauncher
import com.jalvolia.xit.gaming.casino.init.XitNavigationProvider
import com.jalvolia.xit.gaming.casino.networking.api.CasinoNetworkingEnvironment
import com.jalvolia.xit.gaming.casino.networking.api.service.CasinoConfigService
import com.jalvolia.xit.gaming.casino.networking.api.service.DailyRewardsService
import com.jalvolia.xit.gaming.casino.networking.api.service.DynamicCategoriesService
import com.jalvolia.xit.gaming.casino.networking.api.service.GamesCarouselService
import com.jalvolia.xit.gaming.casino.networking.api.service.GlobalCasinoCreditsService
import com.jalvolia.xit.gaming.casino.networking.api.service.LoyaltyStatusService
import com.jalvolia.xit.gaming.casino.networking.api.service.RolloverBonusService
import com.jalvolia.xit.gaming.casino.repository.ApiDynamicCategoryRepository
import com.jalvolia.xit.gaming.casino.repository.DynamicCategoriesRepository
import com.jalvolia.xit.gaming.casino.repository.casinoconfig.ApiCasinoConfigRepository
import com.jalvolia.xit.gaming.casino.repository.casinoconfig.CasinoConfigRepository
import com.jalvolia.xit.gaming.casino.repository.dailyrewards.ApiDailyRewardsRepository
import com.jalvolia.xit.gaming.casino.repository.dailyrewards.DailyRewardsRepository
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.ApiGamesCarouselRepository
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GamesCarouselRepository
import com.jalvolia.xit.gaming.casino.repository.globalcasinocredits.ApiGlobalCasinoCreditsRepository
import com.jalvolia.xit.gaming.casino.repository.globalcasinocredits.GlobalCasinoCreditsRepository
import com.jalvolia.xit.gaming.casino.repository.loyaltystatus.ApiLoyaltyStatusRepository
import com.jalvolia.xit.gaming.casino.repository.loyaltystatus.LoyaltyStatusRepository
import com.jalvolia.xit.gaming.casino.repository.rolloverbonus.ApiRolloverBonusRepository
import com.jalvolia.xit.gaming.casino.repository.rolloverbonus.RolloverBonusRepository
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider
import com.jalvolia.xit.gaming.casino.util.JalvoLiaCasinoImage
import com.jalvolia.xit.gaming.casino.util.GNOGCasinoImage
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoLobbyEnvironmentFactory
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.SearchViewEnvironmentFactory
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.DeviceInfo
import com.jalvolia.xit.gaming.core.networking.interceptor.ApiTrackingInterceptor
import com.jalvolia.xit.gaming.core.networking.interceptor.CookieInterceptor
import com.jalvolia.xit.gaming.core.networking.interceptor.SetCookieInterceptor
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.core.routing.MailToDispatcher
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Interceptor

/**
 * One Environment shared by all three BaseDomains and the networking environment; each domains map
 * below has it as its only key.
 */
private val defaultEnvironment = Environment("Default")

@Module
@DisableInstallInCheck
class SdkModule(
    private val context: Context,
    private val deviceInfo: DeviceInfo,
    private val domainProvider: CasinoDomainProvider,
    private val userProvider: UserProvider,
    private val webViewLauncher: WebViewLauncher,
    private val ppwDailyRewardsProvider: PPWDailyRewardsProvider,
    private val casinoCreditsProvider: CasinoCreditsProvider,
    private val gamesCarouselProvider: GamesCarouselProvider,
    private val ppwRefreshEventProvider: PPWRefreshEventProvider,
    private val siteExperienceProvider: SiteExperienceProvider,
    private val featureFlagProvider: FeatureFlagProvider,
    private val navigationProvider: XitNavigationProvider,
    private val brandConfigProvider: BrandConfigProvider,
    private val productConfigProvider: ProductConfigProvider,
    private val gameDetailsProvider: GameDetailsProvider,
    private val gameLaunchProvider: GameLaunchProvider,
    private val firebaseEventsProvider: FirebaseEventsProvider,
    private val firebaseEventHandler: FirebaseEventHandler,
    private val jackpotActionsProvider: JackpotActionsProvider,
    private val rolloverBonusNavigationProvider: RolloverBonusNavigationProvider,
    private val casinoLobbyProvider: CasinoLobbyProvider,
    private val casinoConfigProvider: CasinoConfigProvider,
) {

    // region Providers
    @Provides
    @Singleton
    fun casinoConfigProvider() = casinoConfigProvider

    // Return types are inferred from the constructor parameters, so each provider is bound under
    // its declared interface type rather than a concrete class.
    @Provides
    @Singleton
    fun providesFeatureFlagProvider() = featureFlagProvider

    @Provides
    @Singleton
    fun providesNavigationProvider() = navigationProvider

    @Provides
    @Singleton
    fun providesBrandConfigProvider() = brandConfigProvider

    @Provides
    @Singleton
    fun providesDomainProvider() = domainProvider

    @Provides
    @Singleton
    fun providesPPWDailyRewardsProvider() = ppwDailyRewardsProvider

    // Repository methods below that take UserProvider receive this same constructor value from the
    // graph.
    @Provides
    @Singleton
    fun providesUserProvider() = userProvider

    @Provides
    @Singleton
    fun providesWebViewLauncher() = webViewLauncher

    // Dagger keys bindings on the return type, so this binds CasinoCreditsProvider whatever the
    // method is called.
    @Provides
    @Singleton
    fun providesPPWCasinoCreditsProvider() = casinoCreditsProvider

    @Provides
    @Singleton
    fun providesGamesCarouselProvider() = gamesCarouselProvider

    @Provides
    @Singleton
    fun providesPPWRefreshEventProvider() = ppwRefreshEventProvider

    @Provides
    @Singleton
    fun providesProductConfigProvider() = productConfigProvider

    @Provides
    @Singleton
    fun providesFirebaseEventsProvider() = firebaseEventsProvider

    @Provides
    @Singleton
    fun providesFirebaseEventHandler() = firebaseEventHandler

    // Binds GameDetailsProvider; the method name plays no part in the binding.
    @Provides
    @Singleton
    fun providesGameInfoModalProvider() = gameDetailsProvider

    @Provides
    @Singleton
    fun providesGameLaunchProvider() = gameLaunchProvider

    @Provides
    @Singleton
    fun casinoLobbyProvider() = casinoLobbyProvider

    @Provides
    @Singleton
    fun providesJackpotActionsProvider() = jackpotActionsProvider

    // Every method in this region is a pass-through, so @Singleton only makes Dagger reuse an
    // instance that already exists.
    @Provides
    @Singleton
    fun providesRolloverBonusNavigationProvider() = rolloverBonusNavigationProvider
    // endregion

    // region Repositories
    @Provides
    @Singleton
    fun providesLoyaltyStatusRepository(
        loyaltyStatusService: LoyaltyStatusService,
        userProvider: UserProvider,
        trackingCoordinator: TrackingCoordinator,
    ): LoyaltyStatusRepository {
        // The userProvider parameter shadows the field, but the graph resolves it through
        // providesUserProvider, so it is the same object.
        return ApiLoyaltyStatusRepository(loyaltyStatusService, userProvider, trackingCoordinator)
    }

    @Provides
    @Singleton
    fun providesRolloverBonusRepository(
        userProvider: UserProvider,
        rolloverBonusService: RolloverBonusService,
        trackingCoordinator: TrackingCoordinator,
    ): RolloverBonusRepository =
        ApiRolloverBonusRepository(userProvider, rolloverBonusService, trackingCoordinator)

    // The SiteExperienceProvider arrives through providesSiteExperienceProvider further down,
    // which again returns the constructor value.
    @Provides
    @Singleton
    fun providesDailyRewardsRepository(
        dailyRewardsService: DailyRewardsService,
        trackingCoordinator: TrackingCoordinator,
        siteExperience: SiteExperienceProvider,
    ): DailyRewardsRepository =
        ApiDailyRewardsRepository(dailyRewardsService, trackingCoordinator, siteExperience)

    @Provides
    @Singleton
    fun providesDynamicCategoriesRepository(
        dynamicCategoriesService: DynamicCategoriesService,
    ): DynamicCategoriesRepository =
        ApiDynamicCategoryRepository(dynamicCategoriesService)

    // Dynamic categories use Casino_BaseDomain, so their requests carry that domain's prefixed
    // path segments.
    @Provides
    @Singleton
    fun providesDynamicCategoriesService(
        client: DkNetworking,
        @Named("Casino_BaseDomain") apiBaseDomain: BaseDomain,
    ): DynamicCategoriesService =
        client.createService(apiBaseDomain, DynamicCategoriesService::class.java)

    @Provides
    @Singleton
    fun providesGlobalCasinoCreditsRepository(
        globalCasinoCreditsService: GlobalCasinoCreditsService,
        trackingCoordinator: TrackingCoordinator,
        productConfigProvider: ProductConfigProvider,
    ): GlobalCasinoCreditsRepository =
        ApiGlobalCasinoCreditsRepository(
            globalCasinoCreditsService,
            trackingCoordinator,
            productConfigProvider
        )

    @Provides
    @Singleton
    fun providesGamesCarouselRepository(
        gamesCarouselService: GamesCarouselService,
        trackingCoordinator: TrackingCoordinator,
    ): GamesCarouselRepository =
        ApiGamesCarouselRepository(gamesCarouselService, trackingCoordinator)

    // CasinoConfigProvider resolves through casinoConfigProvider() at the top, which returns the
    // constructor value.
    @Provides
    @Singleton
    fun providesCasinoConfigRepository(
        casinoConfigService: CasinoConfigService,
        casinoConfigProvider: CasinoConfigProvider,
    ): CasinoConfigRepository =
        ApiCasinoConfigRepository(
            casinoConfigService,
            casinoConfigProvider
        )
    // endregion

    // region Services
    @Provides
    @Singleton
    fun providesGlobalCasinoCreditsService(
        client: DkNetworking,
        @Named("Casino_BaseDomain") apiBaseDomain: BaseDomain,
    ): GlobalCasinoCreditsService =
        client.createService(apiBaseDomain, GlobalCasinoCreditsService::class.java)

    // Rollover bonus and loyalty status use API_BaseDomain, daily rewards use
    // PromotionsOptIn_BaseDomain, and every other service in this module uses Casino_BaseDomain.
    @Provides
    @Singleton
    fun providesRolloverBonusService(
        client: DkNetworking,
        @Named("API_BaseDomain") apiBaseDomain: BaseDomain,
    ): RolloverBonusService =
        client.createService(apiBaseDomain, RolloverBonusService::class.java)

    @Provides
    @Singleton
    fun providesLoyaltyStatusService(
        client: DkNetworking,
        @Named("API_BaseDomain") apiBaseDomain: BaseDomain,
    ): LoyaltyStatusService =
        client.createService(apiBaseDomain, LoyaltyStatusService::class.java)

    @Provides
    @Singleton
    fun providesDailyRewardsService(
        client: DkNetworking,
        @Named("PromotionsOptIn_BaseDomain") apiBaseDomain: BaseDomain,
    ): DailyRewardsService =
        client.createService(apiBaseDomain, DailyRewardsService::class.java)

    @Provides
    @Singleton
    fun providesGamesCarouselService(
        client: DkNetworking,
        @Named("Casino_BaseDomain") apiBaseDomain: BaseDomain,
    ): GamesCarouselService =
        client.createService(apiBaseDomain, GamesCarouselService::class.java)

    @Provides
    @Singleton
    fun providesCasinoConfigService(
        client: DkNetworking,
        @Named("Casino_BaseDomain") apiBaseDomain: BaseDomain,
    ): CasinoConfigService =
        client.createService(apiBaseDomain, CasinoConfigService::class.java)
    // endregion

    @Provides
    @Singleton
    fun providesSiteExperienceProvider(): SiteExperienceProvider = siteExperienceProvider

    // region Casino
    @Provides
    @Singleton
    fun providesCasinoImageProvider(brandConfigProvider: BrandConfigProvider): CasinoImageProvider {
        // This is an exact, case-sensitive string match. Any other operator value, including an
        // empty one, falls through to the JalvoLia images.
        return if (brandConfigProvider.operator == "GNOG") {
            // The choice is made on the first request only; because the binding is @Singleton, a
            // later change to operator does not switch the image set.
            GNOGCasinoImage()
        } else {
            JalvoLiaCasinoImage()
        }
    }
    // endregion

    // region Domains
    /**
     * API_BaseDomain points at the domain provider's API base URL.
     */
    @Provides
    @Named("API_BaseDomain")
    @Singleton
    fun providesApiBaseDomain(): BaseDomain {
        // The base URL sits in a lambda, so domainProvider.apiBaseUrl is read each time the lambda
        // is invoked, not once when this BaseDomain is built.
        return BaseDomain(
            "api",
            domains = mapOf(
                defaultEnvironment to { domainProvider.apiBaseUrl }
            ),
            defaultQueryParams = getDefaultQueryParams(),
            defaultHeaders = getDefaultHeaders(),
        )
    }

    /**
     * Casino_BaseDomain points at the casino base URL, scoped to the current site experience.
     */
    @Provides
    @Named("Casino_BaseDomain")
    @Singleton
    fun providesCasinoBaseDomain(): BaseDomain {
        // Follows the same lambda pattern and adds path segments: if siteExperience is "xyz", the
        // lambda yields ["sites", "xyz"]. It is reread on each call, so a changed site experience
        // is picked up.
        return BaseDomain(
            "casino",
            domains = mapOf(
                defaultEnvironment to { domainProvider.baseUrl }
            ),
            defaultQueryParams = getDefaultQueryParams(),
            defaultHeaders = getDefaultHeaders(),
            defaultPrefixedPathSegments = {
                listOf("sites", siteExperienceProvider.siteExperience)
            }
        )
    }

    // TrackingCoordinator, DeeplinkDispatcher and MailToDispatcher are not bound in this module,
    // so the component has to get them from another module.
    @Provides
    @Singleton
    fun providesCasinoLobbyEnvironmentFactory(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher,
        mailToDispatcher: MailToDispatcher,
        casinoLobbyProvider: CasinoLobbyProvider,
        casinoConfigRepository: CasinoConfigRepository,
        dynamicCategoriesRepository: DynamicCategoriesRepository,
    ): CasinoLobbyEnvironmentFactory = CasinoLobbyEnvironmentFactory(
        trackingCoordinator = trackingCoordinator,
        deeplinkDispatcher = deeplinkDispatcher,
        mailToDispatcher = mailToDispatcher,
        casinoLobbyProvider = casinoLobbyProvider,
        casinoConfigRepository = casinoConfigRepository,
        dynamicCategoriesRepository = dynamicCategoriesRepository,
    )

    // SearchView does not use this binding; it builds its own factory from new TrackingCoordinator
    // and DeeplinkDispatcher instances.
    @Provides
    @Singleton
    fun providesSearchViewEnvironmentFactory(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher,
    ): SearchViewEnvironmentFactory = SearchViewEnvironmentFactory(
        trackingCoordinator = trackingCoordinator,
        deeplinkDispatcher = deeplinkDispatcher,
    )

    /**
     *  Base domain for promotions opt-in endpoints.
     */
    @Provides
    @Named("PromotionsOptIn_BaseDomain")
    @Singleton
    fun providesOptInBaseDomain(): BaseDomain {
        // Shares the default headers and query parameters of the other two domains; only the key
        // and the URL lambda differ.
        return BaseDomain(
            key = "blitz-gaming",
            domains = mapOf(
                defaultEnvironment to { domainProvider.promotionsOptInBaseUrl }
            ),
            defaultQueryParams = getDefaultQueryParams(),
            defaultHeaders = getDefaultHeaders(),
        )
    }
    // endregion

    @Provides
    @Singleton
    fun providesNetworking(
        gson: Gson,
        @Named("API_BaseDomain") apiBaseDomain: BaseDomain,
        @Named("PromotionsOptIn_BaseDomain") promotionsOptInBaseDomain: BaseDomain,
        @Named("Casino_BaseDomain") casinoBaseDomain: BaseDomain,
        trackingCoordinator: TrackingCoordinator,
    ): DkNetworking {
        // The interceptor takes a flow, so the single coordinator is wrapped in a MutableStateFlow
        // whose value is never changed here.
        val trackingInterceptor = ApiTrackingInterceptor(
            trackingCoordinator = MutableStateFlow(trackingCoordinator)
        )
        // Interceptors are passed on in this order: tracking first, then cookie, then set-cookie.
        val interceptors = listOf<Interceptor>(
            trackingInterceptor,
            CookieInterceptor(),
            SetCookieInterceptor(),
        )
        // All three domains go into one environment, so a single DkNetworking serves every service
        // created in this module.
        var environment = CasinoNetworkingEnvironment(
            context = context,
            defaultEnvironment = defaultEnvironment,
            gson = gson,
            apiBaseDomain = apiBaseDomain,
            casinoBaseDomain = casinoBaseDomain,
            promotionsOptInBaseDomain = promotionsOptInBaseDomain,
            _interceptors = interceptors,
        )
        return DkNetworking(environment = environment)
    }


    // region private
    /**
     * Creates a list of default headers, including a User-Agent built from the device info.
     */
    private fun getDefaultHeaders(): (BaseDomain, Environment) -> List<NamedValue> {
        // Both lambda arguments are ignored, and deviceInfo is read on every call. With appId
        // "app", appVersion "1.2", devicePlatform "phone", deviceModel "M1" and deviceVersion
        // "14", the User-Agent is "app/1.2 (phone; M1; Android 14)".
        return { _, _ ->
            listOf(
                NamedValue(
                    name = "User-Agent",
                    value = deviceInfo.appId + "/" + deviceInfo.appVersion + " (" + deviceInfo.devicePlatform + "; " + deviceInfo.deviceModel + "; Android " + deviceInfo.deviceVersion + ")"
                ),
                NamedValue(name = "Content-Type", value = "application/json;charset=utf-8"),
                NamedValue(name = "Accept", value = "application/json")
            )
        }
    }

    // Returns format=json for any domain and environment it is given; each call creates a new
    // lambda, one per BaseDomain.
    private fun getDefaultQueryParams(): (BaseDomain, Environment) -> List<NamedValue> {
        return { _, _ ->
            listOf(NamedValue(name = "format", value = "json"))
        }
    }

    // endregion
}
