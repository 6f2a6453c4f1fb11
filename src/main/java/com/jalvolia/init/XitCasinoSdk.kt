/*
 * Gives the host app one call that takes the Android context and all of its casino-side provider
 * implementations and passes them on to SdkDaggerInjector. Data moves one way: the host's objects
 * go in as constructor arguments, and this call returns nothing. The constructed injector is not
 * assigned to anything here, and this object keeps no fields, so nothing done in this file holds
 * on to the providers.
 */
package com.jalvolia.init

import android.content.Context
import com.jalvolia.compat.SdkDaggerInjector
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
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.init.DeviceInfo
import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge

/**
 * Because this is a Kotlin object, every call goes to the same instance; calling initialize twice
 * builds two injectors.
 */
object XitCasinoSdk {
    /**
     * Every parameter except deviceInfo lacks a default and is non-null, so the host must supply
     * each one to compile; an omitted deviceInfo becomes a new DeviceInfo() created for that call.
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
        gameDetailsProvider: GameDetailsProvider,
        gameLaunchProvider: GameLaunchProvider,
        firebaseEventsProvider: FirebaseEventsProvider,
        firebaseEventHandler: FirebaseEventHandler,
        jackpotActionsProvider: JackpotActionsProvider,
        rolloverBonusNavigationProvider: RolloverBonusNavigationProvider,
        casinoLobbyProvider: CasinoLobbyProvider,
        casinoConfigProvider: CasinoConfigProvider,
    ) {
        // Arguments go by name, so the constructor's order need not match the parameter list; for
        // example, gameDetailsProvider is declared before gameLaunchProvider above but passed
        // after firebaseEventHandler here. Reordering or renaming a parameter therefore only
        // breaks the build when a name no longer matches, not silently by position.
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
            gameLaunchProvider = gameLaunchProvider,
            firebaseEventsProvider = firebaseEventsProvider,
            firebaseEventHandler = firebaseEventHandler,
            gameDetailsProvider = gameDetailsProvider,
            jackpotActionsProvider = jackpotActionsProvider,
            rolloverBonusNavigationProvider = rolloverBonusNavigationProvider,
            casinoLobbyProvider = casinoLobbyProvider,
            casinoConfigProvider = casinoConfigProvider,
        )
    }
}
