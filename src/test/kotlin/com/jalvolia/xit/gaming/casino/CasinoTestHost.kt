package com.jalvolia.xit.gaming.casino

import android.content.Context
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
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge
import java.net.CookieHandler
import java.net.CookieManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * The host app's side of the casino for tests: every provider interface, answering plainly and
 * recording each call the SDK makes into [calls].
 */
class FakeCasinoHost(private val serverUrl: String) :
    CasinoDomainProvider, EventTrackingBridge, AuthenticationProvider, UserProvider, WebViewLauncher,
    PPWDailyRewardsProvider, CasinoCreditsProvider, GamesCarouselProvider, PPWRefreshEventProvider,
    SiteExperienceProvider, FeatureFlagProvider, XitNavigationProvider, BrandConfigProvider,
    ProductConfigProvider, GameDetailsProvider, GameLaunchProvider, JackpotActionsProvider,
    RolloverBonusNavigationProvider, CasinoLobbyProvider, CasinoConfigProvider {

    /**
     * Each launch, navigation and popup callback appends one line here in the order the SDK calls
     * it. Tests compare the whole list, so an extra call fails them.
     */
    val calls = mutableListOf<String>()
    /**
     * Props handed to the tracking bridge, one map per event.
     */
    val trackedEvents = mutableListOf<Map<String, Any>>()
    /**
     * Tests set value to push a new restricted-games list to the SDK, which reads this flow as
     * restrictedCasinoCreditsGamesFlow.
     */
    val restrictedGames = MutableStateFlow<List<PPWCasinoCreditGame>>(emptyList())

    /**
     * All three base URLs point at the test server, so every request the SDK makes to them reaches
     * its dispatcher.
     */
    override val baseUrl get() = serverUrl
    override val apiBaseUrl get() = serverUrl
    override val promotionsOptInBaseUrl get() = serverUrl
    override fun trackEvent(props: Map<String, Any>) { trackedEvents += props }
    /**
     * The player is always logged in, and the login callback is never stored, so the SDK sees no
     * change of login state.
     */
    override fun isLoggedIn() = true
    override fun registerLoggedInCallback(loggedIn: (Boolean) -> Unit) = Unit
    override fun unregisterLoggedInCallback() = Unit
    override var userKey = "player-1"
    override val userKeyFlow: Flow<String?> = MutableStateFlow("player-1")
    override fun openWebViewPopup(pageTitle: String, path: String) { calls += "openWebViewPopup $pageTitle $path" }
    override fun showInfoModal(
        backgroundImageSource: String,
        ctaText: String,
        headline: String,
        expirationDate: String,
        terms: String,
        isOptedIn: Boolean,
    ) { calls += "showInfoModal $headline" }
    override fun launchDailyRewardsGame(promotionId: Long) { calls += "launchDailyRewardsGame $promotionId" }
    /**
     * The general flag answers false, while isEnabled below answers true only for
     * Global_Casino_Credits_Enabled.
     */
    override fun isFeatureFlagEnabled() = false
    override val globalCasinoCreditsFlow: Flow<List<CasinoCredits>> = emptyFlow()
    override val restrictedCasinoCreditsGamesFlow: Flow<List<PPWCasinoCreditGame>> = restrictedGames
    override fun launchCasinoCreditGame(guid: String) { calls += "launchCasinoCreditGame $guid" }
    override fun onGlobalCasinoCardClicked() { calls += "onGlobalCasinoCardClicked" }
    override fun showGameInfoModal(guid: String) { calls += "showGameInfoModal $guid" }
    /**
     * Both cache calls write to the process-wide GameStore, which CasinoTestServer clears when it
     * is created.
     */
    override fun addGamesToCache(games: List<Game>) = GameStore.addGamesToCache(games)
    override fun addJackpotsToCache(jackpots: List<JalvoLiaJackpot>) = GameStore.addJackpotsToCache(jackpots)
    override fun launchGamesCarouselGame(game: Game, properties: Map<String, String>) {
        calls += "launchGamesCarouselGame ${game.guid} slot ${properties["SlotIndex"]}"
    }
    override fun showGameInfoModal(game: Game) { calls += "showGameInfoModal ${game.guid}" }
    override val PPWRefreshEventFlow: Flow<Unit> = emptyFlow()
    /**
     * Appears in the SDK's request paths, such as /sites/US-SB/ for the casino config.
     */
    override val siteExperience = "US-SB"
    override fun isEnabled(featureFlag: FeatureFlagProvider.FeatureFlag) =
        featureFlag == FeatureFlagProvider.FeatureFlag.Global_Casino_Credits_Enabled
    override fun popPopupPageAsync() { calls += "popPopupPageAsync" }
    override val operator = "DK"
    override val activeCurrencyCode = "USD"
    /**
     * Formats amounts by putting them in place of %s, so a pot of 1500.0 shows as $1500.0.
     */
    override val activeCurrencyDisplayTemplate = "$%s"
    override val casinoNativeLobbyFooterUrl = ""
    /**
     * Answers only from GameStore, so a game must be cached through addGamesToCache before the SDK
     * asks for it. An unknown guid gives null.
     */
    override fun getGameDetails(guid: String) = GameStore.gameGuidToGameMap[guid]
    override val gameInfoModalVisibilityFlow: Flow<Boolean> = emptyFlow()
    override fun canUseFreeCredits(guid: String) = false
    override fun onJackpotTermsTapped(guid: String) { calls += "onJackpotTermsTapped $guid" }
    override fun isUserLoggedIn() = true
    /**
     * Records only the guid and launch context; the analytics properties are not kept.
     */
    override fun launchCashGame(guid: String, launchContext: String, analyticProperties: Map<String, Any>?) {
        calls += "launchCashGame $guid $launchContext"
    }
    override fun launchCasinoCreditsGame(guid: String, launchContext: String, analyticProperties: Map<String, Any>?) {
        calls += "launchCasinoCreditsGame $guid"
    }
    override fun launchDemoGame(guid: String, launchContext: String, analyticProperties: Map<String, Any>?) {
        calls += "launchDemoGame $guid"
    }
    override fun launchCashGameOptIn(guid: String, launchContext: String, analyticProperties: Map<String, Any>?) {
        calls += "launchCashGameOptIn $guid"
    }
    override val jackpotOptStatusFlow: Flow<JackpotOptStatusUpdate> = emptyFlow()
    override fun playerContributionOptOutButtonTapped(guid: String) { calls += "optOut $guid" }
    override fun infoButtonClicked() { calls += "rolloverInfo" }
    override fun lobbyLoadFailed() { calls += "lobbyLoadFailed" }
    override val casinoConfigType = "NativeEmbed"

    /**
     * Initialises the SDK with this host, as the host app does at start.
     */
    fun initialize(context: Context) {
        // Passes this object for every provider it implements, while the two Firebase slots each
        // get a new FirebaseEventHandler.
        XitCasinoSdk.initialize(
            context = context,
            domainProvider = this,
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
    }
}

/**
 * The casino's servers on 127.0.0.1: each request is answered with the test data file its path
 * names (src/test/resources/casino), or with [failing]'s status for the paths listed there.
 */
class CasinoTestServer : AutoCloseable {
    /**
     * Maps a name from files to the HTTP status to answer with instead of the data file.
     */
    val failing = mutableMapOf<String, Int>()
    /**
     * Every requested path in arrival order, including those answered with 404 or a failure
     * status.
     */
    val requests = mutableListOf<String>()
    /**
     * Matched by substring against the request path in this order, so the first name the path
     * contains wins.
     */
    private val files = listOf(
        "casinoConfig", "dynamicCategories", "history/games", "status-summary", "rollover-bonus",
        "global-casino-credits",
    )
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: ""
                requests += path
                // Paths that contain none of the names get 404.
                val name = files.firstOrNull { it in path } ?: return MockResponse().setResponseCode(404)
                failing[name]?.let { return MockResponse().setResponseCode(it) }
                // Loads the resource named by the part after the first slash, or the whole name
                // when it has none. So history/games reads /casino/games.json and casinoConfig
                // reads /casino/casinoConfig.json. A missing file throws here.
                val body = javaClass.getResource("/casino/${name.substringAfter('/')}.json")!!.readText()
                return MockResponse().setBody(body).setHeader("Content-Type", "application/json")
            }
        }
        // Port 0 lets the system pick a free port, which url then reports.
        start(java.net.InetAddress.getByName("127.0.0.1"), 0)
    }
    /**
     * Root URL of the running server, ending in a slash.
     */
    val url: String get() = server.url("/").toString()

    init {
        // The host installs the process's cookie handler before it starts the SDK.
        CookieHandler.setDefault(CookieManager())
        // GameStore is a process-wide object that the host fills, so its maps are emptied for each
        // new server, which means for each test.
        GameStore.gameGuidToGameMap.clear()
        GameStore.jpIdToGamesGuidMap.clear()
        GameStore.jpIdToJalvoLiaJackpotMap.clear()
        GameStore.dynamicCategoryIdToCategory.clear()
    }

    /**
     * Stops the server; the test class calls this after each test.
     */
    override fun close() = server.shutdown()
}
