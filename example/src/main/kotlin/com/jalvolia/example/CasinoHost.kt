/*
 * A single object implements each casino provider interface the SDK asks for and answers from
 * HostSettings. URLs, login state, user key, feature flags, currency and site experience come from
 * the settings. Games, jackpots and credit lists are parsed with Gson from JSON under
 * settings.host. Callbacks that ask the host to act are only reported through HostLog.received.
 * initialize must run once before the casino is used: it installs a cookie handler, hands this
 * object to XitCasinoSdk as each provider, sets up the view model factories and then fills
 * GameStore, which getGameDetails and canUseFreeCredits read back.
 */
package com.jalvolia.example

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalvolia.init.ViewModelFactoryInitializer
import com.jalvolia.init.XitCasinoSdk
import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider
import com.jalvolia.xit.gaming.casino.init.CasinoConfigProvider
import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider
import com.jalvolia.xit.gaming.casino.init.CasinoLobbyProvider
import com.jalvolia.xit.gaming.casino.init.FirebaseEventHandler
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
import com.jalvolia.xit.gaming.casino.model.CasinoCredits
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.model.JackpotOptStatusUpdate
import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.PPWCasinoCreditGame
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GameStore
import com.jalvolia.xit.gaming.casino.util.mapCurrencyCodeToCurrencyDisplayTemplate
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.init.DeviceInfo
import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge
import java.net.CookieHandler
import java.net.CookieManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The host's casino providers: every domain is the stand-in server; the user, the game cache, the jackpots and the
 * casino credits the host hands in come from `host.json`; every call the casino makes is printed.
 */
