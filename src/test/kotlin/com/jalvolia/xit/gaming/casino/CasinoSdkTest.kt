/*
 * Runs the casino SDK end to end under Robolectric. Each test gets a fresh CasinoTestServer and a
 * FakeCasinoHost pointed at it, initialises the SDK with that host and puts one SDK view into the
 * Compose test activity. It then checks what is drawn, which paths the server saw and which host
 * calls were recorded. Server answers and timed work run on the shadowed main looper, so tests
 * advance it or the Compose clock and poll instead of expecting results at once.
 */
package com.jalvolia.xit.gaming.casino

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.views.CasinoLobbyView
import com.jalvolia.xit.gaming.casino.compat.GameCarouselView
import com.jalvolia.xit.gaming.casino.compat.GameInfoModalView
import com.jalvolia.xit.gaming.casino.compat.PPWView
import com.jalvolia.xit.gaming.casino.compat.SearchView
import com.jalvolia.xit.gaming.casino.init.FirebaseEventHandler
import com.jalvolia.xit.gaming.casino.init.FirebaseEventListener
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.model.GamesModel
import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.PPWCasinoCreditGame
import com.jalvolia.xit.gaming.casino.model.Pot
import com.jalvolia.xit.gaming.casino.model.PotAmountChangedEvents
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchActions
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.LoadingState
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.SearchViewEnvironmentFactory
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/**
 * The casino as the host app uses it: initialised with the host's providers, its views placed on
 * a page, talking to the casino servers on 127.0.0.1.
 */
