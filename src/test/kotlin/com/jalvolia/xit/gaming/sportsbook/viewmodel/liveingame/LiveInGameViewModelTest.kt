package com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworking
import com.jalvolia.networking.Environment
import com.jalvolia.networking.NamedValue
import com.jalvolia.pubsub.PubSubCoordinator
import com.jalvolia.tracking.Event
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.tracking.TrackingManager
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.networking.SBNetworkingEnvironment
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.SelectSport
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.SelectSubcategory
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.ToggleLeagueExpansion
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.LiveInGameState
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.DisplayGroupRequestType
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.ApiLiveBetOffersRepositoryFactory
import com.jalvolia.xit.gaming.sportsbook.util.LeaguePlayerImageProvider
import com.google.gson.Gson
import java.net.CookieHandler
import java.net.CookieManager
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The live in-game and game-lines data through the screen's store: bet offers from a local server
 * (answering from src/test/resources/sportsbook/liveingame) through the repository into the state, and the
 * user's selections fetching what they show.
 */
@RunWith(AndroidJUnit4::class)
class LiveInGameViewModelTest {
    private val server = MockWebServer()
    private val requests = mutableListOf<String>()
    private val tracked = mutableListOf<Event>()
    private val hostCookies = CookieHandler.getDefault()

    @Before
    fun start() {
        CookieHandler.setDefault(CookieManager())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val name = request.path!!.substringBefore('?').removePrefix("/betoffers/v1/").replace('/', '_')
                synchronized(requests) { requests += name }
                val data = javaClass.getResource("/sportsbook/liveingame/$name.json") ?: return MockResponse().setResponseCode(404)
                return MockResponse().setBody(data.readText())
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() {
        server.shutdown()
        CookieHandler.setDefault(hostCookies)
    }

    @Test
    fun liveLeaguesLoadAndASubcategorySportOrLeagueSelectionFetchesItsData() {
        val viewModel = viewModel(DisplayGroupRequestType.Live)
        val store = viewModel.store
        viewModel.subscribeToData({})

        // The first sport opens on its first subcategory, with its leagues expanded.
        waitFor { store.state.eventName("4", 7, "88") == "Lions @ Bears" }
        assertEquals("4" to 7, store.state.selectedSport to store.state.sportSelectedSubcategory["4"])
        assertEquals(setOf("4", "5"), store.state.sportCategories.keys)

        // Collapsing fetches nothing; expanding again reloads the league.
        store.dispatch(ToggleLeagueExpansion("88", LEAGUE_TOGGLE))
        assertEquals(false, store.state.leaguesExpandedStatus[SportLeaguePair("4", "88")])
        store.dispatch(ToggleLeagueExpansion("88", LEAGUE_TOGGLE))
        waitFor { "live_displaygroups_4_subcategory_7_eventgroups_88" in requests }

        store.dispatch(SelectSubcategory("4", 8, UserActionParams.OnSecondaryTabClickedParams("4", 8, "1st Half", 2)))
        waitFor { store.state.eventName("4", 8, "88") == "Lions @ Bears" }

        // A sport without a subcategory yet loads its category and opens on its default.
        store.dispatch(SelectSport("5", UserActionParams.OnPrimaryTabClickedParams("5", "Basketball", 2)))
        waitFor { store.state.eventName("5", 9, "42") == "Celtics @ Knicks" }
        assertEquals("5" to 9, store.state.selectedSport to store.state.sportSelectedSubcategory["5"])
        assertEquals("each selection is tracked as a tap", 4, tracked.size)
    }

    @Test
    fun gameLinesLoadFromTheGameLinesPaths() {
        val viewModel = viewModel(DisplayGroupRequestType.Gamelines)
        viewModel.subscribeToData({})
        waitFor { viewModel.store.state.eventName("4", 7, "88") == "Packers @ Vikings" }
        assertTrue(requests.none { it.startsWith("live") })
    }

    private fun LiveInGameState.eventName(sport: String, subcategory: Int, league: String) =
        sportCategories[sport]?.subcategories?.get(subcategory)?.leagueSubcategories?.get(league)
            ?.eventOffers?.values?.firstOrNull()?.event?.name

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!synchronized(requests) { condition() }) {
            check(System.currentTimeMillis() < end) { "timed out; requests: $requests" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun viewModel(type: DisplayGroupRequestType): LiveInGameViewModel {
        val url = server.url("/").toString()
        val environment = Environment("Default")
        val domains = listOf("sb", "api", "scout", "blitz", "dugout", "wager", "schrader", "fanatic", "prepacks", "stadium", "blurbs")
            .map { key -> BaseDomain(key, mapOf(environment to { url }), { listOf(NamedValue("format", "json")) }) }
        val networking = DkNetworking(
            environment = SBNetworkingEnvironment(
                ApplicationProvider.getApplicationContext(), environment, Gson(),
                domains[0], domains[1], domains[2], domains[3], domains[4], domains[5], domains[6], domains[7],
                domains[8], domains[9], domains[10], emptyList(),
            ),
        )
        val dkstatic = networking.createService(domains[0], DkstaticService::class.java)
        val domainProvider = Domains(url)
        val flags = object : FeatureFlagProvider {
            override fun isEnabled(featureFlag: FeatureFlagProvider.FeatureFlag) = false
        }
        val coordinator = PubSubCoordinator()
        val repository = ApiLiveBetOffersRepositoryFactory(
            networking.createService(domains[1], LiveBetOffersService::class.java),
            dkstatic,
            domainProvider,
            OffersChannel({ "sb-offers-" }, coordinator, false),
            EventChannel({ "sb-events-" }, coordinator, false),
            LeaguePlayerImageProvider(LeagueMetadataRepository(dkstatic, domainProvider), domainProvider, flags),
        ).buildRepository(type)
        val tracking = TrackingCoordinator().apply {
            registerTrackingManager(object : TrackingManager {
                override fun trackEvent(event: Event) { tracked += event }
            })
        }
        return LiveInGameViewModel(
            repository,
            LiveInGameEnvironment(tracking, DeeplinkDispatcher(ApplicationProvider.getApplicationContext()), flags),
        )
    }

    private class Domains(url: String) : SBDomainProvider {
        override val wagerBaseUrl = url
        override val scoutBaseUrl = url
        override val shelbyBaseUrl = url
        override val dugoutBaseUrl = url
        override val fanaticBaseUrl = url
        override val prePacksBaseUrl = url
        override val schraderBaseUrl = url
        override val apiBaseUrl = url
        override val blurbsBaseUrl = url
        override val sportsContentApiUrl = url
        override val blitzBaseUrl = url
        override val baseUrl = url
        override val wagerPrefixedPathSegments = emptyList<String>()
        override val scoutPrefixedPathSegments = emptyList<String>()
        override val dugoutPrefixedPathSegments = emptyList<String>()
        override val fanaticPrefixedPathSegments = emptyList<String>()
        override val prePacksPrefixedPathSegments = emptyList<String>()
        override val schraderPrefixedPathSegments = emptyList<String>()
        override val blurbsPrefixedPathSegments = emptyList<String>()
        override val sportsContentPrefixedPathSegments = emptyList<String>()
    }

    private companion object {
        val LEAGUE_TOGGLE = UserActionParams.OnLeagueExpansionToggledParams(false, "4", 7, "88", "NFL")
    }
}
