/*
 * Runs the favourites onboarding screen against a MockWebServer on loopback. A real
 * FavoritesViewModel is built whose Scout and Fanatic services resolve to that server. The
 * dispatcher answers the user's favourites, the leagues and one league's teams from test
 * resources. It records the body of every PUT to /favorites in saved, and the test parses that
 * body to check which picks were sent. A fresh process-wide CookieManager is installed before the
 * server starts, and the host's handler is put back after shutdown. viewModel() must therefore run
 * only after start has bound the server.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworking
import com.jalvolia.networking.Environment
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.AuthenticationViewModel
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.networking.SBNetworkingEnvironment
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.sportsbook.await
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.FanaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import com.jalvolia.xit.gaming.sportsbook.tap
import com.jalvolia.xit.gaming.sportsbook.util.PlayerImageSize
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.net.CookieHandler
import java.net.CookieManager
import java.net.InetAddress

/**
 * The favourites onboarding against a local Fanatic/Scout server: the picks are saved through the
 * service. (The hub and the widgets are shown through the host's views in compat/FavoritesViewTest.)
 */
@RunWith(AndroidJUnit4::class)
class FavoritesTest {
    /**
     * Compose rule that hosts the screen; setContent and the shared tap and await helpers all act
     * through it.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Started anew in start on a free port. The domain reads its URL through a lambda, so it
     * always points at whatever port was bound.
     */
    private val server = MockWebServer()
    /**
     * Appended to on the server's dispatcher thread and read by the test through await. It holds
     * one entry per PUT, so saved.single() fails if finishing saves twice or not at all.
     */
    private val saved = mutableListOf<String>()
    /**
     * Body for the GET of the user's own favourites: an empty list, so the onboarding starts with
     * nothing picked.
     */
    private val userFavorites = """{"favorites":[],"responseStatus":null}"""
    /**
     * Captured when the test instance is built, before start replaces the default, so stop can
     * restore it.
     */
    private val hostCookies = CookieHandler.getDefault()

    /**
     * One instance is handed to both the environment factory and the view model, so both work on
     * the same favourites.
     */
    private val provider = FavoritesProvider(AuthProvider(LoggedIn), NoPlayerImages)

    @Before
    fun start() {
        // A new cookie store for each test, so cookies set by the server don't carry over between
        // tests or into the host's handler.
        CookieHandler.setDefault(CookieManager())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // The PUT case must come before the plain path case, since both match /favorites.
                // In the other order the save would get userFavorites back and nothing would be
                // recorded.
                request.method == "PUT" && request.path == "/favorites" ->
                    MockResponse().setBody("""{"responseStatus":"ok"}""").also { saved += request.body.readUtf8() }
                request.path == "/favorites" -> MockResponse().setBody(userFavorites)
                request.path == "/favorites/leagues" -> MockResponse().setBody(data("leagues.json"))
                // Prefix match, so any query string or deeper path under league 88808's teams
                // still gets teams.json.
                request.path!!.startsWith("/sports/1/leagues/88808/teams") -> MockResponse().setBody(data("teams.json"))
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Port 0 lets the OS choose a free port on 127.0.0.1.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() {
        server.shutdown()
        CookieHandler.setDefault(hostCookies)
    }

    @Test
    fun onboardingLoadsTheLeaguesAndFinishSavesThePicksThroughTheService() {
        val viewModel = viewModel()
        // Set only by the screen's close callback. The test asserts it stays false, so finishing
        // shows the confirmation instead of closing.
        var closed = false
        compose.setContent {
            GamingTheme(darkTheme = true) {
                Favorites(viewModel, AuthenticationViewModel(AuthProvider(LoggedIn))) { closed = true }
            }
        }

        // The taps walk the flow in order: pick a league, go to teams, pick a team, go to players,
        // finish. Each label must be on screen when it is tapped.
        compose.tap("NFL")
        compose.tap("CONTINUE TO TEAMS")
        compose.tap("LIONS")
        compose.tap("CONTINUE TO PLAYERS")
        compose.tap("FINISH")

        // The save runs asynchronously, so wait until the dispatcher has recorded a PUT body.
        compose.await { saved.isNotEmpty() }
        // Gson reads every JSON number in an untyped Map as a Double, which is why the expected
        // ids are 88808.0 and 321.0.
        val favorites = Gson().fromJson(saved.single(), Map::class.java)["favorites"] as List<*>
        assertEquals(
            listOf(mapOf("entityType" to "league", "entityId" to 88808.0), mapOf("entityType" to "team", "entityId" to 321.0)),
            favorites,
        )
        // After the save the screen shows the confirmation text, rather than calling the close
        // callback.
        compose.await { compose.onAllNodesWithText("GREAT PICKS").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(false, closed)
    }

    private fun viewModel(): FavoritesViewModel {
        val environment = Environment("Default")
        // The lambda resolves the server's URL each time the domain is asked for it.
        val domain = BaseDomain("sb", mapOf(environment to { server.url("/").toString() }))
        // All eleven domain slots get the same domain, so every service this environment creates
        // talks to the mock server.
        val networking = DkNetworking(
            environment = SBNetworkingEnvironment(
                ApplicationProvider.getApplicationContext(), environment, Gson(),
                domain, domain, domain, domain, domain, domain, domain, domain, domain, domain, domain, emptyList(),
            ),
        )
        val factory = FavoritesEnvironmentFactory(
            TrackingCoordinator(),
            DeeplinkDispatcher(ApplicationProvider.getApplicationContext()),
            networking.createService(domain, ScoutService::class.java),
            networking.createService(domain, FanaticService::class.java),
            provider,
        )
        // Gets the same provider instance as the factory.
        return FavoritesViewModel(environmentFactory = factory, favoritesProvider = provider)
    }

    /**
     * Reads a response body from the test resources; a missing file fails the test at once through
     * !!.
     */
    private fun data(name: String): String =
        javaClass.getResource("/sportsbook/favorites/$name")!!.readText()

    /** The host's sign-in: logged in throughout. */
    private object LoggedIn : AuthenticationProvider {
        // Always logged in, so callback registration has nothing to report and is ignored.
        override fun isLoggedIn() = true
        override fun registerLoggedInCallback(loggedIn: (Boolean) -> Unit) = Unit
        override fun unregisterLoggedInCallback() = Unit
    }

    /** The host's player images: none. */
    private object NoPlayerImages : PlayerImageProvider {
        /**
         * An empty image URL for every player.
         */
        override fun getPlayerImage(leagueId: String, playerId: String, size: PlayerImageSize) = ""
        override suspend fun updateDataMap() = Unit
        override fun setDataMap(map: LeagueMetadataMap) = Unit
    }
}