class CasinoHost(private val settings: HostSettings) :
    CasinoDomainProvider, EventTrackingBridge, AuthenticationProvider, UserProvider, WebViewLauncher,
    PPWDailyRewardsProvider, CasinoCreditsProvider, GamesCarouselProvider, PPWRefreshEventProvider,
    SiteExperienceProvider, FeatureFlagProvider, XitNavigationProvider, BrandConfigProvider,
    ProductConfigProvider, GameDetailsProvider, GameLaunchProvider, JackpotActionsProvider,
    RolloverBonusNavigationProvider, CasinoLobbyProvider, CasinoConfigProvider {

    /**
     * Dates in the host JSON are parsed as year-month-day. Property initializers run in
     * declaration order, so gson must stay above the flows below that call hostList.
     */
    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd").create()

    /**
     * The reified T keeps the element type in the TypeToken. A missing key gives an empty list.
     */
    private inline fun <reified T> hostList(key: String): List<T> =
        settings.host[key]?.let { gson.fromJson<List<T>>(it, object : TypeToken<List<T>>() {}.type) }.orEmpty()

    /** Starts the casino as the host does: the cookie handler, the SDK with these providers, the view model factories. */
    fun initialize(context: Context) {
        // The process-wide java.net cookie store is installed before the SDK starts.
        CookieHandler.setDefault(CookieManager())
        // Two separate FirebaseEventHandler instances are created for the two Firebase parameters.
        XitCasinoSdk.initialize(
            context = context,
            domainProvider = this,
            deviceInfo = DeviceInfo(appId = "example", appVersion = "1.0", devicePlatform = "Android"),
            eventTrackingBridge = this,
            authenticationProvider = this,
            userProvider = this,
            webViewLauncher = this,
            ppwDailyRewardsProvider = this,
            casinoCreditsProvider = this,
            gamesCarouselProvider = this,
            ppwRefreshEventProvider = this,
            siteExperienceProvider = this,
            featureFlagProvider = this,
            navigationProvider = this,
            brandConfigProvider = this,
            productConfigProvider = this,
            gameDetailsProvider = this,
            gameLaunchProvider = this,
            firebaseEventsProvider = FirebaseEventHandler(),
            firebaseEventHandler = FirebaseEventHandler(),
            jackpotActionsProvider = this,
            rolloverBonusNavigationProvider = this,
            casinoLobbyProvider = this,
            casinoConfigProvider = this,
        )
        // The factories are set up only after the SDK has its providers.
        ViewModelFactoryInitializer().initialize()
        // The host's own game cache and jackpots.
        addGamesToCache(hostList("games"))
        // These calls go through the overrides below, so the seeding is logged before it reaches
        // GameStore.
        addJackpotsToCache(hostList("jackpots"))
    }

    /**
     * All three base URLs are the same server URL.
     */
    override val baseUrl get() = settings.serverUrl
    override val apiBaseUrl get() = settings.serverUrl
    override val promotionsOptInBaseUrl get() = settings.serverUrl

    override fun trackEvent(props: Map<String, Any>) = HostLog.received("casino trackEvent $props")

    override fun isLoggedIn() = settings.loggedIn
    /**
     * The callback fires once, at once, with the fixed setting. Unregistering does nothing because
     * nothing is kept.
     */
    override fun registerLoggedInCallback(loggedIn: (Boolean) -> Unit) = loggedIn(settings.loggedIn)
    override fun unregisterLoggedInCallback() = Unit

    /**
     * The SDK can assign userKey, but the flow below keeps its initial value and does not follow.
     */
    override var userKey = settings.userKey
    /**
     * Exposed as a Flow, this state flow stays at the settings' user key.
     */
    override val userKeyFlow: Flow<String?> = MutableStateFlow(settings.userKey)

    override fun openWebViewPopup(pageTitle: String, path: String) = HostLog.received("openWebViewPopup $pageTitle $path")

    override fun showInfoModal(
        backgroundImageSource: String,
        ctaText: String,
        headline: String,
        expirationDate: String,
        terms: String,
        isOptedIn: Boolean,
    ) = HostLog.received("showInfoModal $headline")

    override fun launchDailyRewardsGame(promotionId: Long) = HostLog.received("launchDailyRewardsGame $promotionId")
    /**
     * The result is true only when the flag's value is exactly true; a missing key gives false.
     */
    override fun isFeatureFlagEnabled() = settings.featureFlags["PPW_DailyRewards_Enabled"] == true

    /**
     * Both credit flows are filled once at construction and never change afterwards.
     */
    override val globalCasinoCreditsFlow: Flow<List<CasinoCredits>> = MutableStateFlow(hostList("casinoCredits"))
    override val restrictedCasinoCreditsGamesFlow: Flow<List<PPWCasinoCreditGame>> =
        MutableStateFlow(hostList("restrictedCasinoCreditGames"))
    override fun launchCasinoCreditGame(guid: String) = HostLog.received("launchCasinoCreditGame $guid")
    override fun onGlobalCasinoCardClicked() = HostLog.received("onGlobalCasinoCardClicked")
    override fun showGameInfoModal(guid: String) = HostLog.received("showGameInfoModal $guid")

    override fun addGamesToCache(games: List<Game>) {
        HostLog.received("addGamesToCache ${games.map { it.guid }}")
        // GameStore is shared state: games added here are what getGameDetails and
        // canUseFreeCredits look up by guid.
        GameStore.addGamesToCache(games)
    }

    override fun addJackpotsToCache(jackpots: List<JalvoLiaJackpot>) {
        HostLog.received("addJackpotsToCache ${jackpots.map { it.id }}")
        GameStore.addJackpotsToCache(jackpots)
    }

    override fun launchGamesCarouselGame(game: Game, properties: Map<String, String>) =
        HostLog.received("launchGamesCarouselGame ${game.guid} $properties")
    override fun showGameInfoModal(game: Game) = HostLog.received("showGameInfoModal ${game.guid}")

    /**
     * An empty flow completes without emitting, so no refresh is ever signalled.
     */
    override val PPWRefreshEventFlow: Flow<Unit> = emptyFlow()
    override val siteExperience get() = settings.siteExperience
    /**
     * Flags are looked up by the enum constant's name, and missing ones are off.
     */
    override fun isEnabled(featureFlag: FeatureFlagProvider.FeatureFlag) = settings.featureFlags[featureFlag.name] == true
    override fun popPopupPageAsync() = HostLog.received("popPopupPageAsync")
    /**
     * The value falls back to "DK" when host.json has no operator.
     */
    override val operator get() = settings.host["operator"]?.asString ?: "DK"
    override val activeCurrencyCode get() = settings.currency
    /**
     * The template is derived from the currency on each read.
     */
    override val activeCurrencyDisplayTemplate get() = mapCurrencyCodeToCurrencyDisplayTemplate(settings.currency)
    override val casinoNativeLobbyFooterUrl = ""

    /**
     * Returns null for a guid that is not in the cache.
     */
    override fun getGameDetails(guid: String) = GameStore.gameGuidToGameMap[guid]
    override val gameInfoModalVisibilityFlow: Flow<Boolean> = MutableStateFlow(true)
    /**
     * For example, a cached game with an amount of 5.0 gives true, while an unknown guid or an
     * amount of 0.0 gives false.
     */
    override fun canUseFreeCredits(guid: String) = (GameStore.gameGuidToGameMap[guid]?.restrictedCasinoCreditAmount ?: 0.0) > 0
    override fun onJackpotTermsTapped(guid: String) = HostLog.received("onJackpotTermsTapped $guid")
    override fun isUserLoggedIn() = settings.loggedIn

    override fun launchCashGame(guid: String, launchContext: String, analyticProperties: Map<String, Any>?) =
        HostLog.received("launchCashGame $guid $launchContext")
    override fun launchCasinoCreditsGame(guid: String, launchContext: String, analyticProperties: Map<String, Any>?) =
        HostLog.received("launchCasinoCreditsGame $guid $launchContext")
    override fun launchDemoGame(guid: String, launchContext: String, analyticProperties: Map<String, Any>?) =
        HostLog.received("launchDemoGame $guid $launchContext")
    override fun launchCashGameOptIn(guid: String, launchContext: String, analyticProperties: Map<String, Any>?) =
        HostLog.received("launchCashGameOptIn $guid $launchContext")

    /**
     * This flow never emits, so no opt-status change reaches the SDK.
     */
    override val jackpotOptStatusFlow: Flow<JackpotOptStatusUpdate> = emptyFlow()
    override fun playerContributionOptOutButtonTapped(guid: String) = HostLog.received("playerContributionOptOutButtonTapped $guid")
    override fun infoButtonClicked() = HostLog.received("rollover bonus infoButtonClicked")
    override fun lobbyLoadFailed() = HostLog.received("lobbyLoadFailed")
    /**
     * The value falls back to "NativeEmbed" when host.json has no casinoConfigType.
     */
    override val casinoConfigType get() = settings.host["casinoConfigType"]?.asString ?: "NativeEmbed"
}
