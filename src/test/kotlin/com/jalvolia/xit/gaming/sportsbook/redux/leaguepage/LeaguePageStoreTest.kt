/*
 * Runs the league page store, built from its two reducers and three middlewares, against a
 * MockWebServer. The server's dispatcher maps request paths to JSON resource files and records
 * every path it sees. Each test first dispatches OnResumed and polls until the league loads. It
 * then drives one flow: choosing a subcategory and a category, opening the league switcher and
 * switching league, or loading quick SGP and applying an odds filter. The async middleware runs in
 * an unconfined supervisor scope that stop() cancels, and the league names it reports collect in
 * leagueNames.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworking
import com.jalvolia.networking.Environment
import com.jalvolia.networking.NamedValue
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.combineReducers
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.networking.SBNetworkingEnvironment
import com.jalvolia.xit.gaming.sportsbook.SportsbookTestHost.Domains
import com.jalvolia.xit.gaming.sportsbook.init.PayTableProvider
import com.jalvolia.xit.gaming.sportsbook.model.PayTable
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LivestreamService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.PrePacksService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.StadiumService
import com.jalvolia.xit.gaming.sportsbook.redux.common.FeatureFlagState
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.reducers.leaguePageActionsReducer
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.reducers.leaguePageAsyncReducer
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.util.DataStorageManager
import com.jalvolia.xit.gaming.sportsbook.util.MarketsRepositoryState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.CookieHandler
import java.net.CookieManager
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The league page store with its navigation, load and refresh middlewares over the operator's
 * services on a local server: the league's markets by category and subcategory, the league switcher
 * and quick SGP.
 */