@RunWith(AndroidJUnit4::class)
class CasinoSdkTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Created anew for each test, and its constructor clears the process-wide GameStore maps, so
     * games and jackpots cached by an earlier test are dropped.
     */
    private val server = CasinoTestServer()
    private val host = FakeCasinoHost(server.url)

    /**
     * Runs before each test body, so every view below is created after the SDK holds this host's
     * providers.
     */
    @Before
    fun initialize() = host.initialize(compose.activity)

    @After
    fun stopServer() = server.close()

    @Test
    fun lobbyShowsTheConfiguredPagesAndTheirCarouselsAndSwitchesPage() {
        show { CasinoLobbyView(it) }

        waitForText("Top Slots")
        compose.onNodeWithText("Featured").assertExists()
        waitForText("Recently Played")
        compose.onNodeWithText("Hidden").assertDoesNotExist() // a template the lobby can't draw
        // Reads the lobby's carousel state through the activity's ViewModelProvider. The last row
        // with category 7 must hold exactly these two games, in this order.
        val rows = ViewModelProvider(compose.activity)[GamesCarouselViewModel::class.java].store.state.gameRows
        assertEquals(listOf("Gold Rush", "Lucky Sevens"), rows.last { it.dynamicCategoryId == 7 }.games.map { it.name })
        // The config path carries the host's siteExperience, US-SB. The request list is the
        // failure message, so a miss shows every path that was asked for.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("/sites/US-SB/api/api/v1/casinoConfig") })

        compose.onNodeWithText("Live").performClick()
        waitForText("Live Tables")
        compose.onNodeWithText("Top Slots").assertDoesNotExist()
        // Only the carousel still shown observes the host's jackpot updates
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
            .get(FirebaseEventListener.updateJackpots)
        assertEquals(1, observers.javaClass.getMethod("size").invoke(observers))
    }

    @Test
    fun aFailedConfigLoadTellsTheHostAndLeavesTheLoadingState() {
        server.failing["casinoConfig"] = 500
        show { CasinoLobbyView(it) }

        waitFor { "lobbyLoadFailed" in host.calls }
        // The search button still being drawn after the failure shows the lobby left its loading
        // state.
        compose.onNodeWithContentDescription("Search").assertExists()
    }

    @Test
    fun aCarouselTileLaunchesItsGameThroughTheHost() {
        showGoldRushCarousel()

        // The tile shows pot p1's 1500.0 through the host's currency template $%s, giving $1500.0.
        compose.onNodeWithText("$1500.0").performClick()

        assertEquals(listOf("launchGamesCarouselGame g1 slot 1"), host.calls)
    }

    @Test
    fun aJackpotUpdateFromTheHostChangesTheCarouselAmount() {
        showGoldRushCarousel()

        FirebaseEventHandler().listenForPotAmountChangedEvent(PotAmountChangedEvents("jp1", "p1", 2500f))
        // Advances the Compose test clock by 3.5 seconds so UI work scheduled on it up to then can
        // run before the new amount is looked for.
        compose.mainClock.advanceTimeBy(3_500)

        waitForText("$2500.0")
    }

    @Test
    fun theInfoModalsPlayButtonLaunchesTheCashGameAndCloses() {
        // The host's getGameDetails answers from GameStore, so the game is cached before the modal
        // asks for g1.
        host.addGamesToCache(listOf(game("g1", "Gold Rush")))
        val modal = show { GameInfoModalView(it) }
        compose.runOnUiThread { modal.initialize("Lobby", "g1", mapOf("Source" to "test")) }

        waitForText("Gold Rush")
        compose.onNodeWithText("PLAY").performClick()

        // The launch context names the screen passed to initialize, Lobby. The play tap then
        // closes the modal through popPopupPageAsync, in that order.
        assertEquals(
            listOf("launchCashGame g1 Native Game info modal from Lobby - Play Cash button tapped", "popPopupPageAsync"),
            host.calls,
        )
    }

    @Test
    fun searchFindsACachedGameByNameAndShowsTheBannerWhenNothingMatches() {
        host.addGamesToCache(listOf(game("g1", "Gold Rush"), game("g2", "Lucky Sevens")))
        val search = show { SearchView(it, {}, false) }
        compose.runOnUiThread {
            search.initialize(listOf("g2"))
            search.expandSearchView()
        }

        // Typing targets the node that accepts text. The 600 ms idle that follows runs the main
        // looper tasks due within that time before the results are checked.
        compose.onNode(hasSetTextAction()).performTextInput("gold")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        waitForText("Gold Rush")

        compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        waitForText("No results found for zzz")
    }

    @Test
    fun searchListsTheBrandsOwnGamesFirstEachByNameAndAtMostFifty() {
        // Sixty games from another provider, named with two digits so that sorting by name matches
        // their numbers.
        val others = (1..60).map { game("o$it", "Slot %02d".format(it), provider = "Other") }
        val own = listOf(game("j2", "Slot Zeta"), game("j1", "Slot Alpha"))
        val search = CasinoGameSearchViewModel(
            environmentFactory = SearchViewEnvironmentFactory(TrackingCoordinator(), DeeplinkDispatcher(compose.activity)),
        )
        search.store.dispatch(
            CasinoGameSearchActions.UpdateSearchState(null, null, others + own, null, null, LoadingState.NotStarted),
        )

        search.store.dispatch(CasinoGameSearchActions.UpdateSearchText("slot"))
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)

        val results = search.store.state.searchResults.map { it.name }
        assertEquals(50, results.size)
        assertEquals(listOf("Slot Alpha", "Slot Zeta", "Slot 01", "Slot 02"), results.take(4))
        // All 62 games match slot. The two own games come first, sorted to Alpha then Zeta, and
        // with 48 others they make the cap of 50, so the list ends at Slot 48.
        assertEquals("Slot 48", results.last())
    }

    @Test
    fun thePromotionsWidgetShowsTheDynastyAndCasinoCreditCards() {
        host.restrictedGames.value = listOf(PPWCasinoCreditGame("g1", 5.0, "", null))
        show { PPWView(it) }

        waitForText("Dynasty Rewards")
        waitForText("250 / 1,000", substring = true)
        waitForText("Casino Credits")
        waitForText("Game Credits")
    }

    /**
     * Builds the view and sets it as the activity's content on the UI thread. The rule's
     * runOnUiThread returns only after the block has run, so view is assigned before it is
     * returned.
     */
    private fun <V : View> show(create: (ComponentActivity) -> V): V {
        lateinit var view: V
        compose.runOnUiThread {
            view = create(compose.activity)
            compose.activity.setContentView(view)
        }
        return view
    }

    /**
     * Polls the semantics tree for up to 15 seconds until a node exists that has the text, or
     * contains it when substring is set.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Runs the main looper's work (answers from the server land there) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(15_000) { ShadowLooper.idleMainLooper(); condition() }

    /**
     * Caches game g1 and jackpot jp1, whose only pot p1 holds 1500.0 and which covers g1. It then
     * shows a Top Slots carousel of g1 and waits for that amount to be drawn.
     */
    private fun showGoldRushCarousel() {
        val jackpot = JalvoLiaJackpot(
            id = "jp1",
            isAutoOptIn = true,
            contributionValue = 0.0,
            playerContributionPct = 0.0,
            pots = mutableListOf(Pot("p1", 1500.0, "Grand", null, null)),
            gameGuids = mutableListOf("g1"),
        )
        host.addGamesToCache(listOf(game("g1", "Gold Rush")))
        host.addJackpotsToCache(listOf(jackpot))
        show { GameCarouselView(it, GamesModel(title = "Top Slots", gameGuids = listOf("g1"))) }
        waitForText("$1500.0")
    }

    /**
     * The provider defaults to JalvoLia, which the search test treats as the brand's own games.
     * The other values are the same for every game.
     */
    private fun game(guid: String, name: String, provider: String = "JalvoLia") =
        Game(guid, name, "Slots", 0.0, "", null, true, "USD", "$0.10", "$500", provider)
}
