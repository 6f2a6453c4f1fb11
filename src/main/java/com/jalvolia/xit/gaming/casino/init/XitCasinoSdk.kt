package com.jalvolia.xit.gaming.casino.init

import android.content.Context
import com.jalvolia.xit.gaming.casino.dagger.SdkDaggerInjector
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.init.DeviceInfo
import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge

/**
 * Provides functionality for initializing and configuring the SDK.
 */
object XitCasinoSdk {

    /**
     * Initializes the SDK with all required dependencies.
     *
     * This must be called before any SDK features are used.
     * It wires all internal services and components by invoking [SdkDaggerInjector], which sets up
     * the Dagger dependency graph used throughout the SDK.
     *
     * @param context Application context for accessing system services or resources.
     * @param deviceInfo Contains basic information about the host device.
     * @param domainProvider Supplies base URLs and environment-specific configuration.
     * @param eventTrackingBridge Handles tracking events via host-side observability tools.
     * @param authenticationProvider Supplies session and authentication data.
     * @param userProvider Supplies user-specific eligibility and metadata.
     * @param webViewLauncher Launches external web-based flows from the host app.
     * @param ppwDailyRewardsProvider Provides static resources and URLs for PPW daily rewards.
     */
    fun initialize(
        context: Context,
        domainProvider: CasinoDomainProvider,
        deviceInfo: DeviceInfo = DeviceInfo(),
        eventTrackingBridge: EventTrackingBridge,
        authenticationProvider: AuthenticationProvider,
        userProvider: UserProvider,
        webViewLauncher: WebViewLauncher,
        ppwDailyRewardsProvider: PPWDailyRewardsProvider,
        casinoCreditsProvider: CasinoCreditsProvider,
        gamesCarouselProvider: GamesCarouselProvider,
        ppwRefreshEventProvider: PPWRefreshEventProvider,
        siteExperienceProvider: SiteExperienceProvider,
        featureFlagProvider: FeatureFlagProvider,
        navigationProvider: XitNavigationProvider,
        brandConfigProvider: BrandConfigProvider,
        productConfigProvider: ProductConfigProvider,
        firebaseEventsProvider: FirebaseEventsProvider,
        firebaseEventHandler: FirebaseEventHandler,
        gameDetailsProvider: GameDetailsProvider
    ) {
        // The injector instance is discarded; the call runs only for its init block, which stores
        // a new component. Any getInstance call before this throws
        // UninitializedPropertyAccessException. Calling initialize again builds a fresh graph and
        // replaces the stored one. Objects injected earlier keep their old dependencies, and
        // earlier singleton-scoped objects are not reused. deviceInfo is the only parameter with a
        // default, a plain DeviceInfo().
        SdkDaggerInjector(
            context = context,
            domainProvider = domainProvider,
            deviceInfo = deviceInfo,
            eventTrackingBridge = eventTrackingBridge,
            authenticationProvider = authenticationProvider,
            userProvider = userProvider,
            webViewLauncher = webViewLauncher,
            ppwDailyRewardsProvider = ppwDailyRewardsProvider,
            casinoCreditsProvider = casinoCreditsProvider,
            gamesCarouselProvider = gamesCarouselProvider,
            ppwRefreshEventProvider = ppwRefreshEventProvider,
            siteExperienceProvider = siteExperienceProvider,
            featureFlagProvider = featureFlagProvider,
            navigationProvider = navigationProvider,
            brandConfigProvider = brandConfigProvider,
            productConfigProvider = productConfigProvider,
            firebaseEventsProvider = firebaseEventsProvider,
            firebaseEventHandler = firebaseEventHandler,
            gameDetailsProvider = gameDetailsProvider
        )
    }
}
