/*
 * Drives MyBetsView in a Robolectric activity while a MockWebServer upgrades one path to a
 * websocket, and a listener answers each JSON-RPC message from files under /sportsbook/mybets. The
 * listener parses and queues every message before it replies. The test then takes them in arrival
 * order through nextRequest and checks their method, pagination and status filter. The order of
 * steps matters: the first page must show before the test scrolls to the bottom, and the list must
 * be back at the top before the swipe that refreshes it.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvolia.xit.gaming.sportsbook.SportsbookTestHost
import com.jalvolia.xit.gaming.sportsbook.await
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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * My Bets as the host shows it, over the JSON-RPC websocket of a local server: the first page opens
 * a subscription and its bets show, the bottom of the list asks for the next page, pull to refresh
 * and a status filter open a new subscription.
 */
@RunWith(AndroidJUnit4::class)
class MyBetsViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * A blocking queue, because onMessage runs on the socket's reader thread while the test polls
     * on its own thread; poll removes each message, so each one is checked only once.
     */
    private val requests = LinkedBlockingQueue<JsonObject>()
    private val server = MockWebServer()
    private val host = SportsbookTestHost(server)

    /** The Shelby socket: answers the page subscription (by bet status) and the next-page request. */
    private val shelby = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            // The message is queued before the reply is sent, so it is already in the queue by the
            // time the view can react to the answer.
            val request = Gson().fromJson(text, JsonObject::class.java).also(requests::add)
            val id = request["id"].asString
            // A method not matched here gets no reply at all.
            when (request["method"].asString) {
                "InitializeBetsPageRequest" -> {
                    // The status filter picks the page: "Won" gets won_page.json, and any other
                    // status gets first_page.json.
                    val page = resource(if (request.status() == "Won") "won_page.json" else "first_page.json")
                    // The file's JSON is put in raw under result.initial, with the request's id
                    // echoed back.
                    webSocket.send("""{"id":"$id","result":{"initial":$page}}""")
                }
                "BetsRequest" -> webSocket.send("""{"id":"$id","result":${resource("next_page.json")}}""")
                "Unsubscribe" -> webSocket.send("""{"id":"$id","result":"Unsubscribed"}""")
            }
        }

        // Answers the client's close with a normal close (1000), so a close that the view starts
        // can finish.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }
    }

    @Before
    fun start() {
        // Only the websocket path is upgraded; every other HTTP request gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/shelby/api/v1/websocket") {
                    MockResponse().withWebSocketUpgrade(shelby)
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        server.start()
        host.start()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun theFirstPageShowsThenTheNextPageRefreshAndAStatusFilterAskAgain() {
        compose.runOnUiThread {
            val view = MyBetsView(compose.activity)
            compose.activity.setContentView(view)
            // appear() starts the first page's subscription.
            view.appear()
        }

        // The trailing space keeps "Pick 1 " from matching "Pick 10" or "Pick 11" in this
        // substring search.
        waitForText("Pick 1 ")
        // takeRequest gives null after a one-second wait, which ends the sequence; first() then
        // throws if the upgrade never came, and it skips any other recorded requests.
        val upgrade = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.path == "/shelby/api/v1/websocket" }
        assertEquals("Bearer jwt", upgrade.getHeader("Authorization"))
        val first = nextRequest()
        assertEquals("InitializeBetsPageRequest", first["method"].asString)
        // The first page asks for 10 bets.
        assertEquals(10, first.betsRequest()["pagination"].asJsonObject["count"].asInt)

        // The bottom of the full first page asks for the bets after it.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(9)
        // Index 9 is the last of the ten bets, and reaching it asks for more; any messages queued
        // before the BetsRequest are skipped, and its skip of 10 equals the bets already shown.
        val next = generateSequence { nextRequest() }.first { it["method"].asString == "BetsRequest" }
        assertEquals(10, next["params"].asJsonObject["pagination"].asJsonObject["skip"].asInt)
        compose.await(10_000) {
            // The scroll is retried on each pass, because index 10 exists only after the next page
            // has arrived.
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(10)
            compose.onAllNodesWithText("Pick 11", substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
        // A swipe down only refreshes from the top of the list, hence the scroll to index 0 first.
        compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
        // The first InitializeBetsPageRequest was already polled out of the queue, so a match here
        // can only be the refresh's new one.
        compose.await(10_000) { requests.any { it["method"].asString == "InitializeBetsPageRequest" } }

        compose.onNodeWithText("Won", ignoreCase = true).performScrollTo().performClick()
        waitForText("Won pick")
        // Skips the refresh and other messages until the one filtered by "Won".
        val won = generateSequence { nextRequest() }
            .first { it["method"].asString == "InitializeBetsPageRequest" && it.status() == "Won" }
        assertEquals(10, won.betsRequest()["pagination"].asJsonObject["count"].asInt)
    }

    private fun waitForText(text: String) =
        compose.await(10_000) { compose.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }

    /** The next request the socket received. */
    private fun nextRequest(): JsonObject {
        compose.await(10_000) { requests.isNotEmpty() }
        // poll cannot give null here, since only this thread takes from the queue.
        return requests.poll()!!
    }

    private fun JsonObject.betsRequest() = this["params"].asJsonObject["betsRequest"].asJsonObject

    /**
     * Reads params.betsRequest.filter.status.
     */
    private fun JsonObject.status() = betsRequest()["filter"].asJsonObject["status"].asString

    private fun resource(name: String): String =
        javaClass.getResource("/sportsbook/mybets/$name")!!.readText()
}
