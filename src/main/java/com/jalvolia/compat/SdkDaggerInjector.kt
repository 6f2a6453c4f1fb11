package com.jalvolia.compat

import android.content.Context
import com.jalvolia.xit.gaming.casino.dagger.SdkModule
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
import com.jalvolia.xit.gaming.core.dagger.CoreModule
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.init.DeviceInfo
import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge

/**
 * Initializes the Dagger dependency graph for the SDK.
 *
 * This class is responsible for wiring together all core and SDK-specific modules
 * by building a [SdkComponent] and storing it in [DaggerInjectorProvider].
 *
 * @param context Application context for device-scoped services.
 * @param domainProvider Supplies base URLs and environment-specific configuration.
 * @param deviceInfo Contains basic information about the host device.
 * @param eventTrackingBridge Handles tracking events via host-side observability tools.
 * @param authenticationProvider Supplies session and authentication data.
 * @param userProvider Supplies user-specific eligibility and metadata.
 * @param webViewLauncher Launches external web-based flows from the host app.
 * @param ppwDailyRewardsProvider Provides static resources and URLs for PPW daily rewards.
 */
class SdkDaggerInjector(
    context: Context,
    domainProvider: CasinoDomainProvider,
    deviceInfo: DeviceInfo,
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
    gameLaunchProvider: GameLaunchProvider,
    firebaseEventsProvider: FirebaseEventsProvider,
    firebaseEventHandler: FirebaseEventHandler,
    gameDetailsProvider: GameDetailsProvider,
    jackpotActionsProvider: JackpotActionsProvider,
    rolloverBonusNavigationProvider: RolloverBonusNavigationProvider,
    casinoLobbyProvider: CasinoLobbyProvider,
    casinoConfigProvider: CasinoConfigProvider,
) {
    /**
     * The graph is built and published as a side effect of construction. The instance keeps no
     * fields, so creating this object is the whole effect.
     */
    init {
        // DaggerSdkComponent is generated from SdkComponent. Both modules take constructor
        // arguments, so Dagger cannot create them itself. Omitting either setter makes build()
        // throw IllegalStateException. The same context goes to both modules.
        val component = DaggerSdkComponent.builder()
            .coreModule(CoreModule(context, authenticationProvider, eventTrackingBridge))
            .sdkModule(
                SdkModule(
                    context = context,
                    deviceInfo = deviceInfo,
                    domainProvider = domainProvider,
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
                    gameDetailsProvider = gameDetailsProvider,
                    gameLaunchProvider = gameLaunchProvider,
                    firebaseEventsProvider = firebaseEventsProvider,
                    firebaseEventHandler = firebaseEventHandler,
                    jackpotActionsProvider = jackpotActionsProvider,
                    rolloverBonusNavigationProvider = rolloverBonusNavigationProvider,
                    casinoLobbyProvider = casinoLobbyProvider,
                    casinoConfigProvider = casinoConfigProvider,
                )
            )
            .build()

        // This runs only after build() returns. If construction throws, DaggerInjectorProvider
        // keeps whatever component it held before, or stays uninitialized.
        DaggerInjectorProvider.setInjector(component)
    }
}
