package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.sportsbook.LocalNetworking
import com.jalvolia.xit.gaming.sportsbook.compat.LocalMyBetsStore
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.init.EnterpriseJwtProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.WagerService
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.BetsService
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.ShelbyWebSocketClient
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * My Bets over the JSON-RPC websocket of a local server: the first page opens a subscription and
 * its bets show, the bottom of the list asks for the next page, pull to refresh and a status tab
 * open a new subscription.
 */
@RunWith(AndroidJUnit4::class)
class MyBetsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val requests = LinkedBlockingQueue<JsonObject>()
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** The Shelby socket: answers the page subscription (by bet status) and the next-page request. */
    private val shelby = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val request = Gson().fromJson(text, JsonObject::class.java).also(requests::add)
            val id = request["id"].asString
            when (request["method"].asString) {
                "InitializeBetsPageRequest" -> {
                    val page = data(if (request.status() == "Won") "won_page.json" else "first_page.json")
                    webSocket.send("""{"id":"$id","result":{"initial":$page}}""")
                }
                "BetsRequest" -> webSocket.send("""{"id":"$id","result":${data("next_page.json")}}""")
                "Unsubscribe" -> webSocket.send("""{"id":"$id","result":"Unsubscribed"}""")
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }
    }

    private fun data(name: String) = javaClass.getResource("/sportsbook/mybets/$name")!!.readText()

    private fun showMyBets(): MyBetsViewModel {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/shelby/api/v1/websocket") {
                    MockResponse().withWebSocketUpgrade(shelby)
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val url = server.url("/").toString()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val local = LocalNetworking(context, url)
        val auth = AuthProvider(object : AuthenticationProvider {
            override fun isLoggedIn() = true
            override fun registerLoggedInCallback(loggedIn: (Boolean) -> Unit) = Unit
            override fun unregisterLoggedInCallback() = Unit
        })
        val jwt = object : EnterpriseJwtProvider {
            override fun registerReceiveJWTCallback(onJwtToken: (String?) -> Unit) = onJwtToken("test-jwt")
        }
        val socket = ShelbyWebSocketClient(
            trackingCoordinator = null,
            socketUrl = { url.replace("http", "ws") },
            networkConnectivityProvider = null,
            jwtManager = EnterpriseJwtManager(jwt, auth, local.service("wager", WagerService::class.java)),
        )
        val viewModel = MyBetsViewModel(
            MyBetsEnvironmentFactory(
                TrackingCoordinator(),
                DeeplinkDispatcher(context),
                auth,
                BetsService(socket, auth),
                LeagueMetadataRepository(local.service("sb", DkstaticService::class.java), local.domainProvider),
                Dollars,
            ),
        )
        // What MyBetsView shows, and what its appear() sends.
        compose.setContent {
            GamingTheme(darkTheme = false) {
                StoreProvider(LocalMyBetsStore, viewModel.store) {
                    MyBetsScreen()
                }
            }
        }
        viewModel.store.dispatch(MyBetsActions.OnResume)
        return viewModel
    }

    /** Lets the page run (the main looper, then other threads) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            compose.waitForIdle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun waitForText(text: String) =
        waitFor { compose.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }

    /** The next request the socket received. */
    private fun nextRequest(): JsonObject {
        waitFor { requests.isNotEmpty() }
        return requests.poll()!!
    }

    @Test
    fun betsOfTheSocketsPagesShowAndRefreshAndAStatusTabAskAgain() {
        showMyBets()

        waitForText("Pick 1 ")
        val upgrade = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.path == "/shelby/api/v1/websocket" }
        assertEquals("Bearer test-jwt", upgrade.getHeader("Authorization"))
        val first = nextRequest()
        assertEquals("InitializeBetsPageRequest", first["method"].asString)
        assertEquals(10, first["params"].asJsonObject["betsRequest"].asJsonObject["pagination"].asJsonObject["count"].asInt)

        // The bottom of the full first page asks for the bets after it.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(9)
        val next = nextRequest()
        assertEquals("BetsRequest", next["method"].asString)
        assertEquals(10, next["params"].asJsonObject["pagination"].asJsonObject["skip"].asInt)
        waitFor {
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(10)
            compose.onAllNodesWithText("Pick 11", substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
        compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
        waitFor { requests.any { it["method"].asString == "InitializeBetsPageRequest" } }

        compose.onNodeWithText("Bet status won", ignoreCase = true).performScrollTo().performClick()
        waitForText("Won pick")
        val won = generateSequence { nextRequest() }.first { it["method"].asString == "InitializeBetsPageRequest" && it.status() == "Won" }
        assertEquals(10, won["params"].asJsonObject["betsRequest"].asJsonObject["pagination"].asJsonObject["count"].asInt)
    }

    private fun JsonObject.status() =
        this["params"].asJsonObject["betsRequest"].asJsonObject["filter"].asJsonObject["status"].asString

    private object Dollars : CurrencyFormatProvider {
        override fun format(amount: Double, currencyCode: String, shouldRemoveExtraCharacters: Boolean) = "$%.2f".format(amount)
        override fun format(amount: Double, shouldRemoveExtraCharacters: Boolean) = "$%.2f".format(amount)
        override fun formatNoDoubleZeros(amount: Double, shouldRemoveExtraCharacters: Boolean) = "$%.0f".format(amount)
    }
}
