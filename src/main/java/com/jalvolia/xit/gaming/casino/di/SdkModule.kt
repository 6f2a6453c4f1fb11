/*
 * Binds every casino SDK provider interface to a Mock implementation, and also provides the casino
 * config service and repository, brand config and the lobby environment factory. As an object
 * module, Dagger calls its methods without needing an instance. It does not bind DkNetworking, the
 * Casino_BaseDomain BaseDomain, TrackingCoordinator, DeeplinkDispatcher or
 * DynamicCategoriesRepository, so the component must get those from another module. It binds many
 * of the same keys as the dagger package's SdkModule, so a single component can include only one
 * of the two.
 */
package com.jalvolia.xit.gaming.casino.di

import android.content.Context
import brandfiles.BrandConfig
import com.jalvolia.gamingobjects.IBrandConfig
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworking
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.di.mock.MockBrandConfigProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockCasinoConfigProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockCasinoCreditsProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockCasinoDomainProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockCasinoLobbyProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockFeatureFlagProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockFirebaseEventProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockGameCarouselProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockGameDetailsProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockGameLaunchProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockJackpotActionsProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockPPWDailyRewardsProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockPPWRefreshEventProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockProductConfigProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockRolloverBonusNavigationProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockSiteExperienceProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockUserProvider
import com.jalvolia.xit.gaming.casino.di.mock.MockWebViewLauncher
import com.jalvolia.xit.gaming.casino.di.mock.MockXitNavigationProvider
import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider
import com.jalvolia.xit.gaming.casino.init.CasinoConfigProvider
import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider
import com.jalvolia.xit.gaming.casino.init.CasinoLobbyProvider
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
import com.jalvolia.xit.gaming.casino.networking.api.service.CasinoConfigService
import com.jalvolia.xit.gaming.casino.repository.DynamicCategoriesRepository
import com.jalvolia.xit.gaming.casino.repository.casinoconfig.ApiCasinoConfigRepository
import com.jalvolia.xit.gaming.casino.repository.casinoconfig.CasinoConfigRepository
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoLobbyEnvironmentFactory
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.core.routing.MailToDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
object SdkModule {
    /**
     * Each as cast sets the declared return type, which is the key Dagger binds; without it the
     * binding would be the Mock class, and a request for BrandConfigProvider would go unmet.
     */
    @Provides
    @Singleton
    fun provideBrandConfig() = MockBrandConfigProvider() as BrandConfigProvider

    @Provides
    @Singleton
    fun provideCasinoConfig() = MockCasinoConfigProvider() as CasinoConfigProvider

    @Provides
    @Singleton
    fun provideCasinoCredits() = MockCasinoCreditsProvider() as CasinoCreditsProvider

    @Provides
    @Singleton
    fun provideCasinoDomain() = MockCasinoDomainProvider() as CasinoDomainProvider

    /**
     * FirebaseEventsProvider is bound here, but this module has no FirebaseEventHandler binding,
     * unlike the other SdkModule.
     */
    @Provides
    @Singleton
    fun provideFirebaseEvents() = MockFirebaseEventProvider() as FirebaseEventsProvider

    @Provides
    @Singleton
    fun provideGameDetails() = MockGameDetailsProvider() as GameDetailsProvider

    @Provides
    @Singleton
    fun casinoLobbyProvider(): CasinoLobbyProvider {
        // The explicit return type does the same job as the casts above.
        return MockCasinoLobbyProvider()
    }

    @Provides
    @Singleton
    fun provideGameLaunch() = MockGameLaunchProvider() as GameLaunchProvider

    @Provides
    @Singleton
    fun provideGameCarousel() = MockGameCarouselProvider() as GamesCarouselProvider

    @Provides
    @Singleton
    fun provideJackpotActions() = MockJackpotActionsProvider() as JackpotActionsProvider

    @Provides
    @Singleton
    fun providePPWDailyRewards() = MockPPWDailyRewardsProvider() as PPWDailyRewardsProvider

    @Provides
    @Singleton
    fun providePPWRefreshEvent() = MockPPWRefreshEventProvider() as PPWRefreshEventProvider

    @Provides
    @Singleton
    fun provideProductConfigProvider() = MockProductConfigProvider() as ProductConfigProvider

    @Provides
    @Singleton
    fun providesFeatureFlagProvider(): FeatureFlagProvider {
        return MockFeatureFlagProvider()
    }

    @Provides
    @Singleton
    fun provideRolloverBonusNavigation() = MockRolloverBonusNavigationProvider() as RolloverBonusNavigationProvider

    @Provides
    @Singleton
    fun provideSiteExperience() = MockSiteExperienceProvider() as SiteExperienceProvider

    @Provides
    @Singleton
    fun provideUser() = MockUserProvider() as UserProvider

    @Provides
    @Singleton
    fun provideWebViewLauncher() = MockWebViewLauncher() as WebViewLauncher

    @Provides
    @Singleton
    fun provideXitNavigationProvider() = MockXitNavigationProvider() as XitNavigationProvider

    @Provides
    @Singleton
    fun provideMailToDispatcher(@ApplicationContext context: Context): MailToDispatcher {
        // @ApplicationContext is Hilt's qualifier, so the dispatcher gets the application context
        // rather than an activity.
        return MailToDispatcher(context)
    }

    @Provides
    @Singleton
    fun providesCasinoConfigService(
        client: DkNetworking,
        @Named("Casino_BaseDomain") casinoBaseDomain: BaseDomain
    ): CasinoConfigService {
        // Built from the DkNetworking client and the Casino_BaseDomain BaseDomain supplied
        // elsewhere in the graph, the same way as in the other SdkModule.
        return client.createService(casinoBaseDomain, CasinoConfigService::class.java)
    }

    @Provides
    @Singleton
    fun providesBrandConfig(): IBrandConfig {
        // Returns BrandConfig itself rather than constructing a new instance.
        return BrandConfig
    }


    @Provides
    @Singleton
    fun providesCasinoConfigRepository(
        casinoConfigService: CasinoConfigService,
        casinoConfigProvider: CasinoConfigProvider
    ): CasinoConfigRepository {
        // The CasinoConfigProvider here is the mock bound by provideCasinoConfig.
        return ApiCasinoConfigRepository(
            casinoConfigService,
            casinoConfigProvider
        )
    }

    @Provides
    @Singleton
    fun provideCasinoLobbyEnvironmentFactory(
        trackingCoordinator: TrackingCoordinator,
        deeplinkDispatcher: DeeplinkDispatcher,
        mainToDispatcher: MailToDispatcher,
        casinoLobbyProvider: CasinoLobbyProvider,
        casinoConfigRepository: CasinoConfigRepository,
        dynamicCategoriesRepository: DynamicCategoriesRepository,
    ): CasinoLobbyEnvironmentFactory {
        // The arguments are positional, so they must stay in the order of
        // CasinoLobbyEnvironmentFactory's constructor: tracking, deeplink, mail-to, lobby
        // provider, config repository, dynamic categories.
        return CasinoLobbyEnvironmentFactory(
            trackingCoordinator,
            deeplinkDispatcher,
            mainToDispatcher,
            casinoLobbyProvider,
            casinoConfigRepository,
            dynamicCategoriesRepository
        )
    }
}