@RunWith(AndroidJUnit4::class)
class LeaguePageStoreTest {
    private val server = MockWebServer()
    /**
     * These are thread-safe lists because the server's dispatcher runs on the server's own threads
     * and the middleware callback may write from another thread while the test thread reads.
     */
    private val requests = CopyOnWriteArrayList<String>()
    private val leagueNames = CopyOnWriteArrayList<String>()
    /**
     * With SupervisorJob, one failed child does not cancel the others. Unconfined starts each
     * coroutine on the calling thread, and no main looper is involved, so waitFor here only
     * sleeps.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val hostCookies = CookieHandler.getDefault()

    @Before
    fun start() {
        CookieHandler.setDefault(CookieManager())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The path includes the query string, but matching uses only the part before '?',
                // so every query variant of a path gets the same file.
                val path = request.path.orEmpty()
                requests += path
                // Any path not listed answers 404 without reading a resource.
                val file = when (path.substringBefore('?')) {
                    "/v6b/leagues/88808" -> "league.json"
                    "/v6b/leagues/88808/categories/1/subcategories/12" -> "subcategory.json"
                    "/v6b/leagues/88808/categories/2" -> "category.json"
                    "/v6b/leagues/42648" -> "other-league.json"
                    "/betoffers/v1/displaygroups/3/eventgroups" -> "eventgroups.json"
                    "/prepacks" -> "prepacks.json"
                    else -> return MockResponse().setResponseCode(404)
                }
                // The files live under /sportsbook/leaguepage in the test resources, and the !!
                // fails the request loudly if one is missing.
                return MockResponse().setBody(javaClass.getResource("/sportsbook/leaguepage/$file")!!.readText())
            }
        }
        server.start()
    }

    @After
    fun stop() {
        // The scope is cancelled first, so middleware coroutines stop before the server they call
        // shuts down.
        scope.cancel()
        server.shutdown()
        CookieHandler.setDefault(hostCookies)
    }

    private fun store(): Store<LeaguePageState> {
        val environment = Environment("Default")
        val domains = listOf("sb", "api", "scout", "blitz", "dugout", "wager", "schrader", "fanatic", "prepacks", "stadium", "blurbs")
            .map { key -> BaseDomain(key, mapOf(environment to { server.url("/").toString() }), { listOf(NamedValue("format", "json")) }) }
        val networking = DkNetworking(
            environment = SBNetworkingEnvironment(
                ApplicationProvider.getApplicationContext(), environment, Gson(),
                domains[0], domains[1], domains[2], domains[3], domains[4], domains[5], domains[6], domains[7],
                domains[8], domains[9], domains[10], emptyList(),
            ),
        )
        // dkstatic uses domains[0], the sb key, and LeagueMetadataRepository also gets the server
        // root through Domains.
        val dkstatic = networking.createService(domains[0], DkstaticService::class.java)
        // The initial state selects league 88808 with default feature flags, and setLeagueName
        // appends each reported name to leagueNames for the tests to wait on.
        return createStore(
            combineReducers(leaguePageActionsReducer, leaguePageAsyncReducer),
            LeaguePageState("88808", FeatureFlagState()),
            applyMiddleware(
                createLeaguePageMiddleware(SportLeaguePair("3", "88808")),
                createLeaguePageAsyncMiddleware(
                    leagueMetadataRepository = LeagueMetadataRepository(dkstatic, Domains(server.url("/").toString())),
                    liveBetOffersService = networking.createService(domains[1], LiveBetOffersService::class.java),
                    stadiumService = networking.createService(domains[9], StadiumService::class.java),
                    livestreamService = networking.createService(domains[0], LivestreamService::class.java),
                    prePacksService = networking.createService(domains[8], PrePacksService::class.java),
                    setLeagueName = { leagueNames += it },
                    scope = scope,
                    dataStorageManager = Storage(),
                    payTableProvider = object : PayTableProvider {
                        // No pay table is provided, and Storage reports the badge as new and the
                        // tutorial as not yet displayed.
                        override suspend fun getPayTable(): PayTable? = null
                    },
                ),
                createLeaguePageRefreshMiddleware(),
            ),
        )
    }

    @Test
    fun theLeagueShowsItsEventsByCategoryAndATabLoadsItsMarkets() {
        val store = store()

        // OnResumed starts the first load, and leagueState turns to Success once league.json has
        // been reduced into the state.
        store.dispatch(LeaguePageActions.OnResumed)
        waitFor { store.state.leagueState == MarketsRepositoryState.Success }
        val loaded = store.state
        assertEquals(listOf("Game Lines", "Player Props"), loaded.marketsState.categories.map { it.name })
        // After the load, category 1 is selected and its subcategory is 11; selectedSubcategoryId
        // is read by category id.
        assertEquals(1 to 11, loaded.selectedCategoryId to loaded.selectedSubcategoryId[1])
        assertEquals(listOf("Lions @ Bears"), loaded.marketsState.events.map { it.name })
        assertEquals(listOf("m11"), loaded.marketsState.markets.map { it.id })
        // The name arrives through the setLeagueName callback rather than the state, so it is
        // waited for separately.
        waitFor { leagueNames.isNotEmpty() }
        assertEquals("NBA", leagueNames.last())

        // With shouldMakeApiCall = true, subcategory 12's markets are requested, and the
        // dispatcher answers that path with subcategory.json.
        store.dispatch(LeaguePageActions.SelectSubcategory(1, 12, shouldMakeApiCall = true))
        waitFor { store.state.subcategoryState[12] == MarketsRepositoryState.Success }
        assertEquals(12, store.state.selectedSubcategoryId[1])
        // m12 is added beside m11 rather than replacing it, so markets from earlier loads stay in
        // the state.
        assertEquals(listOf("m11", "m12"), store.state.marketsState.markets.map { it.id })

        // Category 2 has its own path, /v6b/leagues/88808/categories/2, answered with
        // category.json.
        store.dispatch(LeaguePageActions.SelectCategory(2, "Player Props"))
        waitFor { store.state.categoryState[2] == MarketsRepositoryState.Success }
        assertEquals(2 to 21, store.state.selectedCategoryId to store.state.selectedSubcategoryId[2])
        // single fails if more or fewer than one market has subcategory 21.
        assertEquals("m21", store.state.marketsState.markets.single { it.subcategoryId == 21 }.id)
    }

    @Test
    fun theSwitcherListsTheSportsLeaguesAndSwitchesToOne() {
        val store = store()
        store.dispatch(LeaguePageActions.OnResumed)
        waitFor { store.state.leagueState == MarketsRepositoryState.Success }

        // otherLeagues stays null until the switcher's load completes, which is what the next line
        // waits for.
        store.dispatch(LeaguePageActions.OpenLeagueSwitcher)
        waitFor { store.state.otherLeagues != null }
        assertEquals(true, store.state.isLeagueSwitcherOpen)
        // The values are sorted by sortOrder for a stable order, and the current league 88808 is
        // listed along with 42648.
        assertEquals(listOf("88808", "42648"), store.state.otherLeagues!!.values.sortedBy { it.sortOrder }.map { it.leagueId })

        // Switching requests /v6b/leagues/42648, served from other-league.json, and the switcher
        // closes.
        store.dispatch(LeaguePageActions.SwitchLeague("42648"))
        // The id and the name are polled together, so the assertions below run only once both show
        // the new league.
        waitFor { store.state.selectedLeagueId == "42648" && store.state.leagueName == "WNBA" }
        assertEquals(false, store.state.isLeagueSwitcherOpen)
        assertEquals(listOf("Aces @ Liberty"), store.state.marketsState.events.map { it.name })
        // The callback reports the new name as well, after the initial "NBA".
        waitFor { leagueNames.lastOrNull() == "WNBA" }
    }

    @Test
    fun quickSgpLoadsTheLivePrePacksAndThenAnOddsFilter() {
        val store = store()
        store.dispatch(LeaguePageActions.OnResumed)
        waitFor { store.state.leagueState == MarketsRepositoryState.Success }
        // The quick SGP tab is expected to be available as soon as the league has loaded.
        assertEquals(true, store.state.quickSGPState.showQuickSGPTab)

        store.dispatch(LeaguePageActions.SelectQuickSGP)
        waitFor { store.state.quickSGPState.repositoryState == MarketsRepositoryState.Success }
        assertEquals(listOf("pp1"), store.state.quickSGPState.prePacks.map { it.id })
        assertEquals(listOf("+200 to +1000", "+1000 to +2500"), store.state.quickSGPState.filters.map { it.name })
        // The recorded path shows the query the service built: the league id as eventGroupId,
        // isLive=true, and format=json from the domain.
        assertEquals("/prepacks?eventGroupId=88808&isLive=true&format=json", requests.last { it.startsWith("/prepacks") })

        // The assertion below reads these arguments back as minimum odds 1000, maximum odds 2500
        // and filter index 1, which is the second filter, "+1000 to +2500".
        store.dispatch(LeaguePageActions.SelectQuickSGPFilter(1000, 2500, 1))
        // The filter's load state is keyed by "min-max", here "1000-2500".
        waitFor { store.state.quickSGPState.filterState["1000-2500"] == MarketsRepositoryState.Success }
        assertEquals(1 to (1000 to 2500), store.state.quickSGPState.run { selectedFilterIndex to (selectedMinAmericanOdds to selectedMaxAmericanOdds) })
        // The filtered request sends the odds as minimumPrice and maximumPrice with isLive=false.
        assertEquals(
            "/prepacks?eventGroupId=88808&minimumPrice=1000&maximumPrice=2500&isLive=false&format=json",
            requests.last { it.startsWith("/prepacks") },
        )
    }

    /**
     * Polls every 10 ms for up to five seconds, then throws IllegalStateException("timed out"); it
     * never idles the main looper.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The host's storage of the progressive parlay flags, kept in memory. */
    private class Storage : DataStorageManager {
        /**
         * Nothing is stored: reads return fixed answers and every save is dropped.
         */
        override suspend fun getProgressiveParlayPayTable(): String? = null
        override suspend fun saveProgressiveParlayPayTable(payTable: String) = Unit
        override suspend fun shouldShowProgressiveParlayNewBadge() = true
        override suspend fun hideProgressiveParlayNewBadge() = Unit
        override suspend fun wasProgressiveParlayTutorialDisplayed() = false
        override suspend fun progressiveParlayTutorialWasDisplayed() = Unit
    }
}
